/*
 * Builds, checks and opens the SQLite schema behind MemberDatabase through Room's RoomOpenHelper.
 * createOpenHelper wraps an anonymous RoomOpenHelper.Delegate for schema version 15 in a
 * SupportSQLiteOpenHelper made by the configured factory, and Room then calls the delegate's hooks
 * as the file is created, migrated, validated and opened. createAllTables issues the DDL for 58
 * tables, their indexes and the room_master_table identity row, and dropAllTables removes those
 * same 58 tables. onValidateSchema rebuilds the expected TableInfo of each table, compares it with
 * what is on disk and stops at the first mismatch. onOpen stores the connection, turns on
 * foreign-key enforcement and starts invalidation tracking before it notifies registered
 * callbacks.
 */
package org.valnoria.ldstools.model.db.member;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete MemberDatabase whose only member is createOpenHelper. Any change to a table has to be
 * made in three places that are not linked by code: the CREATE statement in createAllTables, the
 * DROP in dropAllTables and the expected TableInfo in onValidateSchema. The identity string
 * inserted into room_master_table must also stay equal to the first hash string handed to
 * RoomOpenHelper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberDatabase_Impl extends MemberDatabase {
  // Room calls this with the database configuration and gets back the helper that owns the
  // underlying connection. The helper is configured with the RoomOpenHelper callback built here.
  // All schema creation, destructive rebuilding and validation therefore happen through the
  // anonymous delegate, not in the returned helper itself.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the configuration, which carries the migrations and fallback
    // settings, the delegate for version 15 and two hash strings. On open it reads the row that
    // createAllTables writes into room_master_table and compares it with these strings. If neither
    // string matches, it throws IllegalStateException rather than opening the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs when the file has no schema yet, and again after dropAllTables when a destructive
      // migration rebuilds the file. Every statement uses IF NOT EXISTS, so running it over tables
      // that already exist leaves them and their rows as they are. Parents come first: each table
      // named in a REFERENCES clause is created earlier in this sequence than any table that
      // points at it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Unit is keyed by unitNumber alone, so it holds one row per unit number. All eight
        // columns are NOT NULL with no DEFAULT, so every insert must supply each value. No foreign
        // key anywhere in the schema references this table, so unitNumber columns in other tables
        // are not checked against it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Unit` (`unitNumber` INTEGER NOT NULL, `unitType` TEXT NOT NULL, `name` TEXT NOT NULL, `parentUnitNumber` INTEGER NOT NULL, `isStakeUnit` INTEGER NOT NULL, `thumbnailsDownloaded` INTEGER NOT NULL, `subscribed` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`))");
        // Household's key is the pair (uuid, unitNumber), so the same uuid may appear once per
        // unit: ("h1", 10) and ("h1", 20) are two separate rows. lat, lng, email, phone,
        // phoneLookup and address are the only nullable columns. The four edit/view flags and the
        // six privacy texts are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Household` (`uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `lat` REAL, `lng` REAL, `email` TEXT, `phone` TEXT, `phoneLookup` TEXT, `address` TEXT, `editContact` INTEGER NOT NULL, `editCoordinates` INTEGER NOT NULL, `editPhoto` INTEGER NOT NULL, `viewPhoto` INTEGER NOT NULL, `addressPrivacy` TEXT NOT NULL, `coordinatesPrivacy` TEXT NOT NULL, `emailPrivacy` TEXT NOT NULL, `masterPrivacy` TEXT NOT NULL, `phonePrivacy` TEXT NOT NULL, `photoPrivacy` TEXT NOT NULL, PRIMARY KEY(`uuid`, `unitNumber`))");
        // Non-unique index on sortName. It lets SQLite serve filters or ORDER BY on that column
        // from the index instead of scanning the table. SQLite drops the index automatically
        // together with the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Household_sortName` ON `Household` (`sortName`)");
        // phoneLookup is nullable. A non-unique SQLite index still stores entries for NULL values,
        // so households without a lookup value are in this index too.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Household_phoneLookup` ON `Household` (`phoneLookup`)");
        // Non-unique like the other two Household indexes, so any number of households may share
        // one address string.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Household_address` ON `Household` (`address`)");
        // Individual rows are keyed by (uuid, householdUuid, unitNumber), so a person listed under
        // two households or two units produces two rows. The foreign key ties (householdUuid,
        // unitNumber) to Household's key, and deleting that household deletes these rows. Because
        // the check is DEFERRABLE INITIALLY DEFERRED, an Individual may be inserted before its
        // Household inside one transaction, provided the Household exists by commit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Individual` (`uuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `individualId` INTEGER NOT NULL, `member` INTEGER, `householdOrder` INTEGER NOT NULL, `head` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `preferredName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `officialName` TEXT NOT NULL, `givenName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `ageGroup` TEXT NOT NULL, `birthLocation` TEXT NOT NULL, `birthCountry` TEXT NOT NULL, `sex` TEXT NOT NULL, `mrn` TEXT NOT NULL, `phone` TEXT, `phoneLookup` TEXT, `email` TEXT, `maidenName` TEXT NOT NULL, `fatherUuid` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `motherUuid` TEXT NOT NULL, `motherName` TEXT NOT NULL, `missionLocation` TEXT NOT NULL, `missionLanguage` TEXT NOT NULL, `priorUnitNumber` INTEGER NOT NULL, `priorUnitName` TEXT NOT NULL, `bic` INTEGER NOT NULL, `priesthoodOffice` TEXT, `templeRecommendExpiration` TEXT, `templeRecommendType` TEXT, `templeRecommendStatus` TEXT, `editContact` INTEGER NOT NULL, `editCoordinates` INTEGER NOT NULL, `editPhoto` INTEGER NOT NULL, `viewPhoto` INTEGER NOT NULL, `viewMembershipInfo` INTEGER NOT NULL, `birthYear` INTEGER, `birthMonth` INTEGER, `birthDay` INTEGER, `fatherBirthYear` INTEGER, `fatherBirthMonth` INTEGER, `fatherBirthDay` INTEGER, `motherBirthYear` INTEGER, `motherBirthMonth` INTEGER, `motherBirthDay` INTEGER, `priorUnitLastYear` INTEGER, `priorUnitLastMonth` INTEGER, `priorUnitLastDay` INTEGER, `emailPrivacy` TEXT NOT NULL, `phonePrivacy` TEXT NOT NULL, `photoPrivacy` TEXT NOT NULL, PRIMARY KEY(`uuid`, `householdUuid`, `unitNumber`), FOREIGN KEY(`householdUuid`, `unitNumber`) REFERENCES `Household`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // This composite index matches the foreign-key columns exactly. When a Household row is
        // deleted, SQLite can use it to find the Individual rows the cascade must remove.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdUuid_unitNumber` ON `Individual` (`householdUuid`, `unitNumber`)");
        // Index on uuid by itself, for lookups by person uuid that ignore household and unit.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_uuid` ON `Individual` (`uuid`)");
        // householdUuid on its own, for queries that match a household without giving the unit
        // number.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdUuid` ON `Individual` (`householdUuid`)");
        // unitNumber on its own, for selecting every individual of one unit.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_unitNumber` ON `Individual` (`unitNumber`)");
        // individualId is a required INTEGER outside the key. Because this index is not unique,
        // the schema does not stop several rows from sharing one individualId.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_individualId` ON `Individual` (`individualId`)");
        // householdOrder is required, so every row has a value this index can order by. The value
        // is not unique within a household.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_householdOrder` ON `Individual` (`householdOrder`)");
        // Individual's own sortName index, with the same shape as index_Household_sortName.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_sortName` ON `Individual` (`sortName`)");
        // mrn is required TEXT and indexed without UNIQUE, so the schema does not reject duplicate
        // values.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_mrn` ON `Individual` (`mrn`)");
        // phoneLookup on Individual is nullable like the Household column of the same name and is
        // indexed the same way.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Individual_phoneLookup` ON `Individual` (`phoneLookup`)");
        // ClassRoll links one Individual key (individualUuid, householdUuid, unitNumber) to a
        // classId. All four columns form the key, so one person may appear in many classes but
        // only once per class. Deleting the Individual row cascades here. The three foreign-key
        // columns lead the primary key, and no separate CREATE INDEX is declared for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassRoll` (`individualUuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `classId` TEXT NOT NULL, PRIMARY KEY(`individualUuid`, `householdUuid`, `unitNumber`, `classId`), FOREIGN KEY(`individualUuid`, `householdUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `householdUuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Marriage uses exactly the Individual key as its own primary key, so there is at most one
        // Marriage row per Individual row. Each of the spouse-birth, performed and sealing dates
        // is split into three nullable integers, so any part may be missing. spouseUuid,
        // spouseName, place and temple are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Marriage` (`individualUuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `spouseUuid` TEXT NOT NULL, `spouseName` TEXT NOT NULL, `place` TEXT NOT NULL, `temple` TEXT NOT NULL, `spouseBirthYear` INTEGER, `spouseBirthMonth` INTEGER, `spouseBirthDay` INTEGER, `performedYear` INTEGER, `performedMonth` INTEGER, `performedDay` INTEGER, `sealingYear` INTEGER, `sealingMonth` INTEGER, `sealingDay` INTEGER, PRIMARY KEY(`individualUuid`, `householdUuid`, `unitNumber`), FOREIGN KEY(`individualUuid`, `householdUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `householdUuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Ordinance has its own id declared INTEGER PRIMARY KEY AUTOINCREMENT. SQLite therefore
        // assigns increasing ids, records them in sqlite_sequence and never reuses the id of a
        // deleted row. Unlike every other foreign key here, this one has no DEFERRABLE clause, so
        // the referenced Individual must already exist when each Ordinance statement runs, not
        // just at commit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Ordinance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `individualUuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `officiator` TEXT, `temple` TEXT, `performedYear` INTEGER, `performedMonth` INTEGER, `performedDay` INTEGER, FOREIGN KEY(`individualUuid`, `householdUuid`, `unitNumber`) REFERENCES `Individual`(`uuid`, `householdUuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Ordinance's primary key is id, so this composite index is the one that matches the
        // lookup a cascade delete from Individual performs.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_individualUuid_householdUuid_unitNumber` ON `Ordinance` (`individualUuid`, `householdUuid`, `unitNumber`)");
        // This and the next two indexes split the same foreign-key columns one by one, for queries
        // that filter on a single one of them.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_individualUuid` ON `Ordinance` (`individualUuid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_householdUuid` ON `Ordinance` (`householdUuid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_unitNumber` ON `Ordinance` (`unitNumber`)");
        // type is required TEXT. Indexing it lets ordinances of one type be selected across all
        // people without a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Ordinance_type` ON `Ordinance` (`type`)");
        // organization is keyed by uuid alone, unlike Household, so a uuid names one organization
        // whatever its unitNumber. parentUuid is required TEXT but has no foreign key, so the
        // schema accepts a parentUuid that matches no row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organization` (`uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `parentUuid` TEXT NOT NULL, `orgOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Non-unique index so that one unit's organizations can be selected by unitNumber.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_organization_unitNumber` ON `organization` (`unitNumber`)");
        // organizationType stores (uuid, type) pairs, and both columns are key columns, so an
        // organization may have several types but each only once. Deleting the organization row
        // removes its types through the deferred cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organizationType` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`uuid`, `type`), FOREIGN KEY(`uuid`) REFERENCES `organization`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // organizationPosition pairs an organization with a positionUuid and a required
        // positionOrder. Only organizationUuid cascades from organization; positionUuid has no
        // foreign key. positionOrder is not unique, so two positions may share one order value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organizationPosition` (`organizationUuid` TEXT NOT NULL, `positionUuid` TEXT NOT NULL, `positionOrder` INTEGER NOT NULL, PRIMARY KEY(`organizationUuid`, `positionUuid`), FOREIGN KEY(`organizationUuid`) REFERENCES `organization`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Position is keyed by its own uuid and references Individual through (individualUuid,
        // householdUuid, householdUnitNumber), where householdUnitNumber pairs with
        // Individual.unitNumber. Position's own unitNumber and unitName stay outside that
        // reference. A row with householdUnitNumber 10 and unitNumber 20 is accepted as long as
        // Individual (individualUuid, householdUuid, 10) exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Position` (`uuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `householdUnitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `unitName` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `setApart` INTEGER NOT NULL, `activeYear` INTEGER, `activeMonth` INTEGER, `activeDay` INTEGER, PRIMARY KEY(`uuid`), FOREIGN KEY(`individualUuid`, `householdUuid`, `householdUnitNumber`) REFERENCES `Individual`(`uuid`, `householdUuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Covers the three referencing columns in the same order as the REFERENCES clause, which
        // is the order a cascade lookup from Individual uses.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Position_individualUuid_householdUuid_householdUnitNumber` ON `Position` (`individualUuid`, `householdUuid`, `householdUnitNumber`)");
        // thumbnail has one row per unitNumber and a required lastUpdate text. It has no foreign
        // key to Unit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `thumbnail` (`unitNumber` INTEGER NOT NULL, `lastUpdate` TEXT NOT NULL, PRIMARY KEY(`unitNumber`))");
        // HouseholdPhoto shares Household's two-column key and references it, so each household
        // row has at most one photo row and loses it when the household is deleted. deleted,
        // uploaded and uploading are required integers and version is required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HouseholdPhoto` (`uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `uploading` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`uuid`, `unitNumber`), FOREIGN KEY(`uuid`, `unitNumber`) REFERENCES `Household`(`uuid`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // IndividualPhoto is keyed by uuid only and has no foreign key. Its rows are not removed
        // when Individual rows are deleted, and one row applies to every Individual row that
        // shares that uuid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IndividualPhoto` (`uuid` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `uploading` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // reportAccess stores only its key: one row per (unitNumber, report) pair and no other
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reportAccess` (`unitNumber` INTEGER NOT NULL, `report` TEXT NOT NULL, PRIMARY KEY(`unitNumber`, `report`))");
        // list is keyed by uuid, and lastUpdate is its only nullable column. deleted is an
        // ordinary required column, so setting it neither removes the row nor touches listMember.
        // Only a real DELETE of the list row cascades to the members.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `list` (`uuid` TEXT NOT NULL, `lastUpdate` INTEGER, `name` TEXT NOT NULL, `listOrder` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // listMember's key (listUuid, individualUuid) allows a uuid in a list at most once.
        // individualUuid has no foreign key, so entries stay when Individual rows go. Deleting the
        // list row cascades to every member of that list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `listMember` (`listUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `listMemberOrder` INTEGER NOT NULL, PRIMARY KEY(`listUuid`, `individualUuid`), FOREIGN KEY(`listUuid`) REFERENCES `list`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // ministeringDistrict is keyed by uuid. supervisorUuid and syncTime are nullable.
        // viewInterviews and editInterviews are required integers with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ministeringDistrict` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `supervisorUuid` TEXT, `unitNumber` INTEGER NOT NULL, `viewInterviews` INTEGER NOT NULL, `editInterviews` INTEGER NOT NULL, `syncTime` TEXT, PRIMARY KEY(`uuid`))");
        // ministeringCompanion's key is (companionshipUuid, individualUuid). districtUuid sits
        // outside the key and cascades from ministeringDistrict, so deleting a district removes
        // every companion row that names it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ministeringCompanion` (`companionshipUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `districtUuid` TEXT NOT NULL, PRIMARY KEY(`companionshipUuid`, `individualUuid`), FOREIGN KEY(`districtUuid`) REFERENCES `ministeringDistrict`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // districtUuid is not a leading key column, so this index is what serves both district
        // filters and the cascade lookup when a district row is deleted.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ministeringCompanion_districtUuid` ON `ministeringCompanion` (`districtUuid`)");
        // ministeringInterview keeps one row per (individualUuid, yearMonth) pair. deleted and
        // dirty are required integers, and there is no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ministeringInterview` (`individualUuid` TEXT NOT NULL, `yearMonth` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, PRIMARY KEY(`individualUuid`, `yearMonth`))");
        // ministeringAssignment has no foreign key, although it carries companionshipUuid like
        // ministeringCompanion. Deleting a district cascades to companions but leaves these rows
        // in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ministeringAssignment` (`companionshipUuid` TEXT NOT NULL, `assignmentUuid` TEXT NOT NULL, `assignmentType` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`companionshipUuid`, `assignmentUuid`))");
        // ministeringUnassigned is keyed by (unassignedUuid, unitNumber), so the same uuid may
        // appear once per unit. syncTime is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ministeringUnassigned` (`unassignedUuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `assignmentType` TEXT NOT NULL, `type` TEXT NOT NULL, `syncTime` TEXT, PRIMARY KEY(`unassignedUuid`, `unitNumber`))");
        // Same shape as ministeringAssignment plus a required proxy integer. It is keyed by
        // (companionshipUuid, assignmentUuid) and has no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personalMinisteringAssignment` (`companionshipUuid` TEXT NOT NULL, `assignmentUuid` TEXT NOT NULL, `assignmentType` TEXT NOT NULL, `type` TEXT NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`companionshipUuid`, `assignmentUuid`))");
        // personalMinisteringCompanion is keyed by (companionshipUuid, individualUuid) like
        // ministeringCompanion. It has no district column and no foreign key, and it adds required
        // type and proxy columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personalMinisteringCompanion` (`companionshipUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `type` TEXT NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`companionshipUuid`, `individualUuid`))");
        // PersonalAssignedMinister is keyed by (assignmentUuid, ministerUuid), so one assignment
        // can list several ministers, each once. All five columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalAssignedMinister` (`assignmentUuid` TEXT NOT NULL, `ministerUuid` TEXT NOT NULL, `assignmentType` TEXT NOT NULL, `type` TEXT NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`assignmentUuid`, `ministerUuid`))");
        // actionInterviewSection is keyed by a text id. month is its only nullable column, and
        // sectionOrder is a required integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `actionInterviewSection` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `month` TEXT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `sectionOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // actionInterviewPerson's key (sectionId, uuid) places a uuid in a section at most once.
        // sectionId cascades from actionInterviewSection.id. This table also has its own required
        // sectionOrder column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `actionInterviewPerson` (`sectionId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `action` TEXT NOT NULL, `status` TEXT NOT NULL, `sectionOrder` INTEGER NOT NULL, PRIMARY KEY(`sectionId`, `uuid`), FOREIGN KEY(`sectionId`) REFERENCES `actionInterviewSection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // memberMovedOut is keyed by uuid alone, so a person has one row whatever the unitNumber.
        // nextUnitName, nextUnitNumber and the three move-out date parts may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `memberMovedOut` (`uuid` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `nextUnitName` TEXT, `nextUnitNumber` INTEGER, `moveOutYear` INTEGER, `moveOutMonth` INTEGER, `moveOutDay` INTEGER, PRIMARY KEY(`uuid`))");
        // unitNumber is outside the key, so this non-unique index supports selecting one unit's
        // rows.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_memberMovedOut_unitNumber` ON `memberMovedOut` (`unitNumber`)");
        // newMember is keyed by (unitNumber, uuid), so a person may be listed under several units.
        // status is required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `newMember` (`unitNumber` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`unitNumber`, `uuid`))");
        // quarterlyReport is keyed by (reportId, unitNumber). year, quarter, version and available
        // are all required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quarterlyReport` (`reportId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `quarter` INTEGER NOT NULL, `version` TEXT NOT NULL, `available` INTEGER NOT NULL, PRIMARY KEY(`reportId`, `unitNumber`))");
        // quarterlyReportSection is keyed by (reportId, sectionId, unitNumber) and references
        // quarterlyReport through (reportId, unitNumber). Those two columns are not a leading
        // prefix of the key, because sectionId sits between them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quarterlyReportSection` (`reportId` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`reportId`, `sectionId`, `unitNumber`), FOREIGN KEY(`reportId`, `unitNumber`) REFERENCES `quarterlyReport`(`reportId`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Provides the (reportId, unitNumber) index that the primary key's column order cannot
        // give, for cascades from quarterlyReport.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quarterlyReportSection_reportId_unitNumber` ON `quarterlyReportSection` (`reportId`, `unitNumber`)");
        // quarterlyReportEntry references its section by the section's full three-column key,
        // forming a chain. Deleting a quarterlyReport row removes its sections, and each removed
        // section then removes its entries. potential is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quarterlyReportEntry` (`reportId` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `entryId` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `actual` INTEGER NOT NULL, `potential` INTEGER, `displayOrder` INTEGER NOT NULL, PRIMARY KEY(`reportId`, `sectionId`, `entryId`, `unitNumber`), FOREIGN KEY(`reportId`, `sectionId`, `unitNumber`) REFERENCES `quarterlyReportSection`(`reportId`, `sectionId`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // entryId sits before unitNumber in the primary key, so (reportId, sectionId, unitNumber)
        // is not a key prefix, and this index covers it instead.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quarterlyReportEntry_reportId_sectionId_unitNumber` ON `quarterlyReportEntry` (`reportId`, `sectionId`, `unitNumber`)");
        // SacramentAttendanceMonth is keyed by (unitNumber, month), with month as text. potential,
        // average and percentage are nullable integers. editable is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SacramentAttendanceMonth` (`unitNumber` INTEGER NOT NULL, `month` TEXT NOT NULL, `potential` INTEGER, `average` INTEGER, `percentage` INTEGER, `editable` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `month`))");
        // SacramentAttendanceWeek is keyed by (unitNumber, month, day) and references its month
        // row through (unitNumber, month). Those columns lead the key, and no CREATE INDEX is
        // declared. value is nullable; dirty and syncing are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SacramentAttendanceWeek` (`unitNumber` INTEGER NOT NULL, `month` TEXT NOT NULL, `day` INTEGER NOT NULL, `value` INTEGER, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `month`, `day`), FOREIGN KEY(`unitNumber`, `month`) REFERENCES `SacramentAttendanceMonth`(`unitNumber`, `month`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // UnitStatistics holds one row of counters per unitNumber. Of its 41 counters, only
        // laurels, miaMaids and beehive are nullable. The other 38 are NOT NULL with no default,
        // so each insert must supply all of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnitStatistics` (`unitNumber` INTEGER NOT NULL, `totalMembers` INTEGER NOT NULL, `men` INTEGER NOT NULL, `highPriests` INTEGER NOT NULL, `elders` INTEGER NOT NULL, `prospectiveElders` INTEGER NOT NULL, `women` INTEGER NOT NULL, `youngMen` INTEGER NOT NULL, `priests` INTEGER NOT NULL, `teachers` INTEGER NOT NULL, `deacons` INTEGER NOT NULL, `youngWomen` INTEGER NOT NULL, `laurels` INTEGER, `miaMaids` INTEGER, `beehive` INTEGER, `children` INTEGER NOT NULL, `infants` INTEGER NOT NULL, `households` INTEGER NOT NULL, `householdsWithoutMelchizedekPriesthoodHolder` INTEGER NOT NULL, `householdsWithYouth` INTEGER NOT NULL, `householdsWithChildren` INTEGER NOT NULL, `householdsWithSingleParentAndYouthOrChildren` INTEGER NOT NULL, `adults` INTEGER NOT NULL, `marriedAdults` INTEGER NOT NULL, `singleAdults` INTEGER NOT NULL, `youngSingleAdults` INTEGER NOT NULL, `endowedAdults` INTEGER NOT NULL, `endowedWithRecommend` INTEGER NOT NULL, `endowedWithoutRecommend` INTEGER NOT NULL, `recentConverts` INTEGER NOT NULL, `adultMaleRecentConverts` INTEGER NOT NULL, `adultFemaleRecentConverts` INTEGER NOT NULL, `youngMenRecentConverts` INTEGER NOT NULL, `youngWomenRecentConverts` INTEGER NOT NULL, `childrenAge8to11RecentConverts` INTEGER NOT NULL, `recentConvertsEligibleForOrdination` INTEGER NOT NULL, `ordainedRecentConverts` INTEGER NOT NULL, `unordainedRecentConverts` INTEGER NOT NULL, `individualsNotIncluded` INTEGER NOT NULL, `membersOfRecordAge9OrOlder` INTEGER NOT NULL, `baptizedNotConfirmed` INTEGER NOT NULL, `invalidBirthdate` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`))");
        // UnitStatisticsRecord's three-column key lets one uuid appear under several types within
        // a unit. Deleting the UnitStatistics row for that unitNumber cascades to these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnitStatisticsRecord` (`unitNumber` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`unitNumber`, `uuid`, `type`), FOREIGN KEY(`unitNumber`) REFERENCES `UnitStatistics`(`unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // SyncEtag is keyed by (type, unitNumber). etag and date are both nullable text, so a row
        // can exist before either value is known.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncEtag` (`type` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `etag` TEXT, `date` TEXT, PRIMARY KEY(`type`, `unitNumber`))");
        // ProgressRecord is keyed by the integer personId, declared without AUTOINCREMENT.
        // address, ageRange, memberUuid and the three baptism-goal parts are nullable;
        // displayName, status and sex are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressRecord` (`personId` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `address` TEXT, `ageRange` TEXT, `displayName` TEXT NOT NULL, `memberUuid` TEXT, `status` TEXT NOT NULL, `sex` TEXT NOT NULL, `baptismGoalYear` INTEGER, `baptismGoalMonth` INTEGER, `baptismGoalDay` INTEGER, PRIMARY KEY(`personId`))");
        // Non-unique index for selecting one unit's records by unitNumber.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProgressRecord_unitNumber` ON `ProgressRecord` (`unitNumber`)");
        // ProgressRecordEmail's key (personId, email) stores each address at most once per record.
        // It cascades from ProgressRecord.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressRecordEmail` (`personId` INTEGER NOT NULL, `email` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`personId`, `email`), FOREIGN KEY(`personId`) REFERENCES `ProgressRecord`(`personId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // progressRecordFellowshipper has its own uuid key and a required personId that cascades
        // from ProgressRecord. memberUuid is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `progressRecordFellowshipper` (`uuid` TEXT NOT NULL, `personId` INTEGER NOT NULL, `name` TEXT NOT NULL, `memberUuid` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`personId`) REFERENCES `ProgressRecord`(`personId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // personId is outside this table's key, so the index serves both per-record queries and
        // cascade deletes.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_progressRecordFellowshipper_personId` ON `progressRecordFellowshipper` (`personId`)");
        // progressRecordLesson keeps one row per (personId, type). principles is a required
        // integer and taught is required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `progressRecordLesson` (`personId` INTEGER NOT NULL, `type` TEXT NOT NULL, `principles` INTEGER NOT NULL, `taught` TEXT NOT NULL, PRIMARY KEY(`personId`, `type`), FOREIGN KEY(`personId`) REFERENCES `ProgressRecord`(`personId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // progressRecordPhone is keyed by (personId, phone), so the same number cannot be stored
        // twice for one record.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `progressRecordPhone` (`personId` INTEGER NOT NULL, `phone` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`personId`, `phone`), FOREIGN KEY(`personId`) REFERENCES `ProgressRecord`(`personId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // progressRecordSacramentAttendance is keyed by its own uuid, and its date column is
        // nullable, so the schema accepts attendance rows without a date. attended is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `progressRecordSacramentAttendance` (`uuid` TEXT NOT NULL, `personId` INTEGER NOT NULL, `date` TEXT, `attended` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`personId`) REFERENCES `ProgressRecord`(`personId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Indexes the referencing personId, which is not part of this table's key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_progressRecordSacramentAttendance_personId` ON `progressRecordSacramentAttendance` (`personId`)");
        // progressRecordVisit has the same shape as the attendance table, with a required
        // memberPresent integer in place of attended.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `progressRecordVisit` (`uuid` TEXT NOT NULL, `personId` INTEGER NOT NULL, `date` TEXT, `memberPresent` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`personId`) REFERENCES `ProgressRecord`(`personId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Same role as the attendance index: personId is outside the key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_progressRecordVisit_personId` ON `progressRecordVisit` (`personId`)");
        // CovenantPathRecord is keyed by a text id. individualUuid is nullable and has no foreign
        // key. Most dates are stored as nullable text, but the confirmation date is split into
        // three nullable integers. lat and lng are nullable REAL. editRecord, editPrinciples,
        // optedOut, dirty and syncing are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathRecord` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `individualUuid` TEXT, `displayName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `baptismGoalDate` TEXT, `endowmentEligibilityDate` TEXT, `sealedToParents` INTEGER, `sealedToSpouse` INTEGER, `address` TEXT, `lat` REAL, `lng` REAL, `firstTaught` TEXT, `nextAppointment` TEXT, `priesthoodEligibility` TEXT, `editRecord` INTEGER NOT NULL, `editPrinciples` INTEGER NOT NULL, `optedOut` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, `confirmationYear` INTEGER, `confirmationMonth` INTEGER, `confirmationDay` INTEGER, PRIMARY KEY(`id`))");
        // CovenantPathCommitment is keyed by (recordId, title), so a title can appear only once
        // per record. invitationDate is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathCommitment` (`recordId` TEXT NOT NULL, `title` TEXT NOT NULL, `invitationDate` TEXT, PRIMARY KEY(`recordId`, `title`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // CovenantPathOtherCommitment is keyed by (recordId, id). checked, sort, dirty and syncing
        // are all required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathOtherCommitment` (`recordId` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `checked` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // CovenantPathEmail's key (recordId, email) keeps each address once per record. type is
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathEmail` (`recordId` TEXT NOT NULL, `email` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`recordId`, `email`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // CovenantPathFriend is keyed by (recordId, id). Every descriptive column, from
        // individualUuid through email, is nullable, while removed, dirty and syncing are
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathFriend` (`recordId` TEXT NOT NULL, `id` TEXT NOT NULL, `individualUuid` TEXT, `displayName` TEXT, `sortName` TEXT, `phone` TEXT, `email` TEXT, `removed` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // individualUuid is nullable and outside the key. The index holds NULL entries as well and
        // supports lookups by person.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CovenantPathFriend_individualUuid` ON `CovenantPathFriend` (`individualUuid`)");
        // CovenantPathHelpNeeded is keyed by (recordId, id), with required need text and sort
        // integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathHelpNeeded` (`recordId` TEXT NOT NULL, `id` TEXT NOT NULL, `need` TEXT NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // CovenantPathPrinciple's three-column key (recordId, lessonId, id) lets the same
        // principle id appear under different lessons of one record. lessonOrder and
        // principleOrder are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathPrinciple` (`recordId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `id` TEXT NOT NULL, `lessonTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `taught` INTEGER NOT NULL, `memberPresent` INTEGER NOT NULL, `lessonOrder` INTEGER NOT NULL, `principleOrder` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `lessonId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // CovenantPathPhone names its column number rather than phone. Its key (recordId, number)
        // keeps each number once per record.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathPhone` (`recordId` TEXT NOT NULL, `number` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`recordId`, `number`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // CovenantPathSacramentAttendance is keyed by (recordId, date), so date is required here,
        // unlike the nullable date of progressRecordSacramentAttendance.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathSacramentAttendance` (`recordId` TEXT NOT NULL, `date` TEXT NOT NULL, `attended` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `date`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // CovenantPathSelfReliance has exactly the same columns and key shape as
        // CovenantPathOtherCommitment.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathSelfReliance` (`recordId` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `checked` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `id`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // All three columns of CovenantPathSocialProfile form the key, so a handle may repeat
        // across platforms but not on the same platform.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathSocialProfile` (`recordId` TEXT NOT NULL, `handle` TEXT NOT NULL, `platform` TEXT NOT NULL, PRIMARY KEY(`recordId`, `handle`, `platform`), FOREIGN KEY(`recordId`) REFERENCES `CovenantPathRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // CovenantPathNotificationDisabled has one column and no foreign key. A row's presence is
        // its only data, and the row stays after the CovenantPathRecord with that id is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovenantPathNotificationDisabled` (`recordId` TEXT NOT NULL, PRIMARY KEY(`recordId`))");
        // ClassQuorumAttendance is keyed by (unitNumber, individualUuid, date). removed, dirty and
        // syncing are required, and there are no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassQuorumAttendance` (`unitNumber` INTEGER NOT NULL, `individualUuid` TEXT NOT NULL, `date` TEXT NOT NULL, `removed` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `individualUuid`, `date`))");
        // ClassQuorumAttendanceWeek is keyed by (unitNumber, date). No foreign key links it to the
        // attendance rows of the same dates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassQuorumAttendanceWeek` (`unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `editable` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `date`))");
        // ClassQuorumAttendanceOrg stores only (unitNumber, orgUuid) pairs. orgUuid has no foreign
        // key to organization.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassQuorumAttendanceOrg` (`unitNumber` INTEGER NOT NULL, `orgUuid` TEXT NOT NULL, PRIMARY KEY(`unitNumber`, `orgUuid`))");
        // Room's bookkeeping table. It is not part of the 58 entity tables that dropAllTables
        // removes or that onValidateSchema checks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at the fixed id even when this method runs again
        // after a destructive rebuild. The string written here must stay identical to the first
        // hash passed to RoomOpenHelper, because that row is what the identity check reads on
        // open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ead646d82eb44b9719ec14d4fecd4acb')");
      }

      // Called by RoomOpenHelper for a destructive migration, before createAllTables rebuilds the
      // file, so all rows in these tables are lost. room_master_table is not dropped. Its row is
      // overwritten by the INSERT OR REPLACE when createAllTables runs.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in the same order they are created. In SQLite, dropping a table also
        // drops its indexes, so no DROP INDEX statements are needed. IF EXISTS turns each step
        // into a no-op when an older file never had that table.
        _db.execSQL("DROP TABLE IF EXISTS `Unit`");
        _db.execSQL("DROP TABLE IF EXISTS `Household`");
        // Individual is dropped after Household and before its own dependants. All of these drops
        // run on the connection Room passes in, together with the callback notification below.
        _db.execSQL("DROP TABLE IF EXISTS `Individual`");
        _db.execSQL("DROP TABLE IF EXISTS `ClassRoll`");
        _db.execSQL("DROP TABLE IF EXISTS `Marriage`");
        _db.execSQL("DROP TABLE IF EXISTS `Ordinance`");
        _db.execSQL("DROP TABLE IF EXISTS `organization`");
        _db.execSQL("DROP TABLE IF EXISTS `organizationType`");
        _db.execSQL("DROP TABLE IF EXISTS `organizationPosition`");
        _db.execSQL("DROP TABLE IF EXISTS `Position`");
        _db.execSQL("DROP TABLE IF EXISTS `thumbnail`");
        _db.execSQL("DROP TABLE IF EXISTS `HouseholdPhoto`");
        _db.execSQL("DROP TABLE IF EXISTS `IndividualPhoto`");
        _db.execSQL("DROP TABLE IF EXISTS `reportAccess`");
        _db.execSQL("DROP TABLE IF EXISTS `list`");
        _db.execSQL("DROP TABLE IF EXISTS `listMember`");
        _db.execSQL("DROP TABLE IF EXISTS `ministeringDistrict`");
        _db.execSQL("DROP TABLE IF EXISTS `ministeringCompanion`");
        _db.execSQL("DROP TABLE IF EXISTS `ministeringInterview`");
        _db.execSQL("DROP TABLE IF EXISTS `ministeringAssignment`");
        _db.execSQL("DROP TABLE IF EXISTS `ministeringUnassigned`");
        _db.execSQL("DROP TABLE IF EXISTS `personalMinisteringAssignment`");
        _db.execSQL("DROP TABLE IF EXISTS `personalMinisteringCompanion`");
        _db.execSQL("DROP TABLE IF EXISTS `PersonalAssignedMinister`");
        _db.execSQL("DROP TABLE IF EXISTS `actionInterviewSection`");
        _db.execSQL("DROP TABLE IF EXISTS `actionInterviewPerson`");
        _db.execSQL("DROP TABLE IF EXISTS `memberMovedOut`");
        _db.execSQL("DROP TABLE IF EXISTS `newMember`");
        _db.execSQL("DROP TABLE IF EXISTS `quarterlyReport`");
        _db.execSQL("DROP TABLE IF EXISTS `quarterlyReportSection`");
        _db.execSQL("DROP TABLE IF EXISTS `quarterlyReportEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `SacramentAttendanceMonth`");
        _db.execSQL("DROP TABLE IF EXISTS `SacramentAttendanceWeek`");
        _db.execSQL("DROP TABLE IF EXISTS `UnitStatistics`");
        _db.execSQL("DROP TABLE IF EXISTS `UnitStatisticsRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `SyncEtag`");
        _db.execSQL("DROP TABLE IF EXISTS `ProgressRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `ProgressRecordEmail`");
        _db.execSQL("DROP TABLE IF EXISTS `progressRecordFellowshipper`");
        _db.execSQL("DROP TABLE IF EXISTS `progressRecordLesson`");
        _db.execSQL("DROP TABLE IF EXISTS `progressRecordPhone`");
        _db.execSQL("DROP TABLE IF EXISTS `progressRecordSacramentAttendance`");
        _db.execSQL("DROP TABLE IF EXISTS `progressRecordVisit`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathCommitment`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathOtherCommitment`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathEmail`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathFriend`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathHelpNeeded`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathPrinciple`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathPhone`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathSacramentAttendance`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathSelfReliance`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathSocialProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `CovenantPathNotificationDisabled`");
        _db.execSQL("DROP TABLE IF EXISTS `ClassQuorumAttendance`");
        _db.execSQL("DROP TABLE IF EXISTS `ClassQuorumAttendanceWeek`");
        // ClassQuorumAttendanceOrg is the last of the 58 tables. Only after it has gone are the
        // callbacks told that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `ClassQuorumAttendanceOrg`");
        // mCallbacks is null when no RoomDatabase.Callback was registered. The loop reads the size
        // once and notifies callbacks in list order, passing each one the emptied database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a file that has just been created. Here it only forwards
      // the event to each registered callback in list order; it creates no tables itself.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the database is opened, after creation, migration and validation have
      // finished. The order of the steps below decides what state callbacks observe.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection in mDatabase first means the RoomDatabase already holds this open
        // database when the tracker and callbacks below run.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's invalidation tracker on this connection, so that changes to these tables
        // can be reported to observers of query results.
        internalInitInvalidationTracker(_db);
        // User onOpen callbacks run last, so they see a stored connection, enforced foreign keys
        // and a working tracker.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called by RoomOpenHelper before migration steps run on an existing file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers, which are found by their name prefix, so
        // that migrations can change tables freely. createAllTables in this delegate creates no
        // triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called after a new file is created and after migrations, to prove the tables on disk match
      // the shape expected here. Each table is checked in creation order, and the method returns
      // at the first table that differs, so a report only ever names one table.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns of Unit. The Column arguments are name, declared type, NOT NULL flag,
        // position in the primary key (1-based, 0 when outside it), default value and origin.
        // unitNumber gets 1 because it is the only key column. The map capacity equals the column
        // count, eight.
        final HashMap<String, TableInfo.Column> _columnsUnit = new HashMap<String, TableInfo.Column>(8);
        _columnsUnit.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("unitType", new TableInfo.Column("unitType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("parentUnitNumber", new TableInfo.Column("parentUnitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("isStakeUnit", new TableInfo.Column("isStakeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("thumbnailsDownloaded", new TableInfo.Column("thumbnailsDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("subscribed", new TableInfo.Column("subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("proxy", new TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unit has no foreign keys and no CREATE INDEX statements, so both expected sets are
        // empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnit = new TableInfo("Unit", _columnsUnit, _foreignKeysUnit, _indicesUnit);
        final TableInfo _existingUnit = TableInfo.read(_db, "Unit");
        // Equality covers the table name, every column's type, nullability and key position, the
        // foreign keys and the indexes. A single column that differs in any of these makes the
        // whole check fail.
        if (!_infoUnit.equals(_existingUnit)) {
          // The message gives the table with its entity class, then the expected and found
          // descriptions. RoomOpenHelper turns a false result into an IllegalStateException
          // carrying this text.
          return new RoomOpenHelper.ValidationResult(false, "Unit(org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit).\n"
                  + " Expected:\n" + _infoUnit + "\n"
                  + " Found:\n" + _existingUnit);
        }
        // Household expects 21 columns. uuid and unitNumber carry key positions 1 and 2 in PRIMARY
        // KEY clause order, so swapping them in that clause would change the positions found on
        // disk and fail the check.
        final HashMap<String, TableInfo.Column> _columnsHousehold = new HashMap<String, TableInfo.Column>(21);
        _columnsHousehold.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("familyName", new TableInfo.Column("familyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("sortName", new TableInfo.Column("sortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lat and lng are the only REAL columns. Together with email, phone, phoneLookup and
        // address they are the only ones expected to allow NULL.
        _columnsHousehold.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("phoneLookup", new TableInfo.Column("phoneLookup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("editContact", new TableInfo.Column("editContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("editCoordinates", new TableInfo.Column("editCoordinates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("editPhoto", new TableInfo.Column("editPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("viewPhoto", new TableInfo.Column("viewPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("addressPrivacy", new TableInfo.Column("addressPrivacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("coordinatesPrivacy", new TableInfo.Column("coordinatesPrivacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("emailPrivacy", new TableInfo.Column("emailPrivacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("masterPrivacy", new TableInfo.Column("masterPrivacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("phonePrivacy", new TableInfo.Column("phonePrivacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHousehold.put("photoPrivacy", new TableInfo.Column("photoPrivacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Household references no parent, so its expected foreign-key set is empty, even though
        // several tables point at it. Only a table's own outgoing keys are part of its
        // description.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHousehold = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHousehold = new HashSet<TableInfo.Index>(3);
        // Index arguments are the index name, the unique flag (false here) and the ordered column
        // list. The name must match the one in CREATE INDEX exactly, or equality fails even when
        // the columns agree.
        _indicesHousehold.add(new TableInfo.Index("index_Household_sortName", false, Arrays.asList("sortName")));
        _indicesHousehold.add(new TableInfo.Index("index_Household_phoneLookup", false, Arrays.asList("phoneLookup")));
        _indicesHousehold.add(new TableInfo.Index("index_Household_address", false, Arrays.asList("address")));
        final TableInfo _infoHousehold = new TableInfo("Household", _columnsHousehold, _foreignKeysHousehold, _indicesHousehold);
        final TableInfo _existingHousehold = TableInfo.read(_db, "Household");
        if (!_infoHousehold.equals(_existingHousehold)) {
          return new RoomOpenHelper.ValidationResult(false, "Household(org.valnoria.ldstools.model.db.member.household.Household).\n"
                  + " Expected:\n" + _infoHousehold + "\n"
                  + " Found:\n" + _existingHousehold);
        }
        // Individual expects 55 columns. Key positions 1, 2 and 3 follow the PRIMARY KEY clause
        // (uuid, householdUuid, unitNumber).
        final HashMap<String, TableInfo.Column> _columnsIndividual = new HashMap<String, TableInfo.Column>(55);
        _columnsIndividual.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("householdUuid", new TableInfo.Column("householdUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("individualId", new TableInfo.Column("individualId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // member is a nullable INTEGER, while householdOrder and head around it are required.
        // Before phone, it is the only Individual column expected to allow NULL.
        _columnsIndividual.put("member", new TableInfo.Column("member", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("householdOrder", new TableInfo.Column("householdOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("head", new TableInfo.Column("head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("preferredName", new TableInfo.Column("preferredName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("sortName", new TableInfo.Column("sortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("officialName", new TableInfo.Column("officialName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("givenName", new TableInfo.Column("givenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("familyName", new TableInfo.Column("familyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("ageGroup", new TableInfo.Column("ageGroup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("birthLocation", new TableInfo.Column("birthLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("birthCountry", new TableInfo.Column("birthCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("mrn", new TableInfo.Column("mrn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("phoneLookup", new TableInfo.Column("phoneLookup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("maidenName", new TableInfo.Column("maidenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("fatherUuid", new TableInfo.Column("fatherUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("fatherName", new TableInfo.Column("fatherName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("motherUuid", new TableInfo.Column("motherUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("motherName", new TableInfo.Column("motherName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("missionLocation", new TableInfo.Column("missionLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("missionLanguage", new TableInfo.Column("missionLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("priorUnitNumber", new TableInfo.Column("priorUnitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("priorUnitName", new TableInfo.Column("priorUnitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("bic", new TableInfo.Column("bic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // priesthoodOffice and the three templeRecommend columns are nullable text, while the
        // edit/view flags that follow are required integers.
        _columnsIndividual.put("priesthoodOffice", new TableInfo.Column("priesthoodOffice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("templeRecommendExpiration", new TableInfo.Column("templeRecommendExpiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("templeRecommendType", new TableInfo.Column("templeRecommendType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("templeRecommendStatus", new TableInfo.Column("templeRecommendStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("editContact", new TableInfo.Column("editContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("editCoordinates", new TableInfo.Column("editCoordinates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("editPhoto", new TableInfo.Column("editPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("viewPhoto", new TableInfo.Column("viewPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("viewMembershipInfo", new TableInfo.Column("viewMembershipInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // All twelve date parts, from birthYear through priorUnitLastDay, are expected nullable. A
        // found table where any of them is NOT NULL fails validation.
        _columnsIndividual.put("birthYear", new TableInfo.Column("birthYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("birthMonth", new TableInfo.Column("birthMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("birthDay", new TableInfo.Column("birthDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("fatherBirthYear", new TableInfo.Column("fatherBirthYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("fatherBirthMonth", new TableInfo.Column("fatherBirthMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("fatherBirthDay", new TableInfo.Column("fatherBirthDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("motherBirthYear", new TableInfo.Column("motherBirthYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("motherBirthMonth", new TableInfo.Column("motherBirthMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("motherBirthDay", new TableInfo.Column("motherBirthDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("priorUnitLastYear", new TableInfo.Column("priorUnitLastYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("priorUnitLastMonth", new TableInfo.Column("priorUnitLastMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("priorUnitLastDay", new TableInfo.Column("priorUnitLastDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three Individual privacy columns are required text, a subset of the six privacy
        // columns Household expects.
        _columnsIndividual.put("emailPrivacy", new TableInfo.Column("emailPrivacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("phonePrivacy", new TableInfo.Column("phonePrivacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividual.put("photoPrivacy", new TableInfo.Column("photoPrivacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndividual = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the local columns and the parent columns they pair with position by position. Here
        // householdUuid pairs with uuid and unitNumber with unitNumber.
        _foreignKeysIndividual.add(new TableInfo.ForeignKey("Household", "CASCADE", "NO ACTION",Arrays.asList("householdUuid", "unitNumber"), Arrays.asList("uuid", "unitNumber")));
        // Nine expected indexes match the nine CREATE INDEX statements for Individual, and none is
        // unique. HashSet ordering means the order of the add calls has no effect on the
        // comparison.
        final HashSet<TableInfo.Index> _indicesIndividual = new HashSet<TableInfo.Index>(9);
        _indicesIndividual.add(new TableInfo.Index("index_Individual_householdUuid_unitNumber", false, Arrays.asList("householdUuid", "unitNumber")));
        _indicesIndividual.add(new TableInfo.Index("index_Individual_uuid", false, Arrays.asList("uuid")));
        _indicesIndividual.add(new TableInfo.Index("index_Individual_householdUuid", false, Arrays.asList("householdUuid")));
        _indicesIndividual.add(new TableInfo.Index("index_Individual_unitNumber", false, Arrays.asList("unitNumber")));
        _indicesIndividual.add(new TableInfo.Index("index_Individual_individualId", false, Arrays.asList("individualId")));
        _indicesIndividual.add(new TableInfo.Index("index_Individual_householdOrder", false, Arrays.asList("householdOrder")));
        _indicesIndividual.add(new TableInfo.Index("index_Individual_sortName", false, Arrays.asList("sortName")));
        _indicesIndividual.add(new TableInfo.Index("index_Individual_mrn", false, Arrays.asList("mrn")));
        _indicesIndividual.add(new TableInfo.Index("index_Individual_phoneLookup", false, Arrays.asList("phoneLookup")));
        final TableInfo _infoIndividual = new TableInfo("Individual", _columnsIndividual, _foreignKeysIndividual, _indicesIndividual);
        final TableInfo _existingIndividual = TableInfo.read(_db, "Individual");
        if (!_infoIndividual.equals(_existingIndividual)) {
          return new RoomOpenHelper.ValidationResult(false, "Individual(org.valnoria.ldstools.model.db.member.individual.Individual).\n"
                  + " Expected:\n" + _infoIndividual + "\n"
                  + " Found:\n" + _existingIndividual);
        }
        // All four ClassRoll columns are key columns, positions 1 to 4, and all are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsClassRoll = new HashMap<String, TableInfo.Column>(4);
        _columnsClassRoll.put("individualUuid", new TableInfo.Column("individualUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassRoll.put("householdUuid", new TableInfo.Column("householdUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassRoll.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassRoll.put("classId", new TableInfo.Column("classId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassRoll = new HashSet<TableInfo.ForeignKey>(1);
        // A three-column reference in which local individualUuid pairs with Individual.uuid; the
        // other two columns share their names with the parent columns.
        _foreignKeysClassRoll.add(new TableInfo.ForeignKey("Individual", "CASCADE", "NO ACTION",Arrays.asList("individualUuid", "householdUuid", "unitNumber"), Arrays.asList("uuid", "householdUuid", "unitNumber")));
        final HashSet<TableInfo.Index> _indicesClassRoll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassRoll = new TableInfo("ClassRoll", _columnsClassRoll, _foreignKeysClassRoll, _indicesClassRoll);
        final TableInfo _existingClassRoll = TableInfo.read(_db, "ClassRoll");
        if (!_infoClassRoll.equals(_existingClassRoll)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassRoll(org.valnoria.ldstools.model.db.member.unitclassroll.ClassRoll).\n"
                  + " Expected:\n" + _infoClassRoll + "\n"
                  + " Found:\n" + _existingClassRoll);
        }
        // Marriage expects 16 columns. Only the three Individual key columns have key positions 1
        // to 3, and all nine date parts are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsMarriage = new HashMap<String, TableInfo.Column>(16);
        _columnsMarriage.put("individualUuid", new TableInfo.Column("individualUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("householdUuid", new TableInfo.Column("householdUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("spouseUuid", new TableInfo.Column("spouseUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("spouseName", new TableInfo.Column("spouseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("place", new TableInfo.Column("place", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("temple", new TableInfo.Column("temple", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("spouseBirthYear", new TableInfo.Column("spouseBirthYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("spouseBirthMonth", new TableInfo.Column("spouseBirthMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("spouseBirthDay", new TableInfo.Column("spouseBirthDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("performedYear", new TableInfo.Column("performedYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("performedMonth", new TableInfo.Column("performedMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("performedDay", new TableInfo.Column("performedDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("sealingYear", new TableInfo.Column("sealingYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("sealingMonth", new TableInfo.Column("sealingMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarriage.put("sealingDay", new TableInfo.Column("sealingDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarriage = new HashSet<TableInfo.ForeignKey>(1);
        // The same Individual reference as ClassRoll: CASCADE on delete and NO ACTION on update.
        _foreignKeysMarriage.add(new TableInfo.ForeignKey("Individual", "CASCADE", "NO ACTION",Arrays.asList("individualUuid", "householdUuid", "unitNumber"), Arrays.asList("uuid", "householdUuid", "unitNumber")));
        final HashSet<TableInfo.Index> _indicesMarriage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarriage = new TableInfo("Marriage", _columnsMarriage, _foreignKeysMarriage, _indicesMarriage);
        final TableInfo _existingMarriage = TableInfo.read(_db, "Marriage");
        if (!_infoMarriage.equals(_existingMarriage)) {
          return new RoomOpenHelper.ValidationResult(false, "Marriage(org.valnoria.ldstools.model.db.member.marriage.Marriage).\n"
                  + " Expected:\n" + _infoMarriage + "\n"
                  + " Found:\n" + _existingMarriage);
        }
        // id is key position 1 and NOT NULL. Because Ordinance keys on id alone, the three
        // Individual columns sit at position 0. officiator, temple and the three performed parts
        // are the nullable columns.
        final HashMap<String, TableInfo.Column> _columnsOrdinance = new HashMap<String, TableInfo.Column>(10);
        _columnsOrdinance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdinance.put("individualUuid", new TableInfo.Column("individualUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdinance.put("householdUuid", new TableInfo.Column("householdUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdinance.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdinance.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdinance.put("officiator", new TableInfo.Column("officiator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdinance.put("temple", new TableInfo.Column("temple", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdinance.put("performedYear", new TableInfo.Column("performedYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdinance.put("performedMonth", new TableInfo.Column("performedMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdinance.put("performedDay", new TableInfo.Column("performedDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrdinance = new HashSet<TableInfo.ForeignKey>(1);
        // The DDL declares this key without DEFERRABLE, yet its expected value has the same
        // arguments as the deferred keys elsewhere. The ForeignKey built here holds only table,
        // actions and columns.
        _foreignKeysOrdinance.add(new TableInfo.ForeignKey("Individual", "CASCADE", "NO ACTION",Arrays.asList("individualUuid", "householdUuid", "unitNumber"), Arrays.asList("uuid", "householdUuid", "unitNumber")));
        // Five expected indexes, the composite one first. A found table that lacks any one of them
        // fails.
        final HashSet<TableInfo.Index> _indicesOrdinance = new HashSet<TableInfo.Index>(5);
        _indicesOrdinance.add(new TableInfo.Index("index_Ordinance_individualUuid_householdUuid_unitNumber", false, Arrays.asList("individualUuid", "householdUuid", "unitNumber")));
        _indicesOrdinance.add(new TableInfo.Index("index_Ordinance_individualUuid", false, Arrays.asList("individualUuid")));
        _indicesOrdinance.add(new TableInfo.Index("index_Ordinance_householdUuid", false, Arrays.asList("householdUuid")));
        _indicesOrdinance.add(new TableInfo.Index("index_Ordinance_unitNumber", false, Arrays.asList("unitNumber")));
        _indicesOrdinance.add(new TableInfo.Index("index_Ordinance_type", false, Arrays.asList("type")));
        final TableInfo _infoOrdinance = new TableInfo("Ordinance", _columnsOrdinance, _foreignKeysOrdinance, _indicesOrdinance);
        final TableInfo _existingOrdinance = TableInfo.read(_db, "Ordinance");
        if (!_infoOrdinance.equals(_existingOrdinance)) {
          return new RoomOpenHelper.ValidationResult(false, "Ordinance(org.valnoria.ldstools.model.db.member.ordinance.Ordinance).\n"
                  + " Expected:\n" + _infoOrdinance + "\n"
                  + " Found:\n" + _existingOrdinance);
        }
        // organization keys on uuid alone at position 1. unitNumber, name, parentUuid and orgOrder
        // are required and outside the key.
        final HashMap<String, TableInfo.Column> _columnsOrganization = new HashMap<String, TableInfo.Column>(5);
        _columnsOrganization.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("parentUuid", new TableInfo.Column("parentUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("orgOrder", new TableInfo.Column("orgOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected: parentUuid is a plain column and not a self-reference.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganization = new HashSet<TableInfo.Index>(1);
        // The single index expected on organization must carry exactly this name and the one
        // column, unitNumber.
        _indicesOrganization.add(new TableInfo.Index("index_organization_unitNumber", false, Arrays.asList("unitNumber")));
        final TableInfo _infoOrganization = new TableInfo("organization", _columnsOrganization, _foreignKeysOrganization, _indicesOrganization);
        final TableInfo _existingOrganization = TableInfo.read(_db, "organization");
        if (!_infoOrganization.equals(_existingOrganization)) {
          return new RoomOpenHelper.ValidationResult(false, "organization(org.valnoria.ldstools.model.db.member.organization.Organization).\n"
                  + " Expected:\n" + _infoOrganization + "\n"
                  + " Found:\n" + _existingOrganization);
        }
        // Both columns form the key, uuid at position 1 and type at position 2.
        final HashMap<String, TableInfo.Column> _columnsOrganizationType = new HashMap<String, TableInfo.Column>(2);
        _columnsOrganizationType.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationType.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationType = new HashSet<TableInfo.ForeignKey>(1);
        // organizationType.uuid pairs with organization.uuid under the same column name.
        _foreignKeysOrganizationType.add(new TableInfo.ForeignKey("organization", "CASCADE", "NO ACTION",Arrays.asList("uuid"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesOrganizationType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizationType = new TableInfo("organizationType", _columnsOrganizationType, _foreignKeysOrganizationType, _indicesOrganizationType);
        final TableInfo _existingOrganizationType = TableInfo.read(_db, "organizationType");
        if (!_infoOrganizationType.equals(_existingOrganizationType)) {
          return new RoomOpenHelper.ValidationResult(false, "organizationType(org.valnoria.ldstools.model.db.member.organization.OrganizationType).\n"
                  + " Expected:\n" + _infoOrganizationType + "\n"
                  + " Found:\n" + _existingOrganizationType);
        }
        // organizationUuid and positionUuid take key positions 1 and 2. positionOrder is required
        // but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsOrganizationPosition = new HashMap<String, TableInfo.Column>(3);
        _columnsOrganizationPosition.put("organizationUuid", new TableInfo.Column("organizationUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationPosition.put("positionUuid", new TableInfo.Column("positionUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationPosition.put("positionOrder", new TableInfo.Column("positionOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationPosition = new HashSet<TableInfo.ForeignKey>(1);
        // Only organizationUuid is tied to organization; positionUuid has no expected reference.
        _foreignKeysOrganizationPosition.add(new TableInfo.ForeignKey("organization", "CASCADE", "NO ACTION",Arrays.asList("organizationUuid"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesOrganizationPosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizationPosition = new TableInfo("organizationPosition", _columnsOrganizationPosition, _foreignKeysOrganizationPosition, _indicesOrganizationPosition);
        final TableInfo _existingOrganizationPosition = TableInfo.read(_db, "organizationPosition");
        if (!_infoOrganizationPosition.equals(_existingOrganizationPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "organizationPosition(org.valnoria.ldstools.model.db.member.organization.OrganizationPosition).\n"
                  + " Expected:\n" + _infoOrganizationPosition + "\n"
                  + " Found:\n" + _existingOrganizationPosition);
        }
        // Position keys on uuid alone. activeYear, activeMonth and activeDay are the only nullable
        // columns among its 12.
        final HashMap<String, TableInfo.Column> _columnsPosition = new HashMap<String, TableInfo.Column>(12);
        _columnsPosition.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("individualUuid", new TableInfo.Column("individualUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("householdUuid", new TableInfo.Column("householdUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("householdUnitNumber", new TableInfo.Column("householdUnitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("unitName", new TableInfo.Column("unitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("setApart", new TableInfo.Column("setApart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("activeYear", new TableInfo.Column("activeYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("activeMonth", new TableInfo.Column("activeMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("activeDay", new TableInfo.Column("activeDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosition = new HashSet<TableInfo.ForeignKey>(1);
        // Local householdUnitNumber pairs with the parent's unitNumber, the one reference where
        // the local and parent names differ on that column. Position.unitNumber is not part of the
        // reference.
        _foreignKeysPosition.add(new TableInfo.ForeignKey("Individual", "CASCADE", "NO ACTION",Arrays.asList("individualUuid", "householdUuid", "householdUnitNumber"), Arrays.asList("uuid", "householdUuid", "unitNumber")));
        final HashSet<TableInfo.Index> _indicesPosition = new HashSet<TableInfo.Index>(1);
        // The index name spells out all three referencing columns, in the same order as the
        // reference.
        _indicesPosition.add(new TableInfo.Index("index_Position_individualUuid_householdUuid_householdUnitNumber", false, Arrays.asList("individualUuid", "householdUuid", "householdUnitNumber")));
        final TableInfo _infoPosition = new TableInfo("Position", _columnsPosition, _foreignKeysPosition, _indicesPosition);
        final TableInfo _existingPosition = TableInfo.read(_db, "Position");
        if (!_infoPosition.equals(_existingPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "Position(org.valnoria.ldstools.model.db.member.position.Position).\n"
                  + " Expected:\n" + _infoPosition + "\n"
                  + " Found:\n" + _existingPosition);
        }
        // Two columns: unitNumber as the only key column and a required lastUpdate.
        final HashMap<String, TableInfo.Column> _columnsThumbnail = new HashMap<String, TableInfo.Column>(2);
        _columnsThumbnail.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThumbnail.put("lastUpdate", new TableInfo.Column("lastUpdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThumbnail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThumbnail = new HashSet<TableInfo.Index>(0);
        // The table name here is lowercase thumbnail. TableInfo.read uses that exact name, and the
        // name is part of the equality.
        final TableInfo _infoThumbnail = new TableInfo("thumbnail", _columnsThumbnail, _foreignKeysThumbnail, _indicesThumbnail);
        final TableInfo _existingThumbnail = TableInfo.read(_db, "thumbnail");
        if (!_infoThumbnail.equals(_existingThumbnail)) {
          return new RoomOpenHelper.ValidationResult(false, "thumbnail(org.valnoria.ldstools.model.db.member.thumbnail.Thumbnail).\n"
                  + " Expected:\n" + _infoThumbnail + "\n"
                  + " Found:\n" + _existingThumbnail);
        }
        // uuid and unitNumber take key positions 1 and 2, in the same order as Household, which
        // lets the reference pair column with column.
        final HashMap<String, TableInfo.Column> _columnsHouseholdPhoto = new HashMap<String, TableInfo.Column>(6);
        _columnsHouseholdPhoto.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseholdPhoto.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseholdPhoto.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseholdPhoto.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseholdPhoto.put("uploading", new TableInfo.Column("uploading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseholdPhoto.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouseholdPhoto = new HashSet<TableInfo.ForeignKey>(1);
        // Both local columns carry the same names as Household's key columns they reference.
        _foreignKeysHouseholdPhoto.add(new TableInfo.ForeignKey("Household", "CASCADE", "NO ACTION",Arrays.asList("uuid", "unitNumber"), Arrays.asList("uuid", "unitNumber")));
        final HashSet<TableInfo.Index> _indicesHouseholdPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHouseholdPhoto = new TableInfo("HouseholdPhoto", _columnsHouseholdPhoto, _foreignKeysHouseholdPhoto, _indicesHouseholdPhoto);
        final TableInfo _existingHouseholdPhoto = TableInfo.read(_db, "HouseholdPhoto");
        if (!_infoHouseholdPhoto.equals(_existingHouseholdPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "HouseholdPhoto(org.valnoria.ldstools.model.db.member.household.HouseholdPhoto).\n"
                  + " Expected:\n" + _infoHouseholdPhoto + "\n"
                  + " Found:\n" + _existingHouseholdPhoto);
        }
        // Five required columns, with uuid as the only key column, and no foreign keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsIndividualPhoto = new HashMap<String, TableInfo.Column>(5);
        _columnsIndividualPhoto.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividualPhoto.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividualPhoto.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividualPhoto.put("uploading", new TableInfo.Column("uploading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndividualPhoto.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndividualPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndividualPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndividualPhoto = new TableInfo("IndividualPhoto", _columnsIndividualPhoto, _foreignKeysIndividualPhoto, _indicesIndividualPhoto);
        final TableInfo _existingIndividualPhoto = TableInfo.read(_db, "IndividualPhoto");
        if (!_infoIndividualPhoto.equals(_existingIndividualPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "IndividualPhoto(org.valnoria.ldstools.model.db.member.individual.IndividualPhoto).\n"
                  + " Expected:\n" + _infoIndividualPhoto + "\n"
                  + " Found:\n" + _existingIndividualPhoto);
        }
        // Both columns are key columns, unitNumber at position 1 and report at 2. Nothing else is
        // expected.
        final HashMap<String, TableInfo.Column> _columnsReportAccess = new HashMap<String, TableInfo.Column>(2);
        _columnsReportAccess.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAccess.put("report", new TableInfo.Column("report", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportAccess = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportAccess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportAccess = new TableInfo("reportAccess", _columnsReportAccess, _foreignKeysReportAccess, _indicesReportAccess);
        final TableInfo _existingReportAccess = TableInfo.read(_db, "reportAccess");
        if (!_infoReportAccess.equals(_existingReportAccess)) {
          return new RoomOpenHelper.ValidationResult(false, "reportAccess(org.valnoria.ldstools.model.db.member.report.ReportAccess).\n"
                  + " Expected:\n" + _infoReportAccess + "\n"
                  + " Found:\n" + _existingReportAccess);
        }
        // lastUpdate is expected as a nullable INTEGER, unlike thumbnail's required TEXT
        // lastUpdate. The other four columns of list are required.
        final HashMap<String, TableInfo.Column> _columnsList = new HashMap<String, TableInfo.Column>(5);
        _columnsList.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsList.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsList.put("listOrder", new TableInfo.Column("listOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsList.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoList = new TableInfo("list", _columnsList, _foreignKeysList, _indicesList);
        final TableInfo _existingList = TableInfo.read(_db, "list");
        if (!_infoList.equals(_existingList)) {
          return new RoomOpenHelper.ValidationResult(false, "list(org.valnoria.ldstools.model.db.member.list.CustomList).\n"
                  + " Expected:\n" + _infoList + "\n"
                  + " Found:\n" + _existingList);
        }
        // listUuid and individualUuid are key positions 1 and 2, and listMemberOrder is required.
        final HashMap<String, TableInfo.Column> _columnsListMember = new HashMap<String, TableInfo.Column>(3);
        _columnsListMember.put("listUuid", new TableInfo.Column("listUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListMember.put("individualUuid", new TableInfo.Column("individualUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListMember.put("listMemberOrder", new TableInfo.Column("listMemberOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListMember = new HashSet<TableInfo.ForeignKey>(1);
        // Only listUuid is constrained, pairing with list.uuid; individualUuid has no expected
        // reference.
        _foreignKeysListMember.add(new TableInfo.ForeignKey("list", "CASCADE", "NO ACTION",Arrays.asList("listUuid"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesListMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListMember = new TableInfo("listMember", _columnsListMember, _foreignKeysListMember, _indicesListMember);
        final TableInfo _existingListMember = TableInfo.read(_db, "listMember");
        if (!_infoListMember.equals(_existingListMember)) {
          return new RoomOpenHelper.ValidationResult(false, "listMember(org.valnoria.ldstools.model.db.member.list.CustomListMember).\n"
                  + " Expected:\n" + _infoListMember + "\n"
                  + " Found:\n" + _existingListMember);
        }
        // Eight columns, of which supervisorUuid and syncTime are the two expected to allow NULL.
        final HashMap<String, TableInfo.Column> _columnsMinisteringDistrict = new HashMap<String, TableInfo.Column>(8);
        _columnsMinisteringDistrict.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringDistrict.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringDistrict.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringDistrict.put("supervisorUuid", new TableInfo.Column("supervisorUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringDistrict.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringDistrict.put("viewInterviews", new TableInfo.Column("viewInterviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringDistrict.put("editInterviews", new TableInfo.Column("editInterviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringDistrict.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMinisteringDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMinisteringDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMinisteringDistrict = new TableInfo("ministeringDistrict", _columnsMinisteringDistrict, _foreignKeysMinisteringDistrict, _indicesMinisteringDistrict);
        final TableInfo _existingMinisteringDistrict = TableInfo.read(_db, "ministeringDistrict");
        if (!_infoMinisteringDistrict.equals(_existingMinisteringDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "ministeringDistrict(org.valnoria.ldstools.model.db.member.ministeringdistrict.MinisteringDistrict).\n"
                  + " Expected:\n" + _infoMinisteringDistrict + "\n"
                  + " Found:\n" + _existingMinisteringDistrict);
        }
        // districtUuid is required but outside the key (position 0), behind the two key columns.
        final HashMap<String, TableInfo.Column> _columnsMinisteringCompanion = new HashMap<String, TableInfo.Column>(3);
        _columnsMinisteringCompanion.put("companionshipUuid", new TableInfo.Column("companionshipUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringCompanion.put("individualUuid", new TableInfo.Column("individualUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringCompanion.put("districtUuid", new TableInfo.Column("districtUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMinisteringCompanion = new HashSet<TableInfo.ForeignKey>(1);
        // districtUuid pairs with ministeringDistrict.uuid, with CASCADE on delete.
        _foreignKeysMinisteringCompanion.add(new TableInfo.ForeignKey("ministeringDistrict", "CASCADE", "NO ACTION",Arrays.asList("districtUuid"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesMinisteringCompanion = new HashSet<TableInfo.Index>(1);
        // The one expected index is on districtUuid. It must be present because that column does
        // not lead the key.
        _indicesMinisteringCompanion.add(new TableInfo.Index("index_ministeringCompanion_districtUuid", false, Arrays.asList("districtUuid")));
        final TableInfo _infoMinisteringCompanion = new TableInfo("ministeringCompanion", _columnsMinisteringCompanion, _foreignKeysMinisteringCompanion, _indicesMinisteringCompanion);
        final TableInfo _existingMinisteringCompanion = TableInfo.read(_db, "ministeringCompanion");
        if (!_infoMinisteringCompanion.equals(_existingMinisteringCompanion)) {
          return new RoomOpenHelper.ValidationResult(false, "ministeringCompanion(org.valnoria.ldstools.model.db.member.ministeringcompanion.MinisteringCompanion).\n"
                  + " Expected:\n" + _infoMinisteringCompanion + "\n"
                  + " Found:\n" + _existingMinisteringCompanion);
        }
        // individualUuid and yearMonth are key positions 1 and 2. deleted and dirty are required
        // integers.
        final HashMap<String, TableInfo.Column> _columnsMinisteringInterview = new HashMap<String, TableInfo.Column>(4);
        _columnsMinisteringInterview.put("individualUuid", new TableInfo.Column("individualUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringInterview.put("yearMonth", new TableInfo.Column("yearMonth", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringInterview.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringInterview.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMinisteringInterview = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMinisteringInterview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMinisteringInterview = new TableInfo("ministeringInterview", _columnsMinisteringInterview, _foreignKeysMinisteringInterview, _indicesMinisteringInterview);
        final TableInfo _existingMinisteringInterview = TableInfo.read(_db, "ministeringInterview");
        if (!_infoMinisteringInterview.equals(_existingMinisteringInterview)) {
          return new RoomOpenHelper.ValidationResult(false, "ministeringInterview(org.valnoria.ldstools.model.db.member.ministeringinterview.MinisteringInterview).\n"
                  + " Expected:\n" + _infoMinisteringInterview + "\n"
                  + " Found:\n" + _existingMinisteringInterview);
        }
        // Four required text columns, the first two keyed. No foreign keys are expected, which
        // matches the DDL.
        final HashMap<String, TableInfo.Column> _columnsMinisteringAssignment = new HashMap<String, TableInfo.Column>(4);
        _columnsMinisteringAssignment.put("companionshipUuid", new TableInfo.Column("companionshipUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringAssignment.put("assignmentUuid", new TableInfo.Column("assignmentUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringAssignment.put("assignmentType", new TableInfo.Column("assignmentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringAssignment.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMinisteringAssignment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMinisteringAssignment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMinisteringAssignment = new TableInfo("ministeringAssignment", _columnsMinisteringAssignment, _foreignKeysMinisteringAssignment, _indicesMinisteringAssignment);
        final TableInfo _existingMinisteringAssignment = TableInfo.read(_db, "ministeringAssignment");
        if (!_infoMinisteringAssignment.equals(_existingMinisteringAssignment)) {
          return new RoomOpenHelper.ValidationResult(false, "ministeringAssignment(org.valnoria.ldstools.model.db.member.ministeringassignment.MinisteringAssignment).\n"
                  + " Expected:\n" + _infoMinisteringAssignment + "\n"
                  + " Found:\n" + _existingMinisteringAssignment);
        }
        // unitNumber is key position 2 here, after unassignedUuid. syncTime is the only nullable
        // column.
        final HashMap<String, TableInfo.Column> _columnsMinisteringUnassigned = new HashMap<String, TableInfo.Column>(5);
        _columnsMinisteringUnassigned.put("unassignedUuid", new TableInfo.Column("unassignedUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringUnassigned.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringUnassigned.put("assignmentType", new TableInfo.Column("assignmentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringUnassigned.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinisteringUnassigned.put("syncTime", new TableInfo.Column("syncTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMinisteringUnassigned = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMinisteringUnassigned = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMinisteringUnassigned = new TableInfo("ministeringUnassigned", _columnsMinisteringUnassigned, _foreignKeysMinisteringUnassigned, _indicesMinisteringUnassigned);
        final TableInfo _existingMinisteringUnassigned = TableInfo.read(_db, "ministeringUnassigned");
        if (!_infoMinisteringUnassigned.equals(_existingMinisteringUnassigned)) {
          return new RoomOpenHelper.ValidationResult(false, "ministeringUnassigned(org.valnoria.ldstools.model.db.member.ministeringunassigned.MinisteringUnassigned).\n"
                  + " Expected:\n" + _infoMinisteringUnassigned + "\n"
                  + " Found:\n" + _existingMinisteringUnassigned);
        }
        // The same key and columns as ministeringAssignment, plus a required proxy integer.
        final HashMap<String, TableInfo.Column> _columnsPersonalMinisteringAssignment = new HashMap<String, TableInfo.Column>(5);
        _columnsPersonalMinisteringAssignment.put("companionshipUuid", new TableInfo.Column("companionshipUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalMinisteringAssignment.put("assignmentUuid", new TableInfo.Column("assignmentUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalMinisteringAssignment.put("assignmentType", new TableInfo.Column("assignmentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalMinisteringAssignment.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalMinisteringAssignment.put("proxy", new TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalMinisteringAssignment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalMinisteringAssignment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalMinisteringAssignment = new TableInfo("personalMinisteringAssignment", _columnsPersonalMinisteringAssignment, _foreignKeysPersonalMinisteringAssignment, _indicesPersonalMinisteringAssignment);
        final TableInfo _existingPersonalMinisteringAssignment = TableInfo.read(_db, "personalMinisteringAssignment");
        if (!_infoPersonalMinisteringAssignment.equals(_existingPersonalMinisteringAssignment)) {
          return new RoomOpenHelper.ValidationResult(false, "personalMinisteringAssignment(org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringAssignment).\n"
                  + " Expected:\n" + _infoPersonalMinisteringAssignment + "\n"
                  + " Found:\n" + _existingPersonalMinisteringAssignment);
        }
        // Four required columns. companionshipUuid and individualUuid are keyed, type and proxy
        // are not.
        final HashMap<String, TableInfo.Column> _columnsPersonalMinisteringCompanion = new HashMap<String, TableInfo.Column>(4);
        _columnsPersonalMinisteringCompanion.put("companionshipUuid", new TableInfo.Column("companionshipUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalMinisteringCompanion.put("individualUuid", new TableInfo.Column("individualUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalMinisteringCompanion.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalMinisteringCompanion.put("proxy", new TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalMinisteringCompanion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalMinisteringCompanion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalMinisteringCompanion = new TableInfo("personalMinisteringCompanion", _columnsPersonalMinisteringCompanion, _foreignKeysPersonalMinisteringCompanion, _indicesPersonalMinisteringCompanion);
        final TableInfo _existingPersonalMinisteringCompanion = TableInfo.read(_db, "personalMinisteringCompanion");
        if (!_infoPersonalMinisteringCompanion.equals(_existingPersonalMinisteringCompanion)) {
          return new RoomOpenHelper.ValidationResult(false, "personalMinisteringCompanion(org.valnoria.ldstools.model.db.member.personalministering.PersonalMinisteringCompanion).\n"
                  + " Expected:\n" + _infoPersonalMinisteringCompanion + "\n"
                  + " Found:\n" + _existingPersonalMinisteringCompanion);
        }
        // assignmentUuid and ministerUuid take key positions 1 and 2. The other three columns are
        // required and unkeyed.
        final HashMap<String, TableInfo.Column> _columnsPersonalAssignedMinister = new HashMap<String, TableInfo.Column>(5);
        _columnsPersonalAssignedMinister.put("assignmentUuid", new TableInfo.Column("assignmentUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignedMinister.put("ministerUuid", new TableInfo.Column("ministerUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignedMinister.put("assignmentType", new TableInfo.Column("assignmentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignedMinister.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignedMinister.put("proxy", new TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalAssignedMinister = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalAssignedMinister = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalAssignedMinister = new TableInfo("PersonalAssignedMinister", _columnsPersonalAssignedMinister, _foreignKeysPersonalAssignedMinister, _indicesPersonalAssignedMinister);
        final TableInfo _existingPersonalAssignedMinister = TableInfo.read(_db, "PersonalAssignedMinister");
        if (!_infoPersonalAssignedMinister.equals(_existingPersonalAssignedMinister)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonalAssignedMinister(org.valnoria.ldstools.model.db.member.personalministering.PersonalAssignedMinister).\n"
                  + " Expected:\n" + _infoPersonalAssignedMinister + "\n"
                  + " Found:\n" + _existingPersonalAssignedMinister);
        }
        // id is a TEXT key column. month is the only nullable column among the seven.
        final HashMap<String, TableInfo.Column> _columnsActionInterviewSection = new HashMap<String, TableInfo.Column>(7);
        _columnsActionInterviewSection.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionInterviewSection.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionInterviewSection.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionInterviewSection.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionInterviewSection.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionInterviewSection.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionInterviewSection.put("sectionOrder", new TableInfo.Column("sectionOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionInterviewSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionInterviewSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionInterviewSection = new TableInfo("actionInterviewSection", _columnsActionInterviewSection, _foreignKeysActionInterviewSection, _indicesActionInterviewSection);
        final TableInfo _existingActionInterviewSection = TableInfo.read(_db, "actionInterviewSection");
        if (!_infoActionInterviewSection.equals(_existingActionInterviewSection)) {
          return new RoomOpenHelper.ValidationResult(false, "actionInterviewSection(org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSection).\n"
                  + " Expected:\n" + _infoActionInterviewSection + "\n"
                  + " Found:\n" + _existingActionInterviewSection);
        }
        // sectionId and uuid are key positions 1 and 2. action, status and sectionOrder are
        // required.
        final HashMap<String, TableInfo.Column> _columnsActionInterviewPerson = new HashMap<String, TableInfo.Column>(5);
        _columnsActionInterviewPerson.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionInterviewPerson.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionInterviewPerson.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionInterviewPerson.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionInterviewPerson.put("sectionOrder", new TableInfo.Column("sectionOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionInterviewPerson = new HashSet<TableInfo.ForeignKey>(1);
        // sectionId pairs with actionInterviewSection.id, a case where the local and parent column
        // names differ.
        _foreignKeysActionInterviewPerson.add(new TableInfo.ForeignKey("actionInterviewSection", "CASCADE", "NO ACTION",Arrays.asList("sectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesActionInterviewPerson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionInterviewPerson = new TableInfo("actionInterviewPerson", _columnsActionInterviewPerson, _foreignKeysActionInterviewPerson, _indicesActionInterviewPerson);
        final TableInfo _existingActionInterviewPerson = TableInfo.read(_db, "actionInterviewPerson");
        if (!_infoActionInterviewPerson.equals(_existingActionInterviewPerson)) {
          return new RoomOpenHelper.ValidationResult(false, "actionInterviewPerson(org.valnoria.ldstools.model.db.member.actioninterviewperson.ActionInterviewPerson).\n"
                  + " Expected:\n" + _infoActionInterviewPerson + "\n"
                  + " Found:\n" + _existingActionInterviewPerson);
        }
        // uuid is the only key column. nextUnitName, nextUnitNumber and the three move-out parts
        // are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsMemberMovedOut = new HashMap<String, TableInfo.Column>(8);
        _columnsMemberMovedOut.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberMovedOut.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberMovedOut.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberMovedOut.put("nextUnitName", new TableInfo.Column("nextUnitName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberMovedOut.put("nextUnitNumber", new TableInfo.Column("nextUnitNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberMovedOut.put("moveOutYear", new TableInfo.Column("moveOutYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberMovedOut.put("moveOutMonth", new TableInfo.Column("moveOutMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberMovedOut.put("moveOutDay", new TableInfo.Column("moveOutDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemberMovedOut = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemberMovedOut = new HashSet<TableInfo.Index>(1);
        // The one expected index, on unitNumber, which is outside the key.
        _indicesMemberMovedOut.add(new TableInfo.Index("index_memberMovedOut_unitNumber", false, Arrays.asList("unitNumber")));
        final TableInfo _infoMemberMovedOut = new TableInfo("memberMovedOut", _columnsMemberMovedOut, _foreignKeysMemberMovedOut, _indicesMemberMovedOut);
        final TableInfo _existingMemberMovedOut = TableInfo.read(_db, "memberMovedOut");
        if (!_infoMemberMovedOut.equals(_existingMemberMovedOut)) {
          return new RoomOpenHelper.ValidationResult(false, "memberMovedOut(org.valnoria.ldstools.model.db.member.membermovedout.MemberMovedOut).\n"
                  + " Expected:\n" + _infoMemberMovedOut + "\n"
                  + " Found:\n" + _existingMemberMovedOut);
        }
        // unitNumber is key position 1 and uuid position 2, the reverse of the order most other
        // tables use for these two columns.
        final HashMap<String, TableInfo.Column> _columnsNewMember = new HashMap<String, TableInfo.Column>(3);
        _columnsNewMember.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewMember.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewMember.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewMember = new TableInfo("newMember", _columnsNewMember, _foreignKeysNewMember, _indicesNewMember);
        final TableInfo _existingNewMember = TableInfo.read(_db, "newMember");
        if (!_infoNewMember.equals(_existingNewMember)) {
          return new RoomOpenHelper.ValidationResult(false, "newMember(org.valnoria.ldstools.model.db.member.newmember.NewMember).\n"
                  + " Expected:\n" + _infoNewMember + "\n"
                  + " Found:\n" + _existingNewMember);
        }
        // reportId and unitNumber are key positions 1 and 2. year, quarter, version and available
        // are required.
        final HashMap<String, TableInfo.Column> _columnsQuarterlyReport = new HashMap<String, TableInfo.Column>(6);
        _columnsQuarterlyReport.put("reportId", new TableInfo.Column("reportId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReport.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReport.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReport.put("quarter", new TableInfo.Column("quarter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReport.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReport.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuarterlyReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuarterlyReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuarterlyReport = new TableInfo("quarterlyReport", _columnsQuarterlyReport, _foreignKeysQuarterlyReport, _indicesQuarterlyReport);
        final TableInfo _existingQuarterlyReport = TableInfo.read(_db, "quarterlyReport");
        if (!_infoQuarterlyReport.equals(_existingQuarterlyReport)) {
          return new RoomOpenHelper.ValidationResult(false, "quarterlyReport(org.valnoria.ldstools.model.db.member.quarterlyreport.QuarterlyReport).\n"
                  + " Expected:\n" + _infoQuarterlyReport + "\n"
                  + " Found:\n" + _existingQuarterlyReport);
        }
        // Three key positions: reportId 1, sectionId 2, unitNumber 3. name is required.
        final HashMap<String, TableInfo.Column> _columnsQuarterlyReportSection = new HashMap<String, TableInfo.Column>(4);
        _columnsQuarterlyReportSection.put("reportId", new TableInfo.Column("reportId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReportSection.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReportSection.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReportSection.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuarterlyReportSection = new HashSet<TableInfo.ForeignKey>(1);
        // The reference skips sectionId: local (reportId, unitNumber) pairs with the parent's key
        // of the same names.
        _foreignKeysQuarterlyReportSection.add(new TableInfo.ForeignKey("quarterlyReport", "CASCADE", "NO ACTION",Arrays.asList("reportId", "unitNumber"), Arrays.asList("reportId", "unitNumber")));
        final HashSet<TableInfo.Index> _indicesQuarterlyReportSection = new HashSet<TableInfo.Index>(1);
        // Expected because the referenced pair is not a leading prefix of this table's key.
        _indicesQuarterlyReportSection.add(new TableInfo.Index("index_quarterlyReportSection_reportId_unitNumber", false, Arrays.asList("reportId", "unitNumber")));
        final TableInfo _infoQuarterlyReportSection = new TableInfo("quarterlyReportSection", _columnsQuarterlyReportSection, _foreignKeysQuarterlyReportSection, _indicesQuarterlyReportSection);
        final TableInfo _existingQuarterlyReportSection = TableInfo.read(_db, "quarterlyReportSection");
        if (!_infoQuarterlyReportSection.equals(_existingQuarterlyReportSection)) {
          return new RoomOpenHelper.ValidationResult(false, "quarterlyReportSection(org.valnoria.ldstools.model.db.member.quarterlyreportsection.QuarterlyReportSection).\n"
                  + " Expected:\n" + _infoQuarterlyReportSection + "\n"
                  + " Found:\n" + _existingQuarterlyReportSection);
        }
        // Four key positions, reportId, sectionId, entryId and unitNumber in that order. potential
        // is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsQuarterlyReportEntry = new HashMap<String, TableInfo.Column>(8);
        _columnsQuarterlyReportEntry.put("reportId", new TableInfo.Column("reportId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReportEntry.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReportEntry.put("entryId", new TableInfo.Column("entryId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReportEntry.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReportEntry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReportEntry.put("actual", new TableInfo.Column("actual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReportEntry.put("potential", new TableInfo.Column("potential", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuarterlyReportEntry.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuarterlyReportEntry = new HashSet<TableInfo.ForeignKey>(1);
        // The entry pairs its three columns with the whole section key, which continues the
        // cascade chain from quarterlyReport.
        _foreignKeysQuarterlyReportEntry.add(new TableInfo.ForeignKey("quarterlyReportSection", "CASCADE", "NO ACTION",Arrays.asList("reportId", "sectionId", "unitNumber"), Arrays.asList("reportId", "sectionId", "unitNumber")));
        final HashSet<TableInfo.Index> _indicesQuarterlyReportEntry = new HashSet<TableInfo.Index>(1);
        // Required because entryId, at key position 3, splits the referencing columns inside the
        // primary key.
        _indicesQuarterlyReportEntry.add(new TableInfo.Index("index_quarterlyReportEntry_reportId_sectionId_unitNumber", false, Arrays.asList("reportId", "sectionId", "unitNumber")));
        final TableInfo _infoQuarterlyReportEntry = new TableInfo("quarterlyReportEntry", _columnsQuarterlyReportEntry, _foreignKeysQuarterlyReportEntry, _indicesQuarterlyReportEntry);
        final TableInfo _existingQuarterlyReportEntry = TableInfo.read(_db, "quarterlyReportEntry");
        if (!_infoQuarterlyReportEntry.equals(_existingQuarterlyReportEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "quarterlyReportEntry(org.valnoria.ldstools.model.db.member.quarterlyreportentry.QuarterlyReportEntry).\n"
                  + " Expected:\n" + _infoQuarterlyReportEntry + "\n"
                  + " Found:\n" + _existingQuarterlyReportEntry);
        }
        // unitNumber and month are key positions 1 and 2. potential, average and percentage are
        // nullable, and editable is required.
        final HashMap<String, TableInfo.Column> _columnsSacramentAttendanceMonth = new HashMap<String, TableInfo.Column>(6);
        _columnsSacramentAttendanceMonth.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSacramentAttendanceMonth.put("month", new TableInfo.Column("month", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSacramentAttendanceMonth.put("potential", new TableInfo.Column("potential", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSacramentAttendanceMonth.put("average", new TableInfo.Column("average", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSacramentAttendanceMonth.put("percentage", new TableInfo.Column("percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSacramentAttendanceMonth.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSacramentAttendanceMonth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSacramentAttendanceMonth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSacramentAttendanceMonth = new TableInfo("SacramentAttendanceMonth", _columnsSacramentAttendanceMonth, _foreignKeysSacramentAttendanceMonth, _indicesSacramentAttendanceMonth);
        final TableInfo _existingSacramentAttendanceMonth = TableInfo.read(_db, "SacramentAttendanceMonth");
        if (!_infoSacramentAttendanceMonth.equals(_existingSacramentAttendanceMonth)) {
          return new RoomOpenHelper.ValidationResult(false, "SacramentAttendanceMonth(org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceMonth).\n"
                  + " Expected:\n" + _infoSacramentAttendanceMonth + "\n"
                  + " Found:\n" + _existingSacramentAttendanceMonth);
        }
        // Three key positions, unitNumber, month and day. value is nullable; dirty and syncing are
        // required.
        final HashMap<String, TableInfo.Column> _columnsSacramentAttendanceWeek = new HashMap<String, TableInfo.Column>(6);
        _columnsSacramentAttendanceWeek.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSacramentAttendanceWeek.put("month", new TableInfo.Column("month", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSacramentAttendanceWeek.put("day", new TableInfo.Column("day", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSacramentAttendanceWeek.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSacramentAttendanceWeek.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSacramentAttendanceWeek.put("syncing", new TableInfo.Column("syncing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSacramentAttendanceWeek = new HashSet<TableInfo.ForeignKey>(1);
        // (unitNumber, month) pairs with the month table's key of the same names.
        _foreignKeysSacramentAttendanceWeek.add(new TableInfo.ForeignKey("SacramentAttendanceMonth", "CASCADE", "NO ACTION",Arrays.asList("unitNumber", "month"), Arrays.asList("unitNumber", "month")));
        final HashSet<TableInfo.Index> _indicesSacramentAttendanceWeek = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSacramentAttendanceWeek = new TableInfo("SacramentAttendanceWeek", _columnsSacramentAttendanceWeek, _foreignKeysSacramentAttendanceWeek, _indicesSacramentAttendanceWeek);
        final TableInfo _existingSacramentAttendanceWeek = TableInfo.read(_db, "SacramentAttendanceWeek");
        if (!_infoSacramentAttendanceWeek.equals(_existingSacramentAttendanceWeek)) {
          return new RoomOpenHelper.ValidationResult(false, "SacramentAttendanceWeek(org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeek).\n"
                  + " Expected:\n" + _infoSacramentAttendanceWeek + "\n"
                  + " Found:\n" + _existingSacramentAttendanceWeek);
        }
        // 42 columns, with unitNumber at key position 1. laurels, miaMaids and beehive are
        // expected nullable, so a found table where any of the other 38 counters allows NULL
        // fails.
        final HashMap<String, TableInfo.Column> _columnsUnitStatistics = new HashMap<String, TableInfo.Column>(42);
        _columnsUnitStatistics.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("totalMembers", new TableInfo.Column("totalMembers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("men", new TableInfo.Column("men", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("highPriests", new TableInfo.Column("highPriests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("elders", new TableInfo.Column("elders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("prospectiveElders", new TableInfo.Column("prospectiveElders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("women", new TableInfo.Column("women", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("youngMen", new TableInfo.Column("youngMen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("priests", new TableInfo.Column("priests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("teachers", new TableInfo.Column("teachers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("deacons", new TableInfo.Column("deacons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("youngWomen", new TableInfo.Column("youngWomen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("laurels", new TableInfo.Column("laurels", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("miaMaids", new TableInfo.Column("miaMaids", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("beehive", new TableInfo.Column("beehive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("children", new TableInfo.Column("children", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("infants", new TableInfo.Column("infants", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("households", new TableInfo.Column("households", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("householdsWithoutMelchizedekPriesthoodHolder", new TableInfo.Column("householdsWithoutMelchizedekPriesthoodHolder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("householdsWithYouth", new TableInfo.Column("householdsWithYouth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("householdsWithChildren", new TableInfo.Column("householdsWithChildren", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("householdsWithSingleParentAndYouthOrChildren", new TableInfo.Column("householdsWithSingleParentAndYouthOrChildren", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("adults", new TableInfo.Column("adults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("marriedAdults", new TableInfo.Column("marriedAdults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("singleAdults", new TableInfo.Column("singleAdults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("youngSingleAdults", new TableInfo.Column("youngSingleAdults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("endowedAdults", new TableInfo.Column("endowedAdults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("endowedWithRecommend", new TableInfo.Column("endowedWithRecommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("endowedWithoutRecommend", new TableInfo.Column("endowedWithoutRecommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("recentConverts", new TableInfo.Column("recentConverts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("adultMaleRecentConverts", new TableInfo.Column("adultMaleRecentConverts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("adultFemaleRecentConverts", new TableInfo.Column("adultFemaleRecentConverts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("youngMenRecentConverts", new TableInfo.Column("youngMenRecentConverts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("youngWomenRecentConverts", new TableInfo.Column("youngWomenRecentConverts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("childrenAge8to11RecentConverts", new TableInfo.Column("childrenAge8to11RecentConverts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("recentConvertsEligibleForOrdination", new TableInfo.Column("recentConvertsEligibleForOrdination", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("ordainedRecentConverts", new TableInfo.Column("ordainedRecentConverts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("unordainedRecentConverts", new TableInfo.Column("unordainedRecentConverts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("individualsNotIncluded", new TableInfo.Column("individualsNotIncluded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("membersOfRecordAge9OrOlder", new TableInfo.Column("membersOfRecordAge9OrOlder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("baptizedNotConfirmed", new TableInfo.Column("baptizedNotConfirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatistics.put("invalidBirthdate", new TableInfo.Column("invalidBirthdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitStatistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitStatistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitStatistics = new TableInfo("UnitStatistics", _columnsUnitStatistics, _foreignKeysUnitStatistics, _indicesUnitStatistics);
        final TableInfo _existingUnitStatistics = TableInfo.read(_db, "UnitStatistics");
        if (!_infoUnitStatistics.equals(_existingUnitStatistics)) {
          return new RoomOpenHelper.ValidationResult(false, "UnitStatistics(org.valnoria.ldstools.model.db.member.unitstatistics.UnitStatistics).\n"
                  + " Expected:\n" + _infoUnitStatistics + "\n"
                  + " Found:\n" + _existingUnitStatistics);
        }
        // All three columns are key columns: unitNumber 1, uuid 2, type 3.
        final HashMap<String, TableInfo.Column> _columnsUnitStatisticsRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsUnitStatisticsRecord.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatisticsRecord.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStatisticsRecord.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitStatisticsRecord = new HashSet<TableInfo.ForeignKey>(1);
        // unitNumber pairs with UnitStatistics.unitNumber, with CASCADE on delete.
        _foreignKeysUnitStatisticsRecord.add(new TableInfo.ForeignKey("UnitStatistics", "CASCADE", "NO ACTION",Arrays.asList("unitNumber"), Arrays.asList("unitNumber")));
        final HashSet<TableInfo.Index> _indicesUnitStatisticsRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitStatisticsRecord = new TableInfo("UnitStatisticsRecord", _columnsUnitStatisticsRecord, _foreignKeysUnitStatisticsRecord, _indicesUnitStatisticsRecord);
        final TableInfo _existingUnitStatisticsRecord = TableInfo.read(_db, "UnitStatisticsRecord");
        if (!_infoUnitStatisticsRecord.equals(_existingUnitStatisticsRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "UnitStatisticsRecord(org.valnoria.ldstools.model.db.member.unitstatisticsindividual.UnitStatisticsRecord).\n"
                  + " Expected:\n" + _infoUnitStatisticsRecord + "\n"
                  + " Found:\n" + _existingUnitStatisticsRecord);
        }
        // type and unitNumber are key positions 1 and 2. etag and date are nullable.
        final HashMap<String, TableInfo.Column> _columnsSyncEtag = new HashMap<String, TableInfo.Column>(4);
        _columnsSyncEtag.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncEtag.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncEtag.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncEtag.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncEtag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncEtag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncEtag = new TableInfo("SyncEtag", _columnsSyncEtag, _foreignKeysSyncEtag, _indicesSyncEtag);
        final TableInfo _existingSyncEtag = TableInfo.read(_db, "SyncEtag");
        if (!_infoSyncEtag.equals(_existingSyncEtag)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncEtag(org.valnoria.ldstools.model.db.member.sync.SyncEtag).\n"
                  + " Expected:\n" + _infoSyncEtag + "\n"
                  + " Found:\n" + _existingSyncEtag);
        }
        // personId is the INTEGER key at position 1. Six of the 11 columns are nullable: address,
        // ageRange, memberUuid and the three baptism-goal parts.
        final HashMap<String, TableInfo.Column> _columnsProgressRecord = new HashMap<String, TableInfo.Column>(11);
        _columnsProgressRecord.put("personId", new TableInfo.Column("personId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecord.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecord.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecord.put("ageRange", new TableInfo.Column("ageRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecord.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecord.put("memberUuid", new TableInfo.Column("memberUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecord.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecord.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecord.put("baptismGoalYear", new TableInfo.Column("baptismGoalYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecord.put("baptismGoalMonth", new TableInfo.Column("baptismGoalMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecord.put("baptismGoalDay", new TableInfo.Column("baptismGoalDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgressRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgressRecord = new HashSet<TableInfo.Index>(1);
        // The expected unitNumber index on ProgressRecord, non-unique.
        _indicesProgressRecord.add(new TableInfo.Index("index_ProgressRecord_unitNumber", false, Arrays.asList("unitNumber")));
        final TableInfo _infoProgressRecord = new TableInfo("ProgressRecord", _columnsProgressRecord, _foreignKeysProgressRecord, _indicesProgressRecord);
        final TableInfo _existingProgressRecord = TableInfo.read(_db, "ProgressRecord");
        if (!_infoProgressRecord.equals(_existingProgressRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "ProgressRecord(org.valnoria.ldstools.model.db.member.progressrecord.ProgressRecord).\n"
                  + " Expected:\n" + _infoProgressRecord + "\n"
                  + " Found:\n" + _existingProgressRecord);
        }
        // personId and email are key positions 1 and 2, and type is required.
        final HashMap<String, TableInfo.Column> _columnsProgressRecordEmail = new HashMap<String, TableInfo.Column>(3);
        _columnsProgressRecordEmail.put("personId", new TableInfo.Column("personId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordEmail.put("email", new TableInfo.Column("email", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordEmail.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgressRecordEmail = new HashSet<TableInfo.ForeignKey>(1);
        // personId pairs with ProgressRecord.personId. The five ProgressRecord child tables all
        // use this same reference.
        _foreignKeysProgressRecordEmail.add(new TableInfo.ForeignKey("ProgressRecord", "CASCADE", "NO ACTION",Arrays.asList("personId"), Arrays.asList("personId")));
        final HashSet<TableInfo.Index> _indicesProgressRecordEmail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgressRecordEmail = new TableInfo("ProgressRecordEmail", _columnsProgressRecordEmail, _foreignKeysProgressRecordEmail, _indicesProgressRecordEmail);
        final TableInfo _existingProgressRecordEmail = TableInfo.read(_db, "ProgressRecordEmail");
        if (!_infoProgressRecordEmail.equals(_existingProgressRecordEmail)) {
          return new RoomOpenHelper.ValidationResult(false, "ProgressRecordEmail(org.valnoria.ldstools.model.db.member.progressrecordemail.ProgressRecordEmail).\n"
                  + " Expected:\n" + _infoProgressRecordEmail + "\n"
                  + " Found:\n" + _existingProgressRecordEmail);
        }
        // uuid is the only key column. personId is required and unkeyed, and memberUuid is
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsProgressRecordFellowshipper = new HashMap<String, TableInfo.Column>(4);
        _columnsProgressRecordFellowshipper.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordFellowshipper.put("personId", new TableInfo.Column("personId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordFellowshipper.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordFellowshipper.put("memberUuid", new TableInfo.Column("memberUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgressRecordFellowshipper = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProgressRecordFellowshipper.add(new TableInfo.ForeignKey("ProgressRecord", "CASCADE", "NO ACTION",Arrays.asList("personId"), Arrays.asList("personId")));
        final HashSet<TableInfo.Index> _indicesProgressRecordFellowshipper = new HashSet<TableInfo.Index>(1);
        // The personId index, needed for the comparison because personId is not in this table's
        // key.
        _indicesProgressRecordFellowshipper.add(new TableInfo.Index("index_progressRecordFellowshipper_personId", false, Arrays.asList("personId")));
        final TableInfo _infoProgressRecordFellowshipper = new TableInfo("progressRecordFellowshipper", _columnsProgressRecordFellowshipper, _foreignKeysProgressRecordFellowshipper, _indicesProgressRecordFellowshipper);
        final TableInfo _existingProgressRecordFellowshipper = TableInfo.read(_db, "progressRecordFellowshipper");
        if (!_infoProgressRecordFellowshipper.equals(_existingProgressRecordFellowshipper)) {
          return new RoomOpenHelper.ValidationResult(false, "progressRecordFellowshipper(org.valnoria.ldstools.model.db.member.progressrecordfellowshipper.ProgressRecordFellowshipper).\n"
                  + " Expected:\n" + _infoProgressRecordFellowshipper + "\n"
                  + " Found:\n" + _existingProgressRecordFellowshipper);
        }
        // personId and type form the key. principles is a required integer and taught is required
        // text.
        final HashMap<String, TableInfo.Column> _columnsProgressRecordLesson = new HashMap<String, TableInfo.Column>(4);
        _columnsProgressRecordLesson.put("personId", new TableInfo.Column("personId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordLesson.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordLesson.put("principles", new TableInfo.Column("principles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordLesson.put("taught", new TableInfo.Column("taught", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgressRecordLesson = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProgressRecordLesson.add(new TableInfo.ForeignKey("ProgressRecord", "CASCADE", "NO ACTION",Arrays.asList("personId"), Arrays.asList("personId")));
        final HashSet<TableInfo.Index> _indicesProgressRecordLesson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgressRecordLesson = new TableInfo("progressRecordLesson", _columnsProgressRecordLesson, _foreignKeysProgressRecordLesson, _indicesProgressRecordLesson);
        final TableInfo _existingProgressRecordLesson = TableInfo.read(_db, "progressRecordLesson");
        if (!_infoProgressRecordLesson.equals(_existingProgressRecordLesson)) {
          return new RoomOpenHelper.ValidationResult(false, "progressRecordLesson(org.valnoria.ldstools.model.db.member.progressrecordlesson.ProgressRecordLesson).\n"
                  + " Expected:\n" + _infoProgressRecordLesson + "\n"
                  + " Found:\n" + _existingProgressRecordLesson);
        }
        // personId and phone form the key, and type is required.
        final HashMap<String, TableInfo.Column> _columnsProgressRecordPhone = new HashMap<String, TableInfo.Column>(3);
        _columnsProgressRecordPhone.put("personId", new TableInfo.Column("personId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordPhone.put("phone", new TableInfo.Column("phone", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordPhone.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgressRecordPhone = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProgressRecordPhone.add(new TableInfo.ForeignKey("ProgressRecord", "CASCADE", "NO ACTION",Arrays.asList("personId"), Arrays.asList("personId")));
        final HashSet<TableInfo.Index> _indicesProgressRecordPhone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgressRecordPhone = new TableInfo("progressRecordPhone", _columnsProgressRecordPhone, _foreignKeysProgressRecordPhone, _indicesProgressRecordPhone);
        final TableInfo _existingProgressRecordPhone = TableInfo.read(_db, "progressRecordPhone");
        if (!_infoProgressRecordPhone.equals(_existingProgressRecordPhone)) {
          return new RoomOpenHelper.ValidationResult(false, "progressRecordPhone(org.valnoria.ldstools.model.db.member.progressrecordphone.ProgressRecordPhone).\n"
                  + " Expected:\n" + _infoProgressRecordPhone + "\n"
                  + " Found:\n" + _existingProgressRecordPhone);
        }
        // uuid is the key. date is expected nullable and attended required.
        final HashMap<String, TableInfo.Column> _columnsProgressRecordSacramentAttendance = new HashMap<String, TableInfo.Column>(4);
        _columnsProgressRecordSacramentAttendance.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordSacramentAttendance.put("personId", new TableInfo.Column("personId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordSacramentAttendance.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordSacramentAttendance.put("attended", new TableInfo.Column("attended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgressRecordSacramentAttendance = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProgressRecordSacramentAttendance.add(new TableInfo.ForeignKey("ProgressRecord", "CASCADE", "NO ACTION",Arrays.asList("personId"), Arrays.asList("personId")));
        final HashSet<TableInfo.Index> _indicesProgressRecordSacramentAttendance = new HashSet<TableInfo.Index>(1);
        // The personId index for the attendance table, whose key is uuid.
        _indicesProgressRecordSacramentAttendance.add(new TableInfo.Index("index_progressRecordSacramentAttendance_personId", false, Arrays.asList("personId")));
        final TableInfo _infoProgressRecordSacramentAttendance = new TableInfo("progressRecordSacramentAttendance", _columnsProgressRecordSacramentAttendance, _foreignKeysProgressRecordSacramentAttendance, _indicesProgressRecordSacramentAttendance);
        final TableInfo _existingProgressRecordSacramentAttendance = TableInfo.read(_db, "progressRecordSacramentAttendance");
        if (!_infoProgressRecordSacramentAttendance.equals(_existingProgressRecordSacramentAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "progressRecordSacramentAttendance(org.valnoria.ldstools.model.db.member.progressrecordsacramentattendance.ProgressRecordSacramentAttendance).\n"
                  + " Expected:\n" + _infoProgressRecordSacramentAttendance + "\n"
                  + " Found:\n" + _existingProgressRecordSacramentAttendance);
        }
        // The same layout as the attendance table, with memberPresent in place of attended.
        final HashMap<String, TableInfo.Column> _columnsProgressRecordVisit = new HashMap<String, TableInfo.Column>(4);
        _columnsProgressRecordVisit.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordVisit.put("personId", new TableInfo.Column("personId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordVisit.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressRecordVisit.put("memberPresent", new TableInfo.Column("memberPresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgressRecordVisit = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProgressRecordVisit.add(new TableInfo.ForeignKey("ProgressRecord", "CASCADE", "NO ACTION",Arrays.asList("personId"), Arrays.asList("personId")));
        final HashSet<TableInfo.Index> _indicesProgressRecordVisit = new HashSet<TableInfo.Index>(1);
        _indicesProgressRecordVisit.add(new TableInfo.Index("index_progressRecordVisit_personId", false, Arrays.asList("personId")));
        final TableInfo _infoProgressRecordVisit = new TableInfo("progressRecordVisit", _columnsProgressRecordVisit, _foreignKeysProgressRecordVisit, _indicesProgressRecordVisit);
        final TableInfo _existingProgressRecordVisit = TableInfo.read(_db, "progressRecordVisit");
        if (!_infoProgressRecordVisit.equals(_existingProgressRecordVisit)) {
          return new RoomOpenHelper.ValidationResult(false, "progressRecordVisit(org.valnoria.ldstools.model.db.member.progressrecordvisit.ProgressRecordVisit).\n"
                  + " Expected:\n" + _infoProgressRecordVisit + "\n"
                  + " Found:\n" + _existingProgressRecordVisit);
        }
        // 25 columns keyed by id. lat and lng are nullable REAL, sealedToParents and
        // sealedToSpouse are nullable INTEGERs, and editRecord, editPrinciples, optedOut, dirty
        // and syncing are required.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathRecord = new HashMap<String, TableInfo.Column>(25);
        _columnsCovenantPathRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("individualUuid", new TableInfo.Column("individualUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("sortName", new TableInfo.Column("sortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("baptismGoalDate", new TableInfo.Column("baptismGoalDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("endowmentEligibilityDate", new TableInfo.Column("endowmentEligibilityDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("sealedToParents", new TableInfo.Column("sealedToParents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("sealedToSpouse", new TableInfo.Column("sealedToSpouse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("firstTaught", new TableInfo.Column("firstTaught", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("nextAppointment", new TableInfo.Column("nextAppointment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("priesthoodEligibility", new TableInfo.Column("priesthoodEligibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("editRecord", new TableInfo.Column("editRecord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("editPrinciples", new TableInfo.Column("editPrinciples", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("optedOut", new TableInfo.Column("optedOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("syncing", new TableInfo.Column("syncing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("confirmationYear", new TableInfo.Column("confirmationYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("confirmationMonth", new TableInfo.Column("confirmationMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathRecord.put("confirmationDay", new TableInfo.Column("confirmationDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indexes are expected, even though individualUuid is present.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCovenantPathRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovenantPathRecord = new TableInfo("CovenantPathRecord", _columnsCovenantPathRecord, _foreignKeysCovenantPathRecord, _indicesCovenantPathRecord);
        final TableInfo _existingCovenantPathRecord = TableInfo.read(_db, "CovenantPathRecord");
        if (!_infoCovenantPathRecord.equals(_existingCovenantPathRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathRecord(org.valnoria.ldstools.model.db.member.covenantpath.record.CovenantPathRecord).\n"
                  + " Expected:\n" + _infoCovenantPathRecord + "\n"
                  + " Found:\n" + _existingCovenantPathRecord);
        }
        // recordId and title are key positions 1 and 2, and invitationDate is nullable.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathCommitment = new HashMap<String, TableInfo.Column>(3);
        _columnsCovenantPathCommitment.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathCommitment.put("title", new TableInfo.Column("title", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathCommitment.put("invitationDate", new TableInfo.Column("invitationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathCommitment = new HashSet<TableInfo.ForeignKey>(1);
        // recordId pairs with CovenantPathRecord.id. Every CovenantPath child table with a
        // reference uses this pairing.
        _foreignKeysCovenantPathCommitment.add(new TableInfo.ForeignKey("CovenantPathRecord", "CASCADE", "NO ACTION",Arrays.asList("recordId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCovenantPathCommitment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovenantPathCommitment = new TableInfo("CovenantPathCommitment", _columnsCovenantPathCommitment, _foreignKeysCovenantPathCommitment, _indicesCovenantPathCommitment);
        final TableInfo _existingCovenantPathCommitment = TableInfo.read(_db, "CovenantPathCommitment");
        if (!_infoCovenantPathCommitment.equals(_existingCovenantPathCommitment)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathCommitment(org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathCommitment).\n"
                  + " Expected:\n" + _infoCovenantPathCommitment + "\n"
                  + " Found:\n" + _existingCovenantPathCommitment);
        }
        // recordId and id form the key. The five other columns, title through syncing, are
        // required.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathOtherCommitment = new HashMap<String, TableInfo.Column>(7);
        _columnsCovenantPathOtherCommitment.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathOtherCommitment.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathOtherCommitment.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathOtherCommitment.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathOtherCommitment.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathOtherCommitment.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathOtherCommitment.put("syncing", new TableInfo.Column("syncing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathOtherCommitment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCovenantPathOtherCommitment.add(new TableInfo.ForeignKey("CovenantPathRecord", "CASCADE", "NO ACTION",Arrays.asList("recordId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCovenantPathOtherCommitment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovenantPathOtherCommitment = new TableInfo("CovenantPathOtherCommitment", _columnsCovenantPathOtherCommitment, _foreignKeysCovenantPathOtherCommitment, _indicesCovenantPathOtherCommitment);
        final TableInfo _existingCovenantPathOtherCommitment = TableInfo.read(_db, "CovenantPathOtherCommitment");
        if (!_infoCovenantPathOtherCommitment.equals(_existingCovenantPathOtherCommitment)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathOtherCommitment(org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathOtherCommitment).\n"
                  + " Expected:\n" + _infoCovenantPathOtherCommitment + "\n"
                  + " Found:\n" + _existingCovenantPathOtherCommitment);
        }
        // recordId and email form the key, and type is required.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathEmail = new HashMap<String, TableInfo.Column>(3);
        _columnsCovenantPathEmail.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathEmail.put("email", new TableInfo.Column("email", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathEmail.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathEmail = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCovenantPathEmail.add(new TableInfo.ForeignKey("CovenantPathRecord", "CASCADE", "NO ACTION",Arrays.asList("recordId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCovenantPathEmail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovenantPathEmail = new TableInfo("CovenantPathEmail", _columnsCovenantPathEmail, _foreignKeysCovenantPathEmail, _indicesCovenantPathEmail);
        final TableInfo _existingCovenantPathEmail = TableInfo.read(_db, "CovenantPathEmail");
        if (!_infoCovenantPathEmail.equals(_existingCovenantPathEmail)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathEmail(org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathEmail).\n"
                  + " Expected:\n" + _infoCovenantPathEmail + "\n"
                  + " Found:\n" + _existingCovenantPathEmail);
        }
        // recordId and id are keyed. individualUuid, displayName, sortName, phone and email are
        // expected nullable.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathFriend = new HashMap<String, TableInfo.Column>(10);
        _columnsCovenantPathFriend.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathFriend.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathFriend.put("individualUuid", new TableInfo.Column("individualUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathFriend.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathFriend.put("sortName", new TableInfo.Column("sortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathFriend.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathFriend.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathFriend.put("removed", new TableInfo.Column("removed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathFriend.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathFriend.put("syncing", new TableInfo.Column("syncing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathFriend = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCovenantPathFriend.add(new TableInfo.ForeignKey("CovenantPathRecord", "CASCADE", "NO ACTION",Arrays.asList("recordId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCovenantPathFriend = new HashSet<TableInfo.Index>(1);
        // The expected index on individualUuid, a nullable column outside the key.
        _indicesCovenantPathFriend.add(new TableInfo.Index("index_CovenantPathFriend_individualUuid", false, Arrays.asList("individualUuid")));
        final TableInfo _infoCovenantPathFriend = new TableInfo("CovenantPathFriend", _columnsCovenantPathFriend, _foreignKeysCovenantPathFriend, _indicesCovenantPathFriend);
        final TableInfo _existingCovenantPathFriend = TableInfo.read(_db, "CovenantPathFriend");
        if (!_infoCovenantPathFriend.equals(_existingCovenantPathFriend)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathFriend(org.valnoria.ldstools.model.db.member.covenantpath.friend.CovenantPathFriend).\n"
                  + " Expected:\n" + _infoCovenantPathFriend + "\n"
                  + " Found:\n" + _existingCovenantPathFriend);
        }
        // recordId and id are keyed, with need and sort required.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathHelpNeeded = new HashMap<String, TableInfo.Column>(4);
        _columnsCovenantPathHelpNeeded.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathHelpNeeded.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathHelpNeeded.put("need", new TableInfo.Column("need", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathHelpNeeded.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathHelpNeeded = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCovenantPathHelpNeeded.add(new TableInfo.ForeignKey("CovenantPathRecord", "CASCADE", "NO ACTION",Arrays.asList("recordId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCovenantPathHelpNeeded = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovenantPathHelpNeeded = new TableInfo("CovenantPathHelpNeeded", _columnsCovenantPathHelpNeeded, _foreignKeysCovenantPathHelpNeeded, _indicesCovenantPathHelpNeeded);
        final TableInfo _existingCovenantPathHelpNeeded = TableInfo.read(_db, "CovenantPathHelpNeeded");
        if (!_infoCovenantPathHelpNeeded.equals(_existingCovenantPathHelpNeeded)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathHelpNeeded(org.valnoria.ldstools.model.db.member.covenantpath.help.CovenantPathHelpNeeded).\n"
                  + " Expected:\n" + _infoCovenantPathHelpNeeded + "\n"
                  + " Found:\n" + _existingCovenantPathHelpNeeded);
        }
        // Three key positions, recordId, lessonId and id. The other eight columns are required.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathPrinciple = new HashMap<String, TableInfo.Column>(11);
        _columnsCovenantPathPrinciple.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPrinciple.put("lessonId", new TableInfo.Column("lessonId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPrinciple.put("id", new TableInfo.Column("id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPrinciple.put("lessonTitle", new TableInfo.Column("lessonTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPrinciple.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPrinciple.put("taught", new TableInfo.Column("taught", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPrinciple.put("memberPresent", new TableInfo.Column("memberPresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPrinciple.put("lessonOrder", new TableInfo.Column("lessonOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPrinciple.put("principleOrder", new TableInfo.Column("principleOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPrinciple.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPrinciple.put("syncing", new TableInfo.Column("syncing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathPrinciple = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCovenantPathPrinciple.add(new TableInfo.ForeignKey("CovenantPathRecord", "CASCADE", "NO ACTION",Arrays.asList("recordId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCovenantPathPrinciple = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovenantPathPrinciple = new TableInfo("CovenantPathPrinciple", _columnsCovenantPathPrinciple, _foreignKeysCovenantPathPrinciple, _indicesCovenantPathPrinciple);
        final TableInfo _existingCovenantPathPrinciple = TableInfo.read(_db, "CovenantPathPrinciple");
        if (!_infoCovenantPathPrinciple.equals(_existingCovenantPathPrinciple)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathPrinciple(org.valnoria.ldstools.model.db.member.covenantpath.principle.CovenantPathPrinciple).\n"
                  + " Expected:\n" + _infoCovenantPathPrinciple + "\n"
                  + " Found:\n" + _existingCovenantPathPrinciple);
        }
        // The key columns are recordId and number, not phone, and type is required.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathPhone = new HashMap<String, TableInfo.Column>(3);
        _columnsCovenantPathPhone.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPhone.put("number", new TableInfo.Column("number", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathPhone.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathPhone = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCovenantPathPhone.add(new TableInfo.ForeignKey("CovenantPathRecord", "CASCADE", "NO ACTION",Arrays.asList("recordId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCovenantPathPhone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovenantPathPhone = new TableInfo("CovenantPathPhone", _columnsCovenantPathPhone, _foreignKeysCovenantPathPhone, _indicesCovenantPathPhone);
        final TableInfo _existingCovenantPathPhone = TableInfo.read(_db, "CovenantPathPhone");
        if (!_infoCovenantPathPhone.equals(_existingCovenantPathPhone)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathPhone(org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathPhone).\n"
                  + " Expected:\n" + _infoCovenantPathPhone + "\n"
                  + " Found:\n" + _existingCovenantPathPhone);
        }
        // recordId and date are key positions 1 and 2, so date is NOT NULL here. attended, dirty
        // and syncing are required.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathSacramentAttendance = new HashMap<String, TableInfo.Column>(5);
        _columnsCovenantPathSacramentAttendance.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSacramentAttendance.put("date", new TableInfo.Column("date", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSacramentAttendance.put("attended", new TableInfo.Column("attended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSacramentAttendance.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSacramentAttendance.put("syncing", new TableInfo.Column("syncing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathSacramentAttendance = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCovenantPathSacramentAttendance.add(new TableInfo.ForeignKey("CovenantPathRecord", "CASCADE", "NO ACTION",Arrays.asList("recordId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCovenantPathSacramentAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovenantPathSacramentAttendance = new TableInfo("CovenantPathSacramentAttendance", _columnsCovenantPathSacramentAttendance, _foreignKeysCovenantPathSacramentAttendance, _indicesCovenantPathSacramentAttendance);
        final TableInfo _existingCovenantPathSacramentAttendance = TableInfo.read(_db, "CovenantPathSacramentAttendance");
        if (!_infoCovenantPathSacramentAttendance.equals(_existingCovenantPathSacramentAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathSacramentAttendance(org.valnoria.ldstools.model.db.member.covenantpath.attendance.CovenantPathSacramentAttendance).\n"
                  + " Expected:\n" + _infoCovenantPathSacramentAttendance + "\n"
                  + " Found:\n" + _existingCovenantPathSacramentAttendance);
        }
        // The same seven columns and key as CovenantPathOtherCommitment.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathSelfReliance = new HashMap<String, TableInfo.Column>(7);
        _columnsCovenantPathSelfReliance.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSelfReliance.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSelfReliance.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSelfReliance.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSelfReliance.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSelfReliance.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSelfReliance.put("syncing", new TableInfo.Column("syncing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathSelfReliance = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCovenantPathSelfReliance.add(new TableInfo.ForeignKey("CovenantPathRecord", "CASCADE", "NO ACTION",Arrays.asList("recordId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCovenantPathSelfReliance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovenantPathSelfReliance = new TableInfo("CovenantPathSelfReliance", _columnsCovenantPathSelfReliance, _foreignKeysCovenantPathSelfReliance, _indicesCovenantPathSelfReliance);
        final TableInfo _existingCovenantPathSelfReliance = TableInfo.read(_db, "CovenantPathSelfReliance");
        if (!_infoCovenantPathSelfReliance.equals(_existingCovenantPathSelfReliance)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathSelfReliance(org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathSelfReliance).\n"
                  + " Expected:\n" + _infoCovenantPathSelfReliance + "\n"
                  + " Found:\n" + _existingCovenantPathSelfReliance);
        }
        // All three columns take key positions 1 to 3.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathSocialProfile = new HashMap<String, TableInfo.Column>(3);
        _columnsCovenantPathSocialProfile.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSocialProfile.put("handle", new TableInfo.Column("handle", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovenantPathSocialProfile.put("platform", new TableInfo.Column("platform", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathSocialProfile = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCovenantPathSocialProfile.add(new TableInfo.ForeignKey("CovenantPathRecord", "CASCADE", "NO ACTION",Arrays.asList("recordId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCovenantPathSocialProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovenantPathSocialProfile = new TableInfo("CovenantPathSocialProfile", _columnsCovenantPathSocialProfile, _foreignKeysCovenantPathSocialProfile, _indicesCovenantPathSocialProfile);
        final TableInfo _existingCovenantPathSocialProfile = TableInfo.read(_db, "CovenantPathSocialProfile");
        if (!_infoCovenantPathSocialProfile.equals(_existingCovenantPathSocialProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathSocialProfile(org.valnoria.ldstools.model.db.member.covenantpath.contact.CovenantPathSocialProfile).\n"
                  + " Expected:\n" + _infoCovenantPathSocialProfile + "\n"
                  + " Found:\n" + _existingCovenantPathSocialProfile);
        }
        // A single required key column, with no foreign keys or indexes expected.
        final HashMap<String, TableInfo.Column> _columnsCovenantPathNotificationDisabled = new HashMap<String, TableInfo.Column>(1);
        _columnsCovenantPathNotificationDisabled.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovenantPathNotificationDisabled = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCovenantPathNotificationDisabled = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovenantPathNotificationDisabled = new TableInfo("CovenantPathNotificationDisabled", _columnsCovenantPathNotificationDisabled, _foreignKeysCovenantPathNotificationDisabled, _indicesCovenantPathNotificationDisabled);
        final TableInfo _existingCovenantPathNotificationDisabled = TableInfo.read(_db, "CovenantPathNotificationDisabled");
        if (!_infoCovenantPathNotificationDisabled.equals(_existingCovenantPathNotificationDisabled)) {
          return new RoomOpenHelper.ValidationResult(false, "CovenantPathNotificationDisabled(org.valnoria.ldstools.model.db.member.covenantpath.notification.CovenantPathNotificationDisabled).\n"
                  + " Expected:\n" + _infoCovenantPathNotificationDisabled + "\n"
                  + " Found:\n" + _existingCovenantPathNotificationDisabled);
        }
        // unitNumber, individualUuid and date take key positions 1 to 3. removed, dirty and
        // syncing are required.
        final HashMap<String, TableInfo.Column> _columnsClassQuorumAttendance = new HashMap<String, TableInfo.Column>(6);
        _columnsClassQuorumAttendance.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassQuorumAttendance.put("individualUuid", new TableInfo.Column("individualUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassQuorumAttendance.put("date", new TableInfo.Column("date", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassQuorumAttendance.put("removed", new TableInfo.Column("removed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassQuorumAttendance.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassQuorumAttendance.put("syncing", new TableInfo.Column("syncing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassQuorumAttendance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassQuorumAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassQuorumAttendance = new TableInfo("ClassQuorumAttendance", _columnsClassQuorumAttendance, _foreignKeysClassQuorumAttendance, _indicesClassQuorumAttendance);
        final TableInfo _existingClassQuorumAttendance = TableInfo.read(_db, "ClassQuorumAttendance");
        if (!_infoClassQuorumAttendance.equals(_existingClassQuorumAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassQuorumAttendance(org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendance).\n"
                  + " Expected:\n" + _infoClassQuorumAttendance + "\n"
                  + " Found:\n" + _existingClassQuorumAttendance);
        }
        // unitNumber and date form the key, and editable is required.
        final HashMap<String, TableInfo.Column> _columnsClassQuorumAttendanceWeek = new HashMap<String, TableInfo.Column>(3);
        _columnsClassQuorumAttendanceWeek.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassQuorumAttendanceWeek.put("date", new TableInfo.Column("date", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassQuorumAttendanceWeek.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassQuorumAttendanceWeek = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassQuorumAttendanceWeek = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassQuorumAttendanceWeek = new TableInfo("ClassQuorumAttendanceWeek", _columnsClassQuorumAttendanceWeek, _foreignKeysClassQuorumAttendanceWeek, _indicesClassQuorumAttendanceWeek);
        final TableInfo _existingClassQuorumAttendanceWeek = TableInfo.read(_db, "ClassQuorumAttendanceWeek");
        if (!_infoClassQuorumAttendanceWeek.equals(_existingClassQuorumAttendanceWeek)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassQuorumAttendanceWeek(org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceWeek).\n"
                  + " Expected:\n" + _infoClassQuorumAttendanceWeek + "\n"
                  + " Found:\n" + _existingClassQuorumAttendanceWeek);
        }
        // Both columns form the key, unitNumber at 1 and orgUuid at 2.
        final HashMap<String, TableInfo.Column> _columnsClassQuorumAttendanceOrg = new HashMap<String, TableInfo.Column>(2);
        _columnsClassQuorumAttendanceOrg.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassQuorumAttendanceOrg.put("orgUuid", new TableInfo.Column("orgUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassQuorumAttendanceOrg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassQuorumAttendanceOrg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassQuorumAttendanceOrg = new TableInfo("ClassQuorumAttendanceOrg", _columnsClassQuorumAttendanceOrg, _foreignKeysClassQuorumAttendanceOrg, _indicesClassQuorumAttendanceOrg);
        final TableInfo _existingClassQuorumAttendanceOrg = TableInfo.read(_db, "ClassQuorumAttendanceOrg");
        if (!_infoClassQuorumAttendanceOrg.equals(_existingClassQuorumAttendanceOrg)) {
          // This is the last of the 58 checks, so reaching the next statement means every table
          // matched.
          return new RoomOpenHelper.ValidationResult(false, "ClassQuorumAttendanceOrg(org.valnoria.ldstools.model.db.member.classquroumattendance.ClassQuorumAttendanceOrg).\n"
                  + " Expected:\n" + _infoClassQuorumAttendanceOrg + "\n"
                  + " Found:\n" + _existingClassQuorumAttendanceOrg);
        }
        // A valid result carries no message. RoomOpenHelper then goes on to open the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Called after migrations have run. It does nothing here, so no work follows a successful
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "ead646d82eb44b9719ec14d4fecd4acb", "8c3159f6cef560c8b701a471eb81f8f7");
    // Builds the SupportSQLiteOpenHelper configuration from the Room configuration's context and
    // file name, with the RoomOpenHelper as the callback that receives create, upgrade and open
    // events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration chooses the concrete helper. The callback passed in
    // carries the delegate into whatever helper the factory creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The helper returned here is the one Room calls when it needs a readable or writable
    // database.
    return _helper;
  }

}
