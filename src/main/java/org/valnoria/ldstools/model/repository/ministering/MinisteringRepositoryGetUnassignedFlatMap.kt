/*
 * Maps each upstream unit number to the unassigned ministering store's stream, keyed by the type
 * and filter fixed at construction; it reads a different store than the assigned variant but
 * builds the same kind of key.
 */
package org.valnoria.ldstools.model.repository.ministering

import com.dropbox.android.external.store4.StoreRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.ministering.MinisteringType

// Emits the cached unassigned ministering stream for each upstream id
internal class MinisteringRepositoryGetUnassignedFlatMap(
    private val repository: MinisteringRepository,
    private val ministeringType: MinisteringType,
    private val filter: String
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, id: Any?) {
        // emitAll suspends until the store stream ends or the coroutine is cancelled, and refresh
        // = false requests cached data without forcing a fetch; an id of 42 becomes 42L, while an
        // id that is not a Number makes the cast throw.
        collector.emitAll(
            repository.unassignedMinisteringStore.stream(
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
