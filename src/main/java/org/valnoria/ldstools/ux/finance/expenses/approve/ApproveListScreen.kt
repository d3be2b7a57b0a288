/*
 * Shows the list of expenses to approve, with pull-to-refresh and a search and filter group that
 * slides away while scrolling. Content wires an ApproveListViewModel and a
 * RefreshExpensesViewModel into ApproveList and the unit selection bottom sheet. ApproveList
 * collects the state flows, measures the search group and feeds its height and scroll offset into
 * the list's translation and bottom padding. ExpensesColumn turns each UiModel variant into an
 * ExpenseCard, a sticky header or the empty-state card.
 */
package org.valnoria.ldstools.ux.finance.expenses.approve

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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.navigation.getBackStackEntry
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.multicolored.Celebration
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.finance.expenses.ExpenseCard
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

object ApproveListScreen {
    /**
     * refreshViewModel is resolved from the ExpensesRoute back stack entry, so any screen that
     * asks for it from that same entry gets the same instance and the same refresh state.
     */
    @Composable
    fun Content(
        navController: NavController,
        modifier: Modifier = Modifier,
        viewModel: ApproveListViewModel = viewModel(),
        refreshViewModel: RefreshExpensesViewModel = hiltViewModel(navController.getBackStackEntry(ExpensesRoute.routeDefinition)),
    ) {
        HandleNavigation(viewModel, navController, viewModel.navigatorFlow)

        ApproveList(
            uiState = viewModel.uiState,
            isRefreshingFlow = refreshViewModel.isRefreshingFlow(),
            unitSelectionUiState = viewModel.unitSelectionUiState,
            onRefresh = { refreshViewModel.onRefresh() },
            modifier = modifier,
        )

        // The sheet reads the same unitSelectionUiState that feeds the unit chip inside
        // ApproveList, so the chip and the sheet stay in step.
        UnitSelectionBottomSheet(
            uiState = viewModel.unitSelectionUiState,
            modifier = Modifier.sizeWidthForLarge(),
        )
    }
}

/**
 * The list is drawn shifted down by up to the search group's height, so the bottom padding of
 * scrollGroupHeightDp keeps the last items scrollable into view instead of leaving them below the
 * visible area.
 */
