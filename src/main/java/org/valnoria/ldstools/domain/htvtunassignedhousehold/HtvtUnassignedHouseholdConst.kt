/*
 * Keeps the names and SQL text for the HTVT_UNASSIGNED_HOUSEHOLD table in the ldstoolz database.
 * Column names come in bare and table-qualified forms. The insert and update statements list
 * columns in the order the record's bind methods fill them.
 */
package org.valnoria.ldstools.domain.htvtunassignedhousehold

import android.database.Cursor

object HtvtUnassignedHouseholdConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "HTVT_UNASSIGNED_HOUSEHOLD"
    /**
     * FULL_TABLE adds the database prefix, giving ldstoolz.HTVT_UNASSIGNED_HOUSEHOLD, while the
     * FULL_C_ names add only the table prefix.
     */
    const val FULL_TABLE = DATABASE + "." + TABLE
    const val C_ID = "_id"
    const val FULL_C_ID = TABLE + "." + C_ID
    const val C_AUXILIARY_ID = "AUXILIARY_ID"
    const val FULL_C_AUXILIARY_ID = TABLE + "." + C_AUXILIARY_ID
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID = TABLE + "." + C_LDS_INDIVIDUAL_ID
    /**
     * These arrays can be changed in place. The record hands out clones, but the manager exposes
     * ALL_COLUMNS itself.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_AUXILIARY_ID,
        C_LDS_INDIVIDUAL_ID
    )
    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_AUXILIARY_ID,
        FULL_C_LDS_INDIVIDUAL_ID
    )
    const val PRIMARY_KEY_COLUMN = C_ID
    const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"
    /**
     * Both id columns are NOT NULL and are declared as foreign keys to ORGANIZATION.SUB_ORG_ID and
     * INDIVIDUAL.LDS_INDIVIDUAL_ID. IF NOT EXISTS leaves an existing table as it is.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            TABLE +
            " (" +
            C_ID +
            " INTEGER PRIMARY KEY  AUTOINCREMENT," +
            C_AUXILIARY_ID +
            " INTEGER NOT NULL," +
            C_LDS_INDIVIDUAL_ID +
            " INTEGER NOT NULL," +
            "FOREIGN KEY (AUXILIARY_ID) REFERENCES ORGANIZATION (SUB_ORG_ID)," +
            "FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID)" +
            ");"
    const val INSERT_STATEMENT =
        ("INSERT INTO " + TABLE +
                " (" +
                C_AUXILIARY_ID + "," +
                C_LDS_INDIVIDUAL_ID + ")" +
                " VALUES (?,?)")
    const val UPDATE_STATEMENT =
        ("UPDATE " + TABLE +
                " SET " +
                C_AUXILIARY_ID + "=?, " +
                C_LDS_INDIVIDUAL_ID + "=?" +
                " WHERE " +
                C_ID + " = ?")

    /**
     * Each helper finds its column by name and throws IllegalArgumentException when the cursor
     * lacks it.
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
