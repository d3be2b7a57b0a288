/*
 * Accepts epoch-millisecond values no later than a given instant (now by default), and offers
 * years from 1900.
 */
package org.valnoria.ldstools.ui.date

import java.time.Instant
import java.time.ZoneId

import kotlin.ranges.IntRange

class BeforeDateValidator(
    instant: Instant = Instant.now(),
) {
    private val point = instant.toEpochMilli()

    /**
     * The last year follows the device's default time zone, so near New Year it can differ from
     * UTC.
     */
    val yearRange = IntRange(1900, instant.atZone(ZoneId.systemDefault()).year)

    fun isValid(value: Long): Boolean {
        return value <= point
    }
}
