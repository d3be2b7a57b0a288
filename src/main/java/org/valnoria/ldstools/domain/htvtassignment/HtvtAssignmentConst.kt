/*
 * Holds every name and SQL string for the HTVT_ASSIGNMENT table in one place. The manager, the
 * record and raw cursor readers all use these. The ALL_COLUMNS order and the placeholder order in
 * INSERT_STATEMENT and UPDATE_STATEMENT must stay in step with the record's binding code. The
 * cursor helpers read a single column by name, for code that holds a cursor but not a record.
 */
package org.valnoria.ldstools.domain.htvtassignment

import android.database.Cursor
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.HtvtAssignmentType

object HtvtAssignmentConst {
    const val DATABASE: String = "ldstoolz"
    const val TABLE: String = "HTVT_ASSIGNMENT"
    /**
     * The table name is prefixed with DATABASE for queries that must name the database explicitly.
     */
    const val FULL_TABLE: String = "ldstoolz.HTVT_ASSIGNMENT"
    const val PRIMARY_KEY_COLUMN: String = "_id"

    // Columns
    const val C_ID: String = "_id"
    /**
     * The column names are the bare forms used in the SQL below and in the content-value keys.
     */
    const val C_COMPANIONSHIP_ID: String = "COMPANIONSHIP_ID"
    const val C_LDS_INDIVIDUAL_ID: String = "LDS_INDIVIDUAL_ID"
    const val C_AUXILIARY_ID: String = "AUXILIARY_ID"
    const val C_ASSIGNMENT_TYPE: String = "ASSIGNMENT_TYPE"


    // Full columns
    const val FULL_C_ID: String = "HTVT_ASSIGNMENT._id"
    /**
     * The table-qualified forms tell apart same-named columns when a query joins other tables.
     */
    const val FULL_C_COMPANIONSHIP_ID: String = "HTVT_ASSIGNMENT.COMPANIONSHIP_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID: String = "HTVT_ASSIGNMENT.LDS_INDIVIDUAL_ID"
    const val FULL_C_AUXILIARY_ID: String = "HTVT_ASSIGNMENT.AUXILIARY_ID"
    const val FULL_C_ASSIGNMENT_TYPE: String = "HTVT_ASSIGNMENT.ASSIGNMENT_TYPE"


    // Column Array
    val ALL_COLUMNS: Array<String> = arrayOf(
            C_ID,
            C_COMPANIONSHIP_ID,
            C_LDS_INDIVIDUAL_ID,
            C_AUXILIARY_ID,
            C_ASSIGNMENT_TYPE)

    // Full columns
    val ALL_COLUMNS_FULL: Array<String> = arrayOf(
            FULL_C_ID,
            FULL_C_COMPANIONSHIP_ID,
            FULL_C_LDS_INDIVIDUAL_ID,
            FULL_C_AUXILIARY_ID,
            FULL_C_ASSIGNMENT_TYPE)

    // SQL Statements
    const val DROP_TABLE: String = "DROP TABLE IF EXISTS HTVT_ASSIGNMENT;"
    /**
     * ASSIGNMENT_TYPE is the only nullable column. The three foreign keys point at
     * HTVT_COMPANIONSHIP, INDIVIDUAL and ORGANIZATION.
     */
    const val CREATE_TABLE: String = "CREATE TABLE IF NOT EXISTS HTVT_ASSIGNMENT (_id INTEGER PRIMARY KEY  AUTOINCREMENT,COMPANIONSHIP_ID INTEGER NOT NULL,LDS_INDIVIDUAL_ID INTEGER NOT NULL,AUXILIARY_ID INTEGER NOT NULL,ASSIGNMENT_TYPE INTEGER,FOREIGN KEY (COMPANIONSHIP_ID) REFERENCES HTVT_COMPANIONSHIP (_id),FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID),FOREIGN KEY (AUXILIARY_ID) REFERENCES ORGANIZATION (SUB_ORG_ID));"
    /**
     * _id is omitted, so AUTOINCREMENT assigns it. The four placeholders are bound by position in
     * bindInsertStatement.
     */
    const val INSERT_STATEMENT: String = "INSERT INTO HTVT_ASSIGNMENT (COMPANIONSHIP_ID,LDS_INDIVIDUAL_ID,AUXILIARY_ID,ASSIGNMENT_TYPE) VALUES (?,?,?,?)"
    /**
     * _id is the fifth and last placeholder, after the four SET values.
     */
    const val UPDATE_STATEMENT: String = "UPDATE HTVT_ASSIGNMENT SET COMPANIONSHIP_ID=?, LDS_INDIVIDUAL_ID=?, AUXILIARY_ID=?, ASSIGNMENT_TYPE=? WHERE _id = ?"


    /**
     * Each helper resolves the column by name, so it throws if the cursor's projection lacks that
     * column.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getCompanionshipId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_COMPANIONSHIP_ID))
    }


    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    }


    fun getAuxiliaryId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_AUXILIARY_ID))
    }


    /**
     * Converts the stored ordinal back to the enum, with UNKNOWN passed as the fallback.
     */
    fun getAssignmentType(cursor: Cursor): HtvtAssignmentType {
        return EnumUtil.ordinalToEnum(HtvtAssignmentType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_ASSIGNMENT_TYPE)), HtvtAssignmentType.UNKNOWN)
    }


}
