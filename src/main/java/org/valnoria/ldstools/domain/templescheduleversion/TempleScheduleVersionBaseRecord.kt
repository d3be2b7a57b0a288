/*
 * Maps one row of the version table to a mutable object and back. A cursor or content values fill
 * the fields. The record writes itself out as content values, as a value array, or as bound insert
 * and update parameters. The id is the auto-assigned key, and no write path includes it except the
 * WHERE clause of the update.
 */
package org.valnoria.ldstools.domain.templescheduleversion

import android.annotation.SuppressLint
import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class TempleScheduleVersionBaseRecord : AndroidBaseRecord() {
    var id: Long = 0
    var versionId: String = ""

    override fun getPrimaryKeyId(): Long = id

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    /**
     * Returns a clone, so a caller who edits the array cannot change the shared constant.
     */
    override fun getAllColumns() = TempleScheduleVersionConst.ALL_COLUMNS.clone()

    val allColumnsFull get() = TempleScheduleVersionConst.ALL_COLUMNS_FULL.clone()

    @SuppressLint("MissingSuperCall")
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(TempleScheduleVersionConst.C_VERSION_ID, versionId)
    }

    override fun getValues(): Array<Any?> =
        arrayOf(
            id,
            versionId
        )

    fun copy(): TempleScheduleVersion =
        
        TempleScheduleVersion().also { copy ->
            copy.id = id
            copy.versionId = versionId
        }

    @SuppressLint("MissingSuperCall")
    override fun bindInsertStatement(statement: StatementWrapper) {
        // Only versionId is bound, because the insert statement leaves out _id and SQLite assigns
        // it.
        statement.bindString(1, versionId)
    }

    @SuppressLint("MissingSuperCall")
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindString(1, versionId)

        // Index 2 fills the WHERE _id = ? placeholder that follows the single SET column.
        statement.bindLong(2, id)
    }

    @SuppressLint("MissingSuperCall")
    override fun setContent(values: DBToolsContentValues<*>) {
        // id is left unchanged

        versionId = values.getAsString(TempleScheduleVersionConst.C_VERSION_ID)
    }

    @SuppressLint("MissingSuperCall")
    override fun setContent(cursor: Cursor) {
        id = TempleScheduleVersionConst.getId(cursor)
        versionId = TempleScheduleVersionConst.getVersionId(cursor)
    }

    /**
     * A freshly built record has id 0, so it counts as new until it is given a key above 0.
     */
    override fun isNewRecord(): Boolean = primaryKeyId <= 0

    override fun getIdColumnName(): String = TempleScheduleVersionConst.PRIMARY_KEY_COLUMN
}
