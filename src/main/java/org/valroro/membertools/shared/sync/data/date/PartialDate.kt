package org.valroro.membertools.shared.sync.data.date

import co.touchlab.kermit.Logger
import kotlinx.datetime.Clock
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.internal.data.date.PartialDateImpl
import kotlin.math.absoluteValue

/**
 * A Date class that allows partial representations of the date.
 *
 * This format loosely supports `[-]YYYY-MM-dd` and `--MM-dd`
 *
 * - The only valid separator is -
 * - `/` is not supported as a range indicator.  Use of 2 different [PartialDate]s to indicate a range
 *
 * @property year the year or null if unknown
 * @property month the month (1..12) or null if unknown
 * @property day The day [1..31] or null if unknown.  If `day` is not null, then `month` is also provided
 */
@Serializable(with = PartialDateSerializer::class)
interface PartialDate {

    val year: Int?
    val month: Int?
    val day: Int?

    fun copy(
        year: Int? = this.year,
        month: Int? = this.month,
        day: Int? = this.day,
        factory: PartialDateFactory = PartialDateImpl.Factory,
    ): PartialDate = factory.create(year, month, day)

    /**
     * Formats the fields into an ISO-8601 String
     *
     * @return the formatted date
     */
    @Suppress("NestedBlockDepth")
    fun format(): String {
        val dateStr = StringBuilder()
        val y = year
        if (y != null) {
            // Sign is written separately so padding applies to the magnitude: year -5 formats as
            // "-0005".
            if (y < 0) dateStr.append("-")
            dateStr.append(y.absoluteValue.toString().padStart(4, '0'))
        } else {
            // A missing year becomes a single dash; with month 3 and day 7 the month step adds
            // another, giving "--03-07".
            dateStr.append("-")
        }
        val m = month
        if (m != null) {
            dateStr.append("-")
            dateStr.append(m.toString().padStart(2, '0'))
        }
        val d = day
        if (d != null) {
            dateStr.append("-")
            dateStr.append(d.toString().padStart(2, '0'))
        }
        return dateStr.toString()
    }

    @Suppress("ThrowsCount")
    fun validate() {
        val year = year
        val month = month
        val dayOfMonth = day

        if (year != null && year !in YEAR_MIN..YEAR_MAX) {
            throw PartialDateException("Invalid Year $year Must be [$YEAR_MIN, $YEAR_MAX]")
        }

        if (month != null && month !in MONTH_MIN..MONTH_MAX) {
            throw PartialDateException("Invalid Month $month Must be [$MONTH_MIN, $MONTH_MAX]")
        }

        if (dayOfMonth != null && dayOfMonth !in DAY_MIN..DAY_MAX) {
            throw PartialDateException("Invalid Day $dayOfMonth Must be [$DAY_MIN, $DAY_MAX]")
        }

        // Bounds are checked before these shape rules, so an out-of-range field throws
        // PartialDateException, while a bad combination throws IllegalArgumentException.
        require(!(year == null && month == null && dayOfMonth == null)) {
            "year, month, and day cannot all be null"
        }
        require(!(year != null && month == null && dayOfMonth != null)) {
            "year-day is not supported"
        }
        require(!(year == null && month == null && dayOfMonth != null)) {
            "day is not supported on its own"
        }

        if (month != null && dayOfMonth != null) {
            // With no year, February 29 is accepted, since some year makes it valid.
            val isLeapYear = if (year != null) year.isLeapYear() else true
            val monthName = Month(month)

            // Days up to 28 fit every month, so only larger days need the month length check.
            if (dayOfMonth > 28 && dayOfMonth > month.monthLength(isLeapYear)) {
                if (dayOfMonth == 29) {
                    require(isLeapYear) {
                        "Invalid date 'February 29' as '$year' is not a leap year"
                    }
                } else {
                    require(dayOfMonth <= month.monthLength(isLeapYear)) {
                        "Invalid date '${monthName.name} $dayOfMonth'"
                    }
                }
            }
        }
    }

