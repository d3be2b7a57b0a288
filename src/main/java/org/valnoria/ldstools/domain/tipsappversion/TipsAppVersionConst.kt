/*
 * Gathers the table, database and column names, cursor helpers and SQL text for the version table,
 * so other code can use them without a record. ALL_COLUMNS is in the order
 * TipsAppVersionBaseRecord.getValues emits, and the SQL strings repeat the text returned by
 * TipsAppVersionBaseManager.
 */
package org.valnoria.ldstools.domain.tipsappversion

import android.database.Cursor

object TipsAppVersionConst {
    const val TABLE: String = "version"
    const val DATABASE: String = "tips"
    const val FULL_TABLE: String = "tips.version"

    const val C_ID: String = "_id"
    const val C_VERSION_NUMBER: String = "version_number"
    const val C_VERSION_NAME: String = "version_name"

    /**
     * Prefixed with TABLE only, giving "version._id" rather than the database-qualified
     * FULL_TABLE.
     */
    const val FULL_C_ID: String = TABLE + "." + C_ID
    const val FULL_C_VERSION_NUMBER: String = TABLE + "." + C_VERSION_NUMBER
    const val FULL_C_VERSION_NAME: String = TABLE + "." + C_VERSION_NAME

    const val PRIMARY_KEY_COLUMN: String = C_ID

    val ALL_COLUMNS: Array<String> = arrayOf(
            C_ID,
            C_VERSION_NUMBER,
            C_VERSION_NAME
    )

    val ALL_COLUMNS_FULL: Array<String> = arrayOf(
            FULL_C_ID,
            FULL_C_VERSION_NUMBER,
            FULL_C_VERSION_NAME
    )


    /* **************** GETTERS ******************** */
    fun getId(cursor: Cursor): Long {
        // Each cursor getter throws IllegalArgumentException when its column is absent from the
        // cursor's projection.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }
    fun getVersionNumber(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_VERSION_NUMBER))
    }
    fun getVersionName(cursor: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_VERSION_NAME))
    }


    const val CREATE_TABLE: String = "CREATE TABLE IF NOT EXISTS version (_id INTEGER PRIMARY KEY  AUTOINCREMENT,version_number TEXT NOT NULL,version_name TEXT NOT NULL);"
    const val DROP_TABLE: String = "DROP TABLE IF EXISTS version;"

    /**
     * Two placeholders for the text columns; _id is left to AUTOINCREMENT.
     */
    const val INSERT_STATEMENT: String = "INSERT INTO version (version_number,version_name) VALUES (?,?)"
    const val UPDATE_STATEMENT: String = "UPDATE version SET version_number=?, version_name=? WHERE _id = ?"
}
