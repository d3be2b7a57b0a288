/*
 * Turns dates, times, months and ranges into locale-aware display strings, plus a few week,
 * quarter and age calculations. Most formatters convert a java.time or kotlinx.datetime value to
 * epoch milliseconds at UTC and pass it to DateUtils.formatDateRange with the "UTC" zone, so the
 * calendar day shown does not move with the device zone. The formatDateTime overloads and
 * formatMonth do not follow that UTC pattern. Companion functions take a Context on every call,
 * while instance methods use the constructor's Context for formatting and string resources.
 * Partial dates pick flags from which of year, month and day are present, and may fall back to
 * plain year text or an empty string. Top-level extensions build Calendar, YearMonth and
 * epoch-millis values from a LocalDate and parse ISO strings, returning null on failure.
 */
package org.valnoria.ldstools.core.common

import android.content.Context
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import java.text.FieldPosition
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.Month
import java.time.MonthDay
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.Quarter
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.common.date.toLocalDate
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.database.temple.entities.date.TemplePartialDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar

/**
 * The constructor's Context is used for DateUtils formatting and for the R.string lookups behind
 * the leap-year note, the duration text and the age suffix.
 */
class DateUtil(private val context: Context) {

    companion object {
        /**
         * Each flag set is a bitwise or of DateUtils.FORMAT_* bits; callers add or drop bits the
         * same way.
         */
        const val DEFAULT_FULL_DATE_TIME =
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        const val DEFAULT_MONTH_DAY_FLAGS = DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
        /**
         * Month and year with an abbreviated month and no day; used by formatMonthYear.
         */
        const val DEFAULT_MONTH_YEAR_FLAGS = DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_ABBREV_MONTH
        /**
         * Month and year with no day and a full month name, unless a caller ors in
         * FORMAT_ABBREV_MONTH as the companion formatFullMonthYear does.
         */
        const val FULL_MONTH_YEAR_FLAGS = DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
        const val DEFAULT_EVENT_DATE_WITH_DAY_FLAGS = DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        const val DEFAULT_EVENT_TIME_FLAGS = DateUtils.FORMAT_SHOW_TIME
        /**
         * formatYearsMonthsDuration uses this to reduce the total month count to what is left
         * after whole years.
         */
        const val MONTHS_PER_YEAR = 12
        private const val MONTH_FORMAT = "MMMM"
        private const val SHORT_MONTH_FORMAT = "MMM"
        /**
         * formatBirthdayText adds the leap_year string when the target date lands on this month
         * and on LEAP_YEAR_DAY.
         */
        private val LEAP_YEAR_MONTH = Month.FEBRUARY
        private const val LEAP_YEAR_DAY = 29
        /**
         * Used both as the zone for building millis and as the zone argument to formatDateRange;
         * changing one without the other shifts dates by the device offset.
         */
        private const val TIMEZONE_UTC = "UTC"
        val OFFSET_DAWN_OF_TIME = OffsetDateTime.of(LocalDate.of(1970, 1, 1), LocalTime.MIDNIGHT, ZoneOffset.UTC)
        val LOCAL_DATE_DAWN_OF_TIME = kotlinx.datetime.LocalDate(1970, 1, 1)
        private val YEAR_MONTH_DAWN_OF_TIME = YearMonth.of(1970, 1)

        /**
         * Returns today when it is a Sunday, otherwise the next Sunday. The offset is the number
         * of days left until Sunday, so a Wednesday adds 4 and a Monday adds 6.
         */
        fun getCurrentSunday(today: LocalDate): LocalDate =
            today.plusDays(
                when (val dayOfWeek = today.dayOfWeek) {
                    DayOfWeek.SUNDAY -> 0L
                    DayOfWeek.SATURDAY -> 1L
                    DayOfWeek.FRIDAY -> 2L
                    DayOfWeek.THURSDAY -> 3L
                    DayOfWeek.WEDNESDAY -> 4L
                    DayOfWeek.TUESDAY -> 5L
                    DayOfWeek.MONDAY -> 6L
                    else -> error("Invalid Day of Week $dayOfWeek")
                }
            )

        /**
         * Same mapping as getCurrentSunday, but starts from LocalDate.now() in the system default
         * zone. For example, a Friday gives the date two days later.
         */
        fun getSacramentWeekSunday(): LocalDate =
            LocalDate.now().let {
                when (it.dayOfWeek) {
                    DayOfWeek.MONDAY -> it.plusDays(6)
                    DayOfWeek.TUESDAY -> it.plusDays(5)
                    DayOfWeek.WEDNESDAY -> it.plusDays(4)
                    DayOfWeek.THURSDAY -> it.plusDays(3)
                    DayOfWeek.FRIDAY -> it.plusDays(2)
                    DayOfWeek.SATURDAY -> it.plusDays(1)
                    DayOfWeek.SUNDAY -> it
                    else -> error("Invalid DayOfWeek ${it.dayOfWeek}")
                }
            }

        /**
         * Integer division groups months in threes: months 1 to 3 give quarter 1, and August gives
         * (8 - 1) / 3 + 1 = 3.
         */
        fun getQuarter(now: YearMonth = YearMonth.now()): Quarter {
            now.let {
                val quarter = (it.monthValue - 1) / 3 + 1
                return Quarter(it.year, quarter)
            }
        }

        /**
         * A single date is formatted by passing the same UTC midnight millis as both start and
         * end. The year appears only when showYear adds FORMAT_SHOW_YEAR.
         */
        fun formatLocalDate(context: Context, date: LocalDate, showYear: Boolean): String {
            val flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH or (if (showYear) DateUtils.FORMAT_SHOW_YEAR else 0)
            return Formatter(StringBuilder(), Locale.getDefault())
                .let {
                    val instant = date.atStartOfDay(ZoneId.of(TIMEZONE_UTC)).toInstant()
                    DateUtils.formatDateRange(context, it, instant.toEpochMilli(), instant.toEpochMilli(), flags, TIMEZONE_UTC)
                }
                .toString()
        }

        /** Method is null safe */
        fun formatFullMonthYear(context: Context, month: YearMonth?, shortFormat: Boolean): String {
            if (month == null) return ""
            val flags = FULL_MONTH_YEAR_FLAGS or (if (shortFormat) DateUtils.FORMAT_ABBREV_MONTH else 0)
            return Formatter(StringBuilder(), Locale.getDefault())
                .let {
                    val millis = LocalDate.of(month.year, month.month, 1).toEpochMillis()
                    DateUtils.formatDateRange(context, it, millis, millis, flags, TIMEZONE_UTC)
                }
                .toString()
        }

        /** Method is null safe */
        fun formatLocalDateEventDateRange(context: Context, startDate: LocalDate?, endDate: LocalDate?, multiline: Boolean): String {
            if (startDate == null || endDate == null) return ""
            val flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or (if (multiline) DateUtils.FORMAT_SHOW_WEEKDAY else 0)
            return Formatter(StringBuilder(), Locale.getDefault())
                .let {
                    val startTime = startDate.atTime(LocalTime.MIDNIGHT)
                    val endTime = endDate.atTime(LocalTime.MAX)
                    DateUtils.formatDateRange(context, it, startTime.toInstant(ZoneOffset.UTC).toEpochMilli(), endTime.toInstant(ZoneOffset.UTC).toEpochMilli(), flags,
                        TIMEZONE_UTC)
                }
                .toString()
        }

        /** Method is null safe */
        fun formatDayEventDate(context: Context, date: kotlinx.datetime.LocalDate?): String {
            val partialDate = date?.toPartialDate()
            return formatDayEventDateRange(context, partialDate, partialDate, false, true)
        }

        /** Method is null safe */
        fun formatDayEventDate(context: Context, date: PartialDate?, multiline: Boolean = false, includeDayOfWeek: Boolean = true): String =
            formatDayEventDateRange(context, date, date, multiline, includeDayOfWeek)

        /** Method is null safe */
        fun formatDayEventDate(context: Context, date: LocalDate?, multiline: Boolean = false, includeDayOfWeek: Boolean = true): String {
            val partialDate = date?.toPartialDate()
            return formatDayEventDateRange(context, partialDate, partialDate, multiline, includeDayOfWeek)
        }

        /** Method is null safe */
        fun formatDateAndAge(context: Context, date: PartialDate?, includeDayOfWeek: Boolean): String {
            if (date == null) return ""
            return buildString {
                append(formatDayEventDate(context, date, includeDayOfWeek = includeDayOfWeek))
                date.calculateAge()?.let { age -> append(" - $age") }
            }
        }

        /** Method is null safe */
        fun formatDayEventDateRange(context: Context, startDate: PartialDate?, endDate: PartialDate?, multiline: Boolean, includeDayOfWeek: Boolean): String {
            if (startDate == null || endDate == null) return ""
            val flags =
                (if (startDate.month != null && endDate.month != null) DateUtils.FORMAT_SHOW_DATE else 0) or
                        (if (startDate.day == null || endDate.day == null) DateUtils.FORMAT_NO_MONTH_DAY else 0) or
                        (if (multiline && startDate.day != null && endDate.day != null && startDate.year != null && endDate.year != null) DateUtils.FORMAT_SHOW_WEEKDAY else 0) or
                        (if (includeDayOfWeek && startDate.year != null && endDate.year != null) DateUtils.FORMAT_SHOW_YEAR else DateUtils.FORMAT_NO_YEAR)

            return when {
                // With both dates null-free but no month and no year shown, neither SHOW_DATE nor
                // SHOW_YEAR is set, so there is nothing to print and the result is
                // an empty string rather than a formatter call.
                (flags and (DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)) == 0 -> ""

                // No month known: show only the year (or a year range)
                (flags and DateUtils.FORMAT_SHOW_DATE) == 0 && (flags and DateUtils.FORMAT_SHOW_YEAR) == DateUtils.FORMAT_SHOW_YEAR -> {
                    // This branch needs SHOW_YEAR, which in turn needs both years, so output is
                    // like "2019" or "2019 - 2021".
                    if (startDate.year == endDate.year) startDate.year?.toString() ?: ""
                    else "${startDate.year ?: ""} - ${endDate.year ?: ""}"
                }

                else -> {
                    // Month-bearing dates reach DateUtils as whole-day UTC spans, midnight to
                    // LocalTime.MAX, as in formatLocalDateEventDateRange.
                    val startTime = startDate.toLocalDate().atTime(LocalTime.MIDNIGHT)
                    val endTime = endDate.toLocalDate().atTime(LocalTime.MAX)

                    Formatter(StringBuilder(), Locale.getDefault())
                        .let {
                            DateUtils.formatDateRange(
                                context, it,
                                startTime.toInstant(ZoneOffset.UTC).toEpochMilli(),
                                endTime.toInstant(ZoneOffset.UTC).toEpochMilli(),
                                flags, TIMEZONE_UTC
                            )
                        }
                        .toString()
                }
            }
        }

        /**
         * Attaches the time to today's date at UTC and formats it back in UTC with time-only
         * flags. The clock reading therefore comes out unchanged, for example 14:30 as 2:30 PM
         * under a 12-hour setting.
         */
        fun formatLocalTime(context: Context, time: LocalTime): String {
            val millis = LocalDate.now().atTime(time).toInstant(ZoneOffset.UTC).toEpochMilli()
            return Formatter(StringBuilder(), Locale.getDefault())
                .let {
                    DateUtils.formatDateRange(context, it, millis, millis, DEFAULT_EVENT_TIME_FLAGS, TIMEZONE_UTC)
                }
                .toString()
        }
    }

