/*
 * Streams the report id that the member database holds for a unit's previous calendar quarter,
 * re-emitting as the lookup changes.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.util.DateUtil

internal suspend fun FlowCollector<String?>.emitSectionVerifiedReportId(
    unitNumber: Long?,
    memberDatabase: MemberDatabase,
    it: Long,
) {
    // Stepping back one quarter wraps the year, so Q1 becomes Q4 of the prior year.
    val quarter = DateUtil.getQuarter().minusQuarters(1)
    emitAll(
        memberDatabase.quarterlyReportDao()
            .findReportIdForUnitFlow(unitNumber ?: it, quarter.year, quarter.quarterValue)
    )
}
