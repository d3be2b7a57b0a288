/*
 * Describes the MISSIONARY_PROGRESS_CONTACT table for SQLite access. It holds the column names in
 * bare and table-qualified form, the column lists, the DDL, and the prepared insert and update
 * SQL. It also has one reader per column that pulls a typed value from the current row of a
 * Cursor. ALL_COLUMNS, CREATE_TABLE and both statements list the columns in the same order, and
 * the statement placeholders must be bound in that order. Readers look up each column by name, so
 * they work with any projection that includes the column, in any position.
 */
package org.valnoria.ldstools.domain.missionaryprogresscontact

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressContactStatus
import org.valnoria.ldstools.domain.types.Gender

object MissionaryProgressContactConst {

    /**
     * Name of the database that holds the table; FULL_TABLE prefixes the table with it, while the
     * FULL_C_ names are prefixed only with the table name.
     */
    const val DATABASE = "ldstoolz"
    const val TABLE = "MISSIONARY_PROGRESS_CONTACT"
    const val FULL_TABLE = "ldstoolz.MISSIONARY_PROGRESS_CONTACT"
    const val PRIMARY_KEY_COLUMN = "_id"

    /**
     * Bare names suit single-table queries and cursor lookups; the FULL_C_ forms carry the table
     * name so they stay unambiguous in joins.
     */
    const val C_ID = "_id"
    const val FULL_C_ID = "MISSIONARY_PROGRESS_CONTACT._id"
    const val C_PERSON_ID = "PERSON_ID"
    const val FULL_C_PERSON_ID = "MISSIONARY_PROGRESS_CONTACT.PERSON_ID"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val FULL_C_INDIVIDUAL_LDS_ID = "MISSIONARY_PROGRESS_CONTACT.INDIVIDUAL_LDS_ID"
    const val C_FIRST_NAME = "FIRST_NAME"
    const val FULL_C_FIRST_NAME = "MISSIONARY_PROGRESS_CONTACT.FIRST_NAME"
    const val C_LAST_NAME = "LAST_NAME"
    const val FULL_C_LAST_NAME = "MISSIONARY_PROGRESS_CONTACT.LAST_NAME"
    const val C_FULL_NAME = "FULL_NAME"
    const val FULL_C_FULL_NAME = "MISSIONARY_PROGRESS_CONTACT.FULL_NAME"
    const val C_ADDRESS = "ADDRESS"
    const val FULL_C_ADDRESS = "MISSIONARY_PROGRESS_CONTACT.ADDRESS"
    const val C_AGE_RANGE = "AGE_RANGE"
    const val FULL_C_AGE_RANGE = "MISSIONARY_PROGRESS_CONTACT.AGE_RANGE"
    const val C_BAPTISM_DATE = "BAPTISM_DATE"
    const val FULL_C_BAPTISM_DATE = "MISSIONARY_PROGRESS_CONTACT.BAPTISM_DATE"
    const val C_BAPTISM_GOAL = "BAPTISM_GOAL"
    const val FULL_C_BAPTISM_GOAL = "MISSIONARY_PROGRESS_CONTACT.BAPTISM_GOAL"
    const val C_CONFIRMATION_DATE = "CONFIRMATION_DATE"
    const val FULL_C_CONFIRMATION_DATE = "MISSIONARY_PROGRESS_CONTACT.CONFIRMATION_DATE"
    const val C_GENDER = "GENDER"
    const val FULL_C_GENDER = "MISSIONARY_PROGRESS_CONTACT.GENDER"
    const val C_NEEDS = "NEEDS"
    const val FULL_C_NEEDS = "MISSIONARY_PROGRESS_CONTACT.NEEDS"
    const val C_STATUS = "STATUS"
    const val FULL_C_STATUS = "MISSIONARY_PROGRESS_CONTACT.STATUS"
    const val C_UNIT_NUMBER = "UNIT_NUMBER"
    const val FULL_C_UNIT_NUMBER = "MISSIONARY_PROGRESS_CONTACT.UNIT_NUMBER"

    /**
     * Projection listing every column in table order; ALL_COLUMNS_FULL holds the same entries in
     * the same order, qualified by table name.
     */
    val ALL_COLUMNS = arrayOf(
            C_ID,
            C_PERSON_ID,
            C_INDIVIDUAL_LDS_ID,
            C_FIRST_NAME,
            C_LAST_NAME,
            C_FULL_NAME,
            C_ADDRESS,
            C_AGE_RANGE,
            C_BAPTISM_DATE,
            C_BAPTISM_GOAL,
            C_CONFIRMATION_DATE,
            C_GENDER,
            C_NEEDS,
            C_STATUS,
            C_UNIT_NUMBER
    )

    val ALL_COLUMNS_FULL = arrayOf(
            FULL_C_ID,
            FULL_C_PERSON_ID,
            FULL_C_INDIVIDUAL_LDS_ID,
            FULL_C_FIRST_NAME,
            FULL_C_LAST_NAME,
            FULL_C_FULL_NAME,
            FULL_C_ADDRESS,
            FULL_C_AGE_RANGE,
            FULL_C_BAPTISM_DATE,
            FULL_C_BAPTISM_GOAL,
            FULL_C_CONFIRMATION_DATE,
            FULL_C_GENDER,
            FULL_C_NEEDS,
            FULL_C_STATUS,
            FULL_C_UNIT_NUMBER
    )

