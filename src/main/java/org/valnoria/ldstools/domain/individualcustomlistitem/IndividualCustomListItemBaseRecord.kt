/*
 * Maps the three query columns (list id, name, stored selection flag) to and from cursors, content
 * values and prepared statements. The flag is written as 0 or 1 and read back as nonzero equals
 * true. An unset id or name becomes SQL NULL. The record has no primary key: the id is 0, so
 * isNewRecord reports true and setPrimaryKeyId ignores its argument.
 */
package org.valnoria.ldstools.domain.individualcustomlistitem

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class IndividualCustomListItemBaseRecord : AndroidBaseRecord() {
        open var listId: Long? = null
        open var listName: String? = null
        open var selectedOrig: Boolean = false
    /**************************************************************
     Columns:

LIST_ID: INTEGER
LIST_NAME: TEXT
SELECTED_ORIG: INTEGER

     **************************************************************/

    override fun getAllColumns(): Array<String> {
        // Returns a clone so callers cannot alter the shared constant array.
        return IndividualCustomListItemConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String> {
        return IndividualCustomListItemConst.ALL_COLUMNS_FULL.clone()
    }

    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(IndividualCustomListItemConst.C_LIST_ID, listId)
        values.put(IndividualCustomListItemConst.C_LIST_NAME, listName)
        values.put(IndividualCustomListItemConst.C_SELECTED_ORIG, if (selectedOrig) 1L else 0L)
    }

    override fun getValues(): Array<Any?> {
        // Slots follow ALL_COLUMNS order: id, name, flag.
        val values = arrayOfNulls<Any>(3)
        values[0] = listId
        values[1] = listName
        values[2] = if (selectedOrig) 1L else 0L
        return values
    }

    /**
     * Only the stored columns are carried over, so the unsaved selection of an
     * IndividualCustomListItem comes out null in the copy.
     */
    open fun copy(): IndividualCustomListItem {
        val copy = IndividualCustomListItem()
        copy.listId = listId
        copy.listName = listName
        copy.selectedOrig = selectedOrig
        return copy
    }

    override fun bindInsertStatement(statement: StatementWrapper) {
        // Statement indexes are 1-based and follow the column order, and a null value binds NULL
        // rather than failing.
        listId?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
        listName?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
        statement.bindLong(3, if (selectedOrig) 1L else 0L)
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        listId?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
        listName?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
        statement.bindLong(3, if (selectedOrig) 1L else 0L)
    }

    override fun setContent(values: DBToolsContentValues<*>) {
        listId = values.getAsLong(IndividualCustomListItemConst.C_LIST_ID)
        listName = values.getAsString(IndividualCustomListItemConst.C_LIST_NAME)
        // The !! throws when getAsBoolean yields null, because the property cannot hold null.
        selectedOrig = values.getAsBoolean(IndividualCustomListItemConst.C_SELECTED_ORIG)!!
    }

    override fun setContent(cursor: Cursor) {
        // A NULL column gives null rather than 0, and a missing column throws.
        listId = cursor.getColumnIndexOrThrow(IndividualCustomListItemConst.C_LIST_ID).takeIf { !cursor.isNull(it) }?.let { cursor.getLong(it) }
        listName = cursor.getColumnIndexOrThrow(IndividualCustomListItemConst.C_LIST_NAME).takeIf { !cursor.isNull(it) }?.let { cursor.getString(it) }
        // Any nonzero integer reads as true, matching the 0/1 CASE in the query.
        selectedOrig = cursor.getInt(cursor.getColumnIndexOrThrow(IndividualCustomListItemConst.C_SELECTED_ORIG)) != 0
    }

    override fun isNewRecord(): Boolean {
        // getPrimaryKeyId returns 0 here, so this is true for every instance.
        return getPrimaryKeyId() <= 0
    }

    override fun getIdColumnName(): String {
        return ""
    }

    override fun getPrimaryKeyId(): Long {
        return 0
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {
    }
}
