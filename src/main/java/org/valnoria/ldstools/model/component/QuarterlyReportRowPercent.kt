/*
 * Named report row with a supplied percent plus actual and potential counts.
 */
package org.valnoria.ldstools.model.component

data class QuarterlyReportRowPercent(
    val name: String,
    val percent: Int,
    val actual: Int,
    val potential: Int
) {
    /**
     * For example, actual 3 and potential 8 give "3 / 8".
     */
    val fraction: String
        get() = "$actual / $potential"
}
