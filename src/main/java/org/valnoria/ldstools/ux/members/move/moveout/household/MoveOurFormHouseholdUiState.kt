/*
 * Bundles the household picker's search text and list flows with the callbacks that report search
 * edits and a chosen household.
 */
package org.valnoria.ldstools.ux.members.move.moveout.household

import kotlinx.coroutines.flow.StateFlow

data class MoveOurFormHouseholdUiState(
    val searchTextFlow: StateFlow<String>,
    val dataFlow: StateFlow<List<MoveOutFormHouseholdsViewModel.UiModel>>,
    val onSearchTextChanged: (String) -> Unit,
    val onHouseholdSelected: (MoveOutFormHouseholdsViewModel.UiModel.Individual) -> Unit,
)
