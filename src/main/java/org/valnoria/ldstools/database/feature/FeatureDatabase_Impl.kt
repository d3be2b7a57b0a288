/*
 * Backs FeatureDatabase with a Room open helper that creates, checks and drops the single Feature
 * table. createOpenHelper plugs a RoomOpenHelper delegate into whatever SupportSQLiteOpenHelper
 * factory the configuration carries, which is how the SqliteOrg factory chosen by the wrapper
 * opens the file. On open, the delegate stores the connection and starts invalidation tracking
 * before registered callbacks run. Schema validation compares the live table with the expected
 * columns. The DAO is built once, lazily, and shared, and clearAllTables empties the table and
 * then checkpoints and vacuums the file.
 */
package org.valnoria.ldstools.database.feature

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import org.valnoria.ldstools.database.feature.feature.FeatureDao
import org.valnoria.ldstools.database.feature.feature.FeatureDao_Impl

class FeatureDatabase_Impl : FeatureDatabase() {
    /**
     * Built on the first featureDao() call and reused afterwards, so every caller gets the same
     * FeatureDao instance.
     */
    private val _featureDao: Lazy<FeatureDao> = lazy {
        FeatureDao_Impl(this)
    }

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The version 1 in the delegate and the two hashes after it are what RoomOpenHelper checks
        // against the stored identity hash on open. That check decides whether the schema matches
        // or migrations are needed.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The composite primary key spans feature, unitNumber and orgUuid, so two rows
                // clash only when all three are equal; all six columns are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Feature` (`feature` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `orgUuid` TEXT NOT NULL, `compiled` INTEGER NOT NULL, `files` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`feature`, `unitNumber`, `orgUuid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the schema identity in the fixed row 42, and INSERT OR REPLACE keeps
                // exactly one such row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bb2fbd500b5ab076e5d89769d7784b55')")
            }

            // Drops only the Feature table, then passes the same connection to each registered
            // callback's onDestructiveMigration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Feature`")
                if (mCallbacks != null) {
                    for (_callback in mCallbacks!!) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (_callback in mCallbacks!!) {
                        _callback.onCreate(db)
                    }
                }
            }

            // The connection is stored and invalidation tracking is initialised before any
            // registered callback, such as the wrapper's LoggingCallback, receives onOpen.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (_callback in mCallbacks!!) {
                        _callback.onOpen(db)
                    }
                }
            }

            // Removes full-text-search sync triggers before migrations run.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsFeature: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                // The fourth Column argument is the column's position in the primary key: 1 to 3
                // for feature, unitNumber and orgUuid, and 0 for columns outside the key.
                _columnsFeature.put("feature", TableInfo.Column("feature", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeature.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeature.put("orgUuid", TableInfo.Column("orgUuid", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeature.put("compiled", TableInfo.Column("compiled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeature.put("files", TableInfo.Column("files", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeature.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFeature: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesFeature: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoFeature: TableInfo = TableInfo("Feature", _columnsFeature, _foreignKeysFeature, _indicesFeature)
                val _existingFeature: TableInfo = TableInfo.read(db, "Feature")
                // Any difference in columns, types, nullability, key positions, foreign keys or
                // indices fails validation. The result carries a message listing the expected and
                // found table info, and opening the database then fails.
                if (!_infoFeature.equals(_existingFeature)) {
                    return RoomOpenHelper.ValidationResult(false, "Feature(org.valnoria.ldstools.feature.entities.FeatureEntity).\n" +
                            " Expected:\n" + _infoFeature + "\n" +
                            " Found:\n" + _existingFeature)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "bb2fbd500b5ab076e5d89769d7784b55", "cef61dd8ab00eecf031e5bcc7eca9498")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        // The helper comes from config.sqliteOpenHelperFactory, which is where the SqliteOrg
        // factory set in FeatureDatabaseWrapper takes effect.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
        val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // Feature is the only observed table, with no shadow tables or views, so observers are
        // notified only by writes to it.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Feature")
    }

    public override fun clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // All rows are deleted inside a transaction. The finally block then checkpoints the
            // WAL fully, so VACUUM can reclaim file space.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `Feature`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
        val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
        // Lists the type converters FeatureDao needs, taken from FeatureDao_Impl, so Room can
        // match them against the converters supplied on the builder.
        _typeConvertersMap.put(FeatureDao::class.java, FeatureDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        // Empty, because no auto-migration specs are declared.
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        // Empty, because no auto-migrations exist for this single-version schema.
        return _autoMigrations
    }

    /**
     * Returns the lazily created DAO held in _featureDao.
     */
    public override fun featureDao(): FeatureDao = _featureDao.value
}
