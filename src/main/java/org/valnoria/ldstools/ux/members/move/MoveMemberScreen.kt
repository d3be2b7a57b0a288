/*
 * Shows move-in and move-out records as swipeable tabbed pages inside the drawer scaffold. Content
 * passes the view model's flows into MemberMovePager. The pages list builds the tabs and the
 * pager, pageToShowFlow scrolls to a requested page, and each page the pager lands on is reported
 * back through onPageSelected. The app bar offers a report overflow item only while
 * hasMoveReportFlow is true. A "moveRequested" flag in the current back stack entry's saved state
 * opens a dialog, and dismissing the dialog resets the flag to false.
 */
package org.valnoria.ldstools.ux.members.move

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.zIndex
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ux.members.move.movein.MoveInsScreen
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutsScreen

object MoveMemberScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveMemberViewModel = viewModel(),
        // The drawer view model is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        HandleNavigation(viewModel, navController)

        // Runs on every composition of Content so the dialog follows the saved-state flag for the
        // current back stack entry.
        HandleEvent(navController)

        val drawerUiState = drawerViewModel.drawerUiState

        NavigationScaffold(
            drawerUiState = drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.move_records_in_and_out),
                    navigationIcon = {
                        NavUpIcon(onClick = { navController.navigateUp() })
                    },
                    actions = {
                        val hasMoveReportFlow by viewModel.hasMoveReportFlow.collectAsState()
                        if (hasMoveReportFlow) {
                            // The menu holds one overflow item, and its label is resolved from
                            // resources when the menu composes it.
                            AppBarMenu(
                                listOf(
                                    AppBarMenuItem.OverflowItem(
                                        text = { stringResource(R.string.move_in_and_out_report) },
                                        action = { viewModel.onMoveReportClicked() }
                                    )
                                )
                            )
                        }
                    }
                )
            }
        ) { paddingValues ->
            MemberMovePager(
                navController = navController,
                pagesFlow = viewModel.pagesFlow,
                pageToShowFlow = viewModel.pageToShowFlow,
                onPageSelected = viewModel::onPageSelected,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            )
        }
    }

    /**
     * With no back stack entry or saved state, a remembered false state is used, so the dialog is
     * never shown. Otherwise the "moveRequested" key is collected with lifecycle awareness and
     * defaults to false.
     */
    @Composable
    private fun HandleEvent(navController: NavController) {
        (navController.currentBackStackEntry?.savedStateHandle?.getStateFlow("moveRequested", false)?.collectAsStateWithLifecycle()
            ?: remember { mutableStateOf(false) })
            .apply {
                if (value) {
                    MoveRequestedDialog {
                        // Writing false back into the saved state closes the dialog and keeps it
                        // from reopening on recomposition or when the user returns to this entry.
                        navController.currentBackStackEntry?.savedStateHandle?.set("moveRequested", false)
                    }
                }
            }
    }
}

@Composable
fun MemberMovePager(
    navController: NavController,
    pagesFlow: StateFlow<List<MoveMemberViewModel.Page>>,
    pageToShowFlow: StateFlow<MoveMemberViewModel.Page?>,
    onPageSelected: (MoveMemberViewModel.Page) -> Unit,
    modifier: Modifier = Modifier,
) {
    val pages by pagesFlow.collectAsStateWithLifecycle()
    // Nothing is drawn and no pager state is created until the list has at least one page. A later
    // non-empty emission recomposes past this point.
    if (pages.isEmpty()) {
        return
    }
    // The count lambda reads the latest pages list, so the pager follows its size.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    pageToShowFlow.collectAsStateWithLifecycle().value?.also { pageToShow ->
        LaunchedEffect(pageToShowFlow) {
            // The effect is keyed on the flow object, not on the emitted page, so it runs once for
            // that flow. For pages [MOVE_IN, MOVE_OUT] and pageToShow MOVE_OUT, it jumps to index
            // 1 without animation.
            pagerState.scrollToPage(pages.indexOf(pageToShow))
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val coroutineScope = rememberCoroutineScope()

        // Report every page the pager lands on
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the starting page and then each change of currentPage. A swipe
            // from 0 to 1 with pages [MOVE_IN, MOVE_OUT] calls onPageSelected(MOVE_OUT). The pages
            // list used here is the one captured when the effect started, because the effect is
            // keyed only on pagerState.
            snapshotFlow { pagerState.currentPage }.collect { pageIndex ->
                onPageSelected(pages[pageIndex])
            }
        }

        TabRow(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f),
            selectedTabIndex = pagerState.currentPage,
        ) {
            pages.forEachIndexed { index, page ->
                val selected = pagerState.currentPage == index
                Tab(selected = selected,
                    onClick = {
                        coroutineScope.launch {
                            // Tab clicks are not suspending, so the animated scroll runs in the
                            // composition's coroutine scope. The resulting currentPage change then
                            // reaches the collector above, which reports the selection.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = { TabText(page) },
                    icon = { TabIcon(page) }
                )
            }
        }

        HorizontalPager(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = pagerState,
        ) { pageIndex ->
            when (pages[pageIndex]) {
                // Each pager index maps to the screen for its page. Any page value other than
                // these two renders an empty page.
                MoveMemberViewModel.Page.MOVE_IN -> MoveInsScreen.Content(navController, Modifier.fillMaxSize())
                MoveMemberViewModel.Page.MOVE_OUT -> MoveOutsScreen.Content(navController, Modifier.fillMaxSize())
                else -> {}
            }
        }
    }

}

@Composable
private fun TabText(page: MoveMemberViewModel.Page) {
    // The tab label comes from the page's title string resource.
    Text(text = stringResource(page.title))
}

@Composable
private fun TabIcon(page: MoveMemberViewModel.Page) {
    // The icon and its accessibility description both come from fields of the page.
    Icon(imageVector = page.imageVector, contentDescription = stringResource(page.contentDescription))
}
