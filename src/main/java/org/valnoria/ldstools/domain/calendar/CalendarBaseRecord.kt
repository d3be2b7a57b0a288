/*
 * Holds one CALENDAR row in mutable fields and converts it to and from each storage form dbtools
 * uses: content values, positional statement bindings, a value array and a cursor. Boolean flags
 * are written as 1L/0L and read back as true when nonzero. The primary key stays 0 until the row
 * is stored. isNewRecord treats 0 or less as unsaved, and setPrimaryKeyId lets the caller record
 * the id that is assigned.
 */
package org.valnoria.ldstools.domain.calendar

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class CalendarBaseRecord : AndroidBaseRecord() {

    /**
     * 0 means not yet stored; see isNewRecord.
     */
    var id = 0L
    var stakeUnitId = 0L
    var unitId = 0L
    var calendarLdsId = 0L
    var name: String? = null
    var description: String? = null
    /**
     * Hex colour without a leading '#', since Calendar.getIntColor prepends one before parsing.
     */
    var color: String? = null
    var displayed = true
    var subscribable = true
    var subscribed = false
    var blockEventReminders = false
    var needSync = false

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    /**
     * Returns a clone so a caller cannot alter the shared constant array.
     */
    override fun getAllColumns(): Array<String> {
        return CalendarConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return CalendarConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * _id is not written here; the id is handled separately as the primary key.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("STAKE_UNIT_ID", stakeUnitId)
        values.put("UNIT_ID", unitId)
        values.put("CALENDAR_LDS_ID", calendarLdsId)
        values.put("NAME", name)
        values.put("DESCRIPTION", description)
        values.put("COLOR", color)
        values.put("DISPLAYED", if (displayed) 1L else 0L)
        values.put("SUBSCRIBABLE", if (subscribable) 1L else 0L)
        values.put("SUBSCRIBED", if (subscribed) 1L else 0L)
        values.put("BLOCK_EVENT_REMINDERS", if (blockEventReminders) 1L else 0L)
        values.put("NEED_SYNC", if (needSync) 1L else 0L)
    }

    /**
     * Unlike getContentValues, this includes id first, giving 12 entries, with booleans as 1L/0L.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
                id,
                stakeUnitId,
                unitId,
                calendarLdsId,
                name,
                description,
                color,
                if (displayed) 1L else 0L,
                if (subscribable) 1L else 0L,
                if (subscribed) 1L else 0L,
                if (blockEventReminders) 1L else 0L,
                if (needSync) 1L else 0L
        )
    }

    /**
     * Copies every field, id included, into a new Calendar; the strings are immutable, so the copy
     * can be changed without affecting this record.
     */
    fun copy(): Calendar {
        val calendar = Calendar()
        calendar.id = id
        calendar.stakeUnitId = stakeUnitId
        calendar.unitId = unitId
        calendar.calendarLdsId = calendarLdsId
        calendar.name = name
        calendar.description = description
        calendar.color = color
        calendar.displayed = displayed
        calendar.subscribable = subscribable
        calendar.subscribed = subscribed
        calendar.blockEventReminders = blockEventReminders
        calendar.needSync = needSync

        return calendar
    }

    override fun getIdColumnName(): String {
        return "_id"
    }

    /**
     * Indices 1–11 follow the column order of insertSql; null strings are bound as SQL NULL rather
     * than as an empty string.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, stakeUnitId)
        statement.bindLong(2, unitId)
        statement.bindLong(3, calendarLdsId)

        name?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        description?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
        color?.let { statement.bindString(6, it) } ?: statement.bindNull(6)

        statement.bindLong(7, if (displayed) 1L else 0L)
        statement.bindLong(8, if (subscribable) 1L else 0L)
        statement.bindLong(9, if (subscribed) 1L else 0L)
        statement.bindLong(10, if (blockEventReminders) 1L else 0L)
        statement.bindLong(11, if (needSync) 1L else 0L)
    }

    /**
     * Same bindings as for insert, plus id as parameter 12 for the WHERE _id clause.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, stakeUnitId)
        statement.bindLong(2, unitId)
        statement.bindLong(3, calendarLdsId)

        name?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        description?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
        color?.let { statement.bindString(6, it) } ?: statement.bindNull(6)

        statement.bindLong(7, if (displayed) 1L else 0L)
        statement.bindLong(8, if (subscribable) 1L else 0L)
        statement.bindLong(9, if (subscribed) 1L else 0L)
        statement.bindLong(10, if (blockEventReminders) 1L else 0L)
        statement.bindLong(11, if (needSync) 1L else 0L)

        statement.bindLong(12, id)
    }

    /**
     * Sets no id, because content values carry only the non-key columns.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        stakeUnitId = values.getAsLong("STAKE_UNIT_ID")
        unitId = values.getAsLong("UNIT_ID")
        calendarLdsId = values.getAsLong("CALENDAR_LDS_ID")
        name = values.getAsString("NAME")
        description = values.getAsString("DESCRIPTION")
        color = values.getAsString("COLOR")
        displayed = values.getAsBoolean("DISPLAYED")
        subscribable = values.getAsBoolean("SUBSCRIBABLE")
        subscribed = values.getAsBoolean("SUBSCRIBED")
        blockEventReminders = values.getAsBoolean("BLOCK_EVENT_REMINDERS")
        needSync = values.getAsBoolean("NEED_SYNC")
    }

    /**
     * Text columns are checked with isNull so SQL NULL stays null; flag columns are read as int,
     * and any nonzero value becomes true.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        calendarLdsId = cursor.getLong(cursor.getColumnIndexOrThrow("CALENDAR_LDS_ID"))
        name = if (cursor.isNull(cursor.getColumnIndexOrThrow("NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("NAME"))
        description = if (cursor.isNull(cursor.getColumnIndexOrThrow("DESCRIPTION"))) null else cursor.getString(cursor.getColumnIndexOrThrow("DESCRIPTION"))
        color = if (cursor.isNull(cursor.getColumnIndexOrThrow("COLOR"))) null else cursor.getString(cursor.getColumnIndexOrThrow("COLOR"))
        displayed = cursor.getInt(cursor.getColumnIndexOrThrow("DISPLAYED")) != 0
        subscribable = cursor.getInt(cursor.getColumnIndexOrThrow("SUBSCRIBABLE")) != 0
        subscribed = cursor.getInt(cursor.getColumnIndexOrThrow("SUBSCRIBED")) != 0
        blockEventReminders = cursor.getInt(cursor.getColumnIndexOrThrow("BLOCK_EVENT_REMINDERS")) != 0
        needSync = cursor.getInt(cursor.getColumnIndexOrThrow("NEED_SYNC")) != 0
    }

    /**
     * A record with id 0 or a negative id counts as not yet in the table.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

}
