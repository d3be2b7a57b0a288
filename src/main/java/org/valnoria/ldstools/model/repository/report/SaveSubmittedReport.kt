/*
 * Saves the data from a successful submit response through processAndSaveQuarterlyReport.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.model.webservice.tools.source.SubmitQuarterlyReportResponse

internal suspend fun QuarterlyReportRepository.saveSubmittedReport(
    response: SubmitQuarterlyReportResponse,
    memberDatabase: MemberDatabase,
) {
    // Callers must pass a Success response, because any other subtype makes this cast throw
    // ClassCastException.
    processAndSaveQuarterlyReport(
        (response as SubmitQuarterlyReportResponse.Success).data,
        memberDatabase
    )
}
