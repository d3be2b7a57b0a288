/*
 * Holds the bare column names, versions qualified with INDIVIDUAL_CUSTOM_LIST_ITEM, and the
 * database name used by the manager and record. It also has cursor readers that follow the same
 * null and nonzero rules as the record's setContent.
 */
package org.valnoria.ldstools.domain.individualcustomlistitem

import android.database.Cursor

object IndividualCustomListItemConst {
    const val C_LIST_ID = "LIST_ID"
    const val C_LIST_NAME = "LIST_NAME"
    const val C_SELECTED_ORIG = "SELECTED_ORIG"
    const val DATABASE = "ldstoolz"
    const val FULL_C_LIST_ID = "INDIVIDUAL_CUSTOM_LIST_ITEM.LIST_ID"
    const val FULL_C_LIST_NAME = "INDIVIDUAL_CUSTOM_LIST_ITEM.LIST_NAME"
    const val FULL_C_SELECTED_ORIG = "INDIVIDUAL_CUSTOM_LIST_ITEM.SELECTED_ORIG"
    /**
     * This order fixes the positions used by getValues and by statement binding.
     */
    val ALL_COLUMNS = arrayOf(C_LIST_ID, C_LIST_NAME, C_SELECTED_ORIG)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_LIST_ID, FULL_C_LIST_NAME, FULL_C_SELECTED_ORIG)
    fun getListId(cursor: Cursor): Long? {
        return cursor.getColumnIndexOrThrow(C_LIST_ID).takeIf { !cursor.isNull(it) }?.let { cursor.getLong(it) }
    }

    fun getListName(cursor: Cursor): String? {
        return cursor.getColumnIndexOrThrow(C_LIST_NAME).takeIf { !cursor.isNull(it) }?.let { cursor.getString(it) }
    }

    /**
     * A column that holds 2 still reads as true.
     */
    fun isSelectedOrig(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_SELECTED_ORIG)) != 0
    }
}
