/*
 * Shows a paged list of headers and people under a top app bar, with a search bar floating above
 * the list that slides up out of view as the user scrolls while the search text is empty. The
 * screen collects the search text and the selection from the ui state's flows and measures the
 * search bar's height. A nested scroll connection turns scroll deltas into a negative offset for
 * the bar. The list is shifted down by the bar height plus that offset, and its bottom padding
 * grows with the shift. EntryList builds the lazy rows from the paging items and draws a scrollbar
 * along the right edge.
 */
package org.valnoria.ldstools.ux.tithing.declaration.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.core.ui.widget.menu.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.scroll.VerticalScrollbar
import org.valnoria.ldstools.ui.compose3.scroll.materialScrollbarStyle
import org.valnoria.ldstools.ui.compose3.scroll.rememberScrollbarAdapter
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ux.tithing.declaration.list.PersonListItem
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationListEntryUiModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TithingDeclarationGraphDetailScreen(
    uiState: TithingDeclarationDetailUiState.GraphDetail,
    modifier: Modifier,
    showSelection: Boolean,
    navigateUp: () -> Unit,
) {
    val density = LocalDensity.current
    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()
    val selectedIndividual by uiState.selectedIndividualFlow.collectAsStateWithLifecycle()

    // The measured bar height comes from onSizeChanged below; the bar offset stays between minus
    // that height (hidden) and 0 (fully shown); listOffsetPx is written during placement by the
    // list's offset block.
    val searchBoxHeightPx = remember { mutableFloatStateOf(0f) }
    val searchBoxOffsetHeightPx = remember { mutableFloatStateOf(0f) }
    val listOffsetPx = remember { mutableFloatStateOf(0f) }

    // Keyed on the pixel value and the density, so the Dp value is recomputed when either changes.
    val searchBoxHeight = remember(searchBoxHeightPx.floatValue, density) { with(density) { searchBoxHeightPx.floatValue.toDp() } }
    val listOffset = remember(listOffsetPx.floatValue, density) { with(density) { listOffsetPx.floatValue.toDp() } }

    // Rebuilt when searchText or the bar height changes, so the callback never clamps against a
    // stale height or misses a search that was typed or cleared.
    val nestedScrollConnection = remember(searchText, searchBoxHeightPx.floatValue) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Scroll the search box off the screen if search text is empty
                searchBoxOffsetHeightPx.floatValue = if (searchText.isEmpty()) {
                    (searchBoxOffsetHeightPx.floatValue + available.y).coerceIn(-searchBoxHeightPx.floatValue, 0f)
                } else {
                    // With search text present the bar is pinned fully visible.
                    0f
                }
                // Nothing is consumed, so the list still scrolls by the full delta while the bar
                // moves alongside it. For example, with a 120 px bar at offset 0, a scroll of -50
                // moves it to -50, and a further -100 is clamped to -120.
                return Offset.Zero
            }
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // zIndex 1 draws the app bar above the sibling Box, so the search bar slides behind it
        // rather than over it.
        TopAppBar(
            title = {
                Text(uiState.title)
            },
            navigationIcon = { NavCloseIcon(onClick = navigateUp) },
            modifier = Modifier.zIndex(1f),
        )

        // The connection sits on the outer Box, so scroll events from the LazyColumn inside reach
        // onPreScroll before the list scrolls.
        Box(
            modifier = Modifier
                .nestedScroll(nestedScrollConnection),
        ) {
            val entries = uiState.entriesFlow.collectAsLazyPagingItems()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset {
                        // Keep the list just below the visible part of the search box
                        listOffsetPx.floatValue = searchBoxHeightPx.floatValue + searchBoxOffsetHeightPx.floatValue
                        // This runs in the placement phase. A 120 px bar at offset -50 puts the
                        // list top at 70 px.
                        IntOffset(x = 0, y = listOffsetPx.floatValue.roundToInt())
                    },
            ) {
                // The bottom padding adds the bar height and the current list shift, so rows
                // pushed below the box's lower edge by the offset can still be scrolled into view.
                EntryList(
                    filterText = uiState.filterText,
                    listEntries = entries,
                    selectedUuid = selectedIndividual?.first,
                    modifier = Modifier.fillMaxSize(),
                    bottomPadding = searchBoxHeight + listOffset,
                    showSelection = showSelection,
                    onEntryClicked = uiState.onEntryClicked,
                )
            }
            // Declared after the list and raised with zIndex, so the bar draws over the rows
            // sliding beneath it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .zIndex(1f)
                    .offset { IntOffset(x = 0, y = searchBoxOffsetHeightPx.floatValue.roundToInt()) }
                    .onSizeChanged { searchBoxHeightPx.floatValue = it.height.toFloat() },
            ) {
                ToolsSearchBar(
                    searchText = searchText,
                    onSearchTextChanged = uiState.onSearchTextChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 8.dp),
                )
            }
        }
    }
}

/**
 * Extends BoxScope so the scrollbar can be aligned to the end of the enclosing Box.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BoxScope.EntryList(
    filterText: String?,
    listEntries: LazyPagingItems<TithingDeclarationListEntryUiModel>,
    selectedUuid: IndividualUuid?,
    modifier: Modifier,
    state: LazyListState = rememberLazyListState(),
    bottomPadding: Dp,
    showSelection: Boolean,
    onEntryClicked: (TithingDeclarationListEntryUiModel.Person) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(bottom = bottomPadding),
    ) {
        // The filter header has a fixed key and appears only when filterText is not null.
        if (filterText != null) {
            item(key = "FilterHeader") {
                TextHeader(filterText)
            }
        }
        // peek reads each entry without asking Paging to load more pages; the indexed get inside
        // each item's content does that, but only when the row is composed.
        for (index in 0 until listEntries.itemCount) {
            when (val entry = listEntries.peek(index)) {
                is TithingDeclarationListEntryUiModel.Header -> {
                    // Headers stay pinned at the top while their section scrolls; adapterId keys
                    // keep item identity stable for animateItem.
                    stickyHeader(key = entry.adapterId, contentType = "Header") {
                        val header = listEntries[index] as TithingDeclarationListEntryUiModel.Header
                        TextHeader(header.text, Modifier.fillMaxWidth().animateItem())
                    }
                }
                is TithingDeclarationListEntryUiModel.Person -> {
                    item(key = entry.adapterId, contentType = "ListItem") {
                        val person = listEntries[index] as TithingDeclarationListEntryUiModel.Person
                        PersonListItem(
                            person,
                            showSelection && person.uuid == selectedUuid,
                            Modifier
                                .fillMaxWidth()
                                .animateItem()
                                .clickable { onEntryClicked(person) },
                            false,
                        )
                    }
                }
                // Entries not loaded yet come back as null and get a keyless placeholder row until
                // the page arrives.
                null -> {
                    item(contentType = "PlaceHolder") {
                        Spacer(Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
    // Passing the same LazyListState ties the scrollbar to the list's scroll position.
    VerticalScrollbar(
        rememberScrollbarAdapter(state),
        Modifier
            .fillMaxHeight()
            .align(Alignment.CenterEnd)
            .padding(end = 4.dp),
        false,
        materialScrollbarStyle(),
        null,
    )
}
