/*
 * Defines a callback that takes one CovenantPathSacramentAttendance record and discards it without
 * reading or changing anything.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance

private object DetailsPreviewSacramentAttendanceNoOp : (CovenantPathSacramentAttendance) -> Unit {
    override fun invoke(attendance: CovenantPathSacramentAttendance) {}
}
