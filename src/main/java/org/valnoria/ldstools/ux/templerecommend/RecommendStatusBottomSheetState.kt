/*
 * Describes which filter bottom sheet is shown and what it needs: each of the four variants
 * carries its full option list, a StateFlow of the current selection, a click callback taking a
 * nullable option, and a dismiss callback. A consumer can match on the sealed type, collect the
 * flow to mark selected options, and send taps and dismissal back through the lambdas.
 */
package org.valnoria.ldstools.ux.templerecommend

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendAgeFilter
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendFormatFilter
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendTypeFilter

sealed interface RecommendStatusBottomSheetState {

    /**
     * Unlike the other variants, the selection here is a Set, so several statuses can be selected
     * at once, and the set may be empty.
     */
    data class Status(
        val allSections: List<TempleRecommendDetailStatus>,
        val selectedFiltersFlow: StateFlow<Set<TempleRecommendDetailStatus>>,
        val onFilterClicked: (TempleRecommendDetailStatus?) -> Unit,
        val onBottomSheetDismissed: () -> Unit,
    ) : RecommendStatusBottomSheetState

    /**
     * Format, Type and AgeGroup each hold exactly one selected value in their flow rather than a
     * set.
     */
    data class Format(
        val allSections: List<TempleRecommendFormatFilter>,
        val selectedFilter: StateFlow<TempleRecommendFormatFilter>,
        val onFilterClicked: (TempleRecommendFormatFilter?) -> Unit,
        val onBottomSheetDismissed: () -> Unit,
    ) : RecommendStatusBottomSheetState

    data class Type(
        val allSections: List<TempleRecommendTypeFilter>,
        val selectedFilter: StateFlow<TempleRecommendTypeFilter>,
        val onFilterClicked: (TempleRecommendTypeFilter?) -> Unit,
        val onBottomSheetDismissed: () -> Unit,
    ) : RecommendStatusBottomSheetState

    data class AgeGroup(
        val allSections: List<TempleRecommendAgeFilter>,
        val selectedFilter: StateFlow<TempleRecommendAgeFilter>,
        val onFilterClicked: (TempleRecommendAgeFilter?) -> Unit,
        val onBottomSheetDismissed: () -> Unit,
    ) : RecommendStatusBottomSheetState
}
