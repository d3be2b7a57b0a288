/*
 * Upgrades the RecordMemberInfo database from schema version 1 straight to version 3 by creating
 * ten tables: a MoveInRecord and a MoveOutRecord parent, each with four child tables. Each child
 * table is keyed by its parent id plus its own columns and refers back to the parent through a
 * cascading, deferred foreign key. The statements only add tables and never read or change
 * existing rows. Room checks the resulting tables against its version 3 entities, so every column
 * name, type, nullability and key here must match them.
 */
package org.valnoria.ldstools.database.recordmemberinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

/**
 * Migration #1->#3, creates the move-in and move-out tables.
 */
object RecordMemberInfoMigration1to3 : Migration(1, 3) {
    /**
     * Android's open helper runs the upgrade in a transaction, so if any statement throws, the
     * tables created so far are rolled back and the version stays at 1.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // The message lambda is built only when Kermit's info level is enabled; here it reads
        // "from [1] to [3]".
        Logger.i { "Migrating RecordMemberInfo database from [$startVersion] to [$endVersion]" }
        // IF NOT EXISTS keeps a same-named table whatever its columns, so only Room's later schema
        // check would catch a mismatched leftover. Address fields appear twice, unprefixed and
        // with mailing_, and lookup_ forms a third nullable group. Unlike
        // RecordMemberInfoMigration2, this table has a required completed column and no household
        // contact columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInRecord` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `destinationType` TEXT NOT NULL, `addressHash` TEXT, `mrn` TEXT, `lookupHash` TEXT NOT NULL, `targetHouseholdUuid` TEXT, `workerId` TEXT, `error` TEXT, `completed` INTEGER NOT NULL, `countryId` INTEGER, `country` TEXT, `street1` TEXT, `street2` TEXT, `city` TEXT, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT, `lat` REAL, `lng` REAL, `mailing_countryId` INTEGER, `mailing_country` TEXT, `mailing_street1` TEXT, `mailing_street2` TEXT, `mailing_city` TEXT, `mailing_county` TEXT, `mailing_stateId` INTEGER, `mailing_state` TEXT, `mailing_postalCode` TEXT, `mailing_formatted` TEXT, `mailing_lat` REAL, `mailing_lng` REAL, `lookup_name` TEXT, `lookup_birthDate` TEXT, `lookup_countryId` INTEGER, `lookup_countryName` TEXT, `lookup_priorUnitNumber` INTEGER, `lookup_priorUnitName` TEXT, `lookup_sex` TEXT, PRIMARY KEY(`id`))")
        // The composite key rejects linking one individual twice to the same move-in. When SQLite
        // enforces foreign keys, deleting the MoveInRecord removes these rows, and the deferred
        // check runs only at commit, so a child may be written before its parent in one
        // transaction.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInIndividualId` (`moveInId` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, PRIMARY KEY(`moveInId`, `individualUuid`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // householdUuid is part of the key, so one individual can appear once per household under
        // a move-in; familyName and mrn are present here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFoundIndividual` (`moveInId` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `head` INTEGER NOT NULL, `ageGroup` TEXT, `birthDate` TEXT, `mrn` TEXT, `sex` TEXT, PRIMARY KEY(`moveInId`, `householdUuid`, `individualUuid`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // One row per unit number for each move-in, with optional phone and email.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFoundUnit` (`moveInId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `email` TEXT, PRIMARY KEY(`moveInId`, `unitNumber`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Unlike the nullable address columns on MoveInRecord, country, street1, city and
        // formatted are required here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFoundAddress` (`moveInId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveInId`, `addressId`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Adds a required householdUuid and target-prefixed columns in place of mrn and
        // lookupHash; its targetLookup_ group has countryName but no prior-unit columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutRecord` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `destinationType` TEXT NOT NULL, `addressHash` TEXT, `targetMrn` TEXT, `targetLookupHash` TEXT, `targetHouseholdUuid` TEXT, `targetUnitNumber` INTEGER, `targetUnitName` TEXT, `workerId` TEXT, `error` TEXT, `completed` INTEGER NOT NULL, `countryId` INTEGER, `country` TEXT, `street1` TEXT, `street2` TEXT, `city` TEXT, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT, `lat` REAL, `lng` REAL, `mailing_countryId` INTEGER, `mailing_country` TEXT, `mailing_street1` TEXT, `mailing_street2` TEXT, `mailing_city` TEXT, `mailing_county` TEXT, `mailing_stateId` INTEGER, `mailing_state` TEXT, `mailing_postalCode` TEXT, `mailing_formatted` TEXT, `mailing_lat` REAL, `mailing_lng` REAL, `targetLookup_name` TEXT, `targetLookup_birthDate` TEXT, `targetLookup_countryId` INTEGER, `targetLookup_countryName` TEXT, `targetLookup_sex` TEXT, PRIMARY KEY(`id`))")
        // Same key, cascade and deferred rules as MoveInIndividualId, on moveOutId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutIndividualId` (`moveOutId` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, PRIMARY KEY(`moveOutId`, `individualUuid`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Same columns and key as MoveInFoundIndividual, tied to moveOutId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutFoundIndividual` (`moveOutId` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `head` INTEGER NOT NULL, `ageGroup` TEXT, `birthDate` TEXT, `mrn` TEXT, `sex` TEXT, PRIMARY KEY(`moveOutId`, `householdUuid`, `individualUuid`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Unlike MoveInFoundUnit, only the unit name is stored, with no phone or email.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutFoundUnit` (`moveOutId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`moveOutId`, `unitNumber`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Matches MoveInFoundAddress apart from the moveOutId parent column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutFoundAddress` (`moveOutId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveOutId`, `addressId`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
    }
}
