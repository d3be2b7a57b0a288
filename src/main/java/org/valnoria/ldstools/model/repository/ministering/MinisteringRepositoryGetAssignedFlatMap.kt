/*
 * Maps each upstream unit number to the assigned ministering store's stream, keyed by the type and
 * filter fixed at construction, so downstream collectors receive every store response for that
 * unit.
 */
package org.valnoria.ldstools.model.repository.ministering

import com.dropbox.android.external.store4.StoreRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.ministering.MinisteringType

// Emits the cached assigned ministering stream for each upstream id
internal class MinisteringRepositoryGetAssignedFlatMap(
    private val repository: MinisteringRepository,
    private val ministeringType: MinisteringType,
    private val filter: String
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        id: Any?,
    ) {
        // emitAll collects the whole store stream before returning, and refresh = false asks Store
        // for cached data without forcing a fetch; an id that is not a Number makes the cast
        // throw.
        collector.emitAll(
            repository.assignedMinisteringStore.stream(
                StoreRequest.cached<MinisteringRepository.FilteredMinisteringKey>(
                    MinisteringRepository.FilteredMinisteringKey(
                        ministeringType = ministeringType,
                        unitNumber = (id as Number).toLong(),
                        filter = filter
                    ), refresh = false
                )
            )
        )
    }
}
