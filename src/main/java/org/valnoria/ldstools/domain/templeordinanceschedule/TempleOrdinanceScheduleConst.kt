/*
 * Defines the schema of the TEMPLE_ORDINANCE_SCHEDULE table in the temple_schedule database, along
 * with helpers that read one row from an Android Cursor. The column-name constants are built into
 * the CREATE, INSERT and UPDATE SQL strings. The cursor getters look up each column by name, so a
 * query's projection must include a column before its getter is called. INSERT and UPDATE bind
 * their parameters in the same column order, and UPDATE takes the row _id as its final parameter.
 */
package org.valnoria.ldstools.domain.templeordinanceschedule

import android.database.Cursor

import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleGroupType
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleSubType
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType

object TempleOrdinanceScheduleConst {
    const val DATABASE = "temple_schedule"
    const val TABLE = "TEMPLE_ORDINANCE_SCHEDULE"
    /**
     * Prefixes the table with the database name, giving
     * "temple_schedule.TEMPLE_ORDINANCE_SCHEDULE", the form SQLite uses to reach a table in an
     * attached database.
     */
    const val FULL_TABLE = DATABASE + "." + TABLE

    const val C_ID = "_id"
    const val FULL_C_ID = TABLE + "." + C_ID
    const val PRIMARY_KEY_COLUMN = C_ID
    /**
     * Lists the columns in table order, with _id first; ALL_COLUMNS_FULL below keeps the same
     * order but prefixes each with the table name, so joins stay unambiguous.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        "TEMPLE_ID",
        "ORDINANCE_TYPE",
        "GROUP_TYPE",
        "SUB_TYPE",
        "YEAR",
        "MONTH",
        "DAY",
        "START_MINUTE",
        "END_MINUTE",
        "LANGUAGE",
        "LANGUAGE_ID"
    )

    val ALL_COLUMNS_FULL = arrayOf(
        "TEMPLE_ORDINANCE_SCHEDULE._id",
        "TEMPLE_ORDINANCE_SCHEDULE.TEMPLE_ID",
        "TEMPLE_ORDINANCE_SCHEDULE.ORDINANCE_TYPE",
        "TEMPLE_ORDINANCE_SCHEDULE.GROUP_TYPE",
        "TEMPLE_ORDINANCE_SCHEDULE.SUB_TYPE",
        "TEMPLE_ORDINANCE_SCHEDULE.YEAR",
        "TEMPLE_ORDINANCE_SCHEDULE.MONTH",
        "TEMPLE_ORDINANCE_SCHEDULE.DAY",
        "TEMPLE_ORDINANCE_SCHEDULE.START_MINUTE",
        "TEMPLE_ORDINANCE_SCHEDULE.END_MINUTE",
        "TEMPLE_ORDINANCE_SCHEDULE.LANGUAGE",
        "TEMPLE_ORDINANCE_SCHEDULE.LANGUAGE_ID"
    )

    const val C_TEMPLE_ID = "TEMPLE_ID"
    const val FULL_C_TEMPLE_ID = TABLE + "." + C_TEMPLE_ID

    const val C_ORDINANCE_TYPE = "ORDINANCE_TYPE"
    const val FULL_C_ORDINANCE_TYPE = TABLE + "." + C_ORDINANCE_TYPE

    const val C_GROUP_TYPE = "GROUP_TYPE"
    const val FULL_C_GROUP_TYPE = TABLE + "." + C_GROUP_TYPE

    const val C_SUB_TYPE = "SUB_TYPE"
    const val FULL_C_SUB_TYPE = TABLE + "." + C_SUB_TYPE

    const val C_YEAR = "YEAR"
    const val FULL_C_YEAR = TABLE + "." + C_YEAR

    const val C_MONTH = "MONTH"
    const val FULL_C_MONTH = TABLE + "." + C_MONTH

    const val C_DAY = "DAY"
    const val FULL_C_DAY = TABLE + "." + C_DAY

    const val C_START_MINUTE = "START_MINUTE"
    const val FULL_C_START_MINUTE = TABLE + "." + C_START_MINUTE

    const val C_END_MINUTE = "END_MINUTE"
    const val FULL_C_END_MINUTE = TABLE + "." + C_END_MINUTE

    const val C_LANGUAGE = "LANGUAGE"
    const val FULL_C_LANGUAGE = TABLE + "." + C_LANGUAGE

    const val C_LANGUAGE_ID = "LANGUAGE_ID"
    const val FULL_C_LANGUAGE_ID = TABLE + "." + C_LANGUAGE_ID


    /**
     * Only ORDINANCE_TYPE, GROUP_TYPE, SUB_TYPE, LANGUAGE and LANGUAGE_ID may be NULL, and only
     * the LANGUAGE and LANGUAGE_ID getters below check for that.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +  TABLE + " (" +
            "" + C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT," +
            "" + C_TEMPLE_ID + " INTEGER NOT NULL," +
            "" + C_ORDINANCE_TYPE + " INTEGER," +
            "" + C_GROUP_TYPE + " INTEGER," +
            "" + C_SUB_TYPE + " INTEGER," +
            "" + C_YEAR + " INTEGER NOT NULL," +
            "" + C_MONTH + " INTEGER NOT NULL," +
            "" + C_DAY + " INTEGER NOT NULL," +
            "" + C_START_MINUTE + " INTEGER NOT NULL," +
            "" + C_END_MINUTE + " INTEGER NOT NULL," +
            "" + C_LANGUAGE + " TEXT," +
            "" + C_LANGUAGE_ID + " INTEGER" +
            ");"


    /**
     * Leaves out _id because AUTOINCREMENT assigns it, so the eleven placeholders bind TEMPLE_ID
     * through LANGUAGE_ID in the order listed.
     */
    const val INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" +
        C_TEMPLE_ID + "," +
        C_ORDINANCE_TYPE + "," +
        C_GROUP_TYPE + "," +
        C_SUB_TYPE + "," +
        C_YEAR + "," +
        C_MONTH + "," +
        C_DAY + "," +
        C_START_MINUTE + "," +
        C_END_MINUTE + "," +
        C_LANGUAGE + "," +
        C_LANGUAGE_ID + ")" +
        " VALUES " +
        "(?,?,?,?,?,?,?,?,?,?,?)"


