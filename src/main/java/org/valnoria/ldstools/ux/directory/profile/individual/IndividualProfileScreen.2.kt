package org.valnoria.ldstools.ux.directory.profile.individual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

@Composable
fun IndividualProfile(
    uiState: IndividualProfileUiState,
    drawerUiState: DrawerUiState,
    modifier: Modifier = Modifier,
    navUp: () -> Unit,
    handleDrawerNavigation: @Composable () -> Unit,
    getTabScreen: @Composable (tab: ProfileTab, onTabSelected: (ProfileTab) -> Unit) -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }

    // A null title falls back to an empty title and no subtitle in the app bar.
    val titleState by uiState.titleFlow.collectAsStateWithLifecycle()
    // Scope tied to this composition, handed to tab titles and pages so their pager scrolls are
    // cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    val snackbarMessage = uiState.snackbarFlow.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    // Restarts whenever the message changes; a null message means there is nothing to show and the
    // effect ends at once.
    LaunchedEffect(snackbarMessage, context) {
        snackbarMessage ?: return@LaunchedEffect
        // showSnackbar suspends until the snackbar is dismissed or times out, so the reset below
        // runs only after the message has been displayed.
        snackbarHostState.showSnackbar(context.getString(snackbarMessage))
        // Consume the event once it has been shown
        uiState.snackbarFlow.reset(snackbarMessage)
    }

    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = titleState?.title?.invoke() ?: "",
                subtitle = titleState?.subtitle?.invoke(),
                navIcon = { IndividualProfileNavIcon(navUp = navUp) },
                actions = { IndividualProfileActions(uiState = uiState) },
                modifier = Modifier.fillMaxWidth(),
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { snackbarData -> Snackbar(snackbarData) }
        },
    ) { innerPadding ->
        val tabs by uiState.tabsFlow.collectAsStateWithLifecycle()
        // With no tabs yet, nothing under the top bar is drawn: the pager needs a non-zero page
        // count and the tab row a valid selected index.
        if (tabs.isEmpty()) return@NavigationScaffold

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val initialPage by uiState.initialPageFlow.collectAsStateWithLifecycle()

            // initialPage is read only when the pager state is first remembered; later emissions
            // from initialPageFlow do not move the pager.
            val pagerState = rememberPagerState(
                initialPage = initialPage,
                pageCount = { tabs.size }
            )
            // Keyed on pagerState alone, so the sync runs once per pager instance and sees the
            // tabs list captured when the pager was created.
            LaunchedEffect(pagerState) {
                syncPager(pagerState = pagerState, uiState = uiState, tabs = tabs)
            }
            // The selected tab follows the pager's current page, so swipes and tab taps stay in
            // step.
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

@PreviewAllDevices
@Composable
fun IndividualProfileScreenPreview() {
    // Preview state with three tabs, page 0 selected and no snackbar message, so the tab row and
    // pager render without a view model.
    val uiState = IndividualProfileUiState(
        MutableStateFlow(listOf(ProfileTab.Contact, ProfileTab.Household, ProfileTab.MembershipInfo)),
        MutableStateFlow(ToolbarTitle({ "Title" }, { "Subtitle" })),
        MutableEventStateFlow<Int>(null),
        MutableStateFlow(emptyList()),
        MutableStateFlow(0),
        {}
    )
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