    /**
     * Dates are stored as INTEGER and read back through DBToolsJodaFormatter, and GENDER and
     * STATUS hold enum ordinals. Only PERSON_ID and UNIT_NUMBER are NOT NULL, which matches the
     * readers that return a non-null Int and Long for them.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_CONTACT (_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
            "PERSON_ID INTEGER NOT NULL," +
            "INDIVIDUAL_LDS_ID INTEGER," +
            "FIRST_NAME TEXT," +
            "LAST_NAME TEXT," +
            "FULL_NAME TEXT," +
            "ADDRESS TEXT," +
            "AGE_RANGE TEXT," +
            "BAPTISM_DATE INTEGER," +
            "BAPTISM_GOAL INTEGER," +
            "CONFIRMATION_DATE INTEGER," +
            "GENDER INTEGER," +
            "NEEDS TEXT," +
            "STATUS INTEGER," +
            "UNIT_NUMBER INTEGER NOT NULL" + ");"

    const val DROP_TABLE = "DROP TABLE IF EXISTS MISSIONARY_PROGRESS_CONTACT;"

    /**
     * Leaves out _id so AUTOINCREMENT assigns it; the 14 placeholders bind PERSON_ID through
     * UNIT_NUMBER in column order.
     */
    const val INSERT_STATEMENT = "INSERT INTO MISSIONARY_PROGRESS_CONTACT (PERSON_ID,INDIVIDUAL_LDS_ID,FIRST_NAME,LAST_NAME,FULL_NAME,ADDRESS,AGE_RANGE,BAPTISM_DATE,BAPTISM_GOAL,CONFIRMATION_DATE,GENDER,NEEDS,STATUS,UNIT_NUMBER) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    /**
     * Uses the same 14 SET placeholders in the same order as the insert, plus a 15th placeholder
     * that binds the row's _id in the WHERE clause.
     */
    const val UPDATE_STATEMENT = "UPDATE MISSIONARY_PROGRESS_CONTACT SET PERSON_ID=?, INDIVIDUAL_LDS_ID=?, FIRST_NAME=?, LAST_NAME=?, FULL_NAME=?, ADDRESS=?, AGE_RANGE=?, BAPTISM_DATE=?, BAPTISM_GOAL=?, CONFIRMATION_DATE=?, GENDER=?, NEEDS=?, STATUS=?, UNIT_NUMBER=? WHERE _id = ?"

    /**
     * Each reader finds its column by name with getColumnIndexOrThrow, which throws
     * IllegalArgumentException if the cursor's projection lacks that column. The cursor must
     * already be positioned on a row.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    fun getPersonId(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_PERSON_ID))
    /**
     * Nullable readers call isNull first and return null for SQL NULL, instead of handing back a
     * default such as 0 or an empty string.
     */
    fun getIndividualLdsId(cursor: Cursor): Long? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID)) else null
    fun getFirstName(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_FIRST_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_FIRST_NAME)) else null
    fun getLastName(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LAST_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_LAST_NAME)) else null
    fun getFullName(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_FULL_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_FULL_NAME)) else null
    fun getAddress(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS)) else null
    fun getAgeRange(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_AGE_RANGE))) cursor.getString(cursor.getColumnIndexOrThrow(C_AGE_RANGE)) else null
    /**
     * The stored INTEGER becomes a Joda DateTime through DBToolsJodaFormatter.longToDateTime, and
     * a NULL column gives null; getBaptismGoal and getConfirmationDate follow the same pattern.
     */
    fun getBaptismDate(cursor: Cursor): DateTime? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BAPTISM_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BAPTISM_DATE))) else null
    fun getBaptismGoal(cursor: Cursor): DateTime? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BAPTISM_GOAL))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BAPTISM_GOAL))) else null
    fun getConfirmationDate(cursor: Cursor): DateTime? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_CONFIRMATION_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_CONFIRMATION_DATE))) else null
    /**
     * The stored integer is treated as an ordinal of Gender and mapped by EnumUtil.ordinalToEnum,
     * with Gender.UNKNOWN passed as the fallback value.
     */
    fun getGender(cursor: Cursor): Gender = EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_GENDER)), Gender.UNKNOWN)
    fun getNeeds(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_NEEDS))) cursor.getString(cursor.getColumnIndexOrThrow(C_NEEDS)) else null
    /**
     * Uses the same ordinal mapping as getGender, here for MissionaryProgressContactStatus, with
     * UNKNOWN passed as the fallback.
     */
    fun getStatus(cursor: Cursor): MissionaryProgressContactStatus = EnumUtil.ordinalToEnum(MissionaryProgressContactStatus::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_STATUS)), MissionaryProgressContactStatus.UNKNOWN)
    /**
     * UNIT_NUMBER is NOT NULL, so it is read directly as a Long with no isNull check.
     */
    fun getUnitNumber(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_NUMBER))
}
