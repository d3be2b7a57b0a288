/*
 * Supplies the pager's current page index freshly each time it is invoked.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.pager.PagerState

private class CurrentPageProvider(
    private val pagerState: PagerState,
) : () -> Int by { pagerState.currentPage }
