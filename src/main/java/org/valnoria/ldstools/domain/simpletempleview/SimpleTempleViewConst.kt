/*
 * Collects the view's database, table and column names, in both bare and table-qualified forms,
 * together with helpers that read a single column from a cursor by its name.
 */
package org.valnoria.ldstools.domain.simpletempleview

import android.database.Cursor

object SimpleTempleViewConst {
    const val DATABASE = "temple_details"
    const val TABLE = "SIMPLE_TEMPLE_VIEW"
    const val FULL_TABLE = "temple_details.SIMPLE_TEMPLE_VIEW"
    const val C_ID = "_id"
    const val C_NAME = "NAME"
    const val C_NAME_ORDERABLE = "NAME_ORDERABLE"
    const val FULL_C_ID = "SIMPLE_TEMPLE_VIEW._id"
    const val FULL_C_NAME = "SIMPLE_TEMPLE_VIEW.NAME"
    const val FULL_C_NAME_ORDERABLE = "SIMPLE_TEMPLE_VIEW.NAME_ORDERABLE"
    /**
     * The column order is fixed as id, name, name orderable, and both the record values and the
     * statement bindings follow it.
     */
    val ALL_COLUMNS: Array<String?> = arrayOf(C_ID, C_NAME, C_NAME_ORDERABLE)
    val ALL_COLUMNS_FULL: Array<String?> = arrayOf(FULL_C_ID, FULL_C_NAME, FULL_C_NAME_ORDERABLE)

    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    /**
     * Throws if the column value is NULL.
     */
    fun getName(cursor: Cursor): String = cursor.getString(cursor.getColumnIndexOrThrow(C_NAME))!!

    fun getNameOrderable(cursor: Cursor): String = cursor.getString(cursor.getColumnIndexOrThrow(C_NAME_ORDERABLE))!!
}
