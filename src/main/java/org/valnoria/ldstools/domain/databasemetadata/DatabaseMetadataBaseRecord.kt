/*
 * Holds one DATABASE_METADATA row in memory and converts it to and from the forms the dbtools base
 * class works with: content values, a positional values array, prepared insert and update
 * statements, and cursors. The type enum is stored as its ordinal and read back with UNKNOWN as
 * the fallback, so the declaration order of DatabaseMetadataType constants is part of the stored
 * format. The id is only filled from a cursor or by assignment, and an id of 0 or less marks a row
 * not yet inserted.
 */
package org.valnoria.ldstools.domain.databasemetadata

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.C_DATABASE_METADATA_TYPE_ID
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.C_ID
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.C_INT_VALUE
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.C_TEXT_VALUE
import org.valnoria.ldstools.domain.types.DatabaseMetadataType

abstract class DatabaseMetadataBaseRecord : AndroidBaseRecord() {

    /**
     * Primary key; stays 0 until the row is stored, since SQLite autoincrement keys start at 1.
     */
    var id: Long = 0
    var databaseMetadataTypeId = DatabaseMetadataType.UNKNOWN
    var intValue: Int = 0
    var textValue: String? = null

    override var primaryKeyId: Long
        get() = id
        set(id) {
            this.id = id
        }

    /**
     * Any id of 0 or below counts as new, which covers the default of 0.
     */
    override val isNewRecord: Boolean
        get() = primaryKeyId <= 0

    /**
     * Returns a copy, so callers cannot change the shared ALL_COLUMNS array.
     */
    override fun getAllColumns(): Array<String> {
        return DatabaseMetadataConst.ALL_COLUMNS.copyOf()
    }

    /**
     * Same as getAllColumns but with table-qualified names such as DATABASE_METADATA._id, again
     * copied.
     */
    fun getAllColumnsFull(): Array<String> {
        return DatabaseMetadataConst.ALL_COLUMNS_FULL.copyOf()
    }

    override val idColumnName: String
        get() = C_ID

    /**
     * The id is not put, so the key column is left to the database. The enum goes in as its
     * ordinal, e.g. a constant at position 2 is written as 2L, and a null textValue is put as
     * null.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(C_DATABASE_METADATA_TYPE_ID, databaseMetadataTypeId.ordinal.toLong())
        values.put(C_INT_VALUE, intValue.toLong())
        values.put(C_TEXT_VALUE, textValue)
    }

    /**
     * Order follows ALL_COLUMNS: id, type ordinal, int value, text value.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
            id,
            databaseMetadataTypeId.ordinal.toLong(),
            intValue.toLong(),
            textValue
        )
    }

    /**
     * Field-by-field copy into a new DatabaseMetadata, id included, so the copy points at the same
     * row.
     */
    fun copy(): DatabaseMetadata {
        val record = DatabaseMetadata()
        record.id = id
        record.databaseMetadataTypeId = databaseMetadataTypeId
        record.intValue = intValue
        record.textValue = textValue
        return record
    }

    /**
     * Indices 1 to 3 follow the placeholder order of INSERT_STATEMENT; a null textValue is bound
     * as SQL NULL, which the TEXT column allows.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, databaseMetadataTypeId.ordinal.toLong())
        statement.bindLong(2, intValue.toLong())
        textValue.also { it ->
            if (it != null) {
                statement.bindString(3, it)
            } else {
                statement.bindNull(3)
            }
        }
    }

    /**
     * The first three bindings are the same as for insert; index 4 fills the WHERE _id placeholder
     * of UPDATE_STATEMENT, so only the row with this id changes.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, databaseMetadataTypeId.ordinal.toLong())
        statement.bindLong(2, intValue.toLong())
        textValue.also { it ->
            if (it != null) {
                statement.bindString(3, it)
            } else {
                statement.bindNull(3)
            }
        }
        statement.bindLong(4, id)
    }

    /**
     * Reads the three non-key columns back from content values and leaves the id unchanged;
     * UNKNOWN is passed as the fallback for the ordinal lookup.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        EnumUtil.ordinalToEnum(DatabaseMetadataType::class.java, values.getAsInteger(C_DATABASE_METADATA_TYPE_ID), DatabaseMetadataType.UNKNOWN)
            .also { databaseMetadataTypeId = it }
        intValue = values.getAsInteger(C_INT_VALUE)
        textValue = values.getAsString(C_TEXT_VALUE)
    }

    /**
     * Fills every field, id included, from the current cursor row; getColumnIndexOrThrow throws
     * IllegalArgumentException if a column is missing from the query. TEXT_VALUE is checked with
     * isNull first, so SQL NULL becomes a Kotlin null.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
        databaseMetadataTypeId = EnumUtil.ordinalToEnum(DatabaseMetadataType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_DATABASE_METADATA_TYPE_ID)), DatabaseMetadataType.UNKNOWN)
        intValue = cursor.getInt(cursor.getColumnIndexOrThrow(C_INT_VALUE))
        textValue = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_TEXT_VALUE))) cursor.getString(cursor.getColumnIndexOrThrow(C_TEXT_VALUE)) else null
    }
}
