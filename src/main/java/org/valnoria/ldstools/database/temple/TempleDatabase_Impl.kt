/*
 * Defines the SQLite schema for seven temple tables on top of Room and hands out one data-access
 * object per table. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables on a
 * fresh database, drops them for a destructive migration, and checks an existing file column by
 * column against the expected layout. On every open the delegate stores the connection in
 * mDatabase, turns on foreign-key enforcement and starts the invalidation tracker before user
 * callbacks run. Every DAO is built lazily around this same database instance, and clearAllTables
 * empties all seven tables in one transaction.
 */
package org.valnoria.ldstools.database.temple

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.valnoria.ldstools.database.temple.closure.TempleClosureDao
import org.valnoria.ldstools.database.temple.closure.TempleClosureDao_Impl
import org.valnoria.ldstools.database.temple.dedication.TempleDedicationDao
import org.valnoria.ldstools.database.temple.dedication.TempleDedicationDao_Impl
import org.valnoria.ldstools.database.temple.detail.TempleDetailDao
import org.valnoria.ldstools.database.temple.detail.TempleDetailDao_Impl
import org.valnoria.ldstools.database.temple.milestone.TempleMilestoneDao
import org.valnoria.ldstools.database.temple.milestone.TempleMilestoneDao_Impl
import org.valnoria.ldstools.database.temple.name.TempleNameDao
import org.valnoria.ldstools.database.temple.name.TempleNameDao_Impl
import org.valnoria.ldstools.database.temple.open.TempleOpenStatusDao
import org.valnoria.ldstools.database.temple.open.TempleOpenStatusDao_Impl
import org.valnoria.ldstools.database.temple.ordinanceschedule.TempleOrdinanceScheduleDao
import org.valnoria.ldstools.database.temple.ordinanceschedule.TempleOrdinanceScheduleDao_Impl

