/*
 * Groups report entries under a section name; both fields default empty.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

data class DtoQuarterlyReportSection(

    var entries: List<DtoQuarterlyReportEntry> = emptyList(),

    var name: String = ""
)
