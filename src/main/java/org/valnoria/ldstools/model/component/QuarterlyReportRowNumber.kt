/*
 * Named report row carrying one integer count.
 */
package org.valnoria.ldstools.model.component

data class QuarterlyReportRowNumber(
    val name: String,
    val actual: Int
) {
    /**
     * Decimal text of actual, rebuilt on each read.
     */
    val actualAsString: String
        get() = actual.toString()
}
