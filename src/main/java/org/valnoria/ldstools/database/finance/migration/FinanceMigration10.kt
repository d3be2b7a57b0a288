/*
 * Room migration from schema 9 to 10 that logs the step and adds a receiptsRequired integer column
 * to FinanceAccount, defaulting to 0 for existing rows.
 */
package org.valnoria.ldstools.database.finance.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

object FinanceMigration10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i("Migrating Finance database from [$startVersion] to [$endVersion]")

        database.execSQL("ALTER TABLE `FinanceAccount` ADD COLUMN receiptsRequired INTEGER DEFAULT 0")
    }
}
