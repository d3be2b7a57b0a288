/*
 * Carries the picker sheet's current variant, where null means no sheet is shown, and the callback
 * that receives the variant the user dismissed.
 */
package org.valnoria.ldstools.ux.templerecommend

import kotlinx.coroutines.flow.StateFlow

data class TempleRecommendStatusBottomSheetUiState(
    val bottomSheetFlow: StateFlow<RecommendStatusBottomSheetStates?>,
    val onBottomSheetDismissed: (RecommendStatusBottomSheetStates) -> Unit,
)
