/*
 * Exposes the pager's current page index as a function with no arguments, read fresh on each call.
 */
package org.valnoria.ldstools.ux.organization

import androidx.compose.foundation.pager.PagerState

private class DetailTabsCurrentPage(val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
