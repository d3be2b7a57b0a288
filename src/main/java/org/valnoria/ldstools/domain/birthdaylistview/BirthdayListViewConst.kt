/*
 * Names the BIRTHDAY_LIST_VIEW view and its fourteen columns, in bare and view-qualified form, and
 * reads each column from an Android Cursor into a Kotlin value. BirthdayListViewBaseRecord calls
 * these readers from setContent(cursor) and clones the two column arrays, and the order of
 * ALL_COLUMNS is the positional order its getValues and bind methods follow.
 */
package org.valnoria.ldstools.domain.birthdaylistview

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

object BirthdayListViewConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "BIRTHDAY_LIST_VIEW"
    /**
     * Database-qualified view name: DATABASE and TABLE joined with a dot.
     */
    const val FULL_TABLE = "ldstoolz.BIRTHDAY_LIST_VIEW"

    const val C_ID = "_id"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_UNIT_NAME = "UNIT_NAME"
    const val C_INDIVIDUAL_NAME = "INDIVIDUAL_NAME"
    const val C_BIRTH_DATE = "BIRTH_DATE"
    const val C_BIRTH_DAY = "BIRTH_DAY"
    const val C_BIRTH_MONTH = "BIRTH_MONTH"
    const val C_LAT = "LAT"
    const val C_LNG = "LNG"
    const val C_ADDRESS = "ADDRESS"
    const val C_PHONE = "PHONE"
    const val C_EMAIL = "EMAIL"

    /**
     * Column names prefixed with the view name, for SQL where a bare name could match columns of
     * more than one table.
     */
    const val FULL_C_ID = "BIRTHDAY_LIST_VIEW._id"
    const val FULL_C_LDS_INDIVIDUAL_ID = "BIRTHDAY_LIST_VIEW.LDS_INDIVIDUAL_ID"
    const val FULL_C_STAKE_UNIT_ID = "BIRTHDAY_LIST_VIEW.STAKE_UNIT_ID"
    const val FULL_C_UNIT_ID = "BIRTHDAY_LIST_VIEW.UNIT_ID"
    const val FULL_C_UNIT_NAME = "BIRTHDAY_LIST_VIEW.UNIT_NAME"
    const val FULL_C_INDIVIDUAL_NAME = "BIRTHDAY_LIST_VIEW.INDIVIDUAL_NAME"
    const val FULL_C_BIRTH_DATE = "BIRTHDAY_LIST_VIEW.BIRTH_DATE"
    const val FULL_C_BIRTH_DAY = "BIRTHDAY_LIST_VIEW.BIRTH_DAY"
    const val FULL_C_BIRTH_MONTH = "BIRTHDAY_LIST_VIEW.BIRTH_MONTH"
    const val FULL_C_LAT = "BIRTHDAY_LIST_VIEW.LAT"
    const val FULL_C_LNG = "BIRTHDAY_LIST_VIEW.LNG"
    const val FULL_C_ADDRESS = "BIRTHDAY_LIST_VIEW.ADDRESS"
    const val FULL_C_PHONE = "BIRTHDAY_LIST_VIEW.PHONE"
    const val FULL_C_EMAIL = "BIRTHDAY_LIST_VIEW.EMAIL"

    /**
     * Fourteen entries in the order the record class uses for getValues and for statement
     * parameters 1 to 14; ALL_COLUMNS_FULL keeps the same order, so index i names the same column
     * in both.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID, C_LDS_INDIVIDUAL_ID, C_STAKE_UNIT_ID, C_UNIT_ID, C_UNIT_NAME, C_INDIVIDUAL_NAME, C_BIRTH_DATE,
        C_BIRTH_DAY, C_BIRTH_MONTH, C_LAT, C_LNG, C_ADDRESS, C_PHONE, C_EMAIL
    )

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID, FULL_C_LDS_INDIVIDUAL_ID, FULL_C_STAKE_UNIT_ID, FULL_C_UNIT_ID, FULL_C_UNIT_NAME, FULL_C_INDIVIDUAL_NAME, FULL_C_BIRTH_DATE,
        FULL_C_BIRTH_DAY, FULL_C_BIRTH_MONTH, FULL_C_LAT, FULL_C_LNG, FULL_C_ADDRESS, FULL_C_PHONE, FULL_C_EMAIL
    )

    /**
     * Looks the column up by name on every call, and getColumnIndexOrThrow raises
     * IllegalArgumentException if the cursor lacks it; the Long, Int and Double readers never call
     * isNull, so a NULL cell comes back as whatever the Cursor implementation returns for it.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    fun getLdsIndividualId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))

    fun getStakeUnitId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))

    fun getUnitId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))

    /**
     * Checks isNull before getString so a NULL cell becomes Kotlin null; the index is looked up
     * twice per call, and the other String? readers follow the same pattern.
     */
    fun getUnitName(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME))

    fun getIndividualName(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))

    /**
     * NULL gives null; otherwise the stored Long becomes a DateTime through longToDateTime, the
     * reverse of the dateTimeToLong the record uses when writing.
     */
    fun getBirthDate(cursor: Cursor): DateTime? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) null else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_DATE)))

    /**
     * BIRTH_DAY and BIRTH_MONTH are read as Int to match the record fields, which are widened to
     * Long only when written back.
     */
    fun getBirthDay(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_BIRTH_DAY))

    fun getBirthMonth(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_BIRTH_MONTH))

    fun getLat(cursor: Cursor): Double = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))

    fun getLng(cursor: Cursor): Double = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))

    fun getAddress(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS))

    fun getPhone(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_PHONE))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_PHONE))

    fun getEmail(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_EMAIL))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_EMAIL))


}
