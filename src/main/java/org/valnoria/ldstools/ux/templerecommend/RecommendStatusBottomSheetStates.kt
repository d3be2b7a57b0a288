/*
 * Describes the content of either bottom sheet. Each variant pairs observable option lists and the
 * current selection with callbacks back to its owner.
 */
package org.valnoria.ldstools.ux.templerecommend

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendReportFilter
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection

sealed interface RecommendStatusBottomSheetStates {

    /**
     * Report-filter sheet: the UI reads both StateFlows and reports taps and dismissal through the
     * lambdas.
     */
    data class Reports(
        val allSectionsFlow: StateFlow<List<TempleRecommendReportFilter>>,
        val selectedFilter: StateFlow<TempleRecommendReportFilter>,
        val onFilterClicked: (TempleRecommendReportFilter) -> Unit,
        val onBottomSheetDismissed: () -> Unit,
    ) : RecommendStatusBottomSheetStates

    /**
     * Same shape as Reports, but its options are status sections.
     */
    data class Sections(
        val allSectionsFlow: StateFlow<List<TempleRecommendStatusSection>>,
        val selectedFilter: StateFlow<TempleRecommendStatusSection>,
        val onFilterClicked: (TempleRecommendStatusSection) -> Unit,
        val onBottomSheetDismissed: () -> Unit,
    ) : RecommendStatusBottomSheetStates
}
