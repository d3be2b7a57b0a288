/*
 * Describes the NEW_MEMBER_ITEM_VIEW columns three ways: bare names, table-qualified names, and
 * functions that read one column from the current cursor row. Each reader looks up the column
 * index by name on every call and converts the raw value. For text and date columns it checks for
 * SQL NULL first and returns Kotlin null. For numeric columns it calls the cursor getter directly,
 * so the result is never null. Any cursor passed in must already sit on a row and include the
 * named column in its projection.
 */
package org.valnoria.ldstools.domain.newmemberitemview

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender

@Suppress("MemberVisibilityCanBePrivate")
object NewMemberItemViewConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "NEW_MEMBER_ITEM_VIEW"

    const val C_ID = "_id"

    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"

    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"

    const val C_UNIT_ID = "UNIT_ID"

    const val C_UNIT_NAME = "UNIT_NAME"

    const val C_INDIVIDUAL_NAME = "INDIVIDUAL_NAME"

    const val C_AGE = "AGE"

    const val C_GENDER = "GENDER"

    const val C_CONFIRMED_DATE = "CONFIRMED_DATE"

    const val C_STATUS = "STATUS"

    const val C_LAT = "LAT"

    const val C_LNG = "LNG"

    const val C_ADDRESS = "ADDRESS"

    /**
     * Each FULL_C_ constant prefixes the table name, so FULL_C_ID is "NEW_MEMBER_ITEM_VIEW._id".
     */
    const val FULL_C_ID = TABLE + "." + C_ID

    const val FULL_C_LDS_INDIVIDUAL_ID = TABLE + "." + C_LDS_INDIVIDUAL_ID

    const val FULL_C_STAKE_UNIT_ID = TABLE + "." + C_STAKE_UNIT_ID

    const val FULL_C_UNIT_ID = TABLE + "." + C_UNIT_ID

    const val FULL_C_UNIT_NAME = TABLE + "." + C_UNIT_NAME

    const val FULL_C_INDIVIDUAL_NAME = TABLE + "." + C_INDIVIDUAL_NAME

    const val FULL_C_AGE = TABLE + "." + C_AGE

    const val FULL_C_GENDER = TABLE + "." + C_GENDER

    const val FULL_C_CONFIRMED_DATE = TABLE + "." + C_CONFIRMED_DATE

    const val FULL_C_STATUS = TABLE + "." + C_STATUS

    const val FULL_C_LAT = TABLE + "." + C_LAT

    const val FULL_C_LNG = TABLE + "." + C_LNG

    const val FULL_C_ADDRESS = TABLE + "." + C_ADDRESS

    /**
     * Joins the database name and table, giving "ldstoolz.NEW_MEMBER_ITEM_VIEW".
     */
    const val FULL_TABLE = DATABASE + "." + TABLE

    /**
     * Lists all 13 bare column names in declaration order.
     */
    val ALL_COLUMNS = arrayOf(
            C_ID,
            C_LDS_INDIVIDUAL_ID,
            C_STAKE_UNIT_ID,
            C_UNIT_ID,
            C_UNIT_NAME,
            C_INDIVIDUAL_NAME,
            C_AGE,
            C_GENDER,
            C_CONFIRMED_DATE,
            C_STATUS,
            C_LAT,
            C_LNG,
            C_ADDRESS
    )

    /**
     * Keeps the same order as ALL_COLUMNS, so index i names the same column in both arrays.
     */
    val ALL_COLUMNS_FULL = arrayOf(
            FULL_C_ID,
            FULL_C_LDS_INDIVIDUAL_ID,
            FULL_C_STAKE_UNIT_ID,
            FULL_C_UNIT_ID,
            FULL_C_UNIT_NAME,
            FULL_C_INDIVIDUAL_NAME,
            FULL_C_AGE,
            FULL_C_GENDER,
            FULL_C_CONFIRMED_DATE,
            FULL_C_STATUS,
            FULL_C_LAT,
            FULL_C_LNG,
            FULL_C_ADDRESS
    )

    // Column access functions
    fun getId(cursor: Cursor): Long {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor's projection lacks
        // the column, rather than returning -1 and reading a wrong index.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    }

    fun getStakeUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    fun getUnitName(cursor: Cursor): String? {
        // The isNull check comes before getString so that SQL NULL becomes Kotlin null; the column
        // index is looked up twice.
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME))
    }

    fun getIndividualName(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))
    }

    fun getAge(cursor: Cursor): Int {
        // There is no null check here, so the return type is a plain Int.
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_AGE))
    }

    fun getGender(cursor: Cursor): Gender {
        // Gender is stored as an integer ordinal and mapped back through EnumUtil.ordinalToEnum,
        // with Gender.UNKNOWN passed as the default value.
        return EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_GENDER)), Gender.UNKNOWN)
    }

    fun getConfirmedDate(cursor: Cursor): DateTime? {
        // The date is stored as a long and turned into a Joda DateTime by
        // DBToolsJodaFormatter.longToDateTime, but only when the column is not NULL.
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_CONFIRMED_DATE))) null else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_CONFIRMED_DATE)))
    }

    fun getStatus(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_STATUS))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_STATUS))
    }

    fun getLat(cursor: Cursor): Double {
        // Latitude and longitude are read as doubles with no null check, just like AGE.
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    }

    fun getLng(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    }

    fun getAddress(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS))
    }

}
