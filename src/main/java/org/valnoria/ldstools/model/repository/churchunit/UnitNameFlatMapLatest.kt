/*
 * Collector extension that forwards the single-unit flow from BackdropUnitRepository for one unit
 * number, suspending until that flow completes or is cancelled.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

/**
 * Emits each value of the unit's flow, including null emissions.
 */
internal suspend fun FlowCollector<ChurchUnit?>.emitUnitForName(unitNumber: Long, backdropUnitRepository: BackdropUnitRepository) {
    emitAll(backdropUnitRepository.getUnitFlow(unitNumber))
}
