/*
 * Builds the UI state for a bottom sheet that shows one assigned household or individual from a
 * ministering assignment. The selected record's companionship UUID is passed to the shared
 * ministering sheet logic. The companionship it selects is then searched for the entry whose
 * household UUID matches the selected record. That entry is turned into a display model, with a
 * photo reference looked up for each person, and exposed as a StateFlow. Clicking the shown entry
 * opens an individual profile, either directly or through a head-of-household lookup.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.ministering.district.MinisteringActionEvent
import org.valnoria.ldstools.ux.ministering.district.MinisteringBottomSheetUseCase
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

class MinisteringAssignedBottomSheetUseCase @Inject constructor(
    private val ministeringBottomSheetUseCase: MinisteringBottomSheetUseCase,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
) {
    /**
     * All flows are started in the given coroutineScope, so they stop when that scope is
     * cancelled.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        type: MinisteringType,
        selectedHouseholdFlow: StateFlow<DisplayRecords.Record?>,
        onBottomSheetDismissed: () -> Unit,
        showSnackbar: () -> Unit,
        navigate: (NavRoute) -> Unit,
        updateActionEventsFlow: (MinisteringActionEvent) -> Unit,
    ): MinisteringAssignedBottomSheetUiState {
        // Passed as the district UUID flow and never written to again in this class.
        val householdUuidFlow = MutableStateFlow("")
        val selectedMinisteringCompanionshipUuidFlow = selectedHouseholdFlow
            .mapLatest {
                // If there is no selected record, or it has no assignment, this is null and the
                // shared sheet gets no companionship.
                it?.assigned?.assignment?.ministersCompanionshipUuid
            }.stateInDefault(coroutineScope, null)

        // The shared sheet handles the companionship itself and its actions; this class adds only
        // the single-household view on top.
        val ministeringUiState = ministeringBottomSheetUseCase(
            coroutineScope = coroutineScope,
            type = type,
            districtUuidFlow = householdUuidFlow,
            selectedCompanionshipUuidFlow = selectedMinisteringCompanionshipUuidFlow,
            navigate = navigate,
            showSnackbar = showSnackbar,
            onBottomSheetDismissed = onBottomSheetDismissed,
            updateActionEventsFlow = updateActionEventsFlow,
        )

        // The household match re-runs when either the companionship or the selected household
        // emits, so a change to the selected household alone also updates the result.
        val selectedMinisteringHouseholdStateFlow = combine(
            ministeringUiState.selectedCompanionshipFlow,
            selectedHouseholdFlow,
        ) { companionship, selectedHousehold ->
                companionship?.assigned?.find { it.householdUuid == selectedHousehold?.assigned?.assignment?.householdUuid }
            }
            .mapLatest {
                // mapLatest cancels an unfinished photo lookup when a newer match arrives, so only
                // the newest household is shown. If there is no match, the result is null.
                it?.mapMinisteringHousehold()
            }
            .stateInDefault(coroutineScope, null)

        return MinisteringAssignedBottomSheetUiState(
            ministeringBottomSheetUiState = ministeringUiState,
            displayHouseholdFlow = selectedMinisteringHouseholdStateFlow,
            onHouseholdClicked = { household ->
                onHouseholdClicked(coroutineScope, navigate, household)
            }
        )
    }

    /**
     * Both the household and its individualUuid are nullable, so this method decides which profile
     * to open.
     */
    private fun onHouseholdClicked(
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
        ministeringHousehold: DisplayMinisteringHousehold?,
    ) {
        // A null household, when nothing is matched, does nothing on click.
        ministeringHousehold ?: return
        coroutineScope.launch {
            // Individual entries go straight to that person's profile. Household entries have a
            // null individualUuid and fall through to the head lookup.
            if (ministeringHousehold.individualUuid != null) {
                navigate(IndividualProfileRoute.createRoute(ministeringHousehold.unitNumber, ministeringHousehold.individualUuid))
                return@launch
            }

            // If no head of household is found, the click does nothing and shows no error.
            getAHeadOfHouseholdUuidUseCase(ministeringHousehold.unitNumber, ministeringHousehold.householdUuid)
                ?.also { headUuid ->
                    navigate(IndividualProfileRoute.createRoute(ministeringHousehold.unitNumber, headUuid))
                }
        }
    }

    /**
     * Only the individual variant sets individualUuid, and that field picks the click path above.
     * A household without members gets empty heads and children lists.
     */
    private suspend fun DisplayMinisteringAssigned.mapMinisteringHousehold(): DisplayMinisteringHousehold =
        when (this) {
            is DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers -> DisplayMinisteringHousehold(
                householdUuid = householdUuid,
                individualUuid = null,
                unitNumber = unitNumber,
                displayName = displayName,
                heads = heads.map {
                    // Each head and child needs its own suspend photo lookup, done one at a time
                    // in list order.
                    MinisteringIndividual(
                        it.givenName,
                        getIndividualPhotoRefUseCase(it.unitNumber, it.individualUuid, it.proxy)
                    )
                },
                children = children.map {
                    // Children are mapped the same way as heads, and the proxy flag is passed to
                    // the photo lookup.
                    MinisteringIndividual(
                        it.givenName,
                        getIndividualPhotoRefUseCase(it.unitNumber, it.individualUuid, it.proxy)
                    )
                },
            )

            is DisplayMinisteringAssigned.DisplayMinisteringHousehold -> DisplayMinisteringHousehold(
                householdUuid = householdUuid,
                individualUuid = null,
                unitNumber = unitNumber,
                displayName = displayName,
                heads = emptyList(),
                children = emptyList(),
            )

            is DisplayMinisteringAssigned.DisplayMinisteringIndividual -> DisplayMinisteringHousehold(
                householdUuid = householdUuid,
                individualUuid = individualUuid,
                unitNumber = unitNumber,
                displayName = displayName,
                heads = listOf(
                    MinisteringIndividual(
                        displayName,
                        getIndividualPhotoRefUseCase(unitNumber, individualUuid),
                    ),
                ),
                children = emptyList(),
            )
        }
}
