/*
 * Stake report row with a supplied percent plus actual and potential counts, whose expansion state
 * changes by building a copy.
 */
package org.valnoria.ldstools.model.component

data class QuarterlyReportStakeRowPercent(
    val name: String,
    val percent: Int,
    val actual: Int,
    val potential: Int,
    val reportTypeId1: String?,
    val expanded1 : Boolean = false
) : QuarterlyReportStakeRowBase(reportTypeId1, expanded1) {

    /**
     * Builds a new row with identical values except the expanded flag and leaves the receiver
     * unchanged.
     */
    override fun updateExpansion(expanded: Boolean): QuarterlyReportStakeRowBase =
        QuarterlyReportStakeRowPercent(name, percent, actual, potential, reportTypeId1, expanded)

    /**
     * For example, actual 5 and potential 20 give "5 / 20".
     */
    val fraction: String
        get() = "$actual / $potential"
}
