package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase

private suspend fun FlowCollector<Any?>.emitSectionsForReport(
    recordReportId: String?,
    database: MemberDatabase,
) {
    // The id is passed on even when null; what the query returns then depends on the DAO.
    emitAll(database.quarterlyReportSectionDao().findAllForReportIdFlow(recordReportId))
}
