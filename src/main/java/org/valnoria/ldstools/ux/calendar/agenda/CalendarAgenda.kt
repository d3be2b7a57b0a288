/*
 * Builds a calendar agenda screen in Jetpack Compose, driven entirely by the flows in a
 * CalendarAgendaUiState. The screen has a horizontally scrolling filter chip row, a pull-refresh
 * indicator, a lazy list of day headers and event cards, and a bottom sheet for choosing which
 * calendars are displayed. Every flow is collected with collectAsStateWithLifecycle, so collection
 * pauses while the lifecycle is below STARTED. CalendarAgenda passes the list state and the "go to
 * today" flow down to CalendarEventsColumn, which scrolls and then resets that flow. The calendar
 * sheet exists only while its flow holds a non-null state, and dismissal goes through that state's
 * onDismiss.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ui.theme.CalendarPalette

@Composable
fun CalendarAgenda(
    uiState: CalendarAgendaUiState,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
) {

    Column(modifier = modifier) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 12.dp)
        ) {
            // The chip appears only while filterChipFlow holds a non-null value. When it is null,
            // the row stays in the layout but is empty.
            uiState.filterChipFlow.collectAsStateWithLifecycle().value?.let {
                ToolsFilterChip(it)
            }
        }

        val isRefreshing by uiState.isRefreshingFlow.collectAsStateWithLifecycle()
        // The onRefresh callback is an empty lambda, so this state only mirrors isRefreshingFlow
        // for the indicator.
        val pullRefreshState = rememberPullRefreshState(isRefreshing, {})

        val events = uiState.eventsFlow.collectAsStateWithLifecycle().value

        Box(modifier = Modifier.fillMaxSize()) {
            // A null events value means no list is composed at all, so the empty message below is
            // not shown either. Only an empty, non-null list shows that message.
            events?.let {
                CalendarEventsColumn(
                    lazyListState = lazyListState,
                    events = it,
                    modifier = Modifier.fillMaxSize(),
                    onEventClick = uiState.onEventClick,
                    goToTodayFlow = uiState.goToTodayFlow,
                )
            }

            // It is placed after the list inside the Box so that it draws on top of the list, at
            // the top center.
            PullRefreshIndicator(refreshing = isRefreshing, state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
        }
    }

    // The sheet sits outside the Column, so it does not take part in the column layout. It
    // composes nothing while its flow is null.
    DisplayCalendarsBottomSheet(
        modifier = Modifier.sizeBottomSheetForLarge(),
        uiStateFlow = uiState.displayCalendarsUiStateFlow,
    )
}

@Composable
fun DisplayCalendarsBottomSheet(
    uiStateFlow: StateFlow<DisplayCalendarsUiState?>,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    val uiState = uiStateFlow.collectAsStateWithLifecycle().value

    uiState?.let {
        ModalBottomSheet(
            onDismissRequest = it.onDismiss,
            modifier = modifier,
            sheetState = state,
        ) {
            // The calendars are collected inside the sheet content, so this flow is only observed
            // while the sheet is showing.
            val calendars = it.calendarsFlow.collectAsStateWithLifecycle()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
            ) {
                // The whole row is toggleable, while the Checkbox has no handler of its own. Taps
                // call onCalendarClick with the calendar and drop the new value, so the check mark
                // only changes once calendarsFlow emits an updated displayed flag.
                calendars.value.forEach { calendar ->
                    ListItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = calendar.displayed,
                                onValueChange = { _ -> it.onCalendarClick(calendar) },
                            ),
                        headlineContent = { DisplayCalendarHeadline(calendar) },
                        leadingContent = { DisplayCalendarLeading(calendar) },
                    )
                }
            }
        }
    }
}

@Composable
fun CalendarEventsColumn(
    lazyListState: LazyListState,
    events: List<AgendaUiModel>,
    modifier: Modifier = Modifier,
    onEventClick: (AgendaUiModel.Event) -> Unit,
    goToTodayFlow: EventStateFlow<Int?>,
) {
    val goToTodayIndex = goToTodayFlow.collectAsStateWithLifecycle().value
    // Negative indices and null both mean there is nothing to scroll to. Because the effect is
    // keyed on the index, a new value such as 5 scrolls to item 5 once. The index counts
    // LazyColumn items, which are the events entries when the list is non-empty.
    if (goToTodayIndex != null && goToTodayIndex > -1) {
        LaunchedEffect(goToTodayIndex) {
            lazyListState.scrollToItem(goToTodayIndex)
        }
        // This is called during composition with the index just handled, so the same target is not
        // acted on again.
        goToTodayFlow.reset(goToTodayIndex)
    }

    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        // The item gets an explicit key and content type so that it stays distinct from the event
        // and header rows.
        if (events.isEmpty())
            item("EmptyMessage", "Empty") {
                EmptyMessage(stringResource(R.string.tools_calendar_empty_message))
            }
        // The prefixes keep keys unique across kinds, so an event and a header that both have id 7
        // become "event7" and "date7". The cast assumes every non-Event item is a Header. Using
        // the class name as the content type lets compositions be reused only between items of the
        // same kind.
        items(
            items = events,
            key = { if (it is AgendaUiModel.Event) "event${it.id}" else "date${(it as AgendaUiModel.Header).id}" },
            contentType = { it::class.simpleName },
        ) {
            when (it) {
                is AgendaUiModel.Header -> CalendarDateAgenda(it)
                is AgendaUiModel.Event -> CalendarEvent(
                    uiModel = it,
                    onClick = { onEventClick(it) },
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
                )
            }
        }
    }
}

@Composable
fun CalendarEvent(
    uiModel: AgendaUiModel.Event,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The palette turns the model's color value into a background and foreground pair. The same
    // pair goes to both the card and the ListItem, because the ListItem's own default container
    // would otherwise paint over the card color.
    val color = CalendarPalette.getColor(uiModel.color)

    ElevatedCard(
        onClick = onClick,
        colors = CardDefaults.elevatedCardColors(
            containerColor = color.color,
            contentColor = color.onColor,
        ),
        modifier = modifier.fillMaxWidth(),
    ) {
        ListItem(
            colors = ListItemDefaults.colors(
                containerColor = color.color,
                headlineColor = color.onColor,
                supportingColor = color.onColor,
            ),
            headlineContent = { CalendarEventHeadline(uiModel) },
            supportingContent = { CalendarEventSupporting(uiModel) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun DisplayCalendarHeadline(calendar: DisplayCalendarUiModel) = Text(calendar.name)

@Composable
private fun DisplayCalendarLeading(calendar: DisplayCalendarUiModel) = Checkbox(checked = calendar.displayed, onCheckedChange = null)

@Composable
private fun EmptyMessage(text: String) =
    Text(text, Modifier.fillMaxWidth().padding(24.dp), textAlign = TextAlign.Center)

/**
 * Day header over the events of that day, e.g. "Sunday, March 3, 2024".
 */
@Composable
private fun CalendarDateAgenda(header: AgendaUiModel.Header) =
    TextHeader(header.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))

@Composable
private fun CalendarEventHeadline(uiModel: AgendaUiModel.Event) = Text(uiModel.name)

/**
 * The supporting text has two lines: the event time, then the calendar name.
 */
@Composable
private fun CalendarEventSupporting(uiModel: AgendaUiModel.Event) = Text(uiModel.time() + "\n" + uiModel.calendarName)

/**
 * Renders the whole screen on each preview device, once for each state supplied by
 * CalendarAgendaUiStateParameterProvider, using a fresh list state.
 */
@PreviewAllDevices
@Composable
fun CalendarAgendaPreview(
    @PreviewParameter(CalendarAgendaUiStateParameterProvider::class) uiState: CalendarAgendaUiState,
) {
    AppTheme {
        Surface {
            CalendarAgenda(uiState = uiState, lazyListState = rememberLazyListState())
        }
    }
}
