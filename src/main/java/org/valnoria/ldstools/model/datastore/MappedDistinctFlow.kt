/*
 * Wraps a string Flow so each collect call subscribes to the source anew, feeding its values
 * through a DistinctCollector around the caller's collector.
 */
package org.valnoria.ldstools.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedDistinctFlow(private val source: Flow<String>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            DistinctCollector(collector)
        )
    }
}
