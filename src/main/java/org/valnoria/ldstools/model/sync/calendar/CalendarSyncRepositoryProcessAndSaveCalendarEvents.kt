/*
 * Replaces one month's stored events for a proxy set: old events for that month are deleted, then
 * the given events and assets are inserted.
 */
package org.valnoria.ldstools.model.sync.calendar

import java.time.YearMonth

import org.valnoria.ldstools.database.calendar.CalendarDatabase
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEvent
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEventAsset

internal suspend fun processAndSaveCalendarEvents(
    database: CalendarDatabase,
    month: YearMonth,
    proxy: Boolean,
    events: List<CalendarEvent>,
    assets: List<CalendarEventAsset>,
) {
    // Deleting first leaves the month holding only the given events.
    database.calendarEventDao().deleteByMonthsAndProxy(months = listOf(month), proxy = proxy)
    database.calendarEventDao().insertAll(events)
    database.calendarEventAssetDao().insertAll(assets)
}
