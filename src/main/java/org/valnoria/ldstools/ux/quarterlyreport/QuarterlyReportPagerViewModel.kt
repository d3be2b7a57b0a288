/*
 * Feeds a pager of quarterly reports for the user's current unit. The page flow follows the
 * current unit id from prefs, looks up that unit, then streams its reports; each Store response
 * updates the loading and error state flows, and only data responses become PageData. The chosen
 * year and quarter persist across emissions, so a refreshed list keeps the same report selected.
 * pageSelected records a new choice using the list from the last emitted PageData.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.lifecycle.ViewModel
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.db.member.quarterlyreport.QuarterlyReport
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository

class QuarterlyReportPagerViewModel(
    internal val quarterlyReportRepository: QuarterlyReportRepository,
    internal val unitRepository: UnitRepository,
    private val userPrefs: UserPrefs,
    analytics: Analytics,
) : ViewModel() {

    /**
     * Year in first, quarter in second; written both by prepData and by pageSelected.
     */
    private var selectedYearQuarter: Pair<Int, Int> = UNSELECTED

    init {
        analytics.logScreen("Quarterly Report")
    }

    private val _loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loading

    private val _error = MutableStateFlow<StoreResponse.Error?>(null)
    val errorFlow: StateFlow<StoreResponse.Error?> = _error

    /**
     * Each access builds a new chain. transformLatest drops the previous unit's report stream when
     * the unit id changes, and units not found are skipped. flowOn moves only the upstream steps
     * to IO, so the last onEach runs in the collector's context.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pageFlow: Flow<PageData>
        get() = userPrefs.currentUnitIdFlow
            .transformLatest { unitNumber -> emitAll(unitRepository.findByUnitNumberFlow(unitNumber)) }
            .filterNotNull()
            .transformLatest { unit -> emitAll(quarterlyReportRepository.getAllQuarterlyReportsForUnit(unit)) }
            .onEach { response -> processLoadingAndErrors(response) }
            .filterIsInstance<StoreResponse.Data<List<QuarterlyReport>>>()
            .mapLatest { prepData(it.value) }
            .flowOn(Dispatchers.IO)
            .onEach { pageData = it }

    private var pageData: PageData? = null

    /**
     * Loading clears any old error; Error and Data both end loading, and only Error keeps a value.
     */
    private fun processLoadingAndErrors(response: StoreResponse<List<QuarterlyReport>>) {
        when (response) {
            is StoreResponse.Loading -> {
                _loading.value = true
                _error.value = null
            }
            is StoreResponse.Error -> {
                _loading.value = false
                _error.value = response
            }
            is StoreResponse.Data -> {
                _loading.value = false
                _error.value = null
            }
        }
    }

    private fun prepData(reports: List<QuarterlyReport>): PageData {
        // Keep the previously selected quarter if present, otherwise fall back to the last report
        var i = reports.indexOfFirst {
            it.quarter == selectedYearQuarter.second &&
                    it.year == selectedYearQuarter.first
        }

        // With no match among three reports, i becomes 2, the last one; with an empty list i stays
        // -1.
        if (i < 0) i = reports.size - 1

        // An empty list yields selectedPage -1 and resets the selection.
        if (i < 0) selectedYearQuarter = UNSELECTED
        else {
            selectedYearQuarter = reports[i].let { it.year to it.quarter }
        }

        return PageData(reports, i)
    }

    data class PageData(
        val quarterlyReportList: List<QuarterlyReport>,
        val selectedPage: Int
    )

    /**
     * Page numbers at or past the list size are ignored. No new PageData is emitted; the choice is
     * applied at the next prepData.
     */
    fun pageSelected(page: Int) {
        pageData?.quarterlyReportList?.let { list ->
            if (list.size > page) {
                list[page].let {
                    selectedYearQuarter = it.year to it.quarter
                }
            }
        }
    }

    companion object {
        private val UNSELECTED = 0 to 0
    }
}
