/*
 * Upgrades the Member database from schema 35 to 36 by adding two columns and one notification
 * table. No data is copied.
 */
package org.valnoria.ldstools.database.member.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

object MemberMigration36 : Migration(35, 36) {
    override fun migrate(database: SupportSQLiteDatabase) {

        Logger.i { "Migrating Member database from [$startVersion] to [$endVersion]" }

        with(database) {
            // The default of 1 marks every existing attendance organization as editable.
            execSQL(
                "ALTER TABLE `ClassQuorumAttendanceOrg` ADD COLUMN `editable` INTEGER NOT NULL DEFAULT 1"
            )

            // The new column is nullable, so existing records start with no value.
            execSQL(
                "ALTER TABLE `CovenantPathRecord` ADD COLUMN `returningStatusChanged` TEXT DEFAULT NULL"
            )

            // The key includes the year, month and day, so a record can have one notification of
            // each type per day. Deleting the CovenantPathRecord with that id deletes its
            // notifications.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `CovenantPathNotification` (`recordId` TEXT NOT NULL, `type` TEXT NOT NULL, `shown` INTEGER NOT NULL, `cardDismissed` INTEGER NOT NULL, `timestampYear` INTEGER NOT NULL, `timestampMonth` INTEGER NOT NULL, `timestampDay` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `type`, `timestampYear`, `timestampMonth`, `timestampDay`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
            )
        }
    }
}
