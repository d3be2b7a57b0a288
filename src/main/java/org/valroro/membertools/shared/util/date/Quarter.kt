/*
 * A year's quarter with its three months built lazily.
 */
package org.valroro.membertools.shared.util.date

data class Quarter(
    val year: Int,
    val quarterValue: Int,
) {
    val months: List<Month> by lazy {
        // Quarter 2 gives 2 * 3 - 2 = 4, so months 4..6.
        val month1Num = (quarterValue * 3) - 2
        (month1Num..month1Num + 2).map { Month(month = it, allDays = it.getAllDaysOfTheMonth(year, minimumDaysInFirstWeek = 1)) }
    }

    companion object
}
