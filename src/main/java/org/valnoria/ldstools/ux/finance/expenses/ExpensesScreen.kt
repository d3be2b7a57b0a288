/*
 * Builds the expenses screen: a navigation scaffold with an app bar, an optional tab row and a
 * horizontal pager whose pages come from ExpensePage entries, each page handing off to its own
 * list screen. The pager's current page is reported to ExpensesViewModel, which answers through
 * fabFlow with the floating action button to show, and a click sends that button value back to the
 * view model. Snackbar messages flow from snackbarFlow, are shown one at a time and reported back
 * with onSnackbarDismissed. The drawer view model is requested with the activity as owner, so any
 * other caller asking with the same activity gets the same instance.
 */
package org.valnoria.ldstools.ux.finance.expenses

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.finance.expenses.approve.ApproveListScreen
import org.valnoria.ldstools.ux.finance.expenses.reject.RejectListScreen
import org.valnoria.ldstools.ux.finance.expenses.summary.SummaryListScreen

object ExpensesScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ExpensesViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        // Handle navigation events
        HandleNavigation(viewModel, navController, viewModel.navigatorFlow)

        // Setup pager state
        val pages = ExpensePage.entries
        // The count is supplied as a lambda the pager reads when needed; because pages is the
        // fixed list of enum entries, the count equals the number of ExpensePage values.
        val pagerState = rememberPagerState(pageCount = { pages.size })

        // The view model picks the FAB for the page that is shown.
        LaunchedEffect(pagerState.currentPage) {
            // Keying on currentPage restarts this effect on every page change and also runs it on
            // first composition, so the view model hears about page 0 before any swipe.
            viewModel.onPageSelected(pages[pagerState.currentPage])
        }

        // Collect FAB state
        val fab by viewModel.fabFlow.collectAsState()

        // Setup snackbar
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on the flow object itself, so collection starts once and restarts only if the view
        // model hands out a different flow; it is cancelled when the screen leaves composition.
        LaunchedEffect(viewModel.snackbarFlow) {
            viewModel.snackbarFlow.collect { message ->
                if (message != null) {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so the
                    // next message is not taken from the flow until this one is done.
                    snackbarHostState.showSnackbar(message = message)
                    // Runs only after the snackbar is gone, passing the same message back so the
                    // view model knows which one was shown; null messages skip both steps.
                    viewModel.onSnackbarDismissed(message)
                }
            }
        }

        // The drawer state and drawer navigation come from the activity-scoped view model, while
        // the top bar's up icon simply pops the back stack.
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.expenses),
                    navigationIcon = {
                        NavUpIcon({ navController.popBackStack() })
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) { snackbarData -> Snackbar(snackbarData) } },
            floatingActionButton = {
                // Slides the FAB in and out from below the screen edge
                AnimatedVisibility(
                    visible = fab != ExpensesViewModel.Fab.NONE,
                    enter = slideInVertically { it * 2 },
                    exit = slideOutVertically { it * 2 },
                ) {
                    // When fab is NONE the block still runs during the exit animation, so the NONE
                    // branch must render nothing rather than fail.
                    when (fab) {
                        ExpensesViewModel.Fab.NEW_EXPENSE -> {
                            // The click passes the fab value read in this composition, which here
                            // is always NEW_EXPENSE.
                            FloatingActionButton(
                                onClick = { viewModel.onFabClick(fab) },
                                content = ComposableSingletonsExpensesScreen.newExpenseIcon,
                            )
                        }

                        ExpensesViewModel.Fab.NONE -> {}
                    }
                }
            },
        ) { scaffoldPadding ->
            val coroutineScope = rememberCoroutineScope()

            // Content
            Column(
                modifier = Modifier
                    .padding(scaffoldPadding)
                    .consumeWindowInsets(scaffoldPadding)
                    .fillMaxSize(),
            ) {
                // With a single page the tab row is left out and only the pager is shown.
                if (pages.size > 1) {
                    // The selected tab follows the pager's currentPage, so swiping moves the
                    // indicator as well as tapping does.
                    TabRow(selectedTabIndex = pagerState.currentPage) {
                        pages.forEachIndexed { index, page ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    coroutineScope.launch {
                                        // animateScrollToPage suspends, so it needs a coroutine;
                                        // the scope is tied to this composition and is cancelled
                                        // with it.
                                        pagerState.animateScrollToPage(index)
                                    }
                                },
                                text = { Text(text = stringResource(page.title)) },
                            )
                        }
                    }
                }

                // weight(1f) lets the pager take all the height left below the tab row inside the
                // Column.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                ) { page ->
                    when (pages[page]) {
                        // The page index maps back to its enum entry, and each list screen gets
                        // the NavController so it can navigate on its own.
                        ExpensePage.APPROVE -> ApproveListScreen.Content(navController = navController)
                        ExpensePage.SUMMARY -> SummaryListScreen.Content(navController = navController)
                        ExpensePage.REJECTED -> RejectListScreen.Content(navController = navController)
                    }
                }
            }
        }
    }

}
