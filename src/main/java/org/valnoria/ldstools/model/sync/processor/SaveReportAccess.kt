/*
 * Passes the units of a report access DTO, together with the proxy flag, to the report repository
 * for saving.
 */
package org.valnoria.ldstools.model.sync.processor

import org.valnoria.ldstools.model.webservice.tools.dto.DtoReportAccess

internal suspend fun CompiledSyncFileProcessor.saveReportAccess(dtoReportAccess: DtoReportAccess, proxy: Boolean) {
    reportRepository.processAndSaveReportAccess(dtoReportAccess.units, proxy)
}
