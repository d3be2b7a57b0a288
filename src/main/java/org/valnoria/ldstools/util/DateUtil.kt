/*
 * Formats dates, times and months for display and does small calendar arithmetic. Most formatters
 * turn the value into epoch milliseconds at UTC and pass them to DateUtils.formatDateRange with
 * the zone also set to "UTC", so the day shown does not move with the device's time zone; the
 * flags decide which parts appear. The PartialDate paths first build flags from which of year,
 * month and day are present. They write the year as plain text when only a year can be shown, and
 * return "" when neither a month nor a year can be shown. Instance methods use the injected
 * application context. The companion repeats much of the same logic with a Context parameter, so
 * it can be called without injection. The top-level extensions convert LocalDate and parse ISO
 * strings, giving null when parsing fails.
 */
package org.valnoria.ldstools.util

import android.content.Context
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import dagger.hilt.android.qualifiers.ApplicationContext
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
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.StringUtil
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.common.date.toLocalDate
import org.valnoria.ldstools.core.common.date.toMonthDay
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDate

/**
 * Epoch day times 86,400,000 gives UTC midnight of the date. For example, 1970-01-02 gives
 * 86,400,000.
 */
fun LocalDate.toEpochMillis() = TimeUnit.DAYS.toMillis(this.toEpochDay())

/**
 * Builds a Calendar in the default time zone, set to local midnight of the date.
 */
fun LocalDate.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    // clear() zeroes the hour, minute, second and millisecond fields that getInstance filled with
    // the current time, so only the date fields set on the next line remain.
    calendar.clear()
    // Calendar months start at zero, so March (monthValue 3) is stored as 2.
    calendar.set(this.year, this.monthValue - 1, this.dayOfMonth)
    return calendar
}

fun LocalDate.toYearMonth(): YearMonth = YearMonth.of(this.year, this.month)

/**
 * Expects the yyyy-MM-dd form. A DateTimeParseException gives null; other exception types still
 * propagate.
 */
fun String.toLocalDateOrNull(): LocalDate? = try {
    LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE)
} catch (e: DateTimeParseException) {
    null
}

/**
 * Needs an offset in the text, such as 2024-01-05T10:15:30+01:00. Text without an offset fails to
 * parse and gives null.
 */
fun String.toOffsetDateTimeOrNull(): OffsetDateTime? = try {
    OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
} catch (e: DateTimeParseException) {
    null
}

/**
 * Accepts HH:mm with optional seconds and fraction. Anything else gives null.
 */
fun String.toLocalTimeOrNull(): LocalTime? = try {
    LocalTime.parse(this, DateTimeFormatter.ISO_LOCAL_TIME)
} catch (e: DateTimeParseException) {
    null
}


/**
 * Singleton holding only the application context. All instance methods are stateless apart from
 * reading the current date.
 */
