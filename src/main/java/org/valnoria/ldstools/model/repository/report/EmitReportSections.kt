/*
 * Streams the section data for one report id straight from the section DAO, forwarding every
 * emitted list.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportSectionData

internal suspend fun FlowCollector<List<QuarterlyReportSectionData>>.emitReportSections(
    reportId: String?,
    database: MemberDatabase,
) {
    // A null report id is passed to the DAO as it is.
    emitAll(database.quarterlyReportSectionDao().findAllReportSectionsForReportIdFlow(reportId))
}
