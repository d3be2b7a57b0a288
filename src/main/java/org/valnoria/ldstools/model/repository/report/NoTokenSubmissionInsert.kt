/*
 * Stores a quarterly report submission under a supplied access token with no assignee, returning
 * false only when the insert id comes back as 0.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordSubmissionEntity

private suspend fun insertNoTokenSubmission(
    db: RecordMemberInfoDatabase,
    submission: QuarterlyReportRecordSubmissionEntity,
    accessToken: String,
): Boolean {
    // The copy leaves the caller's submission untouched; only the stored row gets the new token
    // and cleared assignee.
    val insertId = db.quarterlyReportDao()
        .insert(
            submission.copy(
                accessToken = accessToken,
                assignee = null,
            )
        )

    if (insertId == 0L) {
        return false
    }

    return true
}
