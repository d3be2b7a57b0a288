/*
 * Room migration from schema version 7 to 8 that adds a nullable url column to TempleDetail, so
 * existing rows get NULL from the column default.
 */
package org.valnoria.ldstools.database.temple.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

object TempleMigration8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i("Migrating Temple database from [$startVersion] to [$endVersion]")

        // Add column "url"
        database.execSQL("ALTER TABLE `TempleDetail` ADD COLUMN url TEXT DEFAULT NULL")
    }
}
