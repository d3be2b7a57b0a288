/*
 * Upgrades the Member database from schema 34 to 35 in one migrate call on the
 * SupportSQLiteDatabase that Room supplies. It adds three tables and a CovenantPathRecord flag
 * column. It then rebuilds Individual and TempleRecommend by copy and swap: create a replacement
 * table, drop the old indexes, copy the rows, drop the original, rename the replacement and
 * recreate the indexes. The rebuild is needed because SQLite's ALTER TABLE cannot add a foreign
 * key or change a primary key. Statements run in the order written, and the first one that fails
 * throws out of migrate, so none after it run.
 */
package org.valnoria.ldstools.database.member.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger

/**
 * Migration(34, 35) makes Room apply this step only to a database whose stored version is 34, and
 * those two numbers become startVersion and endVersion in the log line below.
 */
object MemberMigration35 : Migration(34, 35) {
    override fun migrate(database: SupportSQLiteDatabase) {

        Logger.i { "Migrating Member database from [$startVersion] to [$endVersion]" }

        with(database) {
            // The primary key is the pair (key, proxy), so one key can hold two rows, one with
            // proxy 0 and one with proxy 1. A third row with the same pair is rejected.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `PriesthoodAuthority` (`key` TEXT NOT NULL, `uuid` TEXT NOT NULL, `line` TEXT NOT NULL, `name` TEXT, `priesthood` TEXT, `ordinationDate` TEXT, `birthDate` TEXT, `special` TEXT, `missing` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`key`, `proxy`))"
            )
            // The index on number lets queries that filter or sort by number avoid scanning the
            // whole table.
            execSQL(
                "CREATE INDEX IF NOT EXISTS `index_PriesthoodAuthority_number` ON `PriesthoodAuthority` (`number`)"
            )
            // recommendNumber is part of the key, so one person in one unit can have several
            // activation rows, one per recommend number. printedDate and activated may be null.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `TempleRecommendActivation` (`unitNumber` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `recommendNumber` INTEGER NOT NULL, `status` TEXT NOT NULL, `mobile` INTEGER NOT NULL, `paper` INTEGER NOT NULL, `issuedDate` TEXT NOT NULL, `printedDate` TEXT, `activated` INTEGER, `proxy` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `uuid`, `recommendNumber`))"
            )
            // The key is unitNumber alone, so this table holds at most one printedBook setting per
            // unit.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `TempleRecommendActivationFeatures` (`unitNumber` INTEGER NOT NULL, `printedBook` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`))"
            )
            // SQLite only lets ALTER TABLE add a NOT NULL column if it has a default, so every
            // existing record gets 0 here.
            execSQL(
                "ALTER TABLE `CovenantPathRecord` ADD COLUMN shareWithMissionaries INTEGER NOT NULL DEFAULT 0"
            )

            // Individual table changes
            execSQL("CREATE TABLE IF NOT EXISTS `newIndividual` (`uuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `member` INTEGER, `householdOrder` INTEGER NOT NULL, `head` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `preferredName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `officialName` TEXT NOT NULL, `givenName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `ageGroup` TEXT NOT NULL, `birthLocation` TEXT NOT NULL, `birthCountry` TEXT NOT NULL, `sex` TEXT, `mrn` TEXT NOT NULL, `mrnLookup` TEXT NOT NULL, `maidenName` TEXT NOT NULL, `fatherUuid` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `motherUuid` TEXT NOT NULL, `motherName` TEXT NOT NULL, `missionLocation` TEXT NOT NULL, `missionLanguage` TEXT NOT NULL, `priorUnitNumber` INTEGER NOT NULL, `priorUnitName` TEXT NOT NULL, `bic` INTEGER NOT NULL, `priesthoodOffice` TEXT, `outOfUnit` INTEGER NOT NULL, `editContact` INTEGER NOT NULL, `editCoordinates` INTEGER NOT NULL, `editPhoto` INTEGER NOT NULL, `viewPhoto` INTEGER NOT NULL, `viewMembershipInfo` INTEGER NOT NULL, `recordOrdinance` INTEGER NOT NULL, `workerId` TEXT, `error` TEXT, `dirty` INTEGER NOT NULL, `birthYear` INTEGER, `birthMonth` INTEGER, `birthDay` INTEGER, `fatherBirthYear` INTEGER, `fatherBirthMonth` INTEGER, `fatherBirthDay` INTEGER, `motherBirthYear` INTEGER, `motherBirthMonth` INTEGER, `motherBirthDay` INTEGER, `priorUnitLastYear` INTEGER, `priorUnitLastMonth` INTEGER, `priorUnitLastDay` INTEGER, `moveInYear` INTEGER, `moveInMonth` INTEGER, `moveInDay` INTEGER, `photoPrivacy` TEXT NOT NULL, `birthDayAndMonthPrivacy` TEXT NOT NULL, PRIMARY KEY(`uuid`, `unitNumber`), FOREIGN KEY(`householdUuid`, `unitNumber`) REFERENCES `Household`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
            // The replacement key is (unitNumber, uuid, status), so a person in a unit may hold
            // one row per distinct status.
            execSQL("CREATE TABLE IF NOT EXISTS `newTempleRecommend` (`unitNumber` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `status` TEXT NOT NULL, `expiration` TEXT, `type` TEXT NOT NULL, `mobile` INTEGER NOT NULL, `paper` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `uuid`, `status`))")
            // Index names are shared across the whole schema, so the old Individual indexes are
            // cleared first and the same names are recreated on the rebuilt table further down.
            execSQL("DROP INDEX IF EXISTS `index_Individual_householdUuid_unitNumber`")
            execSQL("DROP INDEX IF EXISTS `index_Individual_uuid`")
            execSQL("DROP INDEX IF EXISTS `index_Individual_householdUuid`")
            execSQL("DROP INDEX IF EXISTS `index_Individual_unitNumber`")
            execSQL("DROP INDEX IF EXISTS `index_Individual_householdOrder`")
            execSQL("DROP INDEX IF EXISTS `index_Individual_sortName`")
            execSQL("DROP INDEX IF EXISTS `index_Individual_mrn`")
            execSQL("DROP INDEX IF EXISTS `index_Individual_mrnLookup`")
            // Columns are listed by name on both sides, so their order in the old table does not
            // matter. The INSERT aborts if the old table lacks any listed column, or if two rows
            // share a (uuid, unitNumber) pair. The household foreign key is deferred, so a row
            // with no matching Household is reported only when the transaction commits, and only
            // while foreign-key enforcement is on.
            execSQL("INSERT INTO `newIndividual` (`uuid`,`householdUuid`,`unitNumber`,`member`,`householdOrder`,`head`,`displayName`,`preferredName`,`sortName`,`officialName`,`givenName`,`familyName`,`ageGroup`,`birthLocation`,`birthCountry`,`sex`,`mrn`,`mrnLookup`,`maidenName`,`fatherUuid`,`fatherName`,`motherUuid`,`motherName`,`missionLocation`,`missionLanguage`,`priorUnitNumber`,`priorUnitName`,`bic`,`priesthoodOffice`,`outOfUnit`,`editContact`,`editCoordinates`,`editPhoto`,`viewPhoto`,`viewMembershipInfo`,`recordOrdinance`,`workerId`,`error`,`dirty`,`birthYear`,`birthMonth`,`birthDay`,`fatherBirthYear`,`fatherBirthMonth`,`fatherBirthDay`,`motherBirthYear`,`motherBirthMonth`,`motherBirthDay`,`priorUnitLastYear`,`priorUnitLastMonth`,`priorUnitLastDay`,`moveInYear`,`moveInMonth`,`moveInDay`,`photoPrivacy`,`birthDayAndMonthPrivacy`) SELECT `uuid`,`householdUuid`,`unitNumber`,`member`,`householdOrder`,`head`,`displayName`,`preferredName`,`sortName`,`officialName`,`givenName`,`familyName`,`ageGroup`,`birthLocation`,`birthCountry`,`sex`,`mrn`,`mrnLookup`,`maidenName`,`fatherUuid`,`fatherName`,`motherUuid`,`motherName`,`missionLocation`,`missionLanguage`,`priorUnitNumber`,`priorUnitName`,`bic`,`priesthoodOffice`,`outOfUnit`,`editContact`,`editCoordinates`,`editPhoto`,`viewPhoto`,`viewMembershipInfo`,`recordOrdinance`,`workerId`,`error`,`dirty`,`birthYear`,`birthMonth`,`birthDay`,`fatherBirthYear`,`fatherBirthMonth`,`fatherBirthDay`,`motherBirthYear`,`motherBirthMonth`,`motherBirthDay`,`priorUnitLastYear`,`priorUnitLastMonth`,`priorUnitLastDay`,`moveInYear`,`moveInMonth`,`moveInDay`,`photoPrivacy`,`birthDayAndMonthPrivacy` FROM `Individual`")
            // Old rows that repeat the same unitNumber, uuid and status would break the new
            // primary key and abort this copy.
            execSQL("INSERT INTO `newTempleRecommend` (`unitNumber`, `uuid`, `status`, `expiration`, `type`, `mobile`, `paper`, `proxy`) SELECT `unitNumber`, `uuid`, `status`, `expiration`, `type`, `mobile`, `paper`, `proxy` FROM `TempleRecommend`")
            // Both drops run only after both copies succeed, because a failing INSERT throws
            // before execution reaches them.
            execSQL("DROP TABLE `Individual`")
            execSQL("DROP TABLE `TempleRecommend`")
            // Renaming gives the rebuilt tables the names that the index statements below, and any
            // later queries, refer to.
            execSQL("ALTER TABLE `newIndividual` RENAME TO `Individual`")
            execSQL("ALTER TABLE `newTempleRecommend` RENAME TO `TempleRecommend`")
            // This composite index covers the foreign-key columns, so a Household delete that
            // cascades can find its Individual rows without scanning the table.
            execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdUuid_unitNumber` ON `Individual` (`householdUuid`, `unitNumber`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_uuid` ON `Individual` (`uuid`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdUuid` ON `Individual` (`householdUuid`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_unitNumber` ON `Individual` (`unitNumber`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdOrder` ON `Individual` (`householdOrder`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_sortName` ON `Individual` (`sortName`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_mrn` ON `Individual` (`mrn`)")
            execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_mrnLookup` ON `Individual` (`mrnLookup`)")
        }
    }
}
