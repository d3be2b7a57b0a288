/*
 * Record shape for one CUSTOM_LIST_VIEW row, holding the id, deleted flag, name, order and item
 * count. Rows are read through either setContent overload. The insert and update bindings and
 * getValues all use ALL_COLUMNS order, so changing a field means changing every one of these in
 * step.
 */
package org.valnoria.ldstools.domain.customlistview

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class CustomListViewBaseRecord : AndroidBaseRecord() {

    var id: Long = 0
    var deleted: Boolean = false
    var name: String? = null
    var listOrder: Int = 0
    var itemCount: Int = 0

    /**
     * Returns a copy, so callers can't change the shared column array.
     */
    override fun getAllColumns(): Array<String> = CustomListViewConst.ALL_COLUMNS.clone()
    override fun getIdColumnName(): String = ""

    fun getAllColumnsFull(): Array<String> = CustomListViewConst.ALL_COLUMNS_FULL.clone()

    /**
     * The primary key is fixed at 0 and setting it does nothing.
     */
    override fun getPrimaryKeyId() = 0L
    override fun setPrimaryKeyId(primaryKeyId: Long) {
    }

    /**
     * primaryKeyId is always 0 here, so this always returns true.
     */
    override fun isNewRecord(): Boolean = primaryKeyId <= 0L

    /**
     * deleted is stored as 1 or 0, matching the != 0 check when it is read from a cursor.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) = with(values) {
        put(CustomListViewConst.C_ID, id)
        put(CustomListViewConst.C_DELETED, if (deleted) 1L else 0L)
        put(CustomListViewConst.C_NAME, name)
        put(CustomListViewConst.C_LIST_ORDER, listOrder.toLong())
        put(CustomListViewConst.C_ITEM_COUNT, itemCount.toLong())
    }

    override fun getValues(): Array<Any?> =
        arrayOf(id, if (deleted) 1L else 0L, name, listOrder.toLong(), itemCount.toLong())

    fun copy() = CustomListView().also {
        it.id = id
        it.deleted = deleted
        it.name = name
        it.listOrder = listOrder
        it.itemCount = itemCount
    }

    /**
     * Parameters 1 to 5 follow ALL_COLUMNS order, and a null name is bound as SQL NULL.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, if (this.deleted) 1L else 0L)
        name?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
        statement.bindLong(4, listOrder.toLong())
        statement.bindLong(5, itemCount.toLong())
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, id)
        statement.bindLong(2, if (this.deleted) 1L else 0L)
        name?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
        statement.bindLong(4, listOrder.toLong())
        statement.bindLong(5, itemCount.toLong())
    }

    /**
     * Every key except NAME is unwrapped with !!, so a missing or null value throws
     * NullPointerException.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        with(values) {
            id = getAsLong(CustomListViewConst.C_ID)!!
            deleted = getAsBoolean(CustomListViewConst.C_DELETED)!!
            name = getAsString(CustomListViewConst.C_NAME)
            listOrder = getAsInteger(CustomListViewConst.C_LIST_ORDER)!!
            itemCount = getAsInteger(CustomListViewConst.C_ITEM_COUNT)!!
        }
    }

    /**
     * Any non-zero DELETED value reads as true. For example, 2 gives true and 0 gives false.
     */
    override fun setContent(cursor: Cursor) {
        with(cursor) {
            id = getLong(getColumnIndexOrThrow(CustomListViewConst.C_ID))
            deleted = getInt(getColumnIndexOrThrow(CustomListViewConst.C_DELETED)) != 0
            name = if (isNull(getColumnIndexOrThrow(CustomListViewConst.C_NAME))) null else getString(getColumnIndexOrThrow(CustomListViewConst.C_NAME))
            listOrder = getInt(getColumnIndexOrThrow(CustomListViewConst.C_LIST_ORDER))
            itemCount = getInt(getColumnIndexOrThrow(CustomListViewConst.C_ITEM_COUNT))
        }
    }
}
