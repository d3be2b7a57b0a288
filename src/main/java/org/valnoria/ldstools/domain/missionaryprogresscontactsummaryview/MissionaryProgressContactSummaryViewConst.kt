/*
 * Maps rows of the MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW view between column names and typed
 * Kotlin values. Callers use the name constants and column arrays to build projections and
 * queries, then pass each positioned Cursor row to the getters. Every getter looks its column up
 * by name, so it works with any projection that includes that column, in any order. Nullable
 * columns are checked with isNull first and come back as null. Date columns are read as longs and
 * turned into Joda DateTime values, and the status column is read as an enum ordinal.
 */
package org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressContactStatus

object MissionaryProgressContactSummaryViewConst {
    const val TABLE = "MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW"
    const val C_ID = "_id"
    const val C_PERSON_ID = "PERSON_ID"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val C_FULL_NAME = "FULL_NAME"
    const val C_BAPTISM_DATE = "BAPTISM_DATE"
    const val C_BAPTISM_GOAL = "BAPTISM_GOAL"
    const val C_STATUS = "STATUS"
    const val C_UNIT_NUMBER = "UNIT_NUMBER"
    const val C_FELLOWSHIPPER_COUNT = "FELLOWSHIPPER_COUNT"
    const val C_LAST_SACRAMENT = "LAST_SACRAMENT"
    const val C_LAST_VISIT = "LAST_VISIT"

    const val DATABASE = "ldstoolz"
    /**
     * Qualifies the view with the database name, giving
     * ldstoolz.MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW; the FULL_C_ constants below are prefixed
     * with the view name only, not the database.
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"
    const val FULL_C_ID = "$TABLE.$C_ID"
    const val FULL_C_PERSON_ID = "$TABLE.$C_PERSON_ID"
    const val FULL_C_INDIVIDUAL_LDS_ID = "$TABLE.$C_INDIVIDUAL_LDS_ID"
    const val FULL_C_FULL_NAME = "$TABLE.$C_FULL_NAME"
    const val FULL_C_BAPTISM_DATE = "$TABLE.$C_BAPTISM_DATE"
    const val FULL_C_BAPTISM_GOAL = "$TABLE.$C_BAPTISM_GOAL"
    const val FULL_C_STATUS = "$TABLE.$C_STATUS"
    const val FULL_C_UNIT_NUMBER = "$TABLE.$C_UNIT_NUMBER"
    const val FULL_C_FELLOWSHIPPER_COUNT = "$TABLE.$C_FELLOWSHIPPER_COUNT"
    const val FULL_C_LAST_SACRAMENT = "$TABLE.$C_LAST_SACRAMENT"
    const val FULL_C_LAST_VISIT = "$TABLE.$C_LAST_VISIT"

    /**
     * Both arrays list the same eleven columns in the same order, but the getters don't rely on
     * that order because they resolve each index by name.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_PERSON_ID, C_INDIVIDUAL_LDS_ID, C_FULL_NAME, C_BAPTISM_DATE, C_BAPTISM_GOAL, C_STATUS, C_UNIT_NUMBER, C_FELLOWSHIPPER_COUNT, C_LAST_SACRAMENT, C_LAST_VISIT)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_PERSON_ID, FULL_C_INDIVIDUAL_LDS_ID, FULL_C_FULL_NAME, FULL_C_BAPTISM_DATE, FULL_C_BAPTISM_GOAL, FULL_C_STATUS, FULL_C_UNIT_NUMBER, FULL_C_FELLOWSHIPPER_COUNT, FULL_C_LAST_SACRAMENT, FULL_C_LAST_VISIT)

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor's projection lacks the
     * column.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    /**
     * Unlike the nullable getters, this one, getStatus and getUnitNumber read the value without an
     * isNull check first.
     */
    fun getPersonId(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_PERSON_ID))

    fun getIndividualLdsId(cursor: Cursor): Long? {
        var value: Long? = null
        val index = cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID)
        if (!cursor.isNull(index)) {
            value = cursor.getLong(index)
        }
        return value
    }

    fun getFullName(cursor: Cursor): String? {
        var value: String? = null
        val index = cursor.getColumnIndexOrThrow(C_FULL_NAME)
        if (!cursor.isNull(index)) {
            value = cursor.getString(index)
        }
        return value
    }

    /**
     * Dates are stored as long values, and a SQL NULL yields null instead of being passed to
     * longToDateTime.
     */
    fun getBaptismDate(cursor: Cursor): DateTime? {
        var value: DateTime? = null
        val index = cursor.getColumnIndexOrThrow(C_BAPTISM_DATE)
        if (!cursor.isNull(index)) {
            value = DBToolsJodaFormatter.longToDateTime(cursor.getLong(index))
        }
        return value
    }

    fun getBaptismGoal(cursor: Cursor): DateTime? {
        var value: DateTime? = null
        val index = cursor.getColumnIndexOrThrow(C_BAPTISM_GOAL)
        if (!cursor.isNull(index)) {
            value = DBToolsJodaFormatter.longToDateTime(cursor.getLong(index))
        }
        return value
    }

    /**
     * The stored integer is an ordinal, so 0 maps to the first MissionaryProgressContactStatus
     * constant; UNKNOWN is the fallback value passed to EnumUtil.
     */
    fun getStatus(cursor: Cursor): MissionaryProgressContactStatus = EnumUtil.ordinalToEnum(MissionaryProgressContactStatus::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_STATUS)), MissionaryProgressContactStatus.UNKNOWN)

    fun getUnitNumber(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_NUMBER))

    /**
     * Returns null for a NULL count, which keeps it distinct from a count of zero.
     */
    fun getFellowshipperCount(cursor: Cursor): Long? {
        var value: Long? = null
        val index = cursor.getColumnIndexOrThrow(C_FELLOWSHIPPER_COUNT)
        if (!cursor.isNull(index)) {
            value = cursor.getLong(index)
        }
        return value
    }

    fun getLastSacrament(cursor: Cursor): DateTime? {
        var value: DateTime? = null
        val index = cursor.getColumnIndexOrThrow(C_LAST_SACRAMENT)
        if (!cursor.isNull(index)) {
            value = DBToolsJodaFormatter.longToDateTime(cursor.getLong(index))
        }
        return value
    }

    fun getLastVisit(cursor: Cursor): DateTime? {
        var value: DateTime? = null
        val index = cursor.getColumnIndexOrThrow(C_LAST_VISIT)
        if (!cursor.isNull(index)) {
            value = DBToolsJodaFormatter.longToDateTime(cursor.getLong(index))
        }
        return value
    }

}
