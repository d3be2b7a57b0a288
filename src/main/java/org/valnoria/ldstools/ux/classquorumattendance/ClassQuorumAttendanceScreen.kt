/*
 * Renders the class and quorum attendance screen: a drawer scaffold with an app bar, an offline
 * snackbar and a two-tab pager, plus modal bottom sheets, all driven by flows on the view model.
 * Content collects the view model's state and passes its UI-state holders down to AttendancePager,
 * which switches between the member attendance list and the visitors screen. The member list pages
 * individuals through Paging, slides its search bar and chips out of view while the list scrolls,
 * and reports the chip row's scroll position so the pager can turn swiping on or off. Row taps and
 * attendance toggles call lambdas held by the list UI state. BottomSheet shows either a filter
 * list or one individual's details, depending on which sheet state the view model emits, and shows
 * nothing while that state is null.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.ExperimentalFoundationApi
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.core.data.classquorumattendance.Status
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.icons.filled.CheckCircle
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.common.StringUtil
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.graph.LineGraph
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

object ClassQuorumAttendanceScreen {
    /**
     * Entry composable for the screen. The drawer view model is requested with the owner returned
     * by requireActivity rather than the navigation entry, so it lives as long as that owner and
     * not just this destination.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: ClassQuorumAttendanceViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Remembered so the same host, and any snackbar it is showing, survives recomposition.
        val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
        val context: Context = LocalContext.current

        // Read once and handed to both the pager and the bottom sheet, so toggles and date
        // formatting in the details sheet use the same lambdas as the list rows.
        val listUiState = viewModel.listUiState

        // Show the offline snackbar whenever the flag switches to true
        viewModel.snackbarFlow.collectAsStateWithLifecycle().value.let { showSnackBar ->
            LaunchedEffect(showSnackBar) {
                // The effect restarts whenever the flag changes, so a switch back to false cancels
                // the suspended showSnackbar call, which takes the snackbar down; false on its own
                // shows nothing.
                if (showSnackBar) {
                    // With an indefinite duration this call suspends until the snackbar is
                    // dismissed or the effect is cancelled.
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.class_quorum_attendance_offline),
                        duration = SnackbarDuration.Indefinite,
                        withDismissAction = true,
                    )
                }
            }
        }

        HandleNavigation(viewModel, navController)

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.class_and_quorum_attendance),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon(onClick = { viewModel.navigateUp() }) },
                    actions = {
                        val menuItems by viewModel.visitorUiState.menuItemsFlow.collectAsStateWithLifecycle()
                        AppBarMenu(menuItems)
                    }
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState) { snackbarData ->
                    Snackbar(
                        dismissAction = {
                            IconButton(onClick = ClassQuorumAttendanceSnackbarDismiss(viewModel, snackbarData)) {
                                // The button's click handler clears the view model's snackbar flag
                                // before dismissing, so the flag can later go from false to true
                                // again and restart the effect above.
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        },
                    ) { Text(snackbarData.visuals.message) }
                }
            },
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The pager gets the view model's flows and state holders as they are and collects
                // them itself.
                AttendancePager(
                    pagesFlow = viewModel.pagesFlow,
                    listUiState = listUiState,
                    visitorUiState = viewModel.visitorUiState,
                    unitSelectionUiState = viewModel.unitSelectionUiState,
                )
            }
        }

        // Composed outside the scaffold; it appears only while bottomSheetFlow holds a non-null
        // state, and a dismiss request is passed to the view model to hide it.
        BottomSheet(
            uiStateFlow = viewModel.bottomSheetFlow,
            onDismiss = viewModel::hideBottomSheet,
            context = context,
            toggleAttendance = listUiState.toggleAttendance,
            getFormattedDate = listUiState.getFormattedDate,
            modifier = Modifier.sizeBottomSheetForLarge(),
        )
        // Driven by the same unitSelectionUiState whose chip state flow is passed to both pages.
        UnitSelectionBottomSheet(
            uiState = viewModel.unitSelectionUiState,
            modifier = Modifier.sizeBottomSheetForLarge(),
        )
    }
}

/**
 * Shows one tab and one page for each entry in pagesFlow, in the same order, so tab i always
 * scrolls to page i.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
internal fun AttendancePager(
    pagesFlow: StateFlow<List<ClassQuorumAttendancePages>>,
    listUiState: ClassQuorumAttendanceListUiState,
    visitorUiState: ClassQuorumAttendanceVisitorUiState,
    unitSelectionUiState: UnitSelectionUiState,
) {
    // Taken here so that both the member list and the visitors page can hide the soft keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current

    val pages by pagesFlow.collectAsStateWithLifecycle()
    // The page-count lambda reads the collected list, so the pager follows later emissions; a list
    // holding only MEMBERS yields a single page.
    val pagerState = rememberPagerState { pages.size }
    val coroutineScope = rememberCoroutineScope()
    // Set by the member list: true only while its chip row sits at scroll position 0, so
    // horizontal swipes stop turning pages once the chips have been scrolled.
    var userScrollEnabled by remember { mutableStateOf(true) }

    Column(modifier = Modifier.fillMaxSize()) {
        // zIndex 1 draws the tab row above the pager, whose search bar can be translated upward
        // past its own top while it slides out of view.
        TabRow(
            modifier = Modifier.zIndex(1f),
            selectedTabIndex = pagerState.currentPage,
        ) {
            pages.forEachIndexed { i, page ->
                Tab(
                    selected = pagerState.currentPage == i,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it runs in the composition-bound
                            // scope rather than directly in onClick.
                            pagerState.animateScrollToPage(i)
                        }
                    },
                    text = {
                        when (page) {
                            ClassQuorumAttendancePages.MEMBERS -> Text(text = stringResource(R.string.members))
                            ClassQuorumAttendancePages.VISITORS -> Text(text = stringResource(R.string.visitors))
                        }
                    },
                )
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            userScrollEnabled = userScrollEnabled,
        ) { page ->
            when (pages[page]) {
                // The trailing lambda below is filterScrolling; it copies the chip row's at-start
                // state into userScrollEnabled.
                ClassQuorumAttendancePages.MEMBERS -> {
                    AttendanceList(
                        uiState = listUiState,
                        unitSelectorChipStateFlow = unitSelectionUiState.chipStateFlow,
                        keyboardController = keyboardController,
                        modifier = Modifier.sizeForLarge(),
                    ) {
                        userScrollEnabled = it
                    }
                }

                ClassQuorumAttendancePages.VISITORS -> {
                    // Runs each time this page composes, including while it is being swiped into
                    // view, so a keyboard opened by the member search closes.
                    keyboardController?.hide()
                    ClassQuorumAttendanceVisitorsScreen(
                        visitorUiState,
                        unitSelectionUiState.chipStateFlow,
                        modifier = Modifier.sizeForLarge(),
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Member page: the paged list of individuals sits under a search bar and filter chips that slide
 * away on scroll, inside a pull-to-refresh container. filterScrolling receives true when the chip
 * row is at its start and false once it has been scrolled.
 */
