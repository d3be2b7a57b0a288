/*
 * Accepts epoch-millisecond values no earlier than a given date (today by default), and offers
 * years from that date up to 2100.
 */
package org.valnoria.ldstools.ui.date

import java.time.LocalDate

import kotlin.ranges.IntRange

import org.valnoria.ldstools.util.toEpochMillis

class AfterDateValidator(
    localDate: LocalDate = LocalDate.now(),
) {
    private val point = localDate.toEpochMillis()

    val yearRange = IntRange(localDate.year, 2100)

    fun isValid(value: Long): Boolean {
        // The boundary itself passes, because equality counts as valid.
        return value >= point
    }
}
