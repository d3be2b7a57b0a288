/*
 * Groups the MRN flow, its change callback, the invalid-MRN flow and the other-search state into
 * one value.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.members.move.OtherSearchState

data class MoveOutJoinState(
    val mrnFlow: StateFlow<String>,
    val onMrnChange: (String) -> Unit,
    val invalidMrnFlow: StateFlow<Boolean>,
    val otherSearchState: OtherSearchState,
)
