package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

/**
 * Throws on a null unit number; emits every update for that unit.
 */
private suspend fun UnitRepository.emitAddPersonUnit(collector: FlowCollector<ChurchUnit?>, it: Long?) =
    memberDatabaseWrapper.getDatabase().churchUnitDao().findByUnitNumberFlow(it!!)
        .let { collector.emitAll(it) }
