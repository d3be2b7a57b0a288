/*
 * Renders a new-member list: a search bar and unit chip pinned above a pull-to-refresh list of
 * cards. Each card shows sacrament attendance, missed meetings, friends, help needed and
 * priesthood rows. NewMembersListScreen collects search text, records, refresh state and the
 * unit-name flag from the ui state's flows, and passes clicks back through its lambdas. The
 * header's measured height and a scroll offset are shared state: a nested-scroll connection moves
 * the offset, and both layers are translated from these two values. The private composables build
 * one card from a DisplayCovenantPathSummary.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.annotation.StringRes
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
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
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
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.classquorumattendance.Status
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary
import org.valnoria.ldstools.model.data.covenantpath.DisplayCovenantPathSummary
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodData
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.ministering.district.icon
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.ldstools.ux.unitselection.previewUnitSelectionUiState

/**
 * filterScrolling is called with true when the chip row starts a horizontal scroll and with false
 * when it stops, so a parent can react to the gesture.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NewMembersListScreen(
    uiState: CovenantPathSummaryUiState,
    unitSelectionUiState: UnitSelectionUiState,
    filterScrolling: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Measured pixel height of the pinned search-and-chip column, set by onSizeChanged; it stays 0
    // until the first layout pass.
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    // Vertical shift of the header in pixels, always kept within [-scrollGroupHeightPx, 0]: 0
    // shows the whole header, and the lower bound hides it fully above the top.
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }
    val filterChipScrollState = rememberScrollState()
    val density = LocalDensity.current
    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()

    // Dp form of the header height, used as the list's bottom padding and recomputed only when the
    // pixel height or density changes.
    val scrollGroupHeightDp = remember(scrollGroupHeightPx, density) { with(density) { scrollGroupHeightPx.toDp() } }

    // Keyed on searchText so a new connection captures the current text; without the key,
    // onPreScroll would keep testing the text from its first composition.
    val nestedScrollConnection = remember(searchText) {
        // attach to scroll events to update visibility of search bar
        object : NestedScrollConnection {
            /**
             * Runs before the list scrolls, with available.y negative for upward drags; e.g.
             * height 200, offset 0 and a drag of -80 give -80, a further -150 clamps to -200, and
             * a drag of +50 then gives -150.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Move the search bar and filters only when we are not searching
                scrollGroupOffsetHeightPx = if (searchText.isNotEmpty()) 0f else (scrollGroupOffsetHeightPx + available.y)
                    .coerceIn(-scrollGroupHeightPx, 0f)
                // Consumes nothing, so the list still gets the full scroll delta and scrolls
                // together with the header.
                return Offset.Zero
            }
        }
    }

    // Captured here because the notification callback below runs outside composition and needs a
    // context to act with.
    val context = LocalContext.current
    val summaryState by uiState.summaryRecordsFlow.collectAsStateWithLifecycle()
    val isRefreshing by uiState.isRefreshingFlow.collectAsStateWithLifecycle()
    // Pulling past the threshold calls onRefreshNewMembers; the indicator keeps spinning while
    // isRefreshingFlow stays true.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { uiState.onRefreshNewMembers() })

    // The nested-scroll and pull-refresh modifiers sit on the outer box so they see scroll events
    // from the list inside it.
    Box(
        modifier = modifier
            .nestedScroll(nestedScrollConnection)
            .pullRefresh(pullRefreshState)
    ) {
        // Main scroll group
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Moves the list down by the header's current visible height; e.g. height 200
                    // and offset -80 place it 120px down, just under the visible part of the
                    // header. The state is read inside the layer block, so scrolling updates the
                    // translation without recomposing.
                    translationY = scrollGroupHeightPx + scrollGroupOffsetHeightPx
                }
        ) {
            // Both branches draw only inside the translated box, so any message also sits below
            // the header.
            when (val data = summaryState) {
                // Nothing is drawn while loading; only the pull-refresh indicator can show
                // progress.
                CovenantPathSummaryState.Loading -> Unit
                is CovenantPathSummaryState.Data -> {
                    // An empty list, such as a search with no hits, shows the no-matches text
                    // instead of the list with its header item.
                    if (data.data.isNotEmpty()) {
                        NewMemberCardList(
                            records = data.data,
                            showUnitNameFlow = uiState.showUnitNameFlow,
                            scrollGroupHeightDp = scrollGroupHeightDp,
                            onCardClicked = { uiState.onCardClicked(it) },
                            onCovenantPathClicked = { uiState.onCovenantPathClicked() },
                            onNotificationButtonClicked = { covenantPathSummary -> uiState.onNotificationButtonClicked(covenantPathSummary, context) },
                            onSacramentAttendanceClicked = { uiState.onSacramentAttendanceClicked(it) },
                            getFormattedSacramentDate = { uiState.getFormattedSacramentDate(it) },
                            getFormattedPriesthoodDate = { uiState.getFormattedPriesthoodDate(it) },
                            modifier = Modifier.fillMaxSize(),
                        )
                    } else {
                        // Plain padded text; it takes part in no scrolling, so the header stays
                        // where the last scroll left it.
                        Text(
                            text = stringResource(R.string.no_matches),
                            modifier = Modifier.padding(16.dp),
                            style = AppTheme.typography.bodySmall
                        )
                    }
                }
            }
        }

        // Scroll group that should "stick" to the top
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { intSize ->
                    scrollGroupHeightPx = intSize.height.toFloat()
                }
                .graphicsLayer {
                    // The header moves only by the offset, so it slides up under the screen top as
                    // the list scrolls up and returns on the way back.
                    translationY = scrollGroupOffsetHeightPx
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Search bar
            ToolsSearchBar(
                searchTextFlow = uiState.searchTextFlow,
                onSearchTextChanged = uiState.onSearchTextChanged,
            )

            // Filter Chips
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(filterChipScrollState)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The only chip in the row; the row scrolls horizontally, and that scroll state is
                // what the effect below watches.
                UnitSelectionChip(unitSelectionUiState.chipStateFlow)
            }
        }

        // Placed last in the box so it draws above both the list and the pinned header.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }

    // Report filter chip scroll changes to the parent
    LaunchedEffect(filterChipScrollState) {
        // distinctUntilChanged sends only the start and stop transitions to filterScrolling.
        // Keying the effect on the remembered scroll state keeps the collector alive for as long
        // as the screen is in composition.
        snapshotFlow { filterChipScrollState.isScrollInProgress }
            .distinctUntilChanged()
            .collect { filterScrolling(it) }
    }
}

/**
 * The unit-name flag is collected once here and passed to each card, so a change recomposes the
 * cards from this list.
 */
