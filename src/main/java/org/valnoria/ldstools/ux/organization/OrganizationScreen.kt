/*
 * Renders an organization screen inside the drawer scaffold, showing either one list of callings
 * and child organizations or a two-tab pager that adds a members list. Content pulls the screen
 * and drawer view models from Hilt and passes their StateFlows and callbacks to the internal
 * OrganizationScreen, which holds no view model. That composable collects each flow with lifecycle
 * awareness and picks a layout from the sealed OrganizationUiState. Row clicks go back through the
 * lambdas stored in the state objects, and pager page changes go out through onPageSelected. The
 * unit-selection and sort bottom sheets sit beside the scaffold and appear only when their own
 * state asks for them.
 */
package org.valnoria.ldstools.ux.organization

import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.StringUtil
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.prefs.ClassMemberSort
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividualPhoto
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

/**
 * Entry point that ties the view models to the stateless screen composable and also runs
 * navigation and one-off action handling.
 */
object OrganizationScreen {

    /**
     * The screen view model comes from the current navigation destination by default. The drawer
     * view model is requested with the activity as its owner, so its state is tied to the activity
     * and not to this destination.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: OrganizationViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Both handlers run before the UI is built, on every composition of Content, so navigation
        // requests and action events are observed for as long as the screen is in composition.
        HandleNavigation(viewModel, navController)
        HandleEvents(viewModel, navController)

        OrganizationScreen(
            drawerUiState = drawerViewModel.drawerUiState,
            titleFlow = viewModel.titleFlow,
            uiStateFlow = viewModel.uiStateFlow,
            menuItemsFlow = viewModel.menuItemsFlow,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            sortMenuUiStateFlow = viewModel.showSortMenuDialog,
            onPageSelected = viewModel::onPageSelected,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            navigateUp = { navController.navigateUp() },
        )
    }

    /**
     * Collects the latest action event. Whenever it is non-null, the event is handed to
     * processActionEvent together with the nav controller, directly from composition. A null event
     * does nothing.
     */
    @Composable
    private fun HandleEvents(viewModel: OrganizationViewModel, navController: NavController) {
        viewModel.actionEventFlow.collectAsStateWithLifecycle().value?.let { event ->
            viewModel.processActionEvent(navController, event)
        }
    }
}

/**
 * Stateless form of the screen: every input is a flow or a lambda, so all state reading happens
 * here through collectAsStateWithLifecycle and all behavior is delegated to the callbacks.
 */
@Composable
internal fun OrganizationScreen(
    drawerUiState: DrawerUiState,
    titleFlow: StateFlow<String?>,
    uiStateFlow: StateFlow<OrganizationUiState?>,
    menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    unitSelectionUiState: UnitSelectionUiState,
    sortMenuUiStateFlow: StateFlow<OrgSortMenuUiState?>,
    onPageSelected: (OrganizationPage) -> Unit,
    handleDrawerNavigation: @Composable () -> Unit,
    navigateUp: () -> Unit,
) {
    // The top bar shows the collected title and falls back to the nav_organizations string while
    // titleFlow holds null. The menu items are re-collected inside the actions slot.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            val title by titleFlow.collectAsStateWithLifecycle()
            ToolsAppBar(
                title = title ?: stringResource(R.string.nav_organizations),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    NavUpIcon(onClick = navigateUp)
                },
                actions = {
                    AppBarMenu(menuItemsFlow.collectAsStateWithLifecycle().value)
                },
            )
        },
    ) { paddingValues ->

        val uiState by uiStateFlow.collectAsStateWithLifecycle()
        // Both list states are remembered above the when and outside the pager. Scroll positions
        // therefore survive a switch between OrgData and TabbedOrgData and the disposal of
        // off-screen pager pages.
        val callingsListState = rememberLazyListState()
        val membersListState = rememberLazyListState()

        // Only OrgData and TabbedOrgData implement OrganizationUiState, so these two branches are
        // the ones that draw anything.
        when (val state = uiState) {
            is OrganizationUiState.OrgData -> {
                // Single-list layout with no tabs. The scaffold padding is applied so the list
                // starts below the app bar.
                CallingsAndChildOrganizations(
                    data = state,
                    chipStateFlow = unitSelectionUiState.chipStateFlow,
                    listState = callingsListState,
                    modifier = Modifier
                        .sizeForLarge()
                        .padding(paddingValues),
                )
            }

            is OrganizationUiState.TabbedOrgData -> {
                // Tabbed layout. It gets both remembered list states so each tab keeps its own
                // scroll position.
                OrganizationDetailTabs(
                    data = state,
                    chipStateFlow = unitSelectionUiState.chipStateFlow,
                    onPageSelected = onPageSelected,
                    callingsListState = callingsListState,
                    membersListState = membersListState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                )
            }

            // Before the first state is emitted, the scaffold body stays empty and only the app
            // bar shows.
            null -> Unit

            else -> Unit
        }
    }

    // Placed after the scaffold so it can overlay it. skipPartiallyExpanded = true makes the sheet
    // open straight to full height, with no half-expanded stop.
    UnitSelectionBottomSheet(
        uiState = unitSelectionUiState,
        modifier = Modifier.sizeBottomSheetForLarge(),
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
    )
    // Shown only while sortMenuUiStateFlow holds a non-null value; otherwise SortMenuBottomSheet
    // returns before drawing anything.
    SortMenuBottomSheet(
        uiStateFlow = sortMenuUiStateFlow,
        modifier = Modifier.sizeBottomSheetForLarge(),
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
    )
}

