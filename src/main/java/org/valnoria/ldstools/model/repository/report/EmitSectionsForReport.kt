/*
 * Forwards every section list that the section DAO streams for the given report id to this
 * collector.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSection

internal suspend fun FlowCollector<List<QuarterlyReportSection>>.emitSectionsForReport(
    recordReportId: String?,
    database: MemberDatabase,
) {
    // The nullable id goes to the DAO unchecked, whereas emitSectionVerifiedForReport substitutes
    // an empty map for null.
    emitAll(database.quarterlyReportSectionDao().findAllForReportIdFlow(recordReportId))
}
