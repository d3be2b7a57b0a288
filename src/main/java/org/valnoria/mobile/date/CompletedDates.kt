package org.valnoria.mobile.date

import java.time.LocalDate

/**
 * A class for maintaining a list non-overlapping DateRange objects.  It has a collection of
 * helper functions for toggling the state of a particular date or a [DateRange].
 */
open class CompletedDates(dateRanges: List<DateRange> = emptyList()) {

    /**
     * Kept free of overlapping or adjacent ranges by addRange, so each completed date lies in at
     * most one range; the order is insertion order, not sorted.
     */
    private val ranges: MutableList<DateRange> = mutableListOf()

    /**
     * Returns a snapshot copy so callers cannot mutate the internal list or disturb its
     * invariants.
     */
    val dateRanges: List<DateRange> get() = ranges.toList()

    init {
        // Routed through addRange so overlapping or adjacent input ranges are merged, e.g. Jan 1-3
        // and Jan 4-5 become Jan 1-5.
        dateRanges.forEach(::addRange)
    }

    val isEmpty: Boolean get() = ranges.isEmpty()

    /**
     * Toggles the state of the provided date.
     *
     * @param date The date to check for existence.
     */
    fun toggleDate(date: LocalDate) {
        val intersects = ranges.filter { it.intersects(date) }
        // Removing a single day can split its containing range in two, e.g. removing Jan 3 from
        // Jan 1-5 leaves Jan 1-2 and Jan 4-5.
        if (intersects.isNotEmpty()) {
            removeRange(DateRange(date))
        } else {
            addRange(DateRange(date))
        }
    }

    /**
     * If any of the provided dates exist remove them, otherwise add them.
     *
     * @param dateRange The [DateRange] to toggle.
     */
    fun toggleRange(dateRange: DateRange) {
        // Check to see if any of the provided days exist, if they do remove the day(s) from the state, if they don't add them.
        val intersections = ranges.mapNotNull { it.intersection(dateRange) }
        // If any day of the range is already completed, only those days are cleared and nothing is
        // added, so a partly completed range is never filled in.
        if (intersections.isEmpty()) {
            addRange(dateRange)
        } else {
            intersections.forEach(::removeRange)
        }
    }

    /**
     * Determines if the provided date is part of a completed range.
     *
     * @param date The date to look for in the list of date ranges
     */
    fun isCompleted(date: LocalDate): Boolean = ranges.any { it.intersects(date) }

    /**
     * Inserts the provided date range into the list of non-overlapping ranges.  If the date range
     * overlaps or is adjacent to any existing values it merges them making sure that all the
     * ranges maintain as least one whole day between them.
     *
     * @param dateRange The date range to add to the list of ranges.
     */
    protected open fun addRange(dateRange: DateRange) {
        with(dateRange) {
            var firstDate = this.startDate
            var lastDate = this.endDate
            // Skip the date before and after to make sure ranges are at least one day different
            val oneBeforeStart = firstDate.minusDays(1)
            // Guarded because plusDays on LocalDate.MAX throws; minusDays on startDate has no such
            // guard, so a start of LocalDate.MIN throws here.
            val oneAfterEnd = if (lastDate == LocalDate.MAX) lastDate else lastDate.plusDays(1)
            val adjacentOverlapping = DateRange(oneBeforeStart, oneAfterEnd)
            // Filtering first produces a copy, so removing from ranges inside forEach does not
            // disturb the iteration.
            ranges.filter { it.intersects(adjacentOverlapping) }
                .forEach { range ->
                    if (range.startDate < firstDate) {
                        firstDate = range.startDate
                    }
                    if (range.endDate > lastDate) {
                        lastDate = range.endDate
                    }
                    ranges.remove(range)
                }
            // One range covers the new dates plus every merged neighbour, e.g. adding Jan 5 beside
            // Jan 1-4 and Jan 6-9 gives Jan 1-9.
            ranges.add(DateRange(firstDate, lastDate))
        }
    }

    /**
     * Removes the provided date range from the list of non-overlapping ranges.  It is possible
     * that a passed in date range may result in two different ranges remaining.
     *
     * @param dateRange The date range to remove
     */
    protected open fun removeRange(dateRange: DateRange) {
        val overlappingRanges = ranges.filter { it.intersects(dateRange) }
        overlappingRanges.forEach {
            // Yields zero, one or two pieces depending on whether the removed span covers, trims
            // or splits this range.
            val newRanges = it.remove(dateRange)
            ranges.remove(it)
            ranges.addAll(newRanges)
        }
    }

    /**
     * Erases all existing values from the list of non-overlapping ranges.
     */
    fun removeAll() {
        ranges.clear()
    }

    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (other !is CompletedDates) return false
        // Compares list order too, so the same ranges added in a different order compare unequal.
        return ranges == other.ranges
    }

    override fun hashCode(): Int {
        return ranges.hashCode()
    }
}
