/*
 * Supplies the dbtools configuration: it registers every database name with one shared password
 * and its version numbers. It also creates the SQLite wrapper, content values and Android logger
 * the library uses. The password comes from Prefs and is generated as a random UUID the first time
 * none is stored, so later launches reuse it for the same files.
 */
package org.valnoria.ldstools.domain

import android.app.Application
import java.util.UUID
import org.dbtools.android.domain.AndroidDatabase
import org.dbtools.android.domain.AndroidDatabaseBaseManager
import org.dbtools.android.domain.config.DatabaseConfig
import org.dbtools.android.domain.database.DatabaseWrapper
import org.dbtools.android.domain.database.SQLiteDatabaseWrapper
import org.dbtools.android.domain.database.contentvalues.AndroidDBToolsContentValues
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.log.DBToolsAndroidLogger
import org.dbtools.android.domain.log.DBToolsLogger
import org.valnoria.ldstools.prefs.Prefs

class AppDatabaseConfig(val application: Application, val prefs: Prefs) : DatabaseConfig {

    override fun identifyDatabases(databaseManager: AndroidDatabaseBaseManager) {
        // Read once so all ten registrations get the same value, even on the call that first
        // generates it.
        val password = databasePassword

        // The two numbers are the database and view versions; each pair matches DatabaseManager's
        // companion constants, and every sync- copy uses its main database's pair, since a swap
        // moves the sync file onto the main path.
        databaseManager.addDatabase(application, DatabaseManagerConst.LDSTOOLZ_DATABASE_NAME, password, 120, 0)
        databaseManager.addDatabase(application, "sync-${DatabaseManagerConst.LDSTOOLZ_DATABASE_NAME}", password, 120, 0)
        databaseManager.addDatabase(application, DatabaseManagerConst.TEMPLE_DETAILS_DATABASE_NAME, password, 3, 1)
        databaseManager.addDatabase(application, "sync-${DatabaseManagerConst.TEMPLE_DETAILS_DATABASE_NAME}", password, 3, 1)
        databaseManager.addDatabase(application, DatabaseManagerConst.TEMPLE_SCHEDULE_DATABASE_NAME, password, 5, 1)
        databaseManager.addDatabase(application, "sync-${DatabaseManagerConst.TEMPLE_SCHEDULE_DATABASE_NAME}", password, 5, 1)
        databaseManager.addDatabase(application, DatabaseManagerConst.ADDITIONAL_UNITS_DATABASE_NAME, password, 2, 0)
        databaseManager.addDatabase(application, DatabaseManagerConst.MISSIONARY_REFERRALS_DATABASE_NAME, password, 8, 0)
        databaseManager.addDatabase(application, "sync-${DatabaseManagerConst.MISSIONARY_REFERRALS_DATABASE_NAME}", password, 8, 0)
        databaseManager.addDatabase(application, DatabaseManagerConst.TIPS_DATABASE_NAME, password, 3, 0)
    }

    override fun createNewDatabaseWrapper(androidDatabase: AndroidDatabase): DatabaseWrapper<*, *> {
        return SQLiteDatabaseWrapper(androidDatabase.path, androidDatabase.password)
    }

    override fun createNewDBToolsContentValues(): DBToolsContentValues<*> {
        return AndroidDBToolsContentValues()
    }

    override fun createNewDBToolsLogger(): DBToolsLogger {
        return DBToolsAndroidLogger()
    }

    private val databasePassword: String
        get() {
            var password = prefs.databasePassword

            // isNullOrBlank treats a null, empty or whitespace-only stored value as missing.
            if (password.isNullOrBlank()) {
                // No stored password yet, so generate and store a new one
                password = UUID.randomUUID().toString()
                // Stored before returning so the next read gets the same password.
                prefs.databasePassword = password
            }
            return password
        }
}
