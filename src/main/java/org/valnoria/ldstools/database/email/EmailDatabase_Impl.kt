/*
 * Implements the Room database: it creates, opens and validates the MissionEmail schema, provides
 * the invalidation tracker and DAO, and empties the table on request. createOpenHelper wraps a
 * RoomOpenHelper.Delegate whose hooks create or drop tables, pass lifecycle events to registered
 * callbacks and compare the live table to the expected layout. The helper itself comes from the
 * factory in the configuration. No auto-migrations or migration specs are registered, so version 1
 * is the only schema.
 */
package org.valnoria.ldstools.database.email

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
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.Lazy
import org.valnoria.ldstools.database.email.mission.MissionEmailDao
import org.valnoria.ldstools.database.email.mission.MissionEmailDao_Impl

@Suppress("CanBeVal", "ClassName", "RedundantSuppression")
class EmailDatabase_Impl : EmailDatabase() {
  /**
   * Built on first request and reused afterwards; Kotlin's default lazy synchronises creation, so
   * concurrent callers get one instance.
   */
  private val _missionEmailDao: Lazy<MissionEmailDao> = lazy {
    MissionEmailDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `MissionEmail` (`id` TEXT NOT NULL, `missionEraUuid` TEXT NOT NULL, `cc` INTEGER NOT NULL, `subject` TEXT NOT NULL, `body` TEXT NOT NULL, `workerId` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The identity hash written here matches the first hash passed to RoomOpenHelper, which
        // checks the stored value when an existing file is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6bb2171268f4a120fb2ce5ca7ab8e980')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `MissionEmail`")
        // Callbacks learn of the destructive migration only after the table is dropped; a null
        // list means no callbacks were registered.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The open connection is stored before the invalidation tracker is initialised and before
        // the callbacks run, so both already see the live database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes any full-text-search sync triggers before a migration changes tables; this
        // schema declares no FTS tables.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected layout of six columns, with id as the primary key at position 1 and
      // only workerId nullable, then reads the real table and compares the two. For example, a
      // file whose cc column is TEXT would fail, and the message would report both layouts.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsMissionEmail: MutableMap<String, TableInfo.Column> = HashMap(6)
        _columnsMissionEmail.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEmail.put("missionEraUuid", TableInfo.Column("missionEraUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEmail.put("cc", TableInfo.Column("cc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEmail.put("subject", TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEmail.put("body", TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMissionEmail.put("workerId", TableInfo.Column("workerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMissionEmail: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMissionEmail: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoMissionEmail: TableInfo = TableInfo("MissionEmail", _columnsMissionEmail, _foreignKeysMissionEmail, _indicesMissionEmail)
        val _existingMissionEmail: TableInfo = TableInfo.read(db, "MissionEmail")
        if (!_infoMissionEmail.equals(_existingMissionEmail)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MissionEmail(org.valnoria.ldstools.database.email.entities.mission.MissionEmail).
              | Expected:
              |""".trimMargin() + _infoMissionEmail + """
              |
              | Found:
              |""".trimMargin() + _existingMissionEmail)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6bb2171268f4a120fb2ce5ca7ab8e980", "d1f73e2b1c27b3032c2c4cdb2e8073c7")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema has no FTS shadow tables or views, so only
    // MissionEmail is watched for changes.
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MissionEmail")
  }

  override fun clearAllTables() {
    // Must run off the main thread, since it takes the writable database and runs blocking SQL.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `MissionEmail`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Ending the transaction first lets the full WAL checkpoint push the deletion into the main
      // file, and VACUUM then shrinks that file. VACUUM is skipped while an outer transaction is
      // still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> {
    val _typeConvertersMap: MutableMap<Class<out Any?>, List<Class<out Any?>>> = HashMap()
    // Maps the DAO to the converter classes it declares, so Room can check that each one was
    // provided.
    _typeConvertersMap.put(MissionEmailDao::class.java, MissionEmailDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun missionEmailDao(): MissionEmailDao = _missionEmailDao.value
}
