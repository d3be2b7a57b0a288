/*
 * Forwards class filter lists for a list of org uuids into a collector, narrowing the query only
 * when the list holds exactly one uuid.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun ClassQuorumAttendanceRepository.emitClassFiltersForOrgs(
    collector: FlowCollector<List<String?>>,
    orgUuids: List<String>,
    unitNumber: UnitNumber,
    database: MemberDatabase,
) {
    // An empty list and a list of several uuids both take the unit-wide org filter query, since
    // only a size of exactly 1 selects a single parent org.
    collector.emitAll(
        // a single org shows the filters of that org's children
        if (orgUuids.size == 1)
            getClassFiltersForParentOrg(unitNumber, orgUuids.first())
        else
            database.classQuorumAttendanceOrgDao()
                .findAllOrgFiltersForUnitAndUuidsFlow(unitNumber)
    )
}
