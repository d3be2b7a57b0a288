/*
 * Builds the quarterly report entry screen. Content collects the view model's flows and places
 * them in a drawer scaffold with an app bar, a snackbar host and a modal help sheet, then hands
 * the body to ContentPages. ContentPages picks a layout by window size: either a tabbed pager,
 * where PagerScreen reports each page change back through onPageChanged, or a layout showing both
 * panes. Snackbars, action events and the help sheet each appear only while their flow holds a
 * non-null value. The view model is told when a snackbar finishes or the sheet is dismissed.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.ui.compose.WindowSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch

object QuarterlyReportEntryScreen {

    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: QuarterlyReportEntryViewModel = hiltViewModel(),
        // The drawer view model is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(
            LocalContext.current.requireActivity() as ViewModelStoreOwner
        ),
    ) {
        // Navigation and action events are handled before any layout, and run again each time
        // Content recomposes.
        HandleNavigation(viewModel, navController)
        HandleEvents(viewModel, navController)

        val snackbarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        // The value is a string resource id, or null when there is nothing to show.
        val snackbar = viewModel.snackbarFlow.collectAsStateWithLifecycle().value

        // The effect restarts only when a different id arrives, so an equal id emitted twice in a
        // row is not shown again. showSnackbar suspends until the snackbar goes away, and only
        // then is the same id passed to onSnackbarDismissed.
        LaunchedEffect(snackbar) {
            snackbar?.let {
                snackbarHostState.showSnackbar(context.getString(it))
                viewModel.onSnackbarDismissed(it)
            }
        }

        // The unit name may be null, so the title falls back to an empty string.
        val unitName by viewModel.unitNameFlow.collectAsStateWithLifecycle()
        val pages by viewModel.pagesFlow.collectAsStateWithLifecycle()

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = unitName.orEmpty(),
                    navigationIcon = {
                        NavUpIcon({ navController.navigateUp() })
                    },
                    actions = {
                        val menuItems by viewModel.menuItemsFlow.collectAsStateWithLifecycle()
                        AppBarMenu(menuItems)
                    }
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { ContentPages(windowSize, viewModel, pages) }

        // The sheet sits outside the scaffold and composes nothing while its flow is null.
        BottomSheet(
            viewModel.bottomSheetUiState,
            Modifier.sizeBottomSheetForLarge()
        )
    }

    @Composable
    fun HandleEvents(
        viewModel: QuarterlyReportEntryViewModel,
        navController: NavController
    ) {
        // The flow is collected as state, so the latest event is held until the flow changes.
        val actionEvent by viewModel.actionEventFlow.collectAsStateWithLifecycle()
        // Processing happens during composition, on every recomposition that still sees a non-null
        // event. The NavController is passed along so the view model can navigate in response.
        actionEvent?.also {
            viewModel.processActionEvent(navController, it)
        }
    }
}

/**
 * The tab row and the pager share one PagerState. Tapping a tab animates the pager, and swiping
 * moves the selected tab.
 */
@Composable
private fun PagerScreen(
    uiState: QuarterlyReportEntryDetailWithIndividualUiState,
    pages: List<QuarterlyReportEntryPage>,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // pageCount is a lambda, so the pager reads pages.size when it needs the count rather than
    // once at creation.
    val pagerState = rememberPagerState(pageCount = { pages.size })

    // Report every page change back to the ui state
    LaunchedEffect(pagerState) {
        // snapshotFlow emits only when currentPage actually changes. onPageChanged therefore runs
        // once with the initial page 0, then once per change.
        snapshotFlow { pagerState.currentPage }.collect { currentPage ->
            uiState.onPageChanged(currentPage)
        }
    }

    Column(modifier = modifier) {
        // zIndex 1f draws the tab row above the pager's content where the two overlap.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.zIndex(1f)
        ) {
            pages.forEachIndexed { index, page ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    text = {
                        QuarterlyReportEntryPageTitle(page = page)
                    }
                )
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) { page ->
            when (pages[page]) {
                // Any page other than REPORT or INDIVIDUALS renders as an empty page.
                QuarterlyReportEntryPage.REPORT -> {
                    QuarterlyReportEntryDetailScreen(uiState.quarterlyReportEntryDetailUiState)
                }

                QuarterlyReportEntryPage.INDIVIDUALS -> {
                    QuarterlyReportIndividualsScreen(uiState.quarterlyReportIndividualUiState)
                }

                else -> Unit
            }
        }
    }
}

/**
 * Compact windows page between the report and the individuals; larger windows show both at once.
 */
@Composable
private fun ContentPages(
    windowSize: WindowSize,
    viewModel: QuarterlyReportEntryViewModel,
    pages: List<QuarterlyReportEntryPage>,
) {
    // Both layouts read the same detailAndIndividualUiState and pages list. Only the arrangement
    // differs.
    when (getScreenType(windowSize)) {
        ScreenType.PAGER -> PagerScreen(viewModel.detailAndIndividualUiState, pages, Modifier.fillMaxSize())
        ScreenType.REPORT_AND_INDIVIDUALS -> QuarterlyReportEntryDetailWithIndividualScreen(viewModel.detailAndIndividualUiState, pages)
    }
}

@Composable
private fun QuarterlyReportEntryPageTitle(page: QuarterlyReportEntryPage) {
    // page.title is a string resource id, resolved here for the tab label.
    Text(stringResource(page.title))
}

@Composable
private fun getScreenType(windowSize: WindowSize): ScreenType {
    // For example, COMPACT gives PAGER, while every other WindowSize value gives
    // REPORT_AND_INDIVIDUALS.
    return when (windowSize) {
        WindowSize.COMPACT -> ScreenType.PAGER
        else -> ScreenType.REPORT_AND_INDIVIDUALS
    }
}

@Composable
private fun BottomSheet(
    uiState: QuarterlyReportEntryBottomSheetUiState,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    val bottomSheet by uiState.bottomSheetFlow.collectAsStateWithLifecycle()
    bottomSheet?.let {
        ModalBottomSheet(
            onDismissRequest = { uiState.onBottomSheetDismissed(it) },
            modifier = modifier,
            sheetState = sheetState
        ) {
            // The same non-null value that opened the sheet supplies its content.
            QuarterlyReportHelpBottomSheet(it)
        }
    }
}
