/*
 * Shows a pull-to-refresh list of covenant path records under a header made of a search bar and a
 * horizontally scrolling chip row, and slides the header off screen as the list scrolls.
 * ReturningListScreen measures the header's height and its current offset in two float states. A
 * nested scroll connection updates the offset, and both the header and the record content are
 * drawn with graphics-layer translations based on these values. Records collects the summary state
 * and shows a phone card list, a tablet LazyColumn, a no-match message or the empty content.
 * ReturningMembersEmptyScreen provides that empty content.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.card.InfoElevatedCard
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ux.covenantpath.TabletListItem
import org.valnoria.ldstools.ux.covenantpath.detail.composable.CovenantPathCardList
import org.valnoria.ldstools.ux.covenantpath.detail.composable.MyCovenantPathCard
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

/**
 * Renders nothing while loading. With data it chooses between a no-match message, the caller's
 * emptyContent, and one of two list layouts picked by isListDetail.
 */
@Composable
fun Records(
    uiState: CovenantPathSummaryUiState,
    scrollGroupHeightDp: Dp,
    isListDetail: Boolean,
    selectedId: String?,
    hasSearchText: Boolean = false,
    emptyContent: @Composable () -> Unit = { },
) {
    // Read here during composition so the launchVideoUrl callback, which runs later from a click,
    // still has a Context to pass on.
    val context = LocalContext.current
    val summaryStateFlow = uiState.summaryRecordsFlow
    // The value is re-read on every recomposition, so a change of summary state swaps the whole
    // branch shown below.
    when (val summaryState = summaryStateFlow.collectAsStateWithLifecycle().value) {
        CovenantPathSummaryState.Loading -> {}
        is CovenantPathSummaryState.Data -> {
            if (summaryState.data.isEmpty()) {
                // An empty result while a search is active means nothing matched the search, so
                // the generic empty screen is not shown.
                if (hasSearchText) {
                    Text(
                        text = stringResource(R.string.no_matches),
                        modifier = Modifier
                            .padding(16.dp),
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else {
                    emptyContent()
                }
            } else {
                when (isListDetail) {
                    false -> {
                        // Single-pane layout: the card list receives every callback from uiState
                        // and the measured header height in dp.
                        CovenantPathCardList(
                            recordList = summaryState.data,
                            showUnitNameFlow = uiState.showUnitNameFlow,
                            scrollGroupHeightDp = scrollGroupHeightDp,
                            onCardClicked = { uiState.onCardClicked(it) },
                            returningMembersVideoCardUiState = uiState.returningMembersVideoCardUiState,
                            googleServicesAvailableFlow = uiState::googleServicesAvailableFlow,
                            launchVideoUrl = { uiState.launchVideoUrl(context, it) },
                            onSacramentAttendanceClicked = { uiState.onSacramentAttendanceClicked(it) },
                            getFormattedSacramentDate = { uiState.getFormattedSacramentDate(it) },
                            getFormattedPriesthoodDate = { uiState.getFormattedPriesthoodDate(it) },
                            getAppointmentDate = { uiState.getAppointmentDate(it) },
                            getFormattedFirstTaughtDate = { uiState.getFormattedFirstTaughtDate(it) },
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    true -> {
                        // Both the card state and its flow may be null; either case yields false,
                        // so the video card is hidden.
                        val canShowCard = uiState.returningMembersVideoCardUiState?.canShowCard
                        val showReturningVideoCard = canShowCard?.collectAsStateWithLifecycle()?.value ?: false
                        // Item order is the optional video card, then the covenant path card, then
                        // one row per record.
                        LazyColumn {
                            if (showReturningVideoCard) {
                                item {
                                    InfoElevatedCard(
                                        infoText = stringResource(R.string.returning_members_tooltip),
                                        modifier = Modifier
                                            .padding(8.dp),
                                        actionText = stringResource(R.string.watch_video),
                                        action = uiState.returningMembersVideoCardUiState?.onAction,
                                        dismissActionText = stringResource(R.string.dismiss),
                                        cardDismissed = uiState.returningMembersVideoCardUiState?.cardDismissed,
                                    )
                                }
                            }

                            item {
                                MyCovenantPathCard(
                                    onCovenantPathClicked = uiState.onCovenantPathClicked,
                                )
                            }
                            // selectedId is handed to each row so the record open in the detail
                            // pane can be marked.
                            items(
                                summaryState.data,
                            ) { record ->
                                TabletListItem(
                                    covenantPathRecord = record,
                                    selectedId = selectedId,
                                    onRecordClicked = {
                                        uiState.onCardClicked(it)
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Hosts the collapsible header and the record list inside a PullToRefreshBox. It reports to
 * filterScrolling whether the chip row is scrolled to its start.
 */
@Composable
fun ReturningListScreen(
    uiState: CovenantPathSummaryUiState,
    unitSelectionUiState: UnitSelectionUiState,
    filterScrolling: (Boolean) -> Unit,
    isListDetail: Boolean,
    selectedId: String?,
    modifier: Modifier = Modifier,
) {
    // Header height in pixels, written by onSizeChanged on the header Column. It starts at 0 until
    // the first measurement.
    val scrollGroupHeightPx = remember { mutableFloatStateOf(0f) }
    // How far the header is pushed up, kept between -height and 0, where 0 means fully visible.
    val scrollGroupOffsetHeightPx = remember { mutableFloatStateOf(0f) }
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Recomputed only when the height or density changes: for example, 168 px at density 2.0 gives
    // 84.dp.
    val scrollGroupHeightDp = remember(scrollGroupHeightPx.floatValue, density) { with(density) { scrollGroupHeightPx.floatValue.toDp() } }

    val searchText = uiState.searchTextFlow.collectAsStateWithLifecycle()
    // Keyed on the search text, so a fresh connection is built whenever the text changes.
    val nestedScrollConnection = remember(searchText.value) {
        object : NestedScrollConnection {
            /**
             * Returns Offset.Zero, so nothing is consumed. The list still scrolls the full amount
             * and the header only follows along.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Don't touch the topbar if there is an active search
                if (searchText.value.length == 0) {
                    // For example, with a 200 px header at offset -50, a drag of -80 gives -130. A
                    // further -100 is clamped at -200, which hides the header completely.
                    val newValue =
                        (scrollGroupOffsetHeightPx.floatValue + available.y)
                            .coerceIn(-scrollGroupHeightPx.floatValue, 0f)
                    scrollGroupOffsetHeightPx.floatValue = newValue
                } else {
                    // During a search the header is pinned fully visible. The reset only happens
                    // when the next scroll event arrives.
                    scrollGroupOffsetHeightPx.floatValue = 0f
                }

                return Offset.Zero
            }
        }
    }

    // The nestedScroll modifier sits on the refresh box, so scroll deltas from the list inside
    // reach the connection above.
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshingFlow.collectAsStateWithLifecycle().value,
        onRefresh = uiState.onRefresh,
        modifier = modifier
            .nestedScroll(connection = nestedScrollConnection),
    ) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { translationY = scrollGroupHeightPx.floatValue + scrollGroupOffsetHeightPx.floatValue },
            contentAlignment = Alignment.TopStart,
        ) {
            // The trailing lambda is emptyContent. It only appears when there is no data and the
            // search text is empty.
            Records(
                uiState = uiState,
                scrollGroupHeightDp = scrollGroupHeightDp,
                isListDetail = isListDetail,
                selectedId = selectedId,
                hasSearchText = searchText.value.length > 0,
            ) {
                ReturningMembersEmptyScreen(
                    state = uiState.returningMembersVideoCardUiState,
                )
            }
        }

        // Declared after the content Box, so the header draws on top of the list.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { scrollGroupHeightPx.floatValue = it.height.toFloat() }
                .graphicsLayer { translationY = scrollGroupOffsetHeightPx.floatValue },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ToolsSearchBar(
                searchTextFlow = uiState.searchTextFlow,
                onSearchTextChanged = uiState.onSearchTextChanged,
            )

            // Horizontal scroll lets the unit chip and filter chips overflow the screen width.
            // scrollState is watched by the effect below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scrollState)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                UnitSelectionChip(
                    unitSelectionUiState.chipStateFlow,
                )

                // One chip is drawn per filter option, in the order the flow provides them.
                uiState.covenantPathFiltersUiState.filterOptionsFlow.collectAsStateWithLifecycle().value.forEach { chipState ->
                    ToolsFilterChip(chipState = chipState)
                }
            }
        }
    }

    // snapshotFlow emits the current value first, then only changes. filterScrolling therefore
    // gets true at the start, and again whenever the chip row returns to its first position.
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.canScrollBackward }
            .distinctUntilChanged()
            .collect { canScrollBackward ->
                filterScrolling(!canScrollBackward)
            }
    }
}

/**
 * Empty-state content: an optional video card followed by a centered icon, title and explanation.
 */
@Composable
fun ReturningMembersEmptyScreen(
    state: ReturningMembersVideoCardUiState?,
) {
    // A null state, a null flow or a false value all hide the card.
    val showReturningVideoCard = state?.canShowCard?.collectAsStateWithLifecycle()?.value ?: false
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        if (showReturningVideoCard) {
            // The bottom padding of 24.dp, together with the icon's top padding, separates the
            // card from the empty-state graphic.
            InfoElevatedCard(
                infoText = stringResource(R.string.returning_members_tooltip),
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 24.dp),
                actionText = stringResource(R.string.watch_video),
                action = state?.onAction,
                dismissActionText = stringResource(R.string.dismiss),
                cardDismissed = state?.cardDismissed,
            )
        }

        // Decorative only: the null contentDescription keeps accessibility services from
        // announcing it.
        Icon(
            imageVector = Icons.Filled.AccountCircle,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 24.dp)
                .size(72.dp)
                .align(Alignment.CenterHorizontally),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        Text(
            text = stringResource(R.string.no_returning_members_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
        )

        // The explanation uses the same centering and top padding as the title. A muted color sets
        // it apart from the title.
        Text(
            text = stringResource(R.string.no_returning_members_explanation),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}
