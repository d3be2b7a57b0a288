/*
 * Shows the rejected expenses as a paged list under a search header that slides away while
 * scrolling. Content takes its state from RejectListViewModel and a RefreshExpensesViewModel, then
 * passes flows and callbacks to the internal RejectListScreen. That function collects them and
 * tracks the header's measured height and its current offset in two float states. Both values feed
 * a NestedScrollConnection and the graphicsLayer translations of the header and the
 * ExpensesColumn. Pull-to-refresh wraps the whole box, and with no items and a blank search an
 * empty-state message replaces the header once loading stops.
 */
package org.valnoria.ldstools.ux.finance.expenses.reject

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.finance.expenses.ExpensesRoute
import org.valnoria.ldstools.ux.finance.expenses.RefreshExpensesViewModel
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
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
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.ext.areAnyLoading
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.multicolored.Celebration
import org.valnoria.ldstools.ux.finance.expenses.ExpenseCard
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.navigation.getBackStackEntry

object RejectListScreen {

    /**
     * The refresh view model is obtained from the ExpensesRoute back stack entry rather than this
     * screen's own, so every screen that resolves it from that entry shares one instance and its
     * refreshing state.
     */
    @Composable
    fun Content(
        navController: NavController,
        modifier: Modifier = Modifier,
        viewModel: RejectListViewModel = hiltViewModel(),
        refreshViewModel: RefreshExpensesViewModel = hiltViewModel(navController.getBackStackEntry(ExpensesRoute.routeDefinition))
    ) {
        // Hands the view model's navigator flow to HandleNavigation together with this screen's
        // NavController.
        HandleNavigation(viewModel, navController, viewModel.navigatorFlow)

        RejectListScreen(
            searchTextFlow = viewModel.searchTextFlow,
            onSearchTextChanged = viewModel::onSearchTextChange,
            refreshingFlow = refreshViewModel.isRefreshingFlow(),
            onRefresh = refreshViewModel::onRefresh,
            expensesFlow = viewModel.expensesFlow,
            onExpenseClick = viewModel::onExpenseClick,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            modifier = modifier,
        )

        // Composed after the screen so it draws above it; it shares the same unitSelectionUiState
        // that the header chip reads.
        UnitSelectionBottomSheet(viewModel.unitSelectionUiState, modifier = Modifier.sizeWidthForLarge())
    }
}

/**
 * Stateless apart from remembered UI state, so it can be driven with plain flows and lambdas
 * without any view model.
 */
