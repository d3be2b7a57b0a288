/*
 * Defines the Room database that stores ordination records, ordination recommendations, move-in
 * and move-out records with their looked-up child rows, and quarterly report state, all in one
 * SQLite file at schema version 6. Room drives it through createOpenHelper: the delegate built
 * there creates every table on a fresh install, drops them on a destructive migration, turns on
 * foreign keys on each open, and checks that each table read back from disk matches the column,
 * key and index layout expected here. Each DAO accessor hands out one lazily built implementation
 * bound to this database, and createInvalidationTracker names the same eighteen tables so
 * observers hear about writes. clearAllTables empties those tables inside one transaction and then
 * compacts the file.
 */
package org.valnoria.ldstools.database.recordmemberinfo

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.valnoria.ldstools.database.recordmemberinfo.movein.MoveInDao
import org.valnoria.ldstools.database.recordmemberinfo.movein.MoveInDao_Impl
import org.valnoria.ldstools.database.recordmemberinfo.moveout.MoveOutDao
import org.valnoria.ldstools.database.recordmemberinfo.moveout.MoveOutDao_Impl
import org.valnoria.ldstools.database.recordmemberinfo.ordinance.OrdinationDao
import org.valnoria.ldstools.database.recordmemberinfo.ordinance.OrdinationDao_Impl
import org.valnoria.ldstools.database.recordmemberinfo.ordinance.OrdinationRecommendationDao
import org.valnoria.ldstools.database.recordmemberinfo.ordinance.OrdinationRecommendationDao_Impl
import org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport.QuarterlyReportDao
import org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport.QuarterlyReportDao_Impl
import org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport.QuarterlyReportReminderDao
import org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport.QuarterlyReportReminderDao_Impl

