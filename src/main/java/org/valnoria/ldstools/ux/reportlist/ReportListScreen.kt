/*
 * Renders the reports list screen. Content gets the screen and drawer view models from Hilt and
 * hands their state to ReportsList, which collects the entries and refreshing flows from
 * ReportsListUiState and draws them inside the drawer scaffold with pull-to-refresh. Each entry is
 * either a record or a report. EntryList keys each row by its enum value and adds an empty-state
 * row when there are no entries. Row clicks and refresh gestures go back out only through the
 * callbacks in the UI state.
 */
package org.valnoria.ldstools.ux.reportlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.model.repository.feature.reportTitle
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object ReportListScreen {
    /**
     * The drawer view model is scoped to the activity, not to this destination, so its state
     * outlives this screen.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: ReportListViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Connects the view model to navController. ReportsList receives only plain state and
        // lambdas, which lets the preview below draw it without any view model.
        HandleNavigation(viewModel, navController)

        // handleDrawerNavigation is passed as a composable lambda, so HandleDrawerNavigation runs
        // wherever the scaffold chooses to call it.
        ReportsList(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            navigateUp = { navController.navigateUp() },
        )
    }

}

@Composable
fun ReportsList(
    uiState: ReportsListUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    navigateUp: () -> Unit,
) {
    // Reading value during composition means each new UiModel emission recomposes this function.
    val uiModel = uiState.entriesFlow.collectAsStateWithLifecycle().value

    val isRefreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    // The pull state is driven by refreshingFlow, so the indicator stays visible until the flow
    // returns to false, not only while the user is pulling.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = uiState.onRefresh
    )

    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.nav_reports),
                navigationIcon = { NavUpIcon(navigateUp) },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .sizeForLarge()
                .pullRefresh(pullRefreshState)
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // Loading draws nothing, so until Data arrives only the refresh indicator can appear.
            when (uiModel) {
                ReportListViewModel.UiModel.Loading -> {}

                is ReportListViewModel.UiModel.Data -> EntryList(
                    entries = uiModel.entries,
                    onEntryClick = uiState.onEntryClick,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // Declared after the list so it is drawn on top of it. It is pinned to the top centre
            // even though the box aligns content to the top start.
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
private fun EntryList(
    entries: List<ReportListViewModel.Entry>,
    onEntryClick: (ReportListViewModel.Entry) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each row is keyed by its enum constant and all rows share one content type, so rows can be
    // reused while scrolling. Lazy list keys must be unique, so a list must not contain the same
    // record or report twice.
    LazyColumn(modifier, content = {
        items(
            entries,
            key = {
                when (it) {
                    is ReportListViewModel.Entry.RecordEntry -> it.record
                    is ReportListViewModel.Entry.ReportEntry -> it.report
                }
            },
            contentType = { "ListItem" }
        ) {
            // Every row gets the same click callback and passes its own entry back to it.
            EntryListItem(
                entry = it,
                onEntryClick = onEntryClick,
            )
        }

        if (entries.isEmpty())
            item(key = "EmptyState", contentType = "EmptyState") {
                // This row is added only when entries is empty. Its string key cannot collide with
                // the enum keys of the rows.
                EmptyState(
                    title = stringResource(R.string.no_reports_title),
                    body = stringResource(R.string.no_reports_body)
                )
            }
    })
}

@Composable
private fun EntryListItem(
    entry: ReportListViewModel.Entry,
    onEntryClick: (ReportListViewModel.Entry) -> Unit,
) {
    // Both branches yield a string resource id. Records carry theirs directly, while reports take
    // theirs from the reportTitle extension on the report value.
    val title = when (entry) {
        is ReportListViewModel.Entry.RecordEntry -> entry.record.titleId
        is ReportListViewModel.Entry.ReportEntry -> entry.report.reportTitle
    }
    // The whole row is clickable and passes back the original entry, so the caller decides how
    // records and reports are handled.
    ListItem(
        headlineContent = { Text(stringResource(title)) },
        modifier = Modifier.clickable { onEntryClick(entry) },
    )
}

@Composable
private fun EmptyState(
    title: String,
    body: String,
) {
    // Fills the width with 16dp padding and centres both texts, so the message sits in the middle
    // of the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(body, modifier = Modifier.padding(top = 8.dp), textAlign = TextAlign.Center)
    }
}

@PreviewAllDevices
@Composable
fun ReportListPreview() {
    // Preview-only drawer state built from null or empty flows and no-op lambdas, enough for the
    // scaffold to draw without data.
    val drawerUiState = DrawerUiState(
        MutableStateFlow(null),
        MutableStateFlow(emptyList()),
        {},
        {},
        {},
        {},
        {},
        {},
        MutableStateFlow(false),
    )
    AppTheme {
        Surface {
            // One report entry and one record entry exercise both branches of the key and title
            // whens, with refreshing off.
            ReportsList(
                uiState = ReportsListUiState(
                    refreshingFlow = MutableStateFlow(false),
                    entriesFlow = MutableStateFlow(
                        ReportListViewModel.UiModel.Data(
                            listOf(
                                ReportListViewModel.Entry.ReportEntry(FeatureType.BIRTHDAY_LIST),
                                ReportListViewModel.Entry.RecordEntry(RecordMemberInfo.ORDINANCES),
                            )
                        )
                    ),
                    onRefresh = {},
                    onEntryClick = {},
                ),
                drawerUiState = drawerUiState,
                handleDrawerNavigation = {},
                navigateUp = {},
            )
        }
    }
}
