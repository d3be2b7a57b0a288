/*
 * Passes the self-reliance flow for the given head of household into the collector unchanged and
 * returns once that flow completes.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any>.emitSelfRelianceFlow(useCase: CovenantPathProfileDetailsUseCase, headOfHouseholdIndividualId: String) {
    emitAll(
        useCase.covenantPathRepository.getSelfRelianceFlow(headOfHouseholdIndividualId)
    )
}
