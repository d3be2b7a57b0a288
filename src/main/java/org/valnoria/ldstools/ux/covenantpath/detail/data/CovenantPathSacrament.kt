/*
 * Models each kind of entry in a sacrament list as a closed hierarchy, so consumers can branch on
 * every kind with an exhaustive when.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.data

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.time.YearMonth

import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance

sealed class CovenantPathSacrament {

    data class Header(
        @StringRes val headerId: Int,
        val primary: Boolean = true
    ) : CovenantPathSacrament()

    /**
     * As a data class, equality compares onClicked by reference, so two Buttons built with
     * separate lambdas never compare equal.
     */
    data class Button(
        @StringRes val textId: Int,
        val onClicked: () -> Unit
    ) : CovenantPathSacrament()

    /**
     * textColorAttr names a theme attribute, not a color, and falls back to errorTextColor when
     * callers omit it.
     */
    data class InfoText(
        val title: String,
        val subtitle: String? = null,
        @DrawableRes val icon: Int? = null,
        @AttrRes val textColorAttr: Int = R.attr.errorTextColor
    ) : CovenantPathSacrament()

    data class Attendance(
        val summary: Boolean,
        val month: YearMonth?,
        val sacramentAttendance: List<CovenantPathSacramentAttendance>,
        val showMonth: Boolean,
        val canEdit: Boolean,
    ) : CovenantPathSacrament()

    data class AttendanceMonth(
        val month: YearMonth
    ) : CovenantPathSacrament()

}
