/*
 * Applies one record ordination DTO to the member database: it updates the member's priesthood
 * office, replaces their permissions and inserts the ordinance, stopping early when the member
 * uuid or unit number is absent.
 */
package org.valnoria.ldstools.model.repository.record

import org.valroro.membertools.shared.sync.data.Permission
import org.valroro.membertools.shared.sync.dto.DtoRecordOrdination
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.toPermissions
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.individual.IndividualPermission
import org.valnoria.ldstools.model.repository.individual.PROFILE

internal suspend fun updateMemberData(
    dto: DtoRecordOrdination,
    database: MemberDatabase,
) {
    val uuid = dto.member?.uuid ?: return
    val unitNumber = dto.unitNumber ?: return
    val priesthood = dto.member?.priesthood?.let {
        // valueOf throws for unknown names; catching turns them into null so the stored office
        // stays as it is.
        try {
            PriesthoodOffice.valueOf(it)
        } catch (e: Exception) {
            null
        }
    }

    priesthood?.let { database.individualDao().updatePriesthoodOffice(uuid, it) }

    // The PROFILE permission is left out of the stored set; null permissions keep existing rows,
    // while an empty list deletes them all.
    val permissionList = dto.member?.permissions?.toPermissions()?.minus(Permission.PROFILE)?.map {
        IndividualPermission(uuid, unitNumber, it)
    }

    permissionList?.let {
        database.individualPermissionDao().deleteAllForUser(uuid, unitNumber)
        database.individualPermissionDao().insertAll(it)
    }

    val ordinance = dto.toOrdinance() ?: return
    database.ordinanceDao().insert(ordinance)
}
