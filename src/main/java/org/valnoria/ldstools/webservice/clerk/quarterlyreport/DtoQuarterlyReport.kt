/*
 * Quarterly report top level: unit, period, version and nullable sections list.
 */
package org.valnoria.ldstools.webservice.clerk.quarterlyreport

data class DtoQuarterlyReport(
    val unitNumber: Int?,
    val year: Int?,
    val quarter: Int?,
    val version: String?,
    val sections: List<DtoQuarterlyReportSection>?
)