/**
 * Concrete RoomDatabase subclass behind the abstract RecordMemberInfoDatabase; the suppressed
 * warning names only quiet compiler diagnostics and change nothing at run time.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RecordMemberInfoDatabase_Impl : RecordMemberInfoDatabase() {
  /**
   * Each DAO is held in a Kotlin lazy, whose default mode is synchronized, so the implementation
   * is built at most once per database instance, on the first accessor call, even when threads
   * race; every DAO receives this database and so shares its open helper, transactions and
   * invalidation tracker.
   */
  private val _ordinationDao: Lazy<OrdinationDao> = lazy {
    OrdinationDao_Impl(this)
  }

  /**
   * Same lazy single-instance pattern as above, for the recommendation DAO that reads and writes
   * the OrdinationRecommendation table.
   */
  private val _ordinationRecommendationDao: Lazy<OrdinationRecommendationDao> = lazy {
    OrdinationRecommendationDao_Impl(this)
  }

  /**
   * One MoveInDao implementation per database, built the first time moveInDao() is called.
   */
  private val _moveInDao: Lazy<MoveInDao> = lazy {
    MoveInDao_Impl(this)
  }

  /**
   * One MoveOutDao implementation per database, built the first time moveOutDao() is called.
   */
  private val _moveOutDao: Lazy<MoveOutDao> = lazy {
    MoveOutDao_Impl(this)
  }

  /**
   * Lazily built reminder DAO; nothing is constructed until quarterlyReportReminderDao() first
   * runs.
   */
  private val _quarterlyReportReminderDao: Lazy<QuarterlyReportReminderDao> = lazy {
    QuarterlyReportReminderDao_Impl(this)
  }

  /**
   * Lazily built quarterly report DAO, shared by every caller of quarterlyReportDao() on this
   * instance.
   */
  private val _quarterlyReportDao: Lazy<QuarterlyReportDao> = lazy {
    QuarterlyReportDao_Impl(this)
  }

  /**
   * Room calls this once while building the database; the returned helper does not open the file
   * here, it only carries the callback that creates, migrates, validates and opens the schema the
   * first time a readable or writable database is requested.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration):
      SupportSQLiteOpenHelper {
    // RoomOpenHelper wraps the delegate below; the 6 passed to the delegate is the schema version,
    // and the two strings after the delegate are identity values that RoomOpenHelper compares with
    // the one stored in room_master_table to detect a database whose schema does not belong to
    // this code.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(6) {
      // Runs only when the file has no schema yet; every statement uses IF NOT EXISTS, so
      // re-running it on a partly built file does not fail on tables that already exist.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Ordination is keyed by the triple (unitNumber, individualUuid, type), so writing a
        // second row with the same unit, person and type conflicts with the first instead of
        // adding a duplicate; officiatorPriesthood, officiatorName, officiatorBirthData, workerId
        // and error are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Ordination` (`unitNumber` INTEGER NOT NULL, `individualUuid` TEXT NOT NULL, `type` TEXT NOT NULL, `individualId` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `date` TEXT NOT NULL, `officiatorMrn` TEXT NOT NULL, `officiatorOption` TEXT NOT NULL, `officiatorPriesthood` TEXT, `officiatorName` TEXT, `officiatorBirthData` TEXT, `originator` TEXT NOT NULL, `source` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `online` INTEGER NOT NULL, `workerId` TEXT, `error` TEXT, PRIMARY KEY(`unitNumber`, `individualUuid`, `type`))")
        // Same composite key as Ordination, so there is at most one recommendation per unit,
        // person and type; it adds interviewDate and a NOT NULL deleted column and has no
        // officiator columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrdinationRecommendation` (`unitNumber` INTEGER NOT NULL, `individualUuid` TEXT NOT NULL, `type` TEXT NOT NULL, `individualId` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `interviewDate` TEXT NOT NULL, `source` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `online` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `workerId` TEXT, `error` TEXT, PRIMARY KEY(`unitNumber`, `individualUuid`, `type`))")
        // Parent of the five MoveIn child tables, keyed by a single TEXT id; the plain address
        // columns, the mailing_ prefixed copies and the lookup_ prefixed columns are all nullable,
        // so a record can be stored before any address or lookup data exists, while lookupHash and
        // the two verified flags are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInRecord` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `destinationType` TEXT NOT NULL, `addressHash` TEXT, `addressVerified` INTEGER NOT NULL, `mailingAddressHash` TEXT, `mailingAddressVerified` INTEGER NOT NULL, `mrn` TEXT, `lookupHash` TEXT NOT NULL, `targetHouseholdUuid` TEXT, `workerId` TEXT, `error` TEXT, `completed` INTEGER NOT NULL, `countryId` INTEGER, `country` TEXT, `street1` TEXT, `street2` TEXT, `city` TEXT, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT, `lat` REAL, `lng` REAL, `mailing_countryId` INTEGER, `mailing_country` TEXT, `mailing_street1` TEXT, `mailing_street2` TEXT, `mailing_city` TEXT, `mailing_county` TEXT, `mailing_stateId` INTEGER, `mailing_state` TEXT, `mailing_postalCode` TEXT, `mailing_formatted` TEXT, `mailing_lat` REAL, `mailing_lng` REAL, `lookup_name` TEXT, `lookup_birthDate` TEXT, `lookup_countryId` INTEGER, `lookup_countryName` TEXT, `lookup_priorUnitNumber` INTEGER, `lookup_priorUnitName` TEXT, `lookup_sex` TEXT, PRIMARY KEY(`id`))")
        // Each child row points at MoveInRecord.id with ON DELETE CASCADE, so deleting a move-in
        // record removes its rows here once foreign keys are on; DEFERRABLE INITIALLY DEFERRED
        // moves the parent-exists check to commit, so a transaction may insert children before
        // their parent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInIndividualId` (`moveInId` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, PRIMARY KEY(`moveInId`, `individualUuid`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Keyed by (moveInId, householdUuid, individualUuid), so the same person may appear under
        // two households of one move-in but only once per household; displayName, familyName, head
        // and outOfUnit must be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFoundIndividual` (`moveInId` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `head` INTEGER NOT NULL, `ageGroup` TEXT, `birthDate` TEXT, `mrn` TEXT, `sex` TEXT, `outOfUnit` INTEGER NOT NULL, PRIMARY KEY(`moveInId`, `householdUuid`, `individualUuid`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // One row per unit number within a move-in; phone and email may be null, name may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFoundUnit` (`moveInId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `email` TEXT, PRIMARY KEY(`moveInId`, `unitNumber`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Holds candidate addresses for a move-in, one per addressId; unlike the nullable address
        // columns on MoveInRecord, country, street1, city and formatted are NOT NULL here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFoundAddress` (`moveInId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveInId`, `addressId`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Same shape and cascade rule as MoveInFoundAddress but a separate table, so mailing
        // candidates are kept apart from the other address rows of the same move-in.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveInFoundMailingAddress` (`moveInId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveInId`, `addressId`), FOREIGN KEY(`moveInId`) REFERENCES `MoveInRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Parent of the five MoveOut child tables; besides its own address, mailing_ and
        // targetLookup_ column groups it stores the origin householdUuid, title and subtitleCount
        // as NOT NULL, while every target column stays nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutRecord` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `destinationType` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitleCount` INTEGER NOT NULL, `addressHash` TEXT, `addressVerified` INTEGER NOT NULL, `mailingAddressHash` TEXT, `mailingAddressVerified` INTEGER NOT NULL, `targetMrn` TEXT, `targetLookupHash` TEXT, `targetHouseholdUuid` TEXT, `targetUnitNumber` INTEGER, `targetUnitName` TEXT, `workerId` TEXT, `error` TEXT, `completed` INTEGER NOT NULL, `countryId` INTEGER, `country` TEXT, `street1` TEXT, `street2` TEXT, `city` TEXT, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT, `lat` REAL, `lng` REAL, `mailing_countryId` INTEGER, `mailing_country` TEXT, `mailing_street1` TEXT, `mailing_street2` TEXT, `mailing_city` TEXT, `mailing_county` TEXT, `mailing_stateId` INTEGER, `mailing_state` TEXT, `mailing_postalCode` TEXT, `mailing_formatted` TEXT, `mailing_lat` REAL, `mailing_lng` REAL, `targetLookup_name` TEXT, `targetLookup_birthDate` TEXT, `targetLookup_countryId` INTEGER, `targetLookup_countryName` TEXT, `targetLookup_sex` TEXT, `targetLookup_unitNumber` INTEGER, `targetLookup_unitName` TEXT, PRIMARY KEY(`id`))")
        // Mirror of MoveInIndividualId for move-outs: deleting a MoveOutRecord cascades to its
        // rows here, with the existence check deferred to commit.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutIndividualId` (`moveOutId` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, PRIMARY KEY(`moveOutId`, `individualUuid`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Same columns and three-part key as MoveInFoundIndividual, tied to MoveOutRecord instead.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutFoundIndividual` (`moveOutId` TEXT NOT NULL, `householdUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `head` INTEGER NOT NULL, `ageGroup` TEXT, `birthDate` TEXT, `mrn` TEXT, `sex` TEXT, `outOfUnit` INTEGER NOT NULL, PRIMARY KEY(`moveOutId`, `householdUuid`, `individualUuid`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Differs from MoveInFoundUnit: it has no phone or email and instead a NOT NULL sort
        // integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutFoundUnit` (`moveOutId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`moveOutId`, `unitNumber`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Candidate addresses for a move-out, keyed by (moveOutId, addressId) and removed with
        // their parent record.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutFoundAddress` (`moveOutId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveOutId`, `addressId`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Mailing candidates for a move-out, kept separate from MoveOutFoundAddress and cascaded
        // the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoveOutFoundMailingAddress` (`moveOutId` TEXT NOT NULL, `addressId` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `country` TEXT NOT NULL, `street1` TEXT NOT NULL, `street2` TEXT, `city` TEXT NOT NULL, `county` TEXT, `stateId` INTEGER, `state` TEXT, `postalCode` TEXT, `formatted` TEXT NOT NULL, `lat` REAL, `lng` REAL, PRIMARY KEY(`moveOutId`, `addressId`), FOREIGN KEY(`moveOutId`) REFERENCES `MoveOutRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // At most one reminder row per unit number; lastReminder is nullable, so a row can exist
        // without any reminder recorded.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportReminder` (`unitNumber` INTEGER NOT NULL, `lastReminder` TEXT, PRIMARY KEY(`unitNumber`))")
        // Keyed by (reportId, uuid); the two INTEGER answer columns are nullable, so an unanswered
        // value stays NULL rather than 0. No foreign key links these report tables to each other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportRecordConvert` (`reportId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `attendedSacramentMeeting` INTEGER, `hadCalling` INTEGER, PRIMARY KEY(`reportId`, `uuid`))")
        // Non-unique index on reportId alone; onValidateSchema expects it under exactly this name,
        // so renaming it here without a matching migration makes validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuarterlyReportRecordConvert_reportId` ON `QuarterlyReportRecordConvert` (`reportId`)")
        // One verified value per (reportId, sectionId) pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportSectionVerified` (`reportId` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `verified` INTEGER NOT NULL, PRIMARY KEY(`reportId`, `sectionId`))")
        // Index named to match the TableInfo.Index that validation builds for this table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuarterlyReportSectionVerified_reportId` ON `QuarterlyReportSectionVerified` (`reportId`)")
        // One submission row per reportId; state is NOT NULL, while lastUpdated, workerId and
        // error may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuarterlyReportRecordSubmission` (`reportId` TEXT NOT NULL, `state` TEXT NOT NULL, `lastUpdated` TEXT, `workerId` TEXT, `error` TEXT, PRIMARY KEY(`reportId`))")
        // Non-unique index on reportId, which is also the table's whole primary key.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuarterlyReportRecordSubmission_reportId` ON `QuarterlyReportRecordSubmission` (`reportId`)")
        // Room's bookkeeping table, which holds the identity value RoomOpenHelper checks on later
        // opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at a fixed id, so re-running creation overwrites
        // the stored identity instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '885ca1cb17388a4d27efa049567f9b2d')")
      }

      // Called by Room when it falls back to a destructive migration; afterwards Room recreates
      // the schema through createAllTables.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Tables are dropped in the same order they were created, parents before children;
        // room_master_table is not dropped here, and createAllTables later replaces its row.
        db.execSQL("DROP TABLE IF EXISTS `Ordination`")
        db.execSQL("DROP TABLE IF EXISTS `OrdinationRecommendation`")
        db.execSQL("DROP TABLE IF EXISTS `MoveInRecord`")
        db.execSQL("DROP TABLE IF EXISTS `MoveInIndividualId`")
        db.execSQL("DROP TABLE IF EXISTS `MoveInFoundIndividual`")
        db.execSQL("DROP TABLE IF EXISTS `MoveInFoundUnit`")
        db.execSQL("DROP TABLE IF EXISTS `MoveInFoundAddress`")
        db.execSQL("DROP TABLE IF EXISTS `MoveInFoundMailingAddress`")
        db.execSQL("DROP TABLE IF EXISTS `MoveOutRecord`")
        db.execSQL("DROP TABLE IF EXISTS `MoveOutIndividualId`")
        db.execSQL("DROP TABLE IF EXISTS `MoveOutFoundIndividual`")
        db.execSQL("DROP TABLE IF EXISTS `MoveOutFoundUnit`")
        db.execSQL("DROP TABLE IF EXISTS `MoveOutFoundAddress`")
        db.execSQL("DROP TABLE IF EXISTS `MoveOutFoundMailingAddress`")
        db.execSQL("DROP TABLE IF EXISTS `QuarterlyReportReminder`")
        db.execSQL("DROP TABLE IF EXISTS `QuarterlyReportRecordConvert`")
        db.execSQL("DROP TABLE IF EXISTS `QuarterlyReportSectionVerified`")
        db.execSQL("DROP TABLE IF EXISTS `QuarterlyReportRecordSubmission`")
        // Callbacks run only after all eighteen tables are gone, so a callback sees the empty
        // database; mCallbacks may be null when the builder registered none, which the null check
        // handles.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards to the registered
      // callbacks, in registration order.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the open connection on the RoomDatabase so later Room calls use it.
        mDatabase = db
        // SQLite leaves foreign key enforcement off on each new connection, so it is turned on at
        // every open; without it the ON DELETE CASCADE rules above would not run and child rows
        // would outlive their parent records.
        db.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the invalidation tracker on this connection before any callback runs, so writes
        // a callback makes are already tracked.
        internalInitInvalidationTracker(db)
        // User callbacks run last, so they see foreign keys enabled and tracking already in place.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Before any migration Room removes its own full-text sync triggers so migration statements
      // do not fire them.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks the on-disk schema table by table against the layout expected here and stops at the
      // first table that differs; a false result makes Room reject the database instead of running
      // DAO queries against a wrong layout.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // The map is sized to the 18 columns of Ordination; keys are column names, so a column's
        // order in the CREATE statement does not affect the comparison.
        val _columnsOrdination: HashMap<String, TableInfo.Column> = HashMap(18)
        // The fourth argument is the column's position in the primary key: unitNumber 1,
        // individualUuid 2 and type 3 match PRIMARY KEY(unitNumber, individualUuid, type);
        // swapping two positions would fail validation even with identical columns.
        _columnsOrdination.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("individualUuid", TableInfo.Column("individualUuid", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("type", TableInfo.Column("type", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Position 0 means the column is not part of the primary key; the third argument true
        // means NOT NULL, matching the CREATE statement.
        _columnsOrdination.put("individualId", TableInfo.Column("individualId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("sortName", TableInfo.Column("sortName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("officiatorMrn", TableInfo.Column("officiatorMrn", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("officiatorOption", TableInfo.Column("officiatorOption", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // false here matches the column having no NOT NULL in the CREATE statement; the fifth
        // argument null means no DEFAULT value is expected.
        _columnsOrdination.put("officiatorPriesthood",
            TableInfo.Column("officiatorPriesthood", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("officiatorName", TableInfo.Column("officiatorName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("officiatorBirthData",
            TableInfo.Column("officiatorBirthData", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("originator", TableInfo.Column("originator", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("source", TableInfo.Column("source", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("online", TableInfo.Column("online", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("workerId", TableInfo.Column("workerId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdination.put("error", TableInfo.Column("error", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Ordination declares no foreign keys and no indices, so both sets are empty; a foreign
        // key or index added on disk but not here would make the tables compare unequal.
        val _foreignKeysOrdination: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesOrdination: HashSet<TableInfo.Index> = HashSet(0)
        val _infoOrdination: TableInfo = TableInfo("Ordination", _columnsOrdination,
            _foreignKeysOrdination, _indicesOrdination)
        // read() loads what SQLite reports for the named table; if the table is missing, the
        // result will not equal the expected info and validation fails.
        val _existingOrdination: TableInfo = read(db, "Ordination")
        // The comparison covers the table name, columns, foreign keys and the index set as defined
        // by TableInfo.equals.
        if (!_infoOrdination.equals(_existingOrdination)) {
          // The failure message names the table and its entity class, then prints the expected and
          // the found layouts one after the other, which is the text to read when Room rejects an
          // existing database.
          return RoomOpenHelper.ValidationResult(false, """
              |Ordination(org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination).
              | Expected:
              |""".trimMargin() + _infoOrdination + """
              |
              | Found:
              |""".trimMargin() + _existingOrdination)
        }
        // Sized for 13 columns; the first three again form the composite key, in positions 1 to 3.
        val _columnsOrdinationRecommendation: HashMap<String, TableInfo.Column> = HashMap(13)
        _columnsOrdinationRecommendation.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdinationRecommendation.put("individualUuid", TableInfo.Column("individualUuid",
            "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdinationRecommendation.put("type", TableInfo.Column("type", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdinationRecommendation.put("individualId", TableInfo.Column("individualId",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdinationRecommendation.put("displayName", TableInfo.Column("displayName", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdinationRecommendation.put("sortName", TableInfo.Column("sortName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // interviewDate is NOT NULL in both this check and the CREATE statement; the two must stay
        // in step or every open fails.
        _columnsOrdinationRecommendation.put("interviewDate",
            TableInfo.Column("interviewDate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdinationRecommendation.put("source", TableInfo.Column("source", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdinationRecommendation.put("timestamp", TableInfo.Column("timestamp", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdinationRecommendation.put("online", TableInfo.Column("online", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // deleted is a NOT NULL INTEGER, like online and timestamp.
        _columnsOrdinationRecommendation.put("deleted", TableInfo.Column("deleted", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdinationRecommendation.put("workerId", TableInfo.Column("workerId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrdinationRecommendation.put("error", TableInfo.Column("error", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOrdinationRecommendation: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesOrdinationRecommendation: HashSet<TableInfo.Index> = HashSet(0)
        val _infoOrdinationRecommendation: TableInfo = TableInfo("OrdinationRecommendation",
            _columnsOrdinationRecommendation, _foreignKeysOrdinationRecommendation,
            _indicesOrdinationRecommendation)
        val _existingOrdinationRecommendation: TableInfo = read(db, "OrdinationRecommendation")
        // Same stop-at-first-mismatch rule: a bad OrdinationRecommendation means none of the later
        // tables are checked.
        if (!_infoOrdinationRecommendation.equals(_existingOrdinationRecommendation)) {
          return RoomOpenHelper.ValidationResult(false, """
              |OrdinationRecommendation(org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation).
              | Expected:
              |""".trimMargin() + _infoOrdinationRecommendation + """
              |
              | Found:
              |""".trimMargin() + _existingOrdinationRecommendation)
        }
        // Sized for the 45 MoveInRecord columns: 14 plain ones, 12 address columns, 12 mailing_
        // columns and 7 lookup_ columns.
        val _columnsMoveInRecord: HashMap<String, TableInfo.Column> = HashMap(45)
        // id is the only key column, at position 1; every other column carries position 0.
        _columnsMoveInRecord.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("destinationType", TableInfo.Column("destinationType", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // addressHash and mailingAddressHash are nullable, while addressVerified and
        // mailingAddressVerified are NOT NULL.
        _columnsMoveInRecord.put("addressHash", TableInfo.Column("addressHash", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("addressVerified", TableInfo.Column("addressVerified", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailingAddressHash",
            TableInfo.Column("mailingAddressHash", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailingAddressVerified",
            TableInfo.Column("mailingAddressVerified", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mrn", TableInfo.Column("mrn", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // lookupHash is the one lookup-related column that must be present; every lookup_ prefixed
        // column below is nullable.
        _columnsMoveInRecord.put("lookupHash", TableInfo.Column("lookupHash", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("targetHouseholdUuid",
            TableInfo.Column("targetHouseholdUuid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("workerId", TableInfo.Column("workerId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("error", TableInfo.Column("error", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("completed", TableInfo.Column("completed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The unprefixed address columns on this table are all nullable, in contrast with the
        // candidate address tables, where country, street1, city and formatted are required.
        _columnsMoveInRecord.put("countryId", TableInfo.Column("countryId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("country", TableInfo.Column("country", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("street1", TableInfo.Column("street1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("street2", TableInfo.Column("street2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("city", TableInfo.Column("city", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("county", TableInfo.Column("county", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("stateId", TableInfo.Column("stateId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("state", TableInfo.Column("state", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("formatted", TableInfo.Column("formatted", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("lat", TableInfo.Column("lat", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("lng", TableInfo.Column("lng", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The mailing_ columns repeat the address group under a prefix, so the two addresses live
        // in one row as separate columns.
        _columnsMoveInRecord.put("mailing_countryId",
            TableInfo.Column("mailing_countryId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailing_country", TableInfo.Column("mailing_country", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailing_street1", TableInfo.Column("mailing_street1", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailing_street2", TableInfo.Column("mailing_street2", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailing_city", TableInfo.Column("mailing_city", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailing_county", TableInfo.Column("mailing_county", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailing_stateId", TableInfo.Column("mailing_stateId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailing_state", TableInfo.Column("mailing_state", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailing_postalCode", TableInfo.Column("mailing_postalCode", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailing_formatted", TableInfo.Column("mailing_formatted", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailing_lat", TableInfo.Column("mailing_lat", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("mailing_lng", TableInfo.Column("mailing_lng", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The seven lookup_ columns, including lookup_priorUnitNumber and lookup_priorUnitName,
        // are all nullable.
        _columnsMoveInRecord.put("lookup_name", TableInfo.Column("lookup_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("lookup_birthDate", TableInfo.Column("lookup_birthDate", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("lookup_countryId", TableInfo.Column("lookup_countryId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("lookup_countryName", TableInfo.Column("lookup_countryName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("lookup_priorUnitNumber",
            TableInfo.Column("lookup_priorUnitNumber", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("lookup_priorUnitName", TableInfo.Column("lookup_priorUnitName",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInRecord.put("lookup_sex", TableInfo.Column("lookup_sex", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // MoveInRecord is the target of foreign keys from its children but declares none itself,
        // so its own set is empty.
        val _foreignKeysMoveInRecord: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMoveInRecord: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveInRecord: TableInfo = TableInfo("MoveInRecord", _columnsMoveInRecord,
            _foreignKeysMoveInRecord, _indicesMoveInRecord)
        // A changed or missing MoveInRecord stops validation here, before any of its child tables
        // is checked.
        val _existingMoveInRecord: TableInfo = read(db, "MoveInRecord")
        if (!_infoMoveInRecord.equals(_existingMoveInRecord)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveInRecord(org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord).
              | Expected:
              |""".trimMargin() + _infoMoveInRecord + """
              |
              | Found:
              |""".trimMargin() + _existingMoveInRecord)
        }
        // Two columns, both key parts: moveInId at position 1, individualUuid at position 2.
        val _columnsMoveInIndividualId: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsMoveInIndividualId.put("moveInId", TableInfo.Column("moveInId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInIndividualId.put("individualUuid", TableInfo.Column("individualUuid", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMoveInIndividualId: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // The expected foreign key reads as: table MoveInRecord, on delete CASCADE, on update NO
        // ACTION, local column moveInId referencing id; the disk copy must report the same actions
        // for the tables to match.
        _foreignKeysMoveInIndividualId.add(TableInfo.ForeignKey("MoveInRecord", "CASCADE", "NO ACTION",
            listOf("moveInId"), listOf("id")))
        val _indicesMoveInIndividualId: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveInIndividualId: TableInfo = TableInfo("MoveInIndividualId",
            _columnsMoveInIndividualId, _foreignKeysMoveInIndividualId, _indicesMoveInIndividualId)
        // Compared in the same way as the parent table; a difference in the foreign key's actions
        // alone is enough to fail.
        val _existingMoveInIndividualId: TableInfo = read(db, "MoveInIndividualId")
        if (!_infoMoveInIndividualId.equals(_existingMoveInIndividualId)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveInIndividualId(org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInIndividualId).
              | Expected:
              |""".trimMargin() + _infoMoveInIndividualId + """
              |
              | Found:
              |""".trimMargin() + _existingMoveInIndividualId)
        }
        // Sized for 11 columns, three of them in the key.
        val _columnsMoveInFoundIndividual: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsMoveInFoundIndividual.put("moveInId", TableInfo.Column("moveInId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundIndividual.put("householdUuid", TableInfo.Column("householdUuid", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundIndividual.put("individualUuid", TableInfo.Column("individualUuid", "TEXT",
            true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundIndividual.put("displayName", TableInfo.Column("displayName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundIndividual.put("familyName", TableInfo.Column("familyName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // head and outOfUnit are NOT NULL INTEGER columns, so inserts must always supply them.
        _columnsMoveInFoundIndividual.put("head", TableInfo.Column("head", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundIndividual.put("ageGroup", TableInfo.Column("ageGroup", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundIndividual.put("birthDate", TableInfo.Column("birthDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundIndividual.put("mrn", TableInfo.Column("mrn", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundIndividual.put("sex", TableInfo.Column("sex", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundIndividual.put("outOfUnit", TableInfo.Column("outOfUnit", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // The same single cascading foreign key to MoveInRecord as the other MoveIn children.
        val _foreignKeysMoveInFoundIndividual: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMoveInFoundIndividual.add(TableInfo.ForeignKey("MoveInRecord", "CASCADE", "NO ACTION",
            listOf("moveInId"), listOf("id")))
        val _indicesMoveInFoundIndividual: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveInFoundIndividual: TableInfo = TableInfo("MoveInFoundIndividual",
            _columnsMoveInFoundIndividual, _foreignKeysMoveInFoundIndividual,
            _indicesMoveInFoundIndividual)
        val _existingMoveInFoundIndividual: TableInfo = read(db, "MoveInFoundIndividual")
        if (!_infoMoveInFoundIndividual.equals(_existingMoveInFoundIndividual)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveInFoundIndividual(org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual).
              | Expected:
              |""".trimMargin() + _infoMoveInFoundIndividual + """
              |
              | Found:
              |""".trimMargin() + _existingMoveInFoundIndividual)
        }
        // Five columns: a two-part key of moveInId and unitNumber, then name, phone and email.
        val _columnsMoveInFoundUnit: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsMoveInFoundUnit.put("moveInId", TableInfo.Column("moveInId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundUnit.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundUnit.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundUnit.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundUnit.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // A MoveInFoundUnit row cannot outlive its MoveInRecord once foreign keys are on.
        val _foreignKeysMoveInFoundUnit: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMoveInFoundUnit.add(TableInfo.ForeignKey("MoveInRecord", "CASCADE", "NO ACTION",
            listOf("moveInId"), listOf("id")))
        val _indicesMoveInFoundUnit: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveInFoundUnit: TableInfo = TableInfo("MoveInFoundUnit", _columnsMoveInFoundUnit,
            _foreignKeysMoveInFoundUnit, _indicesMoveInFoundUnit)
        val _existingMoveInFoundUnit: TableInfo = read(db, "MoveInFoundUnit")
        if (!_infoMoveInFoundUnit.equals(_existingMoveInFoundUnit)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveInFoundUnit(org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundUnit).
              | Expected:
              |""".trimMargin() + _infoMoveInFoundUnit + """
              |
              | Found:
              |""".trimMargin() + _existingMoveInFoundUnit)
        }
        // Fourteen columns: the two key parts plus twelve address columns.
        val _columnsMoveInFoundAddress: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsMoveInFoundAddress.put("moveInId", TableInfo.Column("moveInId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundAddress.put("addressId", TableInfo.Column("addressId", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        // countryId is NOT NULL here, unlike the nullable countryId on MoveInRecord.
        _columnsMoveInFoundAddress.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundAddress.put("country", TableInfo.Column("country", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundAddress.put("street1", TableInfo.Column("street1", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundAddress.put("street2", TableInfo.Column("street2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundAddress.put("city", TableInfo.Column("city", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundAddress.put("county", TableInfo.Column("county", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundAddress.put("stateId", TableInfo.Column("stateId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundAddress.put("state", TableInfo.Column("state", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundAddress.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // formatted is required here, whereas on MoveInRecord it may be null.
        _columnsMoveInFoundAddress.put("formatted", TableInfo.Column("formatted", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundAddress.put("lat", TableInfo.Column("lat", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundAddress.put("lng", TableInfo.Column("lng", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Cascade on delete from MoveInRecord, so every candidate address of a record goes with
        // it.
        val _foreignKeysMoveInFoundAddress: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMoveInFoundAddress.add(TableInfo.ForeignKey("MoveInRecord", "CASCADE", "NO ACTION",
            listOf("moveInId"), listOf("id")))
        val _indicesMoveInFoundAddress: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveInFoundAddress: TableInfo = TableInfo("MoveInFoundAddress",
            _columnsMoveInFoundAddress, _foreignKeysMoveInFoundAddress, _indicesMoveInFoundAddress)
        val _existingMoveInFoundAddress: TableInfo = read(db, "MoveInFoundAddress")
        if (!_infoMoveInFoundAddress.equals(_existingMoveInFoundAddress)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveInFoundAddress(org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundAddress).
              | Expected:
              |""".trimMargin() + _infoMoveInFoundAddress + """
              |
              | Found:
              |""".trimMargin() + _existingMoveInFoundAddress)
        }
        // Same fourteen-column layout as MoveInFoundAddress, checked as a separate table name.
        val _columnsMoveInFoundMailingAddress: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsMoveInFoundMailingAddress.put("moveInId", TableInfo.Column("moveInId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("addressId", TableInfo.Column("addressId", "TEXT", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("countryId", TableInfo.Column("countryId", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("country", TableInfo.Column("country", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("street1", TableInfo.Column("street1", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("street2", TableInfo.Column("street2", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("city", TableInfo.Column("city", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("county", TableInfo.Column("county", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("stateId", TableInfo.Column("stateId", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("state", TableInfo.Column("state", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("postalCode", TableInfo.Column("postalCode", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("formatted", TableInfo.Column("formatted", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("lat", TableInfo.Column("lat", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveInFoundMailingAddress.put("lng", TableInfo.Column("lng", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The same cascading reference to MoveInRecord.id as MoveInFoundAddress.
        val _foreignKeysMoveInFoundMailingAddress: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMoveInFoundMailingAddress.add(TableInfo.ForeignKey("MoveInRecord", "CASCADE",
            "NO ACTION", listOf("moveInId"), listOf("id")))
        val _indicesMoveInFoundMailingAddress: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveInFoundMailingAddress: TableInfo = TableInfo("MoveInFoundMailingAddress",
            _columnsMoveInFoundMailingAddress, _foreignKeysMoveInFoundMailingAddress,
            _indicesMoveInFoundMailingAddress)
        val _existingMoveInFoundMailingAddress: TableInfo = read(db, "MoveInFoundMailingAddress")
        if (!_infoMoveInFoundMailingAddress.equals(_existingMoveInFoundMailingAddress)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveInFoundMailingAddress(org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundMailingAddress).
              | Expected:
              |""".trimMargin() + _infoMoveInFoundMailingAddress + """
              |
              | Found:
              |""".trimMargin() + _existingMoveInFoundMailingAddress)
        }
        // Sized for the 50 MoveOutRecord columns: 19 plain ones, 12 address, 12 mailing_ and 7
        // targetLookup_ columns.
        val _columnsMoveOutRecord: HashMap<String, TableInfo.Column> = HashMap(50)
        _columnsMoveOutRecord.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // householdUuid is NOT NULL on move-outs, while targetHouseholdUuid further down is
        // nullable.
        _columnsMoveOutRecord.put("householdUuid", TableInfo.Column("householdUuid", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("destinationType", TableInfo.Column("destinationType", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("subtitleCount", TableInfo.Column("subtitleCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("addressHash", TableInfo.Column("addressHash", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("addressVerified", TableInfo.Column("addressVerified", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailingAddressHash",
            TableInfo.Column("mailingAddressHash", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailingAddressVerified",
            TableInfo.Column("mailingAddressVerified", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // targetMrn, targetLookupHash, targetHouseholdUuid, targetUnitNumber and targetUnitName
        // are all nullable, so a move-out can be stored without any of its target fields set.
        _columnsMoveOutRecord.put("targetMrn", TableInfo.Column("targetMrn", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("targetLookupHash",
            TableInfo.Column("targetLookupHash", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("targetHouseholdUuid",
            TableInfo.Column("targetHouseholdUuid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("targetUnitNumber",
            TableInfo.Column("targetUnitNumber", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("targetUnitName", TableInfo.Column("targetUnitName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("workerId", TableInfo.Column("workerId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("error", TableInfo.Column("error", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // completed is a NOT NULL INTEGER, as on MoveInRecord.
        _columnsMoveOutRecord.put("completed", TableInfo.Column("completed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("countryId", TableInfo.Column("countryId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("country", TableInfo.Column("country", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("street1", TableInfo.Column("street1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("street2", TableInfo.Column("street2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("city", TableInfo.Column("city", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("county", TableInfo.Column("county", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("stateId", TableInfo.Column("stateId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("state", TableInfo.Column("state", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("formatted", TableInfo.Column("formatted", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("lat", TableInfo.Column("lat", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("lng", TableInfo.Column("lng", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_countryId",
            TableInfo.Column("mailing_countryId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_country", TableInfo.Column("mailing_country", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_street1", TableInfo.Column("mailing_street1", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_street2", TableInfo.Column("mailing_street2", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_city", TableInfo.Column("mailing_city", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_county", TableInfo.Column("mailing_county", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_stateId", TableInfo.Column("mailing_stateId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_state", TableInfo.Column("mailing_state", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_postalCode", TableInfo.Column("mailing_postalCode", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_formatted", TableInfo.Column("mailing_formatted", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_lat", TableInfo.Column("mailing_lat", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("mailing_lng", TableInfo.Column("mailing_lng", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The targetLookup_ group has seven nullable columns; unlike the lookup_ group on
        // MoveInRecord it carries a unit number and name rather than prior unit fields.
        _columnsMoveOutRecord.put("targetLookup_name", TableInfo.Column("targetLookup_name", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("targetLookup_birthDate",
            TableInfo.Column("targetLookup_birthDate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("targetLookup_countryId",
            TableInfo.Column("targetLookup_countryId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("targetLookup_countryName",
            TableInfo.Column("targetLookup_countryName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("targetLookup_sex", TableInfo.Column("targetLookup_sex", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("targetLookup_unitNumber",
            TableInfo.Column("targetLookup_unitNumber", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutRecord.put("targetLookup_unitName",
            TableInfo.Column("targetLookup_unitName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys out of MoveOutRecord; its five child tables reference it instead.
        val _foreignKeysMoveOutRecord: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMoveOutRecord: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveOutRecord: TableInfo = TableInfo("MoveOutRecord", _columnsMoveOutRecord,
            _foreignKeysMoveOutRecord, _indicesMoveOutRecord)
        val _existingMoveOutRecord: TableInfo = read(db, "MoveOutRecord")
        if (!_infoMoveOutRecord.equals(_existingMoveOutRecord)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveOutRecord(org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord).
              | Expected:
              |""".trimMargin() + _infoMoveOutRecord + """
              |
              | Found:
              |""".trimMargin() + _existingMoveOutRecord)
        }
        // Two key columns, moveOutId then individualUuid.
        val _columnsMoveOutIndividualId: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsMoveOutIndividualId.put("moveOutId", TableInfo.Column("moveOutId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutIndividualId.put("individualUuid", TableInfo.Column("individualUuid", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // Expected foreign key: MoveOutRecord, CASCADE on delete, NO ACTION on update, moveOutId
        // referencing id.
        val _foreignKeysMoveOutIndividualId: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMoveOutIndividualId.add(TableInfo.ForeignKey("MoveOutRecord", "CASCADE", "NO ACTION",
            listOf("moveOutId"), listOf("id")))
        val _indicesMoveOutIndividualId: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveOutIndividualId: TableInfo = TableInfo("MoveOutIndividualId",
            _columnsMoveOutIndividualId, _foreignKeysMoveOutIndividualId,
            _indicesMoveOutIndividualId)
        val _existingMoveOutIndividualId: TableInfo = read(db, "MoveOutIndividualId")
        if (!_infoMoveOutIndividualId.equals(_existingMoveOutIndividualId)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveOutIndividualId(org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutIndividualId).
              | Expected:
              |""".trimMargin() + _infoMoveOutIndividualId + """
              |
              | Found:
              |""".trimMargin() + _existingMoveOutIndividualId)
        }
        // Same eleven columns and three-part key as MoveInFoundIndividual, but under moveOutId.
        val _columnsMoveOutFoundIndividual: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsMoveOutFoundIndividual.put("moveOutId", TableInfo.Column("moveOutId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundIndividual.put("householdUuid", TableInfo.Column("householdUuid", "TEXT",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundIndividual.put("individualUuid", TableInfo.Column("individualUuid", "TEXT",
            true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundIndividual.put("displayName", TableInfo.Column("displayName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundIndividual.put("familyName", TableInfo.Column("familyName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundIndividual.put("head", TableInfo.Column("head", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundIndividual.put("ageGroup", TableInfo.Column("ageGroup", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundIndividual.put("birthDate", TableInfo.Column("birthDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundIndividual.put("mrn", TableInfo.Column("mrn", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundIndividual.put("sex", TableInfo.Column("sex", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundIndividual.put("outOfUnit", TableInfo.Column("outOfUnit", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // A cascading reference to MoveOutRecord, so found individuals go when their move-out
        // record is deleted.
        val _foreignKeysMoveOutFoundIndividual: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMoveOutFoundIndividual.add(TableInfo.ForeignKey("MoveOutRecord", "CASCADE",
            "NO ACTION", listOf("moveOutId"), listOf("id")))
        val _indicesMoveOutFoundIndividual: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveOutFoundIndividual: TableInfo = TableInfo("MoveOutFoundIndividual",
            _columnsMoveOutFoundIndividual, _foreignKeysMoveOutFoundIndividual,
            _indicesMoveOutFoundIndividual)
        val _existingMoveOutFoundIndividual: TableInfo = read(db, "MoveOutFoundIndividual")
        if (!_infoMoveOutFoundIndividual.equals(_existingMoveOutFoundIndividual)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveOutFoundIndividual(org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundIndividual).
              | Expected:
              |""".trimMargin() + _infoMoveOutFoundIndividual + """
              |
              | Found:
              |""".trimMargin() + _existingMoveOutFoundIndividual)
        }
        // Four columns, matching the CREATE statement; a phone or email column here would not
        // match the table on disk.
        val _columnsMoveOutFoundUnit: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsMoveOutFoundUnit.put("moveOutId", TableInfo.Column("moveOutId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundUnit.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundUnit.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // sort is NOT NULL, so every MoveOutFoundUnit insert must supply it.
        _columnsMoveOutFoundUnit.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMoveOutFoundUnit: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMoveOutFoundUnit.add(TableInfo.ForeignKey("MoveOutRecord", "CASCADE", "NO ACTION",
            listOf("moveOutId"), listOf("id")))
        val _indicesMoveOutFoundUnit: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveOutFoundUnit: TableInfo = TableInfo("MoveOutFoundUnit", _columnsMoveOutFoundUnit,
            _foreignKeysMoveOutFoundUnit, _indicesMoveOutFoundUnit)
        val _existingMoveOutFoundUnit: TableInfo = read(db, "MoveOutFoundUnit")
        if (!_infoMoveOutFoundUnit.equals(_existingMoveOutFoundUnit)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveOutFoundUnit(org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundUnit).
              | Expected:
              |""".trimMargin() + _infoMoveOutFoundUnit + """
              |
              | Found:
              |""".trimMargin() + _existingMoveOutFoundUnit)
        }
        // Same fourteen-column address layout as the MoveIn candidate tables, keyed by moveOutId
        // and addressId.
        val _columnsMoveOutFoundAddress: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsMoveOutFoundAddress.put("moveOutId", TableInfo.Column("moveOutId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("addressId", TableInfo.Column("addressId", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("country", TableInfo.Column("country", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("street1", TableInfo.Column("street1", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("street2", TableInfo.Column("street2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("city", TableInfo.Column("city", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("county", TableInfo.Column("county", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("stateId", TableInfo.Column("stateId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("state", TableInfo.Column("state", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("formatted", TableInfo.Column("formatted", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("lat", TableInfo.Column("lat", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundAddress.put("lng", TableInfo.Column("lng", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Cascade from MoveOutRecord, identical in shape to the MoveIn address foreign key apart
        // from the table and column names.
        val _foreignKeysMoveOutFoundAddress: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMoveOutFoundAddress.add(TableInfo.ForeignKey("MoveOutRecord", "CASCADE", "NO ACTION",
            listOf("moveOutId"), listOf("id")))
        val _indicesMoveOutFoundAddress: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveOutFoundAddress: TableInfo = TableInfo("MoveOutFoundAddress",
            _columnsMoveOutFoundAddress, _foreignKeysMoveOutFoundAddress,
            _indicesMoveOutFoundAddress)
        val _existingMoveOutFoundAddress: TableInfo = read(db, "MoveOutFoundAddress")
        if (!_infoMoveOutFoundAddress.equals(_existingMoveOutFoundAddress)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveOutFoundAddress(org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundAddress).
              | Expected:
              |""".trimMargin() + _infoMoveOutFoundAddress + """
              |
              | Found:
              |""".trimMargin() + _existingMoveOutFoundAddress)
        }
        // Mailing candidates for move-outs, with the same column checks as MoveOutFoundAddress.
        val _columnsMoveOutFoundMailingAddress: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsMoveOutFoundMailingAddress.put("moveOutId", TableInfo.Column("moveOutId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("addressId", TableInfo.Column("addressId", "TEXT", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("countryId", TableInfo.Column("countryId", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("country", TableInfo.Column("country", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("street1", TableInfo.Column("street1", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("street2", TableInfo.Column("street2", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("city", TableInfo.Column("city", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("county", TableInfo.Column("county", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("stateId", TableInfo.Column("stateId", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("state", TableInfo.Column("state", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("postalCode", TableInfo.Column("postalCode", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("formatted", TableInfo.Column("formatted", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("lat", TableInfo.Column("lat", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMoveOutFoundMailingAddress.put("lng", TableInfo.Column("lng", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The last foreign key check; the quarterly report tables that follow declare none.
        val _foreignKeysMoveOutFoundMailingAddress: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMoveOutFoundMailingAddress.add(TableInfo.ForeignKey("MoveOutRecord", "CASCADE",
            "NO ACTION", listOf("moveOutId"), listOf("id")))
        val _indicesMoveOutFoundMailingAddress: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoveOutFoundMailingAddress: TableInfo = TableInfo("MoveOutFoundMailingAddress",
            _columnsMoveOutFoundMailingAddress, _foreignKeysMoveOutFoundMailingAddress,
            _indicesMoveOutFoundMailingAddress)
        val _existingMoveOutFoundMailingAddress: TableInfo = read(db, "MoveOutFoundMailingAddress")
        if (!_infoMoveOutFoundMailingAddress.equals(_existingMoveOutFoundMailingAddress)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MoveOutFoundMailingAddress(org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundMailingAddress).
              | Expected:
              |""".trimMargin() + _infoMoveOutFoundMailingAddress + """
              |
              | Found:
              |""".trimMargin() + _existingMoveOutFoundMailingAddress)
        }
        // Two columns; unitNumber alone is the primary key.
        val _columnsQuarterlyReportReminder: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsQuarterlyReportReminder.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // lastReminder is nullable, matching the CREATE statement.
        _columnsQuarterlyReportReminder.put("lastReminder", TableInfo.Column("lastReminder", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuarterlyReportReminder: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesQuarterlyReportReminder: HashSet<TableInfo.Index> = HashSet(0)
        val _infoQuarterlyReportReminder: TableInfo = TableInfo("QuarterlyReportReminder",
            _columnsQuarterlyReportReminder, _foreignKeysQuarterlyReportReminder,
            _indicesQuarterlyReportReminder)
        val _existingQuarterlyReportReminder: TableInfo = read(db, "QuarterlyReportReminder")
        if (!_infoQuarterlyReportReminder.equals(_existingQuarterlyReportReminder)) {
          return RoomOpenHelper.ValidationResult(false, """
              |QuarterlyReportReminder(org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreportreminder.QuarterlyReportReminderEntity).
              | Expected:
              |""".trimMargin() + _infoQuarterlyReportReminder + """
              |
              | Found:
              |""".trimMargin() + _existingQuarterlyReportReminder)
        }
        // Four columns; reportId and uuid form the key, at positions 1 and 2.
        val _columnsQuarterlyReportRecordConvert: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsQuarterlyReportRecordConvert.put("reportId", TableInfo.Column("reportId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuarterlyReportRecordConvert.put("uuid", TableInfo.Column("uuid", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Both answer columns are nullable INTEGERs, so validation expects no NOT NULL on them.
        _columnsQuarterlyReportRecordConvert.put("attendedSacramentMeeting",
            TableInfo.Column("attendedSacramentMeeting", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuarterlyReportRecordConvert.put("hadCalling", TableInfo.Column("hadCalling", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuarterlyReportRecordConvert: HashSet<TableInfo.ForeignKey> = HashSet(0)
        // One index is expected; SQLite's own index for the primary key is not listed here, so
        // only indices created by name are compared.
        val _indicesQuarterlyReportRecordConvert: HashSet<TableInfo.Index> = HashSet(1)
        // The index arguments are: name, unique false, columns [reportId], orders [ASC]; a unique
        // index of the same name on disk would not match.
        _indicesQuarterlyReportRecordConvert.add(TableInfo.Index(
            "index_QuarterlyReportRecordConvert_reportId", false, listOf("reportId"), listOf("ASC")))
        val _infoQuarterlyReportRecordConvert: TableInfo = TableInfo("QuarterlyReportRecordConvert",
            _columnsQuarterlyReportRecordConvert, _foreignKeysQuarterlyReportRecordConvert,
            _indicesQuarterlyReportRecordConvert)
        val _existingQuarterlyReportRecordConvert: TableInfo = read(db,
            "QuarterlyReportRecordConvert")
        if (!_infoQuarterlyReportRecordConvert.equals(_existingQuarterlyReportRecordConvert)) {
          return RoomOpenHelper.ValidationResult(false, """
              |QuarterlyReportRecordConvert(org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordConvertEntity).
              | Expected:
              |""".trimMargin() + _infoQuarterlyReportRecordConvert + """
              |
              | Found:
              |""".trimMargin() + _existingQuarterlyReportRecordConvert)
        }
        // Three columns: reportId and sectionId as the key, verified as a NOT NULL INTEGER.
        val _columnsQuarterlyReportSectionVerified: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsQuarterlyReportSectionVerified.put("reportId", TableInfo.Column("reportId", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuarterlyReportSectionVerified.put("sectionId", TableInfo.Column("sectionId", "INTEGER",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuarterlyReportSectionVerified.put("verified", TableInfo.Column("verified", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuarterlyReportSectionVerified: HashSet<TableInfo.ForeignKey> = HashSet(0)
        // Expects the single non-unique reportId index created in createAllTables.
        val _indicesQuarterlyReportSectionVerified: HashSet<TableInfo.Index> = HashSet(1)
        _indicesQuarterlyReportSectionVerified.add(TableInfo.Index("index_QuarterlyReportSectionVerified_reportId", false, listOf("reportId"),
            listOf("ASC")))
        val _infoQuarterlyReportSectionVerified: TableInfo =
            TableInfo("QuarterlyReportSectionVerified", _columnsQuarterlyReportSectionVerified,
            _foreignKeysQuarterlyReportSectionVerified, _indicesQuarterlyReportSectionVerified)
        val _existingQuarterlyReportSectionVerified: TableInfo = read(db,
            "QuarterlyReportSectionVerified")
        if (!_infoQuarterlyReportSectionVerified.equals(_existingQuarterlyReportSectionVerified)) {
          return RoomOpenHelper.ValidationResult(false, """
              |QuarterlyReportSectionVerified(org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSectionVerifiedEntity).
              | Expected:
              |""".trimMargin() + _infoQuarterlyReportSectionVerified + """
              |
              | Found:
              |""".trimMargin() + _existingQuarterlyReportSectionVerified)
        }
        // Five columns; reportId is the whole primary key and state is the only other NOT NULL
        // column.
        val _columnsQuarterlyReportRecordSubmission: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsQuarterlyReportRecordSubmission.put("reportId", TableInfo.Column("reportId", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuarterlyReportRecordSubmission.put("state", TableInfo.Column("state", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuarterlyReportRecordSubmission.put("lastUpdated",
            TableInfo.Column("lastUpdated", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuarterlyReportRecordSubmission.put("workerId", TableInfo.Column("workerId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuarterlyReportRecordSubmission.put("error", TableInfo.Column("error", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuarterlyReportRecordSubmission: HashSet<TableInfo.ForeignKey> = HashSet(0)
        // One expected index, even though reportId is already the primary key.
        val _indicesQuarterlyReportRecordSubmission: HashSet<TableInfo.Index> = HashSet(1)
        // The name, uniqueness, column list and sort order must all match what createAllTables
        // builds.
        _indicesQuarterlyReportRecordSubmission.add(TableInfo.Index("index_QuarterlyReportRecordSubmission_reportId", false, listOf("reportId"), listOf("ASC")))
        val _infoQuarterlyReportRecordSubmission: TableInfo = TableInfo("QuarterlyReportRecordSubmission",
            _columnsQuarterlyReportRecordSubmission, _foreignKeysQuarterlyReportRecordSubmission,
            _indicesQuarterlyReportRecordSubmission)
        val _existingQuarterlyReportRecordSubmission: TableInfo = read(db,
            "QuarterlyReportRecordSubmission")
        if (!_infoQuarterlyReportRecordSubmission.equals(_existingQuarterlyReportRecordSubmission)) {
          return RoomOpenHelper.ValidationResult(false, """
              |QuarterlyReportRecordSubmission(org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordSubmissionEntity).
              | Expected:
              |""".trimMargin() + _infoQuarterlyReportRecordSubmission + """
              |
              | Found:
              |""".trimMargin() + _existingQuarterlyReportRecordSubmission)
        }
        // Reached only when all eighteen tables matched; the null message means there is nothing
        // to report.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "885ca1cb17388a4d27efa049567f9b2d", "91d8ec8d3d86d30097b76f32d358655c")
    // The helper configuration carries the context, the file name from the Room configuration and
    // the callback built above; a null name gives an in-memory database in the SQLite open helper.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory comes from the Room configuration, so the builder decides which SQLite open
    // helper implementation is used.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The tracker watches only the tables passed to it; a table left off the list would not notify
   * observers when it changes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow table mapping and no views are declared, so both maps are empty.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // All eighteen tables from createAllTables are listed, matching the lists in dropAllTables and
    // clearAllTables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Ordination",
        "OrdinationRecommendation", "MoveInRecord", "MoveInIndividualId", "MoveInFoundIndividual",
        "MoveInFoundUnit", "MoveInFoundAddress", "MoveInFoundMailingAddress", "MoveOutRecord",
        "MoveOutIndividualId", "MoveOutFoundIndividual", "MoveOutFoundUnit", "MoveOutFoundAddress",
        "MoveOutFoundMailingAddress", "QuarterlyReportReminder", "QuarterlyReportRecordConvert",
        "QuarterlyReportSectionVerified", "QuarterlyReportRecordSubmission")
  }

  /**
   * Deletes every row but keeps the schema, then checkpoints and compacts the file.
   */
  public override fun clearAllTables() {
    // Room's check against running on the main thread; it throws unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread()
    // Gets the writable connection from the open helper, which opens the database and runs the
    // creation or validation steps if that has not happened yet.
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      // Begins through RoomDatabase rather than directly on the connection, so Room's own
      // transaction bookkeeping stays in step.
      super.beginTransaction()
      // With foreign key checks deferred until commit, deleting a parent table before its child
      // tables does not fail partway; after all eighteen deletes no child row remains, so the
      // commit check passes.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `Ordination`")
      _db.execSQL("DELETE FROM `OrdinationRecommendation`")
      // Deleting MoveInRecord also cascades to its five child tables; the explicit deletes of
      // those tables that follow then find nothing left.
      _db.execSQL("DELETE FROM `MoveInRecord`")
      _db.execSQL("DELETE FROM `MoveInIndividualId`")
      _db.execSQL("DELETE FROM `MoveInFoundIndividual`")
      _db.execSQL("DELETE FROM `MoveInFoundUnit`")
      _db.execSQL("DELETE FROM `MoveInFoundAddress`")
      _db.execSQL("DELETE FROM `MoveInFoundMailingAddress`")
      _db.execSQL("DELETE FROM `MoveOutRecord`")
      _db.execSQL("DELETE FROM `MoveOutIndividualId`")
      _db.execSQL("DELETE FROM `MoveOutFoundIndividual`")
      _db.execSQL("DELETE FROM `MoveOutFoundUnit`")
      _db.execSQL("DELETE FROM `MoveOutFoundAddress`")
      _db.execSQL("DELETE FROM `MoveOutFoundMailingAddress`")
      _db.execSQL("DELETE FROM `QuarterlyReportReminder`")
      _db.execSQL("DELETE FROM `QuarterlyReportRecordConvert`")
      _db.execSQL("DELETE FROM `QuarterlyReportSectionVerified`")
      _db.execSQL("DELETE FROM `QuarterlyReportRecordSubmission`")
      // Marks success only after every delete ran; if any execSQL throws, this is skipped and
      // endTransaction rolls all of them back.
      super.setTransactionSuccessful()
    } finally {
      // Runs whether or not a delete failed, so the transaction is always closed.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open; when clearAllTables is called inside a caller's transaction, rows are cleared
      // but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Reports, for each DAO interface, the type converter classes its implementation needs, so Room
   * can check them against the converters supplied on the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    // Each list comes from the matching DAO implementation; the map key is the interface class,
    // not the implementation class.
    _typeConvertersMap.put(OrdinationDao::class.java, OrdinationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrdinationRecommendationDao::class.java,
        OrdinationRecommendationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MoveInDao::class.java, MoveInDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MoveOutDao::class.java, MoveOutDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuarterlyReportReminderDao::class.java,
        QuarterlyReportReminderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuarterlyReportDao::class.java, QuarterlyReportDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are returned, so any move to schema version 6 from an older file must come
   * from migrations or fallback rules set on the builder.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Returns the single lazily built instance; the first call constructs it.
   */
  public override fun ordinationDao(): OrdinationDao = _ordinationDao.value

  /**
   * Same lazy instance on every call for the life of this database object.
   */
  public override fun ordinationRecommendationDao(): OrdinationRecommendationDao =
      _ordinationRecommendationDao.value

  /**
   * The first call builds MoveInDao_Impl; later calls return that same object.
   */
  public override fun moveInDao(): MoveInDao = _moveInDao.value

  /**
   * The first call builds MoveOutDao_Impl; later calls return that same object.
   */
  public override fun moveOutDao(): MoveOutDao = _moveOutDao.value

  /**
   * Returns the shared reminder DAO, building it on first use.
   */
  public override fun quarterlyReportReminderDao(): QuarterlyReportReminderDao =
      _quarterlyReportReminderDao.value

  /**
   * Returns the shared quarterly report DAO, building it on first use.
   */
  public override fun quarterlyReportDao(): QuarterlyReportDao = _quarterlyReportDao.value
}
