/*
 * Filters an upstream flow at collection time, so only its StoreResponse.Data values reach the
 * downstream collector.
 */
package org.valnoria.ldstools.ux.temple.schedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
