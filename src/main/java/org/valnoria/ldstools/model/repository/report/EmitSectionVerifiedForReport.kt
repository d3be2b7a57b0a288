/*
 * Streams one quarterly report's verified-section records as a map keyed by section id. It emits
 * again whenever the underlying records change, and a null report id yields a single empty map.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSectionVerified
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSectionVerifiedEntity

internal suspend fun FlowCollector<Map<Int, QuarterlyReportSectionVerified>>.emitSectionVerifiedForReport(
    reportId: String?,
    recordDatabase: RecordMemberInfoDatabase,
) {
    // A null reportId skips the query, so collectors get one empty map instead of a live stream.
    val sectionsVerifiedFlow = reportId?.let {
        recordDatabase.quarterlyReportDao().findAllSectionVerifiedForReportFlow(it)
            .mapLatest { recordSectionsVerified ->
                sectionVerifiedBySectionId(recordSectionsVerified)
            }
    } ?: flowOf(emptyMap<Int, QuarterlyReportSectionVerifiedEntity>())
    emitAll(sectionsVerifiedFlow)
}
