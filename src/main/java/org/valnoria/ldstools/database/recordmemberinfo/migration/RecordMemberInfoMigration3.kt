/*
 * Rebuilds the ten move-in and move-out tables of the RecordMemberInfo database when Room upgrades
 * it from version 2 to 3. Each table is first created under a new_ prefix in its version 3 shape.
 * The old rows are then copied across with INSERT ... SELECT, the old tables are dropped, and the
 * copies take over the old names. The four helper steps share only the database handle, but their
 * order is fixed: the copy needs both the old and the new tables to exist, and the rename needs
 * the old names to be free. A few columns that the copy cannot take from the old rows are filled
 * with fixed values.
 */
package org.valnoria.ldstools.database.recordmemberinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

/**
 * Room picks this migration by its start and end versions, 2 and 3, which are also the values
 * printed in the log line in migrate.
 */
object RecordMemberInfoMigration3 : Migration(2, 3) {

    /**
     * Runs the four steps in sequence with no checks between them, so an exception from any
     * execSQL call stops the remaining steps and propagates out of migrate to Room.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        Logger.i { "Migrating RecordMemberInfo database from [$startVersion] to [$endVersion]" }

        // Creating must come first because the INSERT statements write into the new_ tables.
        // Dropping before copying would lose every row, and renaming before dropping would fail
        // because the old names are still taken.
        createNewTables(db)
        transferData(db)
        dropOldTables(db)
        renameNewTables(db)
    }

    /**
     * Each CREATE uses IF NOT EXISTS, so a new_ table that already exists is kept with whatever
     * shape and rows it has, not replaced.
     */
    private fun createNewTables(database: SupportSQLiteDatabase) {

        // In the move-in record table, lookupHash and completed are NOT NULL, so an old row with a
        // null lookupHash makes the copy fail.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_MoveInRecord` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `destinationType` TEXT NOT NULL, `addressHash` TEXT, `mrn` TEXT, `lookupHash` TEXT NOT NULL, `targetHouseholdUuid` TEXT, `workerId` TEXT, `error` TEXT, `completed` INTEGER NOT NULL, `countryId` INTEGER, `country` TEXT, `street1` TEXT, `street2` TEXT, `city` TEXT, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT, `lat` REAL, `lng` REAL, `mailing_countryId` INTEGER, `mailing_country` TEXT, `mailing_street1` TEXT, `mailing_street2` TEXT, `mailing_city` TEXT, `mailing_county` TEXT, `mailing_stateId` INTEGER, `mailing_state` TEXT, `mailing_postalCode` TEXT, `mailing_formatted` TEXT, `mailing_lat` REAL, `mailing_lng` REAL, `lookup_name` TEXT, `lookup_birthDate` TEXT, `lookup_countryId` INTEGER, `lookup_countryName` TEXT, `lookup_priorUnitNumber` INTEGER, `lookup_priorUnitName` TEXT, `lookup_sex` TEXT, PRIMARY KEY(`id`))"
        )

        // The child tables name the unprefixed parent `MoveInRecord`, which is the new record
        // table only once renameNewTables has run. Where foreign keys are enforced, ON DELETE
        // CASCADE removes a record's child rows along with it, and DEFERRABLE INITIALLY DEFERRED
        // holds the key checks until the transaction ends.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_MoveInIndividualId` (`moveInId` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, PRIMARY KEY(`moveInId`, `individualUuid`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_MoveInFoundIndividual` (`moveInId` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `head` INTEGER NOT NULL, `ageGroup` TEXT, `birthDate` TEXT, `mrn` TEXT, `sex` TEXT, PRIMARY KEY(`moveInId`, `householdUuid`, `individualUuid`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_MoveInFoundUnit` (`moveInId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `email` TEXT, PRIMARY KEY(`moveInId`, `unitNumber`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_MoveInFoundAddress` (`moveInId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveInId`, `addressId`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )

