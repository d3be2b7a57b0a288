/*
 * Replaces one proxy set's stored calendars with the given list, deleting first so only that list
 * remains.
 */
package org.valnoria.ldstools.model.sync.calendar

import org.valnoria.ldstools.database.calendar.CalendarDatabase
import org.valnoria.ldstools.database.calendar.entities.calendar.Calendar

internal suspend fun processAndSaveCalendars(
    database: CalendarDatabase,
    proxy: Boolean,
    calendars: List<Calendar>,
) {
    database.calendarDao().deleteAllCalendarsByProxy(proxy)
    database.calendarDao().insertAll(calendars)
}
