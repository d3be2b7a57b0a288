/*
 * A click action that animates the pager to a fixed page index.
 */
package org.valnoria.ldstools.ux.organization

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DetailTabsScrollAction(val coroutineScope: CoroutineScope, val pagerState: PagerState, val index: Int) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so it runs in a launched coroutine, and invoke returns
        // before the scroll finishes.
        coroutineScope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
