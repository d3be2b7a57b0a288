/*
 * Reads and bulk-updates CALENDAR rows through base-class helpers. A unitId above zero limits an
 * operation to that unit, and zero or a negative value covers every calendar. Changing the
 * DISPLAYED selection also sets NEED_SYNC. findAllNeedSync reads those pending rows, and
 * saveAllSynced then clears the flag.
 */
package org.valnoria.ldstools.domain.calendar

import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.calendar.CalendarConst.C_CALENDAR_LDS_ID
import org.valnoria.ldstools.domain.calendar.CalendarConst.C_DISPLAYED
import org.valnoria.ldstools.domain.calendar.CalendarConst.C_NAME
import org.valnoria.ldstools.domain.calendar.CalendarConst.C_NEED_SYNC
import org.valnoria.ldstools.domain.calendar.CalendarConst.C_UNIT_ID

class CalendarManager(databaseManager: DatabaseManager) : CalendarBaseManager(databaseManager) {

    /**
     * The LEFT JOIN keeps calendars that have no LDS_UNIT row and gives them TYPE_ORDER -1, so
     * DESC puts them last. For example, types 3, 1 and unmatched sort as 3, 1, -1, then by unit id
     * and name.
     */
    private val CALENDARS_QUERY = "SELECT CASE WHEN LDS_UNIT.UNIT_TYPE IS NULL THEN -1 ELSE LDS_UNIT.UNIT_TYPE END AS TYPE_ORDER, CALENDAR.* FROM CALENDAR LEFT JOIN LDS_UNIT ON CALENDAR.UNIT_ID = LDS_UNIT._id ORDER BY TYPE_ORDER DESC, CALENDAR.UNIT_ID, CALENDAR.NAME"

    private val DEFAULT_ORDER = C_UNIT_ID + ", " + C_NAME

    val CALENDAR_LDSID_SELECTION = C_CALENDAR_LDS_ID + " = ?"

    /**
     * The id is passed as a string selection argument.
     */
    fun findByCalendarLdsId(calendarLdsId: Long): Calendar? {
        return findBySelection(CALENDAR_LDSID_SELECTION, arrayOf(calendarLdsId.toString()))
    }

    private val LDS_IDS_QUERY = "SELECT CALENDAR_LDS_ID FROM CALENDAR WHERE DISPLAYED = 1 "

    /**
     * The query runs on the named database. The list is presized from cursor.count and stays empty
     * when the cursor is null or has no rows.
     */
    fun findSelectedLdsIds(databaseName: String): List<Long> {
        val writableDatabase = getWritableDatabase(databaseName)
        val cursor = writableDatabase.rawQuery(LDS_IDS_QUERY, null)
        val selectedLdsIds: ArrayList<Long>
        if(cursor != null) {
            selectedLdsIds = ArrayList(cursor.count)
            if (cursor.moveToFirst()) {
                do {
                    selectedLdsIds.add(cursor.getLong(0))
                } while (cursor.moveToNext())
            }
            cursor.close()
        } else {
            selectedLdsIds = ArrayList()
        }
        return selectedLdsIds
    }

    /**
     * With a unit, this filters by UNIT_ID in unit and name order. Otherwise it uses the joined
     * query that sorts by unit type.
     */
    fun findAllOrderedByUnitId(unitId: Long): List<Calendar> {
        return if (unitId > 0) {
            findAllBySelection(C_UNIT_ID + " = ? ", arrayOf(unitId.toString()), orderBy = DEFAULT_ORDER)
        } else {
            findAllByRawQuery(CALENDARS_QUERY)
        }
    }

    /**
     * This counts rows with DISPLAYED = 0 and reports true only when the count is zero, so an
     * empty table or unit also gives true. For example, unit 5 with three displayed calendars
     * gives a count of 0, so the result is true.
     */
    fun findIsAllSelected(unitId: Long): Boolean {
        return if (unitId > 0) {
            findCountBySelection(C_DISPLAYED + " = ? AND " + C_UNIT_ID + " = ? ", arrayOf("0", unitId.toString())) == 0L
        } else {
            findCountBySelection(C_DISPLAYED + " = ? ", arrayOf("0")) == 0L
        }
    }

    fun saveSelectAll(unitId: Long) {
        saveSelectAll(unitId, true)
    }

    fun saveSelectNone(unitId: Long) {
        saveSelectAll(unitId, false)
    }

    /**
     * Each touched row also gets NEED_SYNC set, so findAllNeedSync returns it.
     */
    private fun saveSelectAll(unitId: Long, newValue: Boolean) {
        beginTransaction()

        val values = createNewDBToolsContentValues()
        values.put(C_DISPLAYED, newValue)
        values.put(C_NEED_SYNC, true)

        if (unitId > 0) {
            update(values, C_UNIT_ID + " = ? ", arrayOf(unitId.toString()))
        } else {
            // no where clause, update all
            update(values, null, (null as Array<String?>?))
        }
        endTransaction(true)
    }

    /**
     * Any positive NEED_SYNC value matches.
     */
    fun findAllNeedSync(): List<Calendar> {
        return findAllBySelection(C_NEED_SYNC + " > 0 ")
    }

    /**
     * This clears NEED_SYNC on every row of the named database, including rows flagged after
     * findAllNeedSync ran.
     */
    fun saveAllSynced(databaseName : String) {
        beginTransaction()

        val values = createNewDBToolsContentValues()
        values.put(C_NEED_SYNC, false)
        update(values, null, (null as Array<String?>?), databaseName)

        endTransaction(true)
    }
}
