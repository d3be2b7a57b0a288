/*
 * Builds the temple screen. The public Content collects the selected unit, the selected temple's
 * name and the user's own temple from TempleViewModel, then turns window size and selection into a
 * ScreenType. It wires back handling, the app bar and the drawer scaffold, and hands the body to
 * the private Content. That body shows one of three layouts: a two-tab pager over the temple list
 * and the user's own temple details, the details alone, or a list-detail layout. In DETAIL, back
 * and up do not leave the screen; they call onTempleClicked with the user's own temple.
 */
package org.valnoria.ldstools.ux.temple

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.screen.ScreenType
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.ui.compose.WindowSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.temple.detail.TempleDetails
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsUiState
import org.valnoria.ldstools.ux.temple.list.TempleList
import org.valnoria.ldstools.ux.temple.list.AllTemplesUiState
import org.valnoria.ldstools.ux.temple.nearest.NearestTemplesUiState

object TempleScreen {

    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: TempleViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // A selected unit number of 0L is treated as no selection, so it keeps the list visible
        // just like selecting the user's own temple.
        val selectedUnitNumber by viewModel.allTemplesUiState.selectedUnitNumberFlow.collectAsStateWithLifecycle()
        val selectedTempleName by viewModel.detailsUiState.nameFlow.collectAsStateWithLifecycle()
        // Nothing is shown until the user's own temple is known
        val myTemple =
            viewModel.allTemplesUiState.myTempleFlow.collectAsStateWithLifecycle().value
                ?: return
        // On a compact window, if myTemple has unit 5: a selection of 5 or 0 gives LIST, and a
        // selection of 7 gives DETAIL. Any other window size gives LIST_DETAIL whatever the
        // selection.
        val screenType = getScreenType(
            size = windowSize,
            showList = myTemple.unitNumber == selectedUnitNumber || selectedUnitNumber == 0L
        )

        HandleNavigation(viewModelNav = viewModel, navController = navController)

        // Only DETAIL intercepts back. There it calls onTempleClicked with the user's own temple
        // instead of popping the destination. LIST and LIST_DETAIL navigate up as usual.
        BackHandler {
            when (screenType) {
                ScreenType.DETAIL -> {
                    viewModel.allTemplesUiState.onTempleClicked(myTemple)
                }

                else -> {
                    navController.navigateUp()
                }
            }
        }

        // rememberPagerState uses initialPage only when the state is first created, so later
        // emissions of initialPageFlow do not move an existing pager. The page count is fixed at
        // two.
        val pagerState = rememberPagerState(
            initialPage = viewModel.allTemplesUiState.initialPageFlow.collectAsStateWithLifecycle().value,
            pageCount = { 2 }
        )

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = {
                HandleDrawerNavigation(
                    drawerViewModel = drawerViewModel,
                    navController = navController,
                )
            },
            topBar = {
                ToolsAppBar(
                    title = when (screenType) {
                        // In DETAIL the app bar carries the temple name, which is why the detail
                        // body is drawn with showName false.
                        ScreenType.DETAIL -> selectedTempleName
                        ScreenType.LIST, ScreenType.LIST_DETAIL -> stringResource(R.string.nav_temples)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        when (screenType) {
                            // The up icon repeats the BackHandler choice, so the system back
                            // gesture and the toolbar arrow behave the same in every ScreenType.
                            ScreenType.DETAIL -> NavUpIcon({ viewModel.allTemplesUiState.onTempleClicked(myTemple) })
                            ScreenType.LIST, ScreenType.LIST_DETAIL -> NavUpIcon({ navController.navigateUp() })
                        }
                    },
                )
            },
        ) {
            // This resolves to the private Content overload by its parameter list, not a recursive
            // call, and it is drawn inside the drawer scaffold.
            Content(
                screenType = screenType,
                viewModel = viewModel,
                pagerState = pagerState,
                navController = navController
            )
        }
    }
}

/**
 * Lays out a tab row over a horizontal pager that shares one PagerState. Tapping a tab scrolls the
 * pager, and swiping the pager changes the selected tab.
 */
@Composable
internal fun TemplePager(
    state: PagerState,
    controller: NavController,
    nearestTemplesUiState: NearestTemplesUiState,
    allTemplesUiState: AllTemplesUiState,
    detailUiState: TempleDetailsUiState,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    val pages = TemplePages.entries

    // This runs during every composition of TemplePager, before the tabs and pages are drawn.
    detailUiState.apply {
        resetSelectedUnit()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The selected tab is read from state.currentPage, so it follows swipes. zIndex 1 keeps
        // the row drawn above the pager content.
        PrimaryTabRow(
            selectedTabIndex = state.currentPage,
            modifier = Modifier.zIndex(1f),
        ) {
            pages.forEachIndexed { index, pages ->
                Tab(
                    selected = state.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it needs the composition-bound
                            // scope; that scope cancels the scroll if TemplePager leaves
                            // composition.
                            state.animateScrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = stringResource(pages.title),
                            modifier = Modifier.padding(vertical = 8.dp),
                        )
                    },
                )
            }
        }

        // weight(1f) gives the pager all the column height left below the tab row.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) { page ->
            when (pages[page]) {
                // The lambda's page index is mapped to a TemplePages entry by its position in
                // TemplePages.entries.
                TemplePages.ALL -> {
                    // The keyboard is hidden whenever this page is composed, including while the
                    // pager swipes through it.
                    keyboardController?.hide()
                    TempleList(
                        nearestTemplesUiState,
                        allTemplesUiState,
                        false,
                        modifier = modifier,
                    )
                }

                TemplePages.MINE -> {
                    keyboardController?.hide()
                    // showName is true here because in LIST the app bar shows only the generic
                    // temples title.
                    TempleDetails(
                        uiState = detailUiState,
                        navController = controller,
                        showName = true,
                        modifier = modifier,
                    )
                }
            }
        }
    }
}

/**
 * The pager on a single-pane list, the selected temple alone in DETAIL (its name is in the app
 * bar), and list and details side by side otherwise.
 */
@Composable
private fun Content(
    screenType: ScreenType,
    viewModel: TempleViewModel,
    pagerState: PagerState,
    navController: NavController,
) {
    when (screenType) {
        ScreenType.LIST -> TemplePager(
            state = pagerState,
            controller = navController,
            nearestTemplesUiState = viewModel.nearestTemplesUiState,
            allTemplesUiState = viewModel.allTemplesUiState,
            detailUiState = viewModel.detailsUiState,
        )

        ScreenType.DETAIL -> TempleDetails(
            uiState = viewModel.detailsUiState,
            navController = navController,
            showName = false,
        )

        ScreenType.LIST_DETAIL -> TempleListDetailScreen(
            navController = navController,
            listUiState = viewModel.allTemplesUiState,
            nearestTemplesUiState = viewModel.nearestTemplesUiState,
            detailUiState = viewModel.detailsUiState,
        )
    }
}

@Composable
internal fun getScreenType(size: WindowSize, showList: Boolean): ScreenType =
    when (size) {
        WindowSize.COMPACT -> {
            // showList decides between the two single-pane modes only on compact windows. Wider
            // windows ignore it.
            if (showList) ScreenType.LIST else ScreenType.DETAIL
        }

        else -> {
            ScreenType.LIST_DETAIL
        }
    }

@PreviewAllDevices
@Composable
fun TemplePreview() {
    AppTheme {
    }
}
