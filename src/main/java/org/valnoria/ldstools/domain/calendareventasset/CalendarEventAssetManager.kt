/*
 * Adds a lookup by calendar event to the calendar event asset manager.
 */
package org.valnoria.ldstools.domain.calendareventasset

import org.valnoria.ldstools.domain.DatabaseManager

class CalendarEventAssetManager(databaseManager: DatabaseManager) : CalendarEventAssetBaseManager(databaseManager) {

    /**
     * Passes the event id as a bound string argument instead of placing it in the SQL text, so 42
     * becomes "42".
     */
    fun findAllByEventId(eventId: Long): List<CalendarEventAsset> {
        val whereClause = CalendarEventAssetConst.C_CALENDAR_EVENT_ID + " = ? "

        return findAllBySelection(
            whereClause,
            arrayOf(eventId.toString())
        )
    }

}
