/*
 * Holds the database name, the column names and the column arrays that the record and manager
 * share. It also holds getters that read one column from a cursor by name. The short C_ names
 * match the names the manager's query gives its selected fields. The FULL_C_ forms add the
 * PERSONAL_HTVT_INDIVIDUAL prefix to each of them.
 */
package org.valnoria.ldstools.domain.personalhtvtindividual

import android.database.Cursor

object PersonalHtvtIndividualConst {
    const val DATABASE: String = "ldstoolz"
    const val FULL_C_INDIVIDUAL_ID: String = "PERSONAL_HTVT_INDIVIDUAL.INDIVIDUAL_ID"
    const val C_INDIVIDUAL_ID: String = "INDIVIDUAL_ID"
    const val FULL_C_INDIVIDUAL_LDS_ID: String = "PERSONAL_HTVT_INDIVIDUAL.INDIVIDUAL_LDS_ID"
    const val C_INDIVIDUAL_LDS_ID: String = "INDIVIDUAL_LDS_ID"
    const val FULL_C_PREFERRED_NAME: String = "PERSONAL_HTVT_INDIVIDUAL.PREFERRED_NAME"
    const val C_PREFERRED_NAME: String = "PREFERRED_NAME"
    const val FULL_C_HOUSEHOLD_ID: String = "PERSONAL_HTVT_INDIVIDUAL.HOUSEHOLD_ID"
    const val C_HOUSEHOLD_ID: String = "HOUSEHOLD_ID"
    const val FULL_C_HOUSEHOLD_ORDER: String = "PERSONAL_HTVT_INDIVIDUAL.HOUSEHOLD_ORDER"
    const val C_HOUSEHOLD_ORDER: String = "HOUSEHOLD_ORDER"
    /**
     * This order fixes the order used by getValues and by the statement binds in the record; the
     * record hands out clones of this array, not the array itself.
     */
    val ALL_COLUMNS: Array<String> = arrayOf<String>(
        C_INDIVIDUAL_ID, C_INDIVIDUAL_LDS_ID, C_PREFERRED_NAME, C_HOUSEHOLD_ID, C_HOUSEHOLD_ORDER
    )
    val ALL_COLUMNS_FULL: Array<String> = arrayOf<String>(
        FULL_C_INDIVIDUAL_ID,
        FULL_C_INDIVIDUAL_LDS_ID,
        FULL_C_PREFERRED_NAME,
        FULL_C_HOUSEHOLD_ID,
        FULL_C_HOUSEHOLD_ORDER
    )

    /**
     * Reads one field from the cursor's current row without building a record; it throws
     * IllegalArgumentException when the column is missing.
     */
    fun getIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))
    }

    fun getIndividualLdsId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
    }

    fun getPreferredName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))
    }

    fun getHouseholdId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID))
    }

    fun getHouseholdOrder(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ORDER))
    }
}
