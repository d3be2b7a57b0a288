/*
 * Writes a fresh submission row for a report, stamped with today's date, the given state and the
 * optional worker id, with no error.
 */
package org.valnoria.ldstools.model.repository.report

import java.time.LocalDate

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordSubmissionEntity
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSubmissionState

/**
 * Returns true when the DAO insert gives any result other than 0L, so negative results also count
 * as success.
 */
internal suspend fun insertRecordSubmission(
    database: RecordMemberInfoDatabase,
    reportId: String,
    submissionState: QuarterlyReportSubmissionState,
    workId: String?,
): Boolean =
    database.quarterlyReportDao().insert(
        QuarterlyReportRecordSubmissionEntity(
            reportId = reportId,
            state = submissionState,
            lastUpdated = LocalDate.now(),
            workerId = workId,
            error = null,
        )
    ) != 0L
