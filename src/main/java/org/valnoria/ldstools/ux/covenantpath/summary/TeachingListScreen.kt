/*
 * Renders the teaching list of covenant path summaries beneath a search bar and unit filter
 * header, which slides out of view as the list scrolls. TeachingListScreen collects the flows in
 * CovenantPathSummaryUiState. It keeps the header's measured height and offset in shared state,
 * which moves both the header and the list below it. It then renders either TeachingCardList or a
 * no-matches message. TeachingCardList puts a fixed new-member item ahead of one TeachingCard per
 * record. Each card shows PersonDetails. Every click and date-formatting call is routed back
 * through the lambdas held by the ui state, and the preview builds that state from static flows.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary
import org.valnoria.ldstools.model.data.covenantpath.DisplayCovenantPathSummary
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.ldstools.ux.unitselection.previewUnitSelectionUiState

/**
 * Lays out three layers in one Box: the list content, the search and filter header drawn over it,
 * and a pull-refresh indicator on top. A nested scroll connection watches the list's scroll deltas
 * to slide the header, and a pull gesture calls onRefreshTeaching.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TeachingListScreen(
    uiState: CovenantPathSummaryUiState,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
    filterScrolling: (Boolean) -> Unit,
) {

    // Measured pixel height of the header Column, set by onSizeChanged; it stays 0 until the first
    // layout pass.
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    // Vertical offset of the header, kept between -scrollGroupHeightPx (fully hidden) and 0 (fully
    // shown).
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }
    val filterChipScrollState = rememberScrollState()
    val density = LocalDensity.current
    // Recomputed only when the height or density changes, and used as the list's bottom content
    // padding.
    val scrollGroupHeightDp = remember(scrollGroupHeightPx, density) { with(density) { scrollGroupHeightPx.toDp() } }

    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()

    // Keyed on searchText so the connection reads the current query; a new connection is built
    // whenever the text changes.
    val nestedScrollConnection = remember(searchText) {
        object : NestedScrollConnection {
            /**
             * For an upward swipe available.y is negative, so the offset moves toward the hidden
             * end. With a 120px header at offset -30, a delta of -50 gives -80, and another -50
             * gives -130, which is clamped to -120.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Slide the search/filter group away while scrolling; keep it fully shown while a search is active
                scrollGroupOffsetHeightPx = if (searchText.isEmpty()) {
                    (scrollGroupOffsetHeightPx + available.y).coerceIn(-scrollGroupHeightPx, 0f)
                } else {
                    0f
                }
                // Consumes nothing, so the list still receives the full delta and scrolls together
                // with the header.
                return Offset.Zero
            }
        }
    }

    val context = LocalContext.current
    val summaryRecordsState by uiState.summaryRecordsFlow.collectAsStateWithLifecycle()
    val isRefreshing by uiState.isRefreshingFlow.collectAsStateWithLifecycle()
    // The indicator follows isRefreshing from the ui state, so it stays visible until that flow
    // reports false.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = {
        uiState.onRefreshTeaching()
    })

    Box(
        modifier
            .nestedScroll(nestedScrollConnection)
            .pullRefresh(pullRefreshState)
    ) {
        // Shifted down by the header's visible part. At offset 0 with a 120px header it sits 120px
        // lower, and at offset -120 it reaches the top, so the list always starts right under the
        // header's bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    translationY = scrollGroupHeightPx + scrollGroupOffsetHeightPx
                }
        ) {

            // Empty Data shows the no-matches text. Loading draws nothing, and the pull-refresh
            // indicator remains the only feedback.
            when (val summaryRecords = summaryRecordsState) {
                is CovenantPathSummaryState.Data ->
                    if (summaryRecords.data.isNotEmpty())
                        TeachingCardList(
                            modifier = Modifier.fillMaxSize(),
                            records = summaryRecords.data,
                            showUnitNameFlow = uiState.showUnitNameFlow,
                            scrollGroupHeightDp = scrollGroupHeightDp,
                            onCardClicked = { uiState.onCardClicked(it) },
                            onCovenantPathClicked = { uiState.onCovenantPathClicked() },
                            onNotificationButtonClicked = { uiState.onNotificationButtonClicked(it, context) },
                            onSacramentAttendanceClicked = { uiState.onSacramentAttendanceClicked(it) },
                            getFormattedSacramentDate = { uiState.getFormattedSacramentDate(it) },
                            getFormattedFirstTaughtDate = { uiState.getFormattedFirstTaughtDate(it) },
                            getAppointmentDate = { uiState.getAppointmentDate(it) },
                        )
                    else
                        Text(
                            text = stringResource(R.string.no_matches),
                            modifier = Modifier.padding(16.dp),
                            style = AppTheme.typography.bodySmall,
                        )

                CovenantPathSummaryState.Loading -> Unit
            }
        }

        // Measured here so its height feeds both the clamp range and the content translation. It
        // is translated by the offset alone, so it slides up over the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { scrollGroupHeightPx = it.height.toFloat() }
                .graphicsLayer {
                    translationY = scrollGroupOffsetHeightPx
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            ToolsSearchBar(uiState.searchTextFlow, uiState.onSearchTextChanged)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(filterChipScrollState)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                UnitSelectionChip(unitSelectionUiState.chipStateFlow)
            }
        }

        // Declared last in the Box so it draws above both the list and the header.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }


    // Reports horizontal scrolling of the filter chip row to the caller. distinctUntilChanged
    // makes the callback fire only when scrolling starts or stops, not on every frame.
    LaunchedEffect(filterChipScrollState) {
        snapshotFlow { filterChipScrollState.isScrollInProgress }
            .distinctUntilChanged()
            .collect { filterScrolling(it) }
    }
}

/**
 * Places the new-member entry first, then one TeachingCard per record. showUnitName is collected
 * here once and passed down to every card.
 */
