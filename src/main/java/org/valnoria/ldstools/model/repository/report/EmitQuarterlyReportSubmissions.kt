/*
 * Streams the report submissions for units under the given parent unit in the quarter before the
 * current one, forwarding each list the DAO flow emits.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportSubmission
import org.valnoria.ldstools.util.DateUtil

internal suspend fun FlowCollector<List<QuarterlyReportSubmission>>.emitQuarterlyReportSubmissions(
    parentUnitNumber: Long,
    repository: QuarterlyReportRepository,
) {
    // The year and quarter value passed below both come from this single computed quarter.
    val previousQuarter = DateUtil.getQuarter().minusQuarters(1)

    emitAll(
        repository.memberDatabaseWrapper.database.quarterlyReportDao()
            .findReportSubmissionsForParentUnitAndQuarterFlow(
                parentUnitNumber = parentUnitNumber,
                year = previousQuarter.year,
                quarter = previousQuarter.quarterValue,
            )
    )
}