@Composable
internal fun AttendanceList(
    uiState: ClassQuorumAttendanceListUiState,
    unitSelectorChipStateFlow: StateFlow<FilterChipState?>,
    keyboardController: SoftwareKeyboardController?,
    modifier: Modifier = Modifier,
    filterScrolling: (Boolean) -> Unit,
) {
    // The same loading flag feeds both the pull-refresh state and the indicator, so the spinner
    // stays up until the UI state reports loading is done.
    val isLoading by uiState.isLoadingFlow.collectAsStateWithLifecycle()
    val pullState = rememberPullRefreshState(
        refreshing = isLoading,
        onRefresh = { uiState.onRefresh() },
    )
    val individuals = uiState.individualsFlow.collectAsLazyPagingItems()

    val search by uiState.searchTextFlow.collectAsState()
    // scrollGroupHeightPx is the measured height of the search-and-chips column;
    // scrollGroupOffsetHeightPx is how far it is slid up, kept in the range from minus that height
    // to 0, where 0 means fully shown.
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }

    // Slides the search bar and chips out of view while the list scrolls, unless a search is active
    val nestedScrollConnection = remember(search) {
        // Remembered per search value so the connection reads the current text; while text is
        // present the offset is reset to 0, which keeps the bar pinned in view.
        object : NestedScrollConnection {
            /**
             * Returns Offset.Zero, so nothing is consumed and the list still scrolls by the full
             * delta; the offset only mirrors it. With a 120 px group at offset 0, a scroll of -50
             * gives -50, a further -100 is clamped to -120, and then +30 gives -90.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                scrollGroupOffsetHeightPx =
                    if (!search.isNullOrEmpty()) {
                        0f
                    } else {
                        val delta = available.y
                        (scrollGroupOffsetHeightPx + delta).coerceIn(-scrollGroupHeightPx, 0f)
                    }

                return Offset.Zero
            }
        }
    }

    val chipScrollState = rememberScrollState()

    val density = LocalDensity.current
    // Converted to dp for the list's bottom content padding; recomputed only when the height or
    // the density changes.
    val scrollGroupHeightDp = remember(scrollGroupHeightPx, density) { with(density) { scrollGroupHeightPx.toDp() } }

    Box(
        modifier = modifier
            .nestedScroll(nestedScrollConnection)
            .pullRefresh(pullState),
    ) {
        // Pushes the list down by the group's height plus its (negative or zero) offset, so the
        // list starts just below the search bar. Example: height 120 and offset -50 give a
        // translation of 70 px; fully hidden gives 0.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    translationY = scrollGroupHeightPx + scrollGroupOffsetHeightPx
                },
        ) {
            // When no items are loaded, "no matches" is shown only once the refresh is no longer
            // loading, so an initial load shows a blank area instead of a false empty result.
            if (individuals.itemCount > 0) {
                IndividualList(
                    individuals = individuals,
                    scrollGroupHeightDp = scrollGroupHeightDp,
                    onIndividualClicked = { individual ->
                        keyboardController?.hide()
                        uiState.onIndividualClicked(individual)
                    },
                    toggleAttendance = { individual, attendance ->
                        uiState.toggleAttendance(individual, attendance)
                    },
                    getFormattedDate = { date ->
                        uiState.getFormattedDate(date)
                    },
                )
            } else if (individuals.loadState.refresh !is LoadState.Loading) {
                Text(
                    text = stringResource(R.string.no_matches),
                    modifier = Modifier.padding(16.dp),
                    style = AppTheme.typography.bodySmall,
                )
            }
        }

        // Composed after the list so it is drawn on top of it. Its measured height feeds
        // scrollGroupHeightPx, and the offset slides it up by the same amount the list moves.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { scrollGroupHeightPx = it.height.toFloat() }
                .graphicsLayer {
                    translationY = scrollGroupOffsetHeightPx
                },
        ) {
            // The search text flow is read as nullable, so null is shown as an empty field.
            ToolsSearchBar(search.orEmpty(), uiState.onSearchTextChanged)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(chipScrollState)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The unit chip always comes first, then one filter chip per entry in chipsFlow.
                UnitSelectionChip(unitSelectorChipStateFlow)
                val chips by uiState.chipsFlow.collectAsState()
                chips.forEach { ToolsFilterChip(it) }
            }
        }

        // Composed last so the indicator is drawn above both the list and the search group.
        PullRefreshIndicator(
            refreshing = isLoading,
            state = pullState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }

    // The key is a remembered scroll state, so this collector starts once; distinctUntilChanged
    // calls filterScrolling only when the at-start state flips, not on every scrolled pixel.
    LaunchedEffect(chipScrollState) {
        snapshotFlow { chipScrollState.value == 0 }
            .distinctUntilChanged()
            .collect { filterScrolling(it) }
    }
}

/**
 * Builds one lazy item per index and uses peek to choose between a placeholder and a real row. The
 * bottom content padding equals the group height, because the list is translated down by up to
 * that much and its last rows would otherwise stay below the visible edge.
 */
@Composable
private fun IndividualList(
    individuals: LazyPagingItems<ClassQuorumAttendanceIndividual>,
    scrollGroupHeightDp: Dp,
    onIndividualClicked: (ClassQuorumAttendanceIndividual) -> Unit,
    toggleAttendance: (ClassQuorumAttendanceIndividual, Attendance) -> Unit,
    getFormattedDate: (LocalDate) -> String,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = scrollGroupHeightDp),
    ) {
        // Half-open range, so it covers indices 0 up to itemCount minus 1.
        for (index in 0..<individuals.itemCount) {
            // peek only reads what is already loaded and does not count as an access, so building
            // the list does not trigger page loads for every index.
            val individual = individuals.peek(index)
            if (individual == null) {
                item {
                    IndividualListPlaceholder(individuals, index)
                }
            } else {
                item {
                    IndividualListRow(individuals, index, toggleAttendance, onIndividualClicked, getFormattedDate)
                }
            }
        }
    }
}

