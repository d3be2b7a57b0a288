/*
 * Opens, builds and checks a nine-table SQLite store through Room, and hands out one data-access
 * object per table group. createOpenHelper wires a RoomOpenHelper delegate at schema version 11: a
 * fresh file gets every table from createAllTables, each open turns on foreign keys and starts
 * change tracking, and onValidateSchema compares the live tables against an expected description
 * before the database is used. The invalidation tracker watches the same nine tables so observers
 * learn of writes. clearAllTables empties every table in one transaction, then checkpoints and
 * vacuums. Each DAO is built lazily on first request and reused after that.
 */
package org.valnoria.ldstools.database.missionary

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.HashMap
import java.util.HashSet
import org.valnoria.ldstools.database.missionary.leader.MissionLeaderDao
import org.valnoria.ldstools.database.missionary.leader.MissionLeaderDao_Impl
import org.valnoria.ldstools.database.missionary.mission.MissionEraDao
import org.valnoria.ldstools.database.missionary.mission.MissionEraDao_Impl
import org.valnoria.ldstools.database.missionary.mission.MissionEraThumbnailDao
import org.valnoria.ldstools.database.missionary.mission.MissionEraThumbnailDao_Impl
import org.valnoria.ldstools.database.missionary.missionary.MissionaryDao
import org.valnoria.ldstools.database.missionary.missionary.MissionaryDao_Impl
import org.valnoria.ldstools.database.missionary.referral.ReferralDao
import org.valnoria.ldstools.database.missionary.referral.ReferralDao_Impl
import org.valnoria.ldstools.database.missionary.referral.ReferralMapDao
import org.valnoria.ldstools.database.missionary.referral.ReferralMapDao_Impl
import org.valnoria.ldstools.database.missionary.returned.ReturnedMissionaryDao
import org.valnoria.ldstools.database.missionary.returned.ReturnedMissionaryDao_Impl
import org.valnoria.ldstools.database.missionary.returned.ReturnedMissionaryEmailDao
import org.valnoria.ldstools.database.missionary.returned.ReturnedMissionaryEmailDao_Impl
import org.valnoria.ldstools.database.missionary.returned.ReturnedMissionaryPhoneDao
import org.valnoria.ldstools.database.missionary.returned.ReturnedMissionaryPhoneDao_Impl

