/*
 * Defines the due-date filters for actions as a closed set of variants, each exposing an optional
 * inclusive LocalDate range and an optional has-due-date flag. All, HasDueDate and NoDueDate are
 * singletons with fixed values, and CustomRange holds explicit bounds that it checks when built.
 * The three rolling windows and PastDue take a Clock and build their range lazily from today's
 * date in the system default zone. Those four classes compare and hash by the computed range, so
 * two instances created on the same day are equal.
 */
package org.valnoria.ldstools.domain.actionsmessages

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn

/**
 * Nullable so a variant can leave the range or the flag unset; All leaves both null.
 */
sealed interface ActionDueDateFilter {
    val dateRange: ClosedRange<LocalDate>?
    val hasDueDate: Boolean?

    data object All : ActionDueDateFilter {
        override val dateRange: ClosedRange<LocalDate>? = null
        override val hasDueDate: Boolean? = null
    }

    data object HasDueDate : ActionDueDateFilter {
        override val dateRange: ClosedRange<LocalDate>? = null
        override val hasDueDate: Boolean = true
    }

    data object NoDueDate : ActionDueDateFilter {
        override val dateRange: ClosedRange<LocalDate>? = null
        override val hasDueDate: Boolean = false
    }

    data class CustomRange(val startDate: LocalDate, val endDate: LocalDate) : ActionDueDateFilter {
        init {
            // Throws IllegalArgumentException when startDate is after endDate; equal dates are
            // allowed and give a one-day range.
            require(startDate <= endDate) { "startDate must be before or equal to endDate" }
        }

        /**
         * Both ends are included, so a range of day 2 to day 5 covers four days.
         */
        override val dateRange = startDate..endDate
        override val hasDueDate: Boolean = true
    }

    class Next30Days(clock: Clock) : ActionDueDateFilter {
        private val zone = TimeZone.currentSystemDefault()
        /**
         * Today is read on first access, not at construction, and then kept; an instance that
         * lives past midnight keeps its first range.
         */
        override val dateRange: ClosedRange<LocalDate> by lazy {
            val startDate = clock.todayIn(zone)
            // If today is day D, the range is D through D+30, which is 31 calendar days counting
            // both ends.
            startDate..startDate.plus(30, DateTimeUnit.DAY)
        }
        override val hasDueDate: Boolean = true

        // Equality is based on the computed range, not on the clock
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Next30Days
            // Reading dateRange here forces the lazy range on both instances, so comparing can
            // trigger the clock read.
            if (dateRange != other.dateRange) return false
            return hasDueDate == other.hasDueDate
        }

        override fun hashCode(): Int {
            // Built from the same fields equals uses, so equal instances hash alike; this also
            // forces the lazy range.
            var result = dateRange.hashCode()
            result = 31 * result + hasDueDate.hashCode()
            return result
        }

        override fun toString(): String = "Next30Days(dateRange=$dateRange, hasDueDate=$hasDueDate)"
    }

    class Next7Days(clock: Clock) : ActionDueDateFilter {
        private val zone = TimeZone.currentSystemDefault()
        override val dateRange: ClosedRange<LocalDate> by lazy {
            val startDate = clock.todayIn(zone)
            // Counting both ends, this covers 8 calendar days starting today.
            startDate..startDate.plus(7, DateTimeUnit.DAY)
        }
        override val hasDueDate: Boolean = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Next7Days
            if (dateRange != other.dateRange) return false
            return hasDueDate == other.hasDueDate
        }

        override fun hashCode(): Int {
            var result = dateRange.hashCode()
            result = 31 * result + hasDueDate.hashCode()
            return result
        }

        override fun toString(): String = "Next7Days(dateRange=$dateRange, hasDueDate=$hasDueDate)"
    }

    class Next90Days(clock: Clock) : ActionDueDateFilter {
        private val zone = TimeZone.currentSystemDefault()
        override val dateRange: ClosedRange<LocalDate> by lazy {
            val startDate = clock.todayIn(zone)
            // Counting both ends, this covers 91 calendar days starting today.
            startDate..startDate.plus(90, DateTimeUnit.DAY)
        }
        override val hasDueDate: Boolean = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Next90Days
            if (dateRange != other.dateRange) return false
            return hasDueDate == other.hasDueDate
        }

        override fun hashCode(): Int {
            var result = dateRange.hashCode()
            result = 31 * result + hasDueDate.hashCode()
            return result
        }

        override fun toString(): String = "Next90Days(dateRange=$dateRange, hasDueDate=$hasDueDate)"
    }

    class PastDue(clock: Clock) : ActionDueDateFilter {
        private val zone = TimeZone.currentSystemDefault()
        override val dateRange: ClosedRange<LocalDate> by lazy {
            // The earliest Instant, converted to a local date, gives a lower bound before any real
            // due date, so the range covers every date up to and including today.
            val pastDate = Instant.DISTANT_PAST.toLocalDateTime(zone).date
            pastDate..clock.todayIn(zone)
        }
        override val hasDueDate: Boolean = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as PastDue
            if (hasDueDate != other.hasDueDate) return false
            if (dateRange != other.dateRange) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hasDueDate.hashCode()
            result = 31 * result + dateRange.hashCode()
            return result
        }

        override fun toString(): String = "PastDue(dateRange=$dateRange, hasDueDate=$hasDueDate)"
    }
}
