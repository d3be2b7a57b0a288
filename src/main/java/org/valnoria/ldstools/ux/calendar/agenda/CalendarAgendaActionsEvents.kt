/*
 * Agenda actions: save the currently visible event, or navigate to a nullable date.
 */
package org.valnoria.ldstools.ux.calendar.agenda

sealed class CalendarAgendaActionsEvents {
    data object SaveCurrentVisibleEvent : CalendarAgendaActionsEvents()
    data class NavigateToEvent(val date: Int?) : CalendarAgendaActionsEvents()
}
