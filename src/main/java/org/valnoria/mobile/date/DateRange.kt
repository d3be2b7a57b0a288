package org.valnoria.mobile.date

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.temporal.ChronoUnit

data class DateRange(val startDate: LocalDate, val endDate: LocalDate) {

    constructor(date: LocalDate) : this(date, date)

    /**
     * Both values are midnight, so endDateTime is the start of the last day, not its end.
     */
    val startDateTime: LocalDateTime = startDate.atStartOfDay()
    val endDateTime: LocalDateTime = endDate.atStartOfDay()

    /**
     * Counts are inclusive of endDate, e.g. Jan 1-7 gives days 7, weeks 1 and months 0; when
     * endDate is MAX the extra day is not added.
     */
    val days: Long = ChronoUnit.DAYS.between(startDate, if (endDate == LocalDate.MAX) LocalDate.MAX else endDate.plusDays(1))
    val weeks: Long = ChronoUnit.WEEKS.between(startDate, if (endDate == LocalDate.MAX) LocalDate.MAX else endDate.plusDays(1))
    val months: Long = ChronoUnit.MONTHS.between(startDate, if (endDate == LocalDate.MAX) LocalDate.MAX else endDate.plusDays(1))

    init {
        // Single-day ranges are allowed; a start after the end throws IllegalArgumentException.
        require(startDate.isBefore(endDate) || startDate.isEqual(endDate)) { "startDay is not allowed to be after endDate" }
    }

    companion object {
        private const val SIX_DAYS: Long = 6
        fun createDaysRange(startDate: LocalDate, days: Int): DateRange? {
            return if (days < 1) {
                null
            } else {
                // Subtracting one day makes the range inclusive, e.g. Jan 1 with 3 days ends on
                // Jan 3.
                val endDate = startDate.plus(Period.ofDays(days)).minusDays(1)
                DateRange(startDate, endDate)
            }
        }

        fun createWeeksRange(startDate: LocalDate, weeks: Int): DateRange? {
            return if (weeks < 1) {
                null
            } else {
                val endDate = startDate.plus(Period.ofWeeks(weeks)).minusDays(1)
                DateRange(startDate, endDate)
            }
        }

        fun createMonthsRange(startDate: LocalDate, months: Int): DateRange? {
            return if (months < 1) {
                null
            } else {
                // Month lengths vary, e.g. Jan 31 plus one month is Feb 28 or 29, so the range
                // ends on Feb 27 or 28.
                val endDate = startDate.plus(Period.ofMonths(months)).minusDays(1)
                DateRange(startDate, endDate)
            }
        }
    }

    /**
     * Checks to see if two DateRange objects have any overlapping days.
     *
     * @param dateRange The other DateRange to test
     * @return True if the provided DateRange intersects this DateRange, false otherwise
     */
    fun intersects(dateRange: DateRange): Boolean = dateRange.startDate <= endDate && dateRange.endDate >= startDate

    /**
     * Checks to see if the date overlaps this DateRange object
     *
     * @param date The date to check
     * @return True if the date intersects this DateRange, false otherwise
     */
    fun intersects(date: LocalDate): Boolean = intersects(DateRange(date))

    enum class Position {
        NONE, RANGE, START, MIDDLE, END
    }

    /**
     * Checks to see if the provided dateRange contains an intersection with this dateRange.  It
     * will also return if they are an exact match.
     *
     * @param dateRange The other DateRange to check
     * @return An enum where the provided DateRange is positioned within this DateRange.
     */
    fun getPosition(dateRange: DateRange): Position {
        val range = intersection(dateRange)
        return when {
            range == null -> Position.NONE
            // Relies on data-class equality, so RANGE means the other range fully covers this one.
            range == this -> Position.RANGE
            range.startDate == startDate -> Position.START
            range.endDate == endDate -> Position.END
            else -> Position.MIDDLE
        }
    }

    /**
     * Checks to see if the provided date is within this DateRange.
     *
     * @param date The date to check
     * @return An enum where the provided date is positioned within this DateRange.
     */
    fun getPosition(date: LocalDate): Position = getPosition(DateRange(date))

    /**
     * Removes the provided dateRange from this DateRange returning any adjacent dates.
     *
     * @param dateRange The date range to remove;
     * @return This days DateRange minus the provided dateRange.
     */
    fun remove(dateRange: DateRange): List<DateRange> {
        val ranges = mutableListOf<DateRange>()
        // Guarded because stepping below MIN or above MAX throws DateTimeException.
        val before = if (dateRange.startDate == LocalDate.MIN) LocalDate.MIN else dateRange.startDate.minusDays(1)
        val after = if (dateRange.endDate == LocalDate.MAX) LocalDate.MAX else dateRange.endDate.plusDays(1)
        val beforeRange = DateRange(LocalDate.MIN, before)
        val afterRange = DateRange(after, LocalDate.MAX)
        // Whatever lies before the removed span, then whatever lies after, so the result has at
        // most two ranges in date order.
        beforeRange.intersection(this)?.apply { ranges.add(this) }
        afterRange.intersection(this)?.apply { ranges.add(this) }
        return ranges
    }

