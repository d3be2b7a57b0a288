/*
 * Drives the quarterly report review screen by wiring a list use case and a detail use case to
 * state held here. A section click in the list stores the section in selectedSectionFlow and opens
 * the detail pane. The detail use case then reads that selection, the list's sections and the
 * refresh status. Entry taps and other navigation requests go through the delegated ViewModelNav.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.quarterlyreport.detail.QuarterlyReportEntryRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

@HiltViewModel
class QuarterlyReportReviewViewModel @Inject constructor(
    private val quarterlyReportRepository: QuarterlyReportRepository,
    quarterlyReportReviewListUseCase: QuarterlyReportReviewListUseCase,
    quarterlyReportReviewDetailUseCase: QuarterlyReportReviewDetailUseCase,
    unitRepository: UnitRepository,
    networkUtil: NetworkUtil,
    savedStateHandle: SavedStateHandle,
    analytics: Analytics,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Read from the saved-state arguments under the key "unitNumber"; the unit-name flow and both
     * use cases are built from it during construction.
     */
    val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")

    // Set when the report is edited; a saved-report message is sent on clear if still set
    private var hasEdited = false

    /**
     * True while the detail pane is open; interactWithDetails sets it, and interactWithList clears
     * it from both the back click and the detail use case.
     */
    private val _isSectionOpenFlow = MutableStateFlow(false)
    val isSectionOpenFlow = _isSectionOpenFlow.asStateFlow()

    /**
     * Null until a section is chosen; list clicks and detail page changes both write it, so the
     * list and the detail view follow one section.
     */
    private val selectedSectionFlow = MutableStateFlow<QuarterlyReportReviewSectionUiModel?>(null)
    private val networkFlow = networkUtil.connectionInfoFlow().stateInDefault(viewModelScope, null)

    /**
     * Holds the values that refreshQuarterlyReport emits; the detail use case gets only a
     * read-only view.
     */
    internal val refreshingFlow = MutableStateFlow(false)

    val unitNameFlow = unitRepository.getUnitNameFlow(unitNumber).stateInDefault(viewModelScope, null)

    /**
     * Built before detailUiState because the detail use case reads listUiState.sectionsFlow;
     * onSubmitted resets hasEdited, so clearing after a submit sends no saved-report message.
     */
    val listUiState = quarterlyReportReviewListUseCase(
        coroutineScope = viewModelScope,
        unitNumber = unitNumber,
        networkFlow = networkFlow,
        onSubmitted = {
            hasEdited = false
        },
        onSectionClick = {
            selectedSectionFlow.value = it
            interactWithDetails()
        }
    )

    /**
     * onEdit flags the report for onCleared; an entry tap logs an analytics event, then navigates
     * to an entry route built from the entry's section, type and report plus this unit.
     */
    val detailUiState = quarterlyReportReviewDetailUseCase(
        coroutineScope = viewModelScope,
        unitNumber = unitNumber,
        selectedSectionFlow = selectedSectionFlow,
        verifiedSectionsFlow = listUiState.sectionsFlow,
        refreshingFlow = refreshingFlow.asStateFlow(),
        onEntryClicked = {
            analytics.logEvent("Quarterly Report Section Item Tapped")
            val route = QuarterlyReportEntryRoute.createRoute(
                sectionId = it.sectionId,
                entryType = it.entryType,
                reportId = it.reportId,
                unitNumber = unitNumber,
            )
            navigate(route)
        },
        interactWithList = {
            interactWithList()
        },
        onEdit = {
            hasEdited = true
        },
        onRefresh = {
            refresh()
        },
        onPageSelected = {
            selectedSectionFlow.value = it
        },
        navigate = {
            navigate(it)
        },
    )

    override fun onCleared() {
        if (hasEdited) {
            quarterlyReportRepository.sendSavedQuarterlyReportMessageAsync()
        }
    }

    fun onDetailBackClick() {
        interactWithList()
    }

    private fun interactWithDetails() {
        _isSectionOpenFlow.value = true
    }

    private fun interactWithList() {
        _isSectionOpenFlow.value = false
    }

    /**
     * Each call starts a new collection in viewModelScope, so overlapping refreshes all write to
     * refreshingFlow.
     */
    private fun refresh() {
        viewModelScope.launch {
            quarterlyReportRepository.refreshQuarterlyReport(unitNumber)
                .collect { refreshingFlow.value = it }
        }
    }
}
