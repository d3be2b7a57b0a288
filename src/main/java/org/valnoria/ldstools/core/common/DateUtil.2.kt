package org.valnoria.ldstools.core.common

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.concurrent.TimeUnit

fun LocalDate.toCalendar() = Calendar.getInstance().apply {
    // Clearing first drops the current time of day, so the result is midnight of the date in the
    // default time zone.
    clear()
    set(year, monthValue - 1, dayOfMonth)
}

fun LocalDate.toYearMonth() = YearMonth.of(year, month)

/**
 * Counts whole days since 1970-01-01 as UTC midnight; 1970-01-02 gives 86400000.
 */
fun LocalDate.toEpochMillis() = TimeUnit.DAYS.toMillis(toEpochDay())

/**
 * Malformed text yields null rather than throwing; only DateTimeParseException is caught.
 */
fun String.toLocalDateOrNull() = try {
    LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE)
} catch (ignored: DateTimeParseException) {
    null
}

fun String.toLocalTimeOrNull() = try {
    LocalTime.parse(this, DateTimeFormatter.ISO_LOCAL_TIME)
} catch (ignored: DateTimeParseException) {
    null
}

fun String.toOffsetDateTimeOrNull() = try {
    OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
} catch (ignored: DateTimeParseException) {
    null
}
