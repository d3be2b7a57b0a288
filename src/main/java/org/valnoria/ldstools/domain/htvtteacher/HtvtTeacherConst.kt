/*
 * Defines the HTVT_TEACHER table in the ldstoolz database: its column names, its DDL and its
 * insert and update statements, plus readers that pull single columns from a Cursor. Each row
 * links an individual, by LDS_INDIVIDUAL_ID, to a companionship. The ? placeholders in
 * INSERT_STATEMENT and UPDATE_STATEMENT are positional, so they must match the order in which the
 * record binds its values.
 */
package org.valnoria.ldstools.domain.htvtteacher

import android.database.Cursor

object HtvtTeacherConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "HTVT_TEACHER"
    const val FULL_TABLE = DATABASE + "." + TABLE

    // column names
    const val C_ID = "_id"
    const val C_COMPANIONSHIP_ID = "COMPANIONSHIP_ID"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_COMPANIONSHIP_ID = TABLE + "." + C_COMPANIONSHIP_ID
    const val FULL_C_LDS_INDIVIDUAL_ID = TABLE + "." + C_LDS_INDIVIDUAL_ID

    // all columns unqualified
    val ALL_COLUMNS = arrayOf(C_ID, C_COMPANIONSHIP_ID, C_LDS_INDIVIDUAL_ID)

    // all columns qualified
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_COMPANIONSHIP_ID, FULL_C_LDS_INDIVIDUAL_ID)
    /**
     * The primary key is _id, the same column as C_ID.
     */
    const val PRIMARY_KEY_COLUMN = C_ID

    const val DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";"
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE +
            " (" +
            C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT" +
            "," + C_COMPANIONSHIP_ID + " INTEGER NOT NULL" +
            "," + C_LDS_INDIVIDUAL_ID + " INTEGER NOT NULL" +
            "," + "FOREIGN KEY (COMPANIONSHIP_ID) REFERENCES HTVT_COMPANIONSHIP (_id)" +
            "," + "FOREIGN KEY (LDS_INDIVIDUAL_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID)" +
            ");"
    /**
     * _id is left out so that SQLite assigns it. Placeholder 1 is COMPANIONSHIP_ID and placeholder
     * 2 is LDS_INDIVIDUAL_ID.
     */
    const val INSERT_STATEMENT =
        "INSERT INTO " + TABLE + " (" + C_COMPANIONSHIP_ID + "," + C_LDS_INDIVIDUAL_ID + ") VALUES (?,?)"
    /**
     * Placeholders 1 and 2 set the two link columns, and placeholder 3 is the _id of the row to
     * update.
     */
    const val UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " + C_COMPANIONSHIP_ID + "=?, " + C_LDS_INDIVIDUAL_ID + "=? WHERE " + C_ID + " = ?"

    fun getId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    fun getCompanionshipId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_COMPANIONSHIP_ID))
    fun getLdsIndividualId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
}
