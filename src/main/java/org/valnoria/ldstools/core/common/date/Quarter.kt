/*
 * Models a calendar quarter, validated to 1–4, with its months and quarter arithmetic.
 */
package org.valnoria.ldstools.core.common.date

import java.time.YearMonth

data class Quarter(
    val year: Int,
    val quarterValue: Int,
) {
    init {
        require(quarterValue in 1..4) { "Quarter value must be between 1 and 4" }
    }

    /**
     * Offset is three months per earlier quarter, e.g. quarter 3 gives 6, so July, August and
     * September.
     */
    val months: List<YearMonth> by lazy {
        val firstMonth = YearMonth.of(year, 1)
        val q = (quarterValue - 1) * 3L
        listOf(firstMonth.plusMonths(q), firstMonth.plusMonths(q + 1), firstMonth.plusMonths(q + 2))
    }

    /**
     * Positive when this quarter is later, e.g. 2024 Q1 against 2023 Q4 gives 4 + 1 − 4 = 1.
     */
    fun quartersBetween(other: Quarter) =
        (year - other.year) * 4 + quarterValue - other.quarterValue

    /**
     * Advances exactly one quarter, rolling Q4 2023 into Q1 2024.
     */
    fun plusQuarters(): Quarter {
        var y = year
        var q = quarterValue + 1
        if (q <= 0) {
            y--
            q += 4
        } else if (q > 4) {
            y++
            q -= 4
        }
        return Quarter(y, q)
    }

    fun minusQuarters(quarters: Int): Quarter {
        if (quarters == 0) return Quarter(year, quarterValue)
        // Whole years go first, then the remainder, e.g. 2024 Q1 minus 5 gives 2023 and q = 0, so
        // 2022 Q4.
        val y = year - quarters / 4
        val q = quarterValue - quarters % 4
        return when {
            q <= 0 -> Quarter(y - 1, q + 4)
            q > 4 -> Quarter(y + 1, q - 4)
            else -> Quarter(y, q)
        }
    }

    /**
     * Same quarter, one year earlier.
     */
    fun minusYears() = copy(year = year - 1)

    companion object
}
