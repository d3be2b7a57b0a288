/*
 * Passes the friends flow for the given head of household straight into the collector; it returns
 * only once that flow completes.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any>.emitFriendsFlow(useCase: CovenantPathProfileDetailsUseCase, headOfHouseholdIndividualId: String) {
    emitAll(
        useCase.covenantPathRepository.getFriendsFlow(headOfHouseholdIndividualId)
    )
}
