/*
 * Adds a nullable lastUpdated column to TempleOrdinanceSchedule and a nullable lng column to
 * TempleDetail when Room upgrades the temple database from version 4 to 5.
 */
package org.valnoria.ldstools.model.db.temple.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object TempleMigration5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.i("Migrating Temple database from [$startVersion] to [$endVersion]")

        // No default is given, so rows that already exist get NULL here.
        database.execSQL("ALTER TABLE `TempleOrdinanceSchedule` ADD COLUMN `lastUpdated` TEXT")
        database.execSQL("ALTER TABLE `TempleDetail` ADD COLUMN `lng` REAL")
    }
}
