package org.valnoria.ldstools.util

import java.time.YearMonth

/**
 * Represents a calendar quarter, quarterValue 1 to 4 within a year, with arithmetic that carries
 * across years. Its three YearMonths are computed lazily. quartersBetween and the plus and minus
 * methods all count four quarters per year.
 */
data class Quarter(val year: Int, val quarterValue: Int) {

    val months: List<YearMonth> by lazy {
        computeMonths(year, quarterValue)
    }

    fun minusYears(yearsToSubtract: Int): Quarter {
        return when (yearsToSubtract) {
            0 -> copy()
            else -> Quarter(year = year - yearsToSubtract, quarterValue = quarterValue)
        }
    }

    fun minusQuarters(quartersToSubtract: Int): Quarter {
        return when (quartersToSubtract) {
            0 -> copy()
            else -> {
                // Whole years come off first, then the remainder. For example, Q1 2024 minus 3
                // gives quarterValue -2, which wraps to Q2 2023.
                val minusYears = quartersToSubtract / 4
                val year = year - minusYears
                var quarterValue = quarterValue - (quartersToSubtract % 4)
                if (quarterValue - 1 < 0) {
                    quarterValue += 4
                    Quarter(year = year - 1, quarterValue = quarterValue)
                } else {
                    Quarter(year = year, quarterValue = quarterValue)
                }
            }
        }
    }

    fun plusQuarters(quartersToAdd: Int): Quarter {
        return when (quartersToAdd) {
            0 -> copy()
            else -> {
                val plusYears = quartersToAdd / 4
                val year = year + plusYears
                // For example, Q3 2024 plus 6 adds one year to reach 2025 with quarterValue 5,
                // which wraps to Q1 2026.
                var quarterValue = quarterValue + (quartersToAdd % 4)
                if (quarterValue > 4) {
                    quarterValue -= 3
                    quarterValue--
                    Quarter(year = year + 1, quarterValue = quarterValue)
                } else {
                    Quarter(year = year, quarterValue = quarterValue)
                }
            }
        }
    }

    /**
     * The result is positive when this quarter is later; for example, Q1 2024 against Q4 2023
     * gives 4 + 1 - 4 = 1.
     */
    fun quartersBetween(other: Quarter): Int {
        return (year - other.year) * 4 + quarterValue - other.quarterValue
    }

    companion object {
        fun computeMonths(year: Int, quarter: Int): List<YearMonth> {
            val baseDate = YearMonth.of(year, 1)
            // Quarter 2 gives offset 3, so the months are April, May and June.
            val quarterStartOffset = (quarter - 1) * 3
            return listOf(
                baseDate.plusMonths(quarterStartOffset.toLong()),
                baseDate.plusMonths(quarterStartOffset.toLong() + 1),
                baseDate.plusMonths(quarterStartOffset.toLong() + 2)
            )
        }
    }
}
