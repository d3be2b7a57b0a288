/*
 * Models each selection screen as one variant of a sealed hierarchy, so a `when` over it can be
 * exhaustive, and every variant passes a flow of top-bar actions up to topBarActionsFlow.
 */
package org.valnoria.ldstools.ux.ministering

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactUiState
import org.valnoria.ldstools.ux.ministering.unassigned.DisplayUnassignedHousehold

sealed class SelectionUiState(
    val topBarActionsFlow: StateFlow<*>,
) {
    data class DistrictCompanionshipUiState(
        val title: Int,
        val actionsFlow: StateFlow<*>,
        val selectedCompanionshipFlow: StateFlow<*>,
        val onIndividualClicked: (CompanionshipInterviewIndividual) -> Unit,
        val onAssignmentClicked: (Any) -> Unit,
        val getFormattedDate: (Any?) -> Any,
        val toggleInterviewStatus: (Boolean, CompanionshipInterviewIndividual) -> Unit,
    ) : SelectionUiState(actionsFlow)

    data class UnassignedHouseholdUiState(
        val household: DisplayUnassignedHousehold?,
        val actionsFlow: StateFlow<*>,
        val onIndividualClicked: (IndividualUuid) -> Unit,
    ) : SelectionUiState(actionsFlow)

    /**
     * Shares the wrapped district state's actionsFlow rather than holding its own, so both expose
     * the same top-bar actions.
     */
    data class AssignedHouseholdUiState(
        val districtCompanionshipUiState: DistrictCompanionshipUiState,
        val displayHouseholdFlow: StateFlow<*>,
        val onHouseholdClicked: (DisplayHousehold) -> Unit,
    ) : SelectionUiState(districtCompanionshipUiState.actionsFlow)

    /**
     * Creates a fresh flow holding an empty list per instance, yet equality still compares only
     * individualContactUiState.
     */
    data class WithoutAssignmentUiState(
        val individualContactUiState: IndividualContactUiState,
    ) : SelectionUiState(MutableStateFlow(listOf<Any>()))
}
