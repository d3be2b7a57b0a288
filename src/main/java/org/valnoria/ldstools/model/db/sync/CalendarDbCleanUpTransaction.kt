/*
 * Deletes calendars for the given units, then orphaned event assets, adding each delete's row
 * count to the caller's counter.
 */
package org.valnoria.ldstools.model.db.sync

import kotlin.jvm.internal.Ref

import org.valnoria.ldstools.database.calendar.CalendarDatabase

/**
 * Opens no transaction itself; cleanUpCalendarDb wraps it in one.
 */
internal suspend fun cleanUpCalendarDbTransaction(
    removed: Ref.IntRef,
    calendarDatabase: CalendarDatabase,
    unitNumbers: List<Long>,
) {
    removed.element += calendarDatabase.calendarDao()
        .deleteAllCalendarsForUnits(unitNumbers)
    removed.element += calendarDatabase.calendarEventAssetDao()
        .deleteOrphanedAssets()
}
