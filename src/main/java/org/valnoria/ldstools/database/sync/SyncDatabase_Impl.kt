/*
 * Builds the concrete Room database for four sync-tracking tables: two state tables keyed by
 * feature and unit, and two failure tables keyed by feature, proxy and unit. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens the schema at version
 * 2, and hands it to the configured SQLite helper factory. Each DAO is built lazily against this
 * instance, so none is constructed until its accessor is first called. clearAllTables, the
 * invalidation tracker and the converter map all list the same four table or DAO names, so adding
 * a table means updating each of them.
 */
package org.valnoria.ldstools.database.sync

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.HashMap
import java.util.HashSet

import org.valnoria.ldstools.database.sync.failures.SyncFeatureFailureDao
import org.valnoria.ldstools.database.sync.failures.SyncFeatureFailureDao_Impl
import org.valnoria.ldstools.database.sync.failures.SyncFileFailureDao
import org.valnoria.ldstools.database.sync.failures.SyncFileFailureDao_Impl
import org.valnoria.ldstools.database.sync.state.FileSyncStateDao
import org.valnoria.ldstools.database.sync.state.FileSyncStateDao_Impl
import org.valnoria.ldstools.database.sync.state.SyncStateDao
import org.valnoria.ldstools.database.sync.state.SyncStateDao_Impl

/**
 * Concrete subclass of SyncDatabase; Room instantiates it and then calls createOpenHelper and
 * createInvalidationTracker during its own initialization, before any DAO accessor is used.
 */
@Suppress("ktlint:standard:class-naming")
public class SyncDatabase_Impl : SyncDatabase() {
    /**
     * Each DAO holder uses Kotlin's default synchronized lazy, so concurrent first calls to an
     * accessor still share a single DAO instance that holds this database.
     */
    private val _syncStateDao: Lazy<SyncStateDao> = lazy {
        SyncStateDao_Impl(this)
    }

    private val _fileSyncStateDao: Lazy<FileSyncStateDao> = lazy {
        FileSyncStateDao_Impl(this)
    }

    private val _syncFileFailureDao: Lazy<SyncFileFailureDao> = lazy {
        SyncFileFailureDao_Impl(this)
    }

    private val _syncFeatureFailureDao: Lazy<SyncFeatureFailureDao> = lazy {
        SyncFeatureFailureDao_Impl(this)
    }

