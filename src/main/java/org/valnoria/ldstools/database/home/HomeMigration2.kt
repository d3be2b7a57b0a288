/*
 * Room migration of the Home database from version 1 to 2 that changes stored data only, not the
 * schema.
 */
package org.valnoria.ldstools.database.home

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

object HomeMigration2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating Home database from [$startVersion] to [$endVersion]" }

        // Renames old MESSAGES tiles so they load as ACTIONS_MESSAGES.
        database.execSQL("UPDATE Tile SET tileType = 'ACTIONS_MESSAGES' WHERE tileType = 'MESSAGES'")
    }
}
