/*
 * Upgrades the RecordMemberInfo database from version 1 to 2 by creating the same ten move-in and
 * move-out tables as RecordMemberInfoMigration1to3, but with another column layout. Here the
 * record and found-individual tables carry householdPhone and householdEmail, MoveInRecord adds a
 * required contactInfoKnown, and neither record table has a completed column. Both objects start
 * at version 1, so Room can use this one for a target of 2 and the other to reach 3 directly. Room
 * checks the result against its version 2 entities, so each column and key must match them.
 */
package org.valnoria.ldstools.database.recordmemberinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

/**
 * Migration #1->#2, creates the move-in and move-out tables.
 */
object RecordMemberInfoMigration2 : Migration(1, 2) {
    /**
     * Runs inside the open helper's upgrade transaction, so an exception from any statement rolls
     * back the tables made so far and leaves the version at 1.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // The lambda runs only when info logging is enabled; here it yields "from [1] to [2]".
        Logger.i { "Migrating RecordMemberInfo database from [$startVersion] to [$endVersion]" }
        // IF NOT EXISTS skips this statement when any MoveInRecord table already exists, even one
        // laid out for version 3. contactInfoKnown is INTEGER NOT NULL, so every insert must
        // supply it, while householdPhone and householdEmail may be null. Address, mailing_ and
        // lookup_ groups match the version 3 layout.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInRecord` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `destinationType` TEXT NOT NULL, `addressHash` TEXT, `householdPhone` TEXT, `householdEmail` TEXT, `contactInfoKnown` INTEGER NOT NULL, `mrn` TEXT, `lookupHash` TEXT NOT NULL, `targetHouseholdUuid` TEXT, `workerId` TEXT, `error` TEXT, `countryId` INTEGER, `country` TEXT, `street1` TEXT, `street2` TEXT, `city` TEXT, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT, `lat` REAL, `lng` REAL, `mailing_countryId` INTEGER, `mailing_country` TEXT, `mailing_street1` TEXT, `mailing_street2` TEXT, `mailing_city` TEXT, `mailing_county` TEXT, `mailing_stateId` INTEGER, `mailing_state` TEXT, `mailing_postalCode` TEXT, `mailing_formatted` TEXT, `mailing_lat` REAL, `mailing_lng` REAL, `lookup_name` TEXT, `lookup_birthDate` TEXT, `lookup_countryId` INTEGER, `lookup_countryName` TEXT, `lookup_priorUnitNumber` INTEGER, `lookup_priorUnitName` TEXT, `lookup_sex` TEXT, PRIMARY KEY(`id`))")
        // The composite key stops one individual being linked twice to a move-in. When foreign
        // keys are enforced, deleting the MoveInRecord cascades here, and the reference is checked
        // only at commit.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInIndividualId` (`moveInId` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, PRIMARY KEY(`moveInId`, `individualUuid`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Keyed per move-in, household and individual; each row also carries nullable household
        // phone and email.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFoundIndividual` (`moveInId` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `head` INTEGER NOT NULL, `ageGroup` TEXT, `birthDate` TEXT, `mrn` TEXT, `sex` TEXT, `householdPhone` TEXT, `householdEmail` TEXT, PRIMARY KEY(`moveInId`, `householdUuid`, `individualUuid`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Column for column the same as the version 3 MoveInFoundUnit.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFoundUnit` (`moveInId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `email` TEXT, PRIMARY KEY(`moveInId`, `unitNumber`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // One row per addressId for each move-in; country, street1, city and formatted are
        // required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFoundAddress` (`moveInId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveInId`, `addressId`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Besides a required householdUuid, the target columns include targetMrn,
        // targetHouseholdUuid and targetUnitNumber but no targetLookupHash, and the targetLookup_
        // group has no countryName column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutRecord` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `destinationType` TEXT NOT NULL, `addressHash` TEXT, `householdPhone` TEXT, `householdEmail` TEXT, `targetMrn` TEXT, `targetHouseholdUuid` TEXT, `targetUnitNumber` INTEGER, `targetUnitName` TEXT, `workerId` TEXT, `error` TEXT, `countryId` INTEGER, `country` TEXT, `street1` TEXT, `street2` TEXT, `city` TEXT, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT, `lat` REAL, `lng` REAL, `mailing_countryId` INTEGER, `mailing_country` TEXT, `mailing_street1` TEXT, `mailing_street2` TEXT, `mailing_city` TEXT, `mailing_county` TEXT, `mailing_stateId` INTEGER, `mailing_state` TEXT, `mailing_postalCode` TEXT, `mailing_formatted` TEXT, `mailing_lat` REAL, `mailing_lng` REAL, `targetLookup_name` TEXT, `targetLookup_birthDate` TEXT, `targetLookup_countryId` INTEGER, `targetLookup_sex` TEXT, PRIMARY KEY(`id`))")
        // Mirrors MoveInIndividualId for move-outs, with the same cascade and deferred check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutIndividualId` (`moveOutId` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, PRIMARY KEY(`moveOutId`, `individualUuid`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Lacks the familyName and mrn columns that MoveInFoundIndividual has, but carries
        // nullable household phone and email; displayName is still required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutFoundIndividual` (`moveOutId` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `head` INTEGER NOT NULL, `ageGroup` TEXT, `birthDate` TEXT, `sex` TEXT, `householdPhone` TEXT, `householdEmail` TEXT, PRIMARY KEY(`moveOutId`, `householdUuid`, `individualUuid`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Stores only the unit name for each moveOutId and unitNumber pair, with no contact
        // fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutFoundUnit` (`moveOutId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`moveOutId`, `unitNumber`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Same address columns and composite key as MoveInFoundAddress, tied to MoveOutRecord
        // instead.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutFoundAddress` (`moveOutId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveOutId`, `addressId`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
    }
}
