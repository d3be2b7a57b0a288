/*
 * Maps the columns of the MEMBERS_WITH_CALLINGS_VIEW view to name constants, and reads one typed
 * value per column from the current row of an Android Cursor. The bare C_ names, the
 * table-qualified FULL_C_ names and the ALL_COLUMNS arrays built from them go into queries as
 * projections or selection text. The readers then pull values back out of the resulting cursor.
 * Each reader looks up its column by name on every call, so it works with any projection that
 * includes that column in any order. The cursor must already be positioned on a row.
 */
package org.valnoria.ldstools.domain.memberswithcallingsview

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

object MembersWithCallingsViewConst {
    /**
     * The database, table and qualified table names are separate literals, so renaming the view
     * means updating all three and every FULL_C_ prefix below.
     */
    const val DATABASE = "ldstoolz"
    const val TABLE = "MEMBERS_WITH_CALLINGS_VIEW"
    const val FULL_TABLE = "ldstoolz.MEMBERS_WITH_CALLINGS_VIEW"

    const val C_ID = "_id"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val C_HOUSEHOLD_ID = "HOUSEHOLD_ID"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_UNIT_NAME = "UNIT_NAME"
    const val C_HOUSEHOLD_UNIT_ID = "HOUSEHOLD_UNIT_ID"
    const val C_INDIVIDUAL_NAME = "INDIVIDUAL_NAME"
    const val C_PARENT_ORG_TYPE_ID = "PARENT_ORG_TYPE_ID"
    const val C_PARENT_ORG_TYPE_INSTANCE = "PARENT_ORG_TYPE_INSTANCE"
    const val C_ORG_TYPE_ID = "ORG_TYPE_ID"
    const val C_POSITION_TYPE_ID = "POSITION_TYPE_ID"
    const val C_ORGANIZATION_ID = "ORGANIZATION_ID"
    const val C_ORGANIZATION_ORDER = "ORGANIZATION_ORDER"
    const val C_OTHER_CALLINGS = "OTHER_CALLINGS"
    const val C_CALLING_NAME = "CALLING_NAME"
    const val C_ORGANIZATION_NAME = "ORGANIZATION_NAME"
    const val C_ACTIVE_DATE = "ACTIVE_DATE"
    const val C_SET_APART = "SET_APART"

    /**
     * Table-qualified names stay unambiguous when the view is joined with another table that has a
     * column of the same name, such as _id.
     */
    const val FULL_C_ID = "MEMBERS_WITH_CALLINGS_VIEW._id"
    const val FULL_C_INDIVIDUAL_LDS_ID = "MEMBERS_WITH_CALLINGS_VIEW.INDIVIDUAL_LDS_ID"
    const val FULL_C_HOUSEHOLD_ID = "MEMBERS_WITH_CALLINGS_VIEW.HOUSEHOLD_ID"
    const val FULL_C_STAKE_UNIT_ID = "MEMBERS_WITH_CALLINGS_VIEW.STAKE_UNIT_ID"
    const val FULL_C_UNIT_ID = "MEMBERS_WITH_CALLINGS_VIEW.UNIT_ID"
    const val FULL_C_UNIT_NAME = "MEMBERS_WITH_CALLINGS_VIEW.UNIT_NAME"
    const val FULL_C_HOUSEHOLD_UNIT_ID = "MEMBERS_WITH_CALLINGS_VIEW.HOUSEHOLD_UNIT_ID"
    const val FULL_C_INDIVIDUAL_NAME = "MEMBERS_WITH_CALLINGS_VIEW.INDIVIDUAL_NAME"
    const val FULL_C_PARENT_ORG_TYPE_ID = "MEMBERS_WITH_CALLINGS_VIEW.PARENT_ORG_TYPE_ID"
    const val FULL_C_PARENT_ORG_TYPE_INSTANCE = "MEMBERS_WITH_CALLINGS_VIEW.PARENT_ORG_TYPE_INSTANCE"
    const val FULL_C_ORG_TYPE_ID = "MEMBERS_WITH_CALLINGS_VIEW.ORG_TYPE_ID"
    const val FULL_C_POSITION_TYPE_ID = "MEMBERS_WITH_CALLINGS_VIEW.POSITION_TYPE_ID"
    const val FULL_C_ORGANIZATION_ID = "MEMBERS_WITH_CALLINGS_VIEW.ORGANIZATION_ID"
    const val FULL_C_ORGANIZATION_ORDER = "MEMBERS_WITH_CALLINGS_VIEW.ORGANIZATION_ORDER"
    const val FULL_C_OTHER_CALLINGS = "MEMBERS_WITH_CALLINGS_VIEW.OTHER_CALLINGS"
    const val FULL_C_CALLING_NAME = "MEMBERS_WITH_CALLINGS_VIEW.CALLING_NAME"
    const val FULL_C_ORGANIZATION_NAME = "MEMBERS_WITH_CALLINGS_VIEW.ORGANIZATION_NAME"
    const val FULL_C_ACTIVE_DATE = "MEMBERS_WITH_CALLINGS_VIEW.ACTIVE_DATE"
    const val FULL_C_SET_APART = "MEMBERS_WITH_CALLINGS_VIEW.SET_APART"

