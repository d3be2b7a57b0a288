/*
 * Renders two pages of tithing declaration lists under pull-to-refresh: undeclared people on page
 * 0 and declared people on page 1. Each page stacks a search bar that collapses on scroll, a
 * progress header with filter chips, a paged person list, an empty-state message and a bottom
 * sheet for sort, status, member or year filters. Every value arrives as a StateFlow or paging
 * flow on a ui state object and is collected with lifecycle awareness, and user actions go back
 * through that object's callbacks. Inside a page, the list and progress header are placed by pixel
 * offsets built from the measured heights of the pieces above them plus the search bar's scroll
 * offset, so measured sizes, offsets and list padding must stay consistent with one another.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.outlined.Celebration
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import java.time.Instant
import java.util.Formatter
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.core.finance.tithingdeclaration.stringId
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.core.ui.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.scroll.VerticalScrollbar
import org.valnoria.ldstools.ui.compose3.scroll.materialScrollbarStyle
import org.valnoria.ldstools.ui.compose3.scroll.rememberScrollbarAdapter
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.ext.areAnyLoading
import org.valnoria.ldstools.ui.graph.SegmentedProgressIndicator
import org.valnoria.ldstools.ui.graph.SegmentedProgressIndicatorColors
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.MemberFilterBottomSheet
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.SortBottomSheet
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.StatusFilterBottomSheet
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.YearFilterBottomSheet

/**
 * Hosts both list pages under one header and pull-to-refresh. Choosing a page in the header
 * animates the pager to it through a coroutine launched on this composition's scope. Both pages
 * share the same selection highlight and subtitle flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TithingDeclarationListScreen(
    uiState: TithingDeclarationListUiState,
    modifier: Modifier = Modifier,
    showSubtitle: Boolean = false,
    onLinkActionClicked: () -> Unit = {},
) {
    // The scope is bound to this composition, so a page animation still in progress is cancelled
    // when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The page count is fixed at 2 and must match the page-to-state mapping in the pager below:
    // page 0 is undeclared and any other page is declared.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // When selectionArgs is null, no individual is highlighted on either page.
    val selectionArgs by uiState.selectionArgsFlow.collectAsStateWithLifecycle()
    val unitName by uiState.unitNameFlow.collectAsStateWithLifecycle()
    val isRefreshing by uiState.isRefreshingFlow.collectAsStateWithLifecycle()

    // The spinner follows isRefreshingFlow rather than the pull gesture, so it stays visible until
    // that flow emits false after refreshData runs.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = uiState.refreshData,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {

            // A null unit name falls back to an empty title rather than hiding the header.
            TitledLazyScreenHeader(
                title = unitName ?: "",
                pagerState = pagerState,
                onLinkActionClicked = onLinkActionClicked,
                onPageSelected = { page ->
                    coroutineScope.launch { pagerState.animateScrollToPage(page) }
                },
            )
            // Both pages get the same bare Modifier. Each page keeps its own collapse, search and
            // sheet state through its own DeclarationListUiState.
            HorizontalPager(state = pagerState, modifier = Modifier) { page ->
                TithingDeclarationList(
                    uiState = if (page == 0) uiState.undeclaredUiState else uiState.declaredUiState,
                    selectedIndividualUuid = selectionArgs?.individualUuid,
                    modifier = Modifier,
                    showSubtitle = showSubtitle,
                )
            }

        }
    }
}


/**
 * Lays out one page. The search bar draws at searchOffsetPx, which ranges from minus its height up
 * to 0. The progress header draws just below the bar's current position, and the list draws below
 * both. Example: with a 200px bar, a 100px header and offset -50, the bar sits at y=-50, the
 * header at 150 and the list at 250.
 */
