/*
 * Builds the row list for one section of a quarterly report. Once arguments are set, a
 * database-backed LiveData builds either stake rows or ward rows, depending on the unit. A
 * mediator merges those rows with a map of expanded stake rows, so each expanded row is followed
 * by its per-ward rows. Toggling a row runs on the common pool and posts a new map, which triggers
 * the merge again. Ward rows are only built after arguments have been set.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import kotlinx.coroutines.experimental.launch

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.DBToolsLiveData
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.quarterlyreport.QuarterlyReportManager
import org.valnoria.ldstools.domain.quarterlyreportrow.QuarterlyReportRowManager
import org.valnoria.ldstools.domain.quarterlyreportsection.QuarterlyReportSectionManager
import org.valnoria.ldstools.domain.quarterlyreportstakerow.QuarterlyReportStakeRow
import org.valnoria.ldstools.domain.quarterlyreportstakerow.QuarterlyReportStakeRowManager
import org.valnoria.ldstools.domain.quarterlyreportview.QuarterlyReportView
import org.valnoria.ldstools.domain.quarterlyreportview.QuarterlyReportViewManager
import org.valnoria.ldstools.model.component.QuarterlyReportRowNumber
import org.valnoria.ldstools.model.component.QuarterlyReportRowPercent
import org.valnoria.ldstools.model.component.QuarterlyReportStakeRowBase
import org.valnoria.ldstools.model.component.QuarterlyReportStakeRowNumber
import org.valnoria.ldstools.model.component.QuarterlyReportStakeRowPercent
import org.valnoria.ldstools.model.component.QuarterlyReportWardNumberExpansion
import org.valnoria.ldstools.model.component.QuarterlyReportWardPercentExpansion
import org.valnoria.ldstools.model.component.StringResValue
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.AbsentLiveData

import timber.log.Timber

class QuarterlyReportSectionViewModel(
    private val cc: CoroutineContextProvider,
    private val quarterlyReportViewManager: QuarterlyReportViewManager,
    private val quarterlyReportStakeRowManager: QuarterlyReportStakeRowManager,
    private val quarterlyReportManager: QuarterlyReportManager,
    private val quarterlyReportRowManager: QuarterlyReportRowManager,
    private val quarterlyReportSectionManager: QuarterlyReportSectionManager,
    private val unitManager: LdsUnitManager
) : ViewModel() {

    /**
     * Each new value here replaces the query source through the switchMap below.
     */
    private val argumentsLiveData = MutableLiveData<Arguments>()
    /**
     * Keyed by stake row reportTypeId. A key being present means that row is expanded, and its
     * value is the ward rows to insert beneath it.
     */
    private val expandedRowLiveData = MutableLiveData<Map<String, List<Any>>>()
    private val _reportListLiveData = MediatorLiveData<List<Any>>()
    val reportListLiveData: LiveData<List<Any>> get() = _reportListLiveData

    /**
     * switchMap drops the previous query source whenever arguments change, so rows for an earlier
     * unit or section stop reaching the mediator.
     */
    private val quarterlyReportRowsLiveData: LiveData<List<Any>> = Transformations.switchMap(argumentsLiveData) { arguments ->
        arguments?.let { loadQuarterlyReports(it) } ?: AbsentLiveData.create()
    }

    /**
     * Both sources call mergeDataSet, which reads the current value of each. A change to either
     * one therefore rebuilds the whole list.
     */
    init {
        _reportListLiveData.addSource(expandedRowLiveData) { mergeDataSet() }
        _reportListLiveData.addSource(quarterlyReportRowsLiveData) { mergeDataSet() }
    }

    /**
     * If any argument is null the call is ignored and the previous arguments stay in effect.
     */
    fun setArguments(unitId: Long?, sectionName: String?, year: Int?, quarter: Int?) {
        if (unitId == null || sectionName == null || year == null || quarter == null) {
            return
        }
        val arguments = Arguments(
            unitId = unitId,
            sectionName = sectionName,
            year = year,
            quarter = quarter
        )

        // Arguments is a data class, so repeating a call with the same four values does not start
        // a new query.
        if (arguments != argumentsLiveData.value) {
            argumentsLiveData.value = arguments
        }
    }

    /**
     * For example, rows [explanation, stakeA(id "x"), stakeB(id "y")] with map {"x": [w1, w2]}
     * give [explanation, stakeA expanded, w1, w2, stakeB collapsed]. Items that are not stake rows
     * are copied unchanged.
     */
    private fun mergeDataSet() {
        val expandedMap = expandedRowLiveData.value ?: emptyMap()

        val mergedList = mutableListOf<Any>()
        quarterlyReportRowsLiveData.value?.forEach { item ->
            when(item) {
                is QuarterlyReportStakeRowBase -> {
                    // Expansion state comes only from the map, so the row's own expanded flag is
                    // replaced on every merge.
                    val updated = item.updateExpansion(expandedMap.containsKey(item.reportTypeId))
                    mergedList += updated

                    if (updated.expanded) {
                        mergedList += (expandedMap[item.reportTypeId] ?: emptyList())
                    }
                }
                else -> mergedList += item
            }
        }

        // postValue lets this run on any thread. The list reaches observers later, on the main
        // thread.
        _reportListLiveData.postValue(mergedList)
    }

    /**
     * The block runs on cc.commonPool and is tied to the tables from getTables. An unknown unit id
     * yields an empty list.
     */
    private fun loadQuarterlyReports(arguments: Arguments): LiveData<List<Any>> =
        DBToolsLiveData.toLiveData(cc.commonPool, getTables()) {
            val unit = unitManager.findByUnitId(arguments.unitId)
            if (unit != null) {
                if (unit.isStakeUnit) buildStakeReport(
                    arguments.unitId,
                    arguments.sectionName,
                    arguments.year,
                    arguments.quarter
                )
                else buildWardReport(
                    arguments.unitId,
                    arguments.sectionName,
                    arguments.year,
                    arguments.quarter
                )
            } else emptyList()
        }

    /**
     * The explanation text always comes first, followed by one row per view record.
     */
    private fun buildWardReport(unitId: Long, sectionName: String, year: Int, quarter: Int) =
        mutableListOf<Any>()
            .apply {
                add(quarterlyReportExplanation)
                val rows =
                    quarterlyReportViewManager.findAllNew(sectionName, unitId, year, quarter)
                addAll(rows.map { buildQuarterlyReportRow(it) })
            }

    /**
     * Same layout as the ward report, but the rows come from the stake query and carry
     * reportTypeId, which is what expansion keys on.
     */
    private fun buildStakeReport(unitId: Long, sectionName: String, year: Int, quarter: Int) =
        mutableListOf<Any>()
            .apply {
                add(quarterlyReportExplanation)
                val rows =
                    quarterlyReportStakeRowManager.findByStakeQuery(sectionName, unitId, year, quarter)
                addAll(rows.map { buildQuarterlyReportStakeRow(it) })
            }

    /**
     * A non-null potentialValue selects the percent form. A null name becomes "" and a null actual
     * value becomes 0.
     */
    private fun buildQuarterlyReportStakeRow(row: QuarterlyReportStakeRow): Any {
        val potentialValue = row.potentialValue
        if (potentialValue != null) {
            return QuarterlyReportStakeRowPercent(
                name = row.reportName ?: "",
                percent = row.percentage,
                actualValue = row.actualValue ?: 0,
                potentialValue = potentialValue,
                reportTypeId = row.reportTypeId
            )
        }
        return QuarterlyReportStakeRowNumber(
            name = row.reportName ?: "",
            actualValue = row.actualValue ?: 0,
            reportTypeId = row.reportTypeId
        )
    }

    /**
     * Same choice as for stake rows, but it uses percentageInt and produces row types without a
     * reportTypeId.
     */
    private fun buildQuarterlyReportRow(view: QuarterlyReportView): Any {
        val potentialValue = view.potentialValue
        if (potentialValue != null) {
            return QuarterlyReportRowPercent(
                name = view.reportName ?: "",
                percent = view.percentageInt,
                actualValue = view.actualValue ?: 0,
                potentialValue = potentialValue
            )
        }
        return QuarterlyReportRowNumber(
            name = view.reportName ?: "",
            actualValue = view.actualValue ?: 0
        )
    }

    private fun getTables(): List<RxKotlinAndroidBaseManagerWritable<out AndroidBaseRecord>> = listOf(
        quarterlyReportManager,
        quarterlyReportRowManager,
        quarterlyReportSectionManager,
        unitManager
    )

    /**
     * Equality covers all four fields; setArguments relies on this to skip duplicate loads.
     */
    private data class Arguments(
        val unitId: Long,
        val sectionName: String,
        val year: Int,
        val quarter: Int
    )

    /**
     * Toggles a stake row: removing its key collapses it, and adding a key with its ward rows
     * expands it. The ward query runs off the main thread inside launch.
     */
    fun expandReportRow(stakeRow: QuarterlyReportStakeRowBase) {
        launch(cc.commonPool) {
            Timber.d(stakeRow.reportTypeId)
            val expandedMap = expandedRowLiveData.value?.toMutableMap() ?: mutableMapOf()
            val reportTypeId = stakeRow.reportTypeId
            if (expandedMap.containsKey(reportTypeId)) {
                expandedMap.remove(reportTypeId)
            } else {
                // The runtime type picks the buildWards overload. Any other subclass is still
                // marked expanded, but with no ward rows.
                expandedMap[reportTypeId ?: ""] = when (stakeRow) {
                    is QuarterlyReportStakeRowPercent -> buildWards(stakeRow)
                    is QuarterlyReportStakeRowNumber -> buildWards(stakeRow)
                    else -> emptyList()
                }
            }

            expandedRowLiveData.postValue(expandedMap)
        }
    }

    /**
     * Returns an empty list if arguments have not been set yet. Otherwise it queries wards using
     * the current unit, year and quarter. Null actual and potential values become 0.
     */
    private fun buildWards(percent: QuarterlyReportStakeRowPercent): List<QuarterlyReportWardPercentExpansion> {
        val args = argumentsLiveData.value ?: return emptyList()
        val allWards = quarterlyReportViewManager.findAllWardsByReportTypeId(
            reportTypeId = percent.reportTypeId,
            unitNumber = args.unitId,
            year = args.year,
            quarter = args.quarter
        )

        return allWards.map {
            QuarterlyReportWardPercentExpansion(
                name = it.unitName,
                percent = it.percentage,
                actualValue = it.actualValue ?: 0,
                potentialValue = it.potentialValue ?: 0
            )
        }
    }

    /**
     * Ward rows for a plain-number stake row carry a bar ratio instead of a percentage.
     */
    private fun buildWards(number: QuarterlyReportStakeRowNumber): List<QuarterlyReportWardNumberExpansion> {
        val args = argumentsLiveData.value ?: return emptyList()
        val allWards = quarterlyReportViewManager.findAllWardsByReportTypeId(
            reportTypeId = number.reportTypeId,
            unitNumber = args.unitId,
            year = args.year,
            quarter = args.quarter
        )

        // Each ward's share of the stake total, scaled so the largest share becomes 1
        val totalPercent = allWards.sumBy { it.actualValue ?: 0 }
        // Worked example: actual values 2, 6 and 2 give a total of 10, shares of 0.2, 0.6 and 0.2,
        // and a largest share of 0.6. The scaled values are then 0.33, 1 and 0.33. A zero total
        // leaves largestPercent null, which avoids dividing by zero.
        val largestPercent = if (totalPercent == 0) null else allWards.map { (it.actualValue ?: 0).toFloat() / totalPercent }.max()

        return allWards.map {
            QuarterlyReportWardNumberExpansion(
                name = it.unitName,
                largestPercent = if (largestPercent == null || largestPercent == 0f) 0f else ((it.actualValue ?: 0).toFloat() / totalPercent) / largestPercent,
                actualValue = it.actualValue ?: 0
            )
        }
    }

    companion object {
        /**
         * A single shared instance is placed at the head of every report list, for both ward and
         * stake reports.
         */
        private val quarterlyReportExplanation = StringResValue(R.string.quarterly_report_ratio_explanation)
    }
}
