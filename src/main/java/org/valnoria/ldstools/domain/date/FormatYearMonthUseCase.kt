/*
 * Formats a YearMonth with one of four month patterns, full or abbreviated month with the year
 * optional. It uses the ICU formatter on Android Q and later and java.text before that.
 */
package org.valnoria.ldstools.domain.date

import android.icu.text.SimpleDateFormat
import android.os.Build
import java.text.FieldPosition
import java.time.YearMonth
import java.util.Locale
import javax.inject.Inject
import org.valnoria.ldstools.util.toCalendar

class FormatYearMonthUseCase @Inject constructor() {

    operator fun invoke(yearMonth: YearMonth?, shortMonth: Boolean = false, includeYear: Boolean = false): String? {
        yearMonth ?: return null
        // Both flags true selects "MMM yyyy", and both false selects just the full month name
        // "MMMM".
        val monthFormat = when {
            shortMonth && includeYear -> SHORT_MONTH_YEAR_FORMAT
            shortMonth -> SHORT_MONTH_FORMAT
            includeYear -> MONTH_YEAR_FORMAT
            else -> MONTH_FORMAT
        }
        val text = StringBuffer(8192)
        val dateText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dateFormat = SimpleDateFormat(monthFormat, Locale.getDefault())
            // The first day of the month is used only to build a Calendar; the patterns have no
            // day field, so the day never shows. format appends into text and returns that same
            // buffer.
            dateFormat.format(yearMonth.atDay(1).toCalendar().time, text, FieldPosition(0))
        } else {
            val dateFormat = java.text.SimpleDateFormat(monthFormat, Locale.getDefault())
            dateFormat.format(yearMonth.atDay(1).toCalendar().time, text, FieldPosition(0))
        }
        return dateText.toString()
    }

    companion object {
        private const val MONTH_FORMAT = "MMMM"
        private const val MONTH_YEAR_FORMAT = "MMMM yyyy"
        private const val SHORT_MONTH_FORMAT = "MMM"
        private const val SHORT_MONTH_YEAR_FORMAT = "MMM yyyy"
    }
}
