/*
 * Bundles the commitment lists as state flows together with click callbacks. A view can read the
 * current lists and report help taps, or other-commitment taps by Int.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import kotlinx.coroutines.flow.StateFlow

internal data class CovenantPathCommitmentsUiState(
    val commitmentsFlow: StateFlow<List<ItsMember>>,
    val otherCommitmentsFlow: StateFlow<List<Pair<String, List<ItsMember>>>>,
    val onCommitmentHelpClicked: () -> Unit,
    val onOtherCommitmentClicked: (Int) -> Unit,
)
