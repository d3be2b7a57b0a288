/*
 * Implements the AdditionalUnitDao queries against the AdditionalUnit table of a Room database.
 * Each write (insert, delete by starred flag, display-order update) runs inside its own
 * transaction. These writes use statement objects prepared once in the constructor and reused.
 * Each read returns a Flow or a LiveData that Room re-queries whenever the AdditionalUnit table
 * changes, and maps every cursor row to an AdditionalUnit in the same way. Booleans are stored as
 * 0/1 integers and timestamps as text through one shared DateTimeConverters instance, so writes
 * and reads must keep using the same conversions.
 */
package org.valnoria.ldstools.model.db.additionalunits.additionalunit;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.db.converter.DateTimeConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdditionalUnitDao_Impl implements AdditionalUnitDao {
  // Database that every statement and query runs against; it also supplies the transactions and
  // the invalidation tracking that drives the Flow and LiveData results.
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement for one AdditionalUnit; created once in the constructor
  // and reused by every insert call.
  private final EntityInsertionAdapter<AdditionalUnit> __insertionAdapterOfAdditionalUnit;

  // Reusable compiled DELETE keyed on the starred column; it is acquired before binding and
  // released after use so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnstarredUnits;

  // Reusable compiled UPDATE that sets displayOrder for a single unitNumber.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePosition;

  // Converts lastTouched between OffsetDateTime and its stored text form; the same instance serves
  // the insert binding and every read, so the stored format stays consistent.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Only prepares the statement objects; nothing touches the database until a DAO method runs.
  public AdditionalUnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdditionalUnit = new EntityInsertionAdapter<AdditionalUnit>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is removed and the new
        // values inserted, so its starred flag and displayOrder are overwritten too. The seven
        // placeholders map in order to bind indexes 1 to 7 below.
        return "INSERT OR REPLACE INTO `AdditionalUnit` (`unitNumber`,`name`,`stakeUnitNumber`,`stakeName`,`lastTouched`,`starred`,`displayOrder`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalUnit value) {
        // Indexes are 1-based and must follow the column list in the query above; unitNumber is a
        // primitive long, so it never binds NULL.
        stmt.bindLong(1, value.getUnitNumber());
        // Nullable columns bind SQL NULL explicitly instead of passing null to bindString or
        // bindLong.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getStakeUnitNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStakeUnitNumber());
        }
        if (value.getStakeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStakeName());
        }
        final String _tmp;
        // The converter's text is what ORDER BY lastTouched later sorts on, so ordering follows
        // that string rather than the instant itself; a null result is stored as NULL.
        _tmp = __dateTimeConverters.fromOffsetDateTimeToString(value.getLastTouched());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type: true is stored as 1 and false as 0, matching the starred = ?
        // bindings used by the queries below.
        _tmp_1 = value.getStarred() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getDisplayOrder());
      }
    };
    this.__preparedStmtOfDeleteAllUnstarredUnits = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose starred value equals the bound argument, whichever boolean the
        // caller passes.
        final String _query = "DELETE FROM AdditionalUnit WHERE starred = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new displayOrder and placeholder 2 the unitNumber, in the order
        // they appear in the SQL.
        final String _query = "UPDATE AdditionalUnit SET displayOrder = ? WHERE unitNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AdditionalUnit additionalUnit) {
    // Room check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside a transaction; setTransactionSuccessful is reached only if insert does not
      // throw, otherwise endTransaction rolls the write back.
      __insertionAdapterOfAdditionalUnit.insert(additionalUnit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllUnstarredUnits(final boolean starred) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it is handed back with release in the finally block so
    // the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnstarredUnits.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Example: starred = true binds 1 and deletes the starred rows; false binds 0 and deletes the
    // unstarred ones.
    _tmp = starred ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when none matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement is returned even
      // when the delete throws.
      __preparedStmtOfDeleteAllUnstarredUnits.release(_stmt);
    }
  }

  @Override
  public void updatePosition(final long unitNumber, final int position) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePosition.acquire();
    int _argIndex = 1;
    // Binds position first because SET displayOrder = ? precedes WHERE unitNumber = ? in the SQL.
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, unitNumber);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; an unknown unitNumber updates nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePosition.release(_stmt);
    }
  }

  @Override
  public Flow<List<AdditionalUnit>> findAllAdditionalUnitsOrderByNewestFlow() {
    // Newest first by the stored lastTouched text; SQLite treats NULL as smallest, so rows without
    // lastTouched come last in descending order.
    final String _sql = "SELECT * FROM AdditionalUnit ORDER BY lastTouched DESC";
    // The query object is released only in finalize below, because the Flow may rerun the callable
    // many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call() and emits a fresh list each time a write invalidates the AdditionalUnit
    // table; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AdditionalUnit"}, new Callable<List<AdditionalUnit>>() {
      @Override
      public List<AdditionalUnit> call() throws Exception {
        // The cursor is closed in finally even if a column lookup or a conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, not per row; a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStakeUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stakeUnitNumber");
          final int _cursorIndexOfStakeName = CursorUtil.getColumnIndexOrThrow(_cursor, "stakeName");
          final int _cursorIndexOfLastTouched = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTouched");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          // Sized to the row count up front; an empty table yields an empty list, never null.
          final List<AdditionalUnit> _result = new ArrayList<AdditionalUnit>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdditionalUnit _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Long _tmpStakeUnitNumber;
            // getLong cannot return null, so without this check a NULL stakeUnitNumber would come
            // back as a number instead of null.
            if (_cursor.isNull(_cursorIndexOfStakeUnitNumber)) {
              _tmpStakeUnitNumber = null;
            } else {
              _tmpStakeUnitNumber = _cursor.getLong(_cursorIndexOfStakeUnitNumber);
            }
            final String _tmpStakeName;
            _tmpStakeName = _cursor.getString(_cursorIndexOfStakeName);
            final OffsetDateTime _tmpLastTouched;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLastTouched);
            // Passes the raw string, possibly null, to the same converter that produced it on
            // insert.
            _tmpLastTouched = __dateTimeConverters.fromStringToOffsetDateTime(_tmp);
            final boolean _tmpStarred;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStarred);
            // Any non-zero value reads as true: 1 gives true, 0 gives false.
            _tmpStarred = _tmp_1 != 0;
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            // Constructor arguments follow the same field order used by the insert binding.
            _item = new AdditionalUnit(_tmpUnitNumber,_tmpName,_tmpStakeUnitNumber,_tmpStakeName,_tmpLastTouched,_tmpStarred,_tmpDisplayOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the callable is garbage collected; releasing it
        // earlier would break later reruns that reuse it.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<AdditionalUnit>> findAllAdditionalUnitsOrderByOldestFlow() {
    // Same row mapping as the newest-first query but ascending, so rows with NULL lastTouched come
    // first.
    final String _sql = "SELECT * FROM AdditionalUnit ORDER BY lastTouched";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AdditionalUnit"}, new Callable<List<AdditionalUnit>>() {
      @Override
      public List<AdditionalUnit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStakeUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stakeUnitNumber");
          final int _cursorIndexOfStakeName = CursorUtil.getColumnIndexOrThrow(_cursor, "stakeName");
          final int _cursorIndexOfLastTouched = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTouched");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final List<AdditionalUnit> _result = new ArrayList<AdditionalUnit>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdditionalUnit _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Long _tmpStakeUnitNumber;
            if (_cursor.isNull(_cursorIndexOfStakeUnitNumber)) {
              _tmpStakeUnitNumber = null;
            } else {
              _tmpStakeUnitNumber = _cursor.getLong(_cursorIndexOfStakeUnitNumber);
            }
            final String _tmpStakeName;
            _tmpStakeName = _cursor.getString(_cursorIndexOfStakeName);
            final OffsetDateTime _tmpLastTouched;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLastTouched);
            _tmpLastTouched = __dateTimeConverters.fromStringToOffsetDateTime(_tmp);
            final boolean _tmpStarred;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_1 != 0;
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            _item = new AdditionalUnit(_tmpUnitNumber,_tmpName,_tmpStakeUnitNumber,_tmpStakeName,_tmpLastTouched,_tmpStarred,_tmpDisplayOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<AdditionalUnit>> findAllAdditionalUnitsOrderByAlphaFlow() {
    // Ascending by name under SQLite's default binary collation: NULL names come first and
    // uppercase letters sort before lowercase.
    final String _sql = "SELECT * FROM AdditionalUnit ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AdditionalUnit"}, new Callable<List<AdditionalUnit>>() {
      @Override
      public List<AdditionalUnit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStakeUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stakeUnitNumber");
          final int _cursorIndexOfStakeName = CursorUtil.getColumnIndexOrThrow(_cursor, "stakeName");
          final int _cursorIndexOfLastTouched = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTouched");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final List<AdditionalUnit> _result = new ArrayList<AdditionalUnit>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdditionalUnit _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Long _tmpStakeUnitNumber;
            if (_cursor.isNull(_cursorIndexOfStakeUnitNumber)) {
              _tmpStakeUnitNumber = null;
            } else {
              _tmpStakeUnitNumber = _cursor.getLong(_cursorIndexOfStakeUnitNumber);
            }
            final String _tmpStakeName;
            _tmpStakeName = _cursor.getString(_cursorIndexOfStakeName);
            final OffsetDateTime _tmpLastTouched;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLastTouched);
            _tmpLastTouched = __dateTimeConverters.fromStringToOffsetDateTime(_tmp);
            final boolean _tmpStarred;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_1 != 0;
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            _item = new AdditionalUnit(_tmpUnitNumber,_tmpName,_tmpStakeUnitNumber,_tmpStakeName,_tmpLastTouched,_tmpStarred,_tmpDisplayOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<AdditionalUnit> findByUnitNumber(final long unitNumber) {
    final String _sql = "SELECT * FROM AdditionalUnit WHERE unitNumber = ?";
    // One placeholder, bound once here; every later re-query reuses this bound unitNumber.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // The LiveData re-queries whenever the AdditionalUnit table changes while it is observed;
    // false means no transaction wraps the read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AdditionalUnit"}, false, new Callable<AdditionalUnit>() {
      @Override
      public AdditionalUnit call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStakeUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stakeUnitNumber");
          final int _cursorIndexOfStakeName = CursorUtil.getColumnIndexOrThrow(_cursor, "stakeName");
          final int _cursorIndexOfLastTouched = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTouched");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final AdditionalUnit _result;
          // Only the first row is read; any further matches are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Long _tmpStakeUnitNumber;
            if (_cursor.isNull(_cursorIndexOfStakeUnitNumber)) {
              _tmpStakeUnitNumber = null;
            } else {
              _tmpStakeUnitNumber = _cursor.getLong(_cursorIndexOfStakeUnitNumber);
            }
            final String _tmpStakeName;
            _tmpStakeName = _cursor.getString(_cursorIndexOfStakeName);
            final OffsetDateTime _tmpLastTouched;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLastTouched);
            _tmpLastTouched = __dateTimeConverters.fromStringToOffsetDateTime(_tmp);
            final boolean _tmpStarred;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_1 != 0;
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            _result = new AdditionalUnit(_tmpUnitNumber,_tmpName,_tmpStakeUnitNumber,_tmpStakeName,_tmpLastTouched,_tmpStarred,_tmpDisplayOrder);
          } else {
            // A unitNumber with no row yields null, so observers must handle an absent unit.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<AdditionalUnit>> findAllStarredUnitsFlow(final boolean starred) {
    // Filtered to the given starred value and ordered by displayOrder, the column that
    // updatePosition writes.
    final String _sql = "SELECT * FROM AdditionalUnit WHERE starred = ? ORDER BY displayOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = starred ? 1 : 0;
    // true binds 1 and false binds 0, matching how insert stores the flag.
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AdditionalUnit"}, new Callable<List<AdditionalUnit>>() {
      @Override
      public List<AdditionalUnit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStakeUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stakeUnitNumber");
          final int _cursorIndexOfStakeName = CursorUtil.getColumnIndexOrThrow(_cursor, "stakeName");
          final int _cursorIndexOfLastTouched = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTouched");
          final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "starred");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final List<AdditionalUnit> _result = new ArrayList<AdditionalUnit>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdditionalUnit _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Long _tmpStakeUnitNumber;
            if (_cursor.isNull(_cursorIndexOfStakeUnitNumber)) {
              _tmpStakeUnitNumber = null;
            } else {
              _tmpStakeUnitNumber = _cursor.getLong(_cursorIndexOfStakeUnitNumber);
            }
            final String _tmpStakeName;
            _tmpStakeName = _cursor.getString(_cursorIndexOfStakeName);
            final OffsetDateTime _tmpLastTouched;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLastTouched);
            _tmpLastTouched = __dateTimeConverters.fromStringToOffsetDateTime(_tmp_1);
            final boolean _tmpStarred;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfStarred);
            _tmpStarred = _tmp_2 != 0;
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            _item = new AdditionalUnit(_tmpUnitNumber,_tmpName,_tmpStakeUnitNumber,_tmpStakeName,_tmpLastTouched,_tmpStarred,_tmpDisplayOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns no converter classes, because DateTimeConverters is created directly in the field
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
