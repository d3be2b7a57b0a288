package org.valnoria.mobile.date

import java.time.Period

/**
 * An enum helper class used to represent different time patterns.
 *
 * @param period The time-based amount
 */
enum class DateFrequency(val period: Period) {
    /**
     * MONTHLY steps by calendar month, so repeated stepping from Jan 31 gives Feb 28 or 29 and
     * then stays on that day.
     */
    DAILY(Period.ofDays(1)),
    WEEKLY(Period.ofWeeks(1)),
    MONTHLY(Period.ofMonths(1))
}
