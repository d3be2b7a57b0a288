/*
 * Bundles the dates, attendance records, visitors and weeks for class and quorum attendance into
 * one value that is visible only inside this module.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import java.time.LocalDate
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendance
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitor
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceWeek

/**
 * Each list is nullable, so a set that is absent stays distinct from an empty one.
 */
internal data class AttendanceData(
    val dates: List<LocalDate>?,
    val attendance: List<ClassQuorumAttendance>?,
    val visitors: List<ClassQuorumAttendanceVisitor>?,
    val weeks: List<ClassQuorumAttendanceWeek>?,
)
