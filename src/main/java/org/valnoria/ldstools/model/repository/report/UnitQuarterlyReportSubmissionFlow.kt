/*
 * Feeds a collector the quarterly report submission of a unit for the quarter before the current
 * one, relaying every value from the database query flow.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportSubmission
import org.valnoria.ldstools.util.DateUtil

internal suspend fun FlowCollector<QuarterlyReportSubmission?>.emitUnitQuarterlyReportSubmission(
    repository: QuarterlyReportRepository,
    unitNumber: Long?,
    value: Long,
) {
    // The current quarter is stepped back by one, so the lookup targets the last completed quarter
    // rather than the one in progress.
    val mostRecentQuarter =
        DateUtil.getQuarter().minusQuarters(1)
    val quarterlyReportFlow =
        repository.memberDatabaseWrapper.getDatabase().quarterlyReportDao()
            .findReportSubmissionUnitAndQuarterFlow(
                unitNumber ?: value,
                year = mostRecentQuarter.year,
                quarter = mostRecentQuarter.quarterValue,
            )
    emitAll(quarterlyReportFlow)
}