/**
 * Implements the abstract members of MissionaryDatabase; the suppressed warnings cover the
 * unchecked casts and deprecated Room members this class uses.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MissionaryDatabase_Impl : MissionaryDatabase() {
  /**
   * Each DAO field holds a Kotlin lazy that builds its implementation around this database only on
   * the first accessor call; the default lazy mode is synchronized, so two threads asking at once
   * still share one instance.
   */
  private val _missionaryDao: Lazy<MissionaryDao> = lazy {
    MissionaryDao_Impl(this)
  }

  private val _referralDao: Lazy<ReferralDao> = lazy {
    ReferralDao_Impl(this)
  }

  private val _referralMapDao: Lazy<ReferralMapDao> = lazy {
    ReferralMapDao_Impl(this)
  }

  private val _missionLeaderDao: Lazy<MissionLeaderDao> = lazy {
    MissionLeaderDao_Impl(this)
  }

  private val _missionEraDao: Lazy<MissionEraDao> = lazy {
    MissionEraDao_Impl(this)
  }

  /**
   * The three ReturnedMissionary DAOs are separate objects, yet the phone and email tables they
   * use are tied to ReturnedMissionary rows by cascading foreign keys.
   */
  private val _returnedMissionaryDao: Lazy<ReturnedMissionaryDao> = lazy {
    ReturnedMissionaryDao_Impl(this)
  }

  private val _returnedMissionaryPhoneDao: Lazy<ReturnedMissionaryPhoneDao> = lazy {
    ReturnedMissionaryPhoneDao_Impl(this)
  }

  private val _returnedMissionaryEmailDao: Lazy<ReturnedMissionaryEmailDao> = lazy {
    ReturnedMissionaryEmailDao_Impl(this)
  }

  private val _missionEraThumbnailDao: Lazy<MissionEraThumbnailDao> = lazy {
    MissionEraThumbnailDao_Impl(this)
  }

  /**
   * Room calls this while the database is being built; the returned helper owns the SQLite
   * connection, and the callback built here decides whether tables are created, migrated or
   * validated.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper
      {
    // The number 11 given to the delegate is the schema version; Room compares it with the version
    // stored in the file to choose between onCreate, a migration path, or plain validation.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(11) {
      // Runs only when the file holds no schema yet; every statement uses IF NOT EXISTS, so
      // running it again over existing tables changes nothing.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Missionary rows are keyed by uuid together with sourceType and unitNumber, so one uuid
        // may appear several times as long as the other two key parts differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Missionary` (`uuid` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `prosAreaId` INTEGER, `sex` TEXT NOT NULL, `missionaryType` TEXT NOT NULL, `preferredName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `personalEmailAddress` TEXT, `personalPhoneNumber` TEXT, `areaEmailAddress` TEXT, `areaPhoneNumber` TEXT, `missionName` TEXT, `missionPhone` TEXT, `missionAddress` TEXT, `missionUnitNumber` INTEGER, `viewPhoto` INTEGER NOT NULL, PRIMARY KEY(`uuid`, `sourceType`, `unitNumber`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Referral` (`uuid` TEXT NOT NULL, `familyName` TEXT, `givenName` TEXT, `referralAssignedDate` TEXT, `status` TEXT, `statusDate` TEXT, `missionName` TEXT, `missionPhone` TEXT, `missionEmail` TEXT, `missionUnitNumber` INTEGER, `assignedUnitNumber` INTEGER, `assignedUnitName` TEXT, `assignedUnitAddress` TEXT, `assignedUnitLat` REAL, `assignedUnitLng` REAL, `assignedUnitMeetingDay` TEXT, `assignedUnitSacrament` TEXT, `assignedUnitFirstMeeting` TEXT, `assignedUnitContactName` TEXT, `assignedUnitContactPhone` TEXT, `assignedUnitContactPosition` TEXT, `cacheTime` TEXT, PRIMARY KEY(`uuid`))")
        // ReferralMap links referrals to missionaries. Deleting a Referral or a Missionary row
        // removes its map rows through ON DELETE CASCADE, and the deferred checks let a
        // transaction hold a dangling link until it commits.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReferralMap` (`referralUuid` TEXT NOT NULL, `missionaryUuid` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, PRIMARY KEY(`referralUuid`, `missionaryUuid`, `sourceType`, `unitNumber`), FOREIGN KEY(`referralUuid`) REFERENCES `Referral`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`missionaryUuid`, `sourceType`, `unitNumber`) REFERENCES `Missionary`(`uuid`, `sourceType`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // The primary key starts with referralUuid, so lookups by missionary need this separate
        // index. onValidateSchema expects an index with exactly this name and these columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ReferralMap_missionaryUuid_sourceType_unitNumber` ON `ReferralMap` (`missionaryUuid`, `sourceType`, `unitNumber`)")
        // MissionLeader is keyed by the pair eraUuid and leaderUuid. optedIn, proxy, dirty and
        // syncing are INTEGER NOT NULL, so every insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MissionLeader` (`eraUuid` TEXT NOT NULL, `leaderUuid` TEXT NOT NULL, `leaderName` TEXT NOT NULL, `missionName` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, `optedIn` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`eraUuid`, `leaderUuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MissionEra` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, `leaderUuid` TEXT NOT NULL, `spouseUuid` TEXT, `proxy` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReturnedMissionary` (`missionEraUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `displayName` TEXT NOT NULL, `preferredName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `marriedName` TEXT, `optedInDate` TEXT NOT NULL, `photoPrivacy` TEXT NOT NULL, `viewPhoto` INTEGER NOT NULL, PRIMARY KEY(`missionEraUuid`, `individualUuid`))")
        // A phone row is keyed by its owner pair plus number, so one person cannot hold the same
        // number twice. Removing the owning ReturnedMissionary row cascades to these rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReturnedMissionaryPhone` (`missionEraUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `number` TEXT NOT NULL, `type` TEXT, `privacy` TEXT NOT NULL, `e164` TEXT, `supports` TEXT, PRIMARY KEY(`missionEraUuid`, `individualUuid`, `number`), FOREIGN KEY(`missionEraUuid`, `individualUuid`) REFERENCES `ReturnedMissionary`(`missionEraUuid`, `individualUuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Email rows follow the same rule as phone rows: keyed by owner plus email and deleted
        // together with their ReturnedMissionary row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReturnedMissionaryEmail` (`missionEraUuid` TEXT NOT NULL, `individualUuid` TEXT NOT NULL, `email` TEXT NOT NULL, `type` TEXT, `privacy` TEXT NOT NULL, PRIMARY KEY(`missionEraUuid`, `individualUuid`, `email`), FOREIGN KEY(`missionEraUuid`, `individualUuid`) REFERENCES `ReturnedMissionary`(`missionEraUuid`, `individualUuid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MissionEraThumbnail` (`eraId` TEXT NOT NULL, `lastUpdate` TEXT NOT NULL, PRIMARY KEY(`eraId`))")
        // Room keeps the schema identity in room_master_table. The single row with id 42 is
        // replaced on every create, so it always holds the current hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the first hash passed to RoomOpenHelper below; on a later open Room
        // compares the stored value with that one to detect a changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e721b828d6102e73fab019557fed9fe')")
      }

      // Used when Room rebuilds the database destructively. It drops all nine tables and then
      // tells every registered callback through onDestructiveMigration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Missionary`")
        db.execSQL("DROP TABLE IF EXISTS `Referral`")
        db.execSQL("DROP TABLE IF EXISTS `ReferralMap`")
        db.execSQL("DROP TABLE IF EXISTS `MissionLeader`")
        db.execSQL("DROP TABLE IF EXISTS `MissionEra`")
        db.execSQL("DROP TABLE IF EXISTS `ReturnedMissionary`")
        db.execSQL("DROP TABLE IF EXISTS `ReturnedMissionaryPhone`")
        db.execSQL("DROP TABLE IF EXISTS `ReturnedMissionaryEmail`")
        db.execSQL("DROP TABLE IF EXISTS `MissionEraThumbnail`")
        // mCallbacks is null when the builder registered no callbacks, so the loop is skipped.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Called after createAllTables on a new file; it only passes the event on to registered
      // callbacks, in the order they were registered.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after creation or migration.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is stored before any other step so base-class members that rely on the open
        // database can use it from here on.
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the invalidation tracker's support objects on this connection before callbacks
        // run, so writes made from a callback's onOpen are tracked too.
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Before any migration runs, FTS sync triggers are dropped through the Room utility so the
      // migration steps can change tables freely.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing runs after a migration; schema checks happen in onValidateSchema.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // For each table, builds the expected TableInfo, reads the live one with TableInfo.read and
      // compares them. The first mismatch ends the method with a failure whose message shows both
      // sides; Room then raises an error rather than opening a wrong schema.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // The map capacity, 17, matches the column count of the Missionary table.
        val _columnsMissionary: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(17)
        // Column arguments are name, declared type, not-null flag, position in the primary key
        // (1-based, 0 meaning not part of the key), default value and origin. Here uuid,
        // sourceType and unitNumber take positions 1, 2 and 3, matching PRIMARY KEY(uuid,
        // sourceType, unitNumber).
        _columnsMissionary.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("sourceType", TableInfo.Column("sourceType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        // prosAreaId passes false for not-null because its CREATE statement gives no NOT NULL; if
        // only one of the two changed, validation would fail.
        _columnsMissionary.put("prosAreaId", TableInfo.Column("prosAreaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("sex", TableInfo.Column("sex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("missionaryType", TableInfo.Column("missionaryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("preferredName", TableInfo.Column("preferredName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("sortName", TableInfo.Column("sortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("personalEmailAddress", TableInfo.Column("personalEmailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("personalPhoneNumber", TableInfo.Column("personalPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("areaEmailAddress", TableInfo.Column("areaEmailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("areaPhoneNumber", TableInfo.Column("areaPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("missionName", TableInfo.Column("missionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("missionPhone", TableInfo.Column("missionPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("missionAddress", TableInfo.Column("missionAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("missionUnitNumber", TableInfo.Column("missionUnitNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionary.put("viewPhoto", TableInfo.Column("viewPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Missionary has no foreign keys or indices of its own, so both sets are empty; the live
        // table must match them exactly.
        val _foreignKeysMissionary: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesMissionary: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMissionary: TableInfo = TableInfo("Missionary", _columnsMissionary,
            _foreignKeysMissionary, _indicesMissionary)
        // TableInfo.read asks SQLite for the table's current columns, foreign keys and indices,
        // giving a description comparable with the expected one.
        val _existingMissionary: TableInfo = TableInfo.read(db, "Missionary")
        // The equality check covers the table name, columns, foreign keys and indices; any
        // difference, such as a missing column or a changed type, fails the whole check.
        if (!_infoMissionary.equals(_existingMissionary)) {
          // The message lists the table, the entity class in parentheses, then the expected
          // description under "Expected:" and the live one under "Found:", so the mismatch can be
          // located.
          return RoomOpenHelper.ValidationResult(false, """
              |Missionary(org.valnoria.ldstools.database.missionary.entities.missionary.Missionary).
              | Expected:
              |""".trimMargin() + _infoMissionary + """
              |
              | Found:
              |""".trimMargin() + _existingMissionary)
        }
        // Referral has 22 columns. Only uuid is in the key; every other column may be null.
        val _columnsReferral: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(22)
        _columnsReferral.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("familyName", TableInfo.Column("familyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("givenName", TableInfo.Column("givenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("referralAssignedDate", TableInfo.Column("referralAssignedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("statusDate", TableInfo.Column("statusDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("missionName", TableInfo.Column("missionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("missionPhone", TableInfo.Column("missionPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("missionEmail", TableInfo.Column("missionEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("missionUnitNumber", TableInfo.Column("missionUnitNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("assignedUnitNumber", TableInfo.Column("assignedUnitNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("assignedUnitName", TableInfo.Column("assignedUnitName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("assignedUnitAddress", TableInfo.Column("assignedUnitAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The latitude and longitude columns are declared REAL, unlike the TEXT and INTEGER
        // columns around them; the type string must match the CREATE statement exactly.
        _columnsReferral.put("assignedUnitLat", TableInfo.Column("assignedUnitLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("assignedUnitLng", TableInfo.Column("assignedUnitLng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("assignedUnitMeetingDay", TableInfo.Column("assignedUnitMeetingDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("assignedUnitSacrament", TableInfo.Column("assignedUnitSacrament", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("assignedUnitFirstMeeting", TableInfo.Column("assignedUnitFirstMeeting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("assignedUnitContactName", TableInfo.Column("assignedUnitContactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("assignedUnitContactPhone", TableInfo.Column("assignedUnitContactPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("assignedUnitContactPosition", TableInfo.Column("assignedUnitContactPosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("cacheTime", TableInfo.Column("cacheTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReferral: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReferral: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReferral: TableInfo = TableInfo("Referral", _columnsReferral, _foreignKeysReferral,
            _indicesReferral)
        val _existingReferral: TableInfo = TableInfo.read(db, "Referral")
        if (!_infoReferral.equals(_existingReferral)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Referral(org.valnoria.ldstools.database.missionary.entities.referral.Referral).
              | Expected:
              |""".trimMargin() + _infoReferral + """
              |
              | Found:
              |""".trimMargin() + _existingReferral)
        }
        // ReferralMap has four columns, and all of them form the key in order: referralUuid,
        // missionaryUuid, sourceType, unitNumber.
        val _columnsReferralMap: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsReferralMap.put("referralUuid", TableInfo.Column("referralUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferralMap.put("missionaryUuid", TableInfo.Column("missionaryUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferralMap.put("sourceType", TableInfo.Column("sourceType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferralMap.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReferralMap: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
        // ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. They must match the CREATE
        // statement, where deletes cascade and updates take no action.
        _foreignKeysReferralMap.add(TableInfo.ForeignKey("Referral", "CASCADE", "NO ACTION",
            listOf("referralUuid"), listOf("uuid")))
        // This key spans three columns; the local and referenced lists pair up by position, so
        // missionaryUuid maps to uuid while sourceType and unitNumber map to columns of the same
        // name.
        _foreignKeysReferralMap.add(TableInfo.ForeignKey("Missionary", "CASCADE", "NO ACTION",
            listOf("missionaryUuid", "sourceType", "unitNumber"), listOf("uuid", "sourceType",
            "unitNumber")))
        val _indicesReferralMap: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Index arguments are name, uniqueness flag, columns and sort orders. The index is not
        // unique and uses ascending order on all three columns, as the CREATE INDEX statement has
        // them.
        _indicesReferralMap.add(TableInfo.Index("index_ReferralMap_missionaryUuid_sourceType_unitNumber", false, listOf("missionaryUuid", "sourceType", "unitNumber"), listOf("ASC", "ASC", "ASC")))
        val _infoReferralMap: TableInfo = TableInfo("ReferralMap", _columnsReferralMap,
            _foreignKeysReferralMap, _indicesReferralMap)
        val _existingReferralMap: TableInfo = TableInfo.read(db, "ReferralMap")
        if (!_infoReferralMap.equals(_existingReferralMap)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ReferralMap(org.valnoria.ldstools.database.missionary.entities.referral.ReferralMap).
              | Expected:
              |""".trimMargin() + _infoReferralMap + """
              |
              | Found:
              |""".trimMargin() + _existingReferralMap)
        }
        // MissionLeader has ten columns, keyed by eraUuid at position 1 and leaderUuid at position
        // 2.
        val _columnsMissionLeader: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(10)
        _columnsMissionLeader.put("eraUuid", TableInfo.Column("eraUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionLeader.put("leaderUuid", TableInfo.Column("leaderUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionLeader.put("leaderName", TableInfo.Column("leaderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionLeader.put("missionName", TableInfo.Column("missionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionLeader.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionLeader.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionLeader.put("optedIn", TableInfo.Column("optedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionLeader.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionLeader.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionLeader.put("syncing", TableInfo.Column("syncing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMissionLeader: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesMissionLeader: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMissionLeader: TableInfo = TableInfo("MissionLeader", _columnsMissionLeader,
            _foreignKeysMissionLeader, _indicesMissionLeader)
        val _existingMissionLeader: TableInfo = TableInfo.read(db, "MissionLeader")
        if (!_infoMissionLeader.equals(_existingMissionLeader)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MissionLeader(org.valnoria.ldstools.database.missionary.entities.leader.MissionLeader).
              | Expected:
              |""".trimMargin() + _infoMissionLeader + """
              |
              | Found:
              |""".trimMargin() + _existingMissionLeader)
        }
        // MissionEra has seven columns. Only uuid is in the key; startDate, endDate and spouseUuid
        // may be null.
        val _columnsMissionEra: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(7)
        _columnsMissionEra.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEra.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEra.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEra.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEra.put("leaderUuid", TableInfo.Column("leaderUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEra.put("spouseUuid", TableInfo.Column("spouseUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEra.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMissionEra: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMissionEra: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMissionEra: TableInfo = TableInfo("MissionEra", _columnsMissionEra,
            _foreignKeysMissionEra, _indicesMissionEra)
        val _existingMissionEra: TableInfo = TableInfo.read(db, "MissionEra")
        if (!_infoMissionEra.equals(_existingMissionEra)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MissionEra(org.valnoria.ldstools.database.missionary.entities.mission.MissionEra).
              | Expected:
              |""".trimMargin() + _infoMissionEra + """
              |
              | Found:
              |""".trimMargin() + _existingMissionEra)
        }
        // ReturnedMissionary has nine columns keyed by missionEraUuid and individualUuid; the
        // phone and email tables point at this same pair.
        val _columnsReturnedMissionary: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsReturnedMissionary.put("missionEraUuid", TableInfo.Column("missionEraUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionary.put("individualUuid", TableInfo.Column("individualUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionary.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionary.put("preferredName", TableInfo.Column("preferredName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionary.put("sortName", TableInfo.Column("sortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionary.put("marriedName", TableInfo.Column("marriedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionary.put("optedInDate", TableInfo.Column("optedInDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionary.put("photoPrivacy", TableInfo.Column("photoPrivacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionary.put("viewPhoto", TableInfo.Column("viewPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReturnedMissionary: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesReturnedMissionary: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReturnedMissionary: TableInfo = TableInfo("ReturnedMissionary",
            _columnsReturnedMissionary, _foreignKeysReturnedMissionary, _indicesReturnedMissionary)
        val _existingReturnedMissionary: TableInfo = TableInfo.read(db, "ReturnedMissionary")
        if (!_infoReturnedMissionary.equals(_existingReturnedMissionary)) {
          // The message names the entity class ReturnedMissionaryEntity, while the table is
          // ReturnedMissionary; the table name used in the comparison is the one that matters.
          return RoomOpenHelper.ValidationResult(false, """
              |ReturnedMissionary(org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity).
              | Expected:
              |""".trimMargin() + _infoReturnedMissionary + """
              |
              | Found:
              |""".trimMargin() + _existingReturnedMissionary)
        }
        val _columnsReturnedMissionaryPhone: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(7)
        _columnsReturnedMissionaryPhone.put("missionEraUuid", TableInfo.Column("missionEraUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionaryPhone.put("individualUuid", TableInfo.Column("individualUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // number is the third key part, after the owner pair, which keeps one phone number unique
        // per person and era.
        _columnsReturnedMissionaryPhone.put("number", TableInfo.Column("number", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionaryPhone.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionaryPhone.put("privacy", TableInfo.Column("privacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionaryPhone.put("e164", TableInfo.Column("e164", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionaryPhone.put("supports", TableInfo.Column("supports", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // One foreign key is expected; its local and referenced columns share the names
        // missionEraUuid and individualUuid.
        val _foreignKeysReturnedMissionaryPhone: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysReturnedMissionaryPhone.add(TableInfo.ForeignKey("ReturnedMissionary",
            "CASCADE", "NO ACTION", listOf("missionEraUuid", "individualUuid"),
            listOf("missionEraUuid", "individualUuid")))
        val _indicesReturnedMissionaryPhone: HashSet<TableInfo.Index> =
            HashSet<TableInfo.Index>(0)
        val _infoReturnedMissionaryPhone: TableInfo = TableInfo("ReturnedMissionaryPhone",
            _columnsReturnedMissionaryPhone, _foreignKeysReturnedMissionaryPhone,
            _indicesReturnedMissionaryPhone)
        val _existingReturnedMissionaryPhone: TableInfo = TableInfo.read(db,
            "ReturnedMissionaryPhone")
        if (!_infoReturnedMissionaryPhone.equals(_existingReturnedMissionaryPhone)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ReturnedMissionaryPhone(org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryPhoneEntity).
              | Expected:
              |""".trimMargin() + _infoReturnedMissionaryPhone + """
              |
              | Found:
              |""".trimMargin() + _existingReturnedMissionaryPhone)
        }
        // ReturnedMissionaryEmail has five columns, with email as the third key part after the
        // owner pair.
        val _columnsReturnedMissionaryEmail: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        _columnsReturnedMissionaryEmail.put("missionEraUuid", TableInfo.Column("missionEraUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionaryEmail.put("individualUuid", TableInfo.Column("individualUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionaryEmail.put("email", TableInfo.Column("email", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionaryEmail.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReturnedMissionaryEmail.put("privacy", TableInfo.Column("privacy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReturnedMissionaryEmail: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(1)
        // This key matches the phone table's: delete cascades from ReturnedMissionary, updates
        // take no action.
        _foreignKeysReturnedMissionaryEmail.add(TableInfo.ForeignKey("ReturnedMissionary",
            "CASCADE", "NO ACTION", listOf("missionEraUuid", "individualUuid"),
            listOf("missionEraUuid", "individualUuid")))
        val _indicesReturnedMissionaryEmail: HashSet<TableInfo.Index> =
            HashSet<TableInfo.Index>(0)
        val _infoReturnedMissionaryEmail: TableInfo = TableInfo("ReturnedMissionaryEmail",
            _columnsReturnedMissionaryEmail, _foreignKeysReturnedMissionaryEmail,
            _indicesReturnedMissionaryEmail)
        val _existingReturnedMissionaryEmail: TableInfo = TableInfo.read(db,
            "ReturnedMissionaryEmail")
        if (!_infoReturnedMissionaryEmail.equals(_existingReturnedMissionaryEmail)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ReturnedMissionaryEmail(org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEmailEntity).
              | Expected:
              |""".trimMargin() + _infoReturnedMissionaryEmail + """
              |
              | Found:
              |""".trimMargin() + _existingReturnedMissionaryEmail)
        }
        // MissionEraThumbnail has two columns, both not null: eraId as the key and lastUpdate. It
        // has no foreign key to MissionEra.
        val _columnsMissionEraThumbnail: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsMissionEraThumbnail.put("eraId", TableInfo.Column("eraId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEraThumbnail.put("lastUpdate", TableInfo.Column("lastUpdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMissionEraThumbnail: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesMissionEraThumbnail: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMissionEraThumbnail: TableInfo = TableInfo("MissionEraThumbnail",
            _columnsMissionEraThumbnail, _foreignKeysMissionEraThumbnail,
            _indicesMissionEraThumbnail)
        val _existingMissionEraThumbnail: TableInfo = TableInfo.read(db, "MissionEraThumbnail")
        if (!_infoMissionEraThumbnail.equals(_existingMissionEraThumbnail)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MissionEraThumbnail(org.valnoria.ldstools.database.missionary.entities.mission.MissionEraThumbnail).
              | Expected:
              |""".trimMargin() + _infoMissionEraThumbnail + """
              |
              | Found:
              |""".trimMargin() + _existingMissionEraThumbnail)
        }
        // Reached only when all nine tables matched their expected descriptions; a null message
        // marks success.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "9e721b828d6102e73fab019557fed9fe", "e07b68a05ac4f2f2b7d214cd1405dcda")
    // The SQLite configuration takes the context and file name from Room's configuration and
    // installs the Room callback above, so create, open and migrate events reach the delegate.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the builder's configuration, so callers can change the underlying
    // SQLite implementation without touching this class.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The tracker watches all nine tables by name. The shadow-table and view maps are empty because
   * the schema has no FTS tables and no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Missionary", "Referral",
        "ReferralMap", "MissionLeader", "MissionEra", "ReturnedMissionary",
        "ReturnedMissionaryPhone", "ReturnedMissionaryEmail", "MissionEraThumbnail")
  }

  /**
   * Empties every table but keeps the schema; the asserts and the transaction come from
   * RoomDatabase.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Delays foreign-key checks until commit. Missionary is emptied before ReferralMap, so
      // without this an immediate check could fail on a half-cleared state; the cascades still
      // empty the child tables.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `Missionary`")
      _db.execSQL("DELETE FROM `Referral`")
      _db.execSQL("DELETE FROM `ReferralMap`")
      _db.execSQL("DELETE FROM `MissionLeader`")
      _db.execSQL("DELETE FROM `MissionEra`")
      _db.execSQL("DELETE FROM `ReturnedMissionary`")
      _db.execSQL("DELETE FROM `ReturnedMissionaryPhone`")
      _db.execSQL("DELETE FROM `ReturnedMissionaryEmail`")
      _db.execSQL("DELETE FROM `MissionEraThumbnail`")
      // Marks the transaction for commit; if any DELETE throws first, this is skipped and
      // endTransaction rolls back.
      super.setTransactionSuccessful()
    } finally {
      // Ends the transaction in finally so it is always closed, committed or rolled back, even
      // when a statement fails.
      super.endTransaction()
      // A full WAL checkpoint writes logged pages back into the main file; the cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside a transaction, so it runs only when the caller is not holding an outer
      // transaction; when it does run, it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation asks for. Room uses
   * this to check that the converters the builder was given cover what the DAOs need.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>,
        List<Class<out Any>>>()
    _typeConvertersMap.put(MissionaryDao::class.java, MissionaryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReferralDao::class.java, ReferralDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReferralMapDao::class.java, ReferralMapDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MissionLeaderDao::class.java,
        MissionLeaderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MissionEraDao::class.java, MissionEraDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReturnedMissionaryDao::class.java,
        ReturnedMissionaryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReturnedMissionaryPhoneDao::class.java,
        ReturnedMissionaryPhoneDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReturnedMissionaryEmailDao::class.java,
        ReturnedMissionaryEmailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MissionEraThumbnailDao::class.java,
        MissionEraThumbnailDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are required, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are supplied, so an upgrade from an older version relies on migrations
   * added through the builder or on a destructive rebuild.
   */
  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazy field's value, so repeated calls return the same DAO instance
   * for this database.
   */
  public override fun missionaryDao(): MissionaryDao = _missionaryDao.value

  public override fun referralDao(): ReferralDao = _referralDao.value

  public override fun referralMapDao(): ReferralMapDao = _referralMapDao.value

  public override fun missionLeaderDao(): MissionLeaderDao = _missionLeaderDao.value

  public override fun missionEraDao(): MissionEraDao = _missionEraDao.value

  public override fun returnedMissionaryDao(): ReturnedMissionaryDao = _returnedMissionaryDao.value

  public override
      fun returnedMissionaryPhoneDao(): ReturnedMissionaryPhoneDao = _returnedMissionaryPhoneDao.value

  public override
      fun returnedMissionaryEmailDao(): ReturnedMissionaryEmailDao = _returnedMissionaryEmailDao.value

  /**
   * Like the other accessors, the first call builds the thumbnail DAO and later calls reuse it.
   */
  public override fun missionEraThumbnailDao(): MissionEraThumbnailDao =
      _missionEraThumbnailDao.value
}
