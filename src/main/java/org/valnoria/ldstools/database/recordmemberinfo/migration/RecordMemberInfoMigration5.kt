/*
 * Upgrades the database from version 4 to 5 by giving both move-in and move-out records two
 * verification flags and a mailing address hash, and by adding a found mailing address table for
 * each side. Existing rows stay, with both flags at 0 and the hash NULL.
 */
package org.valnoria.ldstools.database.recordmemberinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

object RecordMemberInfoMigration5 : Migration(4, 5) {

    override fun migrate(db: SupportSQLiteDatabase) {
        Logger.i { "Migrating RecordMemberInfo database from [$startVersion] to [$endVersion]" }

        db.execSQL("ALTER TABLE `MoveInRecord` ADD COLUMN addressVerified INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `MoveInRecord` ADD COLUMN mailingAddressHash TEXT")
        db.execSQL("ALTER TABLE `MoveInRecord` ADD COLUMN mailingAddressVerified INTEGER NOT NULL DEFAULT 0")

        // Has the same columns as MoveInFoundAddress and is keyed by record id and addressId. Its
        // foreign key points at MoveInRecord, so where foreign keys are enforced, deleting a
        // record also deletes its mailing address rows.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `MoveInFoundMailingAddress` (`moveInId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveInId`, `addressId`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )

        db.execSQL("ALTER TABLE `MoveOutRecord` ADD COLUMN addressVerified INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `MoveOutRecord` ADD COLUMN mailingAddressHash TEXT")
        db.execSQL("ALTER TABLE `MoveOutRecord` ADD COLUMN mailingAddressVerified INTEGER NOT NULL DEFAULT 0")

        // The move-out counterpart, tied to MoveOutRecord ids in the same way.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `MoveOutFoundMailingAddress` (`moveOutId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveOutId`, `addressId`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )
    }
}
