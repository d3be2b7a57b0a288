/*
 * Streams the report id for a unit's prior quarter, used to pick which report's sections to load.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.util.DateUtil

internal suspend fun FlowCollector<String?>.emitSectionsReportId(
    unitNumber: Long?,
    database: MemberDatabase,
    it: Long,
) {
    // Subtracting one quarter from Q1 yields Q4 of the previous year.
    val quarter = DateUtil.getQuarter().minusQuarters(1)
    emitAll(
        database.quarterlyReportDao()
            .findReportIdForUnitFlow(unitNumber ?: it, quarter.year, quarter.quarterValue)
    )
}
