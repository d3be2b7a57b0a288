/*
 * Holds one CALENDAR_COLOR row as an id and a nullable color text. It copies that row to and from
 * content values, cursors and prepared statements for the dbtools base record. The bind positions
 * must follow the placeholder order in CalendarColorConst's INSERT and UPDATE statements.
 */
package org.valnoria.ldstools.domain.calendarcolor

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class CalendarColorBaseRecord : AndroidBaseRecord() {
    var id: Long = 0
    var color: String? = null

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
        id = primaryKeyId
    }

    override fun getAllColumns(): Array<String> {
        // A clone keeps callers from changing the shared constant array.
        return CalendarColorConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return CalendarColorConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Only COLOR is written, so id stays under the database's control.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(CalendarColorConst.C_COLOR, color)
    }

    override fun getValues(): Array<Any?> {
        return arrayOf(id, color)
    }

    fun copy(): CalendarColor {
        val record = CalendarColor()
        record.id = id
        record.color = color
        return record
    }


    /**
     * The INSERT has a single placeholder for COLOR, and AUTOINCREMENT assigns _id.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        if (color != null) {
            statement.bindString(1, color!!)
        } else {
            statement.bindNull(1)
        }
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        if (color != null) {
            statement.bindString(1, color!!)
        } else {
            statement.bindNull(1)
        }
        // Position 2 is the WHERE _id = ? placeholder.
        statement.bindLong(2, id)
    }

    /**
     * Leaves id unchanged.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        color = values.getAsString(CalendarColorConst.C_COLOR)
    }

    override fun setContent(cursor: Cursor) {
        id = CalendarColorConst.getId(cursor)
        color = CalendarColorConst.getColor(cursor)
    }

    /**
     * A fresh record keeps id 0, so it counts as new until an id is set.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0L
    }

    override fun getIdColumnName(): String? {
        return CalendarColorConst.PRIMARY_KEY_COLUMN
    }
}
