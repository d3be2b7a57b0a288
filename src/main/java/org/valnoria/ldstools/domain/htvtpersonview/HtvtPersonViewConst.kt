/*
 * Holds the naming for the person view: database and view names, bare and view-qualified column
 * names with matching arrays, and helpers that read a single column from a cursor by name. The
 * record and manager classes read their column lists from here, so the order of ALL_COLUMNS sets
 * the order their value arrays and statement bindings use.
 */
package org.valnoria.ldstools.domain.htvtpersonview

import android.database.Cursor
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.HtvtPersonType

object HtvtPersonViewConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "HTVT_PERSON_VIEW"
    /**
     * Resolves to ldstoolz.HTVT_PERSON_VIEW.
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"

    // <editor-fold desc="Columns">
    const val C_ID = "_id"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val C_PERSON_TYPE = "PERSON_TYPE"
    const val C_LDS_PERSON_ID = "LDS_PERSON_ID"
    const val C_INDIVIDUAL_PERSON_ID = "INDIVIDUAL_PERSON_ID"
    const val C_HOUSEHOLD_ID = "HOUSEHOLD_ID"
    const val C_PREFERRED_NAME = "PREFERRED_NAME"
    const val C_HOUSEHOLD_NAME = "HOUSEHOLD_NAME"
    /**
     * This order must stay in step with the hard-coded order in HtvtPersonViewBaseRecord's
     * getValues and bind methods when a column is added or moved.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_LDS_INDIVIDUAL_ID, C_PERSON_TYPE, C_LDS_PERSON_ID, C_INDIVIDUAL_PERSON_ID, C_HOUSEHOLD_ID, C_PREFERRED_NAME, C_HOUSEHOLD_NAME)


    /**
     * View-qualified names such as HTVT_PERSON_VIEW._id, for SQL in which a bare column name could
     * be ambiguous.
     */
    const val FULL_C_ID = "$TABLE.$C_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID = "$TABLE.$C_LDS_INDIVIDUAL_ID"
    const val FULL_C_PERSON_TYPE = "$TABLE.$C_PERSON_TYPE"
    const val FULL_C_LDS_PERSON_ID = "$TABLE.$C_LDS_PERSON_ID"
    const val FULL_C_INDIVIDUAL_PERSON_ID = "$TABLE.$C_INDIVIDUAL_PERSON_ID"
    const val FULL_C_HOUSEHOLD_ID = "$TABLE.$C_HOUSEHOLD_ID"
    const val FULL_C_PREFERRED_NAME = "$TABLE.$C_PREFERRED_NAME"
    const val FULL_C_HOUSEHOLD_NAME = "$TABLE.$C_HOUSEHOLD_NAME"
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_LDS_INDIVIDUAL_ID, FULL_C_PERSON_TYPE, FULL_C_LDS_PERSON_ID, FULL_C_INDIVIDUAL_PERSON_ID, FULL_C_HOUSEHOLD_ID, FULL_C_PREFERRED_NAME, FULL_C_HOUSEHOLD_NAME)
    // </editor-fold desc="Columns">

    // <editor-fold desc="Quick getters">
    fun getId(cursor: Cursor): Long {
        // Each getter looks its column up by name and throws IllegalArgumentException if the
        // cursor lacks it; the cursor must already be positioned on a row.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    }

    fun getPersonType(cursor: Cursor): HtvtPersonType {
        // Decodes the stored ordinal the same way HtvtPersonViewBaseRecord.setContent does, with
        // UNKNOWN as the fallback.
        return EnumUtil.ordinalToEnum(HtvtPersonType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_PERSON_TYPE)), HtvtPersonType.UNKNOWN)
    }

    fun getLdsPersonId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_PERSON_ID))
    }

    fun getIndividualPersonId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_PERSON_ID))
    }

    fun getHouseholdId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID))
    }

    fun getPreferredName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))
    }

    fun getHouseholdName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_NAME))
    }
    // </editor-fold desc="Quick getters">

}
