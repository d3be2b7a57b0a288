/*
 * Lists calendar spans of one, three, six or twelve months, each paired with the string resource
 * that labels it.
 */
package org.valnoria.ldstools.model.repository.tools

import org.valnoria.ldstools.R

enum class CalendarDisplay(val displayId: Int) {
    ONE(R.string.pref_calendar_1_month),
    THREE(R.string.pref_calendar_3_month),
    SIX(R.string.pref_calendar_6_month),
    TWELVE(R.string.pref_calendar_12_month),
}
