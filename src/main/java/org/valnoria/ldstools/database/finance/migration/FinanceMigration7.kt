/*
 * Upgrades the Finance database from version 6 to 7 by adding a NOT NULL printsChecks flag to
 * FinanceAccount; the default of 1 sets it true for every existing account.
 */
package org.valnoria.ldstools.database.finance.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object FinanceMigration7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating Finance database from [$startVersion] to [$endVersion]" }

        // Add printsChecks boolean column to account
        database.execSQL("ALTER TABLE `FinanceAccount` ADD COLUMN printsChecks INTEGER NOT NULL DEFAULT 1")
    }
}
