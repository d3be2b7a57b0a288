/*
 * Removes every calendar of one proxy set, then their events; ids are read first because the
 * calendars are gone afterwards.
 */
package org.valnoria.ldstools.model.sync.calendar

import org.valnoria.ldstools.database.calendar.CalendarDatabase

internal suspend fun deleteCalendars(database: CalendarDatabase, proxy: Boolean) {
    val ids = database.calendarDao().findAllCalendarIdsByProxy(proxy)

    database.calendarDao().deleteAllCalendarsByProxy(proxy)

    database.calendarEventDao().deleteByCalendarIds(ids)
}
