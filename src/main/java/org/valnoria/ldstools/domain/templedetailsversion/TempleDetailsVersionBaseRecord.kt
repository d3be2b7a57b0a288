/*
 * Maps one TEMPLE_DETAILS_VERSION row onto two fields, id and versionId. Data flows three ways:
 * out to ContentValues, out to the positional insert and update statements, and back in from
 * ContentValues or a Cursor. The bind positions and the getValues order must follow the SQL and
 * the column order in TempleDetailsVersionConst.
 */
package org.valnoria.ldstools.domain.templedetailsversion

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class TempleDetailsVersionBaseRecord : AndroidBaseRecord() {

    var id: Long = 0

    var versionId: String = ""

    override fun getPrimaryKeyId(): Long = id

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    /**
     * Returns a clone so a caller that edits the array cannot change the shared constant.
     */
    override fun getAllColumns(): Array<String> = TempleDetailsVersionConst.ALL_COLUMNS.clone()

    fun getAllColumnsFull(): Array<String> = TempleDetailsVersionConst.ALL_COLUMNS_FULL.clone()

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(TempleDetailsVersionConst.C_VERSION_ID, versionId)
    }

    /**
     * The order id then versionId matches ALL_COLUMNS.
     */
    override fun getValues(): Array<Any?> = arrayOf(id, versionId)

    fun copy(): TempleDetailsVersion {
        val copy = TempleDetailsVersion()

        copy.id = id
        copy.versionId = versionId

        return copy
    }

    /**
     * There is one placeholder because INSERT lists only VERSION_ID; SQLite assigns _id.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindString(1, versionId)
    }

    /**
     * Slot 1 is the SET value and slot 2 is the WHERE _id value, following UPDATE_STATEMENT's
     * order.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindString(1, versionId)
        statement.bindLong(2, id)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        // Only VERSION_ID is read, which mirrors getContentValues; id keeps its current value.
        versionId = values.getAsString(TempleDetailsVersionConst.C_VERSION_ID)
    }

    override fun setContent(cursor: Cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the column.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(TempleDetailsVersionConst.C_ID))
        versionId = cursor.getString(cursor.getColumnIndexOrThrow(TempleDetailsVersionConst.C_VERSION_ID))
    }

    /**
     * The default id of 0 counts as new; for example, a record with id 5 is not new.
     */
    public override fun isNewRecord(): Boolean = primaryKeyId <= 0

    override fun getIdColumnName(): String = TempleDetailsVersionConst.C_ID
}
