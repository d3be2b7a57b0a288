/*
 * Upgrades the Member database from schema 37 to 38 by adding sync-tracking columns to list and
 * listMember. Each column defaults to 0, so every existing row starts at 0.
 */
package org.valnoria.ldstools.database.member.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object MemberMigration38 : Migration(37, 38) {
    override fun migrate(database: SupportSQLiteDatabase) {

        Logger.i { "Migrating Member database from [$startVersion] to [$endVersion]" }

        with(database) {
            // List changes
            execSQL(
                "ALTER TABLE list ADD COLUMN syncing INTEGER NOT NULL DEFAULT 0"
            )
            execSQL(
                "ALTER TABLE listMember ADD COLUMN dirty INTEGER NOT NULL DEFAULT 0"
            )
            execSQL(
                "ALTER TABLE listMember ADD COLUMN syncing INTEGER NOT NULL DEFAULT 0"
            )
            // A deleted flag lets a listMember row be marked deleted while the row itself stays in
            // the table.
            execSQL(
                "ALTER TABLE listMember ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0"
            )
        }
    }
}
