/*
 * Names the columns of the MEMBERS_MOVED_IN_VIEW view in the ldstoolz database and reads each one
 * as a typed value from the current row of an Android Cursor. A caller builds a projection from
 * ALL_COLUMNS or ALL_COLUMNS_FULL, runs the query and positions the cursor on a row, then calls
 * the getters. Every getter finds its column by bare name with getColumnIndexOrThrow on each call,
 * so a projection that leaves a column out makes that getter throw. The object holds only
 * constants and keeps no state between calls.
 */
package org.valnoria.ldstools.domain.membersmovedinview

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.IndividualType

object MembersMovedInViewConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "MEMBERS_MOVED_IN_VIEW"
    /**
     * Qualified with the database name, giving "ldstoolz.MEMBERS_MOVED_IN_VIEW", for statements
     * that must name the database explicitly.
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"
    const val C_ID = "_id"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_UNIT_NAME = "UNIT_NAME"
    const val C_HOUSEHOLD_ID = "HOUSEHOLD_ID"
    const val C_HOUSEHOLD_NAME = "HOUSEHOLD_NAME"
    const val C_INDIVIDUAL_TYPE = "INDIVIDUAL_TYPE_ID"
    const val C_PREFERRED_NAME = "PREFERRED_NAME"
    const val C_PRIOR_UNIT_NUMBER = "PRIOR_UNIT_NUMBER"
    const val C_RECORDS_MOVED_IN_DATE = "RECORDS_MOVED_IN_DATE"
    const val C_CHILD_COUNT = "CHILD_COUNT"
    const val C_MOVE_IN_COUNT = "MOVE_IN_COUNT"
    const val C_HOUSEHOLD_COUNT = "HOUSEHOLD_COUNT"
    const val C_FROM_ADDRESS_UNKNOWN = "FROM_ADDRESS_UNKNOWN"
    const val C_LAT = "LAT"
    const val C_LNG = "LNG"
    const val C_ADDRESS = "ADDRESS"

    /**
     * The FULL_ forms prefix only the view name, as in "MEMBERS_MOVED_IN_VIEW._id", which keeps
     * column names unambiguous when the view is joined with tables that share names such as _id or
     * UNIT_ID.
     */
    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_STAKE_UNIT_ID = TABLE + "." + C_STAKE_UNIT_ID
    const val FULL_C_UNIT_ID = TABLE + "." + C_UNIT_ID
    const val FULL_C_UNIT_NAME = TABLE + "." + C_UNIT_NAME
    const val FULL_C_HOUSEHOLD_ID = TABLE + "." + C_HOUSEHOLD_ID
    const val FULL_C_HOUSEHOLD_NAME = TABLE + "." + C_HOUSEHOLD_NAME
    const val FULL_C_INDIVIDUAL_TYPE = TABLE + "." + C_INDIVIDUAL_TYPE
    const val FULL_C_PREFERRED_NAME = TABLE + "." + C_PREFERRED_NAME
    const val FULL_C_PRIOR_UNIT_NUMBER = TABLE + "." + C_PRIOR_UNIT_NUMBER
    const val FULL_C_RECORDS_MOVED_IN_DATE = TABLE + "." + C_RECORDS_MOVED_IN_DATE
    const val FULL_C_CHILD_COUNT = TABLE + "." + C_CHILD_COUNT
    const val FULL_C_MOVE_IN_COUNT = TABLE + "." + C_MOVE_IN_COUNT
    const val FULL_C_HOUSEHOLD_COUNT = TABLE + "." + C_HOUSEHOLD_COUNT
    const val FULL_C_FROM_ADDRESS_UNKNOWN = TABLE + "." + C_FROM_ADDRESS_UNKNOWN
    const val FULL_C_LAT = TABLE + "." + C_LAT
    const val FULL_C_LNG = TABLE + "." + C_LNG
    const val FULL_C_ADDRESS = TABLE + "." + C_ADDRESS

    /**
     * The order matches the C_ constants as declared, and ALL_COLUMNS_FULL below lists the same
     * columns in the same order, so both arrays must be edited together when a column is added.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_STAKE_UNIT_ID, C_UNIT_ID, C_UNIT_NAME, C_HOUSEHOLD_ID, C_HOUSEHOLD_NAME, C_INDIVIDUAL_TYPE, C_PREFERRED_NAME, C_PRIOR_UNIT_NUMBER, C_RECORDS_MOVED_IN_DATE, C_CHILD_COUNT, C_MOVE_IN_COUNT, C_HOUSEHOLD_COUNT, C_FROM_ADDRESS_UNKNOWN, C_LAT, C_LNG, C_ADDRESS)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_STAKE_UNIT_ID, FULL_C_UNIT_ID, FULL_C_UNIT_NAME, FULL_C_HOUSEHOLD_ID, FULL_C_HOUSEHOLD_NAME, FULL_C_INDIVIDUAL_TYPE, FULL_C_PREFERRED_NAME, FULL_C_PRIOR_UNIT_NUMBER, FULL_C_RECORDS_MOVED_IN_DATE, FULL_C_CHILD_COUNT, FULL_C_MOVE_IN_COUNT, FULL_C_HOUSEHOLD_COUNT, FULL_C_FROM_ADDRESS_UNKNOWN, FULL_C_LAT, FULL_C_LNG, FULL_C_ADDRESS)

    /**
     * The Long, Int and Double getters do no null check and return whatever the cursor yields for
     * a NULL cell, so only the String?, Long? and DateTime? getters can report a missing value.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getStakeUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    /**
     * Nullable getters resolve the index twice, once for isNull and once for the read, and return
     * null rather than a value for a NULL cell.
     */
    fun getUnitName(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME))
    }

    fun getHouseholdId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID))
    }

    fun getHouseholdName(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_NAME))
    }

    /**
     * The column holds the enum ordinal rather than its name, so reordering IndividualType's
     * constants changes how stored rows decode. HEAD is passed to ordinalToEnum as its default
     * argument, and the !! turns a null result into a NullPointerException.
     */
    fun getIndividualType(cursor: Cursor): IndividualType {
        return EnumUtil.ordinalToEnum(IndividualType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_TYPE)), IndividualType.HEAD)!!
    }

    fun getPreferredName(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))
    }

    fun getPriorUnitNumber(cursor: Cursor): Long? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_PRIOR_UNIT_NUMBER))) null else cursor.getLong(cursor.getColumnIndexOrThrow(C_PRIOR_UNIT_NUMBER))
    }

    /**
     * The date is stored as a long and converted with DBToolsJodaFormatter, so writers of this
     * column must use the same encoding.
     */
    fun getRecordsMovedInDate(cursor: Cursor): DateTime? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_RECORDS_MOVED_IN_DATE))) null else DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_RECORDS_MOVED_IN_DATE)))
    }

    fun getChildCount(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_CHILD_COUNT))
    }

    fun getMoveInCount(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_MOVE_IN_COUNT))
    }

    fun getHouseholdCount(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_COUNT))
    }

    /**
     * Stored as an integer flag: 0 gives false and any other value, such as 1 or 2, gives true.
     */
    fun isFromAddressUnknown(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_FROM_ADDRESS_UNKNOWN)) != 0
    }

    /**
     * LAT and LNG are read as non-null doubles with no separate "no location" marker, so callers
     * cannot tell a NULL cell from a stored value here.
     */
    fun getLat(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    }

    fun getLng(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    }

    fun getAddress(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS))
    }
}
