/*
 * Holds a date whose year, month and day may each be absent, validated once at construction so the
 * other methods can assume a legal shape. format writes a text form with a dash in place of a
 * missing year, and parse reads that same form back. Conversions to java.time types either fill
 * missing parts with defaults or return null.
 */
package org.valnoria.ldstools.model.data.date

import android.os.Parcel
import android.os.Parcelable
import java.time.DateTimeException
import java.time.LocalDate
import java.time.Month
import java.time.MonthDay
import java.time.Period
import java.time.Year
import java.time.YearMonth
import java.time.chrono.IsoChronology
import java.time.temporal.ChronoField
import kotlinx.parcelize.Parcelize
import org.valnoria.ldstools.util.toEpochMillis
import kotlin.math.abs

/**
 * Represents a date that may be partial with year, month, date as optional values.
 *
 * In particular, PartialDate is required to store a date that's in the form "Jan, 1950", or even, "1900".
 */
@Parcelize
data class PartialDate(
    val year: Int? = null,
    val month: Int? = null,
    val day: Int? = null,
) : Parcelable {

    /**
     * The accepted shapes are year, year-month, year-month-day, month-day and month alone. Each
     * field is range-checked first, so a bad month fails before the day check below uses it.
     */
    init {
        year?.let { ChronoField.YEAR.checkValidValue(it.toLong()) }
        month?.let { ChronoField.MONTH_OF_YEAR.checkValidValue(it.toLong()) }
        day?.let { ChronoField.DAY_OF_MONTH.checkValidValue(it.toLong()) }
        if (year == null && month == null && day == null) throw IllegalArgumentException("year, month, and day cannot all be null")

        if (year != null && month == null && day != null) throw IllegalArgumentException("year-day is not supported")
        if (year == null && month == null && day != null) throw IllegalArgumentException("day is not supported on its own")

        if (month != null && day != null) {
            // example: day=31 and month=SEPTEMBER; a missing year counts as a leap year
            val leapYear = if (year != null) IsoChronology.INSTANCE.isLeapYear(year.toLong()) else true
            val monthObj = Month.of(month)

            // Days up to 28 fit every month, so only larger days need checking. With no year,
            // February 29 passes because of the leap-year default above.
            if (day > 28 && day > monthObj.length(leapYear)) {
                if (day == 29) {
                    throw DateTimeException("Invalid date 'February 29' as '$year' is not a leap year")
                } else {
                    throw DateTimeException("Invalid date '${monthObj.name} $day'")
                }
            }
        }
    }

    /**
     * A missing year is written as a single dash, so month 5 and day 12 give --05-12. A negative
     * year keeps its sign outside the padding, so -44 becomes -0044.
     */
    fun format(): String {
        val sb = StringBuilder()
        year?.let {
            if (it < 0) sb.append("-")
            sb.append(abs(it).toString().padStart(4, '0'))
        } ?: sb.append("-")

        month?.let { sb.append("-").append(it.toString().padStart(2, '0')) }
        day?.let { sb.append("-").append(it.toString().padStart(2, '0')) }

        return sb.toString()
    }

    /**
     * Counts whole years up to targetDate. A missing day counts from the first of the month. A
     * missing month gives a plain year difference, so 2000 against any date in 2024 gives 24.
     */
    fun calculateAge(targetDate: LocalDate = LocalDate.now()): Int? =
        when {
            year == null -> null
            month == null -> targetDate.year - year
            day == null -> Period.between(
                YearMonth.of(year, month).atDay(1),
                targetDate
            ).years

            else -> Period.between(LocalDate.of(year, month, day), targetDate)
                .years
        }

    fun toEpochMillis(): Long = toLocalDate().toEpochMillis()

    /**
     * Missing parts default to the current year, January and day 1. A February 29 with no year
     * only converts when the current year is a leap year; otherwise LocalDate.of throws.
     */
    fun toLocalDate(): LocalDate = LocalDate.of(
        year ?: Year.now().value,
        month ?: Month.JANUARY.value,
        day ?: 1,
    )

    /**
     * Returns a LocalDate if [year], [month] and [day] are all specified, else null
     */
    fun toNullableLocalDate(): LocalDate? =
        if (year == null || month == null || day == null) null else LocalDate.of(year, month, day)

    /**
     * Returns a YearMonth if [year], and [month] are all specified, else null
     */
    fun toYearMonth(): YearMonth? =
        if (year == null || month == null) null else YearMonth.of(year, month)

    /**
     * Returns a MonthDay if [month], and [day] are all specified, else null
     */
    fun toMonthDay(): MonthDay? =
        if (month == null || day == null) null else MonthDay.of(month, day)


    companion object {
        fun parse(value: String): PartialDate {
            val len = value.length
            if (len < 4) illegalFormat(value)
            // A leading dash is either a minus sign or the marker for a missing year. The loop
            // below tells them apart by whether any digits follow it: -0044 yields -44, while --05
            // leaves year null.
            val negative = if (value[0] == '-') 1 else 0
            var year: Int? = null
            var i = negative
            var numDigits = 0

            while (i < len && value[i] != '-') {
                year = (year ?: 0) * 10 + getDigit(value, i++)
                numDigits++
            }

            if (negative == 1) year?.let { year = it * -1 }
            if (year != null && numDigits < 4) illegalFormat("Invalid Year - $value")
            // The comparison uses i before it is incremented, so i ends one past the separator and
            // value[i - 1] below is that separator.
            if (i++ == len) return PartialDate(year, null, null)

            if (value[i - 1] != '-') illegalFormat("Invalid Month $value")
            val month = getDigit(value, i++) * 10 + getDigit(value, i++)
            if (i++ == len) return PartialDate(year, month, null)

            if (value[i - 1] != '-') illegalFormat("Invalid dayOfMonth $value")
            val day = getDigit(value, i++) * 10 + getDigit(value, i++)
            // Characters after the day are rejected, so 1950-01-015 fails.
            if (i != len) illegalFormat("Invalid Date - $value")

            return PartialDate(year, month, day)
        }

        private fun getDigit(str: String, idx: Int): Int {
            // Subtracting chars gives the code difference, so any non-digit falls outside 0..9.
            val c = str[idx] - '0'
            if (c < 0 || 9 < c) illegalFormat("Invalid Digit - $str")
            return c
        }

        private fun illegalFormat(toFormat: String): Nothing =
            throw IllegalArgumentException("Invalid format - $toFormat")

        fun now(): PartialDate {
            return LocalDate.now().toPartialDate()
        }
    }
}