/**
 * Tab row plus horizontal pager over OrganizationPage. The pager state is the single source of the
 * selected tab: tab clicks scroll the pager, and the pager's current page drives both the tab
 * highlight and the onPageSelected callback.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun OrganizationDetailTabs(
    data: OrganizationUiState.TabbedOrgData,
    chipStateFlow: StateFlow<FilterChipState?>,
    onPageSelected: (OrganizationPage) -> Unit,
    modifier: Modifier = Modifier,
    callingsListState: LazyListState = rememberLazyListState(),
    membersListState: LazyListState = rememberLazyListState(),
) {
    val coroutineScope = rememberCoroutineScope()
    // The page count comes from OrganizationPage.entries, while the tabs come from data.tabTitles.
    // Tab i and page i match only when the two line up by position.
    val pagerState = rememberPagerState(
        pageCount = {
            OrganizationPage.entries.size
        }
    )

    // Report every page the pager settles on to the caller
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page once at start and again only when the value changes.
        // The initial page, 0 on first composition, is therefore reported as well, and repeated
        // reads of the same page are not re-sent. The effect restarts only if a different
        // pagerState instance is supplied.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                onPageSelected(OrganizationPage.fromIndex(page))
            }
    }

    Column(
        modifier = modifier,
    ) {
        // zIndex(1f) draws the tab row above the pager, so page content moving during a swipe
        // cannot paint over the tabs.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.zIndex(1f),
        ) {
            // Each title is a string resource id, resolved with stringResource. Its index is the
            // page it scrolls to.
            data.tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // Jumps to the page without animation. The resulting currentPage
                            // change flows through the snapshotFlow above, so a tab click is
                            // reported to onPageSelected the same way as a swipe.
                            pagerState.scrollToPage(index)
                        }
                    },
                    text = { Text(stringResource(title)) },
                )
            }
        }

        // weight(1f) gives the pager all the height left under the tab row in the Column.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .sizeWidthForLarge(),
        ) {
            // The pager's integer page index is turned back into an OrganizationPage to choose the
            // page content.
            when (OrganizationPage.fromIndex(it)) {
                OrganizationPage.CALLINGS_AND_ORGS -> {
                    // Reuses the OrgData carried inside TabbedOrgData, so this page behaves
                    // exactly like the untabbed layout but without scaffold padding.
                    CallingsAndChildOrganizations(
                        data = data.orgData,
                        chipStateFlow = chipStateFlow,
                        listState = callingsListState,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                OrganizationPage.MEMBERS -> {
                    // The members page shares the same chip state flow as the callings page, so
                    // both show the same unit chip.
                    OrganizationMembers(
                        members = data.orgMembers,
                        chipStateFlow = chipStateFlow,
                        listState = membersListState,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * Shows the unit chip above a list that mixes calling rows and child organization rows. Each row
 * reports the whole item through data.onDataClicked.
 */
