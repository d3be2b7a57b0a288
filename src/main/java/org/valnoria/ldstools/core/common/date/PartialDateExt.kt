/*
 * Converts partial dates to and from java.time and kotlinx.datetime types, and computes ages from
 * them. The strict converters return null whenever a part they need is missing. toLocalDate and
 * toLocalDateKt instead fill gaps with the current year, January and day 1. A February 29 goes
 * through the leap-year helpers, so a missing year cannot fall on a non-leap year.
 */
package org.valnoria.ldstools.core.common.date

import java.time.LocalDate
import java.time.Month
import java.time.MonthDay
import java.time.Period
import java.time.Year
import java.time.YearMonth

import org.valroro.membertools.shared.sync.data.date.PartialDate

fun LocalDate.toPartialDate(): PartialDate =
    PartialDate.newInstance(
        year = year,
        month = monthValue,
        day = dayOfMonth
    )

fun kotlinx.datetime.LocalDate.toPartialDate(): PartialDate =
    PartialDate.newInstance(
        year = year,
        month = monthNumber,
        day = dayOfMonth
    )

fun PartialDate.toNullableLocalDate(): LocalDate? {
    // The properties are copied to locals so the null checks below can smart-cast them to Int.
    val year = year
    val month = month
    val day = day
    return if (year != null && month != null && day != null) {
        LocalDate.of(year, month, day)
    } else {
        null
    }
}

fun PartialDate.toYearMonth(): YearMonth? {
    val year = year
    val month = month
    return if (year != null && month != null) {
        YearMonth.of(year, month)
    } else {
        null
    }
}

fun PartialDate.toMonthDay(): MonthDay? {
    val month = month
    val day = day
    return if (month != null && day != null) {
        MonthDay.of(month, day)
    } else {
        null
    }
}

/**
 * Only month 2 with day 29 takes the leap-year path; every other date uses the plain defaults, so
 * month 5 alone becomes the first of May in the current year.
 */
fun PartialDate.toLocalDate(): LocalDate =
    if (month == Month.FEBRUARY.value && day == 29) {
        getLeapYearLocalDate()
    } else {
        LocalDate.of(
            year ?: Year.now().value,
            month ?: Month.JANUARY.value,
            day ?: 1
        )
    }

fun PartialDate.toLocalDateKt(): kotlinx.datetime.LocalDate =
    if (month == Month.FEBRUARY.value && day == 29) {
        getLeapYearLocalDateKt()
    } else {
        kotlinx.datetime.LocalDate(
            year ?: Year.now().value,
            month ?: Month.JANUARY.value,
            day ?: 1
        )
    }

fun PartialDate.getLeapYearLocalDate(): LocalDate {
    val year = year
    val month = month
    val day = day
    return if (year == null) {
        // no year, so use the most recent leap year
        var leapYear = Year.now()
        // Steps back one year at a time from the current year until it reaches a leap year, which
        // may be the current year itself.
        while (!leapYear.isLeap) {
            leapYear = leapYear.minusYears(1)
        }
        leapYear.atMonthDay(MonthDay.of(month ?: Month.JANUARY.value, day ?: 1))
    } else {
        LocalDate.of(year, month ?: Month.JANUARY.value, day ?: 1)
    }
}

fun PartialDate.getLeapYearLocalDateKt(): kotlinx.datetime.LocalDate {
    val year = year
    val month = month
    val day = day
    return if (year == null) {
        // no year, so use the most recent leap year
        var leapYear = Year.now()
        while (!leapYear.isLeap) {
            leapYear = leapYear.minusYears(1)
        }
        kotlinx.datetime.LocalDate(leapYear.value, month ?: Month.JANUARY.value, day ?: 1)
    } else {
        kotlinx.datetime.LocalDate(year, month ?: Month.JANUARY.value, day ?: 1)
    }
}

/**
 * The method uses as much precision as the parts allow. No year gives null, and no month gives a
 * plain difference of years. No day treats the birth as the 1st of the month, and a full date
 * counts completed years. Someone born on day 15 of month 6 is 19, not 20, on day 14 of month 6
 * twenty years later.
 */
fun PartialDate.calculateAge(targetDate: LocalDate = LocalDate.now()): Int? {
    val year = year
    val month = month
    val day = day
    return when {
        year == null -> null
        month == null -> targetDate.year - year
        day == null -> Period.between(
            YearMonth.of(year, month).atDay(1),
            targetDate
        ).years

        else -> Period.between(
            LocalDate.of(year, month, day),
            targetDate
        ).years
    }
}

/**
 * Ignores month and day; a target year before the birth year gives a negative result.
 */
fun PartialDate.calculateYearAge(targetYear: Year = Year.now()): Int? {
    return when (val year = year) {
        null -> null
        else -> targetYear.value - year
    }
}