@Composable
private fun ExpensesColumn(
    data: List<ApproveListViewModel.UiModel>,
    scrollGroupHeightDp: Dp,
    myExpensesEnabled: Boolean,
    onItemClick: (ApproveListViewModel.UiModel) -> Unit,
    onFilterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = scrollGroupHeightDp)
    ) {
        // Items are keyed by itemId, so every item's itemId must be unique across data, because
        // LazyColumn rejects duplicate keys.
        data.forEach { uiModel ->
            when (uiModel) {
                is ApproveListViewModel.UiModel.Expense -> {
                    item(uiModel.itemId) {
                        ExpenseCard(
                            name = uiModel.name,
                            amount = uiModel.amount.format(uiModel.currency).orEmpty(),
                            type = uiModel.paymentType,
                            thumbnail = uiModel.thumbnail,
                            pending = uiModel.pending,
                            state = uiModel.state,
                            modifier = Modifier.fillMaxWidth(),
                            date = uiModel.date,
                            by = uiModel.by,
                            alert = uiModel.alert,
                            error = uiModel.error,
                            onClick = { onItemClick(uiModel) },
                            self = uiModel.self,
                        )
                    }
                }

                is ApproveListViewModel.UiModel.Draft -> {
                    // Drafts show no date, author or state. Their alert comes from the missing
                    // string resource id, and a null id means no alert.
                    item(uiModel.itemId) {
                        ExpenseCard(
                            name = uiModel.name,
                            amount = uiModel.amount.format(uiModel.currency).orEmpty(),
                            thumbnail = uiModel.thumbnail,
                            type = uiModel.paymentType,
                            modifier = Modifier.fillMaxWidth(),
                            alert = uiModel.missing?.let { stringResource(it) },
                            error = uiModel.error,
                            onClick = { onItemClick(uiModel) },
                        )
                    }
                }

                is ApproveListViewModel.UiModel.PendingPrint -> {
                    // Pending-print items always show the same print-on-web alert with a print
                    // icon in the success color, whatever else the model holds.
                    item(uiModel.itemId) {
                        ExpenseCard(
                            name = uiModel.name,
                            amount = uiModel.amount.format(uiModel.currency).orEmpty(),
                            thumbnail = uiModel.thumbnail,
                            type = uiModel.paymentType,
                            pending = uiModel.pending,
                            state = uiModel.state,
                            modifier = Modifier.fillMaxWidth(),
                            date = uiModel.date,
                            by = uiModel.by,
                            alert = stringResource(R.string.print_check_on_web),
                            alertIcon = Icons.Filled.Print,
                            alertColor = AppTheme.colors.success,
                            error = uiModel.error,
                            onClick = { onItemClick(uiModel) },
                        )
                    }
                }

                is ApproveListViewModel.UiModel.PaymentRequest -> {
                    item(uiModel.itemId) {
                        ExpenseCard(
                            name = uiModel.name,
                            amount = uiModel.amount.format(uiModel.currency).orEmpty(),
                            thumbnail = uiModel.thumbnail,
                            type = uiModel.paymentType,
                            error = uiModel.error,
                            onClick = { onItemClick(uiModel) },
                        )
                    }
                }

                is ApproveListViewModel.UiModel.Header -> {
                    // Headers get no key, so LazyColumn keys them by position. Each header stays
                    // pinned at the top until the next header pushes it away.
                    stickyHeader {
                        TextHeader(text = stringResource(uiModel.textId))
                    }
                }

                is ApproveListViewModel.UiModel.NoExpenses -> {
                    // When this card is the only entry (data.size == 1), it gets 128dp of vertical
                    // padding to sit lower on an otherwise empty screen. Otherwise it gets no
                    // vertical padding.
                    item(uiModel.itemId) {
                        EmptyCelebrationCard(
                            filterEnabled = myExpensesEnabled,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = if (data.size == 1) 128.dp else 0.dp),
                            onFilterClick = onFilterClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the empty-state celebration. When the filter is not enabled, it appends a tappable
 * prompt to use the filter.
 */
@Composable
internal fun EmptyCelebrationCard(
    filterEnabled: Boolean,
    modifier: Modifier = Modifier,
    onFilterClick: () -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(imageVector = AppIcons.MultiColored.Celebration, contentDescription = null)
        val agreeText = buildAnnotatedString {
            append(stringResource(id = R.string.approve_empty_screen))
            if (!filterEnabled) {
                append("\n")
                // The annotation is never popped, so it runs to the end of the text. The styled
                // prompt is the last thing appended, so the annotated range covers exactly that
                // prompt.
                pushStringAnnotation("FILTER", "FILTER")
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                    append(stringResource(id = R.string.expenses_use_filter))
                }
            }
        }
        // A tap looks up the "FILTER" annotation at the tapped offset and calls onFilterClick on
        // the first match, then returns from the labelled lambda. Taps outside the prompt find no
        // annotation and do nothing. When filterEnabled is true, there is no annotation, so no tap
        // does anything.
        ClickableText(
            text = agreeText,
            onClick = da@{ offset ->
                agreeText.getStringAnnotations("FILTER", offset, offset)
                    .any { onFilterClick(); return@da }
            },
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle.Default.copy(
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            ),
        )
    }
}

/**
 * Lays out the list, the sliding search and chip group, and the pull-refresh indicator in one Box.
 * The nested scroll connection and the pull-refresh modifier on the Box see the list's scroll
 * events.
 */
@Composable
fun ApproveList(
    uiState: ApproveListUiState,
    isRefreshingFlow: StateFlow<Boolean>,
    unitSelectionUiState: UnitSelectionUiState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()

    // scrollGroupHeightPx is the measured height of the search group. scrollGroupOffsetHeightPx
    // stays between minus that height (fully hidden) and 0 (fully shown).
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }

    // Slides the search/filter group out of view while scrolling, unless a search is active
    val nestedScrollConnection = remember(searchText) {
        // Keyed on searchText, so a new connection is built whenever the search text changes and
        // it always reads the current text.
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Example: with a 120px group at offset -100, a scroll of -40 gives -140, which is
                // clamped to -120 (fully hidden). A later scroll of +30 moves it to -90.
                if (searchText.isEmpty()) {
                    scrollGroupOffsetHeightPx = (scrollGroupOffsetHeightPx + available.y)
                        .coerceIn(minimumValue = -scrollGroupHeightPx, maximumValue = 0f)
                } else {
                    // While search text is present, the group is pinned fully visible.
                    scrollGroupOffsetHeightPx = 0f
                }
                // Returning Offset.Zero consumes nothing, so the list still scrolls by the full
                // amount and the group only follows along.
                return Offset.Zero
            }
        }
    }

    val density = LocalDensity.current
    // Recomputed only when the measured height or the density changes. The result is used as the
    // list's bottom padding.
    val scrollGroupHeightDp = remember(scrollGroupHeightPx, density) {
        with(density) { scrollGroupHeightPx.toDp() }
    }

    val myExpensesEnabled by uiState.myExpensesEnabledFlow.collectAsStateWithLifecycle()
    val expenses by uiState.expensesFlow.collectAsStateWithLifecycle()
    val isRefreshing by isRefreshingFlow.collectAsStateWithLifecycle()

    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh
    )

    // Only lists with at least two entries count as having expenses. With one entry, the list is
    // not shifted and the search group is hidden unless there is search text.
    val hasExpenses = expenses.size > 1

    Box(
        modifier = modifier
            .nestedScroll(nestedScrollConnection)
            .pullRefresh(pullRefreshState)
    ) {
        ExpensesColumn(
            data = expenses,
            scrollGroupHeightDp = scrollGroupHeightDp,
            myExpensesEnabled = myExpensesEnabled,
            onItemClick = uiState.onExpenseClick,
            onFilterClick = uiState.onFilterClick,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Example: with a 120px group, the list starts 120px down. After scrolling
                    // 50px, the offset is -50 and the list sits at 70px. Fully collapsed, the list
                    // sits at 0.
                    translationY = if (hasExpenses) {
                        scrollGroupHeightPx + scrollGroupOffsetHeightPx
                    } else {
                        0f
                    }
                },
        )

        // The group also stays visible when the search text is not blank, even with no matching
        // expenses, so the search can still be edited.
        if (hasExpenses || searchText.isNotBlank()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged {
                        // This height sets the list's translation, its bottom padding and the
                        // lower clamp bound used in onPreScroll.
                        scrollGroupHeightPx = it.height.toFloat()
                    }
                    .graphicsLayer {
                        // The group is moved up by drawing translation rather than by layout, so
                        // its measured height stays the same while it hides.
                        translationY = scrollGroupOffsetHeightPx
                    }
            ) {
                ToolsSearchBar(
                    searchTextFlow = uiState.searchTextFlow,
                    onSearchTextChanged = uiState.onSearchTextChanged,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 8.dp),
                ) {
                    UnitSelectionChip(unitSelectionUiState.chipStateFlow)
                    // One filter chip is drawn for each chip state, after the unit selection chip.
                    uiState.chipsFlow.collectAsState().value.forEach { chipState ->
                        ToolsFilterChip(chipState)
                    }
                }
            }
        }

        // Drawn last in the Box, so the indicator sits above both the list and the search group.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * The preview has a single Draft and non-blank search text, so hasExpenses is false but the search
 * group is still shown.
 */
