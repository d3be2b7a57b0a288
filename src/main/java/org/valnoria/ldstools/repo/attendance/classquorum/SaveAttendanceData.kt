/*
 * Stores one unit's downloaded class and quorum attendance in the member database while keeping
 * local rows that are dirty and not syncing. Each DTO week adds to shared lists of week dates,
 * attendance rows, visitor rows and week flags. Stored attendance and visitor rows for those dates
 * are then deleted before the collected rows are inserted, so the inserts are not wiped. The
 * unit's org list and permission list are replaced next, and cleanUpOldQuarter runs last.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import java.time.LocalDate
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendance
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.core.data.individual.asIndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.classquorumattendance.AttendancePermission
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendance
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceOrg
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendancePermission
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitor
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceWeek
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType

internal suspend fun saveAttendanceData(
    dto: DtoClassQuorumAttendance,
    dbMember: MemberDatabase,
    classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
) {
    // A DTO without a unit number returns at once and nothing is written.
    val unitNumber = UnitNumber(dto.unitNumber ?: return)

    // These dirty rows are read before any delete, so the loop can put them back in place of the
    // server's version after their weeks are cleared.
    val weekAttendanceEntitiesDirtyNotSyncing =
        dbMember.classQuorumAttendanceDao().findAllDirtyNotSyncingForUnit(unitNumber)
    val weekVisitorEntitiesDirtyNotSyncing =
        dbMember.classQuorumAttendanceVisitorDao().findAllDirtyNotSyncingForUnit(unitNumber)

    // These lists gather rows from every week and are written in a single pass after the loop.
    val weekDates = ArrayList<LocalDate>()
    val weekAttendances = ArrayList<ClassQuorumAttendance>()
    val weekVisitors = ArrayList<ClassQuorumAttendanceVisitor>()
    val attendanceWeeks = ArrayList<ClassQuorumAttendanceWeek>()

    dto.weeks?.forEach { dtoWeek ->

        // Save week info
        dtoWeek.week?.toNullableLocalDate()?.let { week ->
            weekDates.add(week)
            // A null editable flag counts as false.
            attendanceWeeks.add(ClassQuorumAttendanceWeek(unitNumber, week, dtoWeek.editable == true))
        }

        // A week whose date is missing or does not parse is skipped, so it gets no attendance or
        // visitor rows.
        val week = dtoWeek.week?.toNullableLocalDate() ?: return@forEach

        // Save attendance
        // Merge existing dirty and new clean
        // Keep dirty removed attendances
        val attendances =
            weekAttendanceEntitiesDirtyNotSyncing.filter { it.removed } + dtoWeek.attended.orEmpty()
                .mapNotNull { it.asIndividualUuid() }.map { individualUuid ->
                    weekAttendanceEntitiesDirtyNotSyncing.firstOrNull {
                        // A match needs the same individual, date and unit. A local dirty row for
                        // someone the server also lists is kept as it is instead of being replaced
                        // by a new clean row.
                        it.individualUuid == individualUuid && it.date == week && it.unitNumber == unitNumber
                    } ?: ClassQuorumAttendance(
                        unitNumber = unitNumber,
                        individualUuid = individualUuid,
                        date = week,
                    )
                }
        weekAttendances.addAll(attendances)

        // This repeats the parse above, so the same weeks are skipped.
        val week2 = dtoWeek.week?.toNullableLocalDate() ?: return@forEach

        // Save visitors
        // Merge existing dirty and new clean
        // Keep dirty visitor counts of zero
        val visitors = weekVisitorEntitiesDirtyNotSyncing.filter { it.count == 0 } + buildList {
            // A visitor row is added only for types the DTO gives a count for. When findVisitor
            // returns a local row, that row is kept instead of the DTO count. For example, a DTO
            // count of 4 children is dropped if findVisitor returns a dirty children row with 6.
            dtoWeek.visitors?.children?.let {
                add(
                    findVisitor(
                        weekVisitorEntitiesDirtyNotSyncing,
                        unitNumber,
                        VisitorType.CHILDREN,
                        week2
                    )
                        ?: ClassQuorumAttendanceVisitor(
                            unitNumber = unitNumber,
                            visitorType = VisitorType.CHILDREN,
                            date = week2,
                            count = it.toInt(),
                        )
                )
            }
            dtoWeek.visitors?.youngWomen?.let {
                add(
                    findVisitor(
                        weekVisitorEntitiesDirtyNotSyncing,
                        unitNumber,
                        VisitorType.YOUNG_WOMEN,
                        week2
                    )
                        ?: ClassQuorumAttendanceVisitor(
                            unitNumber = unitNumber,
                            visitorType = VisitorType.YOUNG_WOMEN,
                            date = week2,
                            count = it.toInt(),
                        )
                )
            }
            dtoWeek.visitors?.youngMen?.let {
                add(
                    findVisitor(
                        weekVisitorEntitiesDirtyNotSyncing,
                        unitNumber,
                        VisitorType.YOUNG_MEN,
                        week2
                    )
                        ?: ClassQuorumAttendanceVisitor(
                            unitNumber = unitNumber,
                            visitorType = VisitorType.YOUNG_MEN,
                            date = week2,
                            count = it.toInt(),
                        )
                )
            }
            dtoWeek.visitors?.women?.let {
                add(
                    findVisitor(
                        weekVisitorEntitiesDirtyNotSyncing,
                        unitNumber,
                        VisitorType.WOMEN,
                        week2
                    )
                        ?: ClassQuorumAttendanceVisitor(
                            unitNumber = unitNumber,
                            visitorType = VisitorType.WOMEN,
                            date = week2,
                            count = it.toInt(),
                        )
                )
            }
            dtoWeek.visitors?.men?.let {
                add(
                    findVisitor(
                        weekVisitorEntitiesDirtyNotSyncing,
                        unitNumber,
                        VisitorType.MEN,
                        week2
                    )
                        ?: ClassQuorumAttendanceVisitor(
                            unitNumber = unitNumber,
                            visitorType = VisitorType.MEN,
                            date = week2,
                            count = it.toInt(),
                        )
                )
            }
        }
        weekVisitors.addAll(visitors)
    }

    // nullIfEmpty turns each empty list into null, so each write below runs only when something
    // was collected. The names take AttendanceData's components by position.
    val (weeksToClear, attendancesToInsert, visitorsToInsert, weeksToInsert) = AttendanceData(
        weekDates.nullIfEmpty(),
        weekAttendances.nullIfEmpty(),
        weekVisitors.nullIfEmpty(),
        attendanceWeeks.nullIfEmpty(),
    )

    // Clear old data
    weeksToClear?.let {
        // Both tables are cleared only for the dates sent. Stored weeks that are not in the DTO
        // keep their rows.
        dbMember.classQuorumAttendanceDao().deleteForUnitAndDates(unitNumber, it)
        dbMember.classQuorumAttendanceVisitorDao().deleteForUnitAndDates(unitNumber, it)
    }

    attendancesToInsert?.let {
        dbMember.classQuorumAttendanceDao().insertAll(it)
    }
    visitorsToInsert?.let {
        dbMember.classQuorumAttendanceVisitorDao().insertAll(it)
    }
    weeksToInsert?.let {
        dbMember.classQuorumAttendanceWeekDao().insertAll(it)
    }

    // Orgs listed only as editable are still stored. For example, orgUuids [A, B] with editable
    // [B, C] gives A not editable, and B and C editable. A null orgUuids leaves the stored orgs
    // untouched, even when editable ids are present.
    val orgEditableOrgUuids = dto.editableOrgUuids.orEmpty()
    dto.orgUuids?.toMutableSet()
        ?.apply { addAll(orgEditableOrgUuids) }
        ?.map { ClassQuorumAttendanceOrg(unitNumber, it, orgEditableOrgUuids.contains(it)) }
        ?.let {
            // The delete comes first, so the unit's org list is replaced as a whole rather than
            // merged.
            dbMember.classQuorumAttendanceOrgDao().deleteForUnit(unitNumber)
            dbMember.classQuorumAttendanceOrgDao().insertAll(it)
        }

    // A null permissions list leaves stored permissions untouched. Any non-null list deletes them,
    // and new rows are inserted only if at least one name is recognized. A list holding only
    // unknown names therefore leaves the unit with no permissions.
    dto.permissions
        ?.mapNotNull { name ->
            // Unknown permission names are skipped
            name?.let {
                try {
                    // valueOf throws for a name that is not an enum constant, and the catch below
                    // turns that into null.
                    AttendancePermission.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            }
        }
        ?.map { ClassQuorumAttendancePermission(unitNumber, it) }
        ?.also { dbMember.classQuorumAttendancePermissionDao().deleteForUnit(unitNumber) }
        ?.nullIfEmpty()
        ?.let {
            dbMember.classQuorumAttendancePermissionDao().insertAll(it)
        }

    // This runs after every write above, whether or not anything was written.
    classQuorumAttendanceRepository.cleanUpOldQuarter(dbMember)
}
