/*
 * Names the columns of the ORGANIZATION_MEMBERS_VIEW view in the ldstoolz database, both bare and
 * table-qualified, and reads typed values for those columns from an Android Cursor. A caller runs
 * a query whose projection includes the wanted names, for example ALL_COLUMNS, moves the cursor to
 * a row, and then calls the matching getter. Each getter looks up its column by name rather than
 * by position, so projection order does not matter, but a column left out of the projection makes
 * that getter throw. Getters for columns marked NULL return Kotlin null for SQL NULL, and the rest
 * read the value directly.
 */
package org.valnoria.ldstools.domain.organizationmembersview

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

object OrganizationMembersViewConst {
    const val DATABASE = "ldstoolz"

    const val TABLE = "ORGANIZATION_MEMBERS_VIEW"
    /**
     * Expands to "ldstoolz.ORGANIZATION_MEMBERS_VIEW", which is the database name and the view
     * name joined by a dot.
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"

    /**
     * The trailing comments give the stored type and nullability, and those decide which getter
     * pattern below applies: a plain read, or a read guarded by an isNull check.
     */
    const val C_ID = "_id" // Long
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID" // Long - NOT NULL
    const val C_HOUSEHOLD_ID = "HOUSEHOLD_ID" // Long - NOT NULL
    const val C_UNIT_ID = "UNIT_ID" // Long – NULL
    const val C_UNIT_NAME = "UNIT_NAME" // String – NULL
    const val C_LDS_STAKE_ID = "LDS_STAKE_ID" // Long – NULL
    const val C_INDIVIDUAL_NAME = "INDIVIDUAL_NAME" // String – NULL
    const val C_BIRTH_DATE = "BIRTH_DATE" // Date – NULL - stored as long
    const val C_BIRTH_DAY = "BIRTH_DAY" // Long – NULL - day of month
    const val C_BIRTH_MONTH = "BIRTH_MONTH" // Long – NULL - month of year
    const val C_CLASS_NAME = "CLASS_NAME" // String – NULL
    const val C_CLASS_DB_ID = "CLASS_DB_ID" // Long – NULL
    const val C_CLASS_LDS_ID = "CLASS_LDS_ID" // Long – NULL
    const val C_CLASS_TYPE_ID = "CLASS_TYPE_ID" // Long – NULL
    const val C_CLASS_TYPE_INSTANCE_ID = "CLASS_TYPE_INSTANCE_ID" // Long – NULL
    const val C_PARENT_CLASS_TYPE_ID = "PARENT_CLASS_TYPE_ID" // Long – NULL
    const val C_LAT = "LAT" // double - NOT NULL
    const val C_LNG = "LNG" // double - NOT NULL
    const val C_ADDRESS = "ADDRESS" // String - NULL
    const val C_PHONE = "PHONE" // String - NULL
    const val C_EMAIL = "EMAIL" // String - NULL

