/*
 * Builds the move-in and move-out report screen: a drawer scaffold with an app bar over a tab row
 * and a horizontal pager that shows one report per page. Content feeds the view model's page and
 * menu flows into MemberMoveReport, which collects them and passes the page list to the pager. The
 * pager reports each target page back through onPageSelected. Navigation requested by the child
 * report screens travels up through a navigate lambda that Content binds to the context and
 * NavController, and HandleMoveNavigation turns a navigator flow into calls to that lambda.
 */
package org.valnoria.ldstools.ux.members.movereport

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.members.movereport.movedin.MovedInReportScreen
import org.valnoria.ldstools.ux.members.movereport.movedout.MovedOutReportScreen

object MemberMoveReportScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MemberMoveReportViewModel = hiltViewModel(),
        // drawer state is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)
        // Captured during composition because the navigate lambda runs later as an effect, where
        // LocalContext can no longer be read.
        val context = LocalContext.current
        MemberMoveReport(
            drawerUiState = drawerViewModel.drawerUiState,
            pagesFlow = viewModel.pagesFlow,
            appBarItemsFlow = viewModel.appBarItemsFlow,
            onPageSelected = { viewModel.onPageSelected(it) },
            navigate = { navigator: ViewModelNavigator, viewModelNav: ViewModelNav ->
                navigator.navigate(context, navController, viewModelNav)
            },
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            navigateUp = { navController.navigateUp() },
        )
    }

}

@Composable
fun MemberMoveReport(
    drawerUiState: DrawerUiState,
    pagesFlow: StateFlow<List<MemberMoveReportViewModel.Page>>,
    appBarItemsFlow: StateFlow<List<AppBarMenuItem>>,
    onPageSelected: (MemberMoveReportViewModel.Page) -> Unit,
    navigate: (ViewModelNavigator, ViewModelNav) -> Unit,
    handleDrawerNavigation: @Composable () -> Unit,
    navigateUp: () -> Unit,
) {
    // Only the page list is collected here; the menu flow is collected inside the actions slot, so
    // menu changes are read only there.
    val pages by pagesFlow.collectAsState()
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.move_in_and_out_report),
                navigationIcon = {
                    IconButton(onClick = navigateUp) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = { AppBarMenu(appBarItemsFlow.collectAsState().value) }
            )
        },
        content = { paddingValues ->
            MemberMoveReportPager(
                pages = pages,
                onPageSelected = onPageSelected,
                navigate = navigate,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            )
        }
    )
}

@Composable
private fun MemberMoveReportPager(
    pages: List<MemberMoveReportViewModel.Page>,
    onPageSelected: (MemberMoveReportViewModel.Page) -> Unit,
    navigate: (ViewModelNavigator, ViewModelNav) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list returns before any pager state exists, so only the app bar shows, and the
    // pages[page] lookups below never run on an empty list.
    if (pages.isEmpty()) return

    // The page count is the list size, so MOVE_IN and MOVE_OUT give two pages, indexes 0 and 1.
    val pagerState = rememberPagerState { pages.size }

    Column(modifier = modifier) {
        val coroutineScope = rememberCoroutineScope()

        // Report the page the pager settles on back to the caller
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the initial targetPage, which is 0, and then each distinct
            // change, so the first page is reported on entry as well. The effect is keyed only on
            // pagerState, so the lambda keeps the pages list from the first composition.
            snapshotFlow { pagerState.targetPage }.collect { page ->
                onPageSelected(pages[page])
            }
        }

        // The selected tab follows currentPage, so it switches part way through a swipe. zIndex 1
        // draws the tabs above pager content that slides under them.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.zIndex(1f),
        ) {
            // animateScrollToPage is a suspend function, so each click launches it in the
            // remembered scope rather than calling it directly from the click handler.
            pages.forEachIndexed { index, page ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    text = {
                        Text(text = stringResource(page.title))
                    },
                    icon = {
                        Icon(imageVector = page.imageVector, contentDescription = null)
                    }
                )
            }
        }
        // weight(1f) gives the pager all the column height left below the tab row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) { page ->
            when (val page = pages[page]) {
                // Each report screen gets the same navigate lambda, so its navigation runs through
                // Content's NavController. The else branch draws nothing for any other Page value.
                MemberMoveReportViewModel.Page.MOVE_IN -> MovedInReportScreen.Content(
                    navigate = navigate,
                    modifier = Modifier.fillMaxSize()
                )

                MemberMoveReportViewModel.Page.MOVE_OUT -> MovedOutReportScreen.Content(
                    navigate = navigate,
                    modifier = Modifier.fillMaxSize()
                )

                else -> {}
            }
        }
    }
}

@Composable
fun HandleMoveNavigation(
    viewModelNav: ViewModelNav,
    navigate: (ViewModelNavigator, ViewModelNav) -> Unit,
    navigatorFlow: StateFlow<ViewModelNavigator?> = viewModelNav.navigatorFlow,
) {
    // A null navigator means no navigation is pending.
    val navigator = navigatorFlow.collectAsState().value
    // Keyed on the navigator, so navigate runs once each time the flow changes to a different
    // non-null navigator, not on every recomposition.
    LaunchedEffect(navigator) {
        navigator?.let { navigate(it, viewModelNav) }
    }
}

/**
 * Calls the pager directly with both pages and no-op callbacks, so no view model, drawer or
 * NavController is needed.
 */
@PreviewAllDevices
@Composable
fun PreviewMemberMovePager() {
    AppTheme {
        MemberMoveReportPager(
            pages = listOf(MemberMoveReportViewModel.Page.MOVE_IN, MemberMoveReportViewModel.Page.MOVE_OUT),
            onPageSelected = {},
            navigate = { _, _ -> },
        )
    }
}
