/*
 * Names the HTVT_ASSIGNMENT_VIEW view and its fourteen columns as string constants, and reads
 * single columns from an Android Cursor row. Each C_ constant matches one alias in the view SQL
 * commented below. ALL_COLUMNS follows that SELECT order. The manager in this package builds its
 * selections from these names, so renaming a constant without changing the view SQL breaks those
 * queries.
 */
package org.valnoria.ldstools.domain.htvtassignmentview

import android.database.Cursor

// CREATE VIEW IF NOT EXISTS HTVT_ASSIGNMENT_VIEW AS
// SELECT
// HTVT_ASSIGNMENT._id AS _id,
// HTVT_ASSIGNMENT.ASSIGNMENT_TYPE AS ASSIGNMENT_TYPE,
// HOUSEHOLD.UNIT_ID AS UNIT_ID,
// HTVT_COMPANIONSHIP._id AS COMPANIONSHIP_ID,
// INDIVIDUAL._id AS INDIVIDUAL_ID,
// INDIVIDUAL.LDS_INDIVIDUAL_ID AS INDIVIDUAL_LDS_ID,
// HOUSEHOLD._id AS HOUSEHOLD_ID,
// INDIVIDUAL.PREFERRED_NAME AS PREFERRED_NAME,
// HOUSEHOLD.COUPLE_NAME AS HOUSEHOLD_NAME,
// HTVT_DISTRICT.DISTRICT_NAME AS DISTRICT_NAME,
// ORGANIZATION.NAME AS ORG_NAME,
// HTVT_DISTRICT.AUXILIARY_ID AS AUXILIARY_ID,
// ORGANIZATION.ORG_TYPE_ID AS ORG_TYPE_ID,
// ORGANIZATION.ORG_ORDER AS ORG_ORDER
// FROM HTVT_ASSIGNMENT
// JOIN INDIVIDUAL ON INDIVIDUAL.LDS_INDIVIDUAL_ID = HTVT_ASSIGNMENT.LDS_INDIVIDUAL_ID
// JOIN HOUSEHOLD ON HOUSEHOLD._id = INDIVIDUAL.HOUSEHOLD_ID
// JOIN HTVT_COMPANIONSHIP ON HTVT_ASSIGNMENT.COMPANIONSHIP_ID = HTVT_COMPANIONSHIP._id
// JOIN HTVT_DISTRICT ON HTVT_COMPANIONSHIP.DISTRICT_ID = HTVT_DISTRICT._id
// JOIN ORGANIZATION ON HTVT_DISTRICT.AUXILIARY_ID = ORGANIZATION.SUB_ORG_ID

object HtvtAssignmentViewConst {

    /**
     * Only FULL_TABLE uses this database name; the FULL_C_ names are qualified by the view name
     * alone.
     */
    const val DATABASE = "ldstoolz"

    const val TABLE = "HTVT_ASSIGNMENT_VIEW"

    /**
     * Resolves to "ldstoolz.HTVT_ASSIGNMENT_VIEW".
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"

    /**
     * Bare column names as they appear in a cursor over the view; the getters below look columns
     * up by these.
     */
    const val C_ID = "_id"
    const val C_ASSIGNMENT_TYPE = "ASSIGNMENT_TYPE"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_COMPANIONSHIP_ID = "COMPANIONSHIP_ID"
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val C_HOUSEHOLD_ID = "HOUSEHOLD_ID"
    const val C_PREFERRED_NAME = "PREFERRED_NAME"
    const val C_HOUSEHOLD_NAME = "HOUSEHOLD_NAME"
    const val C_DISTRICT_NAME = "DISTRICT_NAME"
    const val C_ORG_NAME = "ORG_NAME"
    const val C_AUXILIARY_ID = "AUXILIARY_ID"
    const val C_ORG_TYPE_ID = "ORG_TYPE_ID"
    const val C_ORG_ORDER = "ORG_ORDER"