@Composable
fun TithingDeclarationList(
    uiState: DeclarationListUiState,
    selectedIndividualUuid: IndividualUuid?,
    modifier: Modifier,
    showSubtitle: Boolean,
) {
    // Density converts the measured pixel heights into the Dp padding given to the list.
    val density = LocalDensity.current
    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()
    val progress by uiState.progressFlow.collectAsStateWithLifecycle()
    // Heights stay 0 until onSizeChanged reports them, so on the first frame all three layers
    // start at the top of the Box.
    var searchHeightPx by remember { mutableFloatStateOf(0f) }
    var searchOffsetPx by remember { mutableFloatStateOf(0f) }
    val searchHeightDp = remember(searchHeightPx, density) { with(density) { searchHeightPx.toDp() } }
    var progressHeightPx by remember { mutableFloatStateOf(0f) }
    val progressHeightDp = remember(progressHeightPx, density) { with(density) { progressHeightPx.toDp() } }

    // Keyed on searchText and searchHeightPx so the connection is rebuilt with current values.
    // Without these keys, the object would keep the search text and clamp bound it was first built
    // with.
    val nestedScrollConnection = remember(searchText, searchHeightPx) {
        object : NestedScrollConnection {
            /**
             * Collapse example: with a 120px bar at offset 0, a drag of -30 gives -30, a further
             * -200 clamps to -120, and then +50 gives -70.
             */
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                if (!searchText.isNullOrBlank()) return Offset.Zero // Keep search visible permanently when actively searching

                // If we are scrolling down (delta.y < 0), hide the search bar.
                // If we are scrolling up (dragged fingers down, delta.y > 0), snap the search bar back to 0.
                searchOffsetPx = (searchOffsetPx + available.y).coerceIn(-searchHeightPx, 0f)
                // Nothing is consumed, so the list still scrolls by the full delta while the bar
                // moves alongside it.
                return Offset.Zero
            }
        }
    }

    // Attaching the connection to the outer Box lets it see pre-scroll events coming up from the
    // LazyColumn nested inside.
    Box(
        modifier = modifier.nestedScroll(nestedScrollConnection),
        contentAlignment = Alignment.TopStart
    ) {
        // Collected once here so that EntryList and EmptyState read the same paging items and load
        // state.
        val entries = uiState.listEntriesFlow.collectAsLazyPagingItems()

        // The list sits below the search bar and progress header; its bottom padding makes up for the offset
        Box(
            modifier = Modifier.fillMaxWidth()
                .offset { IntOffset(0, (searchHeightPx + progressHeightPx + searchOffsetPx).roundToInt()) }
        ) {
            // Entries are shown in the order the paging source emits them. Taps go straight to the
            // page's onEntryClicked with the tapped model.
            EntryList(
                items = entries,
                selectedIndividualUuid = selectedIndividualUuid,
                modifier = Modifier.fillMaxSize(),
                bottomPadding = searchHeightDp + progressHeightDp,
                showSubtitle = showSubtitle,
                onEntryClicked = uiState.onEntryClicked
            )

            // EmptyState overlays the list in the same Box. It draws nothing while anything is
            // loading or while at least one item exists.
            EmptyState(
                listEntries = entries,
                uiState = uiState,
                progress = progress,
                modifier = Modifier.fillMaxSize()
            )
        }


        // zIndex 1 keeps the search bar drawn over the list and progress header. onSizeChanged
        // records the bar's full height, including the padding set on ToolsSearchBar, and that
        // height is used as the clamp bound and as part of the list offset.
        Box(
            modifier = Modifier.fillMaxWidth().zIndex(1f)
                .offset { IntOffset(0, searchOffsetPx.roundToInt()) }
                .onSizeChanged { searchHeightPx = it.height.toFloat() }
        ) {
            ToolsSearchBar(
                searchText = searchText,
                onSearchTextChanged = uiState.onSearchTextChanged,
                modifier = Modifier.fillMaxWidth().padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = 8.dp,
                ),
            )
        }


        // The header follows the bar's current offset, so it slides up as the bar collapses.
        if (progress != null) {
            Column(
                modifier = Modifier.fillMaxWidth().offset { IntOffset(0, searchHeightPx.roundToInt() + searchOffsetPx.roundToInt()) }
                    .onSizeChanged { progressHeightPx = it.height.toFloat() }
                    .padding(top = 8.dp, start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // The !! is needed because a `by`-delegated property cannot be smart-cast after
                // the null check above.
                DeclarationProgress(progress = progress!!, state = uiState)

                // Chips are laid out in a single Row that does not wrap, one per entry in
                // filterChipsFlow, in list order.
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    val filterChips by uiState.filterChipsFlow.collectAsStateWithLifecycle()
                    filterChips.forEach {
                        ToolsFilterChip(it)
                    }
                }
            }


        }

    }

    // Each page composes its own sheet host, driven by that page's bottomSheetFlow.
    FilterBottomSheet(uiState.bottomSheetFlow, sizeBottomSheetForLarge())
}

