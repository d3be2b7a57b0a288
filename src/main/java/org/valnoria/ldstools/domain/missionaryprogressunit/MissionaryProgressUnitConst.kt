/*
 * Gathers the names, SQL text and cursor readers for the MISSIONARY_PROGRESS_UNIT table in one
 * place. Both the record and the manager read from it. The order of ALL_COLUMNS, the record's
 * values array and the statement placeholders must therefore stay aligned. The cursor readers look
 * columns up by name rather than by position.
 */
package org.valnoria.ldstools.domain.missionaryprogressunit

import android.database.Cursor

object MissionaryProgressUnitConst {

    const val DATABASE = "ldstoolz"

    const val TABLE = "MISSIONARY_PROGRESS_UNIT"

    const val FULL_TABLE = "ldstoolz.MISSIONARY_PROGRESS_UNIT"

    const val C_ID = "_id"

    const val C_UNIT_NUMBER = "UNIT_NUMBER"

    const val C_MISSIONARY_UNIT_NUMBER = "MISSIONARY_UNIT_NUMBER"

    const val FULL_C_ID = "MISSIONARY_PROGRESS_UNIT._id"

    const val FULL_C_UNIT_NUMBER = "MISSIONARY_PROGRESS_UNIT.UNIT_NUMBER"

    const val FULL_C_MISSIONARY_UNIT_NUMBER = "MISSIONARY_PROGRESS_UNIT.MISSIONARY_UNIT_NUMBER"

    /**
     * Order is id, unit number, missionary unit number; the record's values array follows it.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_UNIT_NUMBER,
        C_MISSIONARY_UNIT_NUMBER
    )


    /**
     * Same order, with each name qualified by the table; the record exposes it as allColumnsFull.
     */
    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_UNIT_NUMBER,
        FULL_C_MISSIONARY_UNIT_NUMBER
    )


    const val PRIMARY_KEY_COLUMN = C_ID

    @Suppress("unused")
    fun getId(cursor: Cursor): Long
    {
        // getColumnIndexOrThrow throws if the cursor lacks the column, instead of returning -1.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }
    @Suppress("unused")
    fun getUnitNumber(cursor: Cursor): Long
    {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_NUMBER))
    }
    @Suppress("unused")
    fun getMissionaryUnitNumber(cursor: Cursor): Long
    {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_MISSIONARY_UNIT_NUMBER))
    }
    const val DROP_TABLE = "DROP TABLE IF EXISTS MISSIONARY_PROGRESS_UNIT;"

    /**
     * Both number columns are NOT NULL, so every insert must bind both of them.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_UNIT (_id INTEGER PRIMARY KEY  AUTOINCREMENT,UNIT_NUMBER INTEGER NOT NULL,MISSIONARY_UNIT_NUMBER INTEGER NOT NULL);"

    const val INSERT_STATEMENT = "INSERT INTO MISSIONARY_PROGRESS_UNIT (UNIT_NUMBER,MISSIONARY_UNIT_NUMBER) VALUES (?,?)"

    /**
     * Placeholders run unit number, missionary unit number, then _id, which is the order
     * bindUpdateStatement binds them.
     */
    const val UPDATE_STATEMENT = "UPDATE MISSIONARY_PROGRESS_UNIT SET UNIT_NUMBER=?, MISSIONARY_UNIT_NUMBER=? WHERE _id = ?"
}
