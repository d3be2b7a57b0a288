/*
 * Runs the calendar attribute sync against the given calendar database.
 */
package org.valnoria.ldstools.model.sync.calendar

import org.valnoria.ldstools.database.calendar.CalendarDatabase

private suspend fun CalendarSyncRepository.syncCalendarsBlock(
    database: CalendarDatabase,
) {
    syncCalendarAttributes(database)
}