@Composable
private fun NewMemberCardList(
    records: List<DisplayCovenantPathSummary>,
    showUnitNameFlow: StateFlow<Boolean>,
    scrollGroupHeightDp: Dp,
    onCardClicked: (CovenantPathSummary) -> Unit,
    onCovenantPathClicked: () -> Unit,
    onNotificationButtonClicked: (CovenantPathSummary) -> Unit,
    onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
    getFormattedSacramentDate: (LocalDate) -> String,
    getFormattedPriesthoodDate: (PartialDate) -> String,
    modifier: Modifier = Modifier,
) {
    val showUnitName by showUnitNameFlow.collectAsStateWithLifecycle()

    // The bottom padding equals the header height, so the last card can scroll clear of the bottom
    // edge, which sits that far below the screen when the list is shifted down and the header is
    // fully shown.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = scrollGroupHeightDp),
    ) {
        // A single item placed ahead of the records, so it always appears first and scrolls away
        // with them.
        item {
            NewMemberCardListItem(onCovenantPathClicked = onCovenantPathClicked)
        }

        // Items have no key, so they are tracked by position. Each card's lambdas bind its own
        // summary before calling the shared callbacks, while attendance clicks pass the tapped
        // record through unchanged.
        items(records) { cardData ->
            NewMemberCard(
                cardData = cardData,
                showUnitName = showUnitName,
                onCardClicked = { onCardClicked(cardData.summary) },
                onNotificationButtonClicked = { onNotificationButtonClicked(cardData.summary) },
                onSacramentAttendanceClicked = onSacramentAttendanceClicked,
                getFormattedSacramentDate = getFormattedSacramentDate,
                getFormattedPriesthoodDate = getFormattedPriesthoodDate,
            )
        }
    }
}

/**
 * One member's card: the clickable header row always shows, and below it come either the
 * attendance and detail rows or only the opted-out button.
 */
