/*
 * Builds a person's profile screen: a navigation scaffold with an app bar, a snackbar host and a
 * scrollable tab row over a horizontal pager, where each page shows one tab's screen. Content gets
 * every view model from Hilt and passes IndividualProfile a lambda that maps a ProfileTab to its
 * screen. IndividualProfile itself reads only the flows in IndividualProfileUiState. The pager's
 * current page goes back to the view model through syncPager and onTabSelected. A tab can ask to
 * switch to another tab, which TabPage does by scrolling the pager.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.material3.Tab
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.directory.profile.callingclass.CallingClassScreen
import org.valnoria.ldstools.ux.directory.profile.callingclass.CallingClassViewModel
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactScreen
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactViewModel
import org.valnoria.ldstools.ux.directory.profile.covenantpath.CovenantPathProfileScreen
import org.valnoria.ldstools.ux.directory.profile.covenantpath.CovenantPathProfileViewModel
import org.valnoria.ldstools.ux.directory.profile.household.HouseholdMembersScreen
import org.valnoria.ldstools.ux.directory.profile.household.IndividualHouseholdMembersViewModel
import org.valnoria.ldstools.ux.directory.profile.ministering.MinisteringProfileScreen
import org.valnoria.ldstools.ux.directory.profile.ministering.MinisteringProfileViewModel
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.membershipinfo.MembershipInfoScreen
import org.valnoria.ldstools.ux.membershipinfo.MembershipInfoViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object IndividualProfileScreen {

    /**
     * Each tab's view model is obtained here and passed down, so the pages get them ready-made and
     * a caller can supply its own.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: IndividualProfileViewModel = hiltViewModel(),
        contactViewModel: IndividualContactViewModel = hiltViewModel(),
        membershipInfoViewModel: MembershipInfoViewModel = hiltViewModel(),
        householdMembersViewModel: IndividualHouseholdMembersViewModel = hiltViewModel(),
        ministeringProfileViewModel: MinisteringProfileViewModel = hiltViewModel(),
        progressRecordProfileViewModel: CovenantPathProfileViewModel = hiltViewModel(),
        callingClassViewModel: CallingClassViewModel = hiltViewModel(),
        // The drawer view model is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        HandleNavigation(viewModel, navController)

        IndividualProfile(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            modifier = Modifier.fillMaxSize(),
            navUp = { navController.navigateUp() },
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            getTabScreen = { tab, navigateToTab ->
                when (tab) {
                    ProfileTab.CallingsAndClasses -> CallingClassScreen.Content(
                        navController = navController,
                        viewModel = callingClassViewModel,
                    )

                    // Contact and Ministering send their messages through the profile view model's
                    // showSnackbar instead of a snackbar host of their own.
                    ProfileTab.Contact -> IndividualContactScreen.Content(
                        navController = navController,
                        viewModel = contactViewModel,
                        showSnackbar = { viewModel.showSnackbar(it) },
                    )

                    // Asking for the contact page moves the pager to the Contact tab. If Contact
                    // is not in the current tab list, TabPage ignores the request.
                    ProfileTab.Household -> HouseholdMembersScreen.Content(
                        navController = navController,
                        viewModel = householdMembersViewModel,
                        showContactPage = {
                            navigateToTab(ProfileTab.Contact)
                        },
                    )

                    ProfileTab.MembershipInfo -> MembershipInfoScreen.Content(
                        navController = navController,
                        viewModel = membershipInfoViewModel,
                    )

                    ProfileTab.Ministering -> MinisteringProfileScreen.Content(
                        navController = navController,
                        viewModel = ministeringProfileViewModel,
                        showSnackbar = { viewModel.showSnackbar(it) },
                    )

                    ProfileTab.CovenantPath -> CovenantPathProfileScreen.Content(
                        navController = navController,
                        viewModel = progressRecordProfileViewModel,
                    )

                    else -> {}
                }
            },
        )
    }
}

@Composable
fun IndividualProfile(
    uiState: IndividualProfileUiState,
    drawerUiState: DrawerUiState,
    modifier: Modifier = Modifier,
    navUp: () -> Unit,
    handleDrawerNavigation: @Composable () -> Unit,
    getTabScreen: @Composable (tab: ProfileTab, onTabSelected: (ProfileTab) -> Unit) -> Unit,
) {
    // The host is remembered so that a snackbar already showing survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    val titleState by uiState.titleFlow.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()

    // The value is a string resource id, or null when no message is waiting.
    val snackbarMessage = uiState.snackbarFlow.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    // Keyed on the message, so each new id restarts the effect. showSnackbar suspends until the
    // snackbar is dismissed, so the reset below runs only after that. If a newer message arrives
    // first, this run is cancelled before its reset.
    LaunchedEffect(snackbarMessage, context) {
        snackbarMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(context.getString(snackbarMessage))
        // Consume the event once it has been shown
        uiState.snackbarFlow.reset(snackbarMessage)
    }

    // The title and subtitle are lambdas run during composition. A missing title shows an empty
    // string, and a missing subtitle is passed on as null.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = titleState?.title?.invoke() ?: "",
                subtitle = titleState?.subtitle?.invoke(),
                navigationIcon = { NavUpIcon(onClick = navUp) },
                actions = { AppBarMenu(uiState.menuItemsFlow.collectAsStateWithLifecycle().value) },
                modifier = Modifier.fillMaxWidth(),
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { snackbarData -> Snackbar(snackbarData) }
        },
    ) { innerPadding ->
        val tabs by uiState.tabsFlow.collectAsStateWithLifecycle()
        // With no tabs, the scaffold shows only its bars. No pager is built, and no initial page
        // is looked up.
        if (tabs.isEmpty()) return@NavigationScaffold

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This value is an index into ProfileTab.entries, not into tabs, so it is turned into
            // a pager position below.
            val initialPage by uiState.initialPageFlow.collectAsStateWithLifecycle()

            // Example: tabs [Contact, Household, MembershipInfo] with initialPage set to
            // Household's ordinal gives page 1. A tab missing from the list gives -1, which
            // becomes 0. rememberPagerState applies initialPage only when the state is first
            // created, so later emissions do not move the pager. pageCount reads tabs.size each
            // time it is asked.
            val pagerState = rememberPagerState(
                initialPage = tabs.indexOf(ProfileTab.entries[initialPage]).coerceAtLeast(0),
                pageCount = { tabs.size }
            )
            // Keyed only on pagerState, so the collector starts once per pager state and is not
            // restarted by recomposition.
            LaunchedEffect(pagerState) {
                syncPager(pagerState = pagerState, uiState = uiState, tabs = tabs)
            }
            // The selected tab follows currentPage, so the indicator moves with swipes as well as
            // with clicks.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
            ) {
                TabTitles(
                    tabs = tabs,
                    pagerState = pagerState,
                    coroutineScope = coroutineScope,
                )
            }
            HorizontalPager(
                state = pagerState,
            ) { page ->
                TabPage(
                    getTabScreen = getTabScreen,
                    tabs = tabs,
                    coroutineScope = coroutineScope,
                    pagerState = pagerState,
                    page = page
                )
            }
        }
    }
}

/**
 * Tells the view model which tab the pager shows, each time the page settles on another one.
 */
