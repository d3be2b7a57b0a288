package org.valnoria.ldstools.model.repository.attendance.classquorum

import java.time.LocalDate
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendanceWeek
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumVisitors
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendance
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitor
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType.CHILDREN
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType.MEN
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType.WOMEN
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType.YOUNG_MEN
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType.YOUNG_WOMEN

/**
 * Only the first row of each visitor type is used; null means no row of any type was present.
 */
private fun List<ClassQuorumAttendanceVisitor>.mapToVisitors(): DtoClassQuorumVisitors? {
    val children = firstOrNull { it.type == CHILDREN }?.count
    val youngWomen = firstOrNull { it.type == YOUNG_WOMEN }?.count
    val youngMen = firstOrNull { it.type == YOUNG_MEN }?.count
    val women = firstOrNull { it.type == WOMEN }?.count
    val men = firstOrNull { it.type == MEN }?.count
    return DtoClassQuorumVisitors(men, women, youngMen, youngWomen, children).nullIfEmpty()
}

/**
 * A visitors object with every count null is reported as null rather than as an empty object.
 */
private fun DtoClassQuorumVisitors.nullIfEmpty(): DtoClassQuorumVisitors? =
    if (children == null && youngWomen == null && youngMen == null && women == null && men == null) null
    else this

private fun DtoClassQuorumAttendanceWeek.toClassQuorumAttendance(
    unitNumber: Long,
    dirtyAttendance: List<ClassQuorumAttendance>,
): List<ClassQuorumAttendance> {
    // A missing or unparsable week yields no rows, so the dirty entries for that week are dropped
    // too.
    val sundayDate = week?.toNullableLocalDate() ?: return emptyList()
    // Every locally removed row is returned whatever its date, unit or member, not just those for
    // this week.
    val removed = dirtyAttendance.filter { it.removed }
    // A local dirty row for the same member, date and unit wins over a fresh row built from the
    // server list.
    val mappedAttendance = attended
        ?.map { memberUuid ->
            dirtyAttendance.firstOrNull { it.individualUuid == memberUuid && it.date == sundayDate && it.unitNumber == unitNumber }
                ?: ClassQuorumAttendance(unitNumber = unitNumber, individualUuid = memberUuid, date = sundayDate)
        }
        .orEmpty()

    // If a member is both removed and in the server list, the removed row can appear twice in the
    // result.
    return removed + mappedAttendance
}

private fun DtoClassQuorumAttendanceWeek.toClassQuorumAttendanceVisitors(
    unitNumber: Long,
    dirtyVisitors: List<ClassQuorumAttendanceVisitor>,
): List<ClassQuorumAttendanceVisitor> {
    val sundayDate = week?.toNullableLocalDate() ?: return emptyList()
    // A visitor row with count zero counts as removed and is kept in the result, whatever its date
    // or unit.
    val removed = dirtyVisitors.filter { it.count == 0 }
    val mappedVisitors = mutableListOf<ClassQuorumAttendanceVisitor>()

    // Only categories the server sent, including zero counts, produce rows; a local dirty row for
    // that unit, type and date replaces the server count.
    visitors?.children?.let { children ->
        mappedVisitors.add(
            dirtyVisitors.findVisitor(unitNumber, CHILDREN, sundayDate) ?: ClassQuorumAttendanceVisitor(
                unitNumber = unitNumber,
                type = CHILDREN,
                date = sundayDate,
                count = children,
            ),
        )
    }
    visitors?.youngWomen?.let { youngWomen ->
        mappedVisitors.add(
            dirtyVisitors.findVisitor(unitNumber, YOUNG_WOMEN, sundayDate) ?: ClassQuorumAttendanceVisitor(
                unitNumber = unitNumber,
                type = YOUNG_WOMEN,
                date = sundayDate,
                count = youngWomen,
            ),
        )
    }
    visitors?.youngMen?.let { youngMen ->
        mappedVisitors.add(
            dirtyVisitors.findVisitor(unitNumber, YOUNG_MEN, sundayDate) ?: ClassQuorumAttendanceVisitor(
                unitNumber = unitNumber,
                type = YOUNG_MEN,
                date = sundayDate,
                count = youngMen,
            ),
        )
    }
    visitors?.women?.let { women ->
        mappedVisitors.add(
            dirtyVisitors.findVisitor(unitNumber, WOMEN, sundayDate) ?: ClassQuorumAttendanceVisitor(
                unitNumber = unitNumber,
                type = WOMEN,
                date = sundayDate,
                count = women,
            ),
        )
    }
    visitors?.men?.let { men ->
        mappedVisitors.add(
            dirtyVisitors.findVisitor(unitNumber, MEN, sundayDate) ?: ClassQuorumAttendanceVisitor(
                unitNumber = unitNumber,
                type = MEN,
                date = sundayDate,
                count = men,
            ),
        )
    }

    return removed + mappedVisitors
}

private fun List<ClassQuorumAttendanceVisitor>.findVisitor(unitNumber: Long, type: VisitorType, date: LocalDate) =
    firstOrNull { it.unitNumber == unitNumber && it.type == type && it.date == date }