@Composable
private fun TeachingCardList(
    records: List<DisplayCovenantPathSummary>,
    showUnitNameFlow: StateFlow<Boolean>,
    scrollGroupHeightDp: Dp,
    onCardClicked: (CovenantPathSummary) -> Unit,
    onCovenantPathClicked: () -> Unit,
    onNotificationButtonClicked: (CovenantPathSummary) -> Unit,
    onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
    getFormattedSacramentDate: (LocalDate) -> String,
    getFormattedFirstTaughtDate: (LocalDate) -> String,
    getAppointmentDate: (LocalDate) -> String,
    modifier: Modifier = Modifier,
) {
    val showUnitName by showUnitNameFlow.collectAsStateWithLifecycle()

    // The bottom padding offsets the content Box's downward shift of up to the header height;
    // without it the last cards could sit below the visible area.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = scrollGroupHeightDp),
    ) {
        // Appears whenever this list is shown, that is, only when there is at least one record.
        item {
            NewMemberCardListItem(
                onCovenantPathClicked = onCovenantPathClicked,
            )
        }
        // Items have no key, so cards are matched to records by position when the list changes.
        items(records) { record ->
            val displaySummary = record.summary
            // The card lambdas close over the inner summary, so click and notification handlers
            // receive a CovenantPathSummary rather than the display wrapper.
            TeachingCard(
                cardData = record,
                showUnitName = showUnitName,
                onCardClicked = { onCardClicked(displaySummary) },
                onNotificationButtonClicked = { onNotificationButtonClicked(displaySummary) },
                onSacramentAttendanceClicked = onSacramentAttendanceClicked,
                getFormattedSacramentDate = getFormattedSacramentDate,
                getFormattedFirstTaughtDate = getFormattedFirstTaughtDate,
                getAppointmentDate = getAppointmentDate,
            )
        }
    }
}

/**
 * Wraps one person's summary in a clickable card. It holds a list header with name, sub text,
 * photo and notification button, then a sacrament attendance row and the detail rows. The
 * sacrament row is editable only when the summary's canEdit is true.
 */
@Composable
internal fun TeachingCard(
    cardData: DisplayCovenantPathSummary,
    showUnitName: Boolean,
    onCardClicked: () -> Unit,
    onNotificationButtonClicked: () -> Unit,
    onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
    getFormattedSacramentDate: (LocalDate) -> String,
    getFormattedFirstTaughtDate: (LocalDate) -> String,
    getAppointmentDate: (LocalDate) -> String,
) {
    val pathSummary = cardData.summary
    ElevatedCard(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable(onClick = onCardClicked),
    ) {
        ListItem(
            headlineContent = { Text(text = pathSummary.name) },
            supportingContent = {
                CovenantPathSummarySubText(
                    summary = pathSummary,
                    showUnitName = showUnitName,
                    getFormattedFirstTaughtDate = getFormattedFirstTaughtDate,
                )
            },
            leadingContent = { NewMemberCardPhoto(cardData) },
            trailingContent = {
                NewMemberCardNotificationButton(
                    onNotificationButtonClicked = onNotificationButtonClicked,
                    summary = pathSummary,
                )
            },
        )

        SacramentMeetingRow(
            title = R.string.attended_sacrament_meeting,
            sacramentAttendanceList = pathSummary.sacramentAttendance,
            editable = pathSummary.canEdit,
            onSacramentAttendanceClicked = onSacramentAttendanceClicked,
            getFormattedSacramentDate = getFormattedSacramentDate,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )

        PersonDetails(
            summary = pathSummary,
            getAppointmentDate = getAppointmentDate,
        )
    }
}

