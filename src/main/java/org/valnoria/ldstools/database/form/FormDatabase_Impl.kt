/*
 * Implements FormDatabase on Room. createOpenHelper builds a RoomOpenHelper delegate that creates,
 * drops, opens and validates the Country, State and RestrictionMap tables at schema version 3,
 * then hands it to the SQLite helper factory from the config. On open, the delegate stores the
 * connection, turns on foreign keys and starts the invalidation tracker, which
 * createInvalidationTracker sets to watch the same three tables. The AddressDao is built on the
 * first addressDao() call and shares this database. clearAllTables empties all three tables in one
 * transaction and then compacts the file.
 */
package org.valnoria.ldstools.database.form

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
import org.valnoria.ldstools.database.form.address.AddressDao
import org.valnoria.ldstools.database.form.address.AddressDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FormDatabase_Impl : FormDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to addressDao() still get one
   * shared AddressDao_Impl.
   */
  private val _addressDao: Lazy<AddressDao> = lazy {
    AddressDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two strings after the delegate are the identity hashes RoomOpenHelper checks. The first
    // is the same literal that createAllTables writes into room_master_table, so changing one
    // without the other makes the stored schema look mismatched.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Country.id is the parent key for both child tables. addressFields is NOT NULL, while
        // iso, dialingCode and lastUsed may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `iso` TEXT, `dialingCode` INTEGER, `addressFields` TEXT NOT NULL, `lastUsed` INTEGER, PRIMARY KEY(`id`))")
        // State is keyed by (countryId, id), so one state id may repeat under different countries.
        // Deleting a country cascades to its states, and the check is deferred to commit, so a
        // state may be written before its country within one transaction.
        db.execSQL("CREATE TABLE IF NOT EXISTS `State` (`countryId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `lastUsed` INTEGER, PRIMARY KEY(`countryId`, `id`), FOREIGN KEY(`countryId`) REFERENCES `Country`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // This name must match the index_State_name entry that onValidateSchema expects, or
        // validation fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_State_name` ON `State` (`name`)")
        // Both columns form the key, so each country holds at most one row per restriction value.
        // Rows go away with their country.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RestrictionMap` (`countryId` INTEGER NOT NULL, `restriction` TEXT NOT NULL, PRIMARY KEY(`countryId`, `restriction`), FOREIGN KEY(`countryId`) REFERENCES `Country`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3932d950de4ca79d2bcd493c2d224bd')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Country`")
        db.execSQL("DROP TABLE IF EXISTS `State`")
        db.execSQL("DROP TABLE IF EXISTS `RestrictionMap`")
        // Registered callbacks hear of the destructive rebuild only after all three tables are
        // gone.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set first, so the tracker setup and the callbacks below see this
        // connection.
        mDatabase = db
        // SQLite leaves foreign keys off per connection by default. Without this, the cascades
        // declared on State and RestrictionMap would not run.
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // This runs before any migration step. No FTS tables are declared here.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds on disk. It returns at the first mismatch with a message holding both forms, and
      // only reports valid once all three tables match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsCountry: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        // The number argument is the column's position in the primary key, with 0 meaning the
        // column is not part of it. Here id is Country's sole key column.
        _columnsCountry.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("iso", TableInfo.Column("iso", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("dialingCode", TableInfo.Column("dialingCode", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("addressFields", TableInfo.Column("addressFields", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("lastUsed", TableInfo.Column("lastUsed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCountry: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCountry: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCountry: TableInfo = TableInfo("Country", _columnsCountry, _foreignKeysCountry,
            _indicesCountry)
        val _existingCountry: TableInfo = TableInfo.read(db, "Country")
        if (!_infoCountry.equals(_existingCountry)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Country(org.valnoria.ldstools.database.form.entities.address.Country).
              | Expected:
              |""".trimMargin() + _infoCountry + """
              |
              | Found:
              |""".trimMargin() + _existingCountry)
        }
        val _columnsState: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsState.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // State's key order is countryId (1) then id (2), matching PRIMARY KEY(countryId, id) in
        // createAllTables.
        _columnsState.put("id", TableInfo.Column("id", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsState.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsState.put("lastUsed", TableInfo.Column("lastUsed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysState: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, then
        // the local and referenced columns. CASCADE and NO ACTION mirror the CREATE statement.
        _foreignKeysState.add(TableInfo.ForeignKey("Country", "CASCADE", "NO ACTION",
            listOf("countryId"), listOf("id")))
        val _indicesState: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesState.add(TableInfo.Index("index_State_name", false, listOf("name"),
            listOf("ASC")))
        val _infoState: TableInfo = TableInfo("State", _columnsState, _foreignKeysState,
            _indicesState)
        val _existingState: TableInfo = TableInfo.read(db, "State")
        if (!_infoState.equals(_existingState)) {
          return RoomOpenHelper.ValidationResult(false, """
              |State(org.valnoria.ldstools.database.form.entities.address.State).
              | Expected:
              |""".trimMargin() + _infoState + """
              |
              | Found:
              |""".trimMargin() + _existingState)
        }
        val _columnsRestrictionMap: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsRestrictionMap.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRestrictionMap.put("restriction", TableInfo.Column("restriction", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRestrictionMap: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysRestrictionMap.add(TableInfo.ForeignKey("Country", "CASCADE", "NO ACTION",
            listOf("countryId"), listOf("id")))
        val _indicesRestrictionMap: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRestrictionMap: TableInfo = TableInfo("RestrictionMap", _columnsRestrictionMap,
            _foreignKeysRestrictionMap, _indicesRestrictionMap)
        val _existingRestrictionMap: TableInfo = TableInfo.read(db, "RestrictionMap")
        if (!_infoRestrictionMap.equals(_existingRestrictionMap)) {
          return RoomOpenHelper.ValidationResult(false, """
              |RestrictionMap(org.valnoria.ldstools.database.form.entities.address.RestrictionMap).
              | Expected:
              |""".trimMargin() + _infoRestrictionMap + """
              |
              | Found:
              |""".trimMargin() + _existingRestrictionMap)
        }
        // All three tables matched, so no error message is needed.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a3932d950de4ca79d2bcd493c2d224bd", "ffe47e098242ece749e37b428b8a8ff0")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory passed in through config decides which SQLite implementation backs the helper.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Writes to these three tables are what notify observers, such as AddressDao's Flow queries.
    // There are no shadow or view tables to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Country", "State",
        "RestrictionMap")
  }

  public override fun clearAllTables() {
    // The deletes and VACUUM below block on disk I/O, hence the main-thread check.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Foreign-key checks wait until commit, so deleting Country before its State and
      // RestrictionMap children does not fail partway. By commit, all referencing rows are gone.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `Country`")
      _db.execSQL("DELETE FROM `State`")
      _db.execSQL("DELETE FROM `RestrictionMap`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally, even if a delete threw. A full WAL checkpoint moves the writes into the
      // main file, and the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when clearAllTables is called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps the DAO interface to the converter classes that its implementation reports needing.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>,
        List<Class<out Any>>>()
    _typeConvertersMap.put(AddressDao::class.java, AddressDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both this method and getAutoMigrations return empty collections, because this database
   * declares no auto-migrations.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun addressDao(): AddressDao = _addressDao.value
}