@Composable
private fun NewMemberCard(
    cardData: DisplayCovenantPathSummary,
    showUnitName: Boolean,
    onCardClicked: () -> Unit,
    onNotificationButtonClicked: () -> Unit,
    onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
    getFormattedSacramentDate: (LocalDate) -> String,
    getFormattedPriesthoodDate: (PartialDate) -> String,
) {
    val summary = cardData.summary
    ElevatedCard(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable(onClick = onCardClicked),
    ) {
        ListItem(
            headlineContent = { Text(text = summary.name) },
            // New members show months since confirmation; the first-taught date is for people
            // being taught only, so its formatter is never called here.
            supportingContent = { CovenantPathSummarySubText(summary, showUnitName) { it.toString() } },
            leadingContent = { NewMemberCardPhoto(cardData) },
            trailingContent = { NewMemberCardNotificationButton(onNotificationButtonClicked, summary) }
        )

        // Opted-out members show no attendance row and no details, only the opted-out label.
        if (!summary.optedOut) {
            // canEdit is passed as editable, so each attendance entry's status, and with it
            // whether its icon can be toggled, depends on the member's edit permission.
            SacramentMeetingRow(
                title = R.string.attended_sacrament_meeting,
                sacramentAttendanceList = summary.sacramentAttendance,
                editable = summary.canEdit,
                onSacramentAttendanceClicked = onSacramentAttendanceClicked,
                getFormattedSacramentDate = getFormattedSacramentDate,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )

            PersonDetails(
                summary = summary,
                getFormattedPriesthoodDate = getFormattedPriesthoodDate
            )
        } else {
            // Styled with the surface colour for both enabled and disabled states, so it reads as
            // a label rather than an action.
            FilledTonalButton(
                onClick = {},
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    disabledContainerColor = MaterialTheme.colorScheme.surface,
                ),
            ) {
                Text(stringResource(R.string.opted_out))
            }
        }
    }
}

/**
 * Rows appear in a fixed order: missed meetings, friends, help needed and priesthood. The first,
 * third and fourth may emit nothing, while the friends row always shows.
 */
@Composable
private fun PersonDetails(
    summary: CovenantPathSummary,
    getFormattedPriesthoodDate: (PartialDate) -> String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SacramentMeetingsMissedListItem(summary.missedSacramentMeetings)

        FriendsIdentifiedListItem(summary.friendCount)

        // Help Needed
        if (summary.helpNeeded) {
            HelpNeededListItem()
        }

        PriesthoodListItem(
            priesthoodInformation = summary.priesthoodInformation,
            priesthoodEligibility = summary.priesthoodEligibility,
            getFormattedPriesthoodDate = getFormattedPriesthoodDate
        )
    }
}

/**
 * Ordination data takes precedence over eligibility. When neither applies, for example eligibility
 * null or anything other than AARONIC, the composable emits nothing.
 */
@Composable
private fun PriesthoodListItem(
    priesthoodInformation: PriesthoodData?,
    priesthoodEligibility: PriesthoodEligibility?,
    getFormattedPriesthoodDate: (PartialDate) -> String,
) {
    if (priesthoodInformation != null) {
        // With no ordination date the supporting slot gets null rather than an empty composable,
        // so the item shows only the office headline.
        ListItem(
            headlineContent = { Text(stringResource(R.string.progress_record_ordained, stringResource(priesthoodInformation.priesthoodOffice.label))) },
            supportingContent = priesthoodInformation.ordinationDate?.let { { Text(getFormattedPriesthoodDate(it)) } }
        )
    } else if (priesthoodEligibility == PriesthoodEligibility.AARONIC) {
        // Error-coloured prompt with an icon; its text comes from the enum's message resource, not
        // from the ordination data.
        ListItem(
            headlineContent = { Text(stringResource(PriesthoodEligibility.AARONIC.message)) },
            leadingContent = { Icon(Icons.Filled.Error, contentDescription = null) },
            colors = ListItemDefaults.colors(
                headlineColor = MaterialTheme.colorScheme.error,
                leadingIconColor = MaterialTheme.colorScheme.error,
            )
        )
    }
}

/**
 * Public, and it takes a nullable title so a caller can show the row without a heading.
 */
@Composable
fun SacramentMeetingRow(
    @StringRes title: Int?,
    sacramentAttendanceList: List<CovenantPathSacramentAttendance>,
    editable: Boolean,
    onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
    getFormattedSacramentDate: (LocalDate) -> String,
    modifier: Modifier = Modifier,
) {
    // The header is emitted beside the Row in the caller's layout, so the modifier passed in
    // affects only the Row and not the title.
    if (title != null) {
        TextHeader(stringResource(title))
    }

    // Each call remembers its own scroll state, so every card's row scrolls on its own.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Entries are drawn in list order, one column per meeting, each holding the date above a
        // status icon.
        sacramentAttendanceList.forEach { sacramentAttendance ->
            val status: Status = sacramentAttendance.getStatus(editable)
            Column(
                modifier = Modifier.padding(end = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = getFormattedSacramentDate(sacramentAttendance.date),
                    maxLines = 1,
                )
                // toggleable reports the new checked value, but the code ignores it and passes the
                // attendance record, so the callback decides the new state. When status.clickable
                // is false the icon cannot be tapped and is drawn at 38% alpha.
                Icon(
                    imageVector = status.icon,
                    modifier = Modifier
                        .padding(4.dp)
                        .toggleable(
                            value = status.done,
                            enabled = status.clickable,
                            onValueChange = {
                                onSacramentAttendanceClicked(sacramentAttendance)
                            }
                        ),
                    contentDescription = stringResource(R.string.attendance_status),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = if (status.clickable) 1f else .38f)
                )
            }
        }
    }
}