@Singleton
class DateUtil @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * Two positional arguments bind to this overload rather than to the one with defaults below.
     * When showYear is false no FORMAT_NO_YEAR is added, so DateUtils decides for itself whether
     * to print the year.
     */
    fun formatLocalDate(date: LocalDate, showYear: Boolean): String {
        var flags = DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE
        flags = flags or if (showYear) DateUtils.FORMAT_SHOW_YEAR else 0

        // The instant is built at UTC midnight and formatted in UTC, so the printed day matches
        // the date whatever the device zone is.
        val instant = date.atStartOfDay(ZoneId.of(TIMEZONE_UTC)).toInstant()
        return DateUtils.formatDateRange(
            context,
            Formatter(StringBuilder(), Locale.getDefault()),
            instant.toEpochMilli(),
            instant.toEpochMilli(),
            flags,
            TIMEZONE_UTC
        ).toString()
    }

    /**
     * Reached with three arguments or with named arguments, since a two-argument positional call
     * picks the overload above.
     */
    fun formatLocalDate(date: LocalDate, showDayOfWeek: Boolean = false, showYear: Boolean = true): String {
        var flags = DateUtils.FORMAT_SHOW_DATE
        flags = flags or if (showDayOfWeek) DateUtils.FORMAT_SHOW_WEEKDAY else 0
        // FORMAT_NO_YEAR forces the year off, even for dates outside the current year.
        flags = flags or if (showYear) DateUtils.FORMAT_SHOW_YEAR else DateUtils.FORMAT_NO_YEAR

        val instant = date.atStartOfDay(ZoneId.of(TIMEZONE_UTC)).toInstant()
        return DateUtils.formatDateRange(
            context,
            Formatter(StringBuilder(), Locale.getDefault()),
            instant.toEpochMilli(),
            instant.toEpochMilli(),
            flags,
            TIMEZONE_UTC
        ).toString()
    }

    /**
     * The nullable overload. Null gives "", and a non-null date goes to the SpannableStringBuilder
     * version.
     */
    fun formatDateAndAge(date: PartialDate?): CharSequence {
        return date?.let { formatDateAndAge(it) } ?: ""
    }

    /**
     * Date text followed by the age, e.g. the formatted date then " - 44" coloured gray. When
     * calculateAge gives null, only the date is returned.
     */
    fun formatDateAndAge(date: PartialDate): SpannableStringBuilder {
        val dateText = formatDayEventDate(date)
        val age = date.calculateAge()
        val spannable = SpannableStringBuilder.valueOf(dateText)
        if (age != null) {
            spannable.append(StringUtil.colorText(" - $age", Color.GRAY))
        }
        return spannable
    }

    /**
     * A single date is formatted as a range that starts and ends on the same day.
     */
    fun formatDayEventDate(date: PartialDate?, showWeekday: Boolean = false, showYear: Boolean = true): String {
        return formatDayEventDateRange(date, date, showWeekday, showYear)
    }

    private fun formatDayEventDateRange(
        date1: PartialDate?,
        date2: PartialDate?,
        showWeekday: Boolean,
        showYear: Boolean
    ): String {
        if (date1 == null || date2 == null) return ""
        // Flags reflect which parts of each date are present, see getDateFormatFlags.
        val flags = getDateFormatFlags(date1, date2, showWeekday, showYear)

        // Neither month nor year can be shown, meaning a month is missing on an end and the year
        // is missing or not requested. The result is then "".
        if ((flags and (DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)) == 0) {
            // invalid flags.  Must show either year, month or both
            return ""
        } else if (flags and DateUtils.FORMAT_SHOW_DATE == 0 && flags and DateUtils.FORMAT_SHOW_YEAR == DateUtils.FORMAT_SHOW_YEAR) {
            val equal = date1.year == date2.year
            val year1 = date1.year?.toString() ?: ""
            return if (equal) year1
            else {
                val year2 = date2.year?.toString() ?: ""
                "$year1 - $year2"
            }
        } else {
            // Starts at midnight of date1 and ends at LocalTime.MAX of date2, so the whole last
            // day is covered. For a single date both ends fall on one day and one date is printed.
            return DateUtils.formatDateRange(
                context,
                Formatter(StringBuilder(), Locale.getDefault()),
                date1.toLocalDate().atTime(LocalTime.MIDNIGHT).toInstant(ZoneOffset.UTC).toEpochMilli(),
                date2.toLocalDate().atTime(LocalTime.MAX).toInstant(ZoneOffset.UTC).toEpochMilli(),
                flags,
                TIMEZONE_UTC
            ).toString()
        }
    }

    /**
     * Builds flags from the parts both ends share. Example: year null, month 3, day 14 with
     * showYear gives SHOW_DATE plus NO_YEAR, so month and day show. Year 1980, month 3, no day
     * gives SHOW_DATE, NO_MONTH_DAY and SHOW_YEAR, so month and year show.
     */
    private fun getDateFormatFlags(
        date1: PartialDate,
        date2: PartialDate,
        showWeekday: Boolean,
        showYear: Boolean
    ): Int {
        var flags = if (date1.month != null && date2.month != null) DateUtils.FORMAT_SHOW_DATE else 0
        // A missing day on either end hides the day of the month for both ends.
        if (date1.day == null || date2.day == null) {
            flags = flags or DateUtils.FORMAT_NO_MONTH_DAY
        }
        // A weekday is added only when both ends have a day and a year, since it cannot be worked
        // out without the full date.
        if (showWeekday && date1.day != null && date2.day != null && date1.year != null && date2.year != null) {
            flags = flags or DateUtils.FORMAT_SHOW_WEEKDAY
        }
        // Exactly one of SHOW_YEAR and NO_YEAR is always set. A missing year on either end forces
        // NO_YEAR, even when showYear is true.
        flags = if (showYear && date1.year != null && date2.year != null) flags or DateUtils.FORMAT_SHOW_YEAR else flags or DateUtils.FORMAT_NO_YEAR
        return flags
    }

    /**
     * A full LocalDate has no missing parts, so the flags come only from the arguments.
     */
    fun formatDayEventDate(
        date: LocalDate?,
        showWeekday: Boolean = false,
        showYear: Boolean = true,
        abbrevMonth: Boolean = false
    ): String {
        return formatLocalDateEventDateRange(date, date, showWeekday, showYear, abbrevMonth)
    }

    private fun formatLocalDateEventDateRange(
        date1: LocalDate?,
        date2: LocalDate?,
        showWeekday: Boolean,
        showYear: Boolean,
        abbrevMonth: Boolean = false
    ): String {
        if (date1 == null || date2 == null) return ""

        // abbrevMonth adds FORMAT_ABBREV_MONTH to the always-present FORMAT_SHOW_DATE.
        var flags = if (abbrevMonth) DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE else DateUtils.FORMAT_SHOW_DATE
        flags = flags or if (showWeekday) DateUtils.FORMAT_SHOW_WEEKDAY else 0
        flags = flags or if (showYear) DateUtils.FORMAT_SHOW_YEAR else DateUtils.FORMAT_NO_YEAR

        return DateUtils.formatDateRange(
            context,
            Formatter(StringBuilder(), Locale.getDefault()),
            date1.atTime(LocalTime.MIDNIGHT).toInstant(ZoneOffset.UTC).toEpochMilli(),
            date2.atTime(LocalTime.MAX).toInstant(ZoneOffset.UTC).toEpochMilli(),
            flags,
            TIMEZONE_UTC
        ).toString()
    }

    /**
     * Uses the first of the month at UTC midnight, formatted in UTC so the month cannot slip back.
     * DEFAULT_MONTH_YEAR_FLAGS hides the day.
     */
    fun formatMonthYear(date: YearMonth?): String {
        // Abbreviated month name & year
        if (date == null) return ""
        val instant =
            java.time.LocalDate.of(date.year, date.month, 1).toEpochMillis()

        return DateUtils.formatDateRange(
            context,
            Formatter(StringBuilder(), Locale.getDefault()),
            instant,
            instant,
            DEFAULT_MONTH_YEAR_FLAGS,
            TIMEZONE_UTC
        ).toString()
    }

    /**
     * Same as formatMonthYear but with FULL_MONTH_YEAR_FLAGS, which leave the month name
     * unabbreviated.
     */
    fun formatFullMonthYear(date: YearMonth?): String {
        // Full month name with 4 digit year
        if (date == null) return ""
        val instant =
            java.time.LocalDate.of(date.year, date.month, 1).toEpochMillis()

        return DateUtils.formatDateRange(
            context,
            Formatter(StringBuilder(), Locale.getDefault()),
            instant,
            instant,
            FULL_MONTH_YEAR_FLAGS,
            TIMEZONE_UTC
        ).toString()
    }

    /**
     * Fixed pattern in the default locale, so the order is always month then year, e.g. "January
     * 2024", whatever the locale's usual order.
     */
    fun formatTempleHeaderYearMonth(yearMonth: YearMonth): String {
        return DateTimeFormatter.ofPattern("MMMM yyyy")
            .format(yearMonth)
    }

    /**
     * Counts whole years and the remaining months from startDate to today. Example: from
     * 2020-01-15 to 2023-04-20, YEARS is 3 and MONTHS is 39 % 12 = 3, giving the years text, ", "
     * and the months text.
     */
    fun formatYearsMonthsDuration(startDate: PartialDate?): String {
        // A null startDate, or one that toLocalDate cannot turn into a date, gives the no_date
        // string.
        val startJavaLocalDate = startDate?.toLocalDate() ?: return context.getString(R.string.no_date)

        val today = java.time.LocalDate.now()
        val years: Long = ChronoUnit.YEARS.between(startJavaLocalDate, today)
        val months: Long = ChronoUnit.MONTHS.between(startJavaLocalDate, today) % MONTHS_PER_YEAR
        val sb = StringBuilder()
        // The singular or plural resource is chosen by the count; a zero year count adds nothing.
        if (years == 1L) {
            sb.append(context.getString(R.string.year, years))
        } else if (years > 1) {
            sb.append(context.getString(R.string.years, years))
        }
        // The separator is added only when both parts will appear. Exactly 12 months gives years 1
        // and months 0, so only the year part is shown.
        if (years > 0 && months > 0) sb.append(", ")
        // Both counts at zero or below, which includes a start date in the future, give the
        // less_than_one_month text.
        if (years <= 0 && months <= 0) {
            sb.append(context.getString(R.string.less_than_one_month))
        } else if (months == 1L) {
            sb.append(context.getString(R.string.month, months))
        } else if (months > 1) {
            sb.append(context.getString(R.string.months, months))
        }
        return sb.toString()
    }

    /**
     * Minutes count from midnight. For example, 570 is 09:30 and 660 to 11:00 makes a range.
     * LocalTime.ofSecondOfDay rejects values of 1440 minutes or more.
     */
    fun getTempleTime(date: PartialDate, startMinute: Int, endMinute: Int?): String {
        // Needs a full date; a missing year, month or day gives "".
        if (date.year == null || date.month == null || date.day == null) return ""
        val javaLocalDate = java.time.LocalDate.of(date.year!!, date.month!!, date.day!!)

        // Built and formatted in UTC, so the clock time printed equals the minute value with no
        // zone shift.
        val startInstant =
            javaLocalDate.atTime(LocalTime.ofSecondOfDay(TimeUnit.MINUTES.toSeconds(startMinute.toLong())))
                .toInstant(ZoneOffset.UTC).toEpochMilli()
        // With no endMinute the end equals the start, and a single time is printed.
        val endInstant = endMinute?.let {
            javaLocalDate.atTime(LocalTime.ofSecondOfDay(TimeUnit.MINUTES.toSeconds(it.toLong())))
                .toInstant(ZoneOffset.UTC).toEpochMilli()
        } ?: startInstant

        return DateUtils.formatDateRange(
            context,
            Formatter(StringBuilder(), Locale.getDefault()),
            startInstant,
            endInstant,
            DateUtils.FORMAT_SHOW_TIME,
            TIMEZONE_UTC
        ).toString()
    }

    /**
     * Same as the companion formatMonth. Returns the month name alone, full ("MMMM") or
     * abbreviated ("MMM"), and null for null input.
     */
    fun formatMonth(value: YearMonth?, abbreviated: Boolean = false): String? {
        value ?: return null
        val pattern = if (abbreviated) SHORT_MONTH_FORMAT else MONTH_FORMAT
        val buffer = StringBuffer(8192)
        // A Date at local midnight on the 1st, read back in the default zone by SimpleDateFormat,
        // so the month does not change.
        val time: Date = value.atDay(1).toCalendar().time

        // Android Q and later use the android.icu SimpleDateFormat; older versions use
        // java.text.SimpleDateFormat.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SimpleDateFormat(pattern, Locale.getDefault()).format(time, buffer, FieldPosition(0))
        } else {
            java.text.SimpleDateFormat(pattern, Locale.getDefault()).format(time, buffer, FieldPosition(0))
        }
        return result.toString()
    }

    /**
     * Months 1–3 give index 0 and months 4–6 give index 1. For example, August is (8-1)/3 = 2, so
     * Quarter(year, 3).
     */
    fun getQuarter(now: YearMonth = YearMonth.now()): Quarter {
        val quarterIndex = (now.monthValue - 1) / 3
        return Quarter(now.year, quarterIndex + 1)
    }

    /**
     * Returns the first month of the quarter before now. August gives index 2, and January plus 3
     * months is April of the same year. February gives index -1, and January minus 3 months is
     * October of the previous year.
     */
    fun getPreviousQuarterYearMonth(now: YearMonth = YearMonth.now()): YearMonth {
        val quarterIndex = (now.monthValue - 1) / 3
        val previousQuarterIndex = quarterIndex - 1
        return now.withMonth(1).plusMonths(previousQuarterIndex * 3L)
    }

    /**
     * Unlike the range formatters, no zone is passed, so DateUtils.formatDateTime shows the
     * instant in the device's time zone.
     */
    fun formatDateTime(offsetDateTime: OffsetDateTime): String {
        return DateUtils.formatDateTime(context, offsetDateTime.toInstant().toEpochMilli(), DEFAULT_FULL_DATE_TIME)
    }

    /**
     * Whole years from the birth date to today. Gives null when birthDate is null or
     * toNullableLocalDate gives null.
     */
    fun getAge(birthDate: PartialDate?): Int? {
        val date = birthDate?.toNullableLocalDate() ?: return null
        return ChronoUnit.YEARS.between(date, java.time.LocalDate.now())
            .toInt()
    }

    fun formatBirthdayText(
        birthDate: PartialDate?,
        showYear: Boolean,
        showWeekDay: Boolean
    ): String {
        // Reduces to a MonthDay, dropping the birth year. showYear therefore refers to the year of
        // the next birthday.
        return formatBirthdayText(birthDate?.toMonthDay(), showYear, showWeekDay)
    }

    /**
     * Formats the coming occurrence of monthDay, with a leap-year note for February 29.
     */
    fun formatBirthdayText(
        monthDay: MonthDay?,
        showYear: Boolean,
        showWeekDay: Boolean
    ): String {
        if (monthDay == null) return ""
        val today = java.time.LocalDate.now()
        val year = today.year
        // Only months are compared. A month earlier than today's month moves to next year.
        // Example: today in June, March 3 becomes next year's March 3 and September 10 stays in
        // this year. MonthDay.atYear turns February 29 into February 28 in a non-leap year.
        val nextBirthday = with(monthDay.atYear(year)) {
            if (monthValue < today.monthValue) plusYears(1) else this
        }
        val formattedDate = formatDayEventDate(nextBirthday, showWeekDay, showYear)
        // Because of that adjustment, the leap_year text is added only when the chosen year is
        // itself a leap year.
        return if (nextBirthday.month == LEAP_YEAR_MONTH && nextBirthday.dayOfMonth == LEAP_YEAR_DAY) {
            formattedDate + " " + context.getString(R.string.leap_year)
        } else formattedDate
    }

    /**
     * Days to add to reach the next Sunday; a Sunday stays as it is. Example: a Wednesday adds 4.
     */
    fun getCurrentSunday(today: java.time.LocalDate = java.time.LocalDate.now()): java.time.LocalDate {
        val daysToSunday = when (val dow = today.dayOfWeek) {
            DayOfWeek.MONDAY -> 6L
            DayOfWeek.TUESDAY -> 5L
            DayOfWeek.WEDNESDAY -> 4L
            DayOfWeek.THURSDAY -> 3L
            DayOfWeek.FRIDAY -> 2L
            DayOfWeek.SATURDAY -> 1L
            DayOfWeek.SUNDAY -> 0L
            else -> error("Invalid Day of Week $dow")
        }

        return today.plusDays(daysToSunday)
    }

    /**
     * epochMonth counts months from January 1970. For example, 0 is 1970-01, 13 is 1971-02, and
     * negative values go earlier.
     */
    fun fromEpochMonth(epochMonth: Long): YearMonth = YEAR_MONTH_DAWN_OF_TIME.plusMonths(epochMonth)

    /**
     * Gives null for null input.
     */
    fun formatLocalTime(localTime: LocalTime?): String? {
        if (localTime == null) return null
        val javaLocalDate = java.time.LocalDate.now()
        // The time is attached to today's date and formatted in UTC, so the printed clock time
        // equals localTime. FORMAT_SHOW_TIME follows the device's 12- or 24-hour setting.
        val startInstant = localTime.atDate(javaLocalDate)
            .toInstant(ZoneOffset.UTC).toEpochMilli()

        return DateUtils.formatDateRange(
            context,
            Formatter(StringBuilder(), Locale.getDefault()),
            startInstant,
            startInstant,
            DateUtils.FORMAT_SHOW_TIME,
            TIMEZONE_UTC
        ).toString()
    }

    /**
     * Gives null for a null date.
     */
    fun formatMonthDay(date: java.time.LocalDate?, showMonth: Boolean = true): String? {
        if (date == null) return null
        // With showMonth false only the day number is returned, e.g. "7".
        if (!showMonth) return date.dayOfMonth.toString()
        val instant = date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

        return DateUtils.formatDateRange(
            context,
            Formatter(StringBuilder(), Locale.getDefault()),
            instant,
            instant,
            DEFAULT_MONTH_DAY_FLAGS,
            TIMEZONE_UTC
        ).toString()
    }

    /**
     * Shared flag sets and fixed base dates, plus functions that take a Context explicitly and
     * mirror the instance methods.
     */
    companion object {

        /**
         * Abbreviated month and day, year always hidden.
         */
        const val DEFAULT_MONTH_DAY_FLAGS =
            DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR

        /**
         * Abbreviated month and year, no day.
         */
        const val DEFAULT_MONTH_YEAR_FLAGS =
            DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR

        /**
         * Full month name and year, no day.
         */
        const val FULL_MONTH_YEAR_FLAGS =
            DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR

        /**
         * Both date and time, used with formatDateTime.
         */
        const val DEFAULT_FULL_DATE_TIME =
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME

        /**
         * The Unix epoch, 1970-01-01T00:00Z, as an OffsetDateTime.
         */
        val OFFSET_DAWN_OF_TIME: OffsetDateTime = OffsetDateTime.of(
            java.time.LocalDate.of(1970, 1, 1),
            LocalTime.MIDNIGHT,
            ZoneOffset.UTC
        )
        val LOCAL_DATE_DAWN_OF_TIME: java.time.LocalDate = java.time.LocalDate.of(1970, 1, 1)
        private val LEAP_YEAR_MONTH = Month.FEBRUARY
        private const val LEAP_YEAR_DAY = 29

        const val MONTHS_PER_YEAR = 12
        const val DEFAULT_EVENT_TIME_FLAGS = DateUtils.FORMAT_SHOW_TIME
        const val DEFAULT_EVENT_DATE_WITH_DAY_FLAGS =
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY

        /**
         * The base that fromEpochMonth counts months from.
         */
        val YEAR_MONTH_DAWN_OF_TIME: YearMonth = YearMonth.of(1970, 1)

        /**
         * The same zone id is used both to build instants and to format them, which keeps the
         * calendar date and the clock time fixed.
         */
        private const val TIMEZONE_UTC = "UTC"

        private const val MONTH_FORMAT = "MMMM"
        private const val SHORT_MONTH_FORMAT = "MMM"

        /**
         * Same mapping as getCurrentSunday, but always from today's date.
         */
        fun getSacramentWeekSunday(): java.time.LocalDate {
            val today = java.time.LocalDate.now()
            return when (val dow = today.dayOfWeek) {
                DayOfWeek.MONDAY -> today.plusDays(6L)
                DayOfWeek.TUESDAY -> today.plusDays(5L)
                DayOfWeek.WEDNESDAY -> today.plusDays(4L)
                DayOfWeek.THURSDAY -> today.plusDays(3L)
                DayOfWeek.FRIDAY -> today.plusDays(2L)
                DayOfWeek.SATURDAY -> today.plusDays(1L)
                DayOfWeek.SUNDAY -> today
                else -> error("Invalid DayOfWeek $dow")
            }
        }

        /**
         * Plain-text version: the age is appended without a colour span, and null gives "".
         */
        fun formatDateAndAge(context: Context, date: PartialDate?, showYear: Boolean = true): CharSequence {
            if (date == null) return ""

            val text = StringBuilder()
            // The weekday is never shown here; showYear is passed through as given.
            val dateText =
                formatDayEventDate(context, date, showWeekday = false, showYear)
            text.append(dateText)
            val age = date.calculateAge()
            if (age != null) text.append(" - $age")
            return text.toString()
        }

        /**
         * Converts to PartialDate so the same flag logic applies. A full date gets SHOW_DATE and,
         * when asked, SHOW_YEAR and the weekday.
         */
        fun formatDayEventDate(
            context: Context,
            date: java.time.LocalDate?,
            showWeekday: Boolean = false,
            showYear: Boolean = true,
        ): String {
            val convertedDate = date?.toPartialDate()
            return formatDayEventDateRange(
                context,
                convertedDate,
                convertedDate,
                showWeekday,
                showYear
            )
        }

        /**
         * Same as the java.time overload, for kotlinx.datetime.LocalDate input.
         */
        fun formatDayEventDate(
            context: Context,
            date: kotlinx.datetime.LocalDate?,
            showWeekday: Boolean = false,
            showYear: Boolean = true,
        ): String {
            val convertedDate = date?.toPartialDate()
            return formatDayEventDateRange(
                context,
                convertedDate,
                convertedDate,
                showWeekday,
                showYear
            )
        }

        fun formatDayEventDate(
            context: Context,
            date: PartialDate?,
            showWeekday: Boolean = false,
            showYear: Boolean = true,
        ): String {
            return formatDayEventDateRange(context, date, date, showWeekday, showYear)
        }

        /**
         * Same branching as the instance formatDayEventDateRange: "" when nothing can be shown,
         * plain years when only years can be shown, and otherwise DateUtils.
         */
        fun formatDayEventDateRange(
            context: Context,
            date1: PartialDate?,
            date2: PartialDate?,
            showWeekday: Boolean,
            showYear: Boolean
        ): String {
            if (date1 == null || date2 == null) return ""
            val flags = getDateFormatFlags(date1, date2, showWeekday, showYear)

            if ((flags and (DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)) == 0) {
                // invalid flags.  Must show either year, month or both
                return ""
            } else if (flags and DateUtils.FORMAT_SHOW_DATE == 0 && flags and DateUtils.FORMAT_SHOW_YEAR == DateUtils.FORMAT_SHOW_YEAR) {
                val equal = date1.year == date2.year
                val year1 = date1.year?.toString() ?: ""
                return if (equal) year1
                else {
                    val year2 = date2.year?.toString() ?: ""
                    "$year1 - $year2"
                }
            } else {
                // Reached only when month or day flags are set; the PartialDates are turned into
                // LocalDates for the range call.
                return formatDayEventDateRange(context, date1.toLocalDate(), date2.toLocalDate(), flags)
            }
        }

        /**
         * Midnight of date1 to LocalTime.MAX of date2, both in UTC, so the last day is fully
         * inside the range.
         */
        private fun formatDayEventDateRange(context: Context, date1: java.time.LocalDate, date2: java.time.LocalDate, flags: Int): String {
            return DateUtils.formatDateRange(
                context,
                Formatter(StringBuilder(), Locale.getDefault()),
                date1.atTime(LocalTime.MIDNIGHT).toInstant(ZoneOffset.UTC).toEpochMilli(),
                date2.atTime(LocalTime.MAX).toInstant(ZoneOffset.UTC).toEpochMilli(),
                flags,
                TIMEZONE_UTC
            ).toString()
        }

        /**
         * LocalDate here is java.time.LocalDate. This matches the private instance version, with
         * the Context passed in.
         */
        fun formatLocalDateEventDateRange(
            context: Context,
            date1: LocalDate?,
            date2: LocalDate?,
            showWeekday: Boolean,
            showYear: Boolean,
            abbrevMonth: Boolean = false
        ): String {
            if (date1 == null || date2 == null) return ""

            var flags = if (abbrevMonth) DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE else DateUtils.FORMAT_SHOW_DATE
            flags = flags or if (showWeekday) DateUtils.FORMAT_SHOW_WEEKDAY else 0
            flags = flags or if (showYear) DateUtils.FORMAT_SHOW_YEAR else DateUtils.FORMAT_NO_YEAR

            return DateUtils.formatDateRange(
                context,
                Formatter(StringBuilder(), Locale.getDefault()),
                date1.atTime(LocalTime.MIDNIGHT).toInstant(ZoneOffset.UTC).toEpochMilli(),
                date2.atTime(LocalTime.MAX).toInstant(ZoneOffset.UTC).toEpochMilli(),
                flags,
                TIMEZONE_UTC
            ).toString()
        }

        /**
         * Must stay the same as the instance getDateFormatFlags; the two branches of formatting
         * depend on identical flags.
         */
        private fun getDateFormatFlags(
            date1: PartialDate,
            date2: PartialDate,
            showWeekday: Boolean,
            showYear: Boolean
        ): Int {
            var flags = if (date1.month != null && date2.month != null) DateUtils.FORMAT_SHOW_DATE else 0
            if (date1.day == null || date2.day == null) {
                flags = flags or DateUtils.FORMAT_NO_MONTH_DAY
            }
            if (showWeekday && date1.day != null && date2.day != null && date1.year != null && date2.year != null) {
                flags = flags or DateUtils.FORMAT_SHOW_WEEKDAY
            }
            flags = if (showYear && date1.year != null && date2.year != null) flags or DateUtils.FORMAT_SHOW_YEAR else flags or DateUtils.FORMAT_NO_YEAR
            return flags
        }

        /**
         * abbrevMonth switches between the abbreviated and full month-year flag sets.
         */
        fun formatFullMonthYear(context: Context, date: YearMonth?, abbrevMonth: Boolean = false): String {
            // Full month name with 4 digit year
            if (date == null) return ""
            val instant =
                java.time.LocalDate.of(date.year, date.month, 1).toEpochMillis()

            return DateUtils.formatDateRange(
                context,
                Formatter(StringBuilder(), Locale.getDefault()),
                instant,
                instant,
                if (abbrevMonth) DEFAULT_MONTH_YEAR_FLAGS else FULL_MONTH_YEAR_FLAGS,
                TIMEZONE_UTC
            ).toString()
        }

        /**
         * Text relative to the current time, such as minutes or days ago, worked out when this is
         * called.
         */
        fun getRelativeTimeSpanString(dateTime: OffsetDateTime): String {
            return DateUtils.getRelativeTimeSpanString(dateTime.toInstant().toEpochMilli()).toString()
        }

        fun formatLocalDate(
            context: Context,
            date: java.time.LocalDate,
            showYear: Boolean
        ): String {
            val flags = if (showYear) {
                DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            } else {
                DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE
            }
            val formatter = Formatter(StringBuilder(), Locale.getDefault())
            val instant = date.atStartOfDay(ZoneId.of(TIMEZONE_UTC)).toInstant()
            return DateUtils.formatDateRange(
                context,
                formatter,
                instant.toEpochMilli(),
                instant.toEpochMilli(),
                flags,
                TIMEZONE_UTC
            ).toString()
        }

        /**
         * Same approach as the instance formatLocalTime: today's date, UTC on both sides, time
         * only.
         */
        fun formatLocalTime(context: Context, localTime: LocalTime?): String? {
            if (localTime == null) return null
            val instant = localTime.atDate(LocalDate.now()).toInstant(ZoneOffset.UTC).toEpochMilli()

            return DateUtils.formatDateRange(
                context,
                Formatter(StringBuilder(), Locale.getDefault()),
                instant,
                instant,
                DateUtils.FORMAT_SHOW_TIME,
                TIMEZONE_UTC
            ).toString()
        }

        fun formatMonth(value: YearMonth?, abbreviated: Boolean = false): String? {
            value ?: return null
            val pattern = if (abbreviated) SHORT_MONTH_FORMAT else MONTH_FORMAT
            val buffer = StringBuffer(8192)
            val time: Date = value.atDay(1).toCalendar().time

            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SimpleDateFormat(pattern, Locale.getDefault()).format(time, buffer, FieldPosition(0))
            } else {
                java.text.SimpleDateFormat(pattern, Locale.getDefault()).format(time, buffer, FieldPosition(0))
            }
            return result.toString()
        }

        /**
         * Relative time from a kotlinx Instant, measured against the current time.
         */
        fun getSyncString(lastSuccessfulSync: kotlinx.datetime.Instant): CharSequence {
            return DateUtils.getRelativeTimeSpanString(lastSuccessfulSync.toEpochMilliseconds())
        }

        /**
         * Same quarter arithmetic as the instance getQuarter.
         */
        fun getQuarter(now: YearMonth = YearMonth.now()): Quarter {
            val quarterIndex = (now.monthValue - 1) / 3
            return Quarter(now.year, quarterIndex + 1)
        }

        /**
         * A null instant gives "". The time is shown in the device's time zone, since
         * formatDateTime is given no zone.
         */
        fun formatCalendarStartTime(context: Context, instant: java.time.Instant?): String {
            if (instant == null) return ""
            return DateUtils.formatDateTime(
                context,
                instant.toEpochMilli(),
                DEFAULT_EVENT_TIME_FLAGS
            )
        }
    }
}
