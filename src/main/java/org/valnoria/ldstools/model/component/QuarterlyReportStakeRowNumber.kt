/*
 * Stake report row with a name and a count, whose expansion state changes only by building a copy.
 */
package org.valnoria.ldstools.model.component

/**
 * reportTypeId1 and expanded1 are handed to the base, so the base's fields always mirror them.
 */
data class QuarterlyReportStakeRowNumber(
    val name: String,
    val actual: Int,
    val reportTypeId1: String?,
    val expanded1 : Boolean = false
) : QuarterlyReportStakeRowBase(reportTypeId1, expanded1) {

    /**
     * Keeps every other field as it is and swaps only the expanded flag.
     */
    override fun updateExpansion(expanded: Boolean): QuarterlyReportStakeRowBase =
        QuarterlyReportStakeRowNumber(name, actual, reportTypeId1, expanded)
}
