/*
 * Resets a report's submission to the given state, dated today with no worker id or error, and
 * then removes the report's stored verifications.
 */
package org.valnoria.ldstools.model.repository.report

import java.time.LocalDate

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordSubmissionEntity
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSubmissionState

internal suspend fun resetRecordSubmission(
    database: RecordMemberInfoDatabase,
    reportId: String,
    submissionState: QuarterlyReportSubmissionState,
) {
    database.quarterlyReportDao().insert(
        QuarterlyReportRecordSubmissionEntity(
            reportId = reportId,
            state = submissionState,
            lastUpdated = LocalDate.now(),
            workerId = null,
            error = null,
        )
    )

    // This runs after the insert returns, and the insert's result is not checked, so verifications
    // are removed even if no row was written.
    database.quarterlyReportDao().deleteVerificationsForReport(reportId)
}
