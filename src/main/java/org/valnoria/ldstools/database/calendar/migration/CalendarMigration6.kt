/*
 * Upgrades the Room calendar database from schema 5 to 6 by logging the step and adding a nullable
 * TEXT column `link` to `Event`; existing rows read NULL there.
 */
package org.valnoria.ldstools.database.calendar.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object CalendarMigration6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i("Migrating Calendar database from [$startVersion] to [$endVersion]")
        database.execSQL("ALTER TABLE `Event` ADD COLUMN `link` TEXT")
    }
}
