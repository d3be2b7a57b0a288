/*
 * Moves the missionary schema from version 2 to 3 by adding a composite index on ReferralMap over
 * missionaryUuid, sourceType and unitNumber. IF NOT EXISTS stops a rerun from failing when the
 * index already exists.
 */
package org.valnoria.ldstools.model.db.missionary.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object MissionaryMigration3: Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.i("Migrating Missionary database from [${startVersion}] to [${endVersion}]")

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ReferralMap_missionaryUuid_sourceType_unitNumber` ON `ReferralMap` (`missionaryUuid`, `sourceType`, `unitNumber`)"
        )
    }
}
