/*
 * Adds color lookups to the CALENDAR_COLOR manager: an existence check on exact text, and a pick
 * of one random row.
 */
package org.valnoria.ldstools.domain.calendarcolor

import org.valnoria.ldstools.domain.DatabaseManager

class CalendarColorManager(databaseManager: DatabaseManager) : CalendarColorBaseManager(databaseManager) {
    private val RANDOM_QUERY = "SELECT * FROM CALENDAR_COLOR ORDER BY RANDOM() LIMIT 1"

    fun colorExists(rgbColor: String): Boolean {
        // The argument must be in the stored form, without '#'.
        return findCountBySelection(CalendarColorConst.C_COLOR + " = ? ", arrayOf(rgbColor)) > 0
    }

    fun findRandomColor(): CalendarColor? {
        return findByRawQuery(RANDOM_QUERY, null)
    }
}
