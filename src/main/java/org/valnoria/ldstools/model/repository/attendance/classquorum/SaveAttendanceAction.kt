/*
 * Writes a downloaded attendance payload for one unit into the local database. It reads local rows
 * that are dirty but not yet syncing and passes them, together with the downloaded weeks, to the
 * repository's mapping. It then deletes and inserts the resulting data, replaces the org and
 * permission lists, and finally cleans up old quarter data.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendance
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.classquorumattendance.AttendancePermission
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceOrg
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendancePermission

internal class SaveAttendanceAction(
    private val dto: DtoClassQuorumAttendance,
    private val database: MemberDatabase,
    private val repository: ClassQuorumAttendanceRepository,
) {
    suspend operator fun invoke() {
        // Without a unit number nothing is written, and the final cleanup does not run either.
        val unitNumber = dto.unitNumber ?: return

        val dirtyAndNotSyncingAttendance =
            database.classQuorumAttendanceDao().findAllDirtyNotSyncingForUnit(unitNumber)
        val dirtyAndNotSyncingAttendanceVisitor =
            database.classQuorumAttendanceVisitorDao().findAllDirtyNotSyncingForUnit(unitNumber)

        val (datesToDelete, attendanceList, attendanceVisitorList, weekList) = repository.mapAttendanceData(
            unitNumber,
            dto.weeks,
            dirtyAndNotSyncingAttendance,
            dirtyAndNotSyncingAttendanceVisitor,
        )

        // Stored rows for these dates are deleted before the inserts below; each of the four lists
        // is skipped when null.
        datesToDelete?.let {
            database.classQuorumAttendanceDao()
                .deleteForUnitAndDates(unitNumber, it)
            database.classQuorumAttendanceVisitorDao()
                .deleteForUnitAndDates(unitNumber, it)
        }

        attendanceList?.let {
            database.classQuorumAttendanceDao()
                .insertAll(it)
        }

        attendanceVisitorList?.let {
            database.classQuorumAttendanceVisitorDao()
                .insertAll(it)
        }

        weekList?.let {
            database.classQuorumAttendanceWeekDao()
                .insertAll(it)
        }

        // A null org list leaves the stored orgs as they are, while a non-null list replaces them.
        dto.orgUuids?.map { ClassQuorumAttendanceOrg(unitNumber, it) }?.let {
            with(database.classQuorumAttendanceOrgDao()) {
                deleteForUnit(unitNumber)
                insertAll(it)
            }
        }
        // Names that do not match an AttendancePermission constant are dropped. The delete inside
        // also runs before nullIfEmpty, so stored permissions are cleared whenever the list is
        // non-null, even when no valid name remains.
        dto.permissions?.mapNotNull {
            try {
                AttendancePermission.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }?.map {
            ClassQuorumAttendancePermission(unitNumber, it)
        }?.also {
            database.classQuorumAttendancePermissionDao().deleteForUnit(unitNumber)
        }?.nullIfEmpty()?.let {
            with(database.classQuorumAttendancePermissionDao()) {
                insertAll(it)
            }
        }

        repository.cleanUpOldQuarter(database)
    }
}
