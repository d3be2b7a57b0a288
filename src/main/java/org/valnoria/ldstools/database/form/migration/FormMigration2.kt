/*
 * Room migration of the form database from version 1 to 2 that adds a column to two existing
 * tables without changing their rows.
 */
package org.valnoria.ldstools.database.form.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

/**
 * Version 2 records when a country or state was last picked, so recent choices can be offered
 * first: lastUsed is the last, nullable column of both tables.
 */
object FormMigration2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating Form database from [$startVersion] to [$endVersion]" }

        // Nullable with no default, so rows that already exist get NULL for lastUsed.
        database.execSQL("ALTER TABLE `Country` ADD COLUMN `lastUsed` INTEGER")
        // The new State column must match what the version 2 entity declares, or Room's schema
        // check fails once migrate returns.
        database.execSQL("ALTER TABLE `State` ADD COLUMN `lastUsed` INTEGER")
    }
}
