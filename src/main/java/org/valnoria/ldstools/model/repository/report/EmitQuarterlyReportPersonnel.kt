/*
 * Streams personnel rows for units under a parent unit for the quarter before the current one,
 * narrowed by a status filter to unsubmitted reports, submitted reports or all. The filter only
 * chooses which DAO query runs. All three queries get the same parent unit, the primary and
 * secondary position lists from the repository's tools config, and the same year and quarter. The
 * chosen flow is forwarded through emitAll, so this collector receives each list that query emits.
 */
package org.valnoria.ldstools.model.repository.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.quarterlyreport.QuarterlyReportPersonnel
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.quarterlyreport.reminder.QuarterlyReportStatusFilter

internal suspend fun FlowCollector<List<QuarterlyReportPersonnel>>.emitQuarterlyReportPersonnel(
    parentUnitNumber: Long,
    repository: QuarterlyReportRepository,
    filter: QuarterlyReportStatusFilter,
) {
    // Computed once before the branch, so whichever query runs gets the same year and quarter
    // value.
    val previousQuarter = DateUtil.getQuarter().minusQuarters(1)
    // The when is an argument here, so it must be exhaustive. A new filter value needs its own
    // branch before this compiles.
    emitAll(
        when (filter) {
            QuarterlyReportStatusFilter.UNSUBMITTED -> repository.memberDatabaseWrapper.database.quarterlyReportDao()
                .findQuarterlyReportPersonnelForParentUnitAndUnsubmittedFlow(
                    parentUnitNumber = parentUnitNumber,
                    primaryPositions = repository.toolsConfig.quarterlyReportPrimaryPositions,
                    secondaryPositions = repository.toolsConfig.quarterlyReportSecondaryPositions,
                    year = previousQuarter.year,
                    quarter = previousQuarter.quarterValue,
                )

            QuarterlyReportStatusFilter.SUBMITTED -> repository.memberDatabaseWrapper.database.quarterlyReportDao()
                .findQuarterlyReportPersonnelForParentUnitAndSubmittedFlow(
                    parentUnitNumber = parentUnitNumber,
                    primaryPositions = repository.toolsConfig.quarterlyReportPrimaryPositions,
                    secondaryPositions = repository.toolsConfig.quarterlyReportSecondaryPositions,
                    year = previousQuarter.year,
                    quarter = previousQuarter.quarterValue,
                )

            QuarterlyReportStatusFilter.ALL -> repository.memberDatabaseWrapper.database.quarterlyReportDao()
                .findQuarterlyReportPersonnelForParentUnitFlow(
                    parentUnitNumber = parentUnitNumber,
                    primaryPositions = repository.toolsConfig.quarterlyReportPrimaryPositions,
                    secondaryPositions = repository.toolsConfig.quarterlyReportSecondaryPositions,
                    year = previousQuarter.year,
                    quarter = previousQuarter.quarterValue,
                )
        }
    )
}