    /**
     * Uses twelve placeholders: the first eleven follow the INSERT order, and the twelfth is the
     * _id of the row to change.
     */
    const val UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " +
        C_TEMPLE_ID + "=?, " +
        C_ORDINANCE_TYPE + "=?, " +
        C_GROUP_TYPE + "=?, " +
        C_SUB_TYPE + "=?, " +
        C_YEAR + "=?, " +
        C_MONTH + "=?, " +
        C_DAY + "=?, " +
        C_START_MINUTE + "=?, " +
        C_END_MINUTE + "=?, " +
        C_LANGUAGE + "=?, " +
        C_LANGUAGE_ID + "=? " +
        "WHERE " + C_ID + " = ?"



    const val DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";"

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is absent from the
     * cursor's projection, and every getter here shares that rule.
     */
    fun getId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    fun getTempleId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_TEMPLE_ID))

    /**
     * The column holds the enum's ordinal, so reordering the constants of
     * TempleOrdinanceScheduleType changes the meaning of rows that are already stored; UNKNOWN is
     * passed to ordinalToEnum as the default.
     */
    fun getOrdinanceType(cursor: Cursor): TempleOrdinanceScheduleType {
        return EnumUtil.ordinalToEnum(
            TempleOrdinanceScheduleType::class.java,
            cursor.getInt(cursor.getColumnIndexOrThrow(C_ORDINANCE_TYPE)),
            TempleOrdinanceScheduleType.UNKNOWN
        )
    }

    /**
     * Unlike the other two enum getters, this one passes REGULAR as its default instead of an
     * UNKNOWN value.
     */
    fun getGroupType(cursor: Cursor): TempleOrdinanceScheduleGroupType {
        return EnumUtil.ordinalToEnum(
            TempleOrdinanceScheduleGroupType::class.java,
            cursor.getInt(cursor.getColumnIndexOrThrow(C_GROUP_TYPE)),
            TempleOrdinanceScheduleGroupType.REGULAR
        )
    }

    fun getSubType(cursor: Cursor): TempleOrdinanceScheduleSubType {
        return EnumUtil.ordinalToEnum(
            TempleOrdinanceScheduleSubType::class.java,
            cursor.getInt(cursor.getColumnIndexOrThrow(C_SUB_TYPE)),
            TempleOrdinanceScheduleSubType.UNKNOWN
        )
    }

    /**
     * The date is stored as three NOT NULL integers, so year, month and day are read without a
     * null check.
     */
    fun getYear(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_YEAR))
    }

    fun getMonth(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_MONTH))
    }

    fun getDay(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_DAY))
    }

    /**
     * START_MINUTE and END_MINUTE are both NOT NULL and are returned as stored, with no check that
     * the start comes before the end.
     */
    fun getStartMinute(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_START_MINUTE))
    }

    fun getEndMinute(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_END_MINUTE))
    }

    /**
     * Tests isNull before reading, so a NULL LANGUAGE comes back as Kotlin null; the column index
     * is looked up twice.
     */
    fun getLanguage(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LANGUAGE))) cursor.getString(cursor.getColumnIndexOrThrow(C_LANGUAGE)) else null
    }

    /**
     * Without the isNull check, getInt would return a number for a NULL LANGUAGE_ID and callers
     * could not tell it apart from a real id.
     */
    fun getLanguageId(cursor: Cursor): Int? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID))) cursor.getInt(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID)) else null
    }

}
