/*
 * Bundles the state flows a screen observes (entries, whether instructions show, refresh status)
 * with its app-bar items and the callbacks it invokes for link clicks, dismissal and refresh.
 */
package org.valnoria.ldstools.ux.templerecommend.interview

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

data class RecommendInterviewUiState(
    val entriesFlow: StateFlow<RecommendInterviewEntries?>,
    val showInstructionsFlow: StateFlow<Boolean>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val topBarActionItems: List<AppBarMenuItem>,
    val onLinkClick: (String) -> Unit,
    val dismissInstructions: () -> Unit,
    val onRefresh: () -> Unit,
) {

}
