/*
 * Groups what the report reads: whether a filter is active, the header and individual rows, the
 * chip row, the filter options, and the callback for a tapped individual card.
 */
package org.valnoria.ldstools.ux.templerecommend

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

data class TempleRecommendStatusUiState constructor(
    val activeFilter: StateFlow<Boolean>,
    val displayIndividualsFlow: StateFlow<List<RecommendUiModel>>,
    val filterChipsFlow: StateFlow<List<FilterChipState>>,
    val filterOptionsFlow: StateFlow<List<TempleRecommendStatusSection>>,
    val onIndividualClicked: (IndividualUiModel) -> Unit,
)
