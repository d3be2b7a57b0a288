/*
 * Chooses an actions flow from the first half of a selection pair and forwards each value that
 * flow emits into the caller's collector.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun GetRecommendActivationDetailUiStateUseCase.emitActionsForSelection(
    collector: FlowCollector<List<RecommendAction>?>,
    selection: Pair<RecommendSelection, *>
) {
    // A recommend selection queries by number and individual, an individual selection queries by
    // uuid alone, and any other selection emits one null.
    val flow = when (val selection0 = selection.first) {
        is RecommendSelection.SelectedRecommend -> templeRecommendRepository.getActionsForRecommendFlow(
            selection0.recommendNumber,
            selection0.individualUuid
        )

        is RecommendSelection.SelectedIndividual -> templeRecommendRepository.getActionsForUuidFlow(
            selection0.individualUuid
        )

        else -> flowOf(null)
    }
    // Suspends until the chosen flow completes.
    collector.emitAll(flow)
}
