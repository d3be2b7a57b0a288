/*
 * Upgrades the database from version 3 to 4 by adding columns to four existing tables, keeping all
 * current rows.
 */
package org.valnoria.ldstools.database.recordmemberinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

object RecordMemberInfoMigration4 : Migration(3, 4) {

    override fun migrate(db: SupportSQLiteDatabase) {
        Logger.i { "Migrating RecordMemberInfo database from [$startVersion] to [$endVersion]" }

        // SQLite requires a default for an added NOT NULL column, so existing rows get title ''
        // and subtitleCount 0, while both targetLookup_ columns start as NULL.
        db.execSQL("ALTER TABLE `MoveOutRecord` ADD COLUMN title TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE `MoveOutRecord` ADD COLUMN subtitleCount INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `MoveOutRecord` ADD COLUMN targetLookup_unitNumber INTEGER")
        db.execSQL("ALTER TABLE `MoveOutRecord` ADD COLUMN targetLookup_unitName Text")

        // Existing unit rows get sort 99999, and existing individual rows get outOfUnit 0.
        db.execSQL("ALTER TABLE `MoveOutFoundUnit` ADD COLUMN sort INTEGER NOT NULL DEFAULT 99999")

        db.execSQL("ALTER TABLE `MoveOutFoundIndividual` ADD COLUMN outOfUnit INTEGER NOT NULL DEFAULT 0")

        db.execSQL("ALTER TABLE `MoveInFoundIndividual` ADD COLUMN outOfUnit INTEGER NOT NULL DEFAULT 0")
    }
}
