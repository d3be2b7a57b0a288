/*
 * Compose screens for picking an expense participant, either a payee or a recipient. Each entry
 * point in SelectParticipantScreen takes a view model and the activity's drawer view model, shows
 * a navigation scaffold with an app bar, and renders the shared SelectPayee content plus a unit
 * filter bottom sheet. SelectPayee stacks a search bar and filter chips over a paged list, and a
 * nested scroll connection slides that header group out of view as the list scrolls. PayeeList
 * turns paged UiModel items into sticky headers and clickable rows. UnitFilterContent draws the
 * sheet's checkable filters and sends each toggle back through the state's callbacks.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import org.valnoria.ldstools.ui.compose3.TextHeader
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.select.SelectPayeeViewModel
import org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select.SelectRecipientViewModel
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.domain.finance.participant.DisplayParticipant
import org.valnoria.ldstools.model.config.UiConfig
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.scroll.VerticalScrollbar
import org.valnoria.ldstools.ui.compose3.scroll.materialScrollbarStyle
import org.valnoria.ldstools.ui.compose3.scroll.rememberScrollbarAdapter
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Groups the two navigation destinations; both build the same layout and differ only in their view
 * model type and title string.
 */
object SelectParticipantScreen {

    /**
     * The payee destination; by default its view model is scoped to the navigation entry while the
     * drawer view model is scoped to the hosting activity, so drawer state is shared across
     * screens.
     */
    @Composable
    fun Payee(
        navController: NavController,
        viewModel: SelectPayeeViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {

        // Passes the view model and controller to HandleNavigation before the scaffold is built.
        HandleNavigation(viewModel, navController)

        // Drawer state comes from the activity-scoped view model, not the screen's own.
        val drawerUiState = drawerViewModel.drawerUiState
        // Subtitle and menu items are collected inside the top bar slot, so their changes are read
        // there rather than by the surrounding content.
        NavigationScaffold(
            drawerUiState = drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                val subtitle by viewModel.subtitleFlow.collectAsState()
                ToolsAppBar(
                    title = stringResource(R.string.select_payee),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = subtitle,
                    navigationIcon = { NavUpIcon({ navController.navigateUp() }) },
                    actions = {
                        val menuItems by viewModel.menuItemsFlow.collectAsState()
                        AppBarMenu(menuItems = menuItems)
                    }
                )
            },
        ) { padding ->
            SelectPayee(
                uiState = viewModel.uiState,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(padding)
            )
        }

        // Placed outside the scaffold; the sheet decides from its own units flow whether to
        // appear.
        UnitFilterBottomSheet(
            state = viewModel.unitFilterUiState,
        )
    }

    /**
     * The recipient destination, built from the same pieces as Payee but with the recipient view
     * model and title.
     */
    @Composable
    fun Recipient(
        navController: NavController,
        viewModel: SelectRecipientViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        // Navigation is wired the same way as for payees.
        HandleNavigation(viewModel, navController)

        // Same activity-scoped drawer state as the payee screen.
        val drawerUiState = drawerViewModel.drawerUiState
        // Reuses SelectPayee for the body, so recipients get the same search, chips and paged
        // list.
        NavigationScaffold(
            drawerUiState = drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                val subtitle by viewModel.subtitleFlow.collectAsState()
                ToolsAppBar(
                    title = stringResource(R.string.select_recipient),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = subtitle,
                    navigationIcon = { NavUpIcon({ navController.navigateUp() }) },
                    actions = {
                        val menuItems by viewModel.menuItemsFlow.collectAsState()
                        AppBarMenu(menuItems = menuItems)
                    }
                )
            },
        ) { padding ->
            SelectPayee(
                uiState = viewModel.uiState,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(padding)
            )
        }

        // Same filter sheet, driven by the recipient view model's filter state.
        UnitFilterBottomSheet(
            state = viewModel.unitFilterUiState,
        )
    }
}

/**
 * Shows the unit filter as a full-height modal sheet whenever the state holds a non-empty units
 * list.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
@Suppress("ktlint:standard:backing-property-naming")
private fun UnitFilterBottomSheet(state: UnitFilterUiState) {

    // Initial UI values
    val unitFilterBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // An empty list is the signal to hide the sheet, so clearing the flow closes it and filling it
    // opens it.
    val units by state.unitsFlow.collectAsState()

    // When units is empty, the ModalBottomSheet is not composed at all. The sheet state is
    // remembered above this check, so it persists between showings, and skipPartiallyExpanded
    // makes it open straight to full height.
    if (units.isNotEmpty()) {
        // Swiping away or tapping the scrim goes to the same dismiss callback as the close button
        // in UnitFilterContent.
        ModalBottomSheet(
            onDismissRequest = state.onBottomSheetDismissed,
            modifier = Modifier.sizeBottomSheetForLarge(),
            sheetState = unitFilterBottomSheetState,
        ) {
            // Padding by the navigation bar insets, even while hidden, keeps the last rows clear
            // of the system bar.
            UnitFilterContent(
                filters = units,
                uiState = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
            )
        }
    }
}

/**
 * Collapsing header layout: the search bar and chips scroll away with the list and reappear on any
 * downward scroll.
 */
