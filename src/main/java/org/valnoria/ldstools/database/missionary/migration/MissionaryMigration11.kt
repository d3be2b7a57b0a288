/*
 * Moves returned missionary phone and email data out of columns on ReturnedMissionary and into
 * separate child tables by rebuilding the parent table. The new tables are created and filled
 * while the old table still exists, because every copy reads from it. Only then are its indexes
 * and the table itself dropped and the rebuilt table renamed into place.
 */
package org.valnoria.ldstools.database.missionary.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

// Migration 10->11:
// - Dropped columns phone,phonePrivacy from ReturnedMissionary
// - Dropped columns householdPhone,householdPhonePrivacy from ReturnedMissionary
// - Added table ReturnedMissionaryPhone with each phonePrivacy and householdPhonePrivacy split as separate records, plus phone and householdPhone added as records, if different.
// - Dropped columns email,emailPrivacy from ReturnedMissionary
// - Dropped columns householdEmail,householdEmailPrivacy from ReturnedMissionary
// - Added table ReturnedMissionaryEmail with each emailPrivacy and householdEmailPrivacy split as separate records, plus email and householdEmail added as records, if different.
object MissionaryMigration11 : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {
        Logger.i { "Migrating Missionary Database from [${this.startVersion}] to [${this.endVersion}]" }

        // The table is rebuilt rather than altered: this copy keeps every column except the phone
        // and email values and their privacy fields.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `newReturnedMissionary` (
                `missionEraUuid` TEXT NOT NULL,
                `individualUuid` TEXT NOT NULL,
                `displayName` TEXT NOT NULL,
                `preferredName` TEXT NOT NULL,
                `sortName` TEXT NOT NULL,
                `marriedName` TEXT,
                `optedInDate` TEXT NOT NULL,
                `photoPrivacy` TEXT NOT NULL,
                `viewPhoto` INTEGER NOT NULL,
                PRIMARY KEY(`missionEraUuid`, `individualUuid`))
            """.trimIndent()
        )

        // The foreign keys name ReturnedMissionary, not the temporary table, so once the rename
        // runs they resolve to the rebuilt table; being deferred, they are checked only at commit.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `ReturnedMissionaryPhone` (
                `missionEraUuid` TEXT NOT NULL,
                `individualUuid` TEXT NOT NULL,
                `number` TEXT NOT NULL,
                `type` TEXT,
                `privacy` TEXT NOT NULL,
                `e164` TEXT,
                `supports` TEXT,
                PRIMARY KEY(`missionEraUuid`, `individualUuid`, `number`),
                FOREIGN KEY(`missionEraUuid`, `individualUuid`)
                    REFERENCES `ReturnedMissionary`(`missionEraUuid`, `individualUuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)
            """.trimIndent()
        )
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `ReturnedMissionaryEmail` (
                `missionEraUuid` TEXT NOT NULL,
                `individualUuid` TEXT NOT NULL,
                `email` TEXT NOT NULL,
                `type` TEXT,
                `privacy` TEXT NOT NULL,
                PRIMARY KEY(`missionEraUuid`, `individualUuid`, `email`),
                FOREIGN KEY(`missionEraUuid`, `individualUuid`)
                    REFERENCES `ReturnedMissionary`(`missionEraUuid`, `individualUuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)
            """.trimIndent()
        )

        // Columns are listed explicitly because the old table still has the contact columns; their
        // order must match the new table's declaration.
        db.execSQL("INSERT INTO `newReturnedMissionary` SELECT `missionEraUuid`, `individualUuid`, `displayName`, `preferredName`, `sortName`, `marriedName`, `optedInDate`, `photoPrivacy`, `viewPhoto` FROM `ReturnedMissionary`")
        // INSERT ... SELECT maps values by position: phone becomes number, type stays null for a
        // personal number, phonePrivacy becomes privacy, and e164 and supports start null.
        db.execSQL("INSERT INTO `ReturnedMissionaryPhone` SELECT `missionEraUuid`, `individualUuid`, `phone`, null, `phonePrivacy`, null, null FROM `ReturnedMissionary` WHERE `phone` IS NOT NULL")
        // IS NOT keeps the household value when the personal value is NULL
        db.execSQL("INSERT INTO `ReturnedMissionaryPhone` SELECT `missionEraUuid`, `individualUuid`, `householdPhone`, 'HOUSEHOLD', `householdPhonePrivacy`, null, null FROM `ReturnedMissionary` WHERE `householdPhone` IS NOT NULL AND `householdPhone` IS NOT `phone`")
        db.execSQL("INSERT INTO `ReturnedMissionaryEmail` SELECT `missionEraUuid`, `individualUuid`, `email`, null, `emailPrivacy` FROM `ReturnedMissionary` WHERE `email` IS NOT NULL")
        // Email follows the same rule, with household addresses typed 'HOUSEHOLD' and duplicates
        // of the personal address left out.
        db.execSQL("INSERT INTO `ReturnedMissionaryEmail` SELECT `missionEraUuid`, `individualUuid`, `householdEmail`, 'HOUSEHOLD', `householdEmailPrivacy` FROM `ReturnedMissionary` WHERE `householdEmail` IS NOT NULL AND `householdEmail` IS NOT `email`")

        db.execSQL("DROP INDEX `index_ReturnedMissionary_email`")
        db.execSQL("DROP INDEX `index_ReturnedMissionary_householdEmail`")
        db.execSQL("DROP INDEX `index_ReturnedMissionary_phoneLookup`")
        db.execSQL("DROP INDEX `index_ReturnedMissionary_householdPhoneLookup`")

        // Dropping the old table discards the phone and email columns; the rename gives the
        // rebuilt table the name that the new foreign keys already reference.
        db.execSQL("DROP TABLE `ReturnedMissionary`")
        db.execSQL("ALTER TABLE `newReturnedMissionary` RENAME TO `ReturnedMissionary`")
    }
}
