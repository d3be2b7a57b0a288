/*
 * Names the columns of the HTVT_UNASSIGNED_HOUSEHOLD_VIEW view and reads typed values for them
 * from an Android Cursor. The bare C_ names serve queries against the view alone. The FULL_C_
 * names prefix the view name, so they stay unambiguous when another table in the query has a
 * column with the same name. Each getter looks up its column by bare name on every call, so it
 * works with any projection that includes that column, whatever its position.
 */
package org.valnoria.ldstools.domain.htvtunassignedhouseholdview

import android.database.Cursor

object HtvtUnassignedHouseholdViewConst {
    const val TABLE = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW"
    const val DATABASE = "ldstoolz"
    /**
     * FULL_TABLE is DATABASE and TABLE joined by a dot, written out by hand, so it must be edited
     * along with either of them.
     */
    const val FULL_TABLE = "ldstoolz.HTVT_UNASSIGNED_HOUSEHOLD_VIEW"

    // Columns
    const val C_ID = "_id"
    const val C_AUXILIARY_ID = "AUXILIARY_ID"
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val C_HOUSEHOLD_ID = "HOUSEHOLD_ID"
    const val C_PREFERRED_NAME = "PREFERRED_NAME"
    const val C_HOUSEHOLD_NAME = "HOUSEHOLD_NAME"
    const val C_ORG_NAME = "ORG_NAME"
    const val C_ORG_TYPE_ID = "ORG_TYPE_ID"
    const val C_LAT = "LAT"
    const val C_LNG = "LNG"
    const val C_ADDRESS = "ADDRESS"

    // Full Columns
    const val FULL_C_ID = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW._id"
    const val FULL_C_AUXILIARY_ID = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW.AUXILIARY_ID"
    const val FULL_C_INDIVIDUAL_ID = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW.INDIVIDUAL_ID"
    const val FULL_C_INDIVIDUAL_LDS_ID = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW.INDIVIDUAL_LDS_ID"
    const val FULL_C_HOUSEHOLD_ID = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW.HOUSEHOLD_ID"
    const val FULL_C_PREFERRED_NAME = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW.PREFERRED_NAME"
    const val FULL_C_HOUSEHOLD_NAME = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW.HOUSEHOLD_NAME"
    const val FULL_C_ORG_NAME = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW.ORG_NAME"
    const val FULL_C_ORG_TYPE_ID = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW.ORG_TYPE_ID"
    const val FULL_C_LAT = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW.LAT"
    const val FULL_C_LNG = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW.LNG"
    const val FULL_C_ADDRESS = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW.ADDRESS"

    /**
     * Both arrays list the same 12 columns in the same order, so position n names the same column
     * in each; a new column belongs in the same slot of both.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_AUXILIARY_ID, C_INDIVIDUAL_ID, C_INDIVIDUAL_LDS_ID, C_HOUSEHOLD_ID, C_PREFERRED_NAME, C_HOUSEHOLD_NAME, C_ORG_NAME, C_ORG_TYPE_ID, C_LAT, C_LNG, C_ADDRESS)

    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_AUXILIARY_ID, FULL_C_INDIVIDUAL_ID, FULL_C_INDIVIDUAL_LDS_ID, FULL_C_HOUSEHOLD_ID, FULL_C_PREFERRED_NAME, FULL_C_HOUSEHOLD_NAME, FULL_C_ORG_NAME, FULL_C_ORG_TYPE_ID, FULL_C_LAT, FULL_C_LNG, FULL_C_ADDRESS)

    /**
     * getColumnIndexOrThrow raises IllegalArgumentException when the cursor's projection lacks the
     * column, rather than passing index -1 on to the typed read.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    fun getAuxiliaryId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_AUXILIARY_ID))

    fun getIndividualId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))

    fun getIndividualLdsId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))

    fun getHouseholdId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID))

    /**
     * The String getters are declared non-null, so they suit only columns the view's joins always
     * fill; getAddress is the one getter written to allow a null result.
     */
    fun getPreferredName(cursor: Cursor): String = cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))

    fun getHouseholdName(cursor: Cursor): String = cursor.getString(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_NAME))

    fun getOrgName(cursor: Cursor): String = cursor.getString(cursor.getColumnIndexOrThrow(C_ORG_NAME))

    fun getOrgTypeId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ORG_TYPE_ID))

    /**
     * LAT and LNG are read as doubles, matching the HOUSEHOLD.LAT and HOUSEHOLD.LNG columns that
     * the view aliases to these names.
     */
    fun getLat(cursor: Cursor): Double = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))

    fun getLng(cursor: Cursor): Double = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))

    /**
     * The isNull check comes first, so a row without an address gives Kotlin null instead of a
     * getString result; the column index is looked up twice, once for the check and once for the
     * read.
     */
    fun getAddress(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS)) else null

}
