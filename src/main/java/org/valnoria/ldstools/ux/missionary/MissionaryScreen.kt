/*
 * Builds the missionary screen: a navigation scaffold whose body is a tab row over a horizontal
 * pager, with one page backed by the referral list view model and another by the missionary list
 * view model. Content creates a single PagerState and passes it to the app bar actions, the
 * floating button and the pager, so all three follow the same current page. Snackbar messages
 * arrive from the referral view model as string resource ids. A bottom sheet composable lists
 * missionaries' area phone numbers.
 */
package org.valnoria.ldstools.ux.missionary

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.missionary.list.MissionaryListViewModel
import org.valnoria.ldstools.ux.missionary.list.MissionaryPages
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ListItem
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ux.missionary.list.MissionaryListScreen
import org.valnoria.ldstools.ux.missionary.list.MissionaryNumberPickerUiState
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListScreen

object MissionaryScreen {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Content(
        navController: NavController,
        missionaryListViewModel: MissionaryListViewModel = hiltViewModel(),
        referralListViewModel: MissionaryReferralListViewModel = hiltViewModel(),
        // the drawer view model is shared across the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        val snackbarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        // Reading value here makes Content recompose whenever the message id changes; null means
        // there is nothing to show.
        val showSnackBar = referralListViewModel.showSnackBarFlow.collectAsStateWithLifecycle().value

        val pages = MissionaryPages.entries
        // initialPage is only read when the pager state is first created; later values from this
        // flow do not move an existing pager, and a saved page wins after restoration.
        val initialPage by missionaryListViewModel.missionaryUiState
            .initialPageFlow
            .collectAsStateWithLifecycle()

        // pageCount is a lambda over pages.size, so the pager has one page per MissionaryPages
        // entry and page indexes line up with entry indexes.
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            pageCount = pages::size
        )

        // Keyed on the message id: a new id cancels a running effect and starts over, and
        // showSnackbar suspends until the snackbar times out or is dismissed, so dismissSnackbar
        // runs only after that message has left the screen.
        LaunchedEffect(showSnackBar) {
            val messageId = showSnackBar ?: return@LaunchedEffect
            snackbarHostState.showSnackbar(context.getString(messageId), duration = SnackbarDuration.Short)
            referralListViewModel.dismissSnackbar()
        }

        // MissionaryScreenActions is called here to build the actions lambda, which reads the
        // pager's current page itself each time the app bar composes it.
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.missionary),
                    navigationIcon = { MissionaryScreenNavIcon(navController) },
                    actions = MissionaryScreenActions(referralListViewModel, pages, pagerState),
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            floatingActionButton = { MissionaryScreenFab(referralListViewModel, pagerState) },
        ) { innerPadding ->
            MissionaryScreenContent(
                pagerState = pagerState,
                pages = pages,
                navController = navController,
                referralListViewModel = referralListViewModel,
                missionaryListViewModel = missionaryListViewModel,
                innerPadding = innerPadding,
            )
        }
    }
}

/**
 * The add button starts a new referral; it is shown only while the pager is on the REFERRALS page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MissionaryScreenFab(referralListViewModel: MissionaryReferralListViewModel, pagerState: PagerState) {
    // Indexing entries by currentPage works because the page count equals entries.size; on any
    // other page nothing is emitted, so the scaffold shows no FAB.
    if (MissionaryPages.entries[pagerState.currentPage] == MissionaryPages.REFERRALS) {
        FloatingActionButton(
            onClick = referralListViewModel.referralUiState.onFabClick,
            content = ComposableSingletonsMissionaryScreen.newReferralIcon,
        )
    }
}

/**
 * Applies the scaffold's inner padding so the tab row starts below the app bar.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MissionaryScreenContent(
    pagerState: PagerState,
    pages: List<MissionaryPages>,
    navController: NavController,
    referralListViewModel: MissionaryReferralListViewModel,
    missionaryListViewModel: MissionaryListViewModel,
    innerPadding: PaddingValues,
) {
    Box(modifier = Modifier.padding(innerPadding)) {
        MissionaryPager(pagerState, pages, navController, referralListViewModel, missionaryListViewModel)
    }
}

/**
 * Resolves the entry's title resource id; it must run in composition, which the Tab text slot
 * provides.
 */
