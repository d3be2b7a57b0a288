/*
 * Wraps a tab tap as a plain function object that animates a pager to one fixed page.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class TabClickAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so it runs in a coroutine launched in the given scope
        // rather than directly in the click callback.
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
