/*
 * Supplies one fixed sample of the agenda state for Compose previews: a header followed by three
 * events dated today, a filter chip labelled "Calendar +1", no menu items, not refreshing, and
 * null go-to-today and display-calendar values.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import java.time.LocalDate

/**
 * Mutable flows are passed where the state declares read-only ones, so previews read each flow's
 * initial value directly without any producer running.
 */
class CalendarAgendaUiStateParameterProvider : PreviewParameterProvider<CalendarAgendaUiState> {
    /**
     * Dates come from LocalDate.now(), so the shown day follows the day the preview renders; each
     * event's time label is a lambda returning fixed text.
     */
    override val values = sequenceOf(
        CalendarAgendaUiState(
            eventsFlow = MutableStateFlow(
                listOf(
                    AgendaUiModel.Header(1L, LocalDate.now()),
                    AgendaUiModel.Event(1L, "Event 1", "Calendar", CalendarColor.FIRE, LocalDate.now()) { "All Day" },
                    AgendaUiModel.Event(2L, "Event 2", "Calendar", CalendarColor.BASIL, LocalDate.now()) { "9:00 AM" },
                    AgendaUiModel.Event(3L, "Event 3", "Calendar", CalendarColor.ARCTIC, LocalDate.now()) { "3:00 PM" },
                )
            ),
            filterChipFlow = MutableStateFlow(
                value = FilterChipState(
                    true,
                    false,
                    { "Calendar +1" },
                    onClick = { },
                )
            ),
            menuItemsFlow = MutableStateFlow(emptyList()),
            isRefreshingFlow = MutableStateFlow(false),
            goToTodayFlow = MutableEventStateFlow(null),
            displayCalendarsUiStateFlow = MutableEventStateFlow(null),
            onEventClick = { },
        ),
    )
}
