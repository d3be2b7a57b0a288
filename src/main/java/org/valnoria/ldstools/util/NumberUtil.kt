/*
 * Computes a rounded percentage, or null when potential is null or zero; for example, 1 of 3 gives
 * 33.
 */
package org.valnoria.ldstools.util

import kotlin.math.roundToInt

internal object NumberUtil {

    fun computePercent(actual: Int, potential: Int?) =
        if (potential != null && potential != 0) {
            (actual.toDouble() / potential.toDouble() * 100).roundToInt()
        } else {
            null
        }
}
