/*
 * Turns each upstream unit number into the district ministering store's stream for one district,
 * page and search text. Every key field except the unit number is fixed when the instance is
 * built, so a different page or search needs a new instance.
 */
package org.valnoria.ldstools.model.repository.ministering

import com.dropbox.android.external.store4.StoreRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.model.data.ministering.district.DistrictPage

// Emits the cached district companionships stream for each upstream id
internal class MinisteringRepositoryGetCompanionshipsForDistrictAndPageFlatMap(
    private val repository: MinisteringRepository,
    private val ministeringType: MinisteringType,
    private val districtUuid: String,
    private val page: DistrictPage,
    private val searchText: String,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, id: Any?) {
        // The key combines five values, and changing any of them, such as searchText from empty to
        // a name, addresses a different store entry; an id that is not a Number makes the cast
        // throw, and refresh = false keeps the request on cached data.
        collector.emitAll(
            repository.districtMinisteringStore.stream(
                StoreRequest.cached<MinisteringRepository.DistrictMinisteringKey>(
                    MinisteringRepository.DistrictMinisteringKey(
                        ministeringType = ministeringType,
                        unitNumber = (id as Number).toLong(),
                        districtUuid = districtUuid,
                        page = page,
                        searchText = searchText,
                    ), refresh = false
                )
            )
        )
    }
}