@Preview(showBackground = true)
@PreviewLightDark
@Composable
fun PreviewApproveList() {
    AppTheme {
        ApproveList(
            uiState = ApproveListUiState(
                searchTextFlow = MutableStateFlow("Cfdsf sdf sdf"),
                onSearchTextChanged = {},
                chipsFlow = MutableStateFlow(emptyList()),
                myExpensesEnabledFlow = MutableStateFlow(true),
                expensesFlow = MutableStateFlow(
                    listOf(
                        ApproveListViewModel.UiModel.Draft(
                            id = "1",
                            name = "Expense Name with a really long name",
                            amount = FinanceAmount(10000L),
                            currency = CurrencyCompat("USD"),
                            paymentType = PaymentType.CASH,
                            thumbnail = null,
                            missing = null,
                            error = null,
                        ),
                    )
                ),
                onExpenseClick = {},
                onFilterClick = {},
            ),
            isRefreshingFlow = MutableStateFlow(false),
            unitSelectionUiState = UnitSelectionUiState(
                unitsFlow = MutableStateFlow(emptyList()),
                currentUnitFlow = MutableStateFlow(null),
                showUnitSelectionBottomSheetFlow = MutableStateFlow(false),
                chipStateFlow = MutableStateFlow(null),
                onUnitSelected = {},
                dismissBottomSheet = {},
            ),
            onRefresh = {},
        )
    }
}
