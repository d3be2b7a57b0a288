/*
 * Builds and opens the SQLite database behind CalendarDatabase, which holds four tables: Calendar,
 * CalendarColor, Event and EventAsset. createOpenHelper gives RoomOpenHelper a delegate at schema
 * version 5. The delegate creates or drops those tables, checks that each live table matches the
 * expected columns, keys and index, and forwards lifecycle events to the registered callbacks. The
 * invalidation tracker watches the same four tables so observers learn of writes, and
 * clearAllTables empties them inside one transaction. Each DAO accessor returns one instance per
 * database, built lazily on its first call.
 */
package org.valnoria.ldstools.database.calendar

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import org.valnoria.ldstools.database.calendar.calendar.CalendarDao
import org.valnoria.ldstools.database.calendar.calendar.CalendarDao_Impl
import org.valnoria.ldstools.database.calendar.color.CalendarColorDao
import org.valnoria.ldstools.database.calendar.color.CalendarColorDao_Impl
import org.valnoria.ldstools.database.calendar.event.CalendarEventAssetDao
import org.valnoria.ldstools.database.calendar.event.CalendarEventAssetDao_Impl
import org.valnoria.ldstools.database.calendar.event.CalendarEventDao
import org.valnoria.ldstools.database.calendar.event.CalendarEventDao_Impl

