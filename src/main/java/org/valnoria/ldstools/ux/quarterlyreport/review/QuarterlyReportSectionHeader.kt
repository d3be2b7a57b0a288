/*
 * Draws a page's section name as a full-width text header, placed as an item in a lazy list.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ui.compose3.TextHeader

@Composable
@Suppress("LocalVariableName")
internal fun LazyItemScope.quarterlyReportSectionHeader(page: QuarterlyReportSectionReviewPage) {
    val TextHeader_title = page.sectionName
    // Only the section name is taken from the page, and fillMaxWidth makes the header span the
    // list's full width.
    TextHeader(
        modifier = Modifier
            .fillMaxWidth(),
            title = TextHeader_title,
        )
}
