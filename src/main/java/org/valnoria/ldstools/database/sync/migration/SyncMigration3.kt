/*
 * Upgrades the sync database from version 2 to 3 by adding a nullable excludeEpoch integer column
 * to SyncState and FileSyncState, so existing rows read NULL there.
 */
package org.valnoria.ldstools.database.sync.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object SyncMigration3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating Sync database from [$startVersion] to [$endVersion]" }

        database.execSQL("ALTER TABLE `SyncState` ADD COLUMN `excludeEpoch` INTEGER")
        database.execSQL("ALTER TABLE `FileSyncState` ADD COLUMN `excludeEpoch` INTEGER")
    }
}
