/*
 * Holds one unit's quarterly report, made of named sections and tagged by quarter, year and
 * version.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

data class DtoQuarterlyReport(

    var quarter: Int = 0,
    var sections: List<DtoQuarterlyReportSection> = emptyList(),
    var unitNumber: Long = 0,
    var version: String = "",
    var year: Int = 0
)
