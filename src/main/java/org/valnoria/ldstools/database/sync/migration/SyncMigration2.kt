/*
 * Room migration from schema 1 to 2 that adds the two sync failure tables, each keyed by feature,
 * proxy and unitNumber together.
 */
package org.valnoria.ldstools.database.sync.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object SyncMigration2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating Sync database from [$startVersion] to [$endVersion]" }

        // IF NOT EXISTS skips a table that is already present, and the composite key means a
        // REPLACE insert overwrites only a row matching all three columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `SyncFeatureFailure` (`feature` TEXT NOT NULL, `proxy` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, PRIMARY KEY(`feature`, `proxy`, `unitNumber`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `SyncFileFailure` (`feature` TEXT NOT NULL, `proxy` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, PRIMARY KEY(`feature`, `proxy`, `unitNumber`))")
    }
}
