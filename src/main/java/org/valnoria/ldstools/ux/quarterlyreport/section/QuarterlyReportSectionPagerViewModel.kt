/*
 * Builds the pager state for one quarterly report section, following whichever unit is current in
 * user preferences. Unit changes feed a unit lookup, then the section data for that unit, section
 * id and version. Each resulting list becomes a page list plus a selected index. The selected year
 * and quarter are held across emissions, so a data refresh keeps the user on the same quarter.
 * pageSelected updates that choice using the most recently emitted PageData.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportSectionData
import org.valnoria.mobile.delegate.requireSavedState

class QuarterlyReportSectionPagerViewModel @ViewModelInject constructor(
    private val unitRepository: UnitRepository,
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val userPrefs: UserPrefs,
    analytics: Analytics,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private var pageData: PageData? = null

    private val sectionId: Int by savedStateHandle.requireSavedState("sectionId")
    private val version: String by savedStateHandle.requireSavedState("version")
    private val year: Int by savedStateHandle.requireSavedState("year")
    private val quarter: Int by savedStateHandle.requireSavedState("quarter")

    /**
     * Pair of year to quarter for the chosen page; UNSELECTED means the saved-state year and
     * quarter should be used next.
     */
    private var selectedYearQuarter = UNSELECTED

    init {
        analytics.logScreen("Quarterly Report Section")
    }

    data class PageData(
        val quarterlyReportList: List<QuarterlyReportSectionData>,
        val selectedPage: Int,
    )

    /**
     * @return the flow of the quarterly report section pages and the selected page
     */
    fun getPageFlow(): Flow<PageData> = userPrefs.currentUnitIdFlow
        .flatMapLatest {
            unitRepository.findByUnitNumberFlow(it)
        }
        .filterNotNull()
        .flatMapLatest {
            // flatMapLatest drops the previous unit's query when the unit changes, and units not
            // found are filtered out before this point.
            quarterlyReportRepository.findReportSectionDataForUnitAndSectionFlow(
                unit = it,
                sectionId = sectionId,
                version = version,
            )
        }
        .mapLatest { list ->
            if (selectedYearQuarter == UNSELECTED) {
                selectedYearQuarter = year to quarter
            }
            // If the quarter is missing, the last page is chosen: with pages (2020,1),(2020,2) and
            // a request for (2021,1), index 1 is used and (2020,2) is remembered.
            val selected = list.indexOfFirst { it.year == selectedYearQuarter.first && it.quarter == selectedYearQuarter.second }
            val selectedIndex = if (selected < 0) {
                list.lastIndex
            } else selected
            // An empty list gives index -1, so the selection resets and the next emission re-seeds
            // it from saved state.
            selectedYearQuarter = if (selectedIndex < 0) UNSELECTED else list[selectedIndex].run { year to quarter }
            PageData(list, selectedIndex)
        }
        .flowOn(Dispatchers.IO)
        .onEach { pageData = it }

    fun pageSelected(page: Int) {
        // Does nothing until a page list has been emitted, and pages past the end are ignored.
        pageData?.quarterlyReportList?.takeIf { it.size > page }?.let {
            it[page].run {
                selectedYearQuarter = year to quarter
            }
        }
    }

    companion object {
        const val SECTION_ID = "SECTION_ID"
        const val VERSION = "VERSION"
        const val YEAR = "YEAR"
        const val QUARTER = "QUARTER"

        private val UNSELECTED = 0 to 0
    }
}
