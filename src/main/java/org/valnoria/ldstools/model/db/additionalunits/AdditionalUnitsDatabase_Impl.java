/*
 * Creates, checks and opens the SQLite file behind AdditionalUnitsDatabase through Room's open
 * helper, and hands out its single DAO. createOpenHelper wires a RoomOpenHelper delegate whose
 * hooks create the table, drop it on destructive migration and validate the on-disk columns. On
 * open, the delegate stores the database and starts invalidation tracking before notifying
 * registered callbacks. clearAllTables wipes the table, and getAdditionalUnitDao lazily builds one
 * AdditionalUnitDao_Impl that all callers share.
 */
package org.valnoria.ldstools.model.db.additionalunits;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnitDao;
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnitDao_Impl;

/**
 * Room's concrete database for the AdditionalUnit table at schema version 1.
 */
public final class AdditionalUnitsDatabase_Impl extends AdditionalUnitsDatabase {
  /**
   * Volatile so that the unlocked null check in getAdditionalUnitDao sees a fully built DAO
   * published by another thread.
   */
  private volatile AdditionalUnitDao _additionalUnitDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability must match onValidateSchema below, or opening an existing
        // file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdditionalUnit` (`unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `stakeUnitNumber` INTEGER, `stakeName` TEXT, `lastTouched` TEXT NOT NULL, `starred` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first one passed to RoomOpenHelper at the end of the delegate,
        // because Room compares the two when opening.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a91e9a02a35e8c1aa2532c09d25b21be')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AdditionalUnit`");
        // Callbacks run by index in registration order; the null check covers a database built
        // without any.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // The handle is stored first so that tracker setup and the callbacks that follow use this
        // open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives its name, SQL type, NOT NULL flag and primary-key position; unitNumber
        // at position 1 is the key, and 0 means a column is not part of it.
        final HashMap<String, TableInfo.Column> _columnsAdditionalUnit = new HashMap<String, TableInfo.Column>(7);
        _columnsAdditionalUnit.put("unitNumber", new TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalUnit.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalUnit.put("stakeUnitNumber", new TableInfo.Column("stakeUnitNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalUnit.put("stakeName", new TableInfo.Column("stakeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalUnit.put("lastTouched", new TableInfo.Column("lastTouched", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalUnit.put("starred", new TableInfo.Column("starred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalUnit.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdditionalUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdditionalUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdditionalUnit = new TableInfo("AdditionalUnit", _columnsAdditionalUnit, _foreignKeysAdditionalUnit, _indicesAdditionalUnit);
        final TableInfo _existingAdditionalUnit = TableInfo.read(_db, "AdditionalUnit");
        // TableInfo equality covers columns, foreign keys and indices, so a nullability change or
        // an extra index on disk fails here. The message then shows both forms.
        if (! _infoAdditionalUnit.equals(_existingAdditionalUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "AdditionalUnit(org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit).\n"
                  + " Expected:\n" + _infoAdditionalUnit + "\n"
                  + " Found:\n" + _existingAdditionalUnit);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a91e9a02a35e8c1aa2532c09d25b21be", "e8f8f96807ca2715ac637786423505ed");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because there are no shadow tables or views, so only AdditionalUnit is
    // watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdditionalUnit");
  }

  @Override
  public void clearAllTables() {
    // Rejects a main-thread call unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AdditionalUnit`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint flushes the log into the main file before VACUUM shrinks it. VACUUM
      // is skipped while an outer transaction is still open, because SQLite refuses to run it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converters its implementation needs, so Room can check that
    // each one was supplied.
    _typeConvertersMap.put(AdditionalUnitDao.class, AdditionalUnitDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AdditionalUnitDao getAdditionalUnitDao() {
    // The first check avoids locking once the DAO is set. The second check, inside the lock, stops
    // two threads from each building a DAO.
    if (_additionalUnitDao != null) {
      return _additionalUnitDao;
    } else {
      synchronized(this) {
        if(_additionalUnitDao == null) {
          _additionalUnitDao = new AdditionalUnitDao_Impl(this);
        }
        return _additionalUnitDao;
      }
    }
  }
}
