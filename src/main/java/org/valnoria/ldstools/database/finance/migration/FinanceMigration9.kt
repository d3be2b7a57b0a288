/*
 * Room migration from schema 8 to 9 that creates the three tithing declaration tables: a header
 * table keyed by unit and year, then two child tables whose composite foreign keys point at it.
 * Each statement uses IF NOT EXISTS, so a table already present is left as it is.
 */
package org.valnoria.ldstools.database.finance.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

object FinanceMigration9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i("Migrating Finance database from [$startVersion] to [$endVersion]")

        database.execSQL("CREATE TABLE IF NOT EXISTS `TithingDeclarationYear` (`unitNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `completedDate` TEXT, `proxy` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `year`))")
        // Stats rows are keyed by unit, year and type, so one year can hold one row per type; the
        // foreign key declares that deleting the year row cascades to them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TithingDeclarationStats` (`unitNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `type` TEXT NOT NULL, `potential` INTEGER NOT NULL, `full` INTEGER NOT NULL, `part` INTEGER NOT NULL, `non` INTEGER NOT NULL, `leaderDeclared` INTEGER, PRIMARY KEY(`unitNumber`, `year`, `type`), FOREIGN KEY(`unitNumber`, `year`) REFERENCES `TithingDeclarationYear`(`unitNumber`, `year`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Member rows are keyed by unit, year and member and keep dirty and syncing as integer
        // flags; they also cascade on deletion of their year row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TithingDeclarationMember` (`unitNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `memberUuid` TEXT NOT NULL, `status` TEXT, `declarer` TEXT, `displayName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `sex` TEXT, `birthDate` TEXT, `melchizedek` INTEGER, `adult` INTEGER, `householdId` TEXT, `householdHeader` TEXT, `householdOrder` INTEGER NOT NULL, `lastModified` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `year`, `memberUuid`), FOREIGN KEY(`unitNumber`, `year`) REFERENCES `TithingDeclarationYear`(`unitNumber`, `year`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    }
}
