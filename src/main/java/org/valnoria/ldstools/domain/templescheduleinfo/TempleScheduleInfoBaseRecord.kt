/*
 * Holds one TEMPLE_SCHEDULE_INFO row and converts it to and from the forms dbtools works with:
 * content values, a positional values array, bound insert and update statements, and reads from
 * content values or a cursor. The boolean is stored as 1 or 0 and the URL may be null. Every write
 * path keeps the column order _id, SCHEDULE_PUBLIC, PUBLIC_SCHEDULE_URL that the manager's insert
 * and update SQL expect.
 */
package org.valnoria.ldstools.domain.templescheduleinfo

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class TempleScheduleInfoBaseRecord : AndroidBaseRecord() {
    var id: Long = 0
    var schedulePublic = false
    var publicScheduleUrl: String? = null

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    /**
     * Returns a clone so callers cannot change the shared column array.
     */
    override fun getAllColumns(): Array<String> = TempleScheduleInfoConst.ALL_COLUMNS.clone()

    fun getAllColumnsFull(): Array<String> = TempleScheduleInfoConst.ALL_COLUMNS_FULL.clone()

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(TempleScheduleInfoConst.C_ID, this.id)
        values.put(TempleScheduleInfoConst.C_SCHEDULE_PUBLIC, if (this.schedulePublic) 1L else 0L)
        values.put(TempleScheduleInfoConst.C_PUBLIC_SCHEDULE_URL, this.publicScheduleUrl)
    }

    override fun getValues(): Array<Any?> = arrayOf(
            this.id,
            if (this.schedulePublic) 1L else 0L,
            this.publicScheduleUrl
    )

    /**
     * Builds a separate TempleScheduleInfo carrying the same three field values.
     */
    fun copy(): TempleScheduleInfo {
        val record = TempleScheduleInfo()
        record.id = this.id
        record.schedulePublic = this.schedulePublic
        record.publicScheduleUrl = this.publicScheduleUrl
        return record
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.id)
        statement.bindLong(2, if (this.schedulePublic) 1 else 0)
        // A null URL is bound as SQL NULL rather than as a string.
        if (this.publicScheduleUrl != null) {
            statement.bindString(3, this.publicScheduleUrl!!)
        } else {
            statement.bindNull(3)
        }
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, this.id)
        statement.bindLong(2, if (this.schedulePublic) 1 else 0)
        if (this.publicScheduleUrl != null) {
            statement.bindString(3, this.publicScheduleUrl!!)
        } else {
            statement.bindNull(3)
        }
        // Position 4 is the WHERE key and repeats the id bound at position 1.
        statement.bindLong(4, this.id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        this.id = values.getAsLong(TempleScheduleInfoConst.C_ID).toLong()
        this.schedulePublic = values.getAsBoolean(TempleScheduleInfoConst.C_SCHEDULE_PUBLIC)
        this.publicScheduleUrl = values.getAsString(TempleScheduleInfoConst.C_PUBLIC_SCHEDULE_URL)
    }

    override fun setContent(cursor: Cursor) {
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow(TempleScheduleInfoConst.C_ID)).toLong()
        // Any nonzero integer reads as true, matching the 1 or 0 that the writes store.
        this.schedulePublic = cursor.getInt(cursor.getColumnIndexOrThrow(TempleScheduleInfoConst.C_SCHEDULE_PUBLIC)) != 0
        // Checks for NULL first so a missing URL stays null rather than being read as a string.
        this.publicScheduleUrl = if (!cursor.isNull(cursor.getColumnIndexOrThrow(TempleScheduleInfoConst.C_PUBLIC_SCHEDULE_URL))) cursor.getString(cursor.getColumnIndexOrThrow(TempleScheduleInfoConst.C_PUBLIC_SCHEDULE_URL)) else null
    }

    override fun isNewRecord(): Boolean {
        // An id of zero or below marks the record as not yet saved.
        return this.primaryKeyId <= 0
    }

    override fun getIdColumnName(): String {
        return TempleScheduleInfoConst.C_ID
    }
}
