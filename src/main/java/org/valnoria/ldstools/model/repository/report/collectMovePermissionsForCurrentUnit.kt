/*
 * Relays, for one unit, the feature repository's access flags for the record-move feature into a
 * caller's collector.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valroro.membertools.shared.sync.data.FeatureType

internal suspend fun ReportRepository.collectMovePermissionsForCurrentUnit(collector: FlowCollector<Boolean>, unitNumber: Long) {
    // emitAll suspends until the upstream flow completes, so an open-ended flow keeps this call
    // running.
    featureRepository.hasAccessForUnitFlow(featureType = FeatureType.RECORD_MOVE, unitNumber = unitNumber).let { nextFlow ->
        collector.emitAll(flow = nextFlow)
    }
}
