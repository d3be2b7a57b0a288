package org.valnoria.ldstools.sync.tasks

import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager
import org.valnoria.ldstools.domain.quarterlyreport.QuarterlyReport
import org.valnoria.ldstools.domain.quarterlyreport.QuarterlyReportManager
import org.valnoria.ldstools.domain.quarterlyreportrow.QuarterlyReportRow
import org.valnoria.ldstools.domain.quarterlyreportrow.QuarterlyReportRowManager
import org.valnoria.ldstools.domain.quarterlyreportsection.QuarterlyReportSection
import org.valnoria.ldstools.domain.quarterlyreportsection.QuarterlyReportSectionManager
import org.valnoria.ldstools.domain.sync.SyncRoleType
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.util.PermissionTypeEnum
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.clerk.LDSClerkService
import org.valnoria.ldstools.webservice.clerk.quarterlyreport.DtoQuarterlyReport

import timber.log.Timber

/**
 * Background task to retrieve the quarterly key indicators report and save that information to the DB.
 * This class will retrieve the indicated quarterly report or the most recent (as available) if no quarter is
 * indicated
 */
class QuarterlyReportTask @Inject constructor(
    private val quarterReportTaskProvider: Provider<QuarterlyReportTask>,
    private val leaderReportManager: LeaderReportManager,
    private val quarterlyReportManager: QuarterlyReportManager,
    private val quarterlyReportSectionManager: QuarterlyReportSectionManager,
    private val quarterlyReportRowManager: QuarterlyReportRowManager,
    private val clerkService: LDSClerkService,
    private val webserviceUtil: WebserviceUtil,
    private val prefs: Prefs
) : SyncServiceTask(), BaseReportTask {

    /**
     * Null year and quarter mark the base task, which fetches the most recent report. Only
     * createTaskWithQuarter sets them.
     */
    var quarter: Int? = null
    lateinit var unit: LdsUnit
    var year: Int? = null
    /**
     * Year/quarter pairs filled by queueAdditionalReports and turned into follow-up tasks by
     * getNextTasks.
     */
    private val additionalReports: MutableList<Pair<Int, Int>> = arrayListOf()

    override fun createTask(syncServiceTaskManager: SyncServiceTaskManager, unit: LdsUnit): SyncServiceTask {
        super.createTask(syncServiceTaskManager)
        this.unit = unit

        return this
    }

    private fun createTaskWithQuarter(
        syncServiceTaskManager: SyncServiceTaskManager,
        unit: LdsUnit,
        year: Int,
        quarter: Int
    ): SyncServiceTask {
        super.createTask(syncServiceTaskManager)
        this.unit = unit
        this.quarter = quarter
        this.year = year

        return this
    }

    override fun runTask() {
        executeRetryableRequest(QuarterlyReportRetryableRequest())
    }

    private inner class QuarterlyReportRetryableRequest : SyncServiceTask.RetryableRequest<DtoQuarterlyReport> {
        override fun executeRequest(): DtoQuarterlyReport? {
            val call = if (prefs.selectedSyncRole != SyncRoleType.GENERAL_AUTHORITY && prefs.selectedAdditionalUnit == AdditionalUnit.EMPTY) {
                clerkService.quarterlyReport(unit.id, Locale.getDefault().iso3Language, year, quarter)
            } else {
                clerkService.quarterlyReport(unit.id, Locale.getDefault().iso3Language, year, quarter)
            }

            val response = webserviceUtil.executeServiceCall(call)

            return if (response != null && response.isSuccessful) {
                response.body()
            } else {
                null
            }
        }

        override fun onSuccess(data: DtoQuarterlyReport) {
            quarterlyReportManager.beginTransaction("sync-ldstoolz")
            // Reset to false only when something throws, so endTransaction gets false exactly when
            // the sync failed.
            var success = true
            try {
                syncData(data)
                // Queuing happens inside the transaction, so a failure here also ends the
                // transaction with success false.
                queueAdditionalReports(data)
                leaderReportManager.setReportDataAsAvailable(unit, PermissionTypeEnum.QUARTERLY_REPORT)
            } catch (e: Throwable) {
                success = false
                // Rethrown after marking failure so the exception still reaches the caller of
                // onSuccess.
                throw e
            } finally {
                quarterlyReportManager.endTransaction(success, "sync-ldstoolz")
            }
        }

        override fun onFailure() {
            Timber.e("OK Failure on sync task$taskName")
        }
    }

    /**
     * Maps the values in the DTO object to the appropriate objects and persist that data to the database
     */
    private fun syncData(report: DtoQuarterlyReport) {
        Timber.d("persisting quarterly report for ${unit.id} - ${unit.unitDisplayName}, ${report.year}.${report.quarter}")

        val newQuarterlyReport = QuarterlyReport()
        newQuarterlyReport.unitId = unit.id
        newQuarterlyReport.stakeUnitId = unit.ldsStakeId
        // A missing year or quarter returns before anything is saved, and sections and rows are
        // skipped too.
        newQuarterlyReport.year = report.year ?: return
        newQuarterlyReport.quarter = report.quarter ?: return
        newQuarterlyReport.version = report.version

        quarterlyReportManager.save(newQuarterlyReport,"sync-ldstoolz")
        // The id is read after save, and sections use it as their parent. Rows use their section's
        // id the same way.
        val reportId = newQuarterlyReport.id

        report.sections?.forEach { section ->
            val newReportSection = QuarterlyReportSection()
            newReportSection.parentId = reportId
            newReportSection.name = section.nameResourceId

            quarterlyReportSectionManager.save(newReportSection, "sync-ldstoolz")
            val reportSectionId = newReportSection.id

            section.rows?.forEach {sectionRow ->
                val newReportRow = QuarterlyReportRow()
                newReportRow.parentId = reportSectionId
                newReportRow.name = sectionRow.nameResourceId
                newReportRow.actualValue = sectionRow.actualValue
                newReportRow.potentialValue = sectionRow.potentialValue
                newReportRow.displayOrder = sectionRow.number

                quarterlyReportRowManager.save(newReportRow, "sync-ldstoolz")
            }
        }
    }

    private fun queueAdditionalReports(report: DtoQuarterlyReport) {
        //if we're using the base quarterly report task, and we have multiple reports that we want to pull data from
       if (year == null && report.quarter != null && report.year != null) {
            var currentQuarterYearPair = Pair(report.year!!, report.quarter!!)
            // One report is already fetched. For example, quartersToSync 4 gives 3 more to
            // download, and 1 or less gives none.
            val reportsToDownload = prefs.quartersToSync - 1

            if (reportsToDownload > 0) {
                val quarterCountOffset = prefs.quartersBetweenReports

                //create a list of all the year/quarter pairs that we will need to process
                //get all the dates - 1, because we've already got 1.
                additionalReports.add(buildNewYearQuarterPair(currentQuarterYearPair, quarterCountOffset))
                // The first pair is added above, so this adds the remaining reportsToDownload - 1.
                // Each one steps back from the last pair added. From 2016 Q2 with offset 1 and 3
                // to download: 2016 Q1, 2015 Q4, 2015 Q3.
                for (x in 0 until reportsToDownload - 1) {
                    currentQuarterYearPair = additionalReports.last()
                    additionalReports.add(buildNewYearQuarterPair(currentQuarterYearPair, quarterCountOffset))
                }
            }
        }
    }

    /**
     * This function takes the current Year/Quarter pair, and the number of quarters you want to go back in time,
     * to get your next quarter.  For example, current quarter is 2016 Q2, and currentQuarter offset is 1, it will return
     * 2016 Q1.
     * @param currentQuarterYearPair - a Pair object that represents a year and a quarter (year represented as first,
     * quarter represented as second)
     * @param quarterCountOffset - the number of quarters you want to go back in time, for your new pair
     * @return Pair<Int, Int> - a year/quarter pair for the new year/quarter.
     */
    private fun buildNewYearQuarterPair(currentQuarterYearPair: Pair<Int,Int>, quarterCountOffset: Int): Pair<Int, Int> {
        var newYear = currentQuarterYearPair.first
        var newQuarter = currentQuarterYearPair.second - quarterCountOffset

        // A loop rather than one step, so offsets over a year still land in 1..4. For example,
        // 2016 Q2 with offset 6 gives -4, then 0, then 4, which is 2014 Q4. A zero or negative
        // offset leaves the quarter unchanged or larger, with no upper wrap.
        while (newQuarter < 1) {
            newYear--
            newQuarter += QUARTERS_IN_YEAR
        }

        return Pair(newYear, newQuarter)
    }

    override val taskSyncExecutor: SyncExecutor
        get() = SyncExecutor.DATABASE_WRITER

    override fun getNextTasks(): List<SyncServiceTask> {
        Timber.d("Queuing the following quarterly reports for ${unit.id} - ${unit.unitDisplayName}, $additionalReports")

        return additionalReports.map {
            // Each pair gets a new instance from the provider, because year, quarter and unit are
            // held on the task itself.
            quarterReportTaskProvider.get().createTaskWithQuarter(
                syncServiceTaskManager,
                unit,
                it.first,
                it.second
            )
        }
    }

    override val taskName: String
        get() = "report-quarterly-report"

    companion object {
        const val QUARTERS_IN_YEAR = 4
    }
}
