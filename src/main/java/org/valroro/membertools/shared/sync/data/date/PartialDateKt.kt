/*
 * Calendar helpers that validate uses to check day counts.
 */
package org.valroro.membertools.shared.sync.data.date

internal fun Int.isLeapYear(): Boolean {
    // and(3) == 0 tests divisibility by four; 1900 then fails the century rule, while 2000 passes
    // it.
    return (and(3) == 0) && (this % 100 != 0 || this % 400 == 0)
}

internal fun Int.monthLength(isLeapYear: Boolean): Int {
    return when (this) {
        2 -> if (isLeapYear) 29 else 28
        4, 6, 9, 11 -> 30
        else -> 31
    }
}
