/*
 * Relays, for one unit, the access data the feature repository combines for the moved-in and
 * moved-out features into the caller's collector.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valroro.membertools.shared.sync.data.FeatureType

internal suspend fun ReportRepository.collectMoveReportsForCurrentUnit(collector: FlowCollector<ReportPrivilegesDto>, unitNumber: Long) {
    // emitAll suspends until this flow completes, so the caller stays suspended while it is
    // active.
    featureRepository.getAccessByUnitFlow(
        featureTypes = listOf(FeatureType.MEMBERS_MOVED_IN, FeatureType.MEMBERS_MOVED_OUT),
        unitNumber = unitNumber,
    ).let { firstFlow ->
        collector.emitAll(flow = firstFlow)
    }
}
