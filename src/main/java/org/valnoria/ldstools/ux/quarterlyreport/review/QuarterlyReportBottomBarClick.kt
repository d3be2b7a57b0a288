/*
 * Builds the bottom bar's click handler, which turns each button into pager movement followed by
 * the matching bottomBarUiState callback.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("LocalVariableName")
private fun quarterlyReportBottomBarClick(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    bottomBarUiState: State<QuarterlyReportReviewDetailBottomBarUiState>,
    ): (DetailBottomBarButton) -> Unit {

    val coroutineScope_value = coroutineScope

    // bottomBarUiState.value is read at click time, so the callbacks come from the newest state
    // and not the state captured when the handler was built.
    return { label ->
        when (label) {

            // BACK and NEXT run in a launched coroutine, so each callback fires only after the
            // pager call returns.
            DetailBottomBarButton.BACK -> {
                val backScope = coroutineScope_value
                backScope.launch {
                    pagerState.animateToPreviousPage()
                    bottomBarUiState.value.onBackClicked()
                }
            }

            DetailBottomBarButton.NEXT -> {
                val nextScope = coroutineScope_value
                nextScope.launch {
                    pagerState.animateToNextPage()
                    bottomBarUiState.value.onNextClicked()
                }
            }

            // DONE calls its callback directly, with no pager movement or coroutine; any other
            // button does nothing.
            DetailBottomBarButton.DONE -> bottomBarUiState.value.onDoneClicked()

            else -> { }
        }
    }
}
