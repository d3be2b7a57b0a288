package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

/**
 * Emits each list the DAO flow produces for these unit numbers. The cast throws ClassCastException
 * if the wrapper's database is not a MemberDatabase.
 */
internal suspend fun FlowCollector<List<ChurchUnit>>.emitCalendarUnits(unitNumbers: List<Long>, backdropUnitRepository: BackdropUnitRepository) {
    emitAll(
        (backdropUnitRepository.memberDatabaseWrapper.database as MemberDatabase)
            .churchUnitDao()
            .findAllSubscribedByUnitNumbersFlow(unitNumbers)
    )
}
