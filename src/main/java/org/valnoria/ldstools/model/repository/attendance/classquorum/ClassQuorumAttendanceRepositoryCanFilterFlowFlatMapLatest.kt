package org.valnoria.ldstools.model.repository.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the org filters of the latest unit number.
internal suspend fun ClassQuorumAttendanceRepository.canFilterFlowFlatMapLatest(collector: FlowCollector<Any?>, _it: Any?): Unit {
	// The upstream value must be a Number, or the cast throws; any integral type is widened to the
	// Long unit number.
	val it = (_it as Number).toLong()
    // emitAll suspends until the DAO flow ends, so flatMapLatest cancelling this call is what
    // moves on to a new unit.
    collector.emitAll(
        memberDatabaseWrapper.database.classQuorumAttendanceOrgDao().findAllOrgFiltersForUnitAndUuidsFlow(it)
    )
}