    /**
     * Lists all 21 columns in declaration order, and ALL_COLUMNS_FULL lists them in the same
     * order, so a new column needs a C_ constant, a FULL_C_ constant, an entry in both arrays and
     * a getter.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_LDS_INDIVIDUAL_ID, C_HOUSEHOLD_ID, C_UNIT_ID, C_UNIT_NAME, C_LDS_STAKE_ID, C_INDIVIDUAL_NAME, C_BIRTH_DATE, C_BIRTH_DAY, C_BIRTH_MONTH, C_CLASS_NAME, C_CLASS_DB_ID, C_CLASS_LDS_ID, C_CLASS_TYPE_ID, C_CLASS_TYPE_INSTANCE_ID, C_PARENT_CLASS_TYPE_ID, C_LAT, C_LNG, C_ADDRESS, C_PHONE, C_EMAIL)

    /**
     * Only the table name is used as the prefix, not the database, giving for example
     * "ORGANIZATION_MEMBERS_VIEW._id", which keeps the name unambiguous when a query joins another
     * table with the same column.
     */
    const val FULL_C_ID = "$TABLE.$C_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID = "$TABLE.$C_LDS_INDIVIDUAL_ID"
    const val FULL_C_HOUSEHOLD_ID = "$TABLE.$C_HOUSEHOLD_ID"
    const val FULL_C_UNIT_ID = "$TABLE.$C_UNIT_ID"
    const val FULL_C_UNIT_NAME = "$TABLE.$C_UNIT_NAME"
    const val FULL_C_LDS_STAKE_ID = "$TABLE.$C_LDS_STAKE_ID"
    const val FULL_C_INDIVIDUAL_NAME = "$TABLE.$C_INDIVIDUAL_NAME"
    const val FULL_C_BIRTH_DATE = "$TABLE.$C_BIRTH_DATE"
    const val FULL_C_BIRTH_DAY = "$TABLE.$C_BIRTH_DAY"
    const val FULL_C_BIRTH_MONTH = "$TABLE.$C_BIRTH_MONTH"
    const val FULL_C_CLASS_NAME = "$TABLE.$C_CLASS_NAME"
    const val FULL_C_CLASS_DB_ID = "$TABLE.$C_CLASS_DB_ID"
    const val FULL_C_CLASS_LDS_ID = "$TABLE.$C_CLASS_LDS_ID"
    const val FULL_C_CLASS_TYPE_ID = "$TABLE.$C_CLASS_TYPE_ID"
    const val FULL_C_CLASS_TYPE_INSTANCE_ID = "$TABLE.$C_CLASS_TYPE_INSTANCE_ID"
    const val FULL_C_PARENT_CLASS_TYPE_ID = "$TABLE.$C_PARENT_CLASS_TYPE_ID"
    const val FULL_C_LAT = "$TABLE.$C_LAT"
    const val FULL_C_LNG = "$TABLE.$C_LNG"
    const val FULL_C_ADDRESS = "$TABLE.$C_ADDRESS"
    const val FULL_C_PHONE = "$TABLE.$C_PHONE"
    const val FULL_C_EMAIL = "$TABLE.$C_EMAIL"

    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_LDS_INDIVIDUAL_ID, FULL_C_HOUSEHOLD_ID, FULL_C_UNIT_ID, FULL_C_UNIT_NAME, FULL_C_LDS_STAKE_ID, FULL_C_INDIVIDUAL_NAME, FULL_C_BIRTH_DATE, FULL_C_BIRTH_DAY, FULL_C_BIRTH_MONTH, FULL_C_CLASS_NAME, FULL_C_CLASS_DB_ID, FULL_C_CLASS_LDS_ID, FULL_C_CLASS_TYPE_ID, FULL_C_CLASS_TYPE_INSTANCE_ID, FULL_C_PARENT_CLASS_TYPE_ID, FULL_C_LAT, FULL_C_LNG, FULL_C_ADDRESS, FULL_C_PHONE, FULL_C_EMAIL)

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the name is not in the cursor's
     * projection, so every getter requires that column to have been selected.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    /**
     * Reads with no isNull check, which relies on the column's NOT NULL marking instead of mapping
     * NULL to null.
     */
    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    }

    fun getHouseholdId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID))
    }

    /**
     * The isNull guard keeps a SQL NULL from being read as a number and returns null in its place.
     * The column index is looked up twice, once for the check and once for the read.
     */
    fun getUnitId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID)) else null
    }

    fun getUnitName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME)) else null
    }

    fun getLdsStakeId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LDS_STAKE_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_STAKE_ID)) else null
    }

    fun getIndividualName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME)) else null
    }

    /**
     * The date is stored as a long. A non-null value is turned into a Joda DateTime by
     * DBToolsJodaFormatter.longToDateTime, and a NULL column returns null without calling the
     * formatter.
     */
    fun getBirthDate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) else null
    }

    /**
     * Day of month, held apart from BIRTH_DATE so it can be read without converting the date. It
     * is a Long, and null when the column is NULL.
     */
    fun getBirthDay(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_DAY))) cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_DAY)) else null
    }

    /**
     * Month of year, held apart from BIRTH_DATE as with BIRTH_DAY, and null when the column is
     * NULL.
     */
    fun getBirthMonth(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_MONTH))) cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_MONTH)) else null
    }

    fun getClassName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_CLASS_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_CLASS_NAME)) else null
    }

    /**
     * The CLASS_ getters below all use the same guarded pattern, so each one returns null on its
     * own and a row may fill some of them and not others.
     */
    fun getClassDbId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_CLASS_DB_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_CLASS_DB_ID)) else null
    }

    fun getClassLdsId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_CLASS_LDS_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_CLASS_LDS_ID)) else null
    }

    fun getClassTypeId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_CLASS_TYPE_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_CLASS_TYPE_ID)) else null
    }

    fun getClassTypeInstanceId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_CLASS_TYPE_INSTANCE_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_CLASS_TYPE_INSTANCE_ID)) else null
    }

    fun getParentClassTypeId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PARENT_CLASS_TYPE_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_PARENT_CLASS_TYPE_ID)) else null
    }

    /**
     * Latitude and longitude are read with getDouble and no isNull check, following their NOT NULL
     * marking, so the return type is a non-null Double.
     */
    fun getLat(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    }

    fun getLng(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    }

    /**
     * Address, phone and email are free-text columns marked NULL, so each returns null when unset
     * instead of an empty string.
     */
    fun getAddress(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS)) else null
    }

    fun getPhone(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PHONE))) cursor.getString(cursor.getColumnIndexOrThrow(C_PHONE)) else null
    }

    fun getEmail(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_EMAIL))) cursor.getString(cursor.getColumnIndexOrThrow(C_EMAIL)) else null
    }
}
