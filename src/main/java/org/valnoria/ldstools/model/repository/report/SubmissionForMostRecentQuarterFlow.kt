/*
 * Feeds a collector the stored record submission for a report id, relaying each value the database
 * flow emits.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordSubmission

internal suspend fun FlowCollector<QuarterlyReportRecordSubmission?>.emitSubmissionForMostRecentQuarter(
    recordDatabase: RecordMemberInfoDatabase,
    reportId: String?,
) {
    // A null report id yields a single null, after which the collector gets nothing more.
    val recordSubmissionEntityFlow = if (reportId == null) flowOf(null) else
        recordDatabase.quarterlyReportDao().findRecordSubmissionFlow(reportId)
    // emitAll suspends until the chosen flow completes.
    emitAll(recordSubmissionEntityFlow)
}
