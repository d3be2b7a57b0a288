/*
 * Holds one ward's expansion figures for a quarterly report, deriving a whole-number percent and a
 * comma-grouped "actual / potential" text.
 */
package org.valnoria.ldstools.model.component

import java.text.DecimalFormat

/**
 * Percent expansion for a ward for a quarterly report
 */
data class QuarterlyReportWardPercentExpansion(val unitName: String,
                                               val percent: Float,
                                               val actual: Int,
                                               val potential: Int) {
    /**
     * Truncates toward zero, so a percent of 0.457 gives 45.
     */
    val percentInt = (percent * 100).toInt()
    val fraction get() = FORMATTER.format(actual) + " / " + FORMATTER.format(potential)

    companion object {
        val FORMATTER = DecimalFormat("#,###,###")
    }
}
