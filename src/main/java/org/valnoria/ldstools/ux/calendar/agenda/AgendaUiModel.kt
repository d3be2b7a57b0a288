/*
 * Models agenda rows as either a date header or an event, so one list can hold both; each row
 * carries an id and a date.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import androidx.compose.runtime.Composable
import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.CalendarColor

sealed interface AgendaUiModel {

    data class Header(
        val id: Long,
        val date: LocalDate,
    ) : AgendaUiModel

    data class Event(
        val id: Long,
        val name: String,
        val calendarName: String,
        val color: CalendarColor,
        val date: LocalDate,
        val time: @Composable () -> String,
    ) : AgendaUiModel
}
