package org.valnoria.ldstools.model.repository.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase

// A single org uuid is treated as the parent org; otherwise all org filters of the unit are used.
internal suspend fun ClassQuorumAttendanceRepository.getClassFiltersForOrgsFlatMapLatest(collector: FlowCollector<Any?>, _it: Any?, unitNumber: Long, memberDatabase: MemberDatabase): Unit {
	// The cast is unchecked, so a non-String element fails only when it is read.
	@Suppress("UNCHECKED_CAST")
val uuids = _it as List<String>
    // An empty list falls to the unit-wide branch, like several uuids.
    collector.emitAll(
        if (uuids.size == 1) getClassFiltersForParentOrg(unitNumber, uuids.first())
        else memberDatabase.classQuorumAttendanceOrgDao().findAllOrgFiltersForUnitAndUuidsFlow(unitNumber)
    )
}
