/*
 * Names the columns of an SQL view that pairs fellowshipper rows with member details, and reads
 * those columns from a Cursor positioned on a row of that view. Each getter looks up its column by
 * name with getColumnIndexOrThrow, so a cursor that lacks the column throws
 * IllegalArgumentException rather than reading the wrong cell. The id and contact id getters
 * return a plain Long. The other four check isNull first and return null for SQL NULL.
 */
package org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview

import android.database.Cursor

object MissionaryProgressMemberFellowshipperViewConst {

    const val DATABASE = "ldstoolz"
    const val TABLE = "MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW"
    /**
     * Schema-qualified form of the view name: DATABASE, a dot, then TABLE.
     */
    const val FULL_TABLE = "ldstoolz.MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW"
    const val C_ID = "_id"
    const val C_CONTACT_ID = "CONTACT_ID"
    const val C_INDIVIDUAL_ID = "INDIVIDUAL_ID"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val C_PREFERRED_NAME = "PREFERRED_NAME"
    const val C_UNIT_NAME = "UNIT_NAME"

    /**
     * Column names prefixed with the view name, for queries that join the view to tables with a
     * column of the same name, such as _id.
     */
    const val FULL_C_ID = "MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW._id"
    const val FULL_C_CONTACT_ID = "MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW.CONTACT_ID"
    const val FULL_C_INDIVIDUAL_ID = "MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW.INDIVIDUAL_ID"
    const val FULL_C_INDIVIDUAL_LDS_ID = "MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW.INDIVIDUAL_LDS_ID"
    const val FULL_C_PREFERRED_NAME = "MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW.PREFERRED_NAME"
    const val FULL_C_UNIT_NAME = "MISSIONARY_PROGRESS_MEMBER_FELLOWSHIPPER_VIEW.UNIT_NAME"

    /**
     * Both arrays list the same six columns in the same order; ALL_COLUMNS_FULL differs only by
     * the view-name prefix.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_CONTACT_ID, C_INDIVIDUAL_ID, C_INDIVIDUAL_LDS_ID, C_PREFERRED_NAME, C_UNIT_NAME)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_CONTACT_ID, FULL_C_INDIVIDUAL_ID, FULL_C_INDIVIDUAL_LDS_ID, FULL_C_PREFERRED_NAME, FULL_C_UNIT_NAME)

    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getContactId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CONTACT_ID))
    }

    /**
     * The index is looked up twice, once for the NULL check and once for the read, and a NULL cell
     * gives null instead of a number.
     */
    fun getIndividualId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))) {
            cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_ID))
        } else {
            null
        }
    }

    fun getIndividualLdsId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))) {
            cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
        } else {
            null
        }
    }

    /**
     * Same NULL handling as the id getters, but reads the cell as a String.
     */
    fun getPreferredName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))) {
            cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))
        } else {
            null
        }
    }

    fun getUnitName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_NAME))) {
            cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME))
        } else {
            null
        }
    }
}
