/*
 * Turns an individual UUID and its message identifiers into one flow of identifier-to-actions maps
 * and emits it into the collector. Each identifier gets its own store flow, mapped to an
 * identifier and sorted-actions pair. combine then merges the latest pair from every flow into one
 * map. A null UUID or an empty identifier list yields a single empty map.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.data.message.MessageAction
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun GetRecommendActivationDetailUiStateUseCase.flatMapLatestCollect(
    collector: FlowCollector<Map<MessageIdentifier, List<TempleRecommendAction>?>>,
    pair: Pair<IndividualUuid?, List<MessageIdentifier>>,
) {
    // emitAll collects the chosen flow into the collector and returns only once that flow
    // completes.
    collector.emitAll(pair.first?.let { individualUuid ->
        val list = mutableListOf<Flow<Pair<MessageIdentifier, List<TempleRecommendAction>?>>>()
        // The proxy lookup runs once per identifier while building the list, before anything is
        // collected, and null counts as not a proxy.
        pair.second.forEach { identifier ->
            val (recommendNumber, messageAction) = identifier
            // Only ADD_PHOTO messages ask the store for the photo-filtered action set.
            list += templeRecommendStore.getFilteredActionsFlow(
                individualUuid.value,
                recommendNumber,
                messageAction == MessageAction.ADD_PHOTO,
                individualRepository.isIndividualProxy(individualUuid.value) ?: false,
            )
                .mapLatest { response ->
                    identifier to response.actionsDataFlow()
                }
        }
        // combine emits nothing until every flow has emitted once; a repeated identifier keeps
        // only its last pair after toMap.
        if (list.isEmpty()) flowOf<Map<MessageIdentifier, List<TempleRecommendAction>?>>(emptyMap())
        else combine(*list.toTypedArray()) { array ->
            array.toMap()
        }
    } ?: flowOf<Map<MessageIdentifier, List<TempleRecommendAction>?>>(emptyMap()))
}
