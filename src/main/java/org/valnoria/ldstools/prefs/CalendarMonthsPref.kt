/*
 * Calendar range choices, each pairing a month count with its label string resource.
 */
package org.valnoria.ldstools.prefs

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class CalendarMonthsPref(val months: Int, @param:StringRes val stringResId: Int) {
    MONTHS_1(1, R.string.pref_calendar_1_month),
    MONTHS_3(3, R.string.pref_calendar_3_month),
    MONTHS_6(6, R.string.pref_calendar_6_month),
    MONTHS_12(12, R.string.pref_calendar_12_month);

    /**
     * Uses 30-day months, so MONTHS_12 gives 360 days, not 365.
     */
    val days = months * 30

}