    /**
     * Returns the helper that opens the named database file; the delegate below decides what
     * happens on create, upgrade, open and schema checking.
     */
    protected override fun createOpenHelper(
        config: DatabaseConfiguration,
    ): SupportSQLiteOpenHelper {
        // The 2 passed to Delegate is the schema version; a stored version different from it
        // triggers migration or, if the configuration allows it, dropAllTables followed by
        // createAllTables.
        val _openCallback: SupportSQLiteOpenHelper.Callback =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(2) {
                    public override fun createAllTables(db: SupportSQLiteDatabase) {
                        // SyncState keeps one row per feature, unit and date, and the proxy index
                        // lets lookups by proxy avoid a full scan.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncState` (`feature` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `date` TEXT NOT NULL, `version` TEXT NOT NULL, `epoch` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`feature`, `unitNumber`, `date`))")
                        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SyncState_proxy` ON `SyncState` (`proxy`)")
                        // FileSyncState has no date column, so it holds at most one row per
                        // feature and unit; a second insert for the same pair collides on the
                        // primary key.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `FileSyncState` (`feature` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `version` TEXT NOT NULL, `epoch` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`feature`, `unitNumber`))")
                        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FileSyncState_proxy` ON `FileSyncState` (`proxy`)")
                        // Both failure tables have the same shape, and their composite key means
                        // each feature, proxy and unit combination can be recorded only once per
                        // table.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncFeatureFailure` (`feature` TEXT NOT NULL, `proxy` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, PRIMARY KEY(`feature`, `proxy`, `unitNumber`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncFileFailure` (`feature` TEXT NOT NULL, `proxy` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, PRIMARY KEY(`feature`, `proxy`, `unitNumber`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        // INSERT OR REPLACE keeps room_master_table at a single row; the string
                        // stored here must equal the first string passed to RoomOpenHelper below,
                        // or Room treats the file as holding a different schema.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93693bc82122176db3b570275e6a6947')")
                    }

                    // Drops only the four entity tables; room_master_table is left in place
                    // because createAllTables rewrites its row anyway.
                    public override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `SyncState`")
                        db.execSQL("DROP TABLE IF EXISTS `FileSyncState`")
                        db.execSQL("DROP TABLE IF EXISTS `SyncFeatureFailure`")
                        db.execSQL("DROP TABLE IF EXISTS `SyncFileFailure`")
                        // mCallbacks is the list of callbacks registered when the database was
                        // built, and it may be null when none were registered, hence the check
                        // before looping.
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onDestructiveMigration(db)
                            }
                        }
                    }

                    // Runs only when the file was newly created, after createAllTables, and just
                    // forwards the event to registered callbacks.
                    public override fun onCreate(db: SupportSQLiteDatabase) {
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onCreate(db)
                            }
                        }
                    }

                    public override fun onOpen(db: SupportSQLiteDatabase) {
                        // mDatabase and the invalidation tracker must be set before user callbacks
                        // run, so that a callback issuing queries already sees a working database
                        // and change notifications.
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onOpen(db)
                            }
                        }
                    }

                    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        // Removes any full-text-search sync triggers before migrations alter
                        // tables, so trigger definitions cannot block the schema changes.
                        dropFtsSyncTriggers(db)
                    }

                    // Intentionally empty: no work is needed after migrations finish.
                    public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                    }

                    // Checks each table in turn against what the entities expect and stops at the
                    // first mismatch, returning a failed result whose message shows the expected
                    // and found definitions.
                    public override fun onValidateSchema(
                        db: SupportSQLiteDatabase,
                    ): RoomOpenHelper.ValidationResult {
                        val _columnsSyncState: HashMap<String, TableInfo.Column> = HashMap(6)
                        // The fourth argument is the column's position in the primary key and 0
                        // means the column is not part of it; for SyncState, feature is 1,
                        // unitNumber 2 and date 3, matching PRIMARY KEY(feature, unitNumber, date)
                        // above.
                        _columnsSyncState.put("feature", TableInfo.Column("feature", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsSyncState.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsSyncState.put("date", TableInfo.Column("date", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsSyncState.put("version", TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsSyncState.put("epoch", TableInfo.Column("epoch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsSyncState.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysSyncState: HashSet<TableInfo.ForeignKey> = HashSet(0)
                        val _indicesSyncState: HashSet<TableInfo.Index> = HashSet(1)
                        _indicesSyncState.add(TableInfo.Index("index_SyncState_proxy", false, listOf("proxy"), listOf("ASC")))
                        val _infoSyncState: TableInfo = TableInfo("SyncState", _columnsSyncState, _foreignKeysSyncState, _indicesSyncState)
                        val _existingSyncState: TableInfo = TableInfo.read(db, "SyncState")
                        // Equality covers columns, types, nullability, key positions, foreign keys
                        // and indices, so dropping index_SyncState_proxy alone is enough to fail
                        // validation.
                        if (!_infoSyncState.equals(_existingSyncState)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                """
                                    |SyncState(org.valnoria.ldstools.sync.entities.SyncStateEntity).
                                    | Expected:
                                    |""".trimMargin() + _infoSyncState + """
                                    |
                                    | Found:
                                    |""".trimMargin() + _existingSyncState,
                            )
                        }
                        // Same check for FileSyncState, with five columns and only feature and
                        // unitNumber in the key.
                        val _columnsFileSyncState: HashMap<String, TableInfo.Column> = HashMap(5)
                        _columnsFileSyncState.put("feature", TableInfo.Column("feature", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsFileSyncState.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsFileSyncState.put("version", TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsFileSyncState.put("epoch", TableInfo.Column("epoch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsFileSyncState.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysFileSyncState: HashSet<TableInfo.ForeignKey> = HashSet(0)
                        val _indicesFileSyncState: HashSet<TableInfo.Index> = HashSet(1)
                        _indicesFileSyncState.add(TableInfo.Index("index_FileSyncState_proxy", false, listOf("proxy"), listOf("ASC")))
                        val _infoFileSyncState: TableInfo = TableInfo("FileSyncState", _columnsFileSyncState, _foreignKeysFileSyncState, _indicesFileSyncState)
                        val _existingFileSyncState: TableInfo = TableInfo.read(db, "FileSyncState")
                        if (!_infoFileSyncState.equals(_existingFileSyncState)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                """
                                    |FileSyncState(org.valnoria.ldstools.sync.entities.FileSyncStateEntity).
                                    | Expected:
                                    |""".trimMargin() + _infoFileSyncState + """
                                    |
                                    | Found:
                                    |""".trimMargin() + _existingFileSyncState,
                            )
                        }
                        // The failure tables carry no indices, so their expected index sets are
                        // empty and any extra index in the file would fail the comparison.
                        val _columnsSyncFeatureFailure: HashMap<String, TableInfo.Column> = HashMap(3)
                        _columnsSyncFeatureFailure.put("feature", TableInfo.Column("feature", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsSyncFeatureFailure.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsSyncFeatureFailure.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysSyncFeatureFailure: HashSet<TableInfo.ForeignKey> = HashSet(0)
                        val _indicesSyncFeatureFailure: HashSet<TableInfo.Index> = HashSet(0)
                        val _infoSyncFeatureFailure: TableInfo = TableInfo("SyncFeatureFailure", _columnsSyncFeatureFailure, _foreignKeysSyncFeatureFailure, _indicesSyncFeatureFailure)
                        val _existingSyncFeatureFailure: TableInfo = TableInfo.read(db, "SyncFeatureFailure")
                        if (!_infoSyncFeatureFailure.equals(_existingSyncFeatureFailure)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                """
                                    |SyncFeatureFailure(org.valnoria.ldstools.sync.entities.SyncFeatureFailureEntity).
                                    | Expected:
                                    |""".trimMargin() + _infoSyncFeatureFailure + """
                                    |
                                    | Found:
                                    |""".trimMargin() + _existingSyncFeatureFailure,
                            )
                        }
                        val _columnsSyncFileFailure: HashMap<String, TableInfo.Column> = HashMap(3)
                        _columnsSyncFileFailure.put("feature", TableInfo.Column("feature", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsSyncFileFailure.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsSyncFileFailure.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysSyncFileFailure: HashSet<TableInfo.ForeignKey> = HashSet(0)
                        val _indicesSyncFileFailure: HashSet<TableInfo.Index> = HashSet(0)
                        val _infoSyncFileFailure: TableInfo = TableInfo("SyncFileFailure", _columnsSyncFileFailure, _foreignKeysSyncFileFailure, _indicesSyncFileFailure)
                        val _existingSyncFileFailure: TableInfo = TableInfo.read(db, "SyncFileFailure")
                        if (!_infoSyncFileFailure.equals(_existingSyncFileFailure)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                """
                                    |SyncFileFailure(org.valnoria.ldstools.sync.entities.SyncFileFailureEntity).
                                    | Expected:
                                    |""".trimMargin() + _infoSyncFileFailure + """
                                    |
                                    | Found:
                                    |""".trimMargin() + _existingSyncFileFailure,
                            )
                        }
                        // Reached only when all four tables matched; the null message is unused on
                        // success.
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "93693bc82122176db3b570275e6a6947",
                "7e7e2eecddc8cd26f5c6846567825c17",
            )
        // The helper configuration takes the context and file name from Room's
        // DatabaseConfiguration, so a null name there gives an in-memory database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        // The factory comes from the builder, so the actual SQLite implementation can be swapped
        // without changing this class.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Empty maps: none of these tables are FTS tables with shadow tables, and no views depend
        // on them.
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        // Only writes to these four named tables notify observers, so a new table has to be added
        // here as well as to the schema.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "SyncState", "FileSyncState", "SyncFeatureFailure", "SyncFileFailure")
    }

    /**
     * Empties every table but keeps the schema and the stored version, so no migration or
     * recreation happens afterwards.
     */
    public override fun clearAllTables() {
        // Throws if called on the main thread, since the deletes and VACUUM below block on disk
        // I/O.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // All four deletes run in one transaction, so observers never see some tables cleared
            // and others not.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `SyncState`")
            _db.execSQL("DELETE FROM `FileSyncState`")
            _db.execSQL("DELETE FROM `SyncFeatureFailure`")
            _db.execSQL("DELETE FROM `SyncFileFailure`")
            super.setTransactionSuccessful()
        } finally {
            // endTransaction runs even if a delete throws; without setTransactionSuccessful the
            // deletes are rolled back.
            super.endTransaction()
            // A full WAL checkpoint copies committed pages back into the main file; the cursor
            // returned by the query is closed immediately because only its side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller had an
            // outer transaction still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs, which Room checks
     * against the converters given at build time.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(SyncStateDao::class.java, SyncStateDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FileSyncStateDao::class.java, FileSyncStateDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SyncFileFailureDao::class.java, SyncFileFailureDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SyncFeatureFailureDao::class.java, SyncFeatureFailureDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are declared, so the returned set is always empty.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * No automatic migrations exist; upgrades to version 2 rely on migrations added through the
     * builder or on destructive fallback.
     */
    public override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Each accessor returns the lazily created DAO, so repeated calls give the same instance.
     */
    public override fun syncStateDao(): SyncStateDao = _syncStateDao.value

    public override fun fileSyncStateDao(): FileSyncStateDao = _fileSyncStateDao.value

    public override fun syncFileFailureDao(): SyncFileFailureDao = _syncFileFailureDao.value

    public override fun syncFeatureFailureDao(): SyncFeatureFailureDao = _syncFeatureFailureDao.value
}
