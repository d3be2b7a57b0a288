/*
 * Builds the screen for picking an additional unit. Content connects the Hilt view models to
 * navigation, a one-shot sync event and an optional sort sheet, then passes plain state to the
 * private SelectProxyScreen, which lays out the drawer scaffold, app bar and dialogs.
 * SelectProxyPager drives a tab row and a horizontal pager from one PagerState and reports the
 * current page back through the ui state. Tabs and pages come from the same pages list, so they
 * match by index.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs

object SelectProxyScreen {

    /**
     * The drawer view model is scoped to the activity, not to this destination, so the drawer
     * state is shared with any other screen hosted by the same activity.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: SelectProxyViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)

        val uiState = viewModel.uiState

        HandleSyncEvent(uiState.syncEventFlow)
        // A null value shows no sheet, and any non-null SortUiState shows one. The sheet leaves
        // the composition again once the flow returns to null.
        viewModel.sortBottomSheetFlow.collectAsStateWithLifecycle().value?.let { SortBottomSheet(it) }

        // Only plain state and lambdas go below this point, which is what lets the preview call
        // the same composable with fake flows.
        SelectProxyScreen(
            uiState = uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            navigateUp = { navController.navigateUp() },
        )
    }

    // Clears the current task and starts the intent built by the pending sync event
    @Composable
    private fun HandleSyncEvent(flow: EventStateFlow<RunSyncEvent>) {
        val syncEvent by flow.collectAsStateWithLifecycle()
        syncEvent?.let { event ->
            val context = LocalContext.current
            val activity = context.requireActivity()
            activity.finishAffinity()
            // The event is called with the activity to get the Intent, so the intent is built from
            // the live activity before that activity finishes.
            activity.startActivity(event(activity))
            // reset receives the event just handled. While the flow still held it, each
            // recomposition would enter this block again and restart the activity.
            flow.reset(event)
        }
    }
}

/**
 * The recent units' sort order (the recent page's Sort menu item): one radio row per option.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SortBottomSheet(uiState: SortUiState) {
    val selected = uiState.selectedSortFlow.collectAsStateWithLifecycle().value
    ModalBottomSheet(onDismissRequest = uiState.onDismiss) {
        uiState.sortOptions.collectAsStateWithLifecycle().value.forEach { sortOrder ->
            val title = when (sortOrder) {
                SortOrder.OLDEST -> R.string.sort_oldest_first
                SortOrder.ALPHABETICAL -> R.string.sort_alphabetically
                else -> R.string.sort_newest_first
            }
            // selectable makes the whole row the click target. The RadioButton has a null onClick,
            // so it only shows the selection and a tap is handled once.
            ListItem(
                headlineContent = { Text(stringResource(title)) },
                modifier = Modifier.selectable(sortOrder == selected) { uiState.onClick(sortOrder) },
                leadingContent = { RadioButton(selected = sortOrder == selected, onClick = null) },
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SelectProxyScreen(
    uiState: SelectProxyUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) {
    HandleDialogUiState(uiState.dialogFlow) { dialogUiState -> LibraryDialogs(dialogUiState) }

    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.sync_select_additional_unit),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { NavUpIcon(navigateUp) },
                actions = { AppBarMenu(uiState.menuItemsFlow.collectAsStateWithLifecycle().value) },
            )
        },
    ) { paddingValues ->
        SelectProxyPager(uiState = uiState, modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues))
    }
}

@ExperimentalFoundationApi
@Composable
internal fun SelectProxyPager(
    uiState: SelectProxyUiState,
    modifier: Modifier = Modifier,
) {
    val pages = uiState.pages
    // pageCount is a lambda that reads pages.size, so the count follows the list passed in. An
    // empty list gives no pages and no tabs.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    val coroutineScope = rememberCoroutineScope()

    // Report every page change, whether it came from a swipe or a tab click
    LaunchedEffect(pagerState) {
        // snapshotFlow also emits the starting page, so onPageSelected(0) fires once when the
        // screen first appears. After that it fires only when the index changes.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            uiState.onPageSelected(page)
        }
    }

    Column(modifier = modifier) {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.zIndex(1f),
        ) {
            pages.forEachIndexed { index, page ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    icon = { Icon(imageVector = page.imageVector, contentDescription = page.title()) }
                )
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) { page ->
            when (val pageState = pages[page]) {
                is RecentProxyUiState -> {
                    RecentProxyUnitScreen(uiState = pageState, modifier = Modifier.sizeForLarge())
                }

                is SearchProxyUiState -> {
                    SearchProxyScreen(uiState = pageState, modifier = Modifier.sizeForLarge())
                }

                is StarredProxyUiState -> {
                    StarredProxyUnitScreen(uiState = pageState, modifier = Modifier.sizeForLarge())
                }
            }
        }
    }
}

@ExperimentalMaterial3Api
@PreviewAllDevices
@Composable
fun SelectProxyPreview(@PreviewParameter(SelectProxyUiStateParameterProvider::class, limit = 1) uiState: SelectProxyUiState) {
    val syncingFlow = MutableStateFlow(false)
    // The drawer gets fixed flows and no-op callbacks, with syncing set to false, so the preview
    // renders without any view model.
    val fakeDrawerUiModel = DrawerUiState(
        MutableStateFlow(null),
        MutableStateFlow(emptyList()),
        {},
        {},
        {},
        {},
        {},
        {},
        syncingFlow,
    )
    AppTheme {
        Surface {
            SelectProxyScreen(uiState, fakeDrawerUiModel, {}, Modifier.fillMaxSize(), {})
        }
    }
}
