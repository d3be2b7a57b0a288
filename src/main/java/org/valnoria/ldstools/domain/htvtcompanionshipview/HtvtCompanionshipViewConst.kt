/*
 * Names the view's database, table and columns as constants, and reads each column from an Android
 * Cursor. Records and the manager treat ALL_COLUMNS as the canonical column order, and the
 * record's setContent(Cursor) calls one getter per field. Each getter resolves its column by name
 * on every call, so it works with any projection that includes that column.
 */
package org.valnoria.ldstools.domain.htvtcompanionshipview

import android.database.Cursor

object HtvtCompanionshipViewConst {

    const val DATABASE = "ldstoolz"
    const val TABLE = "HTVT_COMPANIONSHIP_VIEW"
    /**
     * Database-qualified table name: the database name, then a dot, then the table name.
     */
    const val FULL_TABLE = "ldstoolz.HTVT_COMPANIONSHIP_VIEW"

    const val C_ID = "_id"
    const val C_TEACHER_ID = "TEACHER_ID"
    const val C_DISTRICT_ID = "DISTRICT_ID"
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val C_INDIVIDUALS_HOUSEHOLD_ID = "INDIVIDUALS_HOUSEHOLD_ID"
    const val C_PREFERRED_NAME = "PREFERRED_NAME"
    const val C_PHONE = "PHONE"
    const val C_EMAIL = "EMAIL"
    const val C_LAT = "LAT"
    const val C_LNG = "LNG"
    const val C_ADDRESS = "ADDRESS"

    /**
     * Columns qualified with the table name. A query that joins tables with same-named columns can
     * use these to select this view's columns without ambiguity.
     */
    const val FULL_C_ID = "HTVT_COMPANIONSHIP_VIEW._id"
    const val FULL_C_TEACHER_ID = "HTVT_COMPANIONSHIP_VIEW.TEACHER_ID"
    const val FULL_C_DISTRICT_ID = "HTVT_COMPANIONSHIP_VIEW.DISTRICT_ID"
    const val FULL_C_INDIVIDUAL_ID = "HTVT_COMPANIONSHIP_VIEW.INDIVIDUAL_ID"
    const val FULL_C_INDIVIDUAL_LDS_ID = "HTVT_COMPANIONSHIP_VIEW.INDIVIDUAL_LDS_ID"
    const val FULL_C_INDIVIDUALS_HOUSEHOLD_ID = "HTVT_COMPANIONSHIP_VIEW.INDIVIDUALS_HOUSEHOLD_ID"
    const val FULL_C_PREFERRED_NAME = "HTVT_COMPANIONSHIP_VIEW.PREFERRED_NAME"
    const val FULL_C_PHONE = "HTVT_COMPANIONSHIP_VIEW.PHONE"
    const val FULL_C_EMAIL = "HTVT_COMPANIONSHIP_VIEW.EMAIL"
    const val FULL_C_LAT = "HTVT_COMPANIONSHIP_VIEW.LAT"
    const val FULL_C_LNG = "HTVT_COMPANIONSHIP_VIEW.LNG"
    const val FULL_C_ADDRESS = "HTVT_COMPANIONSHIP_VIEW.ADDRESS"

    /**
     * Column order shared by getValues and the record's bind methods. The elements of a val array
     * can still be reassigned, and the record hands out clones of it.
     */
    val ALL_COLUMNS = arrayOf(
            C_ID,
            C_TEACHER_ID,
            C_DISTRICT_ID,
            C_INDIVIDUAL_ID,
            C_INDIVIDUAL_LDS_ID,
            C_INDIVIDUALS_HOUSEHOLD_ID,
            C_PREFERRED_NAME,
            C_PHONE,
            C_EMAIL,
            C_LAT,
            C_LNG,
            C_ADDRESS
    )
    /**
     * Same order as ALL_COLUMNS, element for element.
     */
    val ALL_COLUMNS_FULL = arrayOf(
            FULL_C_ID,
            FULL_C_TEACHER_ID,
            FULL_C_DISTRICT_ID,
            FULL_C_INDIVIDUAL_ID,
            FULL_C_INDIVIDUAL_LDS_ID,
            FULL_C_INDIVIDUALS_HOUSEHOLD_ID,
            FULL_C_PREFERRED_NAME,
            FULL_C_PHONE,
            FULL_C_EMAIL,
            FULL_C_LAT,
            FULL_C_LNG,
            FULL_C_ADDRESS
    )

    fun getId(cursor: Cursor): Long {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getTeacherId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_TEACHER_ID))
    }

    fun getDistrictId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_DISTRICT_ID))
    }

    fun getIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))
    }

    fun getIndividualLdsId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
    }

    fun getIndividualsHouseholdId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUALS_HOUSEHOLD_ID))
    }

    fun getPreferredName(cursor: Cursor): String {
        // Unlike the nullable getters, there is no isNull check here, which matches the non-null
        // preferredName field.
        return cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))
    }

    fun getPhone(cursor: Cursor): String? {
        // Checks isNull first, so a NULL column gives Kotlin null. The column index is looked up
        // twice: once for the check and once for the read.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PHONE))) cursor.getString(cursor.getColumnIndexOrThrow(C_PHONE)) else null
    }

    fun getEmail(cursor: Cursor): String? {
        // Same null handling as getPhone, applied to the EMAIL column.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_EMAIL))) cursor.getString(cursor.getColumnIndexOrThrow(C_EMAIL)) else null
    }

    fun getLat(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    }

    fun getLng(cursor: Cursor): Double {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    }

    fun getAddress(cursor: Cursor): String? {
        // Same null handling as getPhone, applied to the ADDRESS column.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS)) else null
    }
}
