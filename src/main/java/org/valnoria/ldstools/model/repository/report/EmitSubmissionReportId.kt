/*
 * Streams the id of a unit's previous-quarter report from the member database, for use in
 * submission.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.util.DateUtil

internal suspend fun FlowCollector<String?>.emitSubmissionReportId(
    unitNumber: Long?,
    memberDatabase: MemberDatabase,
    it: Long,
) {
    // The quarter before the current one is taken, so Q1 rolls back to Q4 of last year.
    val quarter = DateUtil.getQuarter().minusQuarters(1)
    emitAll(
        memberDatabase.quarterlyReportDao()
            .findReportIdForUnitFlow(unitNumber ?: it, quarter.year, quarter.quarterValue)
    )
}
