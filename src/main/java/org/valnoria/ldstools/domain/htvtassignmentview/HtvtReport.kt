/*
 * Holds one HTVT organization report's type, report name, organization name and auxiliary id.
 */
package org.valnoria.ldstools.domain.htvtassignmentview

import org.valnoria.ldstools.ui.adapter.HtvtOrganizationReportType

data class HtvtReport(
    val htvtReportType: HtvtOrganizationReportType,
    val reportName: String,
    val orgName: String,
    val auxiliaryId: Long
)