    /**
     * View-qualified forms for clauses that name the view explicitly, e.g. FULL_C_UNIT_ID is
     * "HTVT_ASSIGNMENT_VIEW.UNIT_ID".
     */
    const val FULL_C_ID = "${TABLE}.$C_ID"
    const val FULL_C_ASSIGNMENT_TYPE = "${TABLE}.$C_ASSIGNMENT_TYPE"
    const val FULL_C_UNIT_ID = "${TABLE}.$C_UNIT_ID"
    const val FULL_C_COMPANIONSHIP_ID = "${TABLE}.$C_COMPANIONSHIP_ID"
    const val FULL_C_INDIVIDUAL_ID = "${TABLE}.$C_INDIVIDUAL_ID"
    const val FULL_C_INDIVIDUAL_LDS_ID = "${TABLE}.$C_INDIVIDUAL_LDS_ID"
    const val FULL_C_HOUSEHOLD_ID = "${TABLE}.$C_HOUSEHOLD_ID"
    const val FULL_C_PREFERRED_NAME = "${TABLE}.$C_PREFERRED_NAME"
    const val FULL_C_HOUSEHOLD_NAME = "${TABLE}.$C_HOUSEHOLD_NAME"
    const val FULL_C_DISTRICT_NAME = "${TABLE}.$C_DISTRICT_NAME"
    const val FULL_C_ORG_NAME = "${TABLE}.$C_ORG_NAME"
    const val FULL_C_AUXILIARY_ID = "${TABLE}.$C_AUXILIARY_ID"
    const val FULL_C_ORG_TYPE_ID = "${TABLE}.$C_ORG_TYPE_ID"
    const val FULL_C_ORG_ORDER = "${TABLE}.$C_ORG_ORDER"

    /**
     * Projection in the view's SELECT order: index 0 is _id and index 13 is ORG_ORDER.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_ASSIGNMENT_TYPE,
        C_UNIT_ID,
        C_COMPANIONSHIP_ID,
        C_INDIVIDUAL_ID,
        C_INDIVIDUAL_LDS_ID,
        C_HOUSEHOLD_ID,
        C_PREFERRED_NAME,
        C_HOUSEHOLD_NAME,
        C_DISTRICT_NAME,
        C_ORG_NAME,
        C_AUXILIARY_ID,
        C_ORG_TYPE_ID,
        C_ORG_ORDER
    )

    /**
     * The same fourteen columns in the same order, each prefixed with the view name.
     */
    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_ASSIGNMENT_TYPE,
        FULL_C_UNIT_ID,
        FULL_C_COMPANIONSHIP_ID,
        FULL_C_INDIVIDUAL_ID,
        FULL_C_INDIVIDUAL_LDS_ID,
        FULL_C_HOUSEHOLD_ID,
        FULL_C_PREFERRED_NAME,
        FULL_C_HOUSEHOLD_NAME,
        FULL_C_DISTRICT_NAME,
        FULL_C_ORG_NAME,
        FULL_C_AUXILIARY_ID,
        FULL_C_ORG_TYPE_ID,
        FULL_C_ORG_ORDER
    )

    /**
     * Each getter resolves the index by name on every call, so it works with any projection that
     * includes the column. getColumnIndexOrThrow throws IllegalArgumentException when the column
     * is absent. Getters read the cursor's current row, so the caller must first move the cursor
     * onto a row.
     */
    fun getId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    fun getAssignmentType(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_ASSIGNMENT_TYPE))

    fun getUnitId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))

    fun getCompanionshipId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_COMPANIONSHIP_ID))

    fun getIndividualId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))

    fun getIndividualLdsId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))

    fun getHouseholdId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID))

    /**
     * The string getters work the same way; these values come from INDIVIDUAL,
     * HOUSEHOLD.COUPLE_NAME, HTVT_DISTRICT and ORGANIZATION through the view's aliases.
     */
    fun getPreferredName(cursor: Cursor): String =
        cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))

    fun getHouseholdName(cursor: Cursor): String =
        cursor.getString(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_NAME))

    fun getDistrictName(cursor: Cursor): String =
        cursor.getString(cursor.getColumnIndexOrThrow(C_DISTRICT_NAME))

    fun getOrgName(cursor: Cursor): String =
        cursor.getString(cursor.getColumnIndexOrThrow(C_ORG_NAME))

    fun getAuxiliaryId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_AUXILIARY_ID))

    fun getOrgTypeId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_ORG_TYPE_ID))

    /**
     * ORG_ORDER is the column getOrganizationsWithAssignments sorts by.
     */
    fun getOrgOrder(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_ORG_ORDER))
}