/**
 * Emits nothing for zero or negative counts, so the row only appears once at least one meeting has
 * been missed.
 */
@Composable
fun SacramentMeetingsMissedListItem(missedSacramentMeetings: Int) {
    if (missedSacramentMeetings > 0) {
        val context = LocalContext.current
        // getQuantityString picks the plural form for the count and also formats the count into
        // it; e.g. 3 uses the form for 3 and inserts 3.
        val missedSacramentsText = context.resources
            .getQuantityString(R.plurals.missed_sacraments, missedSacramentMeetings, missedSacramentMeetings)

        ListItem(
            headlineContent = { Text(missedSacramentsText) },
            leadingContent = { Icon(Icons.Filled.Error, contentDescription = null) },
            colors = ListItemDefaults.colors(
                headlineColor = MaterialTheme.colorScheme.error,
                leadingIconColor = MaterialTheme.colorScheme.error,
            )
        )
    }
}

/**
 * Unlike the missed-meetings row, this one always shows and changes only its styling. A count of
 * zero adds the error icon and error colours to all three text slots.
 */
@Composable
fun FriendsIdentifiedListItem(friendsIdentified: Int) {
    val context = LocalContext.current
    val friendsIdentifiedText = context.resources
        .getQuantityString(R.plurals.friends_identified, friendsIdentified, friendsIdentified)

    // The count text goes in the supporting slot under a fixed headline, so the headline never
    // depends on the number.
    ListItem(
        headlineContent = { Text(stringResource(R.string.friends)) },
        supportingContent = { Text(friendsIdentifiedText) },
        leadingContent = if (friendsIdentified == 0) {
            { Icon(Icons.Filled.Error, contentDescription = null) }
        } else null,
        colors = if (friendsIdentified == 0) {
            // Zero friends gets error colours for the headline, supporting text and icon.
            ListItemDefaults.colors(
                headlineColor = MaterialTheme.colorScheme.error,
                leadingIconColor = MaterialTheme.colorScheme.error,
                supportingColor = MaterialTheme.colorScheme.error
            )
        } else {
            // Default colours are used for any non-zero count, including negative values.
            ListItemDefaults.colors()
        }
    )
}

/**
 * Fixed, error-styled row with no arguments; whether it shows is decided by the caller's
 * helpNeeded check.
 */
@Composable
fun HelpNeededListItem() {
    ListItem(
        headlineContent = { Text(stringResource(R.string.help_needed)) },
        leadingContent = { Icon(Icons.Filled.Error, contentDescription = null) },
        colors = ListItemDefaults.colors(
            headlineColor = MaterialTheme.colorScheme.error,
            leadingIconColor = MaterialTheme.colorScheme.error,
        )
    )
}

/**
 * Builds a preview with one normal card and one opted-out card, so both branches of NewMemberCard
 * render on every device.
 */
@PreviewAllDevices
@Composable
fun CovenantPathSummaryPreview() {
    // Arguments are positional, so their order must match the CovenantPathSummary constructor; the
    // type is the new-member one and most optional fields are null or zero.
    val covenantSummary = CovenantPathSummary(
        "",
        CovenantPathType.NEW_MEMBER,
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

    // Wrapped in the Data state so the screen shows the card list rather than the loading state;
    // the two entries differ only in optedOut.
    val summaryState = CovenantPathSummaryState.Data(
        data = listOf(
            DisplayCovenantPathSummary(covenantSummary, null),
            DisplayCovenantPathSummary(covenantSummary.copy(optedOut = true), null),
        )
    )
    // Every callback is a no-op and every formatter returns an empty string, so the preview shows
    // layout and not real dates; the empty search flow keeps the header free to scroll.
    val uiState = CovenantPathSummaryUiState(
        MutableStateFlow(""),
        MutableStateFlow(false),
        MutableStateFlow(true),
        {},
        MutableStateFlow(summaryState),
        {},
        {},
        {},
        {},
        {},
        { _, _ -> },
        { "" },
        { "" },
        { "" },
        { "" },
    )
    // Uses the shared preview unit-selection state so the unit chip has content.
    val unitSelectionUiState = previewUnitSelectionUiState()

    // Wrapped in the app theme and a Surface so the MaterialTheme colours and typography the rows
    // use resolve as they do in the app.
    AppTheme {
        Surface {
            // filterScrolling is a no-op, since nothing in the preview reacts to chip scrolling.
            NewMembersListScreen(uiState = uiState, unitSelectionUiState = unitSelectionUiState, filterScrolling = {})
        }
    }
}
