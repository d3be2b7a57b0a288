/*
 * A named report section grouping rows; its name and rows may be null.
 */
package org.valnoria.ldstools.webservice.clerk.quarterlyreport

data class DtoQuarterlyReportSection(
    val nameResourceId: String?,
    val rows: List<DtoQuarterlyReportRow>?
)
