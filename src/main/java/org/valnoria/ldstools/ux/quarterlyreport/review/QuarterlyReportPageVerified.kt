/*
 * Tells whether a page is verified; an out-of-range index, such as 5 with three pages, gives
 * false.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.runtime.State

private fun quarterlyReportPageVerified(pages: State<List<QuarterlyReportSectionReviewPage>>): (Int) -> Boolean {
    return { page ->
        pages.value.getOrNull(page)?.verified ?: false
    }
}
