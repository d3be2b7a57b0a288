/*
 * Forwards each value from the org ministering store's refresh flow into the caller's collector.
 * The store key is built from the ministering type, the org id passed as `it` and the force flag.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.ministering.MinisteringOrgData
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.mobile.ext.refreshFlow

private suspend fun MinisteringRepository.refreshMinisteringOrgDataFlow(
    collector: FlowCollector<Result<MinisteringOrgData>?>,
    it: Long,
    ministeringType: MinisteringType,
    force: Boolean,
) {
    // emitAll suspends until the store's flow completes, so the caller resumes only after the
    // refresh flow ends.
    collector.emitAll(
        orgMinisteringStore.refreshFlow(
            OrgMinisteringKey(
                ministeringType = ministeringType,
                orgId = it,
                force = force,
            )
        )
    )
}
