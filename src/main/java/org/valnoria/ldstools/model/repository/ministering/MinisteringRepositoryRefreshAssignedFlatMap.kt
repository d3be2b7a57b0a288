/*
 * Triggers a refresh of the assigned ministering store for each upstream unit number and passes
 * the refresh flow's values downstream, with the force flag fixed for each instance.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.mobile.ext.refreshFlow

// Emits the refresh of the assigned ministering store for each upstream id
internal class MinisteringRepositoryRefreshAssignedFlatMap(
    private val repository: MinisteringRepository,
    private val ministeringType: MinisteringType,
    private val force: Boolean
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        id: Any?,
    ) {
        // The refresh key sets filter to null and carries force, unlike the read key, which
        // carries the caller's filter; an id that is not a Number makes the cast throw.
        collector.emitAll(
            repository.assignedMinisteringStore.refreshFlow(
                key = MinisteringRepository.FilteredMinisteringKey(
                    ministeringType = ministeringType,
                    unitNumber = (id as Number).toLong(),
                    filter = null,
                    force = force
                )
            )
        )
    }
}
