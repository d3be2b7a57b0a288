/*
 * Maps each upstream unit number to the org ministering store's stream for the ministering type
 * fixed at construction, re-emitting every store response downstream.
 */
package org.valnoria.ldstools.model.repository.ministering

import com.dropbox.android.external.store4.StoreRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.ministering.MinisteringType

// Emits the cached org ministering stream for each upstream id
internal class MinisteringRepositoryGetMinisteringOrgDataFlatMap(
    private val repository: MinisteringRepository,
    private val ministeringType: MinisteringType
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, id: Any?) {
        // The key holds only the type and the unit, so two instances with the same type read the
        // same store entry for a unit; refresh = false keeps the request on cached data, and an id
        // that is not a Number makes the cast throw.
        collector.emitAll(
            repository.orgMinisteringStore.stream(
                StoreRequest.cached<MinisteringRepository.OrgMinisteringKey>(
                    MinisteringRepository.OrgMinisteringKey(
                        ministeringType = ministeringType,
                        unitNumber = (id as Number).toLong()
                    ), refresh = false
                )
            )
        )
    }
}
