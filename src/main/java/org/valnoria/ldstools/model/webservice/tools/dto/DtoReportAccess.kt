package org.valnoria.ldstools.model.webservice.tools.dto

/**
 * ReportAccess
 */
data class DtoReportAccess(
    var cdolAccess: Boolean = false,
    val units: List<DtoUnitReports> = emptyList()
)