        // The move-out record has its own targetLookup_ column set and a NOT NULL householdUuid.
        // targetLookupHash is nullable, which the copy relies on because it fills that column with
        // NULL.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_MoveOutRecord` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `destinationType` TEXT NOT NULL, `addressHash` TEXT, `targetMrn` TEXT, `targetLookupHash` TEXT, `targetHouseholdUuid` TEXT, `targetUnitNumber` INTEGER, `targetUnitName` TEXT, `workerId` TEXT, `error` TEXT, `completed` INTEGER NOT NULL, `countryId` INTEGER, `country` TEXT, `street1` TEXT, `street2` TEXT, `city` TEXT, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT, `lat` REAL, `lng` REAL, `mailing_countryId` INTEGER, `mailing_country` TEXT, `mailing_street1` TEXT, `mailing_street2` TEXT, `mailing_city` TEXT, `mailing_county` TEXT, `mailing_stateId` INTEGER, `mailing_state` TEXT, `mailing_postalCode` TEXT, `mailing_formatted` TEXT, `mailing_lat` REAL, `mailing_lng` REAL, `targetLookup_name` TEXT, `targetLookup_birthDate` TEXT, `targetLookup_countryId` INTEGER, `targetLookup_countryName` TEXT, `targetLookup_sex` TEXT, PRIMARY KEY(`id`))"
        )

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_MoveOutIndividualId` (`moveOutId` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, PRIMARY KEY(`moveOutId`, `individualUuid`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_MoveOutFoundIndividual` (`moveOutId` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `head` INTEGER NOT NULL, `ageGroup` TEXT, `birthDate` TEXT, `mrn` TEXT, `sex` TEXT, PRIMARY KEY(`moveOutId`, `householdUuid`, `individualUuid`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )

        // Unlike new_MoveInFoundUnit, this table has no phone or email columns, so the copy moves
        // only the unit number and name.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_MoveOutFoundUnit` (`moveOutId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`moveOutId`, `unitNumber`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_MoveOutFoundAddress` (`moveOutId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveOutId`, `addressId`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )
    }

    /**
     * Copies the old rows into the matching new_ table, with one INSERT ... SELECT per table. Each
     * SELECT names its source columns, so an old table that lacks one of them makes the statement,
     * and with it the migration, fail. A row that repeats a composite primary key of its new table
     * also fails the insert.
     */
    private fun transferData(database: SupportSQLiteDatabase) {

        // completed comes from the literal 0, not from the old table, so every copied move-in
        // record starts out as not completed. All other values pass through unchanged; for
        // example, a row with id a1 keeps a1, its unitNumber and its address fields, and arrives
        // with completed 0.
        database.execSQL(
            """INSERT INTO `new_MoveInRecord`
(`id`, `unitNumber`, `date`, `destinationType`, `addressHash`, `mrn`, `lookupHash`, `targetHouseholdUuid`, `workerId`, `error`, `completed`, 
`countryId`, `country`, `street1`, `street2`, `city`, `county`, `stateId`, `state`, `postalCode`, `formatted`, `lat`, `lng`, 
`mailing_countryId`, `mailing_country`, `mailing_street1`, `mailing_street2`, `mailing_city`, `mailing_county`, `mailing_stateId`, `mailing_state`, `mailing_postalCode`, 
`mailing_formatted`, `mailing_lat`, `mailing_lng`, 
`lookup_name`, `lookup_birthDate`, `lookup_countryId`, `lookup_countryName`, `lookup_priorUnitNumber`, `lookup_priorUnitName`, `lookup_sex`) 
SELECT `id`, `unitNumber`, `date`, `destinationType`, `addressHash`, `mrn`, `lookupHash`, `targetHouseholdUuid`, `workerId`, `error`, 0 AS `completed`, 
`countryId`, `country`, `street1`, `street2`, `city`, `county`, `stateId`, `state`, `postalCode`, `formatted`, `lat`, `lng`, 
`mailing_countryId`, `mailing_country`, `mailing_street1`, `mailing_street2`, `mailing_city`, `mailing_county`, `mailing_stateId`, `mailing_state`, `mailing_postalCode`, 
`mailing_formatted`, `mailing_lat`, `mailing_lng`, 
`lookup_name`, `lookup_birthDate`, `lookup_countryId`, `lookup_countryName`, `lookup_priorUnitNumber`, `lookup_priorUnitName`, `lookup_sex` 
FROM `MoveInRecord`
"""
        )

        database.execSQL("INSERT INTO `new_MoveInIndividualId` (`moveInId`, `individualUuid`) SELECT `moveInId`, `individualUuid` FROM `MoveInIndividualId`")

        database.execSQL(
            """INSERT INTO `new_MoveInFoundIndividual`
(`moveInId`, `householdUuid`, `individualUuid`, `displayName`, `familyName`, `head`, `ageGroup`, `birthDate`, `mrn`, `sex`)
SELECT `moveInId`, `householdUuid`, `individualUuid`, `displayName`, `familyName`, `head`, `ageGroup`, `birthDate`, `mrn`, `sex`
FROM `MoveInFoundIndividual`"""
        )

        database.execSQL("INSERT INTO `new_MoveInFoundUnit` (`moveInId`, `unitNumber`, `name`, `phone`, `email`) SELECT `moveInId`, `unitNumber`, `name`, `phone`, `email` FROM `MoveInFoundUnit`")

        database.execSQL(
            """INSERT INTO `new_MoveInFoundAddress` 
(`moveInId`, `addressId`, `countryId`, `country`, `street1`, `street2`, `city`, `county`, `stateId`, `state`, `postalCode`, `formatted`, `lat`, `lng`) 
SELECT `moveInId`, `addressId`, `countryId`, `country`, `street1`, `street2`, `city`, `county`, `stateId`, `state`, `postalCode`, `formatted`, `lat`, `lng` 
FROM `MoveInFoundAddress`"""
        )

        // Three columns are not read from the old row: targetLookupHash and
        // targetLookup_countryName are set to NULL, and completed is set to 0. After the upgrade,
        // every move-out record therefore has no lookup hash and no lookup country name, and is
        // marked as not completed.
        database.execSQL(
            """INSERT INTO `new_MoveOutRecord` 
(`id`, `unitNumber`, `date`, `householdUuid`, `destinationType`, `addressHash`, `targetMrn`, `targetLookupHash`, `targetHouseholdUuid`, `targetUnitNumber`, `targetUnitName`, 
`workerId`, `error`, `completed`, `countryId`, `country`, `street1`, `street2`, `city`, `county`, `stateId`, `state`, `postalCode`, `formatted`, `lat`, `lng`, 
`mailing_countryId`, `mailing_country`, `mailing_street1`, `mailing_street2`, `mailing_city`, `mailing_county`, `mailing_stateId`, `mailing_state`, `mailing_postalCode`, 
`mailing_formatted`, `mailing_lat`, `mailing_lng`, `targetLookup_name`, `targetLookup_birthDate`, `targetLookup_countryId`, `targetLookup_countryName`, `targetLookup_sex`) 
SELECT `id`, `unitNumber`, `date`, `householdUuid`, `destinationType`, `addressHash`, `targetMrn`, NULL AS `targetLookupHash`, `targetHouseholdUuid`, `targetUnitNumber`, `targetUnitName`, 
`workerId`, `error`, 0 AS `completed`, `countryId`, `country`, `street1`, `street2`, `city`, `county`, `stateId`, `state`, `postalCode`, `formatted`, `lat`, `lng`, 
`mailing_countryId`, `mailing_country`, `mailing_street1`, `mailing_street2`, `mailing_city`, `mailing_county`, `mailing_stateId`, `mailing_state`, `mailing_postalCode`, 
`mailing_formatted`, `mailing_lat`, `mailing_lng`, `targetLookup_name`, `targetLookup_birthDate`, `targetLookup_countryId`, NULL AS `targetLookup_countryName`, `targetLookup_sex`
FROM `MoveOutRecord`"""
        )

        database.execSQL("INSERT INTO `new_MoveOutIndividualId` (`moveOutId`, `individualUuid`) SELECT `moveOutId`, `individualUuid` FROM `MoveOutIndividualId`")

        // familyName is NOT NULL in the new table, so it is filled with the empty string, and mrn
        // is set to NULL. For example, an old row (m1, h1, i1, "Ann Lee", head 1) arrives with
        // familyName '' and mrn NULL, with the other columns unchanged.
        database.execSQL(
            """INSERT INTO `new_MoveOutFoundIndividual` (`moveOutId`, `householdUuid`, `individualUuid`, `displayName`, `familyName`, `head`, `ageGroup`, `birthDate`, `mrn`, `sex`) 
SELECT `moveOutId`, `householdUuid`, `individualUuid`, `displayName`, '' AS `familyName`, `head`, `ageGroup`, `birthDate`, NULL AS `mrn`, `sex`
FROM `MoveOutFoundIndividual`"""
        )

        database.execSQL("INSERT INTO `new_MoveOutFoundUnit` (`moveOutId`, `unitNumber`, `name`) SELECT `moveOutId`, `unitNumber`, `name` FROM `MoveOutFoundUnit`")

        database.execSQL(
            """INSERT INTO `new_MoveOutFoundAddress` 
(`moveOutId`, `addressId`, `countryId`, `country`, `street1`, `street2`, `city`, `county`, `stateId`, `state`, `postalCode`, `formatted`, `lat`, `lng`) 
SELECT `moveOutId`, `addressId`, `countryId`, `country`, `street1`, `street2`, `city`, `county`, `stateId`, `state`, `postalCode`, `formatted`, `lat`, `lng` 
FROM `MoveOutFoundAddress`"""
        )
    }

    /**
     * Must run only after transferData, because by then the new_ tables hold the only copy of the
     * data. IF EXISTS lets a table that is already absent pass without an error.
     */
    private fun dropOldTables(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `MoveInRecord`")
        database.execSQL("DROP TABLE IF EXISTS `MoveInIndividualId`")
        database.execSQL("DROP TABLE IF EXISTS `MoveInFoundIndividual`")
        database.execSQL("DROP TABLE IF EXISTS `MoveInFoundUnit`")
        database.execSQL("DROP TABLE IF EXISTS `MoveInFoundAddress`")
        database.execSQL("DROP TABLE IF EXISTS `MoveOutRecord`")
        database.execSQL("DROP TABLE IF EXISTS `MoveOutIndividualId`")
        database.execSQL("DROP TABLE IF EXISTS `MoveOutFoundIndividual`")
        database.execSQL("DROP TABLE IF EXISTS `MoveOutFoundUnit`")
        database.execSQL("DROP TABLE IF EXISTS `MoveOutFoundAddress`")
    }

    /**
     * Gives each new_ table the name its dropped predecessor had, which is the name the child
     * tables' foreign keys already refer to.
     */
    private fun renameNewTables(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `new_MoveInRecord` RENAME TO `MoveInRecord`")
        database.execSQL("ALTER TABLE `new_MoveInIndividualId` RENAME TO `MoveInIndividualId`")
        database.execSQL("ALTER TABLE `new_MoveInFoundIndividual` RENAME TO `MoveInFoundIndividual`")
        database.execSQL("ALTER TABLE `new_MoveInFoundUnit` RENAME TO `MoveInFoundUnit`")
        database.execSQL("ALTER TABLE `new_MoveInFoundAddress` RENAME TO `MoveInFoundAddress`")
        database.execSQL("ALTER TABLE `new_MoveOutRecord` RENAME TO `MoveOutRecord`")
        database.execSQL("ALTER TABLE `new_MoveOutIndividualId` RENAME TO `MoveOutIndividualId`")
        database.execSQL("ALTER TABLE `new_MoveOutFoundIndividual` RENAME TO `MoveOutFoundIndividual`")
        database.execSQL("ALTER TABLE `new_MoveOutFoundUnit` RENAME TO `MoveOutFoundUnit`")
        database.execSQL("ALTER TABLE `new_MoveOutFoundAddress` RENAME TO `MoveOutFoundAddress`")
    }
}
