/*
 * Lays out a quarterly report entry's detail. When the page list holds both the report and the
 * individuals pages, it shows the data table and the individuals list side by side, split by a
 * divider. Otherwise it shows only the data table at large size.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun QuarterlyReportEntryDetailWithIndividualScreen(
    uiState: QuarterlyReportEntryDetailWithIndividualUiState,
    pages: List<QuarterlyReportEntryPage>,
) {
    // Both pages must be present for the split. An empty list or a single page falls back to the
    // table alone.
    if (pages.contains(QuarterlyReportEntryPage.INDIVIDUALS) && pages.contains(QuarterlyReportEntryPage.REPORT)) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // The table gets half the available width, capped at the theme's list width. For
            // example, with 1000dp available and a 400dp list width, the table is 400dp.
            val width = (maxWidth / 2).coerceAtMost(AppTheme.listWidth)
            Row(
                Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                DataTableView(
                    uiState.quarterlyReportEntryDetailUiState,
                    Modifier.width(width),
                )
                VerticalDivider()
                // A weight of 1f gives the list whatever width remains after the table and
                // divider.
                IndividualsList(
                    uiState.quarterlyReportIndividualUiState,
                    Modifier.weight(1f),
                )
            }
        }
    } else {
        DataTableView(
            uiState.quarterlyReportEntryDetailUiState,
            Modifier.sizeForLarge(),
        )
    }
}
