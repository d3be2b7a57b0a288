/*
 * Wraps the pager's current page in a lambda that reads it fresh each call.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.pager.PagerState

private fun quarterlyReportCurrentPage(pagerState: PagerState): () -> Int =
    { pagerState.currentPage }
