/*
 * Accepts a sacrament attendance and ignores it; as a single object it fits any parameter of that
 * function type.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance

@Suppress("ktlint:standard:filename")
internal object TeachingListPreviewSacramentAttendanceClicked : (CovenantPathSacramentAttendance) -> Unit {
    override fun invoke(
        attendance: CovenantPathSacramentAttendance,
    ) {
    }
}
