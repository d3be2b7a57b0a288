/*
 * Forwards each value of getUnitLeaderDetailsFlow, for the unit number and flag, into the
 * collector.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun UnitRepository.emitUnitLeaderInfo(collector: FlowCollector<Any?>, unitNumber: Long, it: Boolean) =
    toolsRemoteSource.getUnitLeaderDetailsFlow(unitNumber, it).let { collector.emitAll(it) }
