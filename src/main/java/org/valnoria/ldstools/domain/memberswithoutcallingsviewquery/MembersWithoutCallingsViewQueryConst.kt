/*
 * Names the nine columns of the members-without-callings query, both plain and prefixed with
 * MEMBERS_WITHOUT_CALLINGS_VIEW_QUERY. It groups them into arrays in the order the record's
 * conversions use, and gives the database name that the manager reports. It also offers one reader
 * per column, which pulls a single value from the cursor's current row without building a whole
 * record.
 */
package org.valnoria.ldstools.domain.memberswithoutcallingsviewquery

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender

object MembersWithoutCallingsViewQueryConst {

    // region Columns
    const val C_ID = "_id"
    /**
     * Plain names match the cursor columns that setContent(cursor) and the readers below look up.
     */
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_UNIT_NAME = "UNIT_NAME"
    const val C_INDIVIDUAL_NAME = "INDIVIDUAL_NAME"
    const val C_BIRTH_DATE = "BIRTH_DATE"
    const val C_AGE_GROUP = "AGE_GROUP"
    const val C_GENDER = "GENDER"
    // endregion

    // region Full Columns
    const val FULL_C_ID = "MEMBERS_WITHOUT_CALLINGS_VIEW_QUERY._id"
    const val FULL_C_INDIVIDUAL_LDS_ID = "MEMBERS_WITHOUT_CALLINGS_VIEW_QUERY.INDIVIDUAL_LDS_ID"
    const val FULL_C_STAKE_UNIT_ID = "MEMBERS_WITHOUT_CALLINGS_VIEW_QUERY.STAKE_UNIT_ID"
    const val FULL_C_UNIT_ID = "MEMBERS_WITHOUT_CALLINGS_VIEW_QUERY.UNIT_ID"
    const val FULL_C_UNIT_NAME = "MEMBERS_WITHOUT_CALLINGS_VIEW_QUERY.UNIT_NAME"
    const val FULL_C_INDIVIDUAL_NAME = "MEMBERS_WITHOUT_CALLINGS_VIEW_QUERY.INDIVIDUAL_NAME"
    const val FULL_C_BIRTH_DATE = "MEMBERS_WITHOUT_CALLINGS_VIEW_QUERY.BIRTH_DATE"
    const val FULL_C_AGE_GROUP = "MEMBERS_WITHOUT_CALLINGS_VIEW_QUERY.AGE_GROUP"
    const val FULL_C_GENDER = "MEMBERS_WITHOUT_CALLINGS_VIEW_QUERY.GENDER"
    // endregion

    // Column Arrays
    val ALL_COLUMNS = arrayOf(C_ID, C_INDIVIDUAL_LDS_ID, C_STAKE_UNIT_ID, C_UNIT_ID, C_UNIT_NAME, C_INDIVIDUAL_NAME, C_BIRTH_DATE, C_AGE_GROUP, C_GENDER)
    /**
     * Same order as ALL_COLUMNS, which getValues and the bind positions 1 to 9 follow. Both are
     * mutable arrays, so the record hands out clones.
     */
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_INDIVIDUAL_LDS_ID, FULL_C_STAKE_UNIT_ID, FULL_C_UNIT_ID, FULL_C_UNIT_NAME, FULL_C_INDIVIDUAL_NAME, FULL_C_BIRTH_DATE, FULL_C_AGE_GROUP, FULL_C_GENDER)

    // DatabaseManager name
    const val DATABASE = "ldstoolz"

    /**
     * Every reader looks its column up by name, so it throws IllegalArgumentException if the
     * cursor lacks that column. It reads only the current row.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getIndividualLdsId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
    }

    fun getStakeUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    /**
     * Nullable readers check isNull first and return null for SQL NULL.
     */
    fun getUnitName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME)) else null
    }

    fun getIndividualName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME)) else null
    }

    /**
     * Uses the same long-to-DateTime conversion as the record's setContent(cursor).
     */
    fun getBirthDate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) else null
    }

    /**
     * Returns null for SQL NULL. Otherwise the value is read as Int, matching the record's
     * ageGroup field.
     */
    fun getAgeGroup(cursor: Cursor): Int? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_AGE_GROUP))) cursor.getInt(cursor.getColumnIndexOrThrow(C_AGE_GROUP)) else null
    }

    /**
     * No isNull check here. The ordinal goes through EnumUtil.ordinalToEnum with UNKNOWN as the
     * fallback.
     */
    fun getGender(cursor: Cursor): Gender {
        return EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_GENDER)), Gender.UNKNOWN)
    }
}
