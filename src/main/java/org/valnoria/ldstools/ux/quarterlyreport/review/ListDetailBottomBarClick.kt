/*
 * Routes bottom-bar button clicks: back and next animate the pager by one page in a launched
 * coroutine, done calls the current bar state's done callback, and any other button does nothing.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ListDetailBottomBarClick(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val detailBottomBarUiState: State<QuarterlyReportReviewDetailBottomBarUiState>,
) : (DetailBottomBarButton) -> Unit {
        override fun invoke(it: DetailBottomBarButton) {
            when (it) {
                DetailBottomBarButton.BACK -> coroutineScope.launch { pagerState.animateToPreviousPage() }
                DetailBottomBarButton.NEXT -> coroutineScope.launch { pagerState.animateToNextPage() }
                // The State is read at click time, so the latest bar state's callback runs.
                DetailBottomBarButton.DONE -> detailBottomBarUiState.value.onDoneClicked()
                else -> Unit
            }
        }
    }
