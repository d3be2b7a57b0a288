/*
 * Converts the stored month-count preference to the matching CalendarDisplay, such as MONTHS_3 to
 * THREE; the exhaustive when forces any new preference entry to be mapped.
 */
package org.valnoria.ldstools.model.repository.tools

import org.valnoria.ldstools.prefs.CalendarMonthsPref

private fun CalendarMonthsPref.toCalendarDisplay() =
    when (this) {
        CalendarMonthsPref.MONTHS_1 -> CalendarDisplay.ONE
        CalendarMonthsPref.MONTHS_3 -> CalendarDisplay.THREE
        CalendarMonthsPref.MONTHS_6 -> CalendarDisplay.SIX
        CalendarMonthsPref.MONTHS_12 -> CalendarDisplay.TWELVE
    }