    /**
     * Returns null rather than an empty string for a null month. The month name comes from the
     * first day of the month via toCalendar and a MMMM or MMM pattern. API 29 and later use the
     * android.icu SimpleDateFormat, and older releases use java.text.
     */
    fun formatMonth(month: YearMonth?, shorty: Boolean = false): String? {
        if (month == null) {
            return null
        }
        val format = if (shorty) SHORT_MONTH_FORMAT else MONTH_FORMAT
        val stringBuffer = StringBuffer(8192)
        val date = month.atDay(1).toCalendar().time
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SimpleDateFormat(format, Locale.getDefault()).format(date, stringBuffer, FieldPosition(0)).toString()
        } else {
            java.text.SimpleDateFormat(format, Locale.getDefault()).format(date, stringBuffer, FieldPosition(0)).toString()
        }
    }

    /**
     * Counts whole years elapsed up to today, for example 23 for a date in mid-June 2000 checked
     * the day before mid-June 2024. It is null when toNullableLocalDate gives no date.
     */
    fun getAge(date: PartialDate?): Int? =
        date?.toNullableLocalDate()?.let { ChronoUnit.YEARS.between(it, LocalDate.now()).toInt() }

    /**
     * Places the birthday in the current year, or the next year when its month is already past. A
     * birthday earlier in the current month stays in this year. MonthDay.atYear turns Feb 29 into
     * Feb 28 in a non-leap year, so the leap-year note appears only when the target year is a leap
     * year. showDayOfWeek feeds formatDayEventDate's parameter, which controls the year.
     */
    fun formatBirthdayText(monthDay: MonthDay?, showDayOfWeek: Boolean, multiline: Boolean): String =
        monthDay?.let {
            val now = LocalDate.now()
            var date = it.atYear(now.year)
            if (it.monthValue < now.monthValue) {
                date = date.plusYears(1)
            }
            val birthdayDateText = formatDayEventDate(date, multiline, showDayOfWeek, false)
            if (date.month == LEAP_YEAR_MONTH && date.dayOfMonth == LEAP_YEAR_DAY) "$birthdayDateText ${context.getString(R.string.leap_year)}"
            else birthdayDateText
        } ?: ""

    /**
     * Despite its name, showDayOfWeek chooses SHOW_YEAR or NO_YEAR; the weekday comes only from
     * multiline. abbreviateMonth adds FORMAT_ABBREV_MONTH, and a null date gives an empty string.
     */
    fun formatDayEventDate(date: LocalDate?, multiline: Boolean = false, showDayOfWeek: Boolean = true, abbreviateMonth: Boolean = false): String =
        date?.let {
            val flags =
                (if (abbreviateMonth) DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH else DateUtils.FORMAT_SHOW_DATE) or
                        (if (multiline) DateUtils.FORMAT_SHOW_WEEKDAY else 0) or
                        (if (showDayOfWeek) DateUtils.FORMAT_SHOW_YEAR else DateUtils.FORMAT_NO_YEAR)

            Formatter(StringBuilder(), Locale.getDefault())
                .let {
                    val startTime = date.atTime(LocalTime.MIDNIGHT)
                    val endTime = date.atTime(LocalTime.MAX)
                    DateUtils.formatDateRange(context, it, startTime.toInstant(ZoneOffset.UTC).toEpochMilli(), endTime.toInstant(ZoneOffset.UTC).toEpochMilli(), flags,
                        TIMEZONE_UTC)
                }
                .toString()
        } ?: ""

    /**
     * Uses the same PartialDate as both ends of the private range formatter, so one date is
     * printed with the field-dependent flags.
     */
    fun formatDayEventDate(date: PartialDate?, multiline: Boolean = false, includeDayOfWeek: Boolean = true): String =
        formatDayEventDateRange(date, date, multiline, includeDayOfWeek)

    /**
     * The date is non-null here, and the age suffix is appended in gray. SPAN_EXCLUSIVE_INCLUSIVE
     * lets text typed at the end of the suffix take the gray color as well.
     */
    fun formatDateAndAge(date: PartialDate): SpannableStringBuilder =
        SpannableStringBuilder.valueOf(formatDayEventDate(date, multiline = false, includeDayOfWeek = true))
            .apply {
                date.calculateAge()?.let { age ->
                    val ageString = SpannableString(" - $age").apply {
                        setSpan(ForegroundColorSpan(Color.GRAY), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                    append(ageString)
                }
            }

    /**
     * Same flag selection and branches as the companion formatDayEventDateRange, but it uses the
     * instance Context.
     */
    private fun formatDayEventDateRange(startDate: PartialDate?, endDate: PartialDate?, multiline: Boolean, includeDayOfWeek: Boolean): String {
        if (startDate == null || endDate == null) return ""
        val flags =
            (if (startDate.month != null && endDate.month != null) DateUtils.FORMAT_SHOW_DATE else 0) or
                    (if (startDate.day == null || endDate.day == null) DateUtils.FORMAT_NO_MONTH_DAY else 0) or
                    (if (multiline && startDate.day != null && endDate.day != null && startDate.year != null && endDate.year != null) DateUtils.FORMAT_SHOW_WEEKDAY else 0) or
                    (if (includeDayOfWeek && startDate.year != null && endDate.year != null) DateUtils.FORMAT_SHOW_YEAR else DateUtils.FORMAT_NO_YEAR)

        return when {
            // Same empty-result rule as the companion version: no month and no year leaves neither
            // SHOW_DATE nor SHOW_YEAR set, so nothing is formatted.
            (flags and (DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)) == 0 -> ""

            // No month known: show only the year (or a year range)
            (flags and DateUtils.FORMAT_SHOW_DATE) == 0 && (flags and DateUtils.FORMAT_SHOW_YEAR) == DateUtils.FORMAT_SHOW_YEAR -> {
                if (startDate.year == endDate.year) startDate.year?.toString() ?: ""
                else "${startDate.year ?: ""} - ${endDate.year ?: ""}"
            }

            else -> {
                val startTime = startDate.toLocalDate().atTime(LocalTime.MIDNIGHT)
                val endTime = endDate.toLocalDate().atTime(LocalTime.MAX)

                Formatter(StringBuilder(), Locale.getDefault())
                    .let {
                        DateUtils.formatDateRange(
                            context, it,
                            startTime.toInstant(ZoneOffset.UTC).toEpochMilli(),
                            endTime.toInstant(ZoneOffset.UTC).toEpochMilli(),
                            flags, TIMEZONE_UTC
                        )
                    }
                    .toString()
            }
        }
    }

    /**
     * DateUtils.formatDateTime is called without a zone, so the instant shows in the device's
     * local time, unlike the UTC-pinned date formatters.
     */
    fun formatDateTime(time: OffsetDateTime): String =
        DateUtils.formatDateTime(context, time.toInstant().toEpochMilli(), DEFAULT_FULL_DATE_TIME).toString()

    fun formatDateTime(instant: kotlinx.datetime.Instant): String =
        DateUtils.formatDateTime(context, instant.toEpochMilliseconds(), DEFAULT_FULL_DATE_TIME).toString()

    /**
     * Always prints the full month name with the year, because only FULL_MONTH_YEAR_FLAGS is used
     * and no abbreviation bit is ever added.
     */
    fun formatFullMonthYear(month: YearMonth?): String {
        if (month == null) return ""
        val flags = FULL_MONTH_YEAR_FLAGS
        return Formatter(StringBuilder(), Locale.getDefault())
            .let {
                val millis = LocalDate.of(month.year, month.month, 1).toEpochMillis()
                DateUtils.formatDateRange(context, it, millis, millis, flags, TIMEZONE_UTC)
            }
            .toString()
    }

    /**
     * The abbreviated form has an abbreviated month and does not force the year. The default form
     * has a full month with FORMAT_SHOW_YEAR.
     */
    fun formatLocalDate(date: LocalDate, abbreviated: Boolean = false): String {
        val flags =
            if (abbreviated) DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
            else DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR

        return Formatter(StringBuilder(), Locale.getDefault())
            .let {
                val instant = date.atStartOfDay(ZoneId.of(TIMEZONE_UTC)).toInstant()
                DateUtils.formatDateRange(context, it, instant.toEpochMilli(), instant.toEpochMilli(), flags, TIMEZONE_UTC)
            }
            .toString()
    }

    /**
     * atStartOfDayIn(TimeZone.UTC) yields the UTC midnight instant, and the result always has an
     * abbreviated month and the year.
     */
    fun formatLocalDate(date: kotlinx.datetime.LocalDate): String {
        val flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR

        return Formatter(StringBuilder(), Locale.getDefault())
            .let {
                val instant = date.atStartOfDayIn(TimeZone.UTC)
                DateUtils.formatDateRange(context, it, instant.toEpochMilliseconds(), instant.toEpochMilliseconds(), flags, TIMEZONE_UTC)
            }
            .toString()
    }

    /**
     * Returns null for a null time. Otherwise it uses the same today-at-UTC round trip as the
     * companion formatLocalTime.
     */
    fun formatLocalTime(time: LocalTime?): String? =
        time?.let {
            val millis = time.atDate(LocalDate.now()).toInstant(ZoneOffset.UTC).toEpochMilli()
            Formatter(StringBuilder(), Locale.getDefault())
                .let {
                    DateUtils.formatDateRange(context, it, millis, millis, DEFAULT_EVENT_TIME_FLAGS, TIMEZONE_UTC)
                }
                .toString()
        }

    /**
     * Gives only the day-of-month number as text, for example "7" for the seventh; there is no
     * month name.
     */
    fun formatMonthDay(date: LocalDate?) = date?.dayOfMonth?.toString()

    /**
     * Formats the first of the month at UTC with DEFAULT_MONTH_YEAR_FLAGS, giving an abbreviated
     * month and the year. A null month gives an empty string.
     */
    fun formatMonthYear(month: YearMonth?): String {
        if (month == null) return ""
        val flags = DEFAULT_MONTH_YEAR_FLAGS
        return Formatter(StringBuilder(), Locale.getDefault())
            .let { formatter ->
                val millis = LocalDate.of(month.year, month.month, 1).toEpochMillis()
                DateUtils.formatDateRange(context, formatter, millis, millis, flags, TIMEZONE_UTC)
            }
            .toString()
    }

    /**
     * The year count and month remainder both run from the date to today. Example: from January 15
     * to April 20 three years later gives 3 years and 39 % 12 = 3 months, built as the years
     * string, ", " and then the months string.
     */
    fun formatYearsMonthsDuration(date: PartialDate?): String {
        if (date == null) return ""
        val startDate = date.toLocalDate()
        val endDate = LocalDate.now()
        val years = ChronoUnit.YEARS.between(startDate, endDate)
        val months = ChronoUnit.MONTHS.between(startDate, endDate) % MONTHS_PER_YEAR

        return StringBuilder()
            .apply {
                if (years == 1L) {
                    append(context.getString(R.string.year, years))
                } else if (years > 1L) {
                    append(context.getString(R.string.years, years))
                }

                // The separator appears only when both parts will be printed.
                if (years > 0 && months > 0) {
                    append(", ")
                }

                // When both counts are zero or negative, for example for a date in the future, the
                // less_than_one_month text is used instead.
                if (years <= 0 && months <= 0) {
                    append(context.getString(R.string.less_than_one_month))
                } else if (months == 1L) {
                    append(context.getString(R.string.month, months))
                } else if (months > 1L) {
                    append(context.getString(R.string.months, months))
                }
            }
            .toString()
    }

    /**
     * Same month-to-quarter arithmetic as the companion getQuarter.
     */
    fun getQuarter(now: YearMonth = YearMonth.now()): Quarter {
        val quarter = (now.monthValue - 1) / 3 + 1
        return Quarter(now.year, quarter)
    }

    /**
     * With MINUTE_IN_MILLIS as the minimum resolution, recent instants read like "5 minutes ago".
     * Past DAY_IN_MILLIS, DateUtils switches to an absolute date with the time.
     */
    fun getRelativeDateTimeString(dateTime: kotlinx.datetime.Instant): String =
        DateUtils.getRelativeDateTimeString(
            context,
            dateTime.toEpochMilliseconds(),
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.DAY_IN_MILLIS,
            0
        ).toString()

    /**
     * Returns "" unless year, month and day are all present. Minutes past midnight become seconds
     * of the day, so 570 gives 34200 s, which is 09:30. Values outside 0 to 1439 make
     * LocalTime.ofSecondOfDay throw. A null endMinutes passes the start as the end, which prints a
     * single time.
     */
    fun getTempleTime(date: TemplePartialDate, startMinutes: Int, endMinutes: Int?): String {
        val year = date.year
        val month = date.month
        val day = date.day
        if (year == null || month == null || day == null) return ""

        val localDate = LocalDate.of(year, month, day)
        val startTime = localDate.atTime(LocalTime.ofSecondOfDay(TimeUnit.MINUTES.toSeconds(startMinutes.toLong())))
            .toInstant(ZoneOffset.UTC).toEpochMilli()
        val endTime = if (endMinutes == null) {
            startTime
        } else {
            localDate.atTime(LocalTime.ofSecondOfDay(TimeUnit.MINUTES.toSeconds(endMinutes.toLong())))
                .toInstant(ZoneOffset.UTC).toEpochMilli()
        }

        return Formatter(StringBuilder(), Locale.getDefault())
            .let {
                DateUtils.formatDateRange(
                    context, it, startTime,
                    endTime,
                    DEFAULT_EVENT_TIME_FLAGS, TIMEZONE_UTC
                )
            }
            .toString()
    }
}

/**
 * clear() resets every field, including the time, before the date is set, so the Calendar sits at
 * midnight in the default zone. Calendar months start at 0, hence monthValue - 1.
 */
fun LocalDate.toCalendar() = Calendar.getInstance().apply {
    clear()
    set(year, monthValue - 1, dayOfMonth)
}

fun LocalDate.toYearMonth() = YearMonth.of(year, month)

/**
 * Days since the epoch times 86,400,000 gives UTC midnight, for example 86400000 for the second
 * day of 1970. This matches the TIMEZONE_UTC used by the formatters.
 */
fun LocalDate.toEpochMillis() = TimeUnit.DAYS.toMillis(toEpochDay())

/**
 * Expects yyyy-MM-dd. ISO_LOCAL_DATE resolves strictly, so an impossible date such as February 30
 * fails too, and any parse failure gives null.
 */
fun String.toLocalDateOrNull() = try {
    LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE)
} catch (ignored: DateTimeParseException) {
    null
}

/**
 * Accepts HH:mm with optional seconds and fraction, and returns null when the text does not parse.
 */
fun String.toLocalTimeOrNull() = try {
    LocalTime.parse(this, DateTimeFormatter.ISO_LOCAL_TIME)
} catch (ignored: DateTimeParseException) {
    null
}

/**
 * The offset is required, so a timestamp ending in Z or +02:00 parses and one with no offset
 * yields null.
 */
fun String.toOffsetDateTimeOrNull() = try {
    OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
} catch (ignored: DateTimeParseException) {
    null
}
