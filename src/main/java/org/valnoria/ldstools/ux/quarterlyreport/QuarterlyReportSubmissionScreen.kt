/*
 * Shows quarterly report submissions as a pull-to-refresh list, with a unit selection chip above
 * it and a send-reminder button pinned below it. QuarterlyReportSubmissionScreen wraps the content
 * in the navigation scaffold and app bar, then passes the scaffold's padding to
 * QuarterlyReportSubmission. That function collects the submissions, quarter and refreshing flows
 * from the ui state and sends pulls and reminder clicks back to the state's callbacks. The chip
 * and the bottom sheet read the same UnitSelectionUiState.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

@Composable
fun QuarterlyReportSubmissionScreen(
    uiState: QuarterlyReportSubmissionsUiState,
    unitSelectionUiState: UnitSelectionUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    onNavUp: () -> Unit,
) {
    // The scaffold's inner padding goes to the content modifier, so the list starts below the app
    // bar instead of under it.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.report_quarterly_report),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { NavigationIcon(onNavUp) },
            )
        },
    ) { paddingValues: PaddingValues ->
        QuarterlyReportSubmission(uiState, unitSelectionUiState, Modifier.fillMaxWidth().padding(paddingValues))
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun QuarterlyReportSubmission(
    uiState: QuarterlyReportSubmissionsUiState,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier,
) {
    val submissions by uiState.submissionsFlow.collectAsStateWithLifecycle()
    // A null quarter skips the sticky header entirely, while the submissions still render.
    val quarter: Quarter? = uiState.quarterFlow.collectAsStateWithLifecycle().value
    val isRefreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    // Pulling down calls uiState.onRefresh, and the indicator stays visible for as long as
    // refreshingFlow emits true.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, uiState.onRefresh)

    // The pullRefresh modifier sits on the outer Box, so a pull gesture anywhere over the column
    // triggers a refresh, including the chip row and the button bar.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Horizontal scrolling keeps the chip row usable when its chips are wider than the
            // screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.Top,
            ) {
                UnitSelectionChip(unitSelectionUiState.chipStateFlow)
            }
            // weight(1f) gives the list all remaining height, so the divider and the reminder row
            // stay at the bottom whatever the list length.
            LazyColumn(
                modifier = Modifier
                    .sizeWidthForLarge()
                    .weight(1f),
            ) {
                quarter?.let {
                    // The header uses a fixed key, which is valid because at most one header is
                    // ever emitted.
                    stickyHeader(
                        key = "Submission Header",
                        contentType = "Header"
                    ) {
                        QuarterHeader(it)
                    }
                }

                // Each reportId must be unique among the submissions, because LazyColumn rejects
                // duplicate keys. The keys also keep each row's state attached to its report when
                // the list changes.
                items(
                    submissions,
                    key = { it.reportId },
                    contentType = { "Submission" },
                ) {
                    QuarterlyReportSubmissionItem(it, uiState)
                }
            }
            HorizontalDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colorScheme.surfaceVariant),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(
                    onClick = uiState.onSendReminderClick,
                    content = { Text(stringResource(R.string.send_a_reminder)) }
                )
            }
        }

        // The indicator is declared after the Column inside the Box, so it draws on top of the
        // list at the top center.
        PullRefreshIndicator(
            isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }

    // The bottom sheet is placed outside the Box, so it is not part of the pull-refresh area. Its
    // visibility and contents come from unitSelectionUiState.
    UnitSelectionBottomSheet(unitSelectionUiState, Modifier.sizeBottomSheetForLarge())
}
