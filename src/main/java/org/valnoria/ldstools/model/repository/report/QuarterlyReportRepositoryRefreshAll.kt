/*
 * Saves each synced quarterly report DTO in list order through processAndSaveQuarterlyReport.
 */
package org.valnoria.ldstools.model.repository.report

import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReport
import org.valnoria.ldstools.database.member.MemberDatabase

private suspend fun QuarterlyReportRepository.saveAllQuarterlyReports(
    quarterlyReportDtos: List<DtoQuarterlyReport>,
    db: MemberDatabase,
) {
    // A DTO missing required fields writes nothing, and the loop moves on to the next one.
    quarterlyReportDtos.forEach {
        processAndSaveQuarterlyReport(
            quarterlyReportDto = it,
            db = db,
        )
    }
}
