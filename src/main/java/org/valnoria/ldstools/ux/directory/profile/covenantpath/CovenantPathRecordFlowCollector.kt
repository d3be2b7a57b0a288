package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

/**
 * Wraps one record stream for a couple name; the existing comment on collectFor covers the
 * filtering and cancellation rule.
 */
class CovenantPathRecordFlowCollector(
    private val useCase: CovenantPathProfileDetailsUseCase
) {

    // Skips null records and maps each remaining one, dropping a mapping still running when a newer record arrives
    suspend fun FlowCollector<Any?>.collectFor(coupleName: String) {
        // emitAll suspends until the source flow completes, so nothing after this runs while
        // records keep coming.
        emitAll(
            useCase.covenantPathRepository.getDisplayCovenantPathRecordFlow(coupleName).filterNotNull()
                .mapLatest(useCase::getDisplayCovenantPathRecord)
        )
    }
}
