/*
 * Streams class and quorum attendance edit permissions for a unit into a collector.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun ClassQuorumAttendanceRepository.emitEditPermissions(
    collector: FlowCollector<List<CqAttendanceEditPermission>>,
    unitNumber: UnitNumber,
    unitNumberFilter: UnitNumber?,
) {
    // The DAO comes from the wrapper's member database at call time, not from a parameter.
    val edao = memberDatabaseWrapper.getDatabase<MemberDatabase>().classQuorumAttendanceDao()
    // A non-null unitNumberFilter overrides unitNumber, so the permissions follow the filtered
    // unit when one is set.
    collector.emitAll(edao.findEditPermissionsForUnitFlow(unitNumberFilter ?: unitNumber))
}
