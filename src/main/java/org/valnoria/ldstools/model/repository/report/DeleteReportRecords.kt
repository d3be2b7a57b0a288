/*
 * Deletes a report's converts, then its submission row, through the quarterly report DAO, both
 * keyed by the same report id.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase

internal suspend fun deleteReportRecords(recordMemberDatabase: RecordMemberInfoDatabase, reportId: String) {
    recordMemberDatabase.quarterlyReportDao().deleteConverts(reportId)
    recordMemberDatabase.quarterlyReportDao().deleteSubmission(reportId)
}