@Composable
private fun MissionaryPages.tabText(): String = stringResource(title)

/**
 * Tab clicks and swipes both drive the one PagerState, so the selected tab and the visible page
 * stay in step. Each page's content is chosen by its MissionaryPages entry; any other entry
 * renders nothing.
 */
@Composable
private fun MissionaryPager(
    state: PagerState,
    pages: List<MissionaryPages>,
    controller: NavController,
    referralListViewModel: MissionaryReferralListViewModel,
    missionaryListViewModel: MissionaryListViewModel,
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts true and is changed only by the missionary list callback; tab clicks still switch
    // pages while it is false, since animateScrollToPage is a programmatic scroll.
    var userScrollEnabled by remember { mutableStateOf(true) }

    Column(modifier = Modifier.fillMaxSize()) {
        // zIndex(1f) draws the tab row above the pager, so page content cannot paint over it.
        TabRow(selectedTabIndex = state.currentPage, modifier = Modifier.zIndex(1f)) {
            // Tabs follow enum order; a click launches an animated scroll in the remembered scope,
            // which is cancelled if this composable leaves composition.
            pages.forEachIndexed { index, page ->
                Tab(
                    selected = state.currentPage == index,
                    onClick = { coroutineScope.launch { state.animateScrollToPage(index) } },
                    text = { Text(page.tabText()) },
                )
            }
        }
        HorizontalPager(
            state = state,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            userScrollEnabled = userScrollEnabled,
        ) { page ->
            when (pages[page]) {
                MissionaryPages.REFERRALS -> {
                    val isRefreshing by referralListViewModel.referralUiState.isRefreshingFlow.collectAsStateWithLifecycle()
                    // Pulling calls refreshData(true); the indicator shows while isRefreshingFlow
                    // reports true, and as the Box's later child it draws over the list.
                    val refreshState = rememberPullRefreshState(isRefreshing, { referralListViewModel.referralUiState.refreshData(true) })
                    Box(modifier = Modifier.pullRefresh(refreshState)) {
                        MissionaryReferralListScreen.Content(controller, Modifier.fillMaxSize(), referralListViewModel)
                        PullRefreshIndicator(isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
                    }
                }
                // remember keeps one callback instance across recompositions; it writes the state
                // declared above, which HorizontalPager reads.
                MissionaryPages.MISSIONARIES -> {
                    // Lets the list turn off pager swiping while it handles its own gestures
                    val onUserScrollEnabledChange = remember { { enabled: Boolean -> userScrollEnabled = enabled } }
                    MissionaryListScreen.Content(controller, onUserScrollEnabledChange, Modifier.fillMaxSize(), missionaryListViewModel)
                }
                else -> {}
            }
        }
    }
}

/**
 * Shows one clickable row per missionary with an area phone number; missionaries without one are
 * skipped, and an empty list gives an empty sheet. The column scrolls and is padded by navigation
 * bar insets even when the bars are hidden, so the last row stays reachable.
 */
@Composable
fun NumberPickerBottomSheet(
    uiState: MissionaryNumberPickerUiState,
) {
    val missionaries by uiState.missionariesFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
    ) {
        // Duplicate numbers appear as separate rows; a click passes the missionary and the current
        // context to onNumberClicked.
        missionaries.forEach { missionary ->
            missionary.areaPhoneNumber?.let { phone ->
                ListItem(
                    headlineContent = {
                        Text(phone)
                    },
                    modifier = Modifier.clickable { uiState.onNumberClicked(missionary, context) },
                )
            }
        }
    }
}