/**
 * Picks a message only when loading has finished and the list is empty. The order of checks
 * matters: the declared page always shows its own empty text. The undeclared page shows the
 * celebration when a completion date exists or progress is at 100%. Example: 40 of 40 declared
 * with no completion date still celebrates.
 */
@Composable
fun EmptyState(
    listEntries: LazyPagingItems<TithingDeclarationListEntryUiModel>,
    uiState: DeclarationListUiState,
    progress: DeclarationProgress?,
    modifier: Modifier,
) {
    // areAnyLoading is checked first, so an empty list that is still loading shows nothing rather
    // than flashing an empty message.
    if (listEntries.loadState.areAnyLoading()) {
        // Do nothing
    } else if (listEntries.itemCount > 0) {
        // Do nothing
    } else {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = modifier
        ) {
            // Spacer weights of 1 above and 2 below place the message about a third of the way
            // down the available height.
            Spacer(Modifier.weight(1f))

            // Collected only in the empty branch, so it is not subscribed while the list has rows.
            val completedDate by uiState.completedFlow.collectAsStateWithLifecycle()

            when {
                uiState.declared -> {
                    Text(
                        text = stringResource(R.string.tithing_declaration_declared_empty_state),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth().padding(16.dp)
                    )
                }

                completedDate != null || progress?.is100Percent() == true -> {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.padding(16.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.tithing_declaration_undeclared_completed_state),
                            textAlign = TextAlign.Center,
                        )

                        Icon(
                            imageVector = Icons.Outlined.Celebration,
                            contentDescription = null,
                            modifier = Modifier.padding(8.dp).size(64.dp),
                        )
                    }
                }

                else -> {
                    Text(
                        text = stringResource(R.string.tithing_declaration_undeclared_empty_state),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth().padding(16.dp)
                    )
                }
            }

            Spacer(Modifier.weight(2f))
        }
    }
}

