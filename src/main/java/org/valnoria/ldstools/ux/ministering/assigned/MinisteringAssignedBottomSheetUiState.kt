/*
 * Bundles the shared bottom-sheet state with an observable, possibly null household and a callback
 * that is passed a clicked household.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.ministering.district.MinisteringBottomSheetUiState

data class MinisteringAssignedBottomSheetUiState(
    val ministeringBottomSheetUiState: MinisteringBottomSheetUiState,
    val displayHouseholdFlow: StateFlow<DisplayMinisteringHousehold?>,
    val onHouseholdClicked: (DisplayMinisteringHousehold) -> Unit,
)
