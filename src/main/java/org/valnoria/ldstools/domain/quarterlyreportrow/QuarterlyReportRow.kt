package org.valnoria.ldstools.domain.quarterlyreportrow

/**
 * Object for the "QUARTERLY_REPORT_ROW" table.
 */
class QuarterlyReportRow : QuarterlyReportRowBaseRecord()
