/*
 * Forwards every list from findAllChildUnitsByParentNumberFlow for the given number into the
 * collector; a null number throws NullPointerException.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

private suspend fun UnitRepository.emitReportChildUnits(collector: FlowCollector<List<ChurchUnit>>, it: Long?) =
    memberDatabaseWrapper.getDatabase().churchUnitDao().findAllChildUnitsByParentNumberFlow(it!!)
        .let { collector.emitAll(it) }
