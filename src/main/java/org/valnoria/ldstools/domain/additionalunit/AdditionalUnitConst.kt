package org.valnoria.ldstools.domain.additionalunit

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

/**
 * Schema Constants for AdditionalUnit
 */
object AdditionalUnitConst {

    /**
     * FULL_TABLE repeats this database name as a literal instead of using DATABASE, so renaming
     * the database means changing both.
     */
    const val DATABASE: String = "additional_units"

    const val TABLE: String = "ADDITIONAL_UNIT"
    const val FULL_TABLE: String = "additional_units." + TABLE

    const val C_ID: String = "_id"
    const val FULL_C_ID: String = TABLE + "." + C_ID
    const val C_UNIT_NUMBER: String = "UNIT_NUMBER"
    const val FULL_C_UNIT_NUMBER: String = TABLE + "." + C_UNIT_NUMBER
    const val C_NAME: String = "NAME"
    const val FULL_C_NAME: String = TABLE + "." + C_NAME
    const val C_STAKE_UNIT_NUMBER: String = "STAKE_UNIT_NUMBER"
    const val FULL_C_STAKE_UNIT_NUMBER: String = TABLE + "." + C_STAKE_UNIT_NUMBER
    const val C_STAKE_NAME: String = "STAKE_NAME"
    const val FULL_C_STAKE_NAME: String = TABLE + "." + C_STAKE_NAME
    const val C_LAST_TOUCHED: String = "LAST_TOUCHED"
    const val FULL_C_LAST_TOUCHED: String = TABLE + "." + C_LAST_TOUCHED
    const val C_STARRED: String = "STARRED"
    const val FULL_C_STARRED: String = TABLE + "." + C_STARRED
    const val C_DISPLAY_ORDER: String = "DISPLAY_ORDER"
    const val FULL_C_DISPLAY_ORDER: String = TABLE + "." + C_DISPLAY_ORDER

    /**
     * Getters look columns up by name, so this order matters only to callers that rely on
     * position.
     */
    val ALL_COLUMNS: Array<String> = arrayOf(
        C_ID,
        C_UNIT_NUMBER,
        C_NAME,
        C_STAKE_UNIT_NUMBER,
        C_STAKE_NAME,
        C_LAST_TOUCHED,
        C_STARRED,
        C_DISPLAY_ORDER
    )

    val ALL_COLUMNS_FULL: Array<String> = arrayOf(
        FULL_C_ID,
        FULL_C_UNIT_NUMBER,
        FULL_C_NAME,
        FULL_C_STAKE_UNIT_NUMBER,
        FULL_C_STAKE_NAME,
        FULL_C_LAST_TOUCHED,
        FULL_C_STARRED,
        FULL_C_DISPLAY_ORDER
    )

    const val PRIMARY_KEY_COLUMN: String = "_id"

    /**
     * UNIQUE(UNIT_NUMBER) makes a second insert with the same unit number fail. Rows inserted
     * without STARRED or DISPLAY_ORDER get 0 and -1.
     */
    const val CREATE_TABLE: String = ("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT,"
            + C_UNIT_NUMBER + " INTEGER NOT NULL,"
            + C_NAME + " TEXT NOT NULL,"
            + C_STAKE_UNIT_NUMBER + " INTEGER,"
            + C_STAKE_NAME + " TEXT,"
            + C_LAST_TOUCHED + " INTEGER NOT NULL,"
            + C_STARRED + " INTEGER DEFAULT 0 NOT NULL,"
            + C_DISPLAY_ORDER + " INTEGER DEFAULT -1 NOT NULL,"
            + "UNIQUE(" + C_UNIT_NUMBER + ")"
            + ");")

    const val DROP_TABLE: String = "DROP TABLE IF EXISTS " + TABLE + ";"

    /**
     * _id is left out so AUTOINCREMENT assigns it. The seven placeholders bind in the order the
     * columns are listed.
     */
    const val INSERT_STATEMENT: String = ("INSERT INTO "
            + TABLE + " (" + C_UNIT_NUMBER + "," + C_NAME + "," + C_STAKE_UNIT_NUMBER + "," + C_STAKE_NAME + "," + C_LAST_TOUCHED + "," + C_STARRED + "," + C_DISPLAY_ORDER + ") VALUES (?,?,?,?,?,?,?)")

    /**
     * This takes eight arguments: the seven column values in this order, then the _id of the row
     * to change.
     */
    const val UPDATE_STATEMENT: String = ("UPDATE " + TABLE + " SET "
            + C_UNIT_NUMBER + "=?, "
            + C_NAME + "=?, "
            + C_STAKE_UNIT_NUMBER + "=?, "
            + C_STAKE_NAME + "=?, "
            + C_LAST_TOUCHED + "=?, "
            + C_STARRED + "=?, "
            + C_DISPLAY_ORDER + "=? WHERE " + PRIMARY_KEY_COLUMN + " = ?")

    /**
     * Get value for id field from a cursor
     *
     * @param cursor cursor to read value from
     * @return value of id
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    /**
     * Get value for unitNumber field from a cursor
     *
     * @param cursor cursor to read value from
     * @return value of unitNumber
     */
    fun getUnitNumber(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_NUMBER))
    }

    /**
     * Get value for name field from a cursor
     *
     * @param cursor cursor to read value from
     * @return value of name
     */
    fun getName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_NAME))
    }

    /**
     * Get value for stakeUnitNumber field from a cursor
     *
     * @param cursor cursor to read value from
     * @return value of stakeUnitNumber
     */
    fun getStakeUnitNumber(cursor: Cursor): Long? {
        // isNull is checked first because a cursor's getLong returns 0 for SQL NULL, which would
        // hide a missing stake unit number.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_NUMBER))) cursor.getLong(
            cursor.getColumnIndexOrThrow(C_STAKE_UNIT_NUMBER)
        ) else null
    }

    /**
     * Get value for stakeName field from a cursor
     *
     * @param cursor cursor to read value from
     * @return value of stakeName
     */
    fun getStakeName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_STAKE_NAME))) cursor.getString(
            cursor.getColumnIndexOrThrow(C_STAKE_NAME)
        ) else null
    }

    /**
     * Get value for lastTouched field from a cursor
     *
     * @param cursor cursor to read value from
     * @return value of lastTouched
     */
    fun getLastTouched(cursor: Cursor): DateTime {
        // The schema makes this column NOT NULL, so a null is raised as an exception here rather
        // than being turned into a date.
        if (cursor.isNull(cursor.getColumnIndexOrThrow(C_LAST_TOUCHED))) {
            throw NullPointerException()
        }
        return DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_LAST_TOUCHED)))!!
    }

    /**
     * Get value for starred field from a cursor
     *
     * @param cursor cursor to read value from
     * @return value of starred
     */
    fun isStarred(cursor: Cursor): Boolean {
        // Any non-zero value counts as starred. Rows written through the schema default hold 0.
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_STARRED)) != 0
    }

    /**
     * Get value for displayOrder field from a cursor
     *
     * @param cursor cursor to read value from
     * @return value of displayOrder
     */
    fun getDisplayOrder(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_DISPLAY_ORDER))
    }
}
