/*
 * Shows the custom lists in a drawer scaffold with a back button, an add button, pull-to-refresh
 * and long-press drag reordering. Content gets the screen and drawer view models from Hilt,
 * handles navigation, one-shot events and dialogs, then passes plain state and callbacks to
 * CustomListsScreen, which the preview also calls directly. CustomLists collects the list and
 * refreshing flows and shows either an empty message or a LazyColumn. Each row hands taps, drags
 * and the end of a drag back to callbacks on CustomListUiState.
 */
package org.valnoria.ldstools.ux.customlist

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.draggablelistitem.move
import org.valnoria.ldstools.ui.compose3.draggablelistitem.DraggableListItem
import org.valnoria.ldstools.ui.compose3.draggablelistitem.ListDragDropState
import org.valnoria.ldstools.ui.compose3.draggablelistitem.listLongPressDragContainer
import org.valnoria.ldstools.database.member.entities.list.DisplayList
import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import org.valnoria.ldstools.ui.compose3.draggablelistitem.rememberListDragDropState
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object CustomListsScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CustomListsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        // These three handlers run on every recomposition of Content, before the screen itself is
        // composed, so view model navigation, events and dialogs are handled while this screen is
        // shown.
        HandleNavigation(viewModel, navController)
        viewModel.HandleEvents(navController)
        viewModel.uiState.dialogStateFlow.HandleDialogUiState()

        // The drawer navigation lambda and navigateUp are passed by position, so they must stay in
        // the third and fifth places to match the parameter order of CustomListsScreen.
        CustomListsScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            { navController.navigateUp() }
        )
    }

    @Composable
    private fun CustomListsViewModel.HandleEvents(navController: NavController) {
        // Collected as state, the flow keeps its last event across recompositions; null means
        // there is nothing to handle, so the function returns before doing anything.
        val event by eventFlow.collectAsStateWithLifecycle()
        val eventValue = event ?: return

        // Navigate is a plain class, so it is matched by type, while ShowLoadFailed is a single
        // data object and is compared with ==; any other event is only reset.
        if (eventValue is Event.Navigate) {
            navController.navigate(eventValue.route)
        } else if (eventValue == Event.ShowLoadFailed) {
            Toast.makeText(LocalContext.current, R.string.error_refresh_failed, Toast.LENGTH_SHORT).show()
        }

        // Because the collected state keeps its last value, each handled event is passed back to
        // reset after it has been acted on.
        eventFlow.reset(eventValue)
    }
}

@Composable
fun CustomListsScreen(
    uiState: CustomListUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) {
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.lists),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = navigateUp) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = uiState.onCreateNewListClicked) {
                // The add icon uses the create-list string as its content description, and tapping
                // the button runs onCreateNewListClicked from the UI state.
                Icon(painterResource(id = R.drawable.ic_baseline_add_24), stringResource(R.string.create_list))
            }
        },
    ) { contentPadding ->
        CustomLists(
            uiState = uiState,
            modifier = Modifier
                .sizeForLarge()
                .padding(contentPadding),
        )
    }
}

@Composable
private fun CustomLists(
    uiState: CustomListUiState,
    modifier: Modifier = Modifier,
) {
    // Both flows are collected only while the lifecycle is at least STARTED, which is the default
    // for collectAsStateWithLifecycle.
    val customListsState = uiState.customListsFlow.collectAsStateWithLifecycle()
    val refreshingState = uiState.refreshingFlow.collectAsStateWithLifecycle()
    // The refreshing value is read on each recomposition, so the indicator follows refreshingFlow;
    // a pull calls onRefresh through a lambda that looks it up on uiState when the pull fires.
    val pullRefreshState = rememberPullRefreshState(refreshingState.value, { uiState.onRefresh() })

    val lazyListState = rememberLazyListState()
    // Reorders the backing list while an item is dragged
    val dragDropState = remember(customListsState) {
        { from: Int, to: Int -> customListsState.value.move(from, to) }
    }
    // remember is keyed on the State holder rather than on its value, so the lambda survives
    // recompositions but reads customListsState.value each time it is called and acts on the list
    // current at that moment. The drag state is tied to the same lazy list state that the
    // LazyColumn uses.
    val listDragDropState = rememberListDragDropState(lazyListState, dragDropState)

    Box(
        modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        // An empty list shows a centred message instead of the LazyColumn. The Box keeps the
        // pullRefresh modifier in both branches, but the PullRefreshIndicator is drawn only in the
        // non-empty branch.
        if (customListsState.value.isEmpty()) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.list_is_empty))
            }
        } else {
            LazyColumn(
                Modifier.fillMaxSize(),
                state = lazyListState,
            ) {
                // Rows are keyed by uuid, so each row keeps its composition state as drags change
                // its index; LazyColumn requires unique keys and throws on a repeated uuid.
                itemsIndexed(customListsState.value, key = { _, displayList -> displayList.uuid }) { index, item ->
                    CustomListsItem(item, index, listDragDropState, uiState, customListsState.value)
                }
            }
            // Because it is drawn after the list inside the Box, the indicator sits over the top
            // centre of the rows.
            PullRefreshIndicator(
                refreshing = refreshingState.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * One list row: its name and how many people it holds; a tap opens the list, a long press drags it
 * to a new place and the new order is saved when the drag ends.
 */
@Composable
private fun CustomListsItem(
    item: DisplayList,
    index: Int,
    listDragDropState: ListDragDropState,
    uiState: CustomListUiState,
    customLists: List<DisplayList>,
) {
    // DraggableListItem gets the row's current index and passes isDragging to the content; a
    // dragged row gets a 4 dp shadow and every other row gets none.
    DraggableListItem(listDragDropState, index) { isDragging ->
        Surface(shadowElevation = if (isDragging) 4.dp else 0.dp) {
            // A memberCount of 0 uses the plural people string with 0 as its format argument, and
            // 1 uses the person string. When a drag ends, onDragFinished receives customLists,
            // which is the list value passed in when this row was composed.
            ListItem(
                headlineContent = { Text(item.name) },
                supportingContent = {
                    // Only a count of exactly 1 takes the singular string.
                    Text(stringResource(if (item.memberCount != 1) R.string.people else R.string.person, item.memberCount))
                },
                modifier = Modifier
                    .clickable { uiState.onListClicked(item) }
                    .listLongPressDragContainer(listDragDropState, item.uuid, onDragEnd = { uiState.onDragFinished(customLists) }),
            )
        }
    }
}

/**
 * Renders the screen for each state from CustomListUiStatePreviewProvider, with a drawer state
 * built from null, empty and no-op values and with empty navigation callbacks.
 */
@PreviewAllDevices
@Composable
fun CustomListsPreview(
    @PreviewParameter(CustomListUiStatePreviewProvider::class) customListUiState: CustomListUiState,
) {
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
            CustomListsScreen(
                uiState = customListUiState,
                drawerUiState = drawerUiState,
                handleDrawerNavigation = {},
                navigateUp = {},
            )
        }
    }
}
