/*
 * Triggers a refresh of the district ministering store for each upstream unit number and re-emits
 * what the refresh flow produces. Only the type, the unit number and the force flag vary, while
 * the district, page and search fields are fixed.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.model.data.ministering.district.DistrictPage
import org.valnoria.mobile.ext.refreshFlow

// Emits the refresh of all district companionships for each upstream id
internal class MinisteringRepositoryRefreshCompanionshipsForDistrictAndPageFlatMap(
    private val repository: MinisteringRepository,
    private val ministeringType: MinisteringType,
    private val force: Boolean
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        id: Any?,
    ) {
        // The refresh key always uses DistrictPage.ALL with empty district and search values,
        // whatever page a reader's key names; force comes from the constructor, and an id that is
        // not a Number makes the cast throw.
        collector.emitAll(
            repository.districtMinisteringStore.refreshFlow(
                MinisteringRepository.DistrictMinisteringKey(
                    ministeringType = ministeringType,
                    unitNumber = (id as Number).toLong(),
                    districtUuid = "",
                    page = DistrictPage.ALL,
                    searchText = "",
                    force = force
                )
            )
        )
    }
}
