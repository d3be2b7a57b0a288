/*
 * Drives the quarterly report screens for the unit number in saved state, or for no fixed unit
 * when that number is missing or zero. It builds the submissions, list, details and unit selection
 * states from use cases, and they share one refreshing flag and one selected-section flow. Section
 * clicks set the selection and open it, and a listener keeps the selection current as the list
 * reloads. Construction starts a refresh.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.quarterlyreport.detail.QuarterlyReportEntryRoute
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class QuarterlyReportViewModel @Inject constructor(
    quarterlyReportListUseCase: QuarterlyReportListUseCase,
    quarterlyReportDetailsUseCase: QuarterlyReportDetailsUseCase,
    quarterlyReportSubmissionsUseCase: QuarterlyReportSubmissionsUseCase,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * May be null or zero; several flows below pass it through nullIfZero, so both mean no
     * specific unit.
     */
    private val unitNumber: Long? by savedStateHandle.savedState("unitNumber")

    /**
     * A stake unit maps to SUBMISSION_REPORT and any other unit to QUARTERLY_REPORT. The value
     * stays null while no unit is known or its stake flag is null.
     */
    val quarterlyReportUnitDisplayTypeFlow: StateFlow<QuarterlyReportUnitDisplayType?> = quarterlyReportRepository
        .getQuarterlyReportUnitFlow(unitNumber?.nullIfZero())
        .mapLatest {
            when (it?.isStakeUnit) {
                true -> QuarterlyReportUnitDisplayType.SUBMISSION_REPORT
                false -> QuarterlyReportUnitDisplayType.QUARTERLY_REPORT
                null -> null
            }
        }.stateInDefault(viewModelScope, null)

    private val _isSectionOpenFlow = MutableStateFlow(false)
    val isSectionOpenFlow: StateFlow<Boolean> = _isSectionOpenFlow.asStateFlow()

    private val unitNumberFlow = savedStateHandle.getStateFlow<Long?>("unitNumber", null)
    /**
     * True when the saved unit number is missing or zero; starts as false before the first value.
     */
    val showUnitSwitcherFlow: StateFlow<Boolean> = unitNumberFlow.mapLatest { unitNumber?.nullIfZero() == null }.stateInDefault(viewModelScope, false)
    /**
     * flatMapLatest drops the previous unit's repository flow whenever the saved unit number
     * changes.
     */
    val unitNameFlow: StateFlow<String?> = unitNumberFlow
        .flatMapLatest {
            quarterlyReportRepository.getQuarterlyReportUnitFlow(it?.nullIfZero())
        }
        .mapLatest {
            it?.unitDisplayName
        }
        .stateInDefault(viewModelScope, null)

    /**
     * These are declared before the use cases because property initializers run in order, and each
     * use case receives these flows at construction.
     */
    private val selectedSectionFlow = MutableStateFlow<QuarterlyReportSectionUiModel?>(null)
    private val refreshingFlow = MutableStateFlow(false)

    val submissionsUiState: QuarterlyReportSubmissionsUiState = quarterlyReportSubmissionsUseCase(
        coroutineScope = viewModelScope,
        refreshingFlow = refreshingFlow.asStateFlow(),
        navigate = { navigate(it) },
        onRefresh = ::refresh,
    )

    /**
     * Choosing a section stores it as the selection that the details state reads, then marks a
     * section as open.
     */
    val listUiState: QuarterlyReportListUiState = quarterlyReportListUseCase(
        coroutineScope = viewModelScope,
        unitNumber = unitNumber,
        refreshingFlow = refreshingFlow.asStateFlow(),
        onSectionClick = {
            selectedSectionFlow.value = it
            interactWithDetails()
        },
        navigate = { navigate(it) },
        onRefresh = ::refresh,
    )

    /**
     * Entry clicks pass the saved unit number exactly as stored, so a zero is not turned into null
     * here.
     */
    val detailsUiState: QuarterlyReportDetailsUiState = quarterlyReportDetailsUseCase(
        coroutineScope = viewModelScope,
        selectedSectionFlow = selectedSectionFlow.asStateFlow(),
        refreshingFlow = refreshingFlow.asStateFlow(),
        onEntryClick = {
            analytics.logEvent("Quarterly Report Section Item Tapped")
            navigate(
                QuarterlyReportEntryRoute.createRoute(
                    sectionId = it.sectionId,
                    entryType = it.entryType,
                    reportId = it.reportId,
                    unitNumber = unitNumber,
                )
            )
        },
        onRefresh = ::refresh,
    )

    val unitSelectionUiState: UnitSelectionUiState = reportUnitSelectionUseCase(FeatureType.QUARTERLY_REPORT, viewModelScope)

    /**
     * Runs after all property initializers, so the states that refresh and listenForEdits use
     * already exist.
     */
    init {
        refresh()

        // Keep selected section data model up to date on edits and refreshes
        listenForEdits()
    }

    /**
     * Keeps the selection pointing at the latest copy of the same section, matched by sectionId;
     * Loading emissions are ignored.
     */
    private fun listenForEdits() {
        listUiState.sectionsFlow
            .onEach { sections ->
                if (sections is QuarterlyReportSectionsState.Data) {
                    // If the selected id is missing from the new list, return@let yields Unit, so
                    // the old selection stays and run is skipped. Selected id 3 with new ids 1, 2,
                    // 3 swaps in the new copy of 3; with ids 1, 2 the old one stays.
                    selectedSectionFlow.value?.let { section ->
                        val updatedSection = sections.data.find { it.sectionId == section.sectionId } ?: return@let
                        selectedSectionFlow.value = updatedSection
                    } ?: run {
                        // With nothing selected, the first section becomes selected, or null when
                        // the list is empty.
                        selectedSectionFlow.value = sections.data.firstOrNull()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onDetailBackClick() {
        interactWithList()
    }

    fun interactWithDetails() {
        _isSectionOpenFlow.value = true
    }

    fun interactWithList() {
        _isSectionOpenFlow.value = false
    }

    /**
     * Each call launches its own collection and copies every Boolean the repository emits into the
     * shared refreshing flag; the raw unit number is passed, without nullIfZero.
     */
    private fun refresh() {
        viewModelScope.launch {
            quarterlyReportRepository.refreshQuarterlyReport(unitNumber)
                .collect {
                    refreshingFlow.value = it
                }
        }
    }
}
