package org.valnoria.ldstools.model.repository.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Without an org uuid the filters of all orgs are used, otherwise those of the parent org.
internal suspend fun ClassQuorumAttendanceRepository.getClassFiltersFlowFlatMapLatest(collector: FlowCollector<Any?>, _it: Any?, orgUuid: String?): Unit {
	// Only this unit number varies per emission; orgUuid is fixed for the whole flow.
	val it = (_it as Number).toLong()
    collector.emitAll(
        if (orgUuid == null) getClassFiltersForOrgs(it)
        else getClassFiltersForParentOrg(it, orgUuid)
    )
}
