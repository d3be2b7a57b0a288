/*
 * Shows a paged list of expenses under sticky headers, with a search bar and unit-selection chip
 * above it that slide out of view as the list scrolls. Content connects the view models' flows and
 * callbacks to SummaryListScreen. SummaryListScreen collects that state and places the list, the
 * header group, the empty message and the pull-refresh indicator in one Box. A nested scroll
 * connection tracks how far the header group has been pushed off, and that one offset moves both
 * the group and the list. ExpensesColumn turns paging items into lazy rows: it peeks to choose
 * each row's type and reads the item only when the row composes.
 */
package org.valnoria.ldstools.ux.finance.expenses.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.finance.expenses.ExpensesRoute
import org.valnoria.ldstools.ux.finance.expenses.RefreshExpensesViewModel
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.ext.areAnyLoading
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.multicolored.Celebration
import org.valnoria.ldstools.ux.finance.expenses.ExpenseCard
import org.valnoria.ldstools.ux.finance.expenses.summary.SummaryListViewModel.UiModel
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.navigation.getBackStackEntry

@Suppress("FunctionName")
object SummaryListScreen {

    /**
     * The refresh view model is scoped to the expenses route's back stack entry, not this
     * destination, so its refresh state lasts as long as that entry stays on the back stack.
     */
    @Composable
    fun Content(
        navController: NavController,
        modifier: Modifier = Modifier,
        viewModel: SummaryListViewModel = hiltViewModel(),
        refreshViewModel: RefreshExpensesViewModel = hiltViewModel(navController.getBackStackEntry(ExpensesRoute.routeDefinition)),
    ) {
        HandleNavigation(viewModel, navController, viewModel.navigatorFlow)

        SummaryListScreen(
            searchTextFlow = viewModel.searchTextFlow,
            onSearchTextChanged = { viewModel.onSearchTextChange(it) },
            refreshingFlow = refreshViewModel.isRefreshingFlow(),
            onRefresh = { refreshViewModel.onRefresh() },
            expensesFlow = viewModel.expensesFlow,
            onExpenseClick = { viewModel.onExpenseClick(it) },
            unitSelectionUiState = viewModel.unitSelectionUiState,
            modifier = modifier,
        )

        // The bottom sheet is drawn after the screen as a sibling and gets the same
        // unitSelectionUiState as the chip, so both work on one selection state.
        UnitSelectionBottomSheet(
            uiState = viewModel.unitSelectionUiState,
            modifier = Modifier.sizeWidthForLarge(),
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SummaryListScreen(
    searchTextFlow: StateFlow<String>,
    onSearchTextChanged: (String) -> Unit,
    refreshingFlow: StateFlow<Boolean>,
    onRefresh: () -> Unit,
    expensesFlow: Flow<PagingData<UiModel>>,
    onExpenseClick: (UiModel.Expense) -> Unit,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier
) {
    val searchText by searchTextFlow.collectAsState()
    // Measured pixel height of the collapsing search group, written by onSizeChanged; it stays 0
    // until the group's first layout.
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    // Kept within -scrollGroupHeightPx..0: 0 means the group is fully shown and
    // -scrollGroupHeightPx means it is fully pushed off the top.
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }
    // Keyed on searchText so the connection reads the current text; a new connection is built
    // whenever the text changes.
    val scrollConnection = remember(searchText) {
        object : NestedScrollConnection {
            /**
             * With height 200 and offset -50, a scroll of -80 gives -130, a further -100 is
             * clamped to -200, and +300 brings it back to 0. Returning Offset.Zero consumes
             * nothing, so the list still scrolls by the full amount.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                scrollGroupOffsetHeightPx =
                    if (searchText.isNotEmpty()) {
                        // While a search is entered, the group is pinned fully visible so the
                        // search field stays in reach.
                        0f
                    } else {
                        (scrollGroupOffsetHeightPx + available.y).coerceIn(-scrollGroupHeightPx, 0f)
                    }
                return Offset.Zero
            }
        }
    }
    // The group height in dp becomes the list's bottom padding, and it is recomputed when the
    // height or the density changes.
    val searchBoxHeight = with(LocalDensity.current) { remember(scrollGroupHeightPx, this) { scrollGroupHeightPx.toDp() } }
    val pagingItems = expensesFlow.collectAsLazyPagingItems()
    // Fewer than two items counts as no expenses, so a single item alone still leads to the
    // empty-state branch.
    val hasExpenses = pagingItems.itemCount > 1
    val refreshing by refreshingFlow.collectAsState()
    // Pulling down calls onRefresh, and the indicator follows the collected refreshing value.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)

    Box(
        modifier
            .fillMaxSize()
            .nestedScroll(scrollConnection)
            .pullRefresh(pullRefreshState)
    ) {
        ExpensesColumn(
            pagingItems = pagingItems,
            searchBoxHeight = searchBoxHeight,
            onExpenseClick = onExpenseClick,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The list sits just below the visible bottom edge of the group: with height
                    // 200 and offset -130 it moves down 70px, and with offset 0 it moves down the
                    // full 200px. Without expenses it is not moved.
                    val offset = if (hasExpenses) scrollGroupHeightPx + scrollGroupOffsetHeightPx else 0f
                    translationY = offset
                }
        )

        // The empty message appears only when there is nothing to list and no search text; when a
        // search finds nothing, the search bar stays so the query can be changed.
        if (!hasExpenses && searchText.isBlank()) {
            // The empty message is held back while areAnyLoading reports a paging load in
            // progress, so it does not flash before the first page arrives.
            if (!pagingItems.loadState.areAnyLoading()) {
                // Screen Empty
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp, horizontal = 8.dp)
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        imageVector = AppIcons.MultiColored.Celebration,
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(R.string.summary_empty_screen),
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle.Default.copy(
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        } else {
            // Collapsing search and unit selection
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { scrollGroupHeightPx = it.height.toFloat() }
                    .graphicsLayer { translationY = scrollGroupOffsetHeightPx }
            ) {
                // The search bar reads the same searchTextFlow that controls pinning above, so
                // typing also pins the group.
                ToolsSearchBar(
                    searchTextFlow = searchTextFlow,
                    onSearchTextChanged = onSearchTextChanged,
                )

                Row(
                    Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 8.dp)
                ) {
                    UnitSelectionChip(chipStateFlow = unitSelectionUiState.chipStateFlow)
                }
            }
        }

        // Placed last in the Box, the indicator draws on top of both the list and the search
        // group.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ExpensesColumn(
    pagingItems: LazyPagingItems<UiModel>,
    searchBoxHeight: Dp,
    onExpenseClick: (UiModel.Expense) -> Unit,
    modifier: Modifier = Modifier
) {
    // Bottom padding equal to the group height offsets the downward move of up to that height, so
    // the last rows can still be scrolled into view.
    LazyColumn(
        contentPadding = PaddingValues(bottom = searchBoxHeight),
        modifier = modifier
    ) {
        // One lazy entry is created for each index of the current itemCount, and the entries are
        // rebuilt when the count changes.
        for (index in 0 until pagingItems.itemCount) {
            // peek reads the item without counting as an access, so deciding the row type does not
            // start page loads. The indexed reads inside each row do count as access, which drives
            // loading as rows are composed.
            when (val item = pagingItems.peek(index)) {
                is UiModel.Header -> {
                    // Headers are keyed by itemId and stay pinned at the top until the next header
                    // pushes them off.
                    stickyHeader(key = item.itemId) {
                        // The cast relies on the item at this index still being a header when the
                        // row composes, matching what peek returned.
                        val headerItem = pagingItems[index] as UiModel.Header
                        TextHeader(
                            text = headerItem.text,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

                is UiModel.Expense -> {
                    item(key = item.itemId) {
                        val expenseItem = pagingItems[index] as UiModel.Expense
                        ExpenseCard(
                            name = expenseItem.name,
                            amount = expenseItem.amount.format(expenseItem.currency).orEmpty(),
                            type = expenseItem.paymentType,
                            thumbnail = expenseItem.payeePhotoRef,
                            onClick = { onExpenseClick(expenseItem) },
                            modifier = Modifier.fillMaxWidth(),
                            pending = expenseItem.pending,
                            state = expenseItem.state,
                            date = expenseItem.dateString
                        )
                    }
                }

                // A null from peek means the item is not loaded yet, so an empty, unkeyed
                // placeholder holds its place in the list.
                null -> {
                    item {
                        // do nothing until loaded
                    }
                }
            }
        }
    }
}
