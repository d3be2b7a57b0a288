/*
 * Upgrades the Finance database from version 5 to 6 by adding a NOT NULL active flag to
 * Participant; the default of 1 marks every existing participant active.
 */
package org.valnoria.ldstools.database.finance.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object FinanceMigration6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating Finance database from [$startVersion] to [$endVersion]" }

        // Add active boolean column to participant
        database.execSQL("ALTER TABLE `Participant` ADD COLUMN active INTEGER NOT NULL DEFAULT 1")
    }
}
