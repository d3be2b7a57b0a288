/*
 * Gathers the names for the view: table, database, plain and table-qualified column names, the
 * column arrays in one fixed order, and per-column cursor readers. The records and managers read
 * these constants instead of spelling the names themselves. The SQL in
 * UnitClassRollListViewManager.CREATE_VIEW writes the same names literally, so renaming a column
 * means changing both places together.
 */
package org.valnoria.ldstools.domain.unitclassrolllistview

import android.database.Cursor

object UnitClassRollListViewConst {
    const val TABLE = "UNIT_CLASS_ROLL_LIST_VIEW"
    const val DATABASE = "ldstoolz"
    const val FULL_TABLE = "ldstoolz.UNIT_CLASS_ROLL_LIST_VIEW"

    // columns
    const val C_ID = "_id"
    const val C_CLASS_ID = "CLASS_ID"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID"
    const val C_PREFERRED_NAME = "PREFERRED_NAME"
    const val C_UNIT_ID = "UNIT_ID"

    // Full columns
    const val FULL_C_ID = "UNIT_CLASS_ROLL_LIST_VIEW._id"
    const val FULL_C_CLASS_ID = "UNIT_CLASS_ROLL_LIST_VIEW.CLASS_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID = "UNIT_CLASS_ROLL_LIST_VIEW.LDS_INDIVIDUAL_ID"
    const val FULL_C_INDIVIDUAL_ID = "UNIT_CLASS_ROLL_LIST_VIEW.INDIVIDUAL_ID"
    const val FULL_C_PREFERRED_NAME = "UNIT_CLASS_ROLL_LIST_VIEW.PREFERRED_NAME"
    const val FULL_C_UNIT_ID = "UNIT_CLASS_ROLL_LIST_VIEW.UNIT_ID"

    /**
     * ALL_COLUMNS is one shared mutable array, which is why the record hands out clones of it.
     */
    val ALL_COLUMNS = arrayOf(
            C_ID,
            C_CLASS_ID,
            C_LDS_INDIVIDUAL_ID,
            C_INDIVIDUAL_ID,
            C_PREFERRED_NAME,
            C_UNIT_ID
    )

    val ALL_COLUMNS_FULL = arrayOf(
            FULL_C_ID,
            FULL_C_CLASS_ID,
            FULL_C_LDS_INDIVIDUAL_ID,
            FULL_C_INDIVIDUAL_ID,
            FULL_C_PREFERRED_NAME,
            FULL_C_UNIT_ID
    )

    /**
     * Each reader resolves the column index by name on every call and throws
     * IllegalArgumentException if the cursor lacks that column.
     */
    fun getId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    fun getClassId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_CLASS_ID))

    fun getLdsIndividualId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))

    fun getIndividualId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))

    fun getPreferredName(cursor: Cursor): String = cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))

    fun getUnitId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
}
