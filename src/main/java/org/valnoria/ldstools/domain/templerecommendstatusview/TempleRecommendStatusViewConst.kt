/*
 * Holds the database, view and column names of the temple recommend status view in plain and
 * view-qualified forms, along with helpers that read single columns from a cursor's current row.
 * ALL_COLUMNS sets the column order that the record's getValues and statement bindings follow, and
 * ALL_COLUMNS_FULL lists the same columns qualified by view name. The cursor helpers decode values
 * the same way the record's cursor reader does.
 */
package org.valnoria.ldstools.domain.templerecommendstatusview

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.TempleRecommendStatus

object TempleRecommendStatusViewConst {

    const val DATABASE: String = "ldstoolz"

    const val TABLE: String = "TEMPLE_RECOMMEND_STATUS_VIEW"

    /**
     * Database-qualified view name, made of DATABASE and TABLE joined by a dot.
     */
    const val FULL_TABLE: String = "ldstoolz.TEMPLE_RECOMMEND_STATUS_VIEW"

    /**
     * Android cursor adapters look for a column named _id, and this view exposes one under that
     * name.
     */
    const val C_ID: String = "_id"

    const val FULL_C_ID: String = "TEMPLE_RECOMMEND_STATUS_VIEW._id"

    const val C_INDIVIDUAL_LDS_ID: String = "INDIVIDUAL_LDS_ID"

    const val FULL_C_INDIVIDUAL_LDS_ID: String =
        "TEMPLE_RECOMMEND_STATUS_VIEW.INDIVIDUAL_LDS_ID"

    const val C_STAKE_UNIT_ID: String = "STAKE_UNIT_ID"

    const val FULL_C_STAKE_UNIT_ID: String =
        "TEMPLE_RECOMMEND_STATUS_VIEW.STAKE_UNIT_ID"

    const val C_UNIT_ID: String = "UNIT_ID"

    const val FULL_C_UNIT_ID: String = "TEMPLE_RECOMMEND_STATUS_VIEW.UNIT_ID"

    const val C_UNIT_NAME: String = "UNIT_NAME"

    const val FULL_C_UNIT_NAME: String = "TEMPLE_RECOMMEND_STATUS_VIEW.UNIT_NAME"

    const val C_INDIVIDUAL_NAME: String = "INDIVIDUAL_NAME"

    const val FULL_C_INDIVIDUAL_NAME: String =
        "TEMPLE_RECOMMEND_STATUS_VIEW.INDIVIDUAL_NAME"

    /**
     * The status property lives in a column named STATUS_TYPE_ID rather than STATUS, so queries
     * must use this constant.
     */
    const val C_STATUS: String = "STATUS_TYPE_ID"

    const val FULL_C_STATUS: String = "TEMPLE_RECOMMEND_STATUS_VIEW.STATUS_TYPE_ID"

    const val C_EXPIRATION_DATE: String = "EXPIRATION_DATE"

    const val FULL_C_EXPIRATION_DATE: String =
        "TEMPLE_RECOMMEND_STATUS_VIEW.EXPIRATION_DATE"

    // Column Array
    val ALL_COLUMNS: Array<String> = arrayOf(
        C_ID,
        C_INDIVIDUAL_LDS_ID,
        C_STAKE_UNIT_ID,
        C_UNIT_ID,
        C_UNIT_NAME,
        C_INDIVIDUAL_NAME,
        C_STATUS,
        C_EXPIRATION_DATE,
    )

    // Full Column Array
    val ALL_COLUMNS_FULL: Array<String> = arrayOf(
        FULL_C_ID,
        FULL_C_INDIVIDUAL_LDS_ID,
        FULL_C_STAKE_UNIT_ID,
        FULL_C_UNIT_ID,
        FULL_C_UNIT_NAME,
        FULL_C_INDIVIDUAL_NAME,
        FULL_C_STATUS,
        FULL_C_EXPIRATION_DATE,
    )

    /**
     * Each getter finds its column by name on the cursor's current row and throws
     * IllegalArgumentException if the cursor lacks it. None of them moves the cursor.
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
     * NULL is checked before getString so that a missing name comes back as null.
     */
    fun getUnitName(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_NAME))) null else cursor.getString(
            cursor.getColumnIndexOrThrow(C_UNIT_NAME)
        )
    }

    fun getIndividualName(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))) null else cursor.getString(
            cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME)
        )
    }

    /**
     * Decodes the stored ordinal with EnumUtil, with UNKNOWN as the fallback.
     */
    fun getStatus(cursor: Cursor): TempleRecommendStatus {
        return EnumUtil.ordinalToEnum(
            TempleRecommendStatus::class.java,
            cursor.getInt(cursor.getColumnIndexOrThrow(C_STATUS)),
            TempleRecommendStatus.UNKNOWN
        )
    }

    /**
     * Returns null for a NULL column, and otherwise converts the stored long with
     * DBToolsJodaFormatter.
     */
    fun getExpirationDate(cursor: Cursor): DateTime? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_EXPIRATION_DATE))) null else DBToolsJodaFormatter.longToDateTime(
            cursor.getLong(cursor.getColumnIndexOrThrow(C_EXPIRATION_DATE))
        )
    }
}
