/*
 * Builds the declaration list header: an optional tappable title above a tab row. The tabs come
 * from TithingDeclarationListTab, and the selection mirrors the pager's current page.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The list pane's header: the title (a blank title is left out; tapping it runs the link action)
 * over one tab per TithingDeclarationListTab, the selected tab following the pager.
 */
@Composable
internal fun TitledLazyScreenHeader(
    title: String,
    pagerState: PagerState,
    onLinkActionClicked: () -> Unit,
    onPageSelected: (Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A title of only spaces counts as blank, so "  " shows no title row.
        if (title.isNotBlank()) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onLinkActionClicked)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
        // The selected index is read from the pager. Tapping a tab only reports its index through
        // onPageSelected, and the indicator moves once the caller scrolls the pager.
        PrimaryTabRow(selectedTabIndex = pagerState.currentPage) {
            // A tab's index is its enum ordinal, which must match the pager's page order.
            TithingDeclarationListTab.entries.forEachIndexed { index, tab ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { onPageSelected(index) },
                    content = { TabTitle(tab) },
                )
            }
        }
    }
}
