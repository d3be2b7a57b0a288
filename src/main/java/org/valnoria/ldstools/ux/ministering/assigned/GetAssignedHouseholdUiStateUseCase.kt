/*
 * Builds the assigned-household screen state on top of the district companionship state, which it
 * gets from the district use case for the chosen household's companionship. The
 * selected-companionship flow is narrowed to the first assigned entry matching the chosen
 * household, then mapped into a DisplayMinisteringHousehold with photo references, and exposed as
 * displayHouseholdFlow in the caller's scope with null as its first value. A click handler,
 * launched in that same scope, turns the shown household into an individual profile route and
 * hands it to onNavigate.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.directory.profile.individual.ProfileTab
import org.valnoria.ldstools.ux.ministering.SelectionUiState
import org.valnoria.ldstools.ux.ministering.district.GetDistrictCompanionshipUiStateUseCase

/**
 * Holds no state besides the three injected use cases, so each invoke call builds fresh flows
 * bound to the scope it is given.
 */
class GetAssignedHouseholdUiStateUseCase @Inject constructor(
    private val getDistrictCompanionshipUiStateUseCase: GetDistrictCompanionshipUiStateUseCase,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
) {
    /**
     * The selected household's assignment feeds two steps: its companionship uuid preselects the
     * companionship, and its individual or household uuid picks the entry inside it. A null
     * selection makes all of these null. The callbacks are passed through unchanged.
     */
    operator fun invoke(
        scope: CloseableCoroutineScope,
        type: MinisteringType,
        selectedHousehold: DisplayRecords.Record?,
        quarters: List<String>,
        onAssignHousehold: (ministeringCompanionshipUuid: String?) -> Unit,
        onNavigate: (route: String) -> Unit,
        onRefresh: () -> Unit,
    ): SelectionUiState.AssignedHouseholdUiState {
        val districtCompanionshipUiState = getDistrictCompanionshipUiStateUseCase(
            scope,
            type,
            selectedHousehold?.assigned?.assignment?.ministersCompanionshipUuid,
            quarters,
            onNavigate,
            onAssignHousehold,
            onRefresh,
        )

        // Because of mapLatest, a new companionship emission cancels any mapping still running for
        // the previous one. When no companionship is selected, or nothing in it matches, the flow
        // emits null.
        val ministeringHouseholdFlow =
            districtCompanionshipUiState.selectedCompanionshipFlow.mapLatest { selectedCompanionship ->
                selectedCompanionship?.assigned?.firstOrNull { assigned ->
                    if (assigned is DisplayMinisteringAssigned.DisplayMinisteringIndividual) {
                        // Individual entries match on individualUuid and all other kinds match on
                        // householdUuid. For example, a household entry with uuid h1 matches only
                        // when the assignment's householdUuid is h1. If several entries match,
                        // firstOrNull keeps the earliest one in list order.
                        assigned.individualUuid == selectedHousehold?.assigned?.assignment?.individualUuid
                    } else {
                        assigned.householdUuid == selectedHousehold?.assigned?.assignment?.householdUuid
                    }
                }
            }
                .mapLatest { assigned ->
                    val result = assigned?.let { mapMinisteringHousehold(it) }
                    result
                }
                .stateInDefault(scope = scope, initialValue = null)

        // The click handler runs inside scope.launch, so any navigation it has not finished yet is
        // cancelled when the scope is closed.
        return SelectionUiState.AssignedHouseholdUiState(
            districtCompanionshipUiState = districtCompanionshipUiState,
            displayHouseholdFlow = ministeringHouseholdFlow,
            onHouseholdClicked = { profile: DisplayMinisteringHousehold ->
                scope.launch {
                    // individualUuid is non-null only for entries mapped from
                    // DisplayMinisteringIndividual. Those open that person's profile on its
                    // default tab.
                    if (profile.individualUuid != null) {
                        onNavigate(
                            IndividualProfileRoute.createRoute(
                                profile.unitNumber,
                                profile.individualUuid
                            )
                        )
                    } else {
                        // No individual assigned: open the household tab of a head of household
                        val uuid = getAHeadOfHouseholdUuidUseCase(
                            unitNumber = profile.unitNumber,
                            householdUuid = profile.householdUuid
                        ) ?: return@launch

                        // This line is reached only when a head-of-household uuid was found. A
                        // null lookup returns from the launch above, and the click does nothing.
                        onNavigate(
                            IndividualProfileRoute.createRoute(
                                unitNumber = profile.unitNumber,
                                individualUuid = uuid,
                                selectedTab = ProfileTab.Household,
                            )
                        )
                    }
                }
            },
        )
    }

    /**
     * Gives each assigned kind the same display shape. A household with members gets a photo
     * reference for every head and child. A bare household gets empty lists. An individual becomes
     * a single head, using its displayName and a photo lookup made without a proxy argument. Only
     * the individual case sets individualUuid, which decides the branch taken on click.
     */
    private fun mapMinisteringHousehold(it: DisplayMinisteringAssigned) =
        when (it) {
            is DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers ->
                DisplayMinisteringHousehold(
                    householdUuid = it.householdUuid,
                    individualUuid = null,
                    unitNumber = it.unitNumber,
                    displayName = it.displayName,
                    heads = it.heads.map { head ->
                        MinisteringIndividual(
                            head.givenName,
                            getIndividualPhotoRefUseCase(
                                head.unitNumber,
                                head.individualUuid,
                                head.proxy
                            )
                        )
                    },
                    children = it.children.map { child ->
                        MinisteringIndividual(
                            child.givenName,
                            getIndividualPhotoRefUseCase(
                                child.unitNumber,
                                child.individualUuid,
                                child.proxy
                            )
                        )
                    },
                )

            is DisplayMinisteringAssigned.DisplayMinisteringHousehold ->
                DisplayMinisteringHousehold(
                    householdUuid = it.householdUuid,
                    individualUuid = null,
                    unitNumber = it.unitNumber,
                    displayName = it.displayName,
                    heads = emptyList(),
                    children = emptyList(),
                )

            is DisplayMinisteringAssigned.DisplayMinisteringIndividual ->
                DisplayMinisteringHousehold(
                    householdUuid = it.householdUuid,
                    individualUuid = it.individualUuid,
                    unitNumber = it.unitNumber,
                    displayName = it.displayName,
                    heads = listOf(
                        MinisteringIndividual(
                            it.displayName,
                            getIndividualPhotoRefUseCase(
                                unitNumber = it.unitNumber,
                                individualUuid = it.individualUuid
                            )
                        )
                    ),
                    children = emptyList(),
                )
        }
}
