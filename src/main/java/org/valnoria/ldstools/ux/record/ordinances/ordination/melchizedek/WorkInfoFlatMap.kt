package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Turns a work id into that work's info stream for a flat-map collector.
 */
internal class WorkInfoFlatMap(
    private val useCase: SubmitMelchizedekRecommendationUseCase,
) {
    // Forwards everything from the work info flow for the given id into the collector.
    @Suppress("UNCHECKED_CAST")
    suspend operator fun <T> invoke(
        collector: FlowCollector<T>,
        it: String,
    ) {
        // The cast to Flow<T> is unchecked; T must match what the repository emits.
        collector.emitAll(
            useCase.recordMemberInfoRepository.getWorkInfoFlow(it) as Flow<T>,
        )
    }
}
