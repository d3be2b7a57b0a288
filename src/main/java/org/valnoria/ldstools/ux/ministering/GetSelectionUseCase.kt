/*
 * Turns the current ministering selection into the UI state for what is shown with it, by handing
 * the selection to one of four injected use cases chosen by its subtype. The caller's coroutine
 * scope, ministering type, district companionship list and callbacks are passed through unchanged,
 * and each branch gets only the ones it uses. Results from the household and companionship use
 * cases are returned as they come, while the individual contact result is wrapped here first.
 */
package org.valnoria.ldstools.ux.ministering

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import javax.inject.Inject
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactUiState
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactUseCase
import org.valnoria.ldstools.ux.ministering.assigned.GetAssignedHouseholdUiStateUseCase
import org.valnoria.ldstools.ux.ministering.district.GetDistrictCompanionshipUiStateUseCase
import org.valnoria.ldstools.ux.ministering.unassigned.GetUnassignedHouseholdUiStateUseCase

/**
 * Keeps no state of its own, so each call depends only on its arguments and the four delegates.
 */
class GetSelectionUseCase @Inject constructor(
    private val getAssignedHouseholdUiState: GetAssignedHouseholdUiStateUseCase,
    private val getUnassignedHouseholdUiState: GetUnassignedHouseholdUiStateUseCase,
    private val getDistrictCompanionshipUiState: GetDistrictCompanionshipUiStateUseCase,
    private val getIndividualContactUseCase: IndividualContactUseCase
) {

    /**
     * profileEvents is read only for a WithoutAssignment selection, and the Unassigned path uses
     * none of the scope, ministering type, companionship list, logClick or navigateCompanionship.
     */
    suspend operator fun invoke(
        composeViewModelScope: CloseableCoroutineScope,
        selection: Selection,
        ministeringType: MinisteringType,
        districtCompanionships: List<DistrictCompanionship>,
        sendEvent: (Any) -> Unit,
        profileEvents: ProfileEvents,
        logClick: (String) -> Unit,
        navigateCompanionship: (String) -> Unit
    ): SelectionUiState? {
        return when (selection) {
            is Selection.Assigned ->
                getAssignedHouseholdUiState.invoke(
                    composeViewModelScope = composeViewModelScope,
                    ministeringType = ministeringType,
                    assignedHousehold = selection.assignedHousehold,
                    districtCompanionships = districtCompanionships,
                    logClick = logClick,
                    sendEvent = sendEvent,
                    navigateCompanionship = navigateCompanionship
                )

            is Selection.Unassigned ->
                getUnassignedHouseholdUiState.invoke(
                    unassignedHousehold = selection.assignedHousehold,
                    sendEvent = sendEvent,
                )

            is Selection.CompanionshipUuid ->
                getDistrictCompanionshipUiState.invoke(
                    composeViewModelScope = composeViewModelScope,
                    ministeringType = ministeringType,
                    companionshipId = selection.companionshipUuid,
                    districtCompanionships = districtCompanionships,
                    sendEvent = sendEvent,
                    logClick = logClick,
                    navigateCompanionship = navigateCompanionship
                )

            is Selection.WithoutAssignment -> {
                // The three ProfileEvents callbacks become navigate, sendContactEvent and
                // sendDialog, and the selection supplies the unit number and individual uuid.
                val uiState: IndividualContactUiState = getIndividualContactUseCase.invoke(
                    composeViewModelScope = composeViewModelScope,
                    unitNumber = selection.unitNumber,
                    individualUuid = selection.individualUuid,
                    sendEvent = sendEvent,
                    navigate = profileEvents.navigateIntent,
                    sendContactEvent = profileEvents.sendContactEvent,
                    sendDialog = profileEvents.sendDialog,
                )
                // The contact use case returns an IndividualContactUiState rather than a
                // SelectionUiState, so it is wrapped to fit this method's return type.
                SelectionUiState.WithoutAssignmentUiState(uiState)
            }

            else -> null
        }
    }

}
