/*
 * Records the unit numbers that failed for one report sync type.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

data class DtoReportFailure(
    var type: ReportSyncType? = null,
    var unitNumbers: List<Long> = emptyList()
)
