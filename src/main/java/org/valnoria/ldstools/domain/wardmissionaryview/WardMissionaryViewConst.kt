/*
 * Holds the database, view and column names for the ward missionary view, in both short and
 * view-qualified forms, plus one cursor reader per column. ALL_COLUMNS order is the order the base
 * record uses for its values array and its statement parameter indexes, so adding or reordering a
 * column means changing both places. The readers look columns up by name and throw if the cursor
 * lacks the column.
 */
package org.valnoria.ldstools.domain.wardmissionaryview

import android.database.Cursor

object WardMissionaryViewConst {
    const val DATABASE              = "ldstoolz"
    const val TABLE                 = "WARD_MISSIONARY_VIEW"
    /**
     * Qualified with the database name, unlike the FULL_C_ names, which carry only the view name.
     */
    const val FULL_TABLE            = "ldstoolz.WARD_MISSIONARY_VIEW"
    const val C_ID                  = "_id"
    const val FULL_C_ID             = TABLE + "._id"
    const val C_LDS_INDIVIDUAL_ID   = "LDS_INDIVIDUAL_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID = TABLE + ".LDS_INDIVIDUAL_ID"
    const val C_UNIT_ID             = "UNIT_ID"
    const val FULL_C_UNIT_ID        = TABLE + ".UNIT_ID"
    const val C_STAKE_UNIT_ID       = "STAKE_UNIT_ID"
    const val FULL_C_STAKE_UNIT_ID  = TABLE + ".STAKE_UNIT_ID"
    const val C_CALLING             = "CALLING"
    const val FULL_C_CALLING        = TABLE + ".CALLING"
    const val C_MISSIONARY_NAME     = "MISSIONARY_NAME"
    const val FULL_C_MISSIONARY_NAME = TABLE + ".MISSIONARY_NAME"
    const val C_POSITION_TYPE_ID    = "POSITION_TYPE_ID"
    const val FULL_C_POSITION_TYPE_ID = TABLE + ".POSITION_TYPE_ID"
    const val C_POSITION_TYPE       = "POSITION_TYPE"
    const val FULL_C_POSITION_TYPE  = TABLE + ".POSITION_TYPE"

    /**
     * A shared mutable array. The record hands out clones, but the base manager returns this same
     * instance.
     */
    val ALL_COLUMNS = arrayOf(
            "_id",
            "LDS_INDIVIDUAL_ID",
            "UNIT_ID",
            "STAKE_UNIT_ID",
            "CALLING",
            "MISSIONARY_NAME",
            "POSITION_TYPE_ID",
            "POSITION_TYPE")

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_LDS_INDIVIDUAL_ID,
        FULL_C_UNIT_ID,
        FULL_C_STAKE_UNIT_ID,
        FULL_C_CALLING,
        FULL_C_MISSIONARY_NAME,
        FULL_C_POSITION_TYPE_ID,
        FULL_C_POSITION_TYPE)

    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
    }

    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("LDS_INDIVIDUAL_ID"))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
    }

    fun getStakeUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
    }

    /**
     * Checks isNull first, so a SQL NULL comes back as null instead of a converted value.
     */
    fun getCalling(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow("CALLING"))) cursor.getString(cursor.getColumnIndexOrThrow("CALLING")) else null
    }

    fun getMissionaryName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow("MISSIONARY_NAME"))) cursor.getString(cursor.getColumnIndexOrThrow("MISSIONARY_NAME")) else null
    }

    fun getPositionTypeId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("POSITION_TYPE_ID"))
    }

    /**
     * Returns the sort rank from 0 to 3 as an Int, or null when the cell is NULL.
     */
    fun getPositionType(cursor: Cursor): Int? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow("POSITION_TYPE"))) cursor.getInt(cursor.getColumnIndexOrThrow("POSITION_TYPE")) else null
    }
}
