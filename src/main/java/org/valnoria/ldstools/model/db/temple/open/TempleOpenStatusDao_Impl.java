/*
 * Persists and reads TempleOpenStatus rows in a Room database, keyed by unitNumber. The
 * constructor builds one insertion adapter that both insert methods reuse inside a single
 * transaction each, run from a coroutine. Writes store the nullable open flag as 1, 0 or NULL and
 * the date as a string through DateTimeConverters. findByUnitNumber reads and decodes a row the
 * same way on the caller's thread. hasTemple counts matching rows off the calling thread with
 * cancellation support.
 */
package org.valnoria.ldstools.model.db.temple.open;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDate;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.valnoria.ldstools.model.db.converter.DateTimeConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TempleOpenStatusDao_Impl implements TempleOpenStatusDao {
  // Database that every query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor, so both insert methods share the same statement text and
  // binding logic.
  private final EntityInsertionAdapter<TempleOpenStatus> __insertionAdapterOfTempleOpenStatus;

  // The same converter writes dates when binding and parses them when reading, so the stored
  // string format round-trips.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public TempleOpenStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempleOpenStatus = new EntityInsertionAdapter<TempleOpenStatus>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a constraint conflict overwrite the existing row instead of aborting
        // the insert; the three placeholders are filled in this column order by bind below.
        return "INSERT OR REPLACE INTO `TempleOpenStatus` (`unitNumber`,`open`,`date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempleOpenStatus value) {
        stmt.bindLong(1, value.getUnitNumber());
        // The nullable Boolean becomes true to 1, false to 0 and null to NULL, so an unknown state
        // stays distinct from closed.
        final Integer _tmp;
        if (value.getOpen() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOpen() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // A null string from the converter is stored as SQL NULL rather than as text.
        final String _tmp_1 = __dateTimeConverters.fromLocalDateToString(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object insert(final TempleOpenStatus[] templeOpenStatus,
      final Continuation<? super Unit> $completion) {
    // The explicit begin and end wrap the whole array, so if any element fails the finally block
    // ends the transaction unmarked and none of the rows are kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTempleOpenStatus.insert(templeOpenStatus);
          // This must run before endTransaction; an exception from insert skips it, and the
          // finally block then rolls the rows back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<TempleOpenStatus> templeOpenStatuses,
      final Continuation<? super Unit> $completion) {
    // Same transactional pattern as insert, but over a List.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTempleOpenStatus.insert(templeOpenStatuses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public TempleOpenStatus findByUnitNumber(final long unitNumber) {
    // Blocking lookup that returns the decoded first matching row, or null when nothing matches.
    final String _sql = "SELECT * FROM TempleOpenStatus WHERE unitNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // Fails fast if called while a suspending transaction is active, since this query runs on the
    // caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final TempleOpenStatus _result;
      if(_cursor.moveToFirst()) {
        final long _tmpUnitNumber;
        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
        final Boolean _tmpOpen;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOpen);
        }
        // Decoding reverses bind: stored 1 gives true, 0 gives false and NULL gives null; any
        // other non-zero value also reads as true.
        _tmpOpen = _tmp == null ? null : _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final LocalDate _converterFromStringToLocalDate = __dateTimeConverters.fromStringToLocalDate(_tmpDate);
        _result = new TempleOpenStatus(_tmpUnitNumber,_tmpOpen,_converterFromStringToLocalDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the statement to Room's pool happen even when decoding
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object hasTemple(final long unitNumber, final Continuation<? super Boolean> $completion) {
    // COUNT always yields one row, so a count of 2 gives true and 0 gives false.
    final String _sql = "SELECT COUNT(1) FROM TempleOpenStatus WHERE unitNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction; the query runs later on Room's executor, not on the caller's
    // thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here, after the deferred query finishes, not when hasTemple
          // returns.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: this DAO needs no converters supplied from outside, because it creates
  // its own DateTimeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