private suspend fun syncPager(pagerState: PagerState, uiState: IndividualProfileUiState, tabs: List<ProfileTab>) {
    // snapshotFlow emits the starting page first and then each change, so the view model also
    // hears about the initial tab. getOrNull skips any page outside the list.
    snapshotFlow { pagerState.currentPage }.collect { page -> tabs.getOrNull(page)?.let(uiState.onTabSelected) }
}

@Composable
private fun TabTitles(tabs: List<ProfileTab>, pagerState: PagerState, coroutineScope: CoroutineScope) {
    // Clicks scroll with animation in the screen's remembered coroutine scope. That scope lives as
    // long as IndividualProfile is in composition.
    tabs.forEachIndexed { index, tab ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
            text = { Text(stringResource(tab.title)) },
        )
    }
}

/**
 * The tab's screen; a tab it asks for is reached by scrolling the pager to it.
 */
@Composable
private fun TabPage(
    getTabScreen: @Composable (tab: ProfileTab, onTabSelected: (ProfileTab) -> Unit) -> Unit,
    tabs: List<ProfileTab>,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    page: Int,
) {
    // page stays below tabs.size because the pager's pageCount comes from the same list.
    getTabScreen(tabs[page]) { tab ->
        val index = tabs.indexOf(tab)
        // A requested tab that is not in the list gives -1 and is ignored.
        if (index >= 0) coroutineScope.launch { pagerState.animateScrollToPage(index) }
    }
}

@PreviewAllDevices
@Composable
fun IndividualProfileScreenPreview() {
    // Positional arguments: three tabs, a fixed title and subtitle, no snackbar message, no menu
    // items, initial page 0, and a no-op tab callback. Page 0 names ProfileTab.entries[0]. If that
    // entry is not one of the three tabs, the pager falls back to its first page.
    val uiState = IndividualProfileUiState(
        MutableStateFlow(listOf(ProfileTab.Contact, ProfileTab.Household, ProfileTab.MembershipInfo)),
        MutableStateFlow(ToolbarTitle({ "Title" }, { "Subtitle" })),
        MutableEventStateFlow<Int?>(null),
        MutableStateFlow(emptyList()),
        MutableStateFlow(0),
        {}
    )
    // A drawer state with empty flows and no-op callbacks, enough for NavigationScaffold to
    // render.
    val drawerUiState = DrawerUiState(
        MutableStateFlow(null),
        MutableStateFlow(emptyList()),
        {},
        {},
        {},
        {},
        {},
        {},
        MutableStateFlow(false)
    )

    AppTheme {
        // getTabScreen draws nothing, so the preview shows the bars, the tab row and empty pages.
        IndividualProfile(
            uiState = uiState,
            drawerUiState = drawerUiState,
            modifier = Modifier.fillMaxSize(),
            navUp = {},
            handleDrawerNavigation = {},
            getTabScreen = { _, _ -> },
        )
    }
}
