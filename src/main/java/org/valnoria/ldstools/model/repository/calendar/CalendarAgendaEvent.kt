/*
 * Bundles an agenda entry's header day, a calendar event that may be null, and a time zone.
 */
package org.valnoria.ldstools.model.repository.calendar

import java.time.LocalDate
import java.util.TimeZone

import org.valnoria.ldstools.database.calendar.entities.event.CalendarEvent

data class CalendarAgendaEvent(
    val headerDay: LocalDate,
    val event: CalendarEvent?,
    val timeZone: TimeZone,
)
