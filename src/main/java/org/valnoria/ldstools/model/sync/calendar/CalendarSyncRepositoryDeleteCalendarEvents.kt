/*
 * Deletes one proxy set's calendar events, for the given months or for every month when dates is
 * null, then returns deleteOrphanedAssets' result.
 */
package org.valnoria.ldstools.model.sync.calendar

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.database.calendar.CalendarDatabase

internal suspend fun deleteCalendarEvents(
    dates: List<PartialDate>?,
    database: CalendarDatabase,
    proxy: Boolean,
): Int {
    // A non-null list yielding no months still takes the month-based branch.
    val months = dates?.mapNotNull { it.toYearMonth() }
    if (months != null) {
        database.calendarEventDao().deleteByMonthsAndProxy(months, proxy)
    } else {
        database.calendarEventDao().deleteByProxy(proxy)
    }
    return database.calendarEventAssetDao().deleteOrphanedAssets()
}
