/*
 * Gathers the names used for the view: the database and view name, each column both bare and
 * prefixed with the view name, two column arrays in one fixed order, and getters that read a
 * single column from a cursor by name.
 */
package org.valnoria.ldstools.domain.unitstatisticsindividualview

import android.database.Cursor

object UnitStatisticsIndividualViewConst {

    const val DATABASE = "ldstoolz"
    const val TABLE = "UNIT_STATISTICS_INDIVIDUAL_VIEW"
    /**
     * Joins to ldstoolz.UNIT_STATISTICS_INDIVIDUAL_VIEW.
     */
    const val FULL_TABLE = DATABASE + "." + TABLE

    const val C_ID = "_id"
    const val C_LDS_STAKE_ID = "LDS_STAKE_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val C_PREFERRED_NAME = "PREFERRED_NAME"
    const val C_STATISTIC_TYPE = "STATISTIC_TYPE"
    const val C_LAT = "LAT"
    const val C_LNG = "LNG"
    const val C_ADDRESS = "ADDRESS"

    /**
     * The full names prefix only the view name and not the database, for example
     * UNIT_STATISTICS_INDIVIDUAL_VIEW.LAT, for queries where a bare column name would be
     * ambiguous.
     */
    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_LDS_STAKE_ID = TABLE + "." + C_LDS_STAKE_ID
    const val FULL_C_UNIT_ID = TABLE + "." + C_UNIT_ID
    const val FULL_C_INDIVIDUAL_ID = TABLE + "." + C_INDIVIDUAL_ID
    const val FULL_C_LDS_INDIVIDUAL_ID = TABLE + "." + C_LDS_INDIVIDUAL_ID
    const val FULL_C_PREFERRED_NAME = TABLE + "." + C_PREFERRED_NAME
    const val FULL_C_STATISTIC_TYPE = TABLE + "." + C_STATISTIC_TYPE
    const val FULL_C_LAT = TABLE + "." + C_LAT
    const val FULL_C_LNG = TABLE + "." + C_LNG
    const val FULL_C_ADDRESS = TABLE + "." + C_ADDRESS

    /**
     * The record's getValues and bind indexes follow this order, and the arrays are mutable, which
     * is why the record hands out clones.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_LDS_STAKE_ID, C_UNIT_ID, C_INDIVIDUAL_ID, C_LDS_INDIVIDUAL_ID, C_PREFERRED_NAME, C_STATISTIC_TYPE, C_LAT, C_LNG, C_ADDRESS)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_LDS_STAKE_ID, FULL_C_UNIT_ID, FULL_C_INDIVIDUAL_ID, FULL_C_LDS_INDIVIDUAL_ID, FULL_C_PREFERRED_NAME, FULL_C_STATISTIC_TYPE, FULL_C_LAT, FULL_C_LNG, FULL_C_ADDRESS)

    /**
     * Each getter finds its column by name and throws IllegalArgumentException if the cursor lacks
     * that column.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getLdsStakeId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_STAKE_ID))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    fun getIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))
    }

    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    }

    fun getPreferredName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))
    }

    fun getStatisticType(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_STATISTIC_TYPE))
    }

    fun getLat(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    }

    fun getLng(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    }

    fun getAddress(cursor: Cursor): String? {
        // Returns null for a NULL address rather than reading it with getString.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS)) else null
    }

}
