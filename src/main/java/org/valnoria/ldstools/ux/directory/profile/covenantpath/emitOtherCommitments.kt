/*
 * Forwards the household's other commitments into the collector until that flow completes; unlike
 * the commitments and ministering helpers, it passes no covenant path type.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any>.emitOtherCommitments(useCase: CovenantPathProfileDetailsUseCase, householdId: String) {
    emitAll(
        useCase.covenantPathRepository.getOtherCommitments(
            householdId = householdId,
        )
    )
}
