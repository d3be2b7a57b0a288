/*
 * Turns a recommend selection into a stream of RecommendMappingData and emits it into the given
 * collector. The kind of selection decides where the details list comes from, and the selection's
 * unit and uuid fetch the individual's details. Both are combined with the two action flows passed
 * in and the user uuids flow, so nothing is emitted until every input has emitted once, and a
 * change in any input emits again.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

internal class RecommendDetailsFlatMapper(
    private val useCase: GetRecommendActivationDetailUiStateUseCase,
    private val actionsDataFlow: Flow<List<TempleRecommendAction>>,
    private val filteredActionsFlow: Flow<Map<TempleRecommendAction, VerifiedRecommendStatus>>
) : suspend (FlowCollector<RecommendMappingData>, RecommendSelection?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<RecommendMappingData>,
        recommendSelection: RecommendSelection?
    ) {
        // emitAll suspends until the combined flow completes, so this call keeps collecting for as
        // long as its inputs stay open. For a selected individual, activation details come before
        // local details in the merged list.
        collector.emitAll(
            combine(
                when (recommendSelection) {
                    is RecommendSelection.SelectedIndividual -> combine(
                        useCase.templeRecommendRepository.getTempleRecommendDetailsByUuidFlow(
                            unitNumber = recommendSelection.unitNumber,
                            individualUuid = recommendSelection.individualUuid
                        ),
                        useCase.templeRecommendRepository.getTempleRecommendActivationDetailsFlow(
                            individualUuid = recommendSelection.individualUuid,
                        )
                    ) { localDetailsList, activationDetailsList ->
                        activationDetailsList + localDetailsList
                    }

                    is RecommendSelection.SelectedRecommend ->
                        useCase.templeRecommendRepository.getTempleRecommendActivationDetailsByRecommendNumberFlow(
                            recommendNumber = recommendSelection.recommendNumber,
                            individualUuid = recommendSelection.individualUuid,
                        ).mapLatest {
                            // A missing recommend becomes an empty list rather than null: null
                            // gives [] and one details item gives a one-item list.
                            it?.let { details -> listOf(details) } ?: emptyList()
                        }

                    // With no selection, the details and individual inputs each emit one fixed
                    // empty value, so the combine only waits on the remaining three flows.
                    null -> flowOf(emptyList())
                },
                recommendSelection?.let {
                    useCase.individualRepository.getIndividualDetailsFlow(
                        it.unitNumber, it.individualUuid
                    )
                } ?: flowOf(null),
                actionsDataFlow,
                filteredActionsFlow,
                useCase.userRepository.getUuidsFlow(),
                ::RecommendMappingData
            )
        )
    }
}
