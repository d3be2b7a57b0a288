/*
 * Derives display values from one report view row: an actual-over-potential fraction string and a
 * rounded percentage, each allowing for null values.
 */
package org.valnoria.ldstools.domain.quarterlyreportview

import java.text.DecimalFormat

class QuarterlyReportView :
    QuarterlyReportViewBaseRecord() {

    val fraction: String
        get() {
            // A null potential gives an empty string; a null actual is shown as 0.
            val potentialValue = potentialValue ?: return ""
            val actualValue = actualValue ?: 0
            return "${FORMATTER.format(actualValue)} / ${FORMATTER.format(potentialValue)}"
        }

    val percentage: Float
        get() {
            val pValue = potentialValue ?: return 0f
            val aValue = actualValue ?: return 0f

            // Example: actual 3 of potential 4 gives 0.75, so percentageInt is 75.
            return aValue / pValue.toFloat()
        }

    val percentageInt: Int
        get() = Math.round(percentage * 100)

    companion object {
        val FORMATTER = DecimalFormat("#,###,###")
    }
}