/**
 * Supplies the concrete open helper, invalidation tracker, converter map, migration lists and DAO
 * instances that CalendarDatabase declares.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
class CalendarDatabase_Impl : CalendarDatabase() {
  /**
   * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
   * calendarDao() still share one CalendarDao_Impl bound to this database; the three DAO fields
   * below follow the same pattern.
   */
  private val _calendarDao: Lazy<CalendarDao> = lazy {
    CalendarDao_Impl(this)
  }

  private val _calendarColorDao: Lazy<CalendarColorDao> = lazy {
    CalendarColorDao_Impl(this)
  }

  private val _calendarEventDao: Lazy<CalendarEventDao> = lazy {
    CalendarEventDao_Impl(this)
  }

  private val _calendarEventAssetDao: Lazy<CalendarEventAssetDao> = lazy {
    CalendarEventAssetDao_Impl(this)
  }

  /**
   * Wraps the delegate in a RoomOpenHelper callback, then asks the factory from config for the
   * helper, so the database name and SQLite implementation both come from the builder
   * configuration.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 5 is the schema version RoomOpenHelper compares with the file's stored version to choose
    // create, migrate or open. The two strings passed after the delegate are the identity hashes
    // checked against room_master_table, so they must stay equal to the value inserted in
    // createAllTables.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(5) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Every column type and NOT NULL flag here must match the TableInfo entries built in
        // onValidateSchema, or the next open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Calendar` (`id` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, `name` TEXT, `color` TEXT, `colorHex` TEXT, `displayed` INTEGER NOT NULL, `subscribable` INTEGER NOT NULL, `subscribed` INTEGER NOT NULL, `type` TEXT NOT NULL, `proxy` INTEGER NOT NULL, `needSync` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CalendarColor` (`color` TEXT NOT NULL, `building` INTEGER NOT NULL, PRIMARY KEY(`color`, `building`))")
        // The nullable columns (dateSetup, dateTeardown, name, description, location, lat, lng)
        // are the ones marked notNull false in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER NOT NULL, `calendarId` INTEGER NOT NULL, `month` TEXT NOT NULL, `dateSetup` INTEGER, `dateStart` INTEGER NOT NULL, `dateEnd` INTEGER NOT NULL, `dateTeardown` INTEGER, `name` TEXT, `description` TEXT, `location` TEXT, `lat` REAL, `lng` REAL, `recurringEvent` INTEGER NOT NULL, `allDayEvent` INTEGER NOT NULL, `contactName` TEXT NOT NULL, `contactEmail` TEXT NOT NULL, `contactPhone` TEXT NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Validation expects this exact index name, as non-unique and ascending on calendarId, so
        // renaming it here alone breaks the schema check.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Event_calendarId` ON `Event` (`calendarId`)")
        // The composite primary key lets one event hold many assets but each name only once per
        // event.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EventAsset` (`eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`eventId`, `name`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so rerunning createAllTables
        // overwrites the hash rather than adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38a99c088f7a31b666470e2239e01ffa')")
      }

      // Runs when the schema is rebuilt destructively; room_master_table is not dropped here
      // because createAllTables replaces its row afterwards.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Calendar`")
        db.execSQL("DROP TABLE IF EXISTS `CalendarColor`")
        db.execSQL("DROP TABLE IF EXISTS `Event`")
        db.execSQL("DROP TABLE IF EXISTS `EventAsset`")
        // mCallbacks is read once into a local so the null check and the loop see the same list;
        // it is null when the builder registered no callbacks.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs only when the tables were just created for a new file, after createAllTables, and
      // lets each callback seed or inspect the fresh database.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase is set and the tracker is initialized before the user callbacks run, so any
      // callback that queries or writes already has a live database with tracking in place.
      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before migrations so that any sync triggers on FTS tables cannot interfere with table
      // changes made by a migration.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Compares the expected layout with what read() finds on disk, one table at a time in a
      // fixed order. It returns a failure for the first mismatch, whose message shows the expected
      // and the found TableInfo, and success only after all four match.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsCalendar: MutableMap<String, TableInfo.Column> = HashMap(11)
        // Column arguments are name, type affinity, notNull, primary key position (0 means not
        // part of the key), default value and origin.
        _columnsCalendar.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendar.put("unitId", TableInfo.Column("unitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendar.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendar.put("color", TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendar.put("colorHex", TableInfo.Column("colorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendar.put("displayed", TableInfo.Column("displayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendar.put("subscribable", TableInfo.Column("subscribable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendar.put("subscribed", TableInfo.Column("subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendar.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendar.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendar.put("needSync", TableInfo.Column("needSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected on Calendar, so an extra index added by hand in
        // a migration would also fail the equality check.
        val _foreignKeysCalendar: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCalendar: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoCalendar: TableInfo = TableInfo("Calendar", _columnsCalendar, _foreignKeysCalendar, _indicesCalendar)
        val _existingCalendar: TableInfo = read(db, "Calendar")
        // TableInfo equality covers columns, primary key order, foreign keys and indices, so a
        // single changed nullability such as name becoming NOT NULL makes the match fail.
        if (!_infoCalendar.equals(_existingCalendar)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Calendar(org.valnoria.ldstools.database.calendar.entities.calendar.Calendar).
              | Expected:
              |""".trimMargin() + _infoCalendar + """
              |
              | Found:
              |""".trimMargin() + _existingCalendar)
        }
        val _columnsCalendarColor: MutableMap<String, TableInfo.Column> = HashMap(2)
        _columnsCalendarColor.put("color", TableInfo.Column("color", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Key positions 1 and 2 give the order PRIMARY KEY(color, building); swapping them here
        // would no longer match the created table.
        _columnsCalendarColor.put("building", TableInfo.Column("building", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCalendarColor: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCalendarColor: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoCalendarColor: TableInfo = TableInfo("CalendarColor", _columnsCalendarColor, _foreignKeysCalendarColor, _indicesCalendarColor)
        val _existingCalendarColor: TableInfo = read(db, "CalendarColor")
        if (!_infoCalendarColor.equals(_existingCalendarColor)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CalendarColor(org.valnoria.ldstools.database.calendar.entities.color.CalendarColor).
              | Expected:
              |""".trimMargin() + _infoCalendarColor + """
              |
              | Found:
              |""".trimMargin() + _existingCalendarColor)
        }
        val _columnsEvent: MutableMap<String, TableInfo.Column> = HashMap(18)
        _columnsEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("calendarId", TableInfo.Column("calendarId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("month", TableInfo.Column("month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("dateSetup", TableInfo.Column("dateSetup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("dateStart", TableInfo.Column("dateStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("dateEnd", TableInfo.Column("dateEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("dateTeardown", TableInfo.Column("dateTeardown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("lat", TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("lng", TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("recurringEvent", TableInfo.Column("recurringEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("allDayEvent", TableInfo.Column("allDayEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("contactName", TableInfo.Column("contactName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("contactEmail", TableInfo.Column("contactEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("contactPhone", TableInfo.Column("contactPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvent: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEvent: MutableSet<TableInfo.Index> = HashSet(1)
        // Mirrors the CREATE INDEX statement: name index_Event_calendarId, unique false, column
        // calendarId, order ASC.
        _indicesEvent.add(TableInfo.Index("index_Event_calendarId", false, listOf("calendarId"), listOf("ASC")))
        val _infoEvent: TableInfo = TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
        val _existingEvent: TableInfo = read(db, "Event")
        if (!_infoEvent.equals(_existingEvent)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Event(org.valnoria.ldstools.database.calendar.entities.event.CalendarEvent).
              | Expected:
              |""".trimMargin() + _infoEvent + """
              |
              | Found:
              |""".trimMargin() + _existingEvent)
        }
        val _columnsEventAsset: MutableMap<String, TableInfo.Column> = HashMap(2)
        _columnsEventAsset.put("eventId", TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventAsset.put("name", TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEventAsset: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEventAsset: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoEventAsset: TableInfo = TableInfo("EventAsset", _columnsEventAsset, _foreignKeysEventAsset, _indicesEventAsset)
        val _existingEventAsset: TableInfo = read(db, "EventAsset")
        if (!_infoEventAsset.equals(_existingEventAsset)) {
          return RoomOpenHelper.ValidationResult(false, """
              |EventAsset(org.valnoria.ldstools.database.calendar.entities.event.CalendarEventAsset).
              | Expected:
              |""".trimMargin() + _infoEventAsset + """
              |
              | Found:
              |""".trimMargin() + _existingEventAsset)
        }
        // Reached only after every table passed, which lets RoomOpenHelper go on to onPostMigrate
        // or the open.
        return RoomOpenHelper.ValidationResult(true, null)
      }

      // Nothing to do after migrations, since no FTS triggers or views need rebuilding.
      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }
    }, "38a99c088f7a31b666470e2239e01ffa", "1b55cef85239ba876609c65047a1c519")
    // The config name decides the file; Room's builder uses a null name for an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Shadow tables and view maps are empty because the schema has no FTS tables and no views; any
   * new table must also be added to the name list, or its writes will not notify observers.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Calendar","CalendarColor","Event","EventAsset")
  }

  override fun clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block on disk
    // I/O.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All four deletes share one transaction, so if any fails, endTransaction rolls back and no
      // table is left half cleared.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Calendar`")
      _db.execSQL("DELETE FROM `CalendarColor`")
      _db.execSQL("DELETE FROM `Event`")
      _db.execSQL("DELETE FROM `EventAsset`")
      super.setTransactionSuccessful()
    } finally {
      // The finally block runs on failure too, so the transaction is always closed before the
      // checkpoint and vacuum are attempted.
      super.endTransaction()
      // A full WAL checkpoint copies logged pages into the main file, so the VACUUM that follows
      // can actually reclaim the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so when the caller is in an outer transaction
      // the vacuum is skipped and only the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * at build time that the configuration supplies every one.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(CalendarDao::class.java, CalendarDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CalendarColorDao::class.java, CalendarColorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CalendarEventDao::class.java, CalendarEventDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CalendarEventAssetDao::class.java, CalendarEventAssetDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty because the database declares no auto-migration specs; version changes rely only on
   * migrations supplied through the configuration.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list whatever specs are passed, so no automatic migrations are added to the
   * migration path.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * The first call builds the DAO through the lazy field, and every later call returns that same
   * instance.
   */
  override fun calendarDao(): CalendarDao = _calendarDao.value

  override fun calendarColorDao(): CalendarColorDao = _calendarColorDao.value

  override fun calendarEventDao(): CalendarEventDao = _calendarEventDao.value

  override fun calendarEventAssetDao(): CalendarEventAssetDao = _calendarEventAssetDao.value
}
