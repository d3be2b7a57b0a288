/*
 * Streams the report ids for the quarter before the current one, looking them up for the given
 * unit number when present and otherwise for the parent unit number.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.util.DateUtil

internal suspend fun FlowCollector<Any?>.emitMostRecentQuarterReportIds(
    parentUnitNumber: Long,
    database: MemberDatabase,
    unitNumber: Long?,
) {
    // One quarter back from now, so the query targets the quarter before the current one.
    val previousQuarter = DateUtil.getQuarter().minusQuarters(1)

    // An explicit unit number takes precedence over the emitted one
    emitAll(
        database.quarterlyReportDao()
            .findReportIdForUnitFlow(unitNumber ?: parentUnitNumber, previousQuarter.year, previousQuarter.quarterValue)
    )
}
