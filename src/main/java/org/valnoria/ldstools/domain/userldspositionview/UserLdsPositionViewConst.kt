/*
 * Central names for the position view: the table and database names, bare and table-qualified
 * column names, and per-column Cursor readers. The readers decode nulls and the unit type ordinal
 * the same way the record's setContent does.
 */
package org.valnoria.ldstools.domain.userldspositionview

import android.database.Cursor
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.cdol.constants.OrganizationTypeEnum

@Suppress("PrivatePropertyName")
object UserLdsPositionViewConst {
    const val TABLE = "USER_LDS_POSITION_VIEW"
    const val DATABASE = "ldstoolz"

    const val C_POSITION_TYPE_ID = "POSITION_TYPE_ID"
    const val C_UNIT_TYPE = "UNIT_TYPE"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"

    /**
     * This order sets the record's bind indexes and its getValues order.
     */
    val ALL_COLUMNS = arrayOf(
            C_POSITION_TYPE_ID,
            C_UNIT_TYPE,
            C_UNIT_ID,
            C_STAKE_UNIT_ID
    )

    /**
     * Qualified as USER_LDS_POSITION_VIEW.COLUMN for queries where a bare column name could be
     * ambiguous.
     */
    val ALL_COLUMNS_FULL = arrayOf(
            "$TABLE.$C_POSITION_TYPE_ID",
            "$TABLE.$C_UNIT_TYPE",
            "$TABLE.$C_UNIT_ID",
            "$TABLE.$C_STAKE_UNIT_ID"
    )

    const val FULL_C_POSITION_TYPE_ID = "$TABLE.$C_POSITION_TYPE_ID"
    const val FULL_C_UNIT_TYPE = "$TABLE.$C_UNIT_TYPE"
    const val FULL_C_UNIT_ID = "$TABLE.$C_UNIT_ID"
    const val FULL_C_STAKE_UNIT_ID = "$TABLE.$C_STAKE_UNIT_ID"

    /**
     * Database-qualified name, e.g. ldstoolz.USER_LDS_POSITION_VIEW.
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"


    /**
     * Each reader looks up its column by name and throws if the cursor lacks it; nullable columns
     * return null on SQL NULL.
     */
    fun getPositionTypeId(cursor: Cursor): Int? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_POSITION_TYPE_ID))) null else cursor.getInt(cursor.getColumnIndexOrThrow(C_POSITION_TYPE_ID))
    }

    /**
     * Maps the stored ordinal back to the enum, with UNKNOWN as the fallback.
     */
    fun getUnitType(cursor: Cursor): OrganizationTypeEnum {
        return EnumUtil.ordinalToEnum(OrganizationTypeEnum::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_UNIT_TYPE)), OrganizationTypeEnum.UNKNOWN)
    }

    fun getUnitId(cursor: Cursor): Long? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_ID))) null else cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    fun getStakeUnitId(cursor: Cursor): Long? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))) null else cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
    }

}