@Composable
private fun CallingsAndChildOrganizations(
    data: OrganizationUiState.OrgData,
    chipStateFlow: StateFlow<FilterChipState?>,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    val flow = data.dataFlow
    val orgList by flow.collectAsStateWithLifecycle()
    // While the flow still holds null, the function returns before drawing anything, including the
    // chips. An empty list is different: it draws the chips and the empty message.
    val list = orgList ?: return

    Column(modifier = modifier) {
        // Sits above the list and does not scroll with it.
        OrgFilterChips(
            chipStateFlow = chipStateFlow,
            modifier = Modifier.fillMaxWidth(),
        )
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The Box lets the empty-list message be laid over the same area as the LazyColumn.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = listState,
            ) {
                // Rows are keyed by adapterId. Keys must be unique within the list, because
                // LazyColumn rejects duplicate keys. contentType uses the item's class, so Calling
                // rows and Org rows are recycled only among their own kind.
                items(
                    items = list,
                    key = { item -> item.adapterId },
                    contentType = { item -> item::class }
                ) { item ->
                    when (item) {
                        is OrgUiModel.Calling -> {
                            // A calling row shows the person behind the calling. Clicking it
                            // passes the whole Calling item, not just the person, to
                            // onDataClicked.
                            CallingListItem(
                                photo = item.individual,
                                modifier = Modifier.clickable { data.onDataClicked(item) },
                            )
                        }

                        is OrgUiModel.Org -> {
                            OrgListItem(
                                organization = item.org,
                                modifier = Modifier.clickable { data.onDataClicked(item) },
                            )
                        }
                    }
                }
            }
            // Shown centered over the empty list only when the loaded list has zero items.
            if (list.isEmpty()) {
                Text(
                    text = stringResource(R.string.list_is_empty),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleSmall,
                )
            }
        }
    }
}

/**
 * Members tab: the same layout as the callings list, but fed by membersFlow and reporting clicks
 * through onMemberClicked. It returns early while the flow holds null.
 */
@Composable
private fun OrganizationMembers(
    members: OrganizationUiState.OrgMembers,
    chipStateFlow: StateFlow<FilterChipState?>,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    val flow = members.membersFlow
    val orgMembers by flow.collectAsStateWithLifecycle()
    val list = orgMembers ?: return

    Column(modifier = modifier) {
        OrgFilterChips(
            chipStateFlow = chipStateFlow,
            modifier = Modifier.fillMaxWidth(),
        )
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = listState,
            ) {
                // Rows are keyed by uuid, so two members with the same uuid in one list would
                // break the LazyColumn.
                items(
                    items = list,
                    key = { item -> item.uuid },
                    contentType = { item -> item::class }
                ) { item ->
                    val modifier = Modifier.clickable { members.onMemberClicked(item) }
                    MemberListItem(
                        photo = item,
                        modifier = modifier,
                    )
                }
            }
            // The empty message appears only for a loaded but empty member list, never while the
            // flow is still null.
            if (list.isEmpty()) {
                Text(
                    text = stringResource(R.string.list_is_empty),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleSmall,
                )
            }
        }
    }
}

/**
 * Horizontally scrollable chip row with 12dp side padding. It currently holds only the unit
 * selection chip, which reads its state from chipStateFlow.
 */
@Composable
private fun OrgFilterChips(
    chipStateFlow: StateFlow<FilterChipState?>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 12.dp),
    ) {
        UnitSelectionChip(chipStateFlow)
    }
}

/**
 * List row for a calling holder. The name is highlighted by last name, the calling is the
 * supporting line, and the member photo is on the left.
 */
