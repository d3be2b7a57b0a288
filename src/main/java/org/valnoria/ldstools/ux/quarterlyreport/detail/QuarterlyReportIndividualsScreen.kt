/*
 * Shows a quarterly report's individuals as a searchable list under a header that slides away as
 * the list scrolls. QuarterlyReportIndividualsScreen passes the UI state to IndividualsList, which
 * collects its flows and draws the list beneath a header made of the search bar, the description
 * and the filter chips. A nested scroll connection moves the header, and the header's measured
 * height is shared state that both offsets the list and sets its bottom padding. IndividualsColumn
 * sorts entries into sections by the first letter of the display name and draws each one with
 * IndividualEntry, sending clicks back through the UI state's callback.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.theme.App2Theme
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun QuarterlyReportIndividualsScreen(
    uiState: QuarterlyReportIndividualUiState,
) {
    IndividualsList(uiState, Modifier.fillMaxSize())
}

@Composable
fun IndividualsList(uiState: QuarterlyReportIndividualUiState, modifier: Modifier = Modifier) {
    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()
    // scrollGroupHeightPx holds the measured header height, and scrollGroupOffsetHeightPx holds
    // how far the header is shifted up, kept between minus that height and 0.
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }

    // The connection is rebuilt whenever the search text changes.
    val nestedScrollConnection = remember(searchText) {
        object : NestedScrollConnection {
            /**
             * Runs before the list consumes a scroll. A negative available.y moves the header up:
             * with a 200px header at offset 0, a delta of -50 gives -50, and a further -300 is
             * clamped to -200.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Make scroll group visible if text search
                scrollGroupOffsetHeightPx =
                    if (searchText.isNotEmpty())
                        // While a search is active, the header stays fully shown.
                        0f
                    else
                        (scrollGroupOffsetHeightPx + available.y).coerceIn(-scrollGroupHeightPx, 0f)

                // Returning Offset.Zero consumes nothing, so the list still scrolls by the whole
                // delta.
                return Offset.Zero
            }
        }
    }

    val density = LocalDensity.current
    // The pixel height is converted to dp for the list's content padding, and recomputed only when
    // the height or the density changes.
    val scrollGroupHeightDp = remember(scrollGroupHeightPx, density) {
        with(density) { scrollGroupHeightPx.toDp() }
    }
    val description by uiState.description.collectAsStateWithLifecycle()
    val individuals by uiState.individualsFlow.collectAsStateWithLifecycle()

    Box(modifier = modifier.nestedScroll(nestedScrollConnection)) {
        // The list layer is pushed down by the visible part of the header. With a 200px header at
        // offset -50, the list starts at 150px.
        Box(modifier = Modifier.fillMaxSize().graphicsLayer { translationY = scrollGroupHeightPx + scrollGroupOffsetHeightPx }) {
            // An empty list, for example when no entry matches the search, shows the no-matches
            // text instead.
            if (individuals.isNotEmpty())
                IndividualsColumn(
                    individuals = individuals,
                    scrollGroupHeightDp = scrollGroupHeightDp,
                    modifier = Modifier.fillMaxSize(),
                    onIndividualClick = uiState.onIndividualClicked
                )
            else
                Text(
                    text = stringResource(R.string.no_matches),
                    modifier = Modifier.padding(16.dp),
                    style = App2Theme.typography.caption
                )
        }

        // The header is declared after the list, so it draws on top of it. Its measured height
        // feeds back into scrollGroupHeightPx.
        Column(modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { scrollGroupHeightPx = it.height.toFloat() }
            .graphicsLayer { translationY = scrollGroupOffsetHeightPx }
        ) {
            ToolsSearchBar(
                searchTextFlow = uiState.searchTextFlow,
                onSearchTextChanged = uiState.onSearchTextChanged,
                placeholder = { Text(stringResource(R.string.search)) }
            )

            Text(
                text = description,
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTheme.typography.titleMedium
            )

            Row(modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp)
            ) {
                // Each chip is drawn by ToolsFilterChip in a row that scrolls sideways when the
                // chips overflow the width.
                val chips by uiState.chipsFlow.collectAsStateWithLifecycle()
                chips.forEach { chip ->
                    ToolsFilterChip(chip)
                }
            }
        }
    }
}

@Composable
fun IndividualsColumn(
    individuals: List<QuarterlyReportEntryIndividualUiModel>,
    scrollGroupHeightDp: Dp,
    modifier: Modifier = Modifier,
    onIndividualClick: (householdUuid: String, unitNumber: Long, individualUuid: String) -> Unit,
) {
    val context = LocalContext.current
    // The bottom padding equals the header height. Translation does not shrink the layout, so
    // without it the last items would stay below the screen edge.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = scrollGroupHeightDp)
    ) {
        // groupBy keeps the order in which each letter first appears and merges all entries with
        // the same letter into one section. The grouping is case-sensitive, so "a" and "A" form
        // separate sections, and each display name must be non-empty for [0].
        individuals
            .groupBy { it.displayName[0] }
            .forEach { (initial, individuals) ->
                item {
                    Text(
                        initial.toString(),
                        modifier = Modifier.padding(16.dp),
                        style = App2Theme.typography.subtitle1
                    )
                }
                // The thumbnail is built with the context, or is null when the entry has none. A
                // blank householdUuid marks the entry as having no household, but clicks still
                // pass all three identifiers.
                items(individuals) { individual ->
                    IndividualEntry(
                        thumbnail = individual.thumbnail?.build(context),
                        name = individual.displayName,
                        hasHousehold = individual.householdUuid.isNotBlank(),
                        onIndividualClick = { onIndividualClick(individual.householdUuid, individual.unitNumber, individual.uuid) }
                    )
                }
            }
    }
}

/**
 * Draws one clickable row with a 40dp photo.
 */
@Composable
fun IndividualEntry(
    thumbnail: Any?,
    name: String?,
    hasHousehold: Boolean,
    onIndividualClick: () -> Unit
) {
    // Don't show list item if name is null
    if (name == null) return

    // The name is drawn at 30% alpha when the individual has no household.
    ListItem(
        headlineContent = {
            Text(
                name,
                color = if (hasHousehold) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onIndividualClick() },
        leadingContent = {
            PersonPhoto(
                thumbnail,
                null,
                Modifier.size(40.dp)
            )
        }
    )
}

/**
 * Previews the screen with an empty search and the sample list tempListOfPeople.
 */
@Composable
@Preview(showBackground = true)
fun IndividualScreenPreview() {
    AppTheme {
        QuarterlyReportIndividualsScreen(
            uiState = QuarterlyReportIndividualUiState(
                searchTextFlow = MutableStateFlow(""),
                description = MutableStateFlow(""),
                chipsFlow = MutableStateFlow(emptyList()),
                individualsFlow = MutableStateFlow(tempListOfPeople),
                onSearchTextChanged = {},
                onIndividualClicked = { _, _, _ -> },
                onBottomSheetDismissed = {},
            ),
        )
    }
}
