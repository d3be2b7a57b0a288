package org.valnoria.ldstools.model.repository.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.member.MemberDatabase

// Without an org uuid the title comes from all orgs of the unit, otherwise from the named org.
internal suspend fun ClassQuorumAttendanceRepository.getClassFilterTitleFlowFlatMapLatest(collector: FlowCollector<Any?>, _it: Any?, orgUuid: String?, memberDatabase: MemberDatabase, includeAll: Boolean): Unit {
	val it = (_it as Number).toLong()
    collector.emitAll(
        if (orgUuid == null) {
            // Exactly one org yields that org's name as the title; zero or several fall back to a
            // generic string.
            memberDatabase.classQuorumAttendanceOrgDao().findAllOrgUuidAndNamesByUnitNumberFlow(it)
                .mapLatest { list -> classFilterTitle(list, includeAll) }
        } else {
            memberDatabase.organizationDao().findNameFlow(it, orgUuid)
                .mapLatest { name -> orgFilterTitle(name) }
        }
    )
}
