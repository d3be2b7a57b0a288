/*
 * Holds one search result row and converts it between its fields and the database forms: cursor,
 * content values, positional values and bound statements. Cursor and content value reads go by
 * column name from DirectorySearchResultConst. getValues and the bind methods go by position in
 * ALL_COLUMNS, so a new column must be added to every method at the same position. The individual
 * flag is stored as 1 or 0 and read back as true for any nonzero integer. The record has no
 * primary key of its own, so isNewRecord always returns true.
 */
package org.valnoria.ldstools.domain.directorysearchresult

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

/**
 * Base record generated from database.
 */
abstract class DirectorySearchResultBaseRecord : AndroidBaseRecord() {
    /**
     * Holds the individual's row id, or the head individual's id for a household row, as the
     * manager's queries fill it.
     */
    var id: Long = 0
    var householdId: Long? = null
    var ldsIndividualId: Long? = null
    var title: String? = null
    var subtitle: String? = null
    /**
     * Defaults to false, but becomes null when a cursor holds NULL in this column.
     */
    var individual: Boolean? = false

    /**
     * Always reads 0 and ignores writes because query rows carry no primary key.
     */
    override var primaryKeyId: Long
        get() = 0
        set(value) {}
    override val idColumnName: String
        get() = ""

    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    override fun getAllColumns(): Array<String> {
        // Returns a copy so callers cannot change the shared constant array.
        return DirectorySearchResultConst.ALL_COLUMNS.clone()
    }

    /**
     * @return All columns names in correct order (with tableref)
     */
    fun getAllColumnsFull(): Array<String> {
        return DirectorySearchResultConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Positions follow ALL_COLUMNS. A null individual is written as 0 here, while the bind methods
     * bind NULL for it.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(
                id,
                householdId,
                ldsIndividualId,
                title,
                subtitle,
                if (individual ?: false) 1L else 0L)
    }

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(DirectorySearchResultConst.C_ID, id)
        values.put(DirectorySearchResultConst.C_HOUSEHOLD_ID, householdId)
        values.put(DirectorySearchResultConst.C_LDS_INDIVIDUAL_ID, ldsIndividualId)
        values.put(DirectorySearchResultConst.C_TITLE, title)
        values.put(DirectorySearchResultConst.C_SUBTITLE, subtitle)
        values.put(DirectorySearchResultConst.C_INDIVIDUAL, if (individual ?: false) 1L else 0L)
    }

    public override fun setContent(values: DBToolsContentValues<*>) {
        id = values.getAsLong(DirectorySearchResultConst.C_ID)
        householdId = values.getAsLong(DirectorySearchResultConst.C_HOUSEHOLD_ID)
        ldsIndividualId = values.getAsLong(DirectorySearchResultConst.C_LDS_INDIVIDUAL_ID)
        title = values.getAsString(DirectorySearchResultConst.C_TITLE)
        subtitle = values.getAsString(DirectorySearchResultConst.C_SUBTITLE)
        individual = values.getAsBoolean(DirectorySearchResultConst.C_INDIVIDUAL)
    }

    /**
     * Each column is looked up by name, so the cursor may order its columns freely, but
     * getColumnIndexOrThrow throws if one is absent. Each nullable column is checked with isNull
     * first, so a NULL becomes null rather than whatever getLong or getString would return for it.
     */
    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(DirectorySearchResultConst.C_ID))
        householdId = if (!cursor.isNull(cursor.getColumnIndexOrThrow(DirectorySearchResultConst.C_HOUSEHOLD_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(DirectorySearchResultConst.C_HOUSEHOLD_ID)) else null
        ldsIndividualId = if (!cursor.isNull(cursor.getColumnIndexOrThrow(DirectorySearchResultConst.C_LDS_INDIVIDUAL_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(DirectorySearchResultConst.C_LDS_INDIVIDUAL_ID)) else null
        title = if (!cursor.isNull(cursor.getColumnIndexOrThrow(DirectorySearchResultConst.C_TITLE))) cursor.getString(cursor.getColumnIndexOrThrow(DirectorySearchResultConst.C_TITLE)) else null
        subtitle = if (!cursor.isNull(cursor.getColumnIndexOrThrow(DirectorySearchResultConst.C_SUBTITLE))) cursor.getString(cursor.getColumnIndexOrThrow(DirectorySearchResultConst.C_SUBTITLE)) else null
        // Any nonzero integer reads as true. For example, the constant 1 from the individual query
        // gives true and the 0 from the household query gives false.
        individual = if (!cursor.isNull(cursor.getColumnIndexOrThrow(DirectorySearchResultConst.C_INDIVIDUAL))) cursor.getInt(cursor.getColumnIndexOrThrow(DirectorySearchResultConst.C_INDIVIDUAL)) != 0 else null
    }

    /**
     * Copies all six fields into a new DirectorySearchResult. The strings are immutable, so
     * sharing them is harmless.
     */
    fun copy(): DirectorySearchResult {
        val newRecord = DirectorySearchResult()
        newRecord.id = id
        newRecord.householdId = householdId
        newRecord.ldsIndividualId = ldsIndividualId
        newRecord.title = title
        newRecord.subtitle = subtitle
        newRecord.individual = individual
        return newRecord
    }

    /**
     * Bind indexes are 1-based, each one the ALL_COLUMNS position plus one. id is always bound,
     * each nullable field binds NULL when it is null, and individual binds 1, 0 or NULL.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        if(householdId != null) {
            statement.bindLong(2, householdId!!)
        } else {
            statement.bindNull(2)
        }
        if(ldsIndividualId != null) {
            statement.bindLong(3, ldsIndividualId!!)
        } else {
            statement.bindNull(3)
        }
        if(title != null) {
            statement.bindString(4, title!!)
        } else {
            statement.bindNull(4)
        }
        if(subtitle != null) {
            statement.bindString(5, subtitle!!)
        } else {
            statement.bindNull(5)
        }
        if(individual != null) {
            statement.bindLong(6, if (individual!!) 1 else 0)
        } else {
            statement.bindNull(6)
        }
    }

    /**
     * Uses the same indexes and null handling as bindInsertStatement.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        if(householdId != null) {
            statement.bindLong(2, householdId!!)
        } else {
            statement.bindNull(2)
        }
        if(ldsIndividualId != null) {
            statement.bindLong(3, ldsIndividualId!!)
        } else {
            statement.bindNull(3)
        }
        if(title != null) {
            statement.bindString(4, title!!)
        } else {
            statement.bindNull(4)
        }
        if(subtitle != null) {
            statement.bindString(5, subtitle!!)
        } else {
            statement.bindNull(5)
        }
        if(individual != null) {
            statement.bindLong(6, if (individual!!) 1 else 0)
        } else {
            statement.bindNull(6)
        }
    }
}