/**
 * Stacks missed sacrament meetings, baptism date, next appointment, friend count and, when
 * flagged, the help-needed row. Each date is formatted by getAppointmentDate, and date_not_set is
 * shown when it is null.
 */
@Composable
private fun PersonDetails(
    summary: CovenantPathSummary,
    getAppointmentDate: (LocalDate) -> String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SacramentMeetingsMissedListItem(summary.missedSacramentMeetings)

        ListItem(
            headlineContent = { Text(text = stringResource(R.string.baptism_date)) },
            supportingContent = {
                if (summary.baptismDate != null) {
                    // Reached only when baptismDate is non-null. orEmpty keeps the Text non-null
                    // either way.
                    val date = summary.baptismDate?.let { getAppointmentDate(it) }
                    Text(text = date.orEmpty())
                } else {
                    Text(text = stringResource(R.string.date_not_set))
                }
            }
        )

        ListItem(
            headlineContent = { Text(text = stringResource(R.string.next_scheduled_appointment)) },
            supportingContent = {
                if (summary.nextAppointment != null) {
                    // Same pattern as the baptism date, applied to the next scheduled appointment.
                    val date = summary.nextAppointment?.let { getAppointmentDate(it) }
                    Text(text = date.orEmpty())
                } else {
                    Text(text = stringResource(R.string.date_not_set))
                }
            }
        )

        FriendsIdentifiedListItem(summary.friendCount)

        // Adds a row only when helpNeeded is true; otherwise the column ends with the friend
        // count.
        if (summary.helpNeeded) {
            HelpNeededListItem()
        }
    }
}

/**
 * Feeds the screen static flows and no-op callbacks so it renders in every device preview without
 * a view model.
 */
@PreviewAllDevices
@Composable
fun TeachingListPreview() {
    val summary = CovenantPathSummary(
        "",
        CovenantPathType.PERSON_BEING_SERVED,
        0L,
        "Jedi Temple",
        "Luke Skywalker",
        null,
        null,
        false,
        emptyList(),
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        false,
        false,
        false,
    )
    val displayCovenantPathSummary1 = DisplayCovenantPathSummary(summary, null)
    // Copies the first summary with helpNeeded set, so the preview shows one card with the
    // help-needed row and one without.
    val displayFamilyCovenantPathSummary1 = DisplayCovenantPathSummary(
        summary.copy(
            helpNeeded = true,
        ),
        null,
    )
    // Starts in the Data state, so the preview takes the card list path instead of the empty or
    // loading branches.
    val summaryRecords = MutableStateFlow(CovenantPathSummaryState.Data(listOf(displayCovenantPathSummary1, displayFamilyCovenantPathSummary1)))
    // An empty query lets the header collapse in the preview, since a non-empty query pins it at
    // offset 0.
    val searchText = MutableStateFlow("")
    val showUnitName = MutableStateFlow(true)
    val isRefreshing = MutableStateFlow(false)
    // The date lambdas return fixed words, so every card shows the same text for each date field.
    val uiState = CovenantPathSummaryUiState(
        searchTextFlow = searchText,
        isRefreshingFlow = isRefreshing,
        summaryRecordsFlow = summaryRecords,
        showUnitNameFlow = showUnitName,
        onSearchTextChanged = {},
        onCardClicked = {},
        onCovenantPathClicked = {},
        onNotificationButtonClicked = { _, _ -> },
        onRefreshNewMembers = {},
        onRefreshTeaching = {},
        onSacramentAttendanceClicked = {},
        getFormattedSacramentDate = { "Yesterday" },
        getFormattedFirstTaughtDate = { "today" },
        getAppointmentDate = { "tomorrow" },
        getFormattedPriesthoodDate = { "today" },
    )
    val unitSelectionUiState = previewUnitSelectionUiState()

    AppTheme {
        Surface {
            TeachingListScreen(
                uiState = uiState,
                unitSelectionUiState = unitSelectionUiState,
                filterScrolling = {},
            )
        }
    }
}
