/*
 * Maps the org filter choice to a filter type. A null uuid means classes and quorums together.
 * Otherwise the org's types are looked up, and QUORUMS is returned if any of them is a configured
 * quorum org type; if none is, CLASSES is returned.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import org.valnoria.ldstools.core.common.collection.containsAny
import org.valnoria.ldstools.database.member.MemberDatabase

private suspend fun orgFilterTypeFor(
    uuid: String?,
    database: MemberDatabase,
    repository: ClassQuorumAttendanceRepository,
): OrgFilterType =
    if (uuid == null) {
        OrgFilterType.CLASSES_AND_QUORUMS
    } else {
        val findTypesByUnitAndUuid = database.organizationDao().findTypesByUnitAndUuid(uuid = uuid)
        if (findTypesByUnitAndUuid.containsAny(repository.toolsConfig.quorumOrgTypes)) {
            OrgFilterType.QUORUMS
        } else {
            OrgFilterType.CLASSES
        }
    }