/**
 * Shows a modal sheet whenever the flow holds a state and removes it when the flow emits null. The
 * sheet's own dismiss callback handles swipe-down and outside taps. The content shown is chosen by
 * the state's subtype.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    uiStateFlow: StateFlow<TithingDeclarationBottomSheetUiState?>,
    modifier: Modifier,
    state: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true) // only show expanded
) {
    // The sheet stays composed as long as this value is non-null.
    val bottomSheetState by uiStateFlow.collectAsStateWithLifecycle()

    // Named sheetState to hold the ui state, distinct from the Material `state` parameter that
    // controls the sheet's expansion.
    bottomSheetState?.let { sheetState ->
        ModalBottomSheet(
            onDismissRequest = sheetState.dismiss,
            modifier = modifier,
            sheetState = state
        ) {
            when (sheetState) {
                is SortBottomSheet -> SortContent(sheetState)
                is StatusFilterBottomSheet -> StatusFilterContent(sheetState)
                is MemberFilterBottomSheet -> MemberFilterContent(sheetState)
                is YearFilterBottomSheet -> YearFilterContent(sheetState)
            }
        }
    }
}

/**
 * Radio list of the years in availableYearsFlow, in the flow's order. A year shows as selected
 * when it equals the current selection, and tapping a row reports that year.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun YearFilterContent(sheet: YearFilterBottomSheet) {
    val currentYear by sheet.selectedYearFlow.collectAsStateWithLifecycle()
    val availableYears by sheet.availableYearsFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(state = rememberScrollState()).windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextHeader(
            text = stringResource(R.string.year_label),
        )

        availableYears.forEach { year ->
            val onClick = remember(sheet, year) {
                { sheet.onYearSelected(year) }
            }

            ListItem(
                headlineContent = {
                    Text(text = year.toString())
                },
                modifier = Modifier.clickable(onClick = onClick),
                leadingContent = {
                    RadioButton(selected = currentYear == year, onClick = null)
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }
    }
}

/**
 * Offers every TithingDeclarationStatType entry in declaration order as a single-choice filter,
 * with the headline taken from each entry's stringId.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MemberFilterContent(sheet: MemberFilterBottomSheet) {
    val currentFilter by sheet.currentFilterFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(state = rememberScrollState()).windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextHeader(
            text = stringResource(R.string.filter),
        )

        TithingDeclarationStatType.entries.forEach { declarationFilterType ->
            val onClick = remember(sheet, declarationFilterType) {
                { sheet.onFilterSelected(declarationFilterType) }
            }

            ListItem(
                headlineContent = {
                    Text(text = stringResource(declarationFilterType.stringId()))
                },
                modifier = Modifier.clickable(onClick = onClick),
                leadingContent = {
                    RadioButton(selected = currentFilter == declarationFilterType, onClick = null)
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }
    }
}

/**
 * Single-choice status filter. A null value means no status filter and appears as the "All" row
 * unless excludeAllOption is set. The list of types drops DECLARED_BY_BISHOP when
 * showLeaderDeclaredOption is false.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StatusFilterContent(sheet: StatusFilterBottomSheet) {
    val currentFilter by sheet.currentStatusFlow.collectAsStateWithLifecycle()
    // Both branches start from all enum values in declaration order; the else branch removes only
    // the bishop-declared type.
    val allTypes = if (sheet.showLeaderDeclaredOption) enumValues<TithingDeclarationSummaryType>()
        .toList()
    else enumValues<TithingDeclarationSummaryType>().toList()
        .minus(TithingDeclarationSummaryType.DECLARED_BY_BISHOP)

    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(state = rememberScrollState()).windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextHeader(
            text = stringResource(R.string.status),
        )

        // With excludeAllOption set, no row maps to null, so a null current filter leaves every
        // radio unselected.
        if (!sheet.excludeAllOption) {
            val onAllClick = remember(sheet) {
                { sheet.onStatusSelected(null) }
            }

            ListItem(
                headlineContent = { Text(text = "All") },
                modifier = Modifier.clickable(onClick = onAllClick),
                leadingContent = {
                    RadioButton(selected = currentFilter == null, onClick = null)
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }
        // Each row's label comes from the type's stringRes, and tapping it reports that type.
        allTypes.forEach { statusType ->
            val onClick = remember(sheet, statusType) {
                { sheet.onStatusSelected(statusType) }
            }

            ListItem(
                headlineContent = {
                    Text(text = stringResource(statusType.stringRes))
                },
                modifier = Modifier.clickable(onClick = onClick),
                leadingContent = {
                    RadioButton(selected = currentFilter == statusType, onClick = null)
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }
    }
}

/**
 * Single-choice sort picker over every TithingDeclarationSort entry. The selected entry is the one
 * equal to currentSortFlow's value.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SortContent(sheet: SortBottomSheet) {
    val currentSort by sheet.currentSortFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(state = rememberScrollState()).windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextHeader(
            text = stringResource(R.string.sort),
        )

        TithingDeclarationSort.entries.forEach { sortOption ->
            val onClick = remember(sheet, sortOption) { { sheet.onSortSelected(sortOption) } }

            ListItem(
                headlineContent = {
                    Text(text = stringResource(sortOption.stringId))
                },
                modifier = Modifier.clickable(onClick = onClick),
                leadingContent = {
                    RadioButton(selected = currentSort == sortOption, onClick = null)
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }
    }
}

/**
 * The BoxScope receiver is needed so the scrollbar can align to the end of the enclosing Box. Rows
 * are keyed by adapterId so positions survive paging refreshes. A null item from paging renders a
 * Placeholder, and entry types other than Person render nothing.
 */
@Composable
fun BoxScope.EntryList(
    items: LazyPagingItems<TithingDeclarationListEntryUiModel>,
    selectedIndividualUuid: IndividualUuid?,
    modifier: Modifier,
    listState: LazyListState = rememberLazyListState(),
    bottomPadding: Dp,
    showSubtitle: Boolean,
    onEntryClicked: (TithingDeclarationListEntryUiModel) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(bottom = bottomPadding),
    ) {
        // Reading items[index] is what tells the paging library to load around that index. An item
        // that is not loaded yet comes back null.
        items(count = items.itemCount, key = items.itemKey { it.adapterId }) { index ->
            when (val item = items[index]) {
                is TithingDeclarationListEntryUiModel.Person -> PersonListItem(
                    person = item,
                    selected = item.uuid == selectedIndividualUuid,
                    modifier = Modifier.clickable { onEntryClicked(item) },
                    showSubtitle = showSubtitle,
                )

                null -> Placeholder(modifier = Modifier)
                else -> {}
            }
        }
    }

    // The scrollbar reads the same listState as the LazyColumn, so it tracks the list's scroll
    // position.
    val adapter = rememberScrollbarAdapter(scrollState = listState)
    VerticalScrollbar(
        adapter = adapter,
        modifier = Modifier.fillMaxHeight().align(Alignment.CenterEnd)
            .padding(end = 4.dp),
        reverseLayout = false,
        style = materialScrollbarStyle(),
        interactionSource = null,
    )
}

