/*
 * Builds the covenant path progress screen: a drawer scaffold with an app bar, a snackbar host, an
 * optional offline card, a tabbed pager over every CovenantPathSection entry, and a notification
 * settings sheet. Snackbar, network, menu, dialog, sheet visibility and notification state are all
 * collected here from the view model and passed down as values or flows. User actions go back to
 * the view model through callbacks. The pager reports each page change back to the view model, and
 * it stops horizontal swiping while a child list says it is scrolling its filter.
 */
package org.valnoria.ldstools.ux.covenantpath

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import org.valnoria.ldstools.ui.compose3.TextHeader
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.repository.missionary.CovenantPathSection
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ux.covenantpath.summary.CovenantPathSummaryUiState
import org.valnoria.ldstools.ux.covenantpath.summary.NewMembersListScreen
import org.valnoria.ldstools.ux.covenantpath.summary.TeachingListScreen
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

object CovenantPathReportScreen {
    @Suppress("DEPRECATION")
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CovenantPathReportViewModel = hiltViewModel(),
        // the drawer view model is shared at activity scope
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Remembered so the host, which queues and shows snackbars, lives across recompositions.
        val snackbarHostState = remember { SnackbarHostState() }

        val snackbar = viewModel.snackbarFlow.collectAsStateWithLifecycle().value
        val networkInfo by viewModel.networkFlow.collectAsStateWithLifecycle()
        // A null network value counts as online, so only an explicit false shows the offline card.
        val isOffline = networkInfo?.isConnected == false

        // The effect is keyed on the message text. showSnackbar suspends until the short duration
        // ends or the user swipes the snackbar away, and only then does dismissSnackbar run. If a
        // new message arrives mid-show, the effect restarts and dismissSnackbar is not called for
        // the old one.
        LaunchedEffect(snackbar) {
            // A null message means nothing to show; the effect returns without calling
            // dismissSnackbar.
            snackbar ?: return@LaunchedEffect
            snackbarHostState.showSnackbar(snackbar, duration = SnackbarDuration.Short)
            viewModel.dismissSnackbar()
        }

        HandleNavigation(viewModel, navController)

        viewModel.dialogFlow.HandleDialogUiState()

        // Drawer state and drawer navigation come from the activity-scoped drawer view model, so
        // every screen that uses it shares one drawer state.
        NavigationScaffold(
            drawerViewModel.drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.covenant_path_progress),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavUpIcon(
                            onClick = viewModel::navigateUp,
                        )
                    },
                    actions = {
                        AppBarMenu(viewModel.menuActionsFlow.collectAsStateWithLifecycle().value)
                    },
                )
            },
            snackbarHost = {
                SnackbarHost(
                    snackbarHostState,
                ) { Snackbar(it) }
            },
            content = { padding ->
                // The offline notice sits above the tabs; the pager takes the rest of the height.
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize(),
                ) {
                    // When shown, the card takes its own height at the top and pushes the tabs and
                    // pager down.
                    if (isOffline) {
                        NoConnectionCard()
                    }
                    // weight(1f) gives the pager all of the column's height left over after the
                    // optional card.
                    CovenantPathPager(
                        newMembersUiState = viewModel.newMembersUiState,
                        teachingUiState = viewModel.teachingUiState,
                        unitSelectionUiState = viewModel.unitSelectionUiState,
                        onPageChanged = viewModel::onPageChanged,
                        modifier = Modifier.weight(1f),
                    )
                }
                NotificationBottomSheet(
                    viewModel.notificationsEnabledFlow,
                    viewModel.showNotificationBottomSheetFlow,
                    { viewModel.toggleAllNotifications() },
                    { viewModel.dismissBottomSheet() },
                )
            },
        )
    }
}

/**
 * The sheet exists only while showBottomSheetFlow is true. Swiping it down or tapping the scrim
 * calls dismissBottomSheet, but the sheet only leaves the screen once that flow turns false. Its
 * first row toggles all notifications; the remaining rows are fixed text.
 */
@Composable
private fun NotificationBottomSheet(
    notificationsActiveFlow: StateFlow<Boolean?>,
    showBottomSheetFlow: StateFlow<Boolean>,
    toggleNotifications: () -> Unit,
    dismissBottomSheet: () -> Unit,
) {
    val showBottomSheet by showBottomSheetFlow.collectAsStateWithLifecycle()
    // An unknown setting (null) shows as off.
    val notificationsActive = notificationsActiveFlow.collectAsStateWithLifecycle().value == true

    if (showBottomSheet) {
        // Because it is created inside the if, each opening gets a fresh state.
        // skipPartiallyExpanded opens the sheet fully instead of stopping at half height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        ModalBottomSheet(
            onDismissRequest = { dismissBottomSheet() },
            modifier = Modifier.sizeBottomSheetForLarge(),
            sheetState = sheetState,
        ) {

            // The scroll lets all eight rows fit on short screens. The navigation-bar inset
            // padding applies even while that bar is hidden, so the last row stays clear of it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The whole row is the toggle. A tap anywhere calls toggleNotifications once, but
                // the switch does not flip locally; it changes only when notificationsEnabledFlow
                // emits a new value.
                ListItem(
                    headlineContent = { NotificationsHeadline() },
                    modifier = Modifier.toggleable(
                        value = notificationsActive,
                        onValueChange = { toggleNotifications() },
                    ),
                    trailingContent = { NotificationSwitch(notificationsActive) },
                )

                // Indexes 0 through 6 match the seven entries of notificationInfoLines; any higher
                // index would throw.
                ListItem(headlineContent = { NotificationInfoHeadline(0) })
                ListItem(headlineContent = { NotificationInfoHeadline(1) })
                ListItem(headlineContent = { NotificationInfoHeadline(2) })
                ListItem(headlineContent = { NotificationInfoHeadline(3) })
                ListItem(headlineContent = { NotificationInfoHeadline(4) })
                ListItem(headlineContent = { NotificationInfoHeadline(5) })
                ListItem(headlineContent = { NotificationInfoHeadline(6) })
            }
        }
    }
}

