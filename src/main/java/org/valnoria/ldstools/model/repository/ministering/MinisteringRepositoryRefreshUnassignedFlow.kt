/*
 * Forwards each value from the unassigned ministering store's refresh flow into the caller's
 * collector. The key is built from the ministering type, the org id passed as `it` and the force
 * flag.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.mobile.ext.refreshFlow

private suspend fun MinisteringRepository.refreshUnassignedFlow(
    collector: FlowCollector<Result<List<DisplayUnassigned>>?>,
    it: Long,
    ministeringType: MinisteringType,
    force: Boolean,
) {
    // The key is built with a null filter, and the caller stays suspended until the store's flow
    // completes.
    collector.emitAll(
        unassignedMinisteringStore.refreshFlow(
            FilteredMinisteringKey(
                filter = null,
                ministeringType = ministeringType,
                orgId = it,
                force = force,
            )
        )
    )
}