@Suppress("ktlint:standard")
public class TempleDatabase_Impl : TempleDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so each DAO is built once, on the first call to its
     * accessor, and every later call on any thread gets that same instance; the same holds for the
     * six fields below.
     */
    private val templeNameDaoLazy: Lazy<TempleNameDao> = lazy {
        TempleNameDao_Impl(this)
    }

    private val templeDetailDaoLazy: Lazy<TempleDetailDao> = lazy {
        TempleDetailDao_Impl(this)
    }

    private val templeClosureDaoLazy: Lazy<TempleClosureDao> = lazy {
        TempleClosureDao_Impl(this)
    }

    private val templeMilestoneDaoLazy: Lazy<TempleMilestoneDao> = lazy {
        TempleMilestoneDao_Impl(this)
    }

    private val templeOrdinanceScheduleDaoLazy: Lazy<TempleOrdinanceScheduleDao> = lazy {
        TempleOrdinanceScheduleDao_Impl(this)
    }

    private val templeOpenStatusDaoLazy: Lazy<TempleOpenStatusDao> = lazy {
        TempleOpenStatusDao_Impl(this)
    }

    private val templeDedicationDaoLazy: Lazy<TempleDedicationDao> = lazy {
        TempleDedicationDao_Impl(this)
    }

    /**
     * Room calls this once while the database is built; the helper returned here opens every
     * connection, and the delegate's methods run inside that open.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
            object : RoomOpenHelper.Delegate(7) {
                // Runs only on a file with no tables yet; the IF NOT EXISTS guards keep a repeated
                // call from failing on tables already present.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `TempleName` (`unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `sortName` TEXT NOT NULL, PRIMARY KEY(`unitNumber`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `TempleDetail` (`unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `sortName` TEXT NOT NULL, `address` TEXT, `lat` REAL, `lng` REAL, `status` TEXT NOT NULL, `phone` TEXT, `email` TEXT, `clothingRental` INTEGER NOT NULL, `cafeteria` INTEGER NOT NULL, `vending` INTEGER NOT NULL, `patronHousing` INTEGER NOT NULL, `distributionCenter` INTEGER NOT NULL, `lastUpdated` TEXT, PRIMARY KEY(`unitNumber`))")
                    // DEFERRABLE INITIALLY DEFERRED means a closure row may name a unitNumber
                    // missing from TempleDetail until the transaction commits; the check happens
                    // at commit. ON DELETE CASCADE removes a temple's closures when its
                    // TempleDetail row is deleted.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `TempleClosure` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `limitedHours` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`unitNumber`) REFERENCES `TempleDetail`(`unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                    // The index on the child key keeps both per-temple lookups and the cascade
                    // deletes from scanning the whole TempleClosure table.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_TempleClosure_unitNumber` ON `TempleClosure` (`unitNumber`)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `TempleMilestone` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `milestoneYear` INTEGER, `milestoneMonth` INTEGER, `milestoneDay` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`unitNumber`) REFERENCES `TempleDetail`(`unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_TempleMilestone_unitNumber` ON `TempleMilestone` (`unitNumber`)")
                    // Unlike the other child tables, this one has no foreign key, so schedule rows
                    // can exist for a unitNumber with no TempleDetail row and are not removed when
                    // that temple is deleted.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `TempleOrdinanceSchedule` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `ordinanceType` TEXT NOT NULL, `groupType` TEXT NOT NULL, `subType` TEXT, `startMinute` INTEGER NOT NULL, `endMinute` INTEGER, `language` TEXT, `lastUpdated` TEXT, `scheduleYear` INTEGER, `scheduleMonth` INTEGER, `scheduleDay` INTEGER, PRIMARY KEY(`id`))")
                    // The composite index covers lookups by temple and calendar day, for example
                    // unitNumber 5 on year 2024, month 3, day 9; the single-column index below
                    // covers lookups by temple alone.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_TempleOrdinanceSchedule_unitNumber_scheduleYear_scheduleMonth_scheduleDay` ON `TempleOrdinanceSchedule` (`unitNumber`, `scheduleYear`, `scheduleMonth`, `scheduleDay`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_TempleOrdinanceSchedule_unitNumber` ON `TempleOrdinanceSchedule` (`unitNumber`)")
                    // unitNumber is both the primary key and the foreign key, so each temple has
                    // at most one open-status row.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `TempleOpenStatus` (`unitNumber` INTEGER NOT NULL, `open` INTEGER, `date` TEXT, PRIMARY KEY(`unitNumber`), FOREIGN KEY(`unitNumber`) REFERENCES `TempleDetail`(`unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                    // The two-column primary key allows several dedication rows for one temple as
                    // long as their dedicationDate values differ.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `TempleDedication` (`unitNumber` INTEGER NOT NULL, `dedicationDate` TEXT NOT NULL, `dedicatedBy` TEXT NOT NULL, `prayer` TEXT NOT NULL, PRIMARY KEY(`unitNumber`, `dedicationDate`), FOREIGN KEY(`unitNumber`) REFERENCES `TempleDetail`(`unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                    // Room keeps the schema identity in this table under the fixed id 42; INSERT
                    // OR REPLACE overwrites any earlier row, and the string must equal the first
                    // hash passed to RoomOpenHelper further down, or opening the file fails the
                    // identity check.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b6c57487c5c553781198b5e2b542240')")
                }

                // Used when a migration path is missing and destructive fallback is allowed; once
                // the tables are dropped, the schema is rebuilt through createAllTables.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `TempleName`")
                    db.execSQL("DROP TABLE IF EXISTS `TempleDetail`")
                    db.execSQL("DROP TABLE IF EXISTS `TempleClosure`")
                    db.execSQL("DROP TABLE IF EXISTS `TempleMilestone`")
                    db.execSQL("DROP TABLE IF EXISTS `TempleOrdinanceSchedule`")
                    db.execSQL("DROP TABLE IF EXISTS `TempleOpenStatus`")
                    db.execSQL("DROP TABLE IF EXISTS `TempleDedication`")
                    // mCallbacks is null when no callbacks were registered on the builder, so the
                    // loop is skipped.
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onDestructiveMigration(db)
                        }
                    }
                }

                // Runs after createAllTables on a brand-new database, so callbacks can seed rows
                // into the tables already in place.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onCreate(db)
                        }
                    }
                }

                // mDatabase is stored before anything else so that code reached from the callbacks
                // below already sees the open connection.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    mDatabase = db
                    db.execSQL("PRAGMA foreign_keys = ON")
                    // The tracker's bookkeeping has to exist on this connection before DAOs or
                    // observers start writing, or table changes would go unreported.
                    internalInitInvalidationTracker(db)
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onOpen(db)
                        }
                    }
                }

                // Triggers that keep full-text tables in sync are removed before migrations run,
                // so that a migration that changes tables does not trip over them.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                // Runs after a migration to prove the file matches the entities. Each table is
                // described here, read back with TableInfo.read, and compared; the first mismatch
                // returns false with an Expected and Found dump, so later tables go unchecked.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    val _columnsTempleName: HashMap<String, TableInfo.Column> = HashMap(3)
                    // The Column arguments are name, SQL type, not-null flag, primary-key position
                    // (0 means not part of the key), default value and origin; here unitNumber is
                    // the sole key column, at position 1.
                    _columnsTempleName.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleName.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleName.put("sortName", TableInfo.Column("sortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysTempleName: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesTempleName: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoTempleName: TableInfo = TableInfo("TempleName", _columnsTempleName, _foreignKeysTempleName, _indicesTempleName)
                    val _existingTempleName: TableInfo = read(db, "TempleName")
                    // TableInfo equality compares columns, foreign keys and indices, so a change
                    // to a column type, nullability, key position or index name makes the check
                    // fail.
                    if (!_infoTempleName.equals(_existingTempleName)) {
                        return RoomOpenHelper.ValidationResult(false,
                            """
                                    |TempleName(org.valnoria.ldstools.database.temple.entities.name.TempleNameEntity).
                                    | Expected:
                                    |$_infoTempleName
                                    | Found:
                                    |$_existingTempleName
                                    """.trimMargin())
                    }
                    // The initial capacity 15 equals the number of columns put below, so the map
                    // never resizes.
                    val _columnsTempleDetail: HashMap<String, TableInfo.Column> = HashMap(15)
                    _columnsTempleDetail.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("sortName", TableInfo.Column("sortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("lat", TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("lng", TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("clothingRental", TableInfo.Column("clothingRental", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("cafeteria", TableInfo.Column("cafeteria", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("vending", TableInfo.Column("vending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("patronHousing", TableInfo.Column("patronHousing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("distributionCenter", TableInfo.Column("distributionCenter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDetail.put("lastUpdated", TableInfo.Column("lastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysTempleDetail: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesTempleDetail: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoTempleDetail: TableInfo = TableInfo("TempleDetail", _columnsTempleDetail, _foreignKeysTempleDetail, _indicesTempleDetail)
                    val _existingTempleDetail: TableInfo = read(db, "TempleDetail")
                    if (!_infoTempleDetail.equals(_existingTempleDetail)) {
                        return RoomOpenHelper.ValidationResult(false,
                            """
                                    |TempleDetail(org.valnoria.ldstools.database.temple.entities.detail.TempleDetail).
                                    | Expected:
                                    |$_infoTempleDetail
                                    | Found:
                                    |$_existingTempleDetail
                                    """.trimMargin())
                    }
                    val _columnsTempleClosure: HashMap<String, TableInfo.Column> = HashMap(5)
                    _columnsTempleClosure.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleClosure.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleClosure.put("startDate", TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleClosure.put("endDate", TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleClosure.put("limitedHours", TableInfo.Column("limitedHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysTempleClosure: HashSet<TableInfo.ForeignKey> = HashSet(1)
                    // The ForeignKey arguments are the parent table, the on-delete action, the
                    // on-update action, the child columns and the parent columns, and they must
                    // match the CASCADE and NO ACTION clauses in the CREATE statement.
                    _foreignKeysTempleClosure.add(TableInfo.ForeignKey("TempleDetail", "CASCADE", "NO ACTION",
                        listOf("unitNumber"), listOf("unitNumber")))
                    val _indicesTempleClosure: HashSet<TableInfo.Index> = HashSet(1)
                    // The Index arguments are name, unique flag, columns and sort orders; false
                    // here matches the plain CREATE INDEX without UNIQUE.
                    _indicesTempleClosure.add(TableInfo.Index("index_TempleClosure_unitNumber", false,
                        listOf("unitNumber"), listOf("ASC")))
                    val _infoTempleClosure: TableInfo = TableInfo("TempleClosure", _columnsTempleClosure, _foreignKeysTempleClosure, _indicesTempleClosure)
                    val _existingTempleClosure: TableInfo = read(db, "TempleClosure")
                    if (!_infoTempleClosure.equals(_existingTempleClosure)) {
                        return RoomOpenHelper.ValidationResult(false,
                            """
                                    |TempleClosure(org.valnoria.ldstools.database.temple.entities.closure.TempleClosure).
                                    | Expected:
                                    |$_infoTempleClosure
                                    | Found:
                                    |$_existingTempleClosure
                                    """.trimMargin())
                    }
                    val _columnsTempleMilestone: HashMap<String, TableInfo.Column> = HashMap(6)
                    _columnsTempleMilestone.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleMilestone.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleMilestone.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleMilestone.put("milestoneYear", TableInfo.Column("milestoneYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleMilestone.put("milestoneMonth", TableInfo.Column("milestoneMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleMilestone.put("milestoneDay", TableInfo.Column("milestoneDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysTempleMilestone: HashSet<TableInfo.ForeignKey> = HashSet(1)
                    _foreignKeysTempleMilestone.add(TableInfo.ForeignKey("TempleDetail", "CASCADE", "NO ACTION",
                        listOf("unitNumber"), listOf("unitNumber")))
                    val _indicesTempleMilestone: HashSet<TableInfo.Index> = HashSet(1)
                    _indicesTempleMilestone.add(TableInfo.Index("index_TempleMilestone_unitNumber", false,
                        listOf("unitNumber"), listOf("ASC")))
                    val _infoTempleMilestone: TableInfo = TableInfo("TempleMilestone", _columnsTempleMilestone, _foreignKeysTempleMilestone, _indicesTempleMilestone)
                    val _existingTempleMilestone: TableInfo = read(db, "TempleMilestone")
                    if (!_infoTempleMilestone.equals(_existingTempleMilestone)) {
                        return RoomOpenHelper.ValidationResult(false,
                            """
                                    |TempleMilestone(org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestone).
                                    | Expected:
                                    |$_infoTempleMilestone
                                    | Found:
                                    |$_existingTempleMilestone
                                    """.trimMargin())
                    }
                    // This table declares no foreign keys, so its set below stays empty, but it
                    // carries two indices that must both be present.
                    val _columnsTempleOrdinanceSchedule: HashMap<String, TableInfo.Column> = HashMap(12)
                    _columnsTempleOrdinanceSchedule.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOrdinanceSchedule.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOrdinanceSchedule.put("ordinanceType", TableInfo.Column("ordinanceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOrdinanceSchedule.put("groupType", TableInfo.Column("groupType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOrdinanceSchedule.put("subType", TableInfo.Column("subType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOrdinanceSchedule.put("startMinute", TableInfo.Column("startMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOrdinanceSchedule.put("endMinute", TableInfo.Column("endMinute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOrdinanceSchedule.put("language", TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOrdinanceSchedule.put("lastUpdated", TableInfo.Column("lastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOrdinanceSchedule.put("scheduleYear", TableInfo.Column("scheduleYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOrdinanceSchedule.put("scheduleMonth", TableInfo.Column("scheduleMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOrdinanceSchedule.put("scheduleDay", TableInfo.Column("scheduleDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysTempleOrdinanceSchedule: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesTempleOrdinanceSchedule: HashSet<TableInfo.Index> = HashSet(2)
                    // Column order matters for this index: unitNumber, then year, month, day, each
                    // ascending, exactly as in the CREATE INDEX statement.
                    _indicesTempleOrdinanceSchedule.add(TableInfo.Index("index_TempleOrdinanceSchedule_unitNumber_scheduleYear_scheduleMonth_scheduleDay", false,
                        listOf("unitNumber", "scheduleYear", "scheduleMonth", "scheduleDay"),
                        listOf("ASC", "ASC", "ASC", "ASC")))
                    _indicesTempleOrdinanceSchedule.add(TableInfo.Index("index_TempleOrdinanceSchedule_unitNumber", false,
                        listOf("unitNumber"), listOf("ASC")))
                    val _infoTempleOrdinanceSchedule: TableInfo = TableInfo("TempleOrdinanceSchedule", _columnsTempleOrdinanceSchedule, _foreignKeysTempleOrdinanceSchedule, _indicesTempleOrdinanceSchedule)
                    val _existingTempleOrdinanceSchedule: TableInfo = read(db, "TempleOrdinanceSchedule")
                    if (!_infoTempleOrdinanceSchedule.equals(_existingTempleOrdinanceSchedule)) {
                        return RoomOpenHelper.ValidationResult(false,
                            """
                                    |TempleOrdinanceSchedule(org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule).
                                    | Expected:
                                    |$_infoTempleOrdinanceSchedule
                                    | Found:
                                    |$_existingTempleOrdinanceSchedule
                                    """.trimMargin())
                    }
                    val _columnsTempleOpenStatus: HashMap<String, TableInfo.Column> = HashMap(3)
                    _columnsTempleOpenStatus.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOpenStatus.put("open", TableInfo.Column("open", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleOpenStatus.put("date", TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysTempleOpenStatus: HashSet<TableInfo.ForeignKey> = HashSet(1)
                    _foreignKeysTempleOpenStatus.add(TableInfo.ForeignKey("TempleDetail", "CASCADE", "NO ACTION",
                        listOf("unitNumber"), listOf("unitNumber")))
                    val _indicesTempleOpenStatus: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoTempleOpenStatus: TableInfo = TableInfo("TempleOpenStatus", _columnsTempleOpenStatus, _foreignKeysTempleOpenStatus, _indicesTempleOpenStatus)
                    val _existingTempleOpenStatus: TableInfo = read(db, "TempleOpenStatus")
                    if (!_infoTempleOpenStatus.equals(_existingTempleOpenStatus)) {
                        return RoomOpenHelper.ValidationResult(false,
                            """
                                    |TempleOpenStatus(org.valnoria.ldstools.database.temple.entities.open.TempleOpenStatus).
                                    | Expected:
                                    |$_infoTempleOpenStatus
                                    | Found:
                                    |$_existingTempleOpenStatus
                                    """.trimMargin())
                    }
                    val _columnsTempleDedication: HashMap<String, TableInfo.Column> = HashMap(4)
                    _columnsTempleDedication.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    // Position 2 marks dedicationDate as the second primary-key column, after
                    // unitNumber at position 1, matching PRIMARY KEY(unitNumber, dedicationDate).
                    _columnsTempleDedication.put("dedicationDate", TableInfo.Column("dedicationDate", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDedication.put("dedicatedBy", TableInfo.Column("dedicatedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTempleDedication.put("prayer", TableInfo.Column("prayer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysTempleDedication: HashSet<TableInfo.ForeignKey> = HashSet(1)
                    _foreignKeysTempleDedication.add(TableInfo.ForeignKey("TempleDetail", "CASCADE", "NO ACTION",
                        listOf("unitNumber"), listOf("unitNumber")))
                    val _indicesTempleDedication: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoTempleDedication: TableInfo = TableInfo("TempleDedication", _columnsTempleDedication, _foreignKeysTempleDedication, _indicesTempleDedication)
                    val _existingTempleDedication: TableInfo = read(db, "TempleDedication")
                    if (!_infoTempleDedication.equals(_existingTempleDedication)) {
                        return RoomOpenHelper.ValidationResult(false,
                            """
                                    |TempleDedication(org.valnoria.ldstools.database.temple.entities.dedication.TempleDedication).
                                    | Expected:
                                    |$_infoTempleDedication
                                    | Found:
                                    |$_existingTempleDedication
                                    """.trimMargin())
                    }
                    // Reached only when all seven tables matched.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "9b6c57487c5c553781198b5e2b542240",
            "5712c8d7edc6d539e7d080cad070b300")
        // The name comes from the Room configuration; a null name gives an in-memory database, and
        // the callback built above governs its creation and upgrade.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory is taken from the configuration, so the SQLite implementation that does the
        // work is whichever one the builder supplied.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Lists every table whose writes should notify observers; a table left out here would never
     * trigger re-queries of observable DAO results.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because the schema has no full-text shadow tables and no views.
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this,
            _shadowTablesMap,
            _viewTables,
            "TempleName",
            "TempleDetail",
            "TempleClosure",
            "TempleMilestone",
            "TempleOrdinanceSchedule",
            "TempleOpenStatus",
            "TempleDedication")
    }

    /**
     * Empties every table but keeps the schema and the stored identity hash.
     */
    override fun clearAllTables() {
        // Throws on the main thread, because the deletes and the VACUUM below block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // With enforcement deferred to commit, the delete order does not matter: deleting
            // TempleDetail before its child tables does not fail, because by commit the children
            // are gone as well.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `TempleName`")
            _db.execSQL("DELETE FROM `TempleDetail`")
            _db.execSQL("DELETE FROM `TempleClosure`")
            _db.execSQL("DELETE FROM `TempleMilestone`")
            _db.execSQL("DELETE FROM `TempleOrdinanceSchedule`")
            _db.execSQL("DELETE FROM `TempleOpenStatus`")
            _db.execSQL("DELETE FROM `TempleDedication`")
            // If any delete throws, this is never reached, and endTransaction rolls back every
            // delete, leaving all tables as they were.
            super.setTransactionSuccessful()
        } finally {
            // Runs whether or not the deletes succeeded, so the transaction is always closed
            // before the cleanup steps.
            super.endTransaction()
            // A full write-ahead-log checkpoint moves the deletions into the main file, so the
            // space can be reclaimed by the VACUUM that follows.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction; if this call was nested in an outer
            // transaction, the connection is still in one, so the VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports; Room checks
     * this map against the converters supplied on the builder and fails at build time if one is
     * missing.
     */
    override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
        val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap()
        _typeConvertersMap.put(TempleNameDao::class.java, TempleNameDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TempleDetailDao::class.java, TempleDetailDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TempleClosureDao::class.java, TempleClosureDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TempleMilestoneDao::class.java, TempleMilestoneDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TempleOrdinanceScheduleDao::class.java, TempleOrdinanceScheduleDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TempleOpenStatusDao::class.java, TempleOpenStatusDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TempleDedicationDao::class.java, TempleDedicationDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * An empty set means no automatic migration here needs a spec class supplied by the caller.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns no automatic migrations, so moving between schema versions depends on migrations
     * added on the builder or on destructive fallback.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    /**
     * Reading value triggers the lazy construction above on the first call; each accessor below
     * works the same way for its own DAO.
     */
    override fun templeNameDao(): TempleNameDao = templeNameDaoLazy.value

    override fun templeDetailDao(): TempleDetailDao = templeDetailDaoLazy.value

    override fun templeClosureDao(): TempleClosureDao = templeClosureDaoLazy.value

    override fun templeMilestoneDao(): TempleMilestoneDao = templeMilestoneDaoLazy.value

    override fun templeOrdinanceScheduleDao(): TempleOrdinanceScheduleDao = templeOrdinanceScheduleDaoLazy.value

    override fun templeOpenStatusDao(): TempleOpenStatusDao = templeOpenStatusDaoLazy.value

    override fun templeDedicationDao(): TempleDedicationDao = templeDedicationDaoLazy.value
}