/**
 * A row whose item is not loaded yet; reading it through the paging items asks paging to load that
 * position.
 */
@Composable
private fun IndividualListPlaceholder(
    individuals: LazyPagingItems<ClassQuorumAttendanceIndividual>,
    index: Int,
) {
    individuals[index]
    // An empty headline still gives the placeholder the height of a one-line list item.
    ListItem(headlineContent = { Text("") })
}

@Composable
private fun IndividualListRow(
    individuals: LazyPagingItems<ClassQuorumAttendanceIndividual>,
    index: Int,
    toggleAttendance: (ClassQuorumAttendanceIndividual, Attendance) -> Unit,
    onIndividualClicked: (ClassQuorumAttendanceIndividual) -> Unit,
    getFormattedDate: (LocalDate) -> String,
) {
    // Reading through the paging items (not peek) lets paging load the pages around this row.
    val individual = individuals[index] ?: return
    // Each individual's attendance is its own flow; until it first emits, the row shows no dates.
    val attendanceList by individual.attendance.collectAsState(initial = emptyList())

    // A click anywhere in the row, including the date strip, opens the individual through
    // onIndividualClicked.
    Column(modifier = Modifier.clickable { onIndividualClicked(individual) }) {
        ListItem(
            headlineContent = { Text(text = StringUtil.getHighlightedLastNameCompose(individual.displayName)) },
            supportingContent = if (individual.classes.isNotEmpty()) {
                { Text(text = individual.classes.joinToString()) }
            } else {
                // With no classes there is no supporting line, so ListItem lays out as a
                // single-line item.
                null
            },
            leadingContent = { PersonPhoto(individual.thumbnail, null, Modifier.size(40.dp)) },
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // One column per attendance entry, spread across the row with SpaceBetween.
            attendanceList.forEach { attendance ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = getFormattedDate(attendance.date), maxLines = 1, style = AppTheme.typography.bodySmall)
                    // The toggle ignores the new value it is given and passes the entry itself to
                    // toggleAttendance. Entries whose status is not clickable are disabled and
                    // drawn at 38 percent alpha.
                    Icon(
                        imageVector = attendance.status.getIcon(),
                        contentDescription = stringResource(R.string.attendance_status),
                        modifier = Modifier.toggleable(
                            value = attendance.attended,
                            enabled = attendance.status.clickable,
                            onValueChange = { toggleAttendance(individual, attendance) },
                        ),
                        tint = MaterialTheme.colorScheme.primary
                            .copy(alpha = if (attendance.status.clickable) 1f else .38f),
                    )
                }
            }
        }
    }
}