@Composable
internal fun CallingListItem(
    photo: DisplayCallingIndividualPhoto,
    modifier: Modifier,
) {
    ListItem(
        modifier = modifier,
        headlineContent = {
            Text(StringUtil.getHighlightedLastNameCompose(photo.displayName))
        },
        supportingContent = when {
            // Returning null instead of an empty lambda removes the supporting slot entirely, so a
            // blank calling gives a one-line row with no empty gap.
            photo.calling.isNotBlank() -> {
                {
                    Text(photo.calling)
                }
            }

            else -> null
        },
        leadingContent = {
            val localContext = LocalContext.current
            val displayImagePath = remember(photo) {
                // The photo path is built from unit number, individual uuid and proxy under
                // MEMBERS_PHOTOS, then turned into a file URI. It is remembered per photo object,
                // so it is rebuilt only when photo changes by equality.
                FileUtil2.getPhotoPath(
                    localContext,
                    FeatureType.MEMBERS_PHOTOS,
                    photo.unitNumber,
                    photo.individualUuid,
                    photo.proxy,
                ).toFileUri()
            }
            PersonPhoto(
                displayImagePath,
                null,
                Modifier.size(40.dp),
            )
        },
    )
}

/**
 * Single-line row that shows only the organization's name.
 */
@Composable
internal fun OrgListItem(
    organization: DisplayOrganization,
    modifier: Modifier,
) {
    ListItem(
        modifier = modifier,
        headlineContent = {
            Text(organization.name)
        },
    )
}

/**
 * List row for a member: highlighted name, a formatted birth date with age as the supporting line,
 * and a 40dp photo on the left.
 */
@Composable
internal fun MemberListItem(
    photo: DisplayIndividualPhoto,
    modifier: Modifier = Modifier,
) {
    val localContext = LocalContext.current
    // Remembered per photo, so the date text is formatted once for each distinct photo value
    // instead of on every recomposition.
    val dateAndAge = remember(photo) {
        DateUtil.formatDateAndAge(localContext, photo.birthDate, false).toString()
    }
    ListItem(
        modifier = modifier,
        headlineContent = {
            Text(StringUtil.getHighlightedLastNameCompose(photo.displayName))
        },
        supportingContent = when {
            // Omits the supporting slot when the formatted date and age text is blank, so the row
            // collapses to one line.
            dateAndAge.isNotBlank() -> {
                { Text(dateAndAge) }
            }

            else -> null
        },
        leadingContent = {
            val displayImagePath = remember(photo) {
                // Same path lookup as CallingListItem, except the key is the member's uuid and not
                // an individualUuid field.
                FileUtil2.getPhotoPath(
                    localContext,
                    FeatureType.MEMBERS_PHOTOS,
                    photo.unitNumber,
                    photo.uuid,
                    photo.proxy,
                ).toFileUri()
            }
            PersonPhoto(
                displayImagePath,
                null,
                Modifier.size(40.dp),
            )
        },
    )
}

/**
 * Modal sheet that lists sort options with a check mark on the selected one. It is driven entirely
 * by OrgSortMenuUiState and returns before drawing anything while the flow holds null.
 */
@Composable
fun SortMenuBottomSheet(
    uiStateFlow: StateFlow<OrgSortMenuUiState?>,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
) {
    val uiState by uiStateFlow.collectAsStateWithLifecycle()
    val any = uiState ?: return
    // Dismissing the sheet only calls the state's onDismiss. The sheet goes away only when the
    // flow later emits null.
    ModalBottomSheet(
        modifier = modifier,
        onDismissRequest = any.onDismiss,
        sheetState = sheetState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
        ) {
            // One selectable row per option, in the order given. An option counts as selected when
            // it equals any.selected, and a click hands that option to any.onClick.
            for (o in any.options) {
                val isSelected = o == any.selected
                ListItem(
                    modifier = Modifier.selectable(
                        selected = isSelected,
                        onClick = { any.onClick(o) }
                    ),
                    headlineContent = {
                        Text(
                            when (o) {
                                // This when is used as a value, so it must cover every
                                // ClassMemberSort constant. Adding a sort value requires a
                                // matching branch and label here.
                                ClassMemberSort.NAME -> stringResource(R.string.org_members_sort_by_name)
                                ClassMemberSort.AGE -> stringResource(R.string.org_members_sort_by_age)
                            }
                        )
                    },
                    trailingContent = {
                        if (isSelected) {
                            Icon(Icons.Filled.Check, null)
                        }
                    },
                )
            }
        }
    }
}
