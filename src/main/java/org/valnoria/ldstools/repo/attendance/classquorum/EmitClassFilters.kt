/*
 * Forwards class filter lists for a unit into a collector.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.unit.UnitNumber

internal suspend fun ClassQuorumAttendanceRepository.emitClassFilters(
    collector: FlowCollector<List<String?>>,
    unitNumber: UnitNumber,
    orgUuid: String?,
) {
    // A null orgUuid takes the filters of all orgs in the unit; otherwise only the filters under
    // that parent org are used.
    collector.emitAll(
        if (orgUuid == null)
            getClassFiltersForOrgs(unitNumber)
        else
            getClassFiltersForParentOrg(unitNumber, orgUuid)
    )
}
