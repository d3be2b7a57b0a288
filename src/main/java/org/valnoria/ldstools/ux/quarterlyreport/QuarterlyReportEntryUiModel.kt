/*
 * Represents one report entry for display, with a list key and a percent computed from actual and
 * potential.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import org.valnoria.ldstools.util.NumberUtil

data class QuarterlyReportEntryUiModel(
    val reportId: String,
    val sectionId: Int,
    val entryType: String,
    val actual: Int,
    val potential: Int?,
    val description: String,
) {
    /**
     * Example: report "r1", section 2, type "x" gives "r1-2-x".
     */
    val adapterId = "$reportId-$sectionId-$entryType"
    val percent = NumberUtil.computePercent(actual, potential)
}
