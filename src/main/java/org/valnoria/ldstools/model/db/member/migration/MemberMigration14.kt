/*
 * Moves the member database from schema 13 to 14 by rebuilding nine tables. Each table is created
 * under a new_ prefix with the version-14 columns and keys, every row is copied across, the old
 * table is dropped, and the copy is renamed into its place. Indexes are dropped first and rebuilt
 * under capitalized names once the final tables exist. Later steps rewrite privacy and blank
 * contact fields in the rebuilt Household and Individual tables, then add a column to
 * CovenantPathRecord. migrate calls the private steps in a fixed order, and each step expects the
 * tables left by the step before it.
 */
package org.valnoria.ldstools.model.db.member.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Room applies this migration when it opens a database at version 13 and the code declares version
 * 14. The startVersion and endVersion in the log message come from the constructor arguments, 13
 * and 14.
 */
object MemberMigration14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.i("Migrating Member database from [$startVersion] to [$endVersion]")

        // The order matters. The copies must be filled before the originals are dropped. The
        // renames must finish before the index and update steps, because those steps name the
        // final tables such as Household rather than new_Household.
        dropOldIndexes(database)

        createNewTables(database)

        transferData(database)

        dropOldTables(database)

        renameNewTables(database)

        createNewIndexes(database)

        updatePrivacy(database)

        updateEmptyContactInfo(database)

        addSortOrderToCovenantPath(database)
    }

    /**
     * Drop indexes
     */
    private fun dropOldIndexes(database: SupportSQLiteDatabase) {
        // SQLite compares index names without regard to case, so each of these is the same name
        // that createNewIndexes uses later. Clearing them leaves no existing index that would make
        // those IF NOT EXISTS statements do nothing.
        database.execSQL("DROP INDEX IF EXISTS `index_household_sortName`");
        database.execSQL("DROP INDEX IF EXISTS `index_household_phoneLookup`");
        database.execSQL("DROP INDEX IF EXISTS `index_household_address`");
        database.execSQL("DROP INDEX IF EXISTS `index_individual_householdUuid_unitNumber`");
        database.execSQL("DROP INDEX IF EXISTS `index_individual_uuid`");
        database.execSQL("DROP INDEX IF EXISTS `index_individual_householdUuid`");
        database.execSQL("DROP INDEX IF EXISTS `index_individual_unitNumber`");
        database.execSQL("DROP INDEX IF EXISTS `index_individual_individualId`");
        database.execSQL("DROP INDEX IF EXISTS `index_individual_householdOrder`");
        database.execSQL("DROP INDEX IF EXISTS `index_individual_sortName`");
        database.execSQL("DROP INDEX IF EXISTS `index_individual_mrn`");
        database.execSQL("DROP INDEX IF EXISTS `index_individual_phoneLookup`");
        database.execSQL("DROP INDEX IF EXISTS `index_ordinance_individualUuid_householdUuid_unitNumber`");
        database.execSQL("DROP INDEX IF EXISTS `index_ordinance_individualUuid`");
        database.execSQL("DROP INDEX IF EXISTS `index_ordinance_householdUuid`");
        database.execSQL("DROP INDEX IF EXISTS `index_ordinance_unitNumber`");
        database.execSQL("DROP INDEX IF EXISTS `index_ordinance_type`");
        database.execSQL("DROP INDEX IF EXISTS `index_position_individualUuid_householdUuid_householdUnitNumber`");
    }

    /**
     * Create new tables
     */
    private fun createNewTables(database: SupportSQLiteDatabase) {
        // The foreign keys below name Household and Individual, not the new_ tables. SQLite
        // matches table names without regard to case and looks up the parent table when a
        // constraint is enforced. Once the renames finish, these keys resolve to the rebuilt
        // tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `new_Unit` (`unitNumber` INTEGER NOT NULL, `unitType` TEXT NOT NULL, `name` TEXT NOT NULL, `parentUnitNumber` INTEGER NOT NULL, `isStakeUnit` INTEGER NOT NULL, `thumbnailsDownloaded` INTEGER NOT NULL, `subscribed` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `new_Household` (`uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `lat` REAL, `lng` REAL, `email` TEXT, `phone` TEXT, `phoneLookup` TEXT, `address` TEXT, `editContact` INTEGER NOT NULL, `editCoordinates` INTEGER NOT NULL, `editPhoto` INTEGER NOT NULL, `viewPhoto` INTEGER NOT NULL, `addressPrivacy` TEXT NOT NULL, `coordinatesPrivacy` TEXT NOT NULL, `emailPrivacy` TEXT NOT NULL, `masterPrivacy` TEXT NOT NULL, `phonePrivacy` TEXT NOT NULL, `photoPrivacy` TEXT NOT NULL, PRIMARY KEY(`uuid`, `unitNumber`))");
        // DEFERRABLE INITIALLY DEFERRED makes SQLite check this key at commit rather than after
        // each statement. A child row may therefore briefly lack its parent inside a transaction.
        database.execSQL("CREATE TABLE IF NOT EXISTS `new_Individual` (`uuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `individualId` INTEGER NOT NULL, `member` INTEGER, `householdOrder` INTEGER NOT NULL, `head` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `preferredName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `officialName` TEXT NOT NULL, `givenName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `ageGroup` TEXT NOT NULL, `birthLocation` TEXT NOT NULL, `birthCountry` TEXT NOT NULL, `sex` TEXT NOT NULL, `mrn` TEXT NOT NULL, `phone` TEXT, `phoneLookup` TEXT, `email` TEXT, `maidenName` TEXT NOT NULL, `fatherUuid` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `motherUuid` TEXT NOT NULL, `motherName` TEXT NOT NULL, `missionLocation` TEXT NOT NULL, `missionLanguage` TEXT NOT NULL, `priorUnitNumber` INTEGER NOT NULL, `priorUnitName` TEXT NOT NULL, `bic` INTEGER NOT NULL, `priesthoodOffice` TEXT, `templeRecommendExpiration` TEXT, `templeRecommendType` TEXT, `templeRecommendStatus` TEXT, `editContact` INTEGER NOT NULL, `editCoordinates` INTEGER NOT NULL, `editPhoto` INTEGER NOT NULL, `viewPhoto` INTEGER NOT NULL, `viewMembershipInfo` INTEGER NOT NULL, `birthYear` INTEGER, `birthMonth` INTEGER, `birthDay` INTEGER, `fatherBirthYear` INTEGER, `fatherBirthMonth` INTEGER, `fatherBirthDay` INTEGER, `motherBirthYear` INTEGER, `motherBirthMonth` INTEGER, `motherBirthDay` INTEGER, `priorUnitLastYear` INTEGER, `priorUnitLastMonth` INTEGER, `priorUnitLastDay` INTEGER, `emailPrivacy` TEXT NOT NULL, `phonePrivacy` TEXT NOT NULL, `photoPrivacy` TEXT NOT NULL, PRIMARY KEY(`uuid`, `householdUuid`, `unitNumber`), FOREIGN KEY(`householdUuid`, `unitNumber`) REFERENCES `Household`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `new_ClassRoll` (`individualUuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `classId` TEXT NOT NULL, PRIMARY KEY(`individualUuid`, `householdUuid`, `unitNumber`, `classId`), FOREIGN KEY(`individualUuid`, `householdUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `householdUuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `new_Marriage` (`individualUuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `spouseUuid` TEXT NOT NULL, `spouseName` TEXT NOT NULL, `place` TEXT NOT NULL, `temple` TEXT NOT NULL, `spouseBirthYear` INTEGER, `spouseBirthMonth` INTEGER, `spouseBirthDay` INTEGER, `performedYear` INTEGER, `performedMonth` INTEGER, `performedDay` INTEGER, `sealingYear` INTEGER, `sealingMonth` INTEGER, `sealingDay` INTEGER, PRIMARY KEY(`individualUuid`, `householdUuid`, `unitNumber`), FOREIGN KEY(`individualUuid`, `householdUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `householdUuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // This is the only rebuilt table with a generated key. Rows copied in keep their explicit
        // id values, and AUTOINCREMENT continues numbering above the largest copied id. Its
        // foreign key has no DEFERRABLE clause, so it is checked per statement.
        database.execSQL("CREATE TABLE IF NOT EXISTS `new_Ordinance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `individualUuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `officiator` TEXT, `temple` TEXT, `performedYear` INTEGER, `performedMonth` INTEGER, `performedDay` INTEGER, FOREIGN KEY(`individualUuid`, `householdUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `householdUuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `new_Position` (`uuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `householdUnitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `unitName` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `setApart` INTEGER NOT NULL, `activeYear` INTEGER, `activeMonth` INTEGER, `activeDay` INTEGER, PRIMARY KEY(`uuid`), FOREIGN KEY(`individualUuid`, `householdUuid`, `householdUnitNumber`) REFERENCES `Individual`(`uuid`, `householdUuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `new_HouseholdPhoto` (`uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `uploading` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`uuid`, `unitNumber`), FOREIGN KEY(`uuid`, `unitNumber`) REFERENCES `Household`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `new_IndividualPhoto` (`uuid` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `uploading` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
    }

    /**
     * Transfer data
     */
    private fun transferData(database: SupportSQLiteDatabase) {
        // SELECT * fills columns by position, not by name. Each old table must have the same
        // number of columns in the same order as its new_ definition. A different count makes the
        // insert fail, and a different order would put values into the wrong columns.
        database.execSQL("INSERT INTO new_Unit SELECT * FROM unit");
        database.execSQL("INSERT INTO new_Household SELECT * FROM household");
        database.execSQL("INSERT INTO new_Individual SELECT * FROM individual");
        database.execSQL("INSERT INTO new_ClassRoll SELECT * FROM classRoll");
        database.execSQL("INSERT INTO new_Marriage SELECT * FROM marriage");
        database.execSQL("INSERT INTO new_Ordinance SELECT * FROM ordinance");
        database.execSQL("INSERT INTO new_Position SELECT * FROM position");
        database.execSQL("INSERT INTO new_HouseholdPhoto SELECT * FROM householdPhoto");
        database.execSQL("INSERT INTO new_IndividualPhoto SELECT * FROM individualPhoto");
    }

    /**
     * Drop old tables
     */
    private fun dropOldTables(database: SupportSQLiteDatabase) {
        // The tables are dropped only after every copy has been made. DROP TABLE without IF EXISTS
        // throws if any table is missing, which stops the migration at this point. Dropping a
        // table also removes any index still attached to it.
        database.execSQL("DROP TABLE unit");
        database.execSQL("DROP TABLE household");
        database.execSQL("DROP TABLE individual");
        database.execSQL("DROP TABLE classRoll");
        database.execSQL("DROP TABLE marriage");
        database.execSQL("DROP TABLE ordinance");
        database.execSQL("DROP TABLE position");
        database.execSQL("DROP TABLE householdPhoto");
        database.execSQL("DROP TABLE individualPhoto");
    }

    /**
     * Drop new prefix
     */
    private fun renameNewTables(database: SupportSQLiteDatabase) {
        // These renames can only run once the old names are free. Because names ignore case, Unit
        // would collide with unit if the old table still existed.
        database.execSQL("ALTER TABLE new_Unit RENAME TO Unit");
        database.execSQL("ALTER TABLE new_Household RENAME TO Household");
        database.execSQL("ALTER TABLE new_Individual RENAME TO Individual");
        database.execSQL("ALTER TABLE new_ClassRoll RENAME TO ClassRoll");
        database.execSQL("ALTER TABLE new_Marriage RENAME TO Marriage");
        database.execSQL("ALTER TABLE new_Ordinance RENAME TO Ordinance");
        database.execSQL("ALTER TABLE new_Position RENAME TO Position");
        database.execSQL("ALTER TABLE new_HouseholdPhoto RENAME TO HouseholdPhoto");
        database.execSQL("ALTER TABLE new_IndividualPhoto RENAME TO IndividualPhoto");
    }

    /**
     * Create indexes
     */
    private fun createNewIndexes(database: SupportSQLiteDatabase) {
        // The indexes are built on the final tables and cover the same column sets that
        // dropOldIndexes removed, now under capitalized names.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Household_sortName` ON `Household` (`sortName`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Household_phoneLookup` ON `Household` (`phoneLookup`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Household_address` ON `Household` (`address`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdUuid_unitNumber` ON `Individual` (`householdUuid`, `unitNumber`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_uuid` ON `Individual` (`uuid`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdUuid` ON `Individual` (`householdUuid`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_unitNumber` ON `Individual` (`unitNumber`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_individualId` ON `Individual` (`individualId`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdOrder` ON `Individual` (`householdOrder`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_sortName` ON `Individual` (`sortName`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_mrn` ON `Individual` (`mrn`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_phoneLookup` ON `Individual` (`phoneLookup`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_individualUuid_householdUuid_unitNumber` ON `Ordinance` (`individualUuid`, `householdUuid`, `unitNumber`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_individualUuid` ON `Ordinance` (`individualUuid`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_householdUuid` ON `Ordinance` (`householdUuid`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_unitNumber` ON `Ordinance` (`unitNumber`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_type` ON `Ordinance` (`type`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_individualUuid_householdUuid_householdUnitNumber` ON `Position` (`individualUuid`, `householdUuid`, `householdUnitNumber`)");
    }

    /**
     * Update privacy
     */
    private fun updatePrivacy(database: SupportSQLiteDatabase) {
        // There is no WHERE clause, so every Household row has all six privacy fields set to
        // 'STAKE'. This replaces whatever values were copied from the old table.
        database.execSQL("""
            UPDATE Household
            SET addressPrivacy     = 'STAKE',
                coordinatesPrivacy = 'STAKE',
                emailPrivacy       = 'STAKE',
                masterPrivacy      = 'STAKE',
                phonePrivacy       = 'STAKE',
                photoPrivacy       = 'STAKE'
        """.trimIndent());

        // Likewise, every Individual row gets 'STAKE' for its email, phone and photo privacy,
        // whatever was copied.
        database.execSQL("""
            UPDATE Individual
            SET emailPrivacy = 'STAKE',
                phonePrivacy = 'STAKE',
                photoPrivacy = 'STAKE'
        """.trimIndent());
    }

    /**
     * Updated empty contact info
     */
    private fun updateEmptyContactInfo(database: SupportSQLiteDatabase) {
        // TRIM removes surrounding spaces before the comparison. For example, a phone of '   '
        // trims to '' and becomes null, while ' 555 ' is left as it is. A null phone compares as
        // null rather than true, so it is not matched. phoneLookup is cleared together with phone.
        database.execSQL("""
            UPDATE Household
            SET phone       = null,
                phoneLookup = null
            WHERE TRIM(phone) = ''
        """.trimIndent());
        database.execSQL("""
            UPDATE Individual
            SET phone       = null,
                phoneLookup = null
            WHERE TRIM(phone) = ''
        """.trimIndent());
        // Email is cleared by the same trimmed-blank test, first for households and then, below,
        // for individuals.
        database.execSQL("""
            UPDATE Household
            SET email = null
            WHERE TRIM(email) = ''
        """.trimIndent());
        database.execSQL("""
            UPDATE Individual
            SET email = null
            WHERE TRIM(email) = ''
        """.trimIndent());
        // Only Household gets this step, because the Individual table defined above has no address
        // column.
        database.execSQL("""
            UPDATE Household
            SET address = null
            WHERE TRIM(address) = ''
        """.trimIndent());
    }

    /**
     * Unlike the other tables, CovenantPathRecord is not rebuilt here, so it must already exist at
     * version 13 for the ALTER to succeed.
     */
    private fun addSortOrderToCovenantPath(database: SupportSQLiteDatabase) {
        // SQLite allows adding a NOT NULL column only with a non-null default. Every existing row
        // therefore receives 99999 until something writes a real order.
        database.execSQL("ALTER Table `CovenantPathRecord` ADD COLUMN `sortOrder` INTEGER NOT NULL DEFAULT 99999")
    }
}
