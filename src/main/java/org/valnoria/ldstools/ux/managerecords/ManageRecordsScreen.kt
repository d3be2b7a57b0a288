/*
 * Builds the manage-records screen, where Content places a screen view model and a drawer view
 * model into a navigation scaffold with an up-navigating app bar, and ManageRecords renders the
 * record list. Data moves one way, from the view model's StateFlows into the composables. Taps and
 * pull gestures come back as callbacks to onEntryClicked and refreshAccess. The drawer view model
 * is obtained with the activity as owner, so every screen using that owner sees the same drawer
 * instance.
 */
package org.valnoria.ldstools.ux.managerecords

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import kotlinx.coroutines.flow.StateFlow

object ManageRecordsScreen {

    /**
     * The default arguments let callers pass only the NavController, with both view models
     * supplied by Hilt.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: ManageRecordsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = {
                HandleDrawerNavigation(drawerViewModel, navController)
            },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.manage_records),
                    navigationIcon = { NavUpIcon({ navController.navigateUp() }) },
                )
            },
            content = { paddingValues ->
                ManageRecords(
                    entriesFlow = viewModel.recordsFlow,
                    onEntryClicked = { viewModel.onEntryClicked(it) },
                    isRefreshingFlow = viewModel.refreshingFlow,
                    onRefresh = { viewModel.refreshAccess() },
                    modifier = Modifier
                        .sizeForLarge()
                        .padding(paddingValues)
                )
            }
        )
    }
}

/**
 * Takes flows and callbacks instead of the view model, so the list can be driven by any source of
 * entries.
 */
@Composable
fun ManageRecords(
    entriesFlow: StateFlow<List<ManageRecordsViewModel.UiModel.RecordEntry>>,
    onEntryClicked: (ManageRecordsViewModel.UiModel.RecordEntry) -> Unit,
    isRefreshingFlow: StateFlow<Boolean>,
    onRefresh: () -> Unit,
    modifier: Modifier,
) {
    // collectAsState starts from the StateFlow's current value and recomposes the list on each new
    // emission.
    val entries by entriesFlow.collectAsState()
    val isRefreshing by isRefreshingFlow.collectAsState()
    // The state is rebuilt from isRefreshing on each recomposition, so the spinner stops only when
    // refreshingFlow returns to false, and onRefresh runs when the user pulls past the threshold.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)

    // pullRefresh sits on the container so the LazyColumn's nested scroll reaches it.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // Each row shows the string resource given by record.titleId, and an empty list simply
            // renders no rows.
            items(items = entries) { entry ->
                ListItem(
                    headlineContent = { Text(stringResource(entry.record.titleId)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onEntryClicked(entry) }
                )
            }
        }
        // Placed after the list inside the Box so it is drawn on top, aligned to the top center.
        PullRefreshIndicator(isRefreshing, pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
    }
}
