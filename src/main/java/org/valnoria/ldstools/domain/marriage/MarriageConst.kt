/*
 * Central table definition for MARRIAGE: column names in plain and table-qualified form, the DDL,
 * the parameterised insert and update SQL, the column arrays, and cursor readers that pull one
 * column from the current row. Both the record and manager classes read from here, so a column
 * change must be made consistently across CREATE_TABLE, the statements, the arrays and the binding
 * positions in MarriageBaseRecord.
 */
package org.valnoria.ldstools.domain.marriage

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter.longToDateTime
import org.joda.time.DateTime

object MarriageConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "MARRIAGE"
    const val C_ID = "_id"
    const val C_SPOUSE_MRN = "SPOUSE_MRN"
    const val C_PERFORMED_DATE = "PERFORMED_DATE"
    const val C_LOCATION = "LOCATION"
    const val C_COUNTRY = "COUNTRY"
    const val C_SPOUSE_NAME = "SPOUSE_NAME"
    const val C_SPOUSE_MEMBER = "SPOUSE_MEMBER"
    const val C_SPOUSE_BIRTH_DATE = "SPOUSE_BIRTH_DATE"
    /**
     * Table-qualified names, for use where a join could make a bare column name ambiguous.
     */
    const val FULL_C_ID = "MARRIAGE._id"
    const val FULL_C_SPOUSE_MRN = "MARRIAGE.SPOUSE_MRN"
    const val FULL_C_PERFORMED_DATE = "MARRIAGE.PERFORMED_DATE"
    const val FULL_C_LOCATION = "MARRIAGE.LOCATION"
    const val FULL_C_COUNTRY = "MARRIAGE.COUNTRY"
    const val FULL_C_SPOUSE_NAME = "MARRIAGE.SPOUSE_NAME"
    const val FULL_C_SPOUSE_MEMBER = "MARRIAGE.SPOUSE_MEMBER"
    const val FULL_C_SPOUSE_BIRTH_DATE = "MARRIAGE.SPOUSE_BIRTH_DATE"
    const val FULL_TABLE = "ldstoolz.MARRIAGE"
    const val DROP_TABLE = "DROP TABLE IF EXISTS MARRIAGE;"
    /**
     * AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows; SPOUSE_MEMBER is NOT NULL
     * with default 1, and every other data column accepts NULL.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MARRIAGE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,SPOUSE_MRN TEXT,PERFORMED_DATE INTEGER,LOCATION TEXT,COUNTRY TEXT,SPOUSE_NAME TEXT,SPOUSE_MEMBER INTEGER DEFAULT 1 NOT NULL,SPOUSE_BIRTH_DATE INTEGER);"
    /**
     * Omits _id so that SQLite assigns it; the seven placeholders are bound in this column order.
     */
    const val INSERT_STATEMENT = "INSERT INTO MARRIAGE (SPOUSE_MRN,PERFORMED_DATE,LOCATION,COUNTRY,SPOUSE_NAME,SPOUSE_MEMBER,SPOUSE_BIRTH_DATE) VALUES (?,?,?,?,?,?,?)"
    /**
     * Placeholder 8 is the row id in the WHERE clause.
     */
    const val UPDATE_STATEMENT = "UPDATE MARRIAGE SET SPOUSE_MRN=?, PERFORMED_DATE=?, LOCATION=?, COUNTRY=?, SPOUSE_NAME=?, SPOUSE_MEMBER=?, SPOUSE_BIRTH_DATE=? WHERE _id = ?"
    const val PRIMARY_KEY_COLUMN = C_ID
    /**
     * Same order as getValues in MarriageBaseRecord; the record hands out clones because these
     * arrays are mutable.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_SPOUSE_MRN, C_PERFORMED_DATE, C_LOCATION, C_COUNTRY, C_SPOUSE_NAME, C_SPOUSE_MEMBER, C_SPOUSE_BIRTH_DATE)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_SPOUSE_MRN, FULL_C_PERFORMED_DATE, FULL_C_LOCATION, FULL_C_COUNTRY, FULL_C_SPOUSE_NAME, FULL_C_SPOUSE_MEMBER, FULL_C_SPOUSE_BIRTH_DATE)
    /**
     * Each reader looks the column up by name on every call and throws if the cursor lacks it;
     * nullable columns return null rather than a default.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getSpouseMrn(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_SPOUSE_MRN))) cursor.getString(cursor.getColumnIndexOrThrow(C_SPOUSE_MRN)) else null
    }

    fun getPerformedDate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PERFORMED_DATE))) longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_PERFORMED_DATE))) else null
    }

    fun getLocation(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LOCATION))) cursor.getString(cursor.getColumnIndexOrThrow(C_LOCATION)) else null
    }

    fun getCountry(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_COUNTRY))) cursor.getString(cursor.getColumnIndexOrThrow(C_COUNTRY)) else null
    }

    fun getSpouseName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_SPOUSE_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_SPOUSE_NAME)) else null
    }

    /**
     * Nonzero means true, the same rule that setContent(cursor) applies.
     */
    fun isSpouseMember(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_SPOUSE_MEMBER)) != 0
    }

    fun getSpouseBirthDate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_SPOUSE_BIRTH_DATE))) longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_SPOUSE_BIRTH_DATE))) else null
    }
}
