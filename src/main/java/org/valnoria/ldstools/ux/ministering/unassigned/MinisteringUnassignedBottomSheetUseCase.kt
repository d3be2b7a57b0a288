/*
 * Builds the state for a bottom sheet showing an unassigned household or individual. The selected
 * record is reduced to its household uuid, that household is loaded from the repository, and the
 * loaded data is paired with the record to produce display data. Both derived flows are turned
 * into StateFlows in the caller's scope with stateInDefault, starting at null. Clicking a member
 * sends the caller's navigate callback a route to that individual's profile.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

class MinisteringUnassignedBottomSheetUseCase @Inject constructor(
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val householdRepository: HouseholdRepository,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        selectedHouseholdFlow: StateFlow<UnassignedHousehold.Record?>,
        navigate: (NavRoute) -> Unit,
    ): MinisteringUnassignedBottomsSheetUiState {
        // A null record maps to a null uuid. mapLatest drops any mapping still running when a
        // newer record arrives.
        val selectedHouseholdUuidFlow = selectedHouseholdFlow.mapLatest { record ->
            record?.let {
                /**
                 * Both record kinds carry a householdUuid, so an individual selection still loads
                 * that person's whole household.
                 */
                when (val unassigned = it.unassigned) {
                    is DisplayUnassigned.DisplayUnassignedHousehold -> unassigned.householdUuid
                    is DisplayUnassigned.DisplayUnassignedIndividual -> unassigned.householdUuid
                }
            }
        }.stateInDefault(coroutineScope, null)
        // Runs again when either the record or the uuid changes. A null uuid, or a null repository
        // result, emits null instead of a household.
        val householdFlow = combine(selectedHouseholdFlow, selectedHouseholdUuidFlow) { selectedHousehold, selectedHouseholdUuid ->
            selectedHouseholdUuid?.let { householdRepository.getDisplayHouseholdWithMembersAndFamilyName(it) }?.let { householdData ->
                householdData.toDisplayUnassignedHousehold(selectedHousehold)
            }
        }.stateInDefault(coroutineScope, null)

        return MinisteringUnassignedBottomsSheetUiState(
            householdFlow,
        ) {
            // The profile route is built from the clicked member's unitNumber and uuid.
            navigate(IndividualProfileRoute.createRoute(it.unitNumber, it.uuid))
        }
    }

    /**
     * Suspends because each member's thumbnail comes from getIndividualPhotoRefUseCase. If an
     * individual is selected, heads holds only that person and children is empty. Otherwise, a
     * household with two heads and three members gives two heads and three children.
     */
    private suspend fun DisplayHouseholdWithMembers.toDisplayUnassignedHousehold(selectedHousehold: UnassignedHousehold.Record?): DisplayUnassignedHousehold {
        // The safe cast yields null for a household record or no selection, and that case takes
        // the whole-household branch.
        val selectedIndividual = selectedHousehold?.unassigned as? DisplayUnassigned.DisplayUnassignedIndividual
        return when {
            selectedIndividual != null ->
                // When an individual is selected, just display that individual
                DisplayUnassignedHousehold(
                    householdUuid = selectedIndividual.householdUuid,
                    displayName = household.displayName,
                    heads = listOf(
                        HouseholdMember(
                            displayName = selectedIndividual.displayName,
                            uuid = selectedIndividual.individualUuid,
                            unitNumber = selectedIndividual.unitNumber,
                            thumbnail = getIndividualPhotoRefUseCase(selectedIndividual.unitNumber, selectedIndividual.individualUuid),
                        ),
                    ),
                    children = emptyList(),
                )

            else ->
                // Otherwise, include the entire household
                DisplayUnassignedHousehold(
                    householdUuid = household.uuid,
                    displayName = household.displayName,
                    heads = headsOfHousehold.map { head ->
                        HouseholdMember(
                            displayName = head.givenName,
                            uuid = head.individualUuid,
                            unitNumber = head.unitNumber,
                            thumbnail = getIndividualPhotoRefUseCase(head.unitNumber, head.individualUuid),
                        )
                    },
                    children = householdMembers.map { child ->
                        HouseholdMember(
                            displayName = child.givenName,
                            uuid = child.individualUuid,
                            unitNumber = child.unitNumber,
                            thumbnail = getIndividualPhotoRefUseCase(child.unitNumber, child.individualUuid),
                        )
                    },
                )
        }
    }
}
