package org.valnoria.ldstools.util

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Counts whole days since 1970-01-01 with no time zone, so the value is midnight UTC. For
 * 1970-01-02 it gives 86400000.
 */
fun LocalDate.toEpochMillis() = TimeUnit.DAYS.toMillis(this.toEpochDay())

fun LocalDate.toCalendar(): Calendar {
    // Clearing drops the current time of day, leaving midnight in the default zone; month is
    // zero-based here.
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.set(this.year, this.monthValue - 1, this.dayOfMonth)
    return calendar
}

fun LocalDate.toYearMonth(): YearMonth = YearMonth.of(this.year, this.month)

/**
 * Only the ISO form such as 2024-03-05 parses; anything else gives null instead of throwing.
 */
fun String.toLocalDateOrNull(): LocalDate? = try {
    LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE)
} catch (e: DateTimeParseException) {
    null
}

fun String.toOffsetDateTimeOrNull(): OffsetDateTime? = try {
    OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
} catch (e: DateTimeParseException) {
    null
}

fun String.toLocalTimeOrNull(): LocalTime? = try {
    LocalTime.parse(this, DateTimeFormatter.ISO_LOCAL_TIME)
} catch (e: DateTimeParseException) {
    null
}
