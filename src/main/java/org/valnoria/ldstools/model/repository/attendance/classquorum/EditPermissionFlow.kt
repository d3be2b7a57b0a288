/*
 * Streams the edit permissions for one unit into the enclosing collector, using the selected unit
 * when one is given and otherwise the member's own unit.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<Any?>.emitEditPermissions(
    repository: ClassQuorumAttendanceRepository,
    selectedUnitNumber: Long?,
    memberUnitNumber: Long,
) {
    repository.memberDatabaseWrapper.database
        .classQuorumAttendanceDao()
        .findEditPermissionsForUnitFlow(selectedUnitNumber ?: memberUnitNumber)
        .also { emitAll(it) }
}
