/*
 * Formats a LocalDate as a short, locale-aware date such as an abbreviated month and day, with the
 * year optional. Null input gives null.
 */
package org.valnoria.ldstools.domain.date

import android.app.Application
import android.text.format.DateUtils
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Formatter
import java.util.Locale
import javax.inject.Inject

class FormatLocalDateUseCase @Inject constructor(private val application: Application) {

    operator fun invoke(date: LocalDate?, showYear: Boolean = true): String? {
        date ?: return null
        val flags = if (showYear) {
            DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        } else {
            DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE
        }
        val stringBuilder = StringBuilder()
        val formatter = Formatter(stringBuilder, Locale.getDefault())
        // Midnight is taken and formatted in UTC, so the printed day does not shift with the
        // device time zone. Equal start and end values make formatDateRange print a single date.
        val instant: Instant = date.atStartOfDay(ZoneId.of(TIMEZONE_UTC)).toInstant()
        return DateUtils.formatDateRange(application, formatter, instant.toEpochMilli(), instant.toEpochMilli(), flags, TIMEZONE_UTC).toString()
    }

    companion object {
        private const val TIMEZONE_UTC = "UTC"
    }
}
