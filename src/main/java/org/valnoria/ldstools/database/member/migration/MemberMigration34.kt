/*
 * Rebuilds the ActionInterviewPerson table when moving the Member database from version 33 to 34.
 * The new table gives each row a sectionId foreign key to actionInterviewSection that cascades
 * deletes and is checked at transaction end. SQLite cannot add a foreign key to an existing table,
 * so the code creates a new table, copies the rows, drops the old table and renames the new one,
 * in that order.
 */
package org.valnoria.ldstools.database.member.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

object MemberMigration34 : Migration(33, 34) {
    override fun migrate(db: SupportSQLiteDatabase) {
        Logger.i("Migrating Member database from [$startVersion] to [$endVersion]")

        // Creating the new table (renamed to ActionInterviewPerson below)
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `newActionInterviewPerson` " +
                    "(`sectionId` TEXT NOT NULL, " +
                    "`uuid` TEXT NOT NULL, " +
                    "`action` TEXT, " +
                    "`status` TEXT, " +
                    "`sectionOrder` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`sectionId`, `uuid`), " +
                    "FOREIGN KEY(`sectionId`) REFERENCES `actionInterviewSection`(`id`) "
                    +
                    "ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                    ")"
        )

        // Copying the data from old table to new
        db.execSQL(
            "INSERT INTO `newActionInterviewPerson` SELECT `sectionId`, `uuid`, `action`, `status`, `sectionOrder` FROM `ActionInterviewPerson`"
        )

        // Dropping the old table
        db.execSQL("DROP TABLE `ActionInterviewPerson`")

        // Renaming the new table
        db.execSQL("ALTER TABLE `newActionInterviewPerson` RENAME TO `ActionInterviewPerson`")
    }
}
