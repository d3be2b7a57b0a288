/*
 * Groups the agenda screen's observable state as separate read-only flows, one per concern,
 * together with a callback that receives the tapped event.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

/**
 * Nullable flow types let a consumer tell an absent value apart from an empty one, such as a null
 * event list versus an empty list.
 */
data class CalendarAgendaUiState(
    val eventsFlow: StateFlow<List<AgendaUiModel>?>,
    val filterChipFlow: StateFlow<FilterChipState?>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val goToTodayFlow: EventStateFlow<Int?>,
    val displayCalendarsUiStateFlow: StateFlow<DisplayCalendarsUiState?>,
    val onEventClick: (AgendaUiModel.Event) -> Unit,
)