/**
 * A checked circle for done statuses, an empty circle for the rest.
 */
fun Status.getIcon(): ImageVector = when {
    // The icon depends only on done; attended and clickable do not change it.
    done -> Icons.Filled.CheckCircle
    else -> Icons.Outlined.Circle
}

/**
 * Opens a modal sheet only while uiStateFlow holds a non-null state, and the sheet stays composed
 * until the flow returns to null. Passing true skips the partly expanded state, so the sheet opens
 * fully expanded. The toggle and date lambdas are passed through to the details sheet.
 */
@Composable
internal fun BottomSheet(
    uiStateFlow: StateFlow<ClassQuorumAttendanceBottomSheetStates?>,
    onDismiss: () -> Unit,
    context: Context,
    toggleAttendance: (ClassQuorumAttendanceIndividual, Attendance) -> Unit,
    getFormattedDate: (LocalDate) -> String,
    modifier: Modifier = Modifier,
) {
    val bottomSheetState = rememberModalBottomSheetState(true)
    val bottomSheetStates by uiStateFlow.collectAsStateWithLifecycle()

    bottomSheetStates?.let { stateData ->
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            modifier = modifier,
            sheetState = bottomSheetState,
        ) {
            when (stateData) {
                is ClassQuorumAttendanceBottomSheetStates.Filter -> {
                    FilterBottomSheet(
                        uiState = stateData,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                is ClassQuorumAttendanceBottomSheetStates.Details -> {
                    IndividualDetailsBottomSheet(
                        uiState = stateData,
                        context = context,
                        getFormattedDate = getFormattedDate,
                        toggleAttendance = toggleAttendance,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Header row with the title and a close or back icon, then one clickable row per filter item. The
 * icon choice only changes what is drawn; every click goes to onNavIconClicked.
 */
@Composable
private fun FilterBottomSheet(
    uiState: ClassQuorumAttendanceBottomSheetStates.Filter,
    modifier: Modifier = Modifier,
) {
    val title by uiState.titleFlow.collectAsStateWithLifecycle()
    val filterItems by uiState.filterValuesFlow.collectAsStateWithLifecycle()
    val useCloseIcon by uiState.useCloseIconFlow.collectAsStateWithLifecycle()

    // Scrolls for long lists and pads for the navigation bar so the last row can be reached above
    // it.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBars),
    ) {
        // A null title is shown as empty text.
        ListItem(
            headlineContent = { Text(text = title ?: "", fontWeight = FontWeight.Medium) },
            modifier = Modifier.fillMaxWidth(),
            leadingContent = {
                IconButton(onClick = uiState.onNavIconClicked) {
                    when (useCloseIcon) {
                        true -> Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                        false -> Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                }
            },
        )
        HorizontalDivider()

        // The "all classes" row calls onAllClassesClicked; each org row passes that org's uuid and
        // hasMembers flag to updateFilter.
        filterItems.forEach {
            when (it) {
                is FilterUiModel.AllClasses -> {
                    ListItem(
                        headlineContent = { Text(text = stringResource(it.title)) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { uiState.onAllClassesClicked() },
                    )
                }
                is FilterUiModel.Filter -> {
                    ListItem(
                        headlineContent = { Text(text = it.org.name) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { uiState.updateFilter(it.org.uuid, it.org.hasMembers) },
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Shows the selected individual's photo, name, sex and classes, an attendance trend graph when
 * there is data, and one toggleable row per month. While no individual is selected it draws only a
 * 1 dp box.
 */
@Composable
private fun IndividualDetailsBottomSheet(
    uiState: ClassQuorumAttendanceBottomSheetStates.Details,
    context: Context,
    getFormattedDate: (LocalDate) -> String,
    toggleAttendance: (ClassQuorumAttendanceIndividual, Attendance) -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectedIndividual = uiState.selectedIndividual.collectAsStateWithLifecycle().value
    val graphData by uiState.graphDataFlow.collectAsStateWithLifecycle()
    val attendanceByMonth by uiState.attendanceByMonthFlow.collectAsStateWithLifecycle()

    if (selectedIndividual != null) {
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Tapping the 96 dp photo calls onThumbnailClicked.
                PersonPhoto(
                    selectedIndividual.thumbnail,
                    null,
                    modifier = Modifier
                        .size(96.dp)
                        .clickable {
                            uiState.onThumbnailClicked()
                        },
                )

                Column {
                    // The sex line is left out when sex is null; otherwise its string resource
                    // comes from stringId.
                    ListItem(
                        headlineContent = { Text(text = StringUtil.getHighlightedLastNameCompose(selectedIndividual.displayName)) },
                        supportingContent = if (selectedIndividual.sex != null) {
                            { Text(text = stringResource(selectedIndividual.sex.stringId())) }
                        } else {
                            null
                        },
                    )

                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                    ) {
                        // Each class name gets its own line.
                        selectedIndividual.classes.forEach { class_ ->
                            Text(text = class_, style = AppTheme.typography.bodyMedium)
                        }
                    }
                }
            }

            // The trend header and graph appear only when graphData is non-empty; the graph
            // formats its percentage labels through getPercentageText with the context.
            if (graphData.isNotEmpty()) {
                TextHeader(stringResource(R.string.attendance_trend))

                LineGraph(
                    Modifier
                        .sizeIn(maxHeight = 128.dp)
                        .fillMaxSize()
                        .padding(vertical = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    graphData,
                    { percent ->
                        uiState.getPercentageText(percent, context)
                    },
                )
            }

            // A null map shows no month sections; each entry adds a month header followed by one
            // row of dates.
            attendanceByMonth?.forEach { (month, attendanceList) ->
                TextHeader(uiState.getFormattedMonth(month))

                ListItem(
                    headlineContent = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            attendanceList.forEach { attendance ->
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Text(
                                        text = getFormattedDate(attendance.date),
                                        maxLines = 1,
                                    )
                                    // Uses the same rule as the list rows: toggleAttendance
                                    // receives the selected individual and the entry, and
                                    // non-clickable statuses are disabled and dimmed.
                                    Icon(
                                        imageVector = attendance.status.getIcon(),
                                        contentDescription = stringResource(R.string.attendance_status),
                                        modifier = Modifier
                                            .toggleable(
                                                value = attendance.attended,
                                                enabled = attendance.status.clickable,
                                                onValueChange = {
                                                    toggleAttendance(selectedIndividual, attendance)
                                                },
                                            ),
                                        tint = MaterialTheme.colorScheme.primary
                                            .copy(alpha = if (attendance.status.clickable) 1f else .38f),
                                    )
                                }
                            }
                        }
                    },
                    modifier = Modifier.padding(bottom = 8.dp),
                )
            }
        }
    } else {
        // Empty state: a 1 dp box instead of content.
        Box(modifier = modifier.height(1.dp))
    }
}

/**
 * Preview of the member list built from static paging data holding two individuals; all callbacks
 * do nothing.
 */
@PreviewAllDevices
@Composable
fun ClassQuorumAttendancePreview() {
    val individual = ClassQuorumAttendanceIndividual(
        "",
        "",
        0L,
        0L,
        "Luke Skywalker",
        "",
        Sex.MALE,
        listOf("Lightsaber 101"),
        flowOf(),
        null,
    )
    // PagingData.from gives a fixed, fully loaded list, so no placeholders appear.
    val individualsFlow = MutableStateFlow(
        value = PagingData.from(
            listOf(
                individual,
                individual.copy(
                    displayName = "Yoda",
                    classes = listOf("Force Training"),
                ),
            ),
        ),
    )

    // Arguments are positional, so their order has to match the constructor of the list UI state.
    val state = ClassQuorumAttendanceListUiState(
        individualsFlow,
        MutableStateFlow(emptyList()),
        MutableStateFlow(""),
        MutableStateFlow(false),
        { "" },
        {},
        { _, _ -> },
        {},
        {},
        {},
    )

    AppTheme {
        Surface {
            // Passes no keyboard controller and an empty filterScrolling lambda, so chip scrolling
            // has no effect here.
            AttendanceList(
                uiState = state,
                unitSelectorChipStateFlow = MutableStateFlow(null),
                keyboardController = null,
            ) {}
        }
    }
}