    /**
     * Lists all 19 view columns. ALL_COLUMNS_FULL holds the same columns in the same order with
     * the table prefix, so a column added here must also be added there.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_INDIVIDUAL_LDS_ID,
        C_HOUSEHOLD_ID,
        C_STAKE_UNIT_ID,
        C_UNIT_ID,
        C_UNIT_NAME,
        C_HOUSEHOLD_UNIT_ID,
        C_INDIVIDUAL_NAME,
        C_PARENT_ORG_TYPE_ID,
        C_PARENT_ORG_TYPE_INSTANCE,
        C_ORG_TYPE_ID,
        C_POSITION_TYPE_ID,
        C_ORGANIZATION_ID,
        C_ORGANIZATION_ORDER,
        C_OTHER_CALLINGS,
        C_CALLING_NAME,
        C_ORGANIZATION_NAME,
        C_ACTIVE_DATE,
        C_SET_APART
    )

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_INDIVIDUAL_LDS_ID,
        FULL_C_HOUSEHOLD_ID,
        FULL_C_STAKE_UNIT_ID,
        FULL_C_UNIT_ID,
        FULL_C_UNIT_NAME,
        FULL_C_HOUSEHOLD_UNIT_ID,
        FULL_C_INDIVIDUAL_NAME,
        FULL_C_PARENT_ORG_TYPE_ID,
        FULL_C_PARENT_ORG_TYPE_INSTANCE,
        FULL_C_ORG_TYPE_ID,
        FULL_C_POSITION_TYPE_ID,
        FULL_C_ORGANIZATION_ID,
        FULL_C_ORGANIZATION_ORDER,
        FULL_C_OTHER_CALLINGS,
        FULL_C_CALLING_NAME,
        FULL_C_ORGANIZATION_NAME,
        FULL_C_ACTIVE_DATE,
        FULL_C_SET_APART
    )

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor's projection lacks the
     * column, so these readers fail loudly instead of reading from an unrelated index.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    fun getIndividualLdsId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
    fun getHouseholdId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID))
    fun getStakeUnitId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
    fun getUnitId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    /**
     * The text readers test isNull first and return Kotlin null for SQL NULL. The numeric readers
     * make no such check and return whatever the cursor gives for a NULL cell.
     */
    fun getUnitName(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME)) else null
    fun getHouseholdUnitId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_UNIT_ID))
    fun getIndividualName(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME)) else null
    /**
     * These columns are read as Int, unlike the Long ids around them, so widening one of them in
     * the schema means changing its reader's return type as well.
     */
    fun getParentOrgTypeId(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_PARENT_ORG_TYPE_ID))
    fun getParentOrgTypeInstance(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_PARENT_ORG_TYPE_INSTANCE))
    fun getOrgTypeId(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_ORG_TYPE_ID))
    fun getPositionTypeId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_POSITION_TYPE_ID))
    fun getOrganizationId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ORGANIZATION_ID))
    fun getOrganizationOrder(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_ORGANIZATION_ORDER))
    /**
     * SQLite has no boolean type, so the flag is read as an integer where any non-zero value is
     * true: 1 or -1 gives true, and only 0 gives false.
     */
    fun isOtherCallings(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow(C_OTHER_CALLINGS)) != 0
    fun getCallingName(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_CALLING_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_CALLING_NAME)) else null
    fun getOrganizationName(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ORGANIZATION_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_ORGANIZATION_NAME)) else null
    /**
     * The date is stored as a long and turned into a Joda DateTime by DBToolsJodaFormatter. A NULL
     * cell yields null rather than a date converted from zero.
     */
    fun getActiveDate(cursor: Cursor): DateTime? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ACTIVE_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_ACTIVE_DATE))) else null
    /**
     * This uses the same non-zero rule as isOtherCallings. The manager's NOT_SET_APART filter
     * selects exactly the rows for which this returns false.
     */
    fun isSetApart(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow(C_SET_APART)) != 0
}
