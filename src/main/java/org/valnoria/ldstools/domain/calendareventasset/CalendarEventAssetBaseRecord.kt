/*
 * Holds one CALENDAR_EVENT_ASSET row in memory and moves it between the object, content values,
 * prepared statements and cursors. The insert and content-value paths write every column except
 * _id, so SQLite's AUTOINCREMENT chooses the key. The update path binds _id last so the statement
 * targets that row. Cursor loading reads each column by name, and isNewRecord treats any
 * non-positive id as an unsaved row.
 */
package org.valnoria.ldstools.domain.calendareventasset

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class CalendarEventAssetBaseRecord : AndroidBaseRecord() {
    /** Value of the _id column */
    var id: Long = 0
    /** Value of the CALENDAR_EVENT_ID column */
    var calendarEventId: Long = 0
    /** Value of the ASSET_LDS_ID column */
    var assetLdsId: Long? = null
    /** Value of the NAME column */
    var name: String? = null

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    override fun getAllColumns(): Array<String> {
        // Returns a copy, so a caller that changes the array can't alter the shared constant.
        return CalendarEventAssetConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return CalendarEventAssetConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Leaves _id out, so a row inserted from these values gets its key from AUTOINCREMENT.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(CalendarEventAssetConst.C_CALENDAR_EVENT_ID, calendarEventId)
        values.put(CalendarEventAssetConst.C_ASSET_LDS_ID, assetLdsId)
        values.put(CalendarEventAssetConst.C_NAME, name)
    }

    /**
     * The order matches ALL_COLUMNS: _id, CALENDAR_EVENT_ID, ASSET_LDS_ID, NAME.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(id, calendarEventId, assetLdsId, name)
    }

    override fun isNewRecord(): Boolean {
        // A fresh record has id 0 and counts as new; once setPrimaryKeyId stores a key such as 5,
        // it no longer does.
        return primaryKeyId <= 0
    }

    override fun getIdColumnName(): String {
        return CalendarEventAssetConst.C_ID
    }

    /**
     * Copies every field, including id, so the copy refers to the same row and a copy of a saved
     * record is not new.
     */
    fun copy(): CalendarEventAsset {
        val record = CalendarEventAsset()
        record.id = id
        record.calendarEventId = calendarEventId
        record.assetLdsId = assetLdsId
        record.name = name
        return record
    }

    /**
     * Indices 1 to 3 follow the placeholder order of INSERT_STATEMENT; a null field binds SQL NULL
     * instead of a value.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, calendarEventId)
        if (assetLdsId != null) {
            statement.bindLong(2, assetLdsId!!)
        } else {
            statement.bindNull(2)
        }
        if (name != null) {
            statement.bindString(3, name!!)
        } else {
            statement.bindNull(3)
        }
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, calendarEventId)
        if (assetLdsId != null) {
            statement.bindLong(2, assetLdsId!!)
        } else {
            statement.bindNull(2)
        }
        if (name != null) {
            statement.bindString(3, name!!)
        } else {
            statement.bindNull(3)
        }
        // The fourth placeholder is the WHERE _id = ? of UPDATE_STATEMENT, so an id of 0 matches
        // no AUTOINCREMENT row.
        statement.bindLong(4, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        calendarEventId = values.getAsLong(CalendarEventAssetConst.C_CALENDAR_EVENT_ID)
        assetLdsId = values.getAsLong(CalendarEventAssetConst.C_ASSET_LDS_ID)
        name = values.getAsString(CalendarEventAssetConst.C_NAME)
    }

    /**
     * Looks each column up by name, so the cursor's projection must include all four columns or
     * the lookup throws.
     */
    override fun setContent(cursor: Cursor) {
        id = CalendarEventAssetConst.getId(cursor)
        calendarEventId = CalendarEventAssetConst.getCalendarEventId(cursor)
        assetLdsId = CalendarEventAssetConst.getAssetLdsId(cursor)
        name = CalendarEventAssetConst.getName(cursor)
    }
}