@Composable
internal fun RejectListScreen(
    searchTextFlow: StateFlow<String>,
    onSearchTextChanged: (String) -> Unit,
    refreshingFlow: StateFlow<Boolean>,
    onRefresh: () -> Unit,
    expensesFlow: Flow<PagingData<RejectListViewModel.UiModel>>,
    onExpenseClick: (RejectListViewModel.UiModel.Expense) -> Unit,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    val searchText by searchTextFlow.collectAsState()

    // Measured pixel height of the search header, written by onSizeChanged; it stays 0 until the
    // header is first laid out.
    val scrollGroupHeightPx = remember { mutableFloatStateOf(0f) }
    // How far the header is currently pushed up, always kept within minus the header height to 0.
    val scrollGroupOffsetHeightPx = remember { mutableFloatStateOf(0f) }

    // Slides the search group out of view while scrolling, unless a search is active
    val nestedScrollConnection = remember(searchText) {
        object : NestedScrollConnection {
            /**
             * With a 200 px header at offset 0, a scroll delta of -50 moves it to -50; further
             * deltas stop at -200, and a later +30 brings it back to -170.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                scrollGroupOffsetHeightPx.floatValue = if (searchText.isEmpty()) {
                    val newOffset = scrollGroupOffsetHeightPx.floatValue + available.y
                    newOffset.coerceIn(-scrollGroupHeightPx.floatValue, 0f)
                } else {
                    // An active search pins the header fully visible, but only from the next
                    // scroll event onward.
                    0f
                }
                // Consumes nothing, so the list still scrolls by the full delta while the header
                // moves alongside it.
                return Offset.Zero
            }
        }
    }

    val density = LocalDensity.current
    // Converted to dp for the list's bottom content padding; recomputed only when the height or
    // the density changes.
    val scrollGroupHeightDp: Dp =
        remember(scrollGroupHeightPx.floatValue, density) { with(density) { scrollGroupHeightPx.floatValue.toDp() } }

    val items: LazyPagingItems<RejectListViewModel.UiModel> = expensesFlow.collectAsLazyPagingItems()
    // Decides whether the list is shifted below the header and whether the header or the empty
    // state is shown.
    val hasExpenses = items.itemCount > 0

    val refreshing by refreshingFlow.collectAsState()
    // Pull state follows the shared refreshing flag, and onRefresh is invoked when the user pulls
    // far enough.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)

    Box(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
            .pullRefresh(pullRefreshState)
    ) {

        ExpensesColumn(
            items = items,
            onExpenseClick = onExpenseClick,
            scrollGroupHeightDp = scrollGroupHeightDp,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The list starts just below the header and rises with it. For example, a 200
                    // px header with offset -50 gives a 150 px shift, while an empty list is not
                    // shifted at all.
                    translationY = if (hasExpenses) scrollGroupHeightPx.floatValue + scrollGroupOffsetHeightPx.floatValue else 0f
                },
        )

        // The header stays visible when a non-blank search returns nothing, so the search bar
        // remains on screen to change the query.
        if (hasExpenses || searchText.isNotBlank()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { scrollGroupHeightPx.floatValue = it.height.toFloat() }
                    .graphicsLayer {
                        translationY = scrollGroupOffsetHeightPx.floatValue
                    }
            ) {
                ToolsSearchBar(searchTextFlow, onSearchTextChanged)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 8.dp),
                ) {
                    UnitSelectionChip(unitSelectionUiState.chipStateFlow)
                }
            }

        } else {
            // The empty-state message is held back while areAnyLoading reports a load, so it does
            // not flash before the first page arrives.
            if (!items.loadState.areAnyLoading()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 16.dp)
                        .align(Alignment.Center)
                ) {
                    Image(
                        imageVector = AppIcons.MultiColored.Celebration,
                        contentDescription = null,
                    )
                    Text(
                        text = stringResource(R.string.rejected_empty_screen),
                        style = TextStyle.Default.copy(
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        // Composed last so the indicator draws on top of both the list and the header.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
private fun ExpensesColumn(
    items: LazyPagingItems<RejectListViewModel.UiModel>,
    scrollGroupHeightDp: Dp,
    onExpenseClick: (RejectListViewModel.UiModel.Expense) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Bottom padding equal to the header height offsets the downward translation, so the last item
    // can still scroll fully into view.
    LazyColumn(
        contentPadding = PaddingValues(top = 8.dp, bottom = scrollGroupHeightDp),
        modifier = modifier,
    ) {
        // One entry is declared per index; entries that are neither an Expense nor null get no
        // item at all.
        for (index in 0 until items.itemCount) {
            // peek reads the loaded value without counting as an access, so building the list does
            // not itself request more pages.
            val model = items.peek(index)
            if (model is RejectListViewModel.UiModel.Expense) {
                // The expense id is the item key, so ids must be unique within the loaded data for
                // the LazyColumn to accept them.
                item(key = model.id) {
                    // Indexing here marks the item as accessed when it is actually composed, which
                    // lets paging load nearby pages; the cast relies on the slot still holding an
                    // Expense.
                    val expense = items[index] as RejectListViewModel.UiModel.Expense
                    ExpenseCard(
                        name = expense.name,
                        amount = expense.amount.format(expense.currency).orEmpty(),
                        type = expense.paymentType,
                        thumbnail = expense.payeePhotoRef,
                        onClick = { onExpenseClick(expense) },
                        modifier = Modifier.fillMaxWidth(),
                        pending = expense.pending,
                        state = expense.state,
                        date = expense.dateString,
                        by = expense.rejecterName,
                    )
                }
            } else if (model == null) {
                // Placeholder while the page is not yet loaded
                item {
                    // A null slot means that page is not loaded yet, so a plain text row keeps its
                    // place until data arrives.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        Text("...")
                    }
                }
            }
        }
    }
}
