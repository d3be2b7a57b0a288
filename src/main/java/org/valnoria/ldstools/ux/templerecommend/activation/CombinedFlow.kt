package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Combines the latest pair from each flow into a single map
internal class CombinedFlow<K, V>(private val flowArray: Array<Flow<Pair<K, V>>>) : Flow<Map<K, V>> {
    override suspend fun collect(collector: FlowCollector<Map<K, V>>) {
        // Nothing is emitted until every flow has emitted once; a key repeated across flows keeps
        // the value from the later flow.
        combine(*flowArray) { array: Array<Pair<K, V>> ->
            array.toMap()
        }.collect(collector)
    }

}
