/*
 * Defines the MISSIONARY_PROGRESS_MISSIONARY table, which ties a name to a contact row, as SQL
 * strings and column-name constants, plus Cursor getters for its columns. The manager and record
 * classes read these values. The placeholder order in INSERT_STATEMENT and UPDATE_STATEMENT fixes
 * the bind positions the record uses.
 */
package org.valnoria.ldstools.domain.missionaryprogressmissionary

import android.database.Cursor

object MissionaryProgressMissionaryConst {

    const val DATABASE = "ldstoolz"
    const val TABLE = "MISSIONARY_PROGRESS_MISSIONARY"
    const val FULL_TABLE = "ldstoolz.MISSIONARY_PROGRESS_MISSIONARY"
    /**
     * Holds two statements. The first creates the table, with CONTACT_ID required and referencing
     * MISSIONARY_PROGRESS_CONTACT. The second creates an index on CONTACT_ID for lookups by
     * contact.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_MISSIONARY (_id INTEGER PRIMARY KEY  AUTOINCREMENT,CONTACT_ID INTEGER NOT NULL,NAME TEXT,FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id));CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_MISSIONARYCONTACT_ID_IDX ON MISSIONARY_PROGRESS_MISSIONARY (CONTACT_ID);"
    const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"
    const val PRIMARY_KEY_COLUMN = "_id"
    const val C_ID = "_id"
    const val C_CONTACT_ID = "CONTACT_ID"
    const val C_NAME = "NAME"

    const val FULL_C_ID = "$TABLE._id"
    const val FULL_C_CONTACT_ID = "$TABLE.CONTACT_ID"
    const val FULL_C_NAME = "$TABLE.NAME"

    /**
     * _id is left out so that AUTOINCREMENT assigns it.
     */
    const val INSERT_STATEMENT = "INSERT INTO $TABLE ($C_CONTACT_ID,$C_NAME) VALUES (?,?)"

    const val UPDATE_STATEMENT = "UPDATE $TABLE SET $C_CONTACT_ID=?, $C_NAME=? WHERE $PRIMARY_KEY_COLUMN = ?"

    val ALL_COLUMNS = arrayOf(C_ID, C_CONTACT_ID, C_NAME)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_CONTACT_ID, FULL_C_NAME)

    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getContactId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CONTACT_ID))
    }

    /**
     * SQL NULL in NAME gives null instead of a string.
     */
    fun getName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_NAME))) {
            cursor.getString(cursor.getColumnIndexOrThrow(C_NAME))
        } else {
            null
        }
    }
}
