/*
 * Streams filter titles into a collector, taking them from a different database flow depending on
 * whether an org uuid is given.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.MemberDatabase

/**
 * Suspends for as long as the chosen flow runs. Because mapLatest is used, each database change
 * recomputes the title and drops any mapping still in progress.
 */
internal suspend fun ClassQuorumAttendanceRepository.emitClassFilterTitles(
    collector: FlowCollector<String>,
    unitNumber: UnitNumber,
    orgUuid: String?,
    database: MemberDatabase,
    includeAll: Boolean,
) {
    // With no org, the title is built from every class and quorum org of the unit; one org gives
    // its name.
    if (orgUuid == null) {
        collector.emitAll(
            database.classQuorumAttendanceOrgDao().findAllOrgUuidAndNamesByUnitNumberFlow(unitNumber)
                .mapLatest { classFilterTitle(it, includeAll) }
        )
    } else {
        // With an org, a null name falls back to the default label.
        collector.emitAll(
            database.organizationDao().findNameFlow(unitNumber, orgUuid)
                .mapLatest { filterTitleOrDefault(it) }
        )
    }
}
