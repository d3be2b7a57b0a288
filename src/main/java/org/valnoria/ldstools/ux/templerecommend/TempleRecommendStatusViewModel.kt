/*
 * Drives the temple recommend status screen by holding the chosen section and report filters in
 * state flows and handing read-only views of them to the status use case, which builds the screen
 * state. One nullable flow tracks which bottom sheet is shown. A sheet opens only when none is
 * showing, and picking a filter or dismissing sets it back to null. Picking a report other than
 * YOUTH also resets a youth-only section to the default, so the two filters stay compatible.
 */
package org.valnoria.ldstools.ux.templerecommend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendReportFilter
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class TempleRecommendStatusViewModel @Inject constructor(
    templeRecommendStatusUseCase: TempleRecommendStatusUseCase,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Null means no sheet is showing. Otherwise it holds the exact sheet state object that is
     * open, which the dismissal check in bottomSheetUiState compares against.
     */
    private val bottomSheetFlow = MutableStateFlow<RecommendStatusBottomSheetStates?>(null)
    /**
     * Both filters start at ALL, the same values passed to the use case as defaultSection and
     * defaultReport.
     */
    private val selectedSectionFlow = MutableStateFlow(TempleRecommendStatusSection.ALL)
    private val selectedReportFlow =
        MutableStateFlow(TempleRecommendReportFilter.ALL)

    private val defaultSection = TempleRecommendStatusSection.ALL
    private val defaultReport = TempleRecommendReportFilter.ALL
    /**
     * These sections are offered only under the YOUTH report, and they are filtered out of the
     * section sheet's options for every other report.
     */
    private val youthOnlySections = listOf(
        TempleRecommendStatusSection.NEVER_ISSUED,
        TempleRecommendStatusSection.UNORDAINED,
        TempleRecommendStatusSection.NOT_BAPTIZED,
    )

    /**
     * The filters change only through the bottom sheet callbacks in this class, never through the
     * use case.
     */
    val uiState: TempleRecommendStatusUiState = templeRecommendStatusUseCase(
        coroutineScope = viewModelScope,
        defaultSection = defaultSection,
        defaultReport = defaultReport,
        selectedSectionFiltersFlow = selectedSectionFlow.asStateFlow(),
        selectedReportFiltersFlow = selectedReportFlow.asStateFlow(),
        navigate = { navigate(it) },
        openBottomSheet = { openBottomSheet(it) }
    )

    private fun hideBottomSheet() {
        bottomSheetFlow.value = null
    }

    // Only opens the requested sheet when no other sheet is currently showing
    private fun openBottomSheet(bottomSheet: BottomSheet) {
        when (bottomSheet) {
            // compareAndSet changes nothing if another sheet is already open, and its result is
            // ignored.
            BottomSheet.SECTION -> bottomSheetFlow.compareAndSet(
                null,
                bottomSheetSectionsUiState
            )

            BottomSheet.REPORT -> bottomSheetFlow.compareAndSet(
                null,
                bottomSheetReportsUiState
            )

            else -> {}
        }
    }

    /**
     * The report sheet offers every TempleRecommendReportFilter entry, with emptyList as the
     * flow's starting value.
     */
    private val bottomSheetReportsUiState = RecommendStatusBottomSheetStates.Reports(
        allSectionsFlow = flowOf(TempleRecommendReportFilter.entries).stateInDefault(
            viewModelScope,
            emptyList()
        ),
        selectedFilter = selectedReportFlow.asStateFlow(),
        onFilterClicked = { report ->
            hideBottomSheet()
            // Youth-only sections don't apply to other reports, so fall back to the default section
            if ((report != TempleRecommendReportFilter.YOUTH) && youthOnlySections.contains(
                    selectedSectionFlow.value
                )
            ) {
                // Example: with NEVER_ISSUED selected and a non-YOUTH report picked, the section
                // becomes ALL before the report changes. No moment then pairs the new report with
                // a youth-only section.
                selectedSectionFlow.value = defaultSection
            }
            selectedReportFlow.value = report
        },
        onBottomSheetDismissed = { hideBottomSheet() },
    )

    private val bottomSheetSectionsUiState = getBottomSheetSectionsUiState(
        coroutineScope = viewModelScope,
        selectedReportFlow = selectedReportFlow.asStateFlow(),
        selectedSectionFlow = selectedSectionFlow.asStateFlow(),
        youthOnlySections = youthOnlySections,
        onFilterClicked = { section ->
            hideBottomSheet()
            selectedSectionFlow.value = section
        },
        onBottomSheetDismissed = { hideBottomSheet() },
    )

    /**
     * The sheet is cleared only if the one being dismissed is still the one shown, so a late
     * dismissal of an older sheet cannot close a newer one.
     */
    val bottomSheetUiState = TempleRecommendStatusBottomSheetUiState(
        bottomSheetFlow = bottomSheetFlow.asStateFlow(),
        onBottomSheetDismissed = { state ->
            bottomSheetFlow.compareAndSet(state, null)
        },
    )

    val unitSelectionUiState: UnitSelectionUiState = reportUnitSelectionUseCase(
        FeatureType.TEMPLE_RECOMMEND_STATUS,
        viewModelScope,
    )
}
