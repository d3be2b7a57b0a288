/*
 * Builds a review page's lazy list rows from the page, the converts and entries states, and click
 * handlers on the detail UI state. Reading both State values during invocation means the rows
 * reflect whatever lists those states hold at that moment, and every row's taps go back to the
 * state object.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportEntry
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportEntryUiModel

/**
 * Fills a review page list: an optional header, then the converts, then the entries.
 */
internal class QuarterlyReportReviewLazyListContent(
    private val showHeader: Boolean,
    private val page: QuarterlyReportSectionReviewPage,
    private val convertsState: State<List<QuarterlyReportConvertUiModel>>,
    private val state: QuarterlyReportReviewDetailUiState,
    private val entriesState: State<List<QuarterlyReportEntryUiModel>>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        if (showHeader) {
            // The fixed key must not equal any convert or entry adapterId, since a lazy list
            // requires unique keys across all items.
            item(key = "HEADER", contentType = "HEADER") {
                pageHeaderContent(page)
            }
        }
        // Keying by adapterId keeps each convert's row identity across list updates; the shared
        // content type limits composition reuse to other convert rows.
        items(
            items = convertsState.value,
            key = { it.adapterId },
            contentType = { "CONVERT" },
        ) { convert ->
            QuarterlyReportReviewConvert(
                convert = convert,
                callingMinistering = { state.onMinisteringButtonClick(it, convert) },
                onCallingClick = { state.onCallingButtonClick(it, convert) },
                onIndividualClicked = state.onIndividualClicked,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The whole row is clickable, and the lambda captures this entry so the state receives the
        // exact item tapped.
        items(
            items = entriesState.value,
            key = { it.adapterId },
            contentType = { "ENTRY" },
        ) { entry ->
            QuarterlyReportEntry(
                percent = entry.percent,
                actual = entry.actual,
                potential = entry.potential,
                actualContent = entry.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { state.onEntryClick(entry) },
            )
        }
    }
}
