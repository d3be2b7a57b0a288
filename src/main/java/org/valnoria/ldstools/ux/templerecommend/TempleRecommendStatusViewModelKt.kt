/*
 * Builds the section picker's bottom sheet state, whose option list follows the selected report.
 * The YOUTH report offers every section, and any other report offers every section except the
 * youth-only ones. The selected section flow and the click and dismiss callbacks pass through
 * unchanged, so hiding the sheet is left to those callbacks.
 */
@file:JvmName("TempleRecommendStatusViewModelKt")

package org.valnoria.ldstools.ux.templerecommend

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendReportFilter
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection
import org.valnoria.mobile.ext.stateInDefault

internal fun getBottomSheetSectionsUiState(
    coroutineScope: CoroutineScope,
    selectedReportFlow: StateFlow<TempleRecommendReportFilter>,
    selectedSectionFlow: StateFlow<TempleRecommendStatusSection>,
    youthOnlySections: List<TempleRecommendStatusSection>,
    onFilterClicked: (TempleRecommendStatusSection) -> Unit,
    onBottomSheetDismissed: () -> Unit,
): RecommendStatusBottomSheetStates.Sections = RecommendStatusBottomSheetStates.Sections(
    allSectionsFlow = getAllSectionsFlow(
        coroutineScope = coroutineScope,
        selectedReport = selectedReportFlow,
        youthOnlySections = youthOnlySections,
    ),
    selectedFilter = selectedSectionFlow,
    onFilterClicked = onFilterClicked,
    onBottomSheetDismissed = onBottomSheetDismissed,
)

/**
 * mapLatest drops an unfinished mapping when the report changes again, and emptyList is the
 * starting value of the resulting state flow.
 */
private fun getAllSectionsFlow(
    coroutineScope: CoroutineScope,
    selectedReport: StateFlow<TempleRecommendReportFilter>,
    youthOnlySections: List<TempleRecommendStatusSection>,
): StateFlow<List<TempleRecommendStatusSection>> = selectedReport.mapLatest { report ->
    if (report == TempleRecommendReportFilter.YOUTH) {
        TempleRecommendStatusSection.entries
    } else {
        // filter keeps enum order. For example, with the three youth-only sections the view model
        // passes, a non-YOUTH report lists every other section.
        TempleRecommendStatusSection.entries.filter {
            !youthOnlySections.contains(it)
        }
    }
}.stateInDefault(coroutineScope, emptyList())
