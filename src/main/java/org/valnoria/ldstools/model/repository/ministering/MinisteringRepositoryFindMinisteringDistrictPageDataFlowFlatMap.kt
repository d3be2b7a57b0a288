/*
 * Turns each upstream unit number into the local source's district page data flow, using the uuid
 * and type fixed when the instance is built.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.ministering.MinisteringType

// Emits the district page data from the local source for each upstream id
internal class MinisteringRepositoryFindMinisteringDistrictPageDataFlowFlatMap(
    private val repository: MinisteringRepository,
    private val uuid: String,
    private val type: MinisteringType
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, id: Any?) {
        // The id must be a Number or the cast throws; an Int 1234 becomes 1234L, and emitAll
        // suspends until the inner flow ends.
        collector.emitAll(repository.ministeringLocalSource.findMinisteringDistrictPageDataFlow((id as Number).toLong(), uuid, type))
    }
}
