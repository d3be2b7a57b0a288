/*
 * Defines the two screen states for temple recommend activation, each pairing read-only flows the
 * view collects with callbacks the view calls to report input. The ward state feeds a paged
 * individual list beside a unit selection state, while the recommend state keeps awaiting and
 * activated entries as separate lists.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

sealed class TempleRecommendActivationListUiState() {

    data class WardActivationListUiState(
        val unitSelectionUiState: UnitSelectionUiState,
        val individualListFlow: Flow<PagingData<WardActivationListUiModel>>,
        val selectedRecommendFlow: StateFlow<RecommendSelection?>,
        val searchTextFlow: StateFlow<String>,
        val onSearchTextChanged: (String) -> Unit,
        val onIndividualClicked: (RecommendSelection) -> Unit,
        val onNavigateUp: () -> Unit,
    ) : TempleRecommendActivationListUiState()


    data class RecommendActivationListUiState(
        val awaitingActivationFlow: StateFlow<List<ActivateEntryUiModel>>,
        val awaitingRefreshingFlow: StateFlow<Boolean>,
        val activatedFlow: StateFlow<List<ActivateEntryUiModel>>,
        val activatedRefreshingFlow: StateFlow<Boolean>,
        val selectedIndividualUuidFlow: StateFlow<RecommendSelection?>,
        val searchTextFlow: StateFlow<String>,
        val onClick: (RecommendSelection) -> Unit,
        val onSearchTextChanged: (String) -> Unit,
        val onRefresh: () -> Unit,
        val onFabClicked: () -> Unit,
    ) : TempleRecommendActivationListUiState()
}
