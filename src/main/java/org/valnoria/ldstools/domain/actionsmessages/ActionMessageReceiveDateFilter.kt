package org.valnoria.ldstools.domain.actionsmessages

import kotlin.ranges.ClosedRange
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn

sealed interface ActionMessageReceiveDateFilter {
    val maxDate: LocalDate?
    val dateRange: ClosedRange<LocalDate>?

    data object Anytime : ActionMessageReceiveDateFilter {
        override val maxDate: LocalDate? = null
        override val dateRange: ClosedRange<LocalDate>? = null
    }

    class Age30Days(clock: Clock) : ActionMessageReceiveDateFilter {
        override val maxDate = clock.todayIn(TimeZone.currentSystemDefault()).minus(30, DateTimeUnit.DAY)
        override val dateRange: ClosedRange<LocalDate>? = null

        // Equality depends only on the computed date
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Age30Days
            return maxDate == other.maxDate
        }

        override fun hashCode(): Int = maxDate.hashCode()

        override fun toString(): String = "Age30Days(minDate=$maxDate)"
    }

    class Age180Days(clock: Clock) : ActionMessageReceiveDateFilter {
        override val maxDate = clock.todayIn(TimeZone.currentSystemDefault()).minus(180, DateTimeUnit.DAY)
        override val dateRange: ClosedRange<LocalDate>? = null

        // Equality depends only on the computed date
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Age180Days
            return maxDate == other.maxDate
        }

        override fun hashCode(): Int = maxDate.hashCode()

        override fun toString(): String = "Age180Days(minDate=$maxDate)"
    }

    data class CustomRange(
        val startDate: LocalDate,
        val endDate: LocalDate,
    ) : ActionMessageReceiveDateFilter {
        override val maxDate: LocalDate? = null

        init {
            require(startDate <= endDate) { "startDate must be before or equal to endDate" }
        }

        override val dateRange = startDate..endDate
    }

    class Age7Days(clock: Clock) : ActionMessageReceiveDateFilter {
        override val maxDate = clock.todayIn(TimeZone.currentSystemDefault()).minus(7, DateTimeUnit.DAY)
        override val dateRange: ClosedRange<LocalDate>? = null

        // Equality depends only on the computed date
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Age7Days
            return maxDate == other.maxDate
        }

        override fun hashCode(): Int = maxDate.hashCode()

        override fun toString(): String = "Age7Days(minDate=$maxDate)"
    }
}
