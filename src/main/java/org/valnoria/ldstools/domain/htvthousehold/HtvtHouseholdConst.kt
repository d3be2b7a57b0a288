/*
 * Holds the schema SQL and column names for the HTVT_HOUSEHOLD table, which the household manager
 * and record classes read. The SQL strings and the record's bind indexes must agree on column
 * order: auxiliary id first, individual id second, and the id last in the update. The cursor
 * helpers each read one column by name.
 */
package org.valnoria.ldstools.domain.htvthousehold

import android.database.Cursor

object HtvtHouseholdConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "HTVT_HOUSEHOLD"
    const val PRIMARY_KEY_COLUMN = "_id"
    const val FULL_TABLE = "ldstoolz.HTVT_HOUSEHOLD"
    /**
     * Both data columns are NOT NULL and reference ORGANIZATION.SUB_ORG_ID and
     * INDIVIDUAL.LDS_INDIVIDUAL_ID.
     */
    const val CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS HTVT_HOUSEHOLD (_id INTEGER PRIMARY KEY  AUTOINCREMENT,AUXILIARY_ID INTEGER NOT NULL,LDS_INDIVIDUAL_ID INTEGER NOT NULL,FOREIGN KEY (AUXILIARY_ID) REFERENCES ORGANIZATION (SUB_ORG_ID),FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID));"
    const val DROP_TABLE = "DROP TABLE IF EXISTS HTVT_HOUSEHOLD;"
    const val INSERT_STATEMENT =
        "INSERT INTO HTVT_HOUSEHOLD (AUXILIARY_ID,LDS_INDIVIDUAL_ID) VALUES (?,?)"
    const val UPDATE_STATEMENT =
        "UPDATE HTVT_HOUSEHOLD SET AUXILIARY_ID=?, LDS_INDIVIDUAL_ID=? WHERE _id = ?"

    const val C_ID = "_id"
    const val C_AUXILIARY_ID = "AUXILIARY_ID"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"

    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_AUXILIARY_ID,
        C_LDS_INDIVIDUAL_ID
    )

    /**
     * Table-qualified names, for joins where another table has a column of the same name.
     */
    const val FULL_C_ID = "HTVT_HOUSEHOLD._id"
    const val FULL_C_AUXILIARY_ID = "HTVT_HOUSEHOLD.AUXILIARY_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID = "HTVT_HOUSEHOLD.LDS_INDIVIDUAL_ID"

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_AUXILIARY_ID,
        FULL_C_LDS_INDIVIDUAL_ID
    )

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getAuxiliaryId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_AUXILIARY_ID))
    }

    fun getLdsIndividualId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    }
}