@Composable
fun Placeholder(modifier: Modifier) {
    // A random fraction from 0 up to 1 sets the placeholder headline width. It is remembered so
    // the width does not change on every recomposition of this slot.
    val progress = remember { Random.nextDouble().toFloat() }

    ListItem(
        headlineContent = {
            PlaceholderBox(headlineLength = progress)
        },
        modifier = modifier,
        supportingContent = {
            Text(
                text = "",
            )
        },
        leadingContent = {
            Text(
                text = "",
            )
        },
    )
}

/**
 * One person row with name, details and photo. The selected row uses surfaceVariant as its
 * background so it stands out from the surface-colored rows.
 */
@Composable
fun PersonListItem(
    person: TithingDeclarationListEntryUiModel.Person,
    selected: Boolean,
    modifier: Modifier,
    showSubtitle: Boolean = true,
) {
    ListItem(
        headlineContent = {
            PersonListItemName(person)
        },
        modifier = modifier,
        supportingContent = {
            // The subtitle line, with the status and declarer chips when showSubtitle is set.
            PersonListItemDetails(person, showSubtitle)
        },
        leadingContent = {
            PersonListItemPhoto(person)
        },
        colors = ListItemDefaults.colors(containerColor = if (selected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface),
    )
}

/**
 * Shows a percent and count line, a single-segment bar and a status row. Example: 30 of 40
 * declared reads "75% - 30/40". The bar turns the success color only at 100%. The status row shows
 * the completion date with a check mark and, when there are unsynced changes, the pending icon.
 */
@Composable
fun DeclarationProgress(
    progress: DeclarationProgress,
    state: DeclarationListUiState
) {
    val context = LocalContext.current

    Text(
        text = "${progress.percentInt}% - ${progress.declared}/${progress.total}",
    )
    SegmentedProgressIndicator(
        progress = progress.percent,
        numberOfSegments = 1,
        modifier = Modifier.fillMaxWidth(),
        colors = SegmentedProgressIndicatorColors(
            progressColor = if (progress.is100Percent()) AppTheme.extendedColors.success.color else MaterialTheme.colorScheme.primary,
            backgroundColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
        )
    )

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 24.dp)
            .padding(top = 8.dp),
    ) {
        val completedDate by state.completedFlow.collectAsStateWithLifecycle()

        // The completion date is converted at UTC midnight and formatted with the "UTC" zone.
        // Using the same zone for both steps keeps the shown day from shifting with the device's
        // time zone.
        completedDate?.let { completedDateNN ->
            Text(
                text = stringResource(
                    R.string.tithing_declaration_completed, DateUtils.formatDateRange(
                        context,
                        Formatter(StringBuilder(), Locale.getDefault()),
                        completedDateNN.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds(),
                        completedDateNN.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds(),
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH,
                        "UTC",
                    ).toString()
                ),
            )

            Spacer(Modifier.width(8.dp))

            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                tint = AppTheme.extendedColors.success.color
            )

            Spacer(Modifier.width(8.dp))
        }

        val pendingDeclarations by state.pendingDeclarationsFlow.collectAsStateWithLifecycle()

        // The pending icon appears after the completion date when both are present.
        if (pendingDeclarations) {
            PendingIcon()
        }
    }
}

/**
 * A cloud icon that toggles its plain tooltip when tapped. show and dismiss suspend, so they run
 * in a coroutine on this composition's scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PendingIcon(
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val tooltipState = rememberTooltipState()

    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            PlainTooltip {
                Text(text = "Unsynced changes - tap to sync")
            }
        },
        state = tooltipState,
        modifier = modifier,
    ) {
        Icon(
            imageVector = Icons.Filled.CloudUpload,
            contentDescription = stringResource(R.string.contentdescription_pending),
            modifier = Modifier.clickable {
                scope.launch {
                    // Tapping while the tooltip is visible hides it, and any other tap shows it.
                    if (tooltipState.isVisible) tooltipState.dismiss()
                    else tooltipState.show()
                }
            },
        )
    }
}
