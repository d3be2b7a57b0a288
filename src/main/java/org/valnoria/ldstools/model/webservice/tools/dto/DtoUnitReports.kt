/*
 * Groups a unit number's reports in mutable fields, defaulting to empty and zero.
 */
package org.valnoria.ldstools.model.webservice.tools.dto

import org.valnoria.ldstools.model.data.report.Report

data class DtoUnitReports(
    var reports: List<Report> = listOf(),
    var unitNumber: Long = 0L,
)
