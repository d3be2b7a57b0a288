/*
 * Looks up head-of-household identifiers through the individual repository, either scoped to a
 * unit or by household alone.
 */
package org.valnoria.ldstools.model.repository.household

import javax.inject.Inject

import org.valnoria.ldstools.database.member.entities.individual.IndividualIds
import org.valnoria.ldstools.model.repository.individual.IndividualRepository

class GetAHeadOfHouseholdUuidUseCase @Inject constructor(
    private val individualRepository: IndividualRepository,
) {
    suspend operator fun invoke(unitNumber: Long, householdUuid: String) =
        individualRepository.getAHeadOfHouseholdUuids(unitNumber, householdUuid)

    /**
     * Without a unit number this calls getAHeadOfHouseholdIds, so its result type may differ from
     * the unit-scoped overload.
     */
    suspend operator fun invoke(householdUuid: String) =
        individualRepository.getAHeadOfHouseholdIds(householdUuid)
}
