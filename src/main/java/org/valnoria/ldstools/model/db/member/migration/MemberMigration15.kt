/*
 * Moves the member database from schema 14 to 15 by creating three empty attendance tables, with
 * no data copied or changed. IF NOT EXISTS makes each create do nothing if its table is already
 * present.
 */
package org.valnoria.ldstools.model.db.member.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object MemberMigration15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.i("Migrating Member database from [$startVersion] to [$endVersion]")

        // The composite key allows one row per person per date within a unit. Writing the same
        // unitNumber, individualUuid and date again collides instead of adding a duplicate.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ClassQuorumAttendance` (`unitNumber` INTEGER NOT NULL, `individualUuid` TEXT NOT NULL, `date` TEXT NOT NULL, `removed` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `individualUuid`, `date`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `ClassQuorumAttendanceWeek` (`unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `editable` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `date`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `ClassQuorumAttendanceOrg` (`unitNumber` INTEGER NOT NULL, `orgUuid` TEXT NOT NULL, PRIMARY KEY(`unitNumber`, `orgUuid`))")
    }
}