    /**
     * Determines the range of time both DateRange objects have in common.
     *
     * @param dateRange The other DateRange for determining intersection
     * @return The DateRange representing the time both DateRange objects have in common or null
     * if no time is in common.
     */
    fun intersection(dateRange: DateRange): DateRange? {
        return if (dateRange.endDate >= startDate && dateRange.startDate <= endDate) {
            val newStartDay = if (dateRange.startDate >= startDate) dateRange.startDate else startDate
            val newEndDate = if (dateRange.endDate <= endDate) dateRange.endDate else endDate
            DateRange(newStartDay, newEndDate)
        } else {
            null
        }
    }

    /**
     * Converts the DateRange into a list of dates based on the provided dateFrequency and
     * optional initial date.
     *
     * @param dateFrequency Indicates at what intervals dates should be created.
     * @param initialDate   A date to override the start date of the DateRange.
     * @return A list containing the days between this DateRange based on the specified frequency
     * and initial date.
     */
    fun toList(dateFrequency: DateFrequency, initialDate: LocalDate? = null): MutableList<LocalDate> {
        var currentDate = initialDate ?: startDate
        val dates: MutableList<LocalDate> = mutableListOf()
        // With an initialDate after endDate the list is empty; one before startDate yields dates
        // earlier than the range.
        while (currentDate <= endDate) {
            dates.add(currentDate)
            currentDate = currentDate.plus(dateFrequency.period)
        }
        return dates
    }

    /**
     * Determines the first occurrence of a day based starting from the provided recurringReminderStart date and iterating by the specified
     * dateFrequency field.
     * <p>
     * For example, if this DateRange is Oct 5 to Oct 11, dateFrequency is WEEKLY and recurringReminderStart is Sep 26, the result would be
     * Oct 10.
     *
     * @param recurringReminderStart The start date.
     * @param dateFrequency         The frequency to increment by.
     * @return The first occurrence of a date
     */
    fun findFirstOccurrence(recurringReminderStart: LocalDate, dateFrequency: DateFrequency): LocalDate? {
        if (recurringReminderStart > endDate) {
            return null
        }
        // The check against endDate is already ensured by the return above.
        if (recurringReminderStart <= endDate && recurringReminderStart >= startDate) {
            return recurringReminderStart
        }

        // Get the amount of weeks/months between the start of this range and the provide reminder date.  Then add that many weeks/months to the reminder date to get that date.
        return if (dateFrequency == DateFrequency.DAILY) {
            // Daily reminders starting before the range always hit its first day.
            startDate
        } else {
            val stepType = if (dateFrequency == DateFrequency.WEEKLY) ChronoUnit.WEEKS else ChronoUnit.MONTHS
            // Whole steps are truncated, so possibleStartDate may fall just before startDate; one
            // extra step is then tried.
            val countBetween = stepType.between(recurringReminderStart, startDate).toInt()

            val possibleStartDate = recurringReminderStart.plus(if (dateFrequency == DateFrequency.WEEKLY) Period.ofWeeks(countBetween) else Period.ofMonths(countBetween))
            when {
                intersects(DateRange(possibleStartDate)) -> possibleStartDate
                // Returns null if even the next step lands past endDate, e.g. a monthly step over
                // a short range.
                intersects(DateRange(possibleStartDate.plus(dateFrequency.period))) -> possibleStartDate.plus(dateFrequency.period)
                else -> null
            }
        }
    }

    /**
     * Determines the week range that includes the provided date based on the first day of this DateRange
     *
     * @return A date range representing the week that includes the provided date or null if this date does not occur between startDate and endDate.
     */

    fun getWeek(date: LocalDate): DateRange? {
        if (!intersects(date)) {
            return null
        }
        var dayOfWeekDate = date
        // Walks back at most six days to the last date sharing startDate's weekday, so the week
        // may start before this range.
        while (dayOfWeekDate.dayOfWeek != startDate.dayOfWeek) {
            dayOfWeekDate = dayOfWeekDate.minusDays(1)
        }
        // The week may run past endDate, because only the given date is checked against this
        // range.
        return DateRange(dayOfWeekDate, dayOfWeekDate.plusDays(SIX_DAYS))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRange) return false

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun toString(): String = "DateRange(startDate=$startDate, endDate=$endDate)"
}
