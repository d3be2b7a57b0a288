/*
 * Column names and cursor readers for CUSTOM_LIST_VIEW, which adds an item count to each custom
 * list. The record and manager classes build their projections and selections from these names.
 */
package org.valnoria.ldstools.domain.customlistview

import android.database.Cursor

object CustomListViewConst {
    const val TABLE = "CUSTOM_LIST_VIEW"
    const val DATABASE = "ldstoolz"
    const val FULL_TABLE = "ldstoolz.CUSTOM_LIST_VIEW"

    const val C_ID = "_id"
    const val C_DELETED = "DELETED"
    const val C_NAME = "NAME"
    const val C_LIST_ORDER = "LIST_ORDER"
    const val C_ITEM_COUNT = "ITEM_COUNT"

    /**
     * The order here is the order the record uses when binding and exporting values.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_DELETED,
        C_NAME,
        C_LIST_ORDER,
        C_ITEM_COUNT
    )

    /**
     * The same columns qualified with the view name, for joins where a bare name would be
     * ambiguous.
     */
    const val FULL_C_ID = "CUSTOM_LIST_VIEW._id"
    const val FULL_C_DELETED = "CUSTOM_LIST_VIEW.DELETED"
    const val FULL_C_NAME = "CUSTOM_LIST_VIEW.NAME"
    const val FULL_C_LIST_ORDER = "CUSTOM_LIST_VIEW.LIST_ORDER"
    const val FULL_C_ITEM_COUNT = "CUSTOM_LIST_VIEW.ITEM_COUNT"

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_DELETED,
        FULL_C_NAME,
        FULL_C_LIST_ORDER,
        FULL_C_ITEM_COUNT
    )

    /* field getters */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    /**
     * Any non-zero value counts as deleted.
     */
    fun isDeleted(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow(C_DELETED)) != 0
    fun getName(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_NAME))
    fun getListOrder(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_LIST_ORDER))
    fun getItemCount(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_ITEM_COUNT))
}
