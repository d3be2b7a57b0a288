/*
 * Builds the UI state for one unassigned ministering entry, which may be either a whole household
 * or a single individual. It resolves the entry to a household UUID, loads that household with its
 * members from the repository, and maps the people into HouseholdMember entries, each with a photo
 * reference. If the household cannot be loaded, the state carries a null household. The caller's
 * navigation callback is passed through unchanged as the selection handler.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned
import org.valnoria.ldstools.ux.ministering.SelectionUiState

class GetUnassignedHouseholdUiStateUseCase @Inject constructor(
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val householdRepository: HouseholdRepository,
) {
    /**
     * Suspends on the repository lookup and on each photo-reference call, so it must run inside a
     * coroutine.
     */
    suspend operator fun invoke(unassignedHouseholdUUID: UnassignedHousehold.Record?, onNavigateToHousehold: (String) -> Unit): SelectionUiState.UnassignedHouseholdUiState {
        var unassignedHousehold: DisplayUnassignedHousehold? = null

        // Both unassigned variants carry a householdUuid. A null record, or any other subtype,
        // yields null, and that null is still passed to the repository.
        val householdUuid = when (val displayUnassigned = unassignedHouseholdUUID?.unassigned) {
            is DisplayUnassigned.DisplayUnassignedHousehold -> displayUnassigned.householdUuid
            is DisplayUnassigned.DisplayUnassignedIndividual -> displayUnassigned.householdUuid
            else -> null
        }

        // A null result skips the whole mapping below, so unassignedHousehold stays null.
        val household = householdRepository.getDisplayHouseholdWithMembersAndFamilyName(householdUuid)

        val recentIndividuals: List<HouseholdMember> = emptyList()
        // The flow is seeded with the empty list, and nothing in this method emits into it
        // afterwards.
        val unassignedHouseholdFlow: StateFlow<List<HouseholdMember>?> = MutableStateFlow(recentIndividuals)

        if (household != null) {

            // The smart cast on the branch condition does not reach the nested property, so the
            // block casts again explicitly.
            unassignedHousehold = if (unassignedHouseholdUUID?.unassigned is DisplayUnassigned.DisplayUnassignedIndividual) {
                // Unassigned is an Individual - so the Household is presented with one "Head" Individual
                val individual = unassignedHouseholdUUID.unassigned as DisplayUnassigned.DisplayUnassignedIndividual
                // Only the household's display name is taken from the loaded household. The UUID,
                // name and unit of the single head come from the individual record, and children
                // is empty.
                DisplayUnassignedHousehold(
                    householdUuid = individual.householdUuid,
                    displayName = household.household.displayName,
                    heads = listOf(
                        HouseholdMember(
                            unitNumber = individual.unitNumber,
                            displayName = individual.displayName,
                            uuid = individual.individualUuid,
                            thumbnail = getIndividualPhotoRefUseCase(
                                individualUuid = individual.individualUuid,
                                unitNumber = UnitNumber(individual.unitNumber)
                            )
                        )
                    ),
                    children = recentIndividuals
                )
            } else {
                // Unassigned is a Household - the Household will include ALL Household Members
                DisplayUnassignedHousehold(
                    householdUuid = household.household.uuid,
                    displayName = household.household.displayName,
                    heads = household.heads.map { head ->
                        HouseholdMember(
                            unitNumber = head.unitNumber,
                            displayName = head.givenName,
                            uuid = head.individualUuid,
                            thumbnail = getIndividualPhotoRefUseCase(head.individualUuid, UnitNumber(head.unitNumber))
                        )
                    },
                    children = household.children.map { child ->
                        HouseholdMember(
                            unitNumber = child.unitNumber,
                            displayName = child.givenName,
                            uuid = child.individualUuid,
                            thumbnail = getIndividualPhotoRefUseCase(child.individualUuid, UnitNumber(child.unitNumber))
                        )
                    }
                )
            }
        }

        // recentIndividuals receives the flow, not a list.
        return SelectionUiState.UnassignedHouseholdUiState(
            unassignedHousehold = unassignedHousehold,
            recentIndividuals = unassignedHouseholdFlow,
            onSelectIndividual = onNavigateToHousehold
        )
    }
}
