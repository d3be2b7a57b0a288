/*
 * Invokable use case that passes a household UUID to the individual repository to look up
 * head-of-household IDs.
 */
package org.valnoria.ldstools.model.repository.household

import org.valnoria.ldstools.model.repository.individual.IndividualRepository

class GetAHeadOfHouseholdIndividualIdsUseCase(
    private val individualRepository: IndividualRepository,
) {
    /**
     * Suspends, so it must be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(householdUuid: String) =
        individualRepository.getAHeadOfHouseholdIds(householdUuid)
}