@Composable
@Suppress("ktlint:standard:backing-property-naming")
internal fun SelectPayee(
    uiState: SelectParticipantUiState,
    modifier: Modifier = Modifier,
) {

    // Initial UI values
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    // scrollGroupHeightPx holds the measured header height; scrollGroupOffsetHeightPx holds how
    // far it is pushed up, always between minus that height and zero.
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }

    // Remembered without keys; the object reads the state variables on each call, so it always
    // sees the latest height and offset.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Only tracks the header offset and returns Offset.Zero, so the list still receives
             * the full scroll. Example: with a 200 px header, dragging up 50 px moves the offset
             * from 0 to -50; a further 300 px gives -350, clamped to -200; dragging down 120 px
             * then gives -80.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                val newOffset = scrollGroupOffsetHeightPx + delta
                scrollGroupOffsetHeightPx = newOffset.coerceIn(-scrollGroupHeightPx, 0f)
                return Offset.Zero
            }
        }
    }

    // The nested scroll modifier on the parent lets the connection see scrolls coming from the
    // list inside it.
    Box(
        modifier = modifier
            .nestedScroll(nestedScrollConnection),
    ) {
        // Payee list (underneath the scroll group)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { translationY = scrollGroupHeightPx + scrollGroupOffsetHeightPx },
        ) {
            // The list is shifted down by header height plus offset, so its top follows the
            // header's bottom edge. Example: with a 200 px header at offset -50 it starts at 150
            // px, and at -200 it reaches the top.
            PayeeList(
                payeesFlow = uiState.payeesFlow,
                onPayeeClicked = uiState.onPayeeClicked,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // Scroll group, to be scrolled out of the way
        val onScrollGroupSizeChanged = { it: IntSize ->
            scrollGroupHeightPx = it.height.toFloat()
        }
        // Declared after the list so it draws on top. onSizeChanged feeds the height used for both
        // the clamp and the list shift.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged(onScrollGroupSizeChanged)
                .graphicsLayer { translationY = scrollGroupOffsetHeightPx },
        ) {

            // Chips for filtering payees
            val _chips by uiState.chipsFlow.collectAsState()
            val chips = _chips

            // Search text is read from the state's flow and each edit goes back through its
            // callback.
            ToolsSearchBar(
                searchTextFlow = uiState.searchTextFlow,
                onSearchTextChanged = uiState.onSearchTextChanged,
            )

            // Chips scroll horizontally when they are wider than the screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
            ) {
                // One chip per state object, drawn in the order the flow supplies them.
                chips.forEach {
                    ToolsFilterChip(
                        state = it,
                    )
                }
            }
        }
    }
}


/**
 * Uses a BoxScope receiver so the scrollbar can align itself to the end of the parent box over the
 * list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("ktlint:standard:backing-property-naming")
internal fun BoxScope.PayeeList(
    payeesFlow: Flow<PagingData<SelectParticipantViewModel.UiModel>>,
    onPayeeClicked: (payee: SelectParticipantViewModel.UiModel.Participant) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Initial UI values
    val payees = payeesFlow.collectAsLazyPagingItems()

    // The same list state drives both the LazyColumn and the scrollbar adapter, keeping the thumb
    // in step with the list.
    val lazyListState = rememberLazyListState()

    LazyColumn(
        modifier = modifier,
        state = lazyListState,
    ) {
        // Items are declared one per index. peek reads an item without triggering a page load or
        // access tracking; the payees[index] reads inside item content do that, so loading follows
        // the rows actually composed.
        for (index in 0 until payees.itemCount) {
            // The peeked item only chooses between header, row or placeholder and supplies the
            // stable key.
            when (val item = payees.peek(index)) {
                is SelectParticipantViewModel.UiModel.Header -> {
                    // Sticky headers stay pinned until the next header pushes them off; this API
                    // is why ExperimentalFoundationApi is opted in.
                    stickyHeader(key = item.adapterId, contentType = "PAYEE_HEADER") {
                        // The item may have changed by the time the content composes, so the cast
                        // is checked again and nothing is drawn on a mismatch.
                        val header = payees[index] as? SelectParticipantViewModel.UiModel.Header
                        if (header != null) {
                            TextHeader(
                                text = header.text,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }

                is SelectParticipantViewModel.UiModel.Participant -> {
                    // Keying on adapterId keeps row identity and scroll position steady as pages
                    // load or refresh.
                    item(key = item.adapterId, contentType = "PAYEE") {
                        val participant = payees[index] as? SelectParticipantViewModel.UiModel.Participant
                        if (participant != null) {
                            // The click passes the whole UiModel participant, not just the display
                            // data.
                            Payee(
                                participant = participant.participant,
                                modifier = Modifier.clickable { onPayeeClicked(participant) },
                            )
                        }
                    }
                }

                // A null peek is an unloaded placeholder; a 1 dp spacer gives it a size while that
                // page loads.
                null -> {
                    item {
                        Spacer(modifier = Modifier.height(1.dp))
                    }
                }
            }
        }
    }

    // Scrollbar
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(lazyListState),
        modifier = Modifier
            .fillMaxHeight()
            .align(Alignment.CenterEnd)
            .padding(end = 4.dp),
        style = materialScrollbarStyle(),
    )
}

/**
 * One participant row: name, optional subtitle, round photo and a bank icon when the participant
 * has ach set.
 */
