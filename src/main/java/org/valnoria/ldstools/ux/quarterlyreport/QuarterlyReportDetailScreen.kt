/*
 * Builds the quarterly report detail screen and its list rows. QuarterlyReportDetailScreen puts
 * the content inside a navigation scaffold with an app bar, and sends both the up icon and system
 * back to onBackClick. QuarterlyReportDetails reads three flows from the UI state: the selected
 * section, the entries and the refreshing flag. It shows them in a lazy list with an optional
 * header and pull-to-refresh. Pulling calls uiState.onRefresh, and tapping a row passes that entry
 * to uiState.onEntryClick. QuarterlyReportEntry chooses one of two row layouts, depending on
 * whether a percent is present.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

@Composable
fun QuarterlyReportDetailScreen(
    uiState: QuarterlyReportDetailsUiState,
    drawerUiState: DrawerUiState,
    unitName: String?,
    handleDrawerNavigation: @Composable () -> Unit,
    showHeader: Boolean = true,
    onBackClick: () -> Unit,
) {
    // System back is intercepted and sent to the same callback as the app bar's up icon, so both
    // ways out behave the same.
    BackHandler(onBack = onBackClick)
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.report_quarterly_report),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { NavUpIcon(onClick = onBackClick) },
                subtitle = unitName,
            )
        },
    ) { paddingValues ->
        QuarterlyReportDetails(
            uiState = uiState,
            showHeader = showHeader,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        )
    }
}

@Composable
fun QuarterlyReportDetails(
    uiState: QuarterlyReportDetailsUiState,
    showHeader: Boolean,
    modifier: Modifier,
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and every emission
    // recomposes this content.
    val selectedSection by uiState.selectedSectionFlow.collectAsStateWithLifecycle()
    val entries by uiState.entriesFlow.collectAsStateWithLifecycle()
    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()

    // The spinner follows refreshingFlow, so it stays visible until the state sets refreshing back
    // to false. onRefresh fires only when the user pulls past the threshold.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = uiState.onRefresh)
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            if (showHeader) {
                // Keys must be unique across the whole list, so no entry's adapterId may equal
                // "HEADER". With no selected section, the header shows an empty string.
                item("HEADER", "HEADER") {
                    TextHeader(
                        text = selectedSection?.name ?: "",
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // Keying by adapterId ties each row's state to its entry across updates, and a
            // duplicate adapterId makes the lazy list throw. Every entry shares one content type,
            // so row compositions can be reused.
            items(entries, key = { it.adapterId }, contentType = { "ENTRY" }) { entry ->
                QuarterlyReportEntry(
                    percent = entry.percent,
                    actual = entry.actual,
                    potential = entry.potential,
                    description = entry.description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            uiState.onEntryClick(entry)
                        },
                )
            }
        }
        // The indicator comes after the list inside the Box, so it draws on top of it, pinned at
        // the top center.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

@Composable
fun QuarterlyReportEntry(
    percent: Int?,
    actual: Int,
    potential: Int?,
    description: String,
    modifier: Modifier = Modifier,
) {
    // A null percent gives a single row: description on the left, count on the right. Any other
    // value gives two lines: percent and count on top, description below. For example, the
    // preview's percent 90, actual 18, potential 20 takes the two-line branch.
    if (percent === null) {
        Row(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) lets a long description take the leftover width and wrap, so the count
            // keeps its natural width. The 24dp spacer keeps a gap between the two.
            Text(
                text = description,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.width(24.dp))
            // With a potential, the count is formatted from actual and potential through the
            // string resource; without one, only actual is shown.
            if (potential !== null) {
                Text(
                    text = stringResource(R.string.actual_potential, actual, potential),
                    style = AppTheme.typography.bodyLarge,
                )
            } else {
                Text(
                    text = actual.toString(),
                    style = AppTheme.typography.bodyLarge,
                )
            }
        }
    } else {
        Column(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // SpaceBetween pushes the percentage to the left edge and the count to the right edge
            // of the first line.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Text(
                    text = stringResource(R.string.percentage, percent),
                    style = AppTheme.typography.bodyLarge,
                )

                if (potential !== null) {
                    Text(
                        text = stringResource(R.string.actual_potential, actual, potential),
                        style = AppTheme.typography.bodyLarge,
                    )
                } else {
                    Text(
                        text = actual.toString(),
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.bodyLarge,
                    )
                }
            }
            // The description sits under the numbers and uses the muted onSurfaceVariant color, as
            // in the single-row layout.
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * The preview shows the percent-present, two-line layout with both actual and potential set, on
 * every device size the annotation covers.
 */
@PreviewAllDevices
@Composable
fun QuarterlyReportEntryPreview() {
    AppTheme {
        QuarterlyReportEntry(
            percent = 90,
            actual = 18,
            potential = 20,
            description = "Temple Recommend Questions on File",
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
