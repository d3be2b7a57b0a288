/*
 * Draws the quarterly report section at a given index of items as a full-width, selectable list
 * item that shows the section name. A row counts as selected when its adapterId equals
 * selectedSectionId. That flag sets the selectable state and swaps the background from surface to
 * surfaceVariant. A click passes the row's model to uiState.onSectionClick.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class QuarterlyReportSectionItemContent(
    private val items: List<QuarterlyReportSectionUiModel>,
    private val selectedSectionId: String?,
    private val uiState: QuarterlyReportListUiState,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]

        val selected = (selectedSectionId == item.adapterId)

        val headlineText: @Composable (() -> Unit) = {
            Text(item.name)
        }

        // The selectable semantics and the background color both read the same selected flag, so
        // the highlight always matches the reported selection state.
        ListItem(
            headlineContent = headlineText,
            modifier = Modifier
                .fillMaxWidth()
                .selectable(selected = selected, onClick = { uiState.onSectionClick(item) }),
            colors = ListItemDefaults.colors(
                containerColor = if (selected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface,
            ),
        )
    }
}
