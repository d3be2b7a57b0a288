// Stand-in for org.dbtools:dbtools-room (RoomDatabase.validateDatabaseFile) of the version the code
// calls; the Maven registry serves only 4.9.7, which has validDatabaseFile instead.
package org.dbtools.android.room.ext

import androidx.room.RoomDatabase
import co.touchlab.kermit.Logger

/**
 * Checks that the database opens and that tableName can be read; false when either fails (a
 * corrupt file, or a wrong password).
 */
fun RoomDatabase.validateDatabaseFile(databaseName: String, tableName: String, logError: Boolean = true): Boolean {
    return try {
        query("SELECT COUNT(*) FROM `$tableName`", null).use { it.moveToFirst() }
        true
    } catch (e: Exception) {
        if (logError) {
            Logger.e(e) { "Database [$databaseName] failed validation on table [$tableName]" }
        }
        false
    }
}
