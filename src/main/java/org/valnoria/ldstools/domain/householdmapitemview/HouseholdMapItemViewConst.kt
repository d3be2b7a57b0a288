package org.valnoria.ldstools.domain.householdmapitemview

import android.database.Cursor

/**
 * Column names and read helpers for the HOUSEHOLD_MAP_ITEM_VIEW view; the helpers look columns up
 * by name, so they work with any projection that keeps these names.
 */
object HouseholdMapItemViewConst {
    /**
     * Internal Name of the database
     *
     * @group Table Information
     */
    const val DATABASE = "ldstoolz"

    /**
     * Name of the table
     * @group Table Information
     */
    const val TABLE = "HOUSEHOLD_MAP_ITEM_VIEW"

    /**
     * Name of the table, including the database name
     * @group Table Information
     */
    const val FULL_TABLE = DATABASE + "." + TABLE

    /**
     * @group Column Indices
     */
    const val C_ID = "_id"

    /**
     * @group Column Indices
     */
    const val C_UNIT_ID = "UNIT_ID"

    /**
     * @group Column Indices
     */
    const val C_HEAD_INDIVIDUAL_ID = "HEAD_INDIVIDUAL_ID"

    /**
     * @group Column Indices
     */
    const val C_NAME = "NAME"

    /**
     * @group Column Indices
     */
    const val C_COUPLE_NAME = "COUPLE_NAME"

    /**
     * @group Column Indices
     */
    const val C_LAT = "LAT"

    /**
     * @group Column Indices
     */
    const val C_LNG = "LNG"

    /**
     * @group Column Indices
     */
    const val C_ADDRESS1 = "ADDRESS1"

    /**
     * List of all columns in the table
     * @group Column Indices
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_UNIT_ID, C_HEAD_INDIVIDUAL_ID, C_NAME, C_COUPLE_NAME, C_LAT, C_LNG, C_ADDRESS1)

    /**
     * @group Full Column Indices (includes table name)
     */
    const val FULL_C_ID = TABLE + "." + C_ID

    /**
     * @group Full Column Indices (includes table name)
     */
    const val FULL_C_UNIT_ID = TABLE + "." + C_UNIT_ID

    /**
     * @group Full Column Indices (includes table name)
     */
    const val FULL_C_HEAD_INDIVIDUAL_ID = TABLE + "." + C_HEAD_INDIVIDUAL_ID

    /**
     * @group Full Column Indices (includes table name)
     */
    const val FULL_C_NAME = TABLE + "." + C_NAME

    /**
     * @group Full Column Indices (includes table name)
     */
    const val FULL_C_COUPLE_NAME = TABLE + "." + C_COUPLE_NAME

    /**
     * @group Full Column Indices (includes table name)
     */
    const val FULL_C_LAT = TABLE + "." + C_LAT

    /**
     * @group Full Column Indices (includes table name)
     */
    const val FULL_C_LNG = TABLE + "." + C_LNG

    /**
     * @group Full Column Indices (includes table name)
     */
    const val FULL_C_ADDRESS1 = TABLE + "." + C_ADDRESS1

    /**
     * List of all columns in the table, including the table name
     * @group Full Column Indices (includes table name)
     */
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_UNIT_ID, FULL_C_HEAD_INDIVIDUAL_ID, FULL_C_NAME, FULL_C_COUPLE_NAME, FULL_C_LAT, FULL_C_LNG, FULL_C_ADDRESS1)

    /**
     * Return the value of the _id column
     */
    fun getId(cursor: Cursor): Long {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor's projection lacks
        // the column, rather than reading index -1.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    /**
     * Return the value of the UNIT_ID column
     */
    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    /**
     * Return the value of the HEAD_INDIVIDUAL_ID column
     */
    fun getHeadIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_HEAD_INDIVIDUAL_ID))
    }

    /**
     * Return the value of the NAME column
     */
    fun getName(cursor: Cursor): String {
        // Declared non-null, so a null NAME reaching this call fails at the Kotlin boundary
        // instead of flowing on as null.
        return cursor.getString(cursor.getColumnIndexOrThrow(C_NAME))
    }

    /**
     * Return the value of the COUPLE_NAME column
     */
    fun getCoupleName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_COUPLE_NAME))
    }

    /**
     * Return the value of the LAT column
     */
    fun getLat(cursor: Cursor): Double {
        // getDouble on a null LAT yields 0.0, which is the value the bounds query filters out as
        // "no location".
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    }

    /**
     * Return the value of the LNG column
     */
    fun getLng(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    }

    /**
     * Return the value of the ADDRESS1 column
     */
    fun getAddress1(cursor: Cursor): String? {
        // ADDRESS1 is the only column read with a null check, so it alone may be missing; the
        // other String getters return whatever getString gives for a null cell.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS1))) cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS1)) else null
    }

}
