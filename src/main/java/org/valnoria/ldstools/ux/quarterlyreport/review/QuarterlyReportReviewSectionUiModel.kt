/*
 * Display data for one report section in the review list.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

data class QuarterlyReportReviewSectionUiModel(
    val reportId: String,
    val sectionId: Int,
    val unitNumber: Long,
    val name: String,
    val verified: Boolean,
) {
    /**
     * Joins unit, report and section, e.g. 12, "a", 3 gives "12-a-3".
     */
    val adapterId = "$unitNumber-$reportId-$sectionId"
}
