/*
 * Backs TempleDatabase with a Room and SQLite implementation over five tables, four of which are
 * keyed by or reference the unitNumber of TempleDetail. Room calls createOpenHelper and
 * createInvalidationTracker while setting up the database. The callback built there creates,
 * drops, opens and validates the schema. The DAO getters then each hand out one lazily built DAO,
 * and all of them share this database instance. The CREATE statements, the expected TableInfo sets
 * in onValidateSchema and the table lists in dropAllTables, clearAllTables and the tracker must
 * all describe the same tables, or opening fails or clearing misses data.
 */
package org.valnoria.ldstools.model.db.temple;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.valnoria.ldstools.model.db.temple.closure.TempleClosureDao;
import org.valnoria.ldstools.model.db.temple.closure.TempleClosureDao_Impl;
import org.valnoria.ldstools.model.db.temple.detail.TempleDetailDao;
import org.valnoria.ldstools.model.db.temple.detail.TempleDetailDao_Impl;
import org.valnoria.ldstools.model.db.temple.milestone.TempleMilestoneDao;
import org.valnoria.ldstools.model.db.temple.milestone.TempleMilestoneDao_Impl;
import org.valnoria.ldstools.model.db.temple.open.TempleOpenStatusDao;
import org.valnoria.ldstools.model.db.temple.open.TempleOpenStatusDao_Impl;
import org.valnoria.ldstools.model.db.temple.ordinanceschedule.TempleOrdinanceScheduleDao;
import org.valnoria.ldstools.model.db.temple.ordinanceschedule.TempleOrdinanceScheduleDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TempleDatabase_Impl extends TempleDatabase {
  // Each DAO is cached in a volatile field so that the double-checked locking in its getter
  // publishes a fully built instance to other threads; the field stays null until the first getter
  // call.
  private volatile TempleDetailDao _templeDetailDao;

  private volatile TempleClosureDao _templeClosureDao;

  private volatile TempleMilestoneDao _templeMilestoneDao;

  private volatile TempleOrdinanceScheduleDao _templeOrdinanceScheduleDao;

  private volatile TempleOpenStatusDao _templeOpenStatusDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(5) declares schema version 5. RoomOpenHelper also receives the identity hash
    // written into room_master_table and a second, legacy hash, and compares them with what an
    // existing file stores to decide whether to create, migrate or just validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempleDetail` (`unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `sortName` TEXT NOT NULL, `address` TEXT, `lat` REAL, `lng` REAL, `status` TEXT NOT NULL, `phone` TEXT, `email` TEXT, `clothingRental` INTEGER NOT NULL, `cafeteria` INTEGER NOT NULL, `vending` INTEGER NOT NULL, `patronHousing` INTEGER NOT NULL, `distributionCenter` INTEGER NOT NULL, `lastUpdated` TEXT, PRIMARY KEY(`unitNumber`))");
        // Deleting a TempleDetail row cascades to its TempleClosure rows. DEFERRABLE INITIALLY
        // DEFERRED postpones the reference check to commit, so a closure may be written before its
        // parent temple within one transaction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempleClosure` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `limitedHours` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`unitNumber`) REFERENCES `TempleDetail`(`unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // An index on the child key lets cascading deletes and lookups by unitNumber find rows
        // without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TempleClosure_unitNumber` ON `TempleClosure` (`unitNumber`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempleMilestone` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `milestoneYear` INTEGER, `milestoneMonth` INTEGER, `milestoneDay` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`unitNumber`) REFERENCES `TempleDetail`(`unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TempleMilestone_unitNumber` ON `TempleMilestone` (`unitNumber`)");
        // Unlike the other child tables, TempleOrdinanceSchedule has no foreign key. Deleting a
        // temple leaves its schedule rows in place, and a row may name a unitNumber that is absent
        // from TempleDetail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempleOrdinanceSchedule` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `ordinanceType` TEXT NOT NULL, `groupType` TEXT NOT NULL, `subType` TEXT NOT NULL, `startMinute` INTEGER NOT NULL, `endMinute` INTEGER, `language` TEXT, `lastUpdated` TEXT, `scheduleYear` INTEGER, `scheduleMonth` INTEGER, `scheduleDay` INTEGER, PRIMARY KEY(`id`))");
        // The composite index serves filters on unitNumber combined with a date that is stored
        // split into year, month and day columns.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TempleOrdinanceSchedule_unitNumber_scheduleYear_scheduleMonth_scheduleDay` ON `TempleOrdinanceSchedule` (`unitNumber`, `scheduleYear`, `scheduleMonth`, `scheduleDay`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TempleOrdinanceSchedule_unitNumber` ON `TempleOrdinanceSchedule` (`unitNumber`)");
        // unitNumber is both the primary key and the foreign key here, so each temple has at most
        // one status row, and that row is removed along with its temple.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempleOpenStatus` (`unitNumber` INTEGER NOT NULL, `open` INTEGER, `date` TEXT, PRIMARY KEY(`unitNumber`), FOREIGN KEY(`unitNumber`) REFERENCES `TempleDetail`(`unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that RoomOpenHelper compares against the hash passed
        // below on later opens; INSERT OR REPLACE overwrites any earlier value.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7a2708de1729722fe1a8a4e98d36aee')");
      }

      // Used by destructive migration. It drops all five tables, then tells each registered
      // callback so it can react to the data loss.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TempleDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `TempleClosure`");
        _db.execSQL("DROP TABLE IF EXISTS `TempleMilestone`");
        _db.execSQL("DROP TABLE IF EXISTS `TempleOrdinanceSchedule`");
        _db.execSQL("DROP TABLE IF EXISTS `TempleOpenStatus`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new database and forwards the event to each registered
      // callback, if any exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the tracker setup and the callbacks that follow work on this
        // connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the five tables named in createInvalidationTracker, using
        // the connection just opened.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before migrations alter the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in turn, builds the expected column, foreign-key and index sets, reads the
      // actual ones with TableInfo.read, and returns a failed result at the first table that
      // differs; the message shows both the expected and found forms.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 15 matches the column count and only sizes the map.
        final HashMap<String, TableInfo.Column> _columnsTempleDetail = new HashMap<String, TableInfo.Column>(15);
        // The Column arguments are name, type affinity, not-null flag, position in the primary key
        // (1 for the first key column, 0 for non-key columns), default value (none here) and
        // origin; so unitNumber is a NOT NULL INTEGER and the only key column.
        _columnsTempleDetail.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("sortName", new TableInfo.Column("sortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("clothingRental", new TableInfo.Column("clothingRental", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("cafeteria", new TableInfo.Column("cafeteria", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("vending", new TableInfo.Column("vending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("patronHousing", new TableInfo.Column("patronHousing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("distributionCenter", new TableInfo.Column("distributionCenter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleDetail.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempleDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempleDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempleDetail = new TableInfo("TempleDetail", _columnsTempleDetail, _foreignKeysTempleDetail, _indicesTempleDetail);
        final TableInfo _existingTempleDetail = TableInfo.read(_db, "TempleDetail");
        // TableInfo equality compares these sets, so an extra, missing or retyped column in an
        // existing file fails validation instead of being ignored.
        if (!_infoTempleDetail.equals(_existingTempleDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "TempleDetail(org.valnoria.ldstools.model.db.temple.detail.TempleDetail).\n"
                  + " Expected:\n" + _infoTempleDetail + "\n"
                  + " Found:\n" + _existingTempleDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsTempleClosure = new HashMap<String, TableInfo.Column>(5);
        _columnsTempleClosure.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleClosure.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleClosure.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleClosure.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleClosure.put("limitedHours", new TableInfo.Column("limitedHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempleClosure = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the parent table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns, mirroring the CREATE statement for TempleClosure.
        _foreignKeysTempleClosure.add(new TableInfo.ForeignKey("TempleDetail", "CASCADE", "NO ACTION", Arrays.asList("unitNumber"), Arrays.asList("unitNumber")));
        final HashSet<TableInfo.Index> _indicesTempleClosure = new HashSet<TableInfo.Index>(1);
        _indicesTempleClosure.add(new TableInfo.Index("index_TempleClosure_unitNumber", false, Arrays.asList("unitNumber")));
        final TableInfo _infoTempleClosure = new TableInfo("TempleClosure", _columnsTempleClosure, _foreignKeysTempleClosure, _indicesTempleClosure);
        final TableInfo _existingTempleClosure = TableInfo.read(_db, "TempleClosure");
        if (!_infoTempleClosure.equals(_existingTempleClosure)) {
          return new RoomOpenHelper.ValidationResult(false, "TempleClosure(org.valnoria.ldstools.model.db.temple.closure.TempleClosure).\n"
                  + " Expected:\n" + _infoTempleClosure + "\n"
                  + " Found:\n" + _existingTempleClosure);
        }
        final HashMap<String, TableInfo.Column> _columnsTempleMilestone = new HashMap<String, TableInfo.Column>(6);
        _columnsTempleMilestone.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleMilestone.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleMilestone.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleMilestone.put("milestoneYear", new TableInfo.Column("milestoneYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleMilestone.put("milestoneMonth", new TableInfo.Column("milestoneMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleMilestone.put("milestoneDay", new TableInfo.Column("milestoneDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempleMilestone = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTempleMilestone.add(new TableInfo.ForeignKey("TempleDetail", "CASCADE", "NO ACTION", Arrays.asList("unitNumber"), Arrays.asList("unitNumber")));
        final HashSet<TableInfo.Index> _indicesTempleMilestone = new HashSet<TableInfo.Index>(1);
        _indicesTempleMilestone.add(new TableInfo.Index("index_TempleMilestone_unitNumber", false, Arrays.asList("unitNumber")));
        final TableInfo _infoTempleMilestone = new TableInfo("TempleMilestone", _columnsTempleMilestone, _foreignKeysTempleMilestone, _indicesTempleMilestone);
        final TableInfo _existingTempleMilestone = TableInfo.read(_db, "TempleMilestone");
        if (!_infoTempleMilestone.equals(_existingTempleMilestone)) {
          return new RoomOpenHelper.ValidationResult(false, "TempleMilestone(org.valnoria.ldstools.model.db.temple.milestone.TempleMilestone).\n"
                  + " Expected:\n" + _infoTempleMilestone + "\n"
                  + " Found:\n" + _existingTempleMilestone);
        }
        final HashMap<String, TableInfo.Column> _columnsTempleOrdinanceSchedule = new HashMap<String, TableInfo.Column>(12);
        _columnsTempleOrdinanceSchedule.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOrdinanceSchedule.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOrdinanceSchedule.put("ordinanceType", new TableInfo.Column("ordinanceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOrdinanceSchedule.put("groupType", new TableInfo.Column("groupType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOrdinanceSchedule.put("subType", new TableInfo.Column("subType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // startMinute is required while endMinute may be null; these flags must agree with the NOT
        // NULL choices in the CREATE statement, or validation fails.
        _columnsTempleOrdinanceSchedule.put("startMinute", new TableInfo.Column("startMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOrdinanceSchedule.put("endMinute", new TableInfo.Column("endMinute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOrdinanceSchedule.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOrdinanceSchedule.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOrdinanceSchedule.put("scheduleYear", new TableInfo.Column("scheduleYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOrdinanceSchedule.put("scheduleMonth", new TableInfo.Column("scheduleMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOrdinanceSchedule.put("scheduleDay", new TableInfo.Column("scheduleDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempleOrdinanceSchedule = new HashSet<TableInfo.ForeignKey>(0);
        // Both indexes must exist with exactly these names and column orders for the table to
        // validate.
        final HashSet<TableInfo.Index> _indicesTempleOrdinanceSchedule = new HashSet<TableInfo.Index>(2);
        _indicesTempleOrdinanceSchedule.add(new TableInfo.Index("index_TempleOrdinanceSchedule_unitNumber_scheduleYear_scheduleMonth_scheduleDay", false, Arrays.asList("unitNumber", "scheduleYear", "scheduleMonth", "scheduleDay")));
        _indicesTempleOrdinanceSchedule.add(new TableInfo.Index("index_TempleOrdinanceSchedule_unitNumber", false, Arrays.asList("unitNumber")));
        final TableInfo _infoTempleOrdinanceSchedule = new TableInfo("TempleOrdinanceSchedule", _columnsTempleOrdinanceSchedule, _foreignKeysTempleOrdinanceSchedule, _indicesTempleOrdinanceSchedule);
        final TableInfo _existingTempleOrdinanceSchedule = TableInfo.read(_db, "TempleOrdinanceSchedule");
        if (!_infoTempleOrdinanceSchedule.equals(_existingTempleOrdinanceSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "TempleOrdinanceSchedule(org.valnoria.ldstools.model.db.temple.ordinanceschedule.TempleOrdinanceSchedule).\n"
                  + " Expected:\n" + _infoTempleOrdinanceSchedule + "\n"
                  + " Found:\n" + _existingTempleOrdinanceSchedule);
        }
        final HashMap<String, TableInfo.Column> _columnsTempleOpenStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsTempleOpenStatus.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOpenStatus.put("open", new TableInfo.Column("open", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleOpenStatus.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempleOpenStatus = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTempleOpenStatus.add(new TableInfo.ForeignKey("TempleDetail", "CASCADE", "NO ACTION", Arrays.asList("unitNumber"), Arrays.asList("unitNumber")));
        final HashSet<TableInfo.Index> _indicesTempleOpenStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempleOpenStatus = new TableInfo("TempleOpenStatus", _columnsTempleOpenStatus, _foreignKeysTempleOpenStatus, _indicesTempleOpenStatus);
        final TableInfo _existingTempleOpenStatus = TableInfo.read(_db, "TempleOpenStatus");
        if (!_infoTempleOpenStatus.equals(_existingTempleOpenStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "TempleOpenStatus(org.valnoria.ldstools.model.db.temple.open.TempleOpenStatus).\n"
                  + " Expected:\n" + _infoTempleOpenStatus + "\n"
                  + " Found:\n" + _existingTempleOpenStatus);
        }
        // Success is reached only after all five tables matched; on a failed result,
        // RoomOpenHelper refuses to open the database and reports the message built above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d7a2708de1729722fe1a8a4e98d36aee", "877e99a26b94f2be879a571e8304e31a");
    // The SQLite helper gets the configured file name and the callback above, so open, create and
    // upgrade events all flow through RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper implementation that is built depends on the factory in the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker observes
    // exactly the five entity tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TempleDetail","TempleClosure","TempleMilestone","TempleOrdinanceSchedule","TempleOpenStatus");
  }

  @Override
  public void clearAllTables() {
    // This check runs first, so no data is touched if it throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 (LOLLIPOP) on, foreign-key checks are deferred within the transaction; older
    // devices switch foreign keys off instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys lasts only for this transaction and moves reference checks to commit,
        // so the order of the DELETEs below cannot make one fail midway.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys on, deleting TempleDetail also cascades to TempleClosure,
      // TempleMilestone and TempleOpenStatus. The explicit deletes still empty every table,
      // including TempleOrdinanceSchedule, which has no cascade.
      _db.execSQL("DELETE FROM `TempleDetail`");
      _db.execSQL("DELETE FROM `TempleClosure`");
      _db.execSQL("DELETE FROM `TempleMilestone`");
      _db.execSQL("DELETE FROM `TempleOrdinanceSchedule`");
      _db.execSQL("DELETE FROM `TempleOpenStatus`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so a failing DELETE rolls
      // back the whole clear.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores foreign-key enforcement on older devices even when clearing failed.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint moves the deletions into the main file so that VACUUM can then
      // shrink it. VACUUM cannot run inside a transaction, so it is skipped while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check that every converter these DAOs need has been supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TempleDetailDao.class, TempleDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempleClosureDao.class, TempleClosureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempleMilestoneDao.class, TempleMilestoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempleOrdinanceScheduleDao.class, TempleOrdinanceScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempleOpenStatusDao.class, TempleOpenStatusDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TempleDetailDao getTempleDetailDao() {
    // The fast path reads the volatile field without locking. Only the first callers take the
    // lock, and the second null check inside it ensures a single TempleDetailDao_Impl is built
    // even if several threads race here.
    if (_templeDetailDao != null) {
      return _templeDetailDao;
    } else {
      synchronized(this) {
        if(_templeDetailDao == null) {
          _templeDetailDao = new TempleDetailDao_Impl(this);
        }
        return _templeDetailDao;
      }
    }
  }

  @Override
  public TempleClosureDao getTempleClosureDao() {
    // Uses the same double-checked locking as getTempleDetailDao on the same monitor (this), so
    // the first build of any DAO briefly blocks the first builds of the others.
    if (_templeClosureDao != null) {
      return _templeClosureDao;
    } else {
      synchronized(this) {
        if(_templeClosureDao == null) {
          _templeClosureDao = new TempleClosureDao_Impl(this);
        }
        return _templeClosureDao;
      }
    }
  }

  @Override
  public TempleMilestoneDao getTempleMilestoneDao() {
    // Uses the same double-checked locking pattern, so every caller shares one
    // TempleMilestoneDao_Impl.
    if (_templeMilestoneDao != null) {
      return _templeMilestoneDao;
    } else {
      synchronized(this) {
        if(_templeMilestoneDao == null) {
          _templeMilestoneDao = new TempleMilestoneDao_Impl(this);
        }
        return _templeMilestoneDao;
      }
    }
  }

  @Override
  public TempleOrdinanceScheduleDao getTempleOrdinanceScheduleDao() {
    // Uses the same double-checked locking pattern, so every caller shares one
    // TempleOrdinanceScheduleDao_Impl.
    if (_templeOrdinanceScheduleDao != null) {
      return _templeOrdinanceScheduleDao;
    } else {
      synchronized(this) {
        if(_templeOrdinanceScheduleDao == null) {
          _templeOrdinanceScheduleDao = new TempleOrdinanceScheduleDao_Impl(this);
        }
        return _templeOrdinanceScheduleDao;
      }
    }
  }

  @Override
  public TempleOpenStatusDao getTempleOpenStatusDao() {
    // Uses the same double-checked locking pattern, so every caller shares one
    // TempleOpenStatusDao_Impl.
    if (_templeOpenStatusDao != null) {
      return _templeOpenStatusDao;
    } else {
      synchronized(this) {
        if(_templeOpenStatusDao == null) {
          _templeOpenStatusDao = new TempleOpenStatusDao_Impl(this);
        }
        return _templeOpenStatusDao;
      }
    }
  }
}
