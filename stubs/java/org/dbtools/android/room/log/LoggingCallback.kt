// Stand-in for org.dbtools:dbtools-room (log.LoggingCallback) of the version the code calls; the Maven
// registry serves only 4.9.7, which has no log package.
package org.dbtools.android.room.log

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

/**
 * Logs when a database is created, opened, or rebuilt by a destructive migration.
 */
class LoggingCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        Logger.i { "Database created [${db.path}] version [${db.version}]" }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        Logger.d { "Database opened [${db.path}] version [${db.version}]" }
    }

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        Logger.w { "Database destructively migrated [${db.path}] version [${db.version}]" }
    }
}
