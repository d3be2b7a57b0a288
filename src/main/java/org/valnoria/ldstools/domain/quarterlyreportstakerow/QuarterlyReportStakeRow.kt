/*
 * Adds display helpers to a stake-row result: actual over potential as text, and a rounded
 * percentage.
 */
package org.valnoria.ldstools.domain.quarterlyreportstakerow

import java.text.DecimalFormat

class QuarterlyReportStakeRow : QuarterlyReportStakeRowBaseRecord() {

    companion object {
        val FORMATTER = DecimalFormat("#,###,###")
    }

    val fraction: String
        get() = if (potentialValue == null) "" else FORMATTER.format(actualValue ?: 0) + " / " + FORMATTER.format(potentialValue)

    val percentage: Int
        get() {
            val potential = potentialValue
            val actual = actualValue

            if (potential == null) {
                // With no potential, the actual value itself is returned.
                return if (actual == null) 0 else actual
            }

            if (actual == null) return 0

            // For example, actual 3 and potential 8 give 37.5, which rounds to 38.
            return Math.round(actual.toDouble() / potential.toDouble() * 100).toInt()
        }
}
