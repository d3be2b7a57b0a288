/*
 * Defines the fellowshipper table's name, columns and SQL, plus readers that pull single columns
 * out of a cursor by name. Plain names serve the record and statements, while the table-qualified
 * forms are for queries that join or filter across tables.
 */
package org.valnoria.ldstools.domain.missionaryprogressfellowshipper

import android.database.Cursor

object MissionaryProgressFellowshipperConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "MISSIONARY_PROGRESS_FELLOWSHIPPER"
    const val FULL_TABLE = DATABASE + "." + TABLE

    const val C_ID = "_id"
    const val C_CONTACT_ID = "CONTACT_ID"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val C_NAME = "NAME"
    const val FULL_C_ID = "$TABLE.$C_ID"
    const val FULL_C_CONTACT_ID = "$TABLE.$C_CONTACT_ID"
    const val FULL_C_INDIVIDUAL_LDS_ID = "$TABLE.$C_INDIVIDUAL_LDS_ID"
    const val FULL_C_NAME = "$TABLE.$C_NAME"

    const val PRIMARY_KEY_COLUMN = C_ID

    /**
     * Order must match the record's getValues; callers get copies through getAllColumns.
     */
    val ALL_COLUMNS = arrayOf<String>(
        C_ID,
        C_CONTACT_ID,
        C_INDIVIDUAL_LDS_ID,
        C_NAME
    )

    val ALL_COLUMNS_FULL = arrayOf<String>(
        FULL_C_ID,
        FULL_C_CONTACT_ID,
        FULL_C_INDIVIDUAL_LDS_ID,
        FULL_C_NAME
    )

    const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"

    /**
     * Creates the table with CONTACT_ID as a required foreign key to the contact table, then an
     * index on CONTACT_ID for lookups by contact.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,CONTACT_ID INTEGER NOT NULL,INDIVIDUAL_LDS_ID INTEGER,NAME TEXT,FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id));CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_FELLOWSHIPPERCONTACT_ID_IDX ON $TABLE (CONTACT_ID);"

    /**
     * _id is omitted, so AUTOINCREMENT assigns it; the three placeholders are bound 1 to 3 by
     * bindInsertStatement.
     */
    const val INSERT_STATEMENT = "INSERT INTO $TABLE (CONTACT_ID,INDIVIDUAL_LDS_ID,NAME) VALUES (?,?,?)"

    const val UPDATE_STATEMENT = "UPDATE $TABLE SET CONTACT_ID=?, INDIVIDUAL_LDS_ID=?, NAME=? WHERE _id = ?"

    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getContactId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CONTACT_ID))
    }

    /**
     * Returns null for a NULL column rather than reading it as a number.
     */
    fun getIndividualLdsId(cursor: Cursor): Long? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))) {
            cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
        } else {
            null
        }
    }

    fun getName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_NAME))) {
            cursor.getString(cursor.getColumnIndexOrThrow(C_NAME))
        } else {
            null
        }
    }
}
