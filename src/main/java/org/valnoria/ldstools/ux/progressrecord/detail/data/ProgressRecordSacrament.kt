/*
 * Defines the five kinds of row a sacrament progress record can hold: headers, month labels,
 * attendance rows, info text and buttons. Being sealed, a `when` over it can cover every case
 * without an else branch.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.data

import java.time.YearMonth

import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance

sealed class ProgressRecordSacrament {
    data class Header(val headerId: Int, val primary: Boolean = true) : ProgressRecordSacrament()
    data class AttendanceMonth(val month: YearMonth) : ProgressRecordSacrament()
    /**
     * The month is nullable, so an attendance row need not belong to a month.
     */
    data class Attendance(
        val summary: Boolean,
        val month: YearMonth?,
        val sacramentAttendance: List<CovenantPathSacramentAttendance>,
        val showMonth: Boolean,
        val canEdit: Boolean,
    ) : ProgressRecordSacrament()

    /**
     * The text color defaults to the theme's error text color attribute unless a caller passes
     * another.
     */
    data class InfoText(
        val title: String,
        val subtitle: String? = null,
        val icon: Int? = null,
        val textColorAttr: Int = R.attr.errorTextColor,
    ) : ProgressRecordSacrament()

    data class Button(val button: ProgressRecordButton, val buttonText: Int) : ProgressRecordSacrament()
}