@Composable
@Suppress("ktlint:standard:backing-property-naming")
private fun Payee(
    participant: DisplayParticipant,
    modifier: Modifier,
) {
    // When subtitle is null, let yields null, so the supporting slot is left empty instead of
    // showing blank text.
    ListItem(
        modifier = modifier,
        headlineContent = {
            Text(
                text = participant.name,
            )
        },
        supportingContent = participant.subtitle?.let { { Text(text = it) } },
        leadingContent = {
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(participant.photoRef)
                        .apply {
                            // Photos are circle-cropped, and the same placeholder is used while
                            // loading, on error, and as Coil's fallback when the data is null.
                            transformations(CircleCropTransformation())
                            error(UiConfig.placeholder)
                            placeholder(UiConfig.placeholder)
                            fallback(UiConfig.placeholder)
                        }
                        .build(),
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp),
            )
        },
        trailingContent = {
            if (participant.ach) {
                // Shown only when ach is true, with a spoken description because it carries
                // meaning a sighted user gets from the icon.
                Icon(
                    imageVector = Icons.Filled.AccountBalance,
                    contentDescription = stringResource(R.string.has_eft_account),
                )
            }
        },
    )
}

/**
 * The content for the bottom sheet that allows the user to filter by unit by selecting one or more units / organizations.
 */
@Composable
@Suppress("ktlint:standard:backing-property-naming")
fun UnitFilterContent(
    filters: List<SelectParticipantViewModel.SelectableFilter>,
    uiState: UnitFilterUiState,
    modifier: Modifier,
) {
    // An empty list renders a 1 dp box instead of the header and rows.
    if (filters.isEmpty()) {
        Box(
            modifier = modifier
                .height(1.dp),
        )
    } else {
        // Scrolls vertically so long unit lists fit inside the sheet.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState()),
        ) {
            // A header row holding only a close button, which uses the same dismiss callback as
            // the sheet itself.
            ListItem(
                headlineContent = {},
                modifier = Modifier
                    .fillMaxWidth(),
                leadingContent = {
                    IconButton(
                        onClick = uiState.onBottomSheetDismissed,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = stringResource(R.string.close),
                        )
                    }
                },
            )

            // Divides the close row from the filter rows.
            HorizontalDivider()

            // Each row is toggleable, but the new value is ignored: the filter goes to
            // onFilterClicked and the checkbox reflects filter.selected, so the state owner
            // decides selection. A UnitFilter shows its unit display name and an Existing filter
            // shows its string resource.
            filters.forEach { filter ->
                ListItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .toggleable(
                            value = filter.selected,
                            onValueChange = { uiState.onFilterClicked(filter) },
                        ),
                    headlineContent = {
                        Text(
                            text = when (filter) {
                                is SelectParticipantViewModel.SelectableFilter.UnitFilter ->
                                    filter.churchUnit.unitDisplayName

                                is SelectParticipantViewModel.SelectableFilter.Existing ->
                                    stringResource(filter.textId)
                            },
                        )
                    },
                    leadingContent = {
                        Icon(
                            imageVector = if (filter.selected) Icons.Filled.CheckBox else Icons.Filled.CheckBoxOutlineBlank,
                            tint = MaterialTheme.colorScheme.primary,
                            contentDescription = null,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Preview with fixed state: an empty paging flow, so the list is blank, and three chips with
 * differing flag combinations.
 */
@OptIn(ExperimentalMaterial3Api::class)
@PreviewAllDevices
@Composable
@Suppress("ktlint:standard:backing-property-naming")
fun ExpenseCategoryPreview() {
    // Remembered so the flows and callbacks survive recomposition. Typing updates the local search
    // flow, which lets the search bar respond in the preview.
    val uiState = remember {
        val searchTextFlow = MutableStateFlow("")
        SelectParticipantUiState(
            searchTextFlow = searchTextFlow,
            payeesFlow = emptyFlow(),
            chipsFlow = MutableStateFlow(
                listOf(
                    FilterChipState(true, false, { "Chip 1" }) {},
                    FilterChipState(false, true, { "Chip 2" }) {},
                    FilterChipState(true, true, { "Chip 3" }) {},
                ),
            ),
            onSearchTextChanged = { searchTextFlow.value = it },
            onPayeeClicked = {},
        )
    }
    // The theme needs a network environment flow, so a fixed value is supplied.
    AppTheme(networkEnvironmentFlow = MutableStateFlow(NetworkEnvironment.PROD)) {
        // A plain Scaffold and TopAppBar stand in for the navigation scaffold, so no view models
        // are needed.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text("Select Participant") },
                )
            },
            content = {
                SelectPayee(
                    uiState = uiState,
                )
            },
        )
    }
}