/**
 * Lays out a tab row above a horizontal pager, with one tab and one page per CovenantPathSection
 * entry. Tab taps animate the pager; swipes are allowed unless a child list has disabled them. The
 * unit selection sheet sits beside both and uses the same unit selection state as both list pages.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun CovenantPathPager(
    newMembersUiState: CovenantPathSummaryUiState,
    teachingUiState: CovenantPathSummaryUiState,
    unitSelectionUiState: UnitSelectionUiState,
    onPageChanged: (CovenantPathSection) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    // Pages and tabs follow the enum's declaration order, and a page index maps back to its
    // section through this list.
    val pages = CovenantPathSection.entries
    // Shared by both list screens through filterScrolling: while either reports scrolling, this is
    // false and swiping between pages is blocked.
    var userScrollEnabled by remember { mutableStateOf(true) }
    val pagerState = rememberPagerState { pages.size }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // snapshotFlow emits the current page as soon as collection starts and then on each change. So
    // onPageChanged(pages[0]) runs once at start, and moving from page 0 to page 1 calls
    // onPageChanged(pages[1]).
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { pg -> onPageChanged(pages[pg]) }
    }

    // animateScrollToPage suspends, so it runs in the remembered scope rather than in the click
    // handler itself.
    fun setPage(page: Int) {
        scope.launch { pagerState.animateScrollToPage(page) }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // zIndex 1 draws the tabs above pager content that slides under them during a drag.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.zIndex(1f),
        ) {
            pages.forEachIndexed { i, Page ->
                Tab(
                    selected = pagerState.currentPage == i,
                    onClick = { setPage(i) },
                    text = {
                        CovenantPathSectionLabel(Page)
                    }
                )
            }

        }

        // When userScrollEnabled is false, swipes are ignored, but tab taps still change pages
        // through setPage.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            userScrollEnabled = userScrollEnabled,
        ) { page ->
            when (pages[page]) {
                CovenantPathSection.NEW_MEMBERS -> {
                    // Runs each time this page's content composes, such as when it scrolls into
                    // view, so a keyboard opened on the other page does not stay up.
                    softwareKeyboardController?.hide()
                    NewMembersListScreen(
                        uiState = newMembersUiState,
                        unitSelectionUiState = unitSelectionUiState,
                        filterScrolling = { scrolling -> userScrollEnabled = !scrolling },
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // Same keyboard hiding and swipe gating as the new members page, but with the
                // teaching state.
                CovenantPathSection.TEACHING -> {
                    softwareKeyboardController?.hide()
                    TeachingListScreen(
                        uiState = teachingUiState,
                        unitSelectionUiState = unitSelectionUiState,
                        modifier = Modifier.fillMaxSize(),
                        filterScrolling = { scrolling -> userScrollEnabled = !scrolling },
                    )
                }

                else -> {
                }
            }
        }

        // Placed outside the pager so the sheet is not bound to either page.
        UnitSelectionBottomSheet(
            uiState = unitSelectionUiState,
            modifier = Modifier.sizeBottomSheetForLarge(),
        )
    }
}

@Composable
private fun NoConnectionCard() {
    // The padding sets the card off from the screen edges and from the tab row below it.
    ElevatedCard(
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        NoConnectionCardContent()
    }
}

@Composable
private fun NoConnectionCardContent() {
    // A header line followed by the longer explanation in body text.
    TextHeader(text = stringResource(R.string.not_connected))
    ListItem(
        headlineContent = {
            Text(
                text = stringResource(R.string.not_connectedLong),
                style = MaterialTheme.typography.bodyLarge,
            )
        },
    )
}

@Composable
private fun NotificationsHeadline() {
    // A literal string rather than a resource, unlike the other labels on this screen.
    Text(text = "Notifications")
}

@Composable
private fun NotificationSwitch(checked: Boolean) {
    // No handler of its own: the row around it is the toggle.
    Switch(checked = checked, onCheckedChange = null)
}

// The fixed lines under the toggle, in the order the sheet lists them.
private val notificationInfoLines = listOf(
    "Birthday today",
    "Upcoming birthdays",
    "Stake/Mission Changes",
    "Ward Changes",
    "Ministering changes",
    "Recommend expiring",
    "Recommend expired",
)

/**
 * index must be between 0 and 6, the range of notificationInfoLines.
 */
@Composable
private fun NotificationInfoHeadline(index: Int) {
    Text(text = notificationInfoLines[index])
}

@Composable
private fun CovenantPathSectionLabel(section: CovenantPathSection) {
    // Each section supplies its own tab title resource through tabTitleId.
    Text(text = stringResource(section.tabTitleId))
}
