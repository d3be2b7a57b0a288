/*
 * Chooses which kinds of org the attendance view covers. With no org selected it keeps both
 * classes and quorums; otherwise the selected org's types decide between quorums and classes.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.model.sync.ext.containsAny

private suspend fun resolveOrgFilterType(
    database: MemberDatabase,
    repository: ClassQuorumAttendanceRepository,
    selectedOrgUuid: String?,
): OrgFilterType {
    var filterType = OrgFilterType.CLASSES_AND_QUORUMS
    if (selectedOrgUuid != null) {
        val types = database.organizationDao().findTypesByUnitAndUuid(selectedOrgUuid)
        // A null type lookup makes this comparison null rather than true, so a missing org also
        // resolves to CLASSES.
        filterType = if (types?.containsAny(repository.toolsConfig.quorumOrgTypes) == true) {
            OrgFilterType.QUORUMS
        } else {
            OrgFilterType.CLASSES
        }
    }
    return filterType
}
