/*
 * One report section for display; adapterId joins its three ids, for example unit 12, report R1
 * and section 3 give "12-R1-3".
 */
package org.valnoria.ldstools.ux.quarterlyreport

data class QuarterlyReportSectionUiModel(
    val reportId: String,
    val sectionId: Int,
    val unitNumber: Long,
    val name: String,
) {
    val adapterId = "$unitNumber-$reportId-$sectionId"
}