    companion object {
        private const val YEAR_MIN = -999999999
        private const val YEAR_MAX = 999999999
        private const val MONTH_MIN = 1
        private const val MONTH_MAX = 12
        private const val DAY_MIN = 1
        private const val DAY_MAX = 31

        /**
         * Create an instance of the partial date that represents the current date
         *
         * @return [PartialDate] representing the current date
         */
        fun now(factory: PartialDateFactory = PartialDateImpl.Factory): PartialDate =
            Clock.System
                .now()
                .toLocalDateTime(TimeZone.currentSystemDefault())
                .let { factory.create(it.year, it.monthNumber, it.dayOfMonth) }

        fun newInstance(
            year: Int? = null,
            month: Int? = null,
            day: Int? = null,
            factory: PartialDateFactory = PartialDateImpl.Factory,
        ): PartialDate = factory.create(year, month, day)

        /**
         * Strictly parses the string according to ISO-8601.
         *
         * @return the parsed result of the date.  All leading `0` are discarded.
         * @throws IllegalArgumentException if format is invalid
         */
        @Throws(IllegalArgumentException::class)
        @Suppress("ThrowsCount")
        fun parse(value: String, factory: PartialDateFactory = PartialDateImpl.Factory): PartialDate {
            // Four characters is the shortest accepted form, either "YYYY" or "--MM".
            val length = value.length
            if (length < 4) illegalFormat(value)

            // We keep the year sign separate so we don't have to backtrack
            val sign: Int
            val pos: Int

            if (value[0] == '-') {
                pos = 1
                sign = -1
            } else {
                pos = 0
                sign = 1
            }

            // Year digits run until the first dash; for "--03-07" the loop stops at once and year
            // stays null.
            var i = pos
            var year: Int? = null
            var yearLength = 0
            while (i < length && value[i] != '-') {
                year = (year ?: 0) * 10 + getDigit(value, i++)
                ++yearLength
            }
            if (sign < 0 && year != null) {
                year *= -1
            }

            // Years need at least four digits, so "999" is rejected but "12345" is accepted.
            if (year != null && yearLength < 4) illegalFormat("Invalid Year - $value")

            if (i == length) {
                return factory.create(year, null, null)
            }

            val month: Int?
            val dayOfMonth: Int?
            // Try month
            if (value[i++] != '-') illegalFormat("Invalid Month $value")

            // Month and day always take exactly two digits; a short string throws
            // IllegalArgumentException from getDigit.
            month = getDigit(value, i++) * 10 + getDigit(value, i++)

            if (i == length) {
                return factory.create(year, month, null)
            }

            // Try day
            if (value[i++] != '-') illegalFormat("Invalid dayOfMonth $value")

            dayOfMonth = getDigit(value, i++) * 10 + getDigit(value, i++)

            // Anything after the two day digits, such as a time part, is rejected.
            if (i != length) illegalFormat("Invalid Date - $value")

            // Parsing checks format only; ranges and day-of-month validity are left to validate,
            // and multi-digit years can overflow Int silently.
            return factory.create(year, month, dayOfMonth)
        }

        /**
         * Same as [parse] but returns a `null` result on failure
         */
        fun parseOrNull(value: String?, factory: PartialDateFactory = PartialDateImpl.Factory): PartialDate? =
            try {
                // Only IllegalArgumentException is caught; a truncated month or day also raises
                // it.
                if (value == null) null else parse(value, factory)
            } catch (e: IllegalArgumentException) {
                Logger.i(e) { "Illegal PartialDate value [$value]" }
                null
            }

        private fun getDigit(value: String, idx: Int): Int {
            if (idx >= value.length) illegalFormat("Invalid Digit - $value")
            // Subtracting '0' gives the digit value; any other character falls outside 0..9 and is
            // rejected.
            val c = value[idx] - '0'
            if (c < 0 || c >= 10) illegalFormat("Invalid Digit - $value")
            return c
        }

        private fun illegalFormat(value: String): Nothing {
            throw IllegalArgumentException("Invalid format - $value")
        }
    }
}
