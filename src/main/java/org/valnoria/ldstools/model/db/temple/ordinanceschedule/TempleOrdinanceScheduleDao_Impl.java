/*
 * Stores, deletes and reads temple ordinance schedule rows in the `TempleOrdinanceSchedule` table
 * through Room, turning each row into a `TempleOrdinanceSchedule` and back. Writes bind entity
 * fields to statement parameters: enums, language and timestamp pass through the two converter
 * objects, and the optional `PartialDate` is split over three nullable columns. Reads rebuild
 * entities through one shared column-mapping pattern. Suspend methods run their work through
 * `CoroutinesRoom.execute`. `Flow` and `LiveData` methods register the table with Room's
 * invalidation tracking, so every write through this DAO re-runs their query and emits a fresh
 * result.
 */
package org.valnoria.ldstools.model.db.temple.ordinanceschedule;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.languages.LDSLanguage;
import org.valnoria.ldstools.model.data.date.PartialDate;
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleGroupType;
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleSubType;
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType;
import org.valnoria.ldstools.model.db.converter.DateTimeConverters;
import org.valnoria.ldstools.model.db.converter.TempleEnumConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TempleOrdinanceScheduleDao_Impl implements TempleOrdinanceScheduleDao {
  // Database every statement, transaction and observed query in this DAO runs against; set once in
  // the constructor.
  private final RoomDatabase __db;

  // Shared insert helper used by both `insert` and `insertAll`; it holds the insert SQL and the
  // field-to-parameter binding for one entity.
  private final EntityInsertionAdapter<TempleOrdinanceSchedule> __insertionAdapterOfTempleOrdinanceSchedule;

  // Converts the ordinance type, group type, sub type and language between their Java values and
  // the strings stored in the table; used on both the write and the read paths.
  private final TempleEnumConverters __templeEnumConverters = new TempleEnumConverters();

  // Converts `lastUpdated` between `OffsetDateTime` and its stored string form, in both
  // directions.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Reusable compiled statement for the parameterless `deleteAll()`; callers must pair each
  // `acquire` with a `release` so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled statement for deleting one unit's schedules in one year and month; its three
  // parameters are rebound on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSchedulesForUnitNumberYearAndMonth;

  // All statement holders are built here, but their SQL is compiled lazily when first acquired, so
  // construction itself touches no table.
  public TempleOrdinanceScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The parameter numbers used in `bind` must match the column order of the INSERT below: id=1,
    // unitNumber=2, ordinanceType=3, groupType=4, subType=5, startMinute=6, endMinute=7,
    // language=8, lastUpdated=9, then year, month and day at 10 to 12.
    this.__insertionAdapterOfTempleOrdinanceSchedule = new EntityInsertionAdapter<TempleOrdinanceSchedule>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert overwrite any existing row it conflicts with on a unique key,
        // instead of failing. Re-inserting a schedule with the same key therefore acts as an
        // update.
        return "INSERT OR REPLACE INTO `TempleOrdinanceSchedule` (`id`,`unitNumber`,`ordinanceType`,`groupType`,`subType`,`startMinute`,`endMinute`,`language`,`lastUpdated`,`scheduleYear`,`scheduleMonth`,`scheduleDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempleOrdinanceSchedule value) {
        // A null id is stored as SQL NULL rather than causing an error; the read path gives back
        // whatever string or null sits in the column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // unitNumber and startMinute come from primitive getters, so they are always bound as
        // numbers and never as NULL.
        stmt.bindLong(2, value.getUnitNumber());
        // Each converted value is checked for null separately, so a converter that returns null
        // for a missing enum leaves that column NULL.
        final String _tmp = __templeEnumConverters.fromTempleOrdinanceScheduleTypeToString(value.getOrdinanceType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __templeEnumConverters.fromTempleOrdinanceScheduleGroupTypeToString(value.getGroupType());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __templeEnumConverters.fromTempleOrdinanceScheduleSubTypeToString(value.getSubType());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // startMinute is the minute within the day; the date-scoped queries below compare it
        // directly with the caller's `minuteOfDay`.
        stmt.bindLong(6, value.getStartMinute());
        // endMinute is optional. A NULL here keeps the row out of
        // `findScheduleByTempleAndTypeForDateFlow`, because `endMinute > ?` is never true for NULL
        // in SQL.
        if (value.getEndMinute() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEndMinute());
        }
        final String _tmp_3 = __templeEnumConverters.fromLDSLanguageToString(value.getLanguage());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // The stored text of lastUpdated is what `findOldestLastUpdatedTimeOnOrAfterDate` sorts
        // on, so its order follows the string form this converter produces.
        final String _tmp_4 = __dateTimeConverters.fromOffsetDateTimeToString(value.getLastUpdated());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // The embedded date is flattened into scheduleYear, scheduleMonth and scheduleDay. Each
        // part may be null on its own, so a date with only year and month stores a NULL day.
        final PartialDate _tmpDate = value.getDate();
        if (_tmpDate != null) {
          if (_tmpDate.getYear() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpDate.getYear());
          }
          if (_tmpDate.getMonth() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpDate.getMonth());
          }
          if (_tmpDate.getDay() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpDate.getDay());
          }
        } else {
          // With no date at all, all three date columns are NULL. On reading, that same all-NULL
          // pattern becomes a null `PartialDate`, so a `PartialDate` whose three parts are all
          // null is read back as a null date, not as an empty date object.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    // Removes every row of every unit; used only by the parameterless `deleteAll()`.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TempleOrdinanceSchedule";
        return _query;
      }
    };
    // Scoped to one unit and one month, so replacing a month's schedule leaves other months and
    // other units untouched.
    this.__preparedStmtOfDeleteAllSchedulesForUnitNumberYearAndMonth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TempleOrdinanceSchedule WHERE unitNumber = ? AND scheduleYear = ? AND scheduleMonth = ?";
        return _query;
      }
    };
  }

  // Suspends until the array has been written; every element goes in inside one transaction, so
  // either all of them land or none of them do.
  @Override
  public Object insert(final TempleOrdinanceSchedule[] templeOrdinanceSchedule,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any insert throws, `setTransactionSuccessful` is skipped and `endTransaction` in the
        // finally block rolls back the rows already written in this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTempleOrdinanceSchedule.insert(templeOrdinanceSchedule);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same behaviour as `insert`, but takes a list; the whole list is written in one all-or-nothing
  // transaction.
  @Override
  public Object insertAll(final List<TempleOrdinanceSchedule> templeOrdinanceSchedules,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTempleOrdinanceSchedule.insert(templeOrdinanceSchedules);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking variant that returns the number of deleted rows; it must be called off the main
  // thread, because it does not suspend.
  @Override
  public int deleteAll() {
    // Throws if the caller is inside a suspending transaction on this database, where a blocking
    // call could deadlock against that transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after it closes, so
    // no other caller can share it mid-delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after `endTransaction`, on success and failure alike, so the shared statement is
      // always returned for reuse.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Suspending delete that returns the deleted row count. Example: unitNumber 5, year Y, month 7
  // removes every row of unit 5 whose scheduleYear is Y and scheduleMonth is 7, whatever their
  // day.
  @Override
  public Object deleteAllSchedulesForUnitNumberYearAndMonth(final long unitNumber,
      final Integer year, final Integer month,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSchedulesForUnitNumberYearAndMonth.acquire();
        _stmt.bindLong(1, unitNumber);
        // A null year or month is bound as SQL NULL; since `= NULL` is never true in SQL, such a
        // call matches and deletes no rows and returns 0.
        if (year == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindLong(2, year);
        }
        if (month == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindLong(3, month);
        }
        // The transaction starts only after binding, and the finally block ends it and then
        // releases the statement, in that order.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllSchedulesForUnitNumberYearAndMonth.release(_stmt);
        }
      }
    }, $completion);
  }

  // Observable newest schedule for one unit, or null when the unit has none; the query re-runs
  // whenever the table changes.
  @Override
  public LiveData<TempleOrdinanceSchedule> findLastScheduleLiveData(final long unitNumber) {
    // The date columns are sorted newest first and LIMIT 1 keeps only the top row. In SQLite,
    // NULLs sort lowest, so under DESC a row with a missing year falls behind every dated row.
    final String _sql = "SELECT * FROM TempleOrdinanceSchedule WHERE unitNumber = ? ORDER BY scheduleYear DESC, scheduleMonth DESC, scheduleDay DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // The `false` argument means the query does not run inside a transaction. The query object is
    // bound once here and reused on each re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TempleOrdinanceSchedule"}, false, new Callable<TempleOrdinanceSchedule>() {
      @Override
      public TempleOrdinanceSchedule call() throws Exception {
        // Each run opens a fresh cursor and closes it in the finally block, even if mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than position, so `SELECT *` keeps working if the
          // column order changes; a missing column throws here instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfOrdinanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinanceType");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
          final int _cursorIndexOfStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "startMinute");
          final int _cursorIndexOfEndMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "endMinute");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfScheduleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleYear");
          final int _cursorIndexOfScheduleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleMonth");
          final int _cursorIndexOfScheduleDay = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDay");
          final TempleOrdinanceSchedule _result;
          // Only the first row is mapped, which with LIMIT 1 is the only possible row; an empty
          // cursor yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final TempleOrdinanceScheduleType _tmpOrdinanceType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOrdinanceType);
            _tmpOrdinanceType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleType(_tmp);
            final TempleOrdinanceScheduleGroupType _tmpGroupType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfGroupType);
            _tmpGroupType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleGroupType(_tmp_1);
            final TempleOrdinanceScheduleSubType _tmpSubType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSubType);
            _tmpSubType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleSubType(_tmp_2);
            final int _tmpStartMinute;
            _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute);
            final Integer _tmpEndMinute;
            // The nullable endMinute is tested with `isNull` before reading, so a stored NULL
            // stays null instead of turning into a number.
            if (_cursor.isNull(_cursorIndexOfEndMinute)) {
              _tmpEndMinute = null;
            } else {
              _tmpEndMinute = _cursor.getInt(_cursorIndexOfEndMinute);
            }
            final LDSLanguage _tmpLanguage;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfLanguage);
            _tmpLanguage = __templeEnumConverters.fromStringToLDSLanguage(_tmp_3);
            final OffsetDateTime _tmpLastUpdated;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfLastUpdated);
            _tmpLastUpdated = __dateTimeConverters.fromStringToOffsetDateTime(_tmp_4);
            final PartialDate _tmpDate;
            // A null `PartialDate` is produced only when all three date columns are NULL. If any
            // one is set, a `PartialDate` is built, with nulls for the missing parts.
            if ((_cursor.isNull(_cursorIndexOfScheduleYear) && _cursor.isNull(_cursorIndexOfScheduleMonth) && _cursor.isNull(_cursorIndexOfScheduleDay))) {
              _tmpDate = null;
            } else {
              final Integer _tmpYear;
              if (_cursor.isNull(_cursorIndexOfScheduleYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfScheduleYear);
              }
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfScheduleMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfScheduleMonth);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfScheduleDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfScheduleDay);
              }
              // Example: scheduleYear Y, scheduleMonth 4 and a NULL scheduleDay give
              // `PartialDate(Y, 4, null)`.
              _tmpDate = new PartialDate(_tmpYear,_tmpMonth,_tmpDay);
            }
            // The constructor takes the date before startMinute, an order different from the
            // column order used by the insert.
            _result = new TempleOrdinanceSchedule(_tmpId,_tmpUnitNumber,_tmpOrdinanceType,_tmpGroupType,_tmpSubType,_tmpDate,_tmpStartMinute,_tmpEndMinute,_tmpLanguage,_tmpLastUpdated);
          } else {
            // No matching row gives a null value to observers, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to Room's pool once the callable is garbage collected, because
      // the observer may re-run the same bound query for its whole lifetime.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow counterpart of `findLastScheduleLiveData`, with the same query, ordering and mapping; it
  // emits null while the unit has no rows.
  @Override
  public Flow<TempleOrdinanceSchedule> findLastScheduleFlow(final long unitNumber) {
    final String _sql = "SELECT * FROM TempleOrdinanceSchedule WHERE unitNumber = ? ORDER BY scheduleYear DESC, scheduleMonth DESC, scheduleDay DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // `createFlow` runs the callable on first collection and again after each change to the listed
    // table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TempleOrdinanceSchedule"}, new Callable<TempleOrdinanceSchedule>() {
      @Override
      public TempleOrdinanceSchedule call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfOrdinanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinanceType");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
          final int _cursorIndexOfStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "startMinute");
          final int _cursorIndexOfEndMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "endMinute");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfScheduleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleYear");
          final int _cursorIndexOfScheduleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleMonth");
          final int _cursorIndexOfScheduleDay = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDay");
          final TempleOrdinanceSchedule _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final TempleOrdinanceScheduleType _tmpOrdinanceType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOrdinanceType);
            _tmpOrdinanceType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleType(_tmp);
            final TempleOrdinanceScheduleGroupType _tmpGroupType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfGroupType);
            _tmpGroupType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleGroupType(_tmp_1);
            final TempleOrdinanceScheduleSubType _tmpSubType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSubType);
            _tmpSubType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleSubType(_tmp_2);
            final int _tmpStartMinute;
            _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute);
            final Integer _tmpEndMinute;
            if (_cursor.isNull(_cursorIndexOfEndMinute)) {
              _tmpEndMinute = null;
            } else {
              _tmpEndMinute = _cursor.getInt(_cursorIndexOfEndMinute);
            }
            final LDSLanguage _tmpLanguage;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfLanguage);
            _tmpLanguage = __templeEnumConverters.fromStringToLDSLanguage(_tmp_3);
            final OffsetDateTime _tmpLastUpdated;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfLastUpdated);
            _tmpLastUpdated = __dateTimeConverters.fromStringToOffsetDateTime(_tmp_4);
            final PartialDate _tmpDate;
            if ((_cursor.isNull(_cursorIndexOfScheduleYear) && _cursor.isNull(_cursorIndexOfScheduleMonth) && _cursor.isNull(_cursorIndexOfScheduleDay))) {
              _tmpDate = null;
            } else {
              final Integer _tmpYear;
              if (_cursor.isNull(_cursorIndexOfScheduleYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfScheduleYear);
              }
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfScheduleMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfScheduleMonth);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfScheduleDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfScheduleDay);
              }
              _tmpDate = new PartialDate(_tmpYear,_tmpMonth,_tmpDay);
            }
            _result = new TempleOrdinanceSchedule(_tmpId,_tmpUnitNumber,_tmpOrdinanceType,_tmpGroupType,_tmpSubType,_tmpDate,_tmpStartMinute,_tmpEndMinute,_tmpLanguage,_tmpLastUpdated);
          } else {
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

  // Suspending lookup of the smallest stored lastUpdated among one unit's rows dated on or after
  // the given day; it returns null when no row qualifies.
  @Override
  public Object findOldestLastUpdatedTimeOnOrAfterDate(final long unitNumber, final int year,
      final int month, final int day, final Continuation<? super OffsetDateTime> $completion) {
    // The date test is written as three alternatives instead of one composite value. Example with
    // Y, 6, 10: rows in any later year pass; rows in year Y pass if their month is above 6; rows
    // in Y, 6 pass if their day is 10 or later.
    final String _sql = "\n"
            + "            SELECT lastUpdated\n"
            + "            FROM TempleOrdinanceSchedule\n"
            + "            WHERE unitNumber = ?\n"
            + "              AND (scheduleYear > ? OR\n"
            + "                   (scheduleYear = ? AND scheduleMonth > ?) OR\n"
            + "                   (scheduleYear = ? AND scheduleMonth = ? AND scheduleDay >= ?))\n"
            + "            ORDER BY lastUpdated\n"
            + "            LIMIT 1\n"
            + "        ";
    // There are seven placeholders because year is bound three times and month twice, once for
    // each alternative in the date test, in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    _argIndex = 3;
    _statement.bindLong(_argIndex, year);
    _argIndex = 4;
    _statement.bindLong(_argIndex, month);
    _argIndex = 5;
    _statement.bindLong(_argIndex, year);
    _argIndex = 6;
    _statement.bindLong(_argIndex, month);
    _argIndex = 7;
    _statement.bindLong(_argIndex, day);
    // The cancellation signal lets Room abort the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` argument means no transaction is needed for this single read; the result is
    // delivered through `$completion`.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OffsetDateTime>() {
      @Override
      public OffsetDateTime call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OffsetDateTime _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            _tmp = _cursor.getString(0);
            _result = __dateTimeConverters.fromStringToOffsetDateTime(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so the query object is released right after the cursor
          // closes, unlike the observable queries, which keep theirs.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits one unit's endowment sessions on a single day that start at or after `minuteOfDay`, in
  // start order, and re-emits on any table change.
  @Override
  public Flow<List<TempleOrdinanceSchedule>> findEndowmentsByTempleForDateFlow(final long unitNumber,
      final int year, final int month, final int day, final long minuteOfDay) {
    // `startMinute >= ?` leaves out sessions already under way. Example: with `minuteOfDay` 600, a
    // session starting at 600 is kept and one starting at 590 is dropped, even if it runs past
    // 600. The literal ENDOWMENT is matched against the text the enum converter stores.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM TempleOrdinanceSchedule\n"
            + "            WHERE unitNumber = ?\n"
            + "              AND ordinanceType = 'ENDOWMENT'\n"
            + "              AND scheduleYear = ?\n"
            + "              AND scheduleMonth = ?\n"
            + "              AND scheduleDay = ?\n"
            + "              AND startMinute >= ?\n"
            + "            ORDER BY  scheduleYear, scheduleMonth, scheduleDay, startMinute\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    _argIndex = 3;
    _statement.bindLong(_argIndex, month);
    _argIndex = 4;
    _statement.bindLong(_argIndex, day);
    _argIndex = 5;
    _statement.bindLong(_argIndex, minuteOfDay);
    // The bound query object is held by the flow and reused on each emission until `finalize`
    // releases it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TempleOrdinanceSchedule"}, new Callable<List<TempleOrdinanceSchedule>>() {
      @Override
      public List<TempleOrdinanceSchedule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfOrdinanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinanceType");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
          final int _cursorIndexOfStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "startMinute");
          final int _cursorIndexOfEndMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "endMinute");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfScheduleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleYear");
          final int _cursorIndexOfScheduleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleMonth");
          final int _cursorIndexOfScheduleDay = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDay");
          // The list is sized from the cursor's row count up front; an empty result gives an empty
          // list, never null.
          final List<TempleOrdinanceSchedule> _result = new ArrayList<TempleOrdinanceSchedule>(_cursor.getCount());
          // Rows are mapped in cursor order, so the list keeps the SQL ORDER BY.
          while (_cursor.moveToNext()) {
            final TempleOrdinanceSchedule _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final TempleOrdinanceScheduleType _tmpOrdinanceType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOrdinanceType);
            _tmpOrdinanceType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleType(_tmp);
            final TempleOrdinanceScheduleGroupType _tmpGroupType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfGroupType);
            _tmpGroupType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleGroupType(_tmp_1);
            final TempleOrdinanceScheduleSubType _tmpSubType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSubType);
            _tmpSubType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleSubType(_tmp_2);
            final int _tmpStartMinute;
            _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute);
            final Integer _tmpEndMinute;
            if (_cursor.isNull(_cursorIndexOfEndMinute)) {
              _tmpEndMinute = null;
            } else {
              _tmpEndMinute = _cursor.getInt(_cursorIndexOfEndMinute);
            }
            final LDSLanguage _tmpLanguage;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfLanguage);
            _tmpLanguage = __templeEnumConverters.fromStringToLDSLanguage(_tmp_3);
            final OffsetDateTime _tmpLastUpdated;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfLastUpdated);
            _tmpLastUpdated = __dateTimeConverters.fromStringToOffsetDateTime(_tmp_4);
            final PartialDate _tmpDate;
            if ((_cursor.isNull(_cursorIndexOfScheduleYear) && _cursor.isNull(_cursorIndexOfScheduleMonth) && _cursor.isNull(_cursorIndexOfScheduleDay))) {
              _tmpDate = null;
            } else {
              final Integer _tmpYear;
              if (_cursor.isNull(_cursorIndexOfScheduleYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfScheduleYear);
              }
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfScheduleMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfScheduleMonth);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfScheduleDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfScheduleDay);
              }
              _tmpDate = new PartialDate(_tmpYear,_tmpMonth,_tmpDay);
            }
            _item = new TempleOrdinanceSchedule(_tmpId,_tmpUnitNumber,_tmpOrdinanceType,_tmpGroupType,_tmpSubType,_tmpDate,_tmpStartMinute,_tmpEndMinute,_tmpLanguage,_tmpLastUpdated);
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

  // Emits the language's endowment sessions left on the given day, plus up to four of its sessions
  // on later days, so a caller near the end of a day still gets the next sessions.
  @Override
  public Flow<List<TempleOrdinanceSchedule>> findEndowmentsByTempleAndLanguageForDateFlow(
      final long unitNumber, final LDSLanguage language, final int year, final int month,
      final int day, final long minuteOfDay) {
    // The first SELECT takes the given day from `minuteOfDay` on. The inner SELECT takes the four
    // earliest sessions strictly after that day, with ties broken by start minute. The two halves
    // cannot share a row, as one requires the given date and the other a later one. The outer
    // ORDER BY then sorts the combined rows by date and start.
    final String _sql = "SELECT * FROM TempleOrdinanceSchedule WHERE unitNumber = ? AND ordinanceType = 'ENDOWMENT' AND language = ? AND scheduleYear = ? AND scheduleMonth = ? AND scheduleDay = ? AND startMinute >= ? UNION SELECT * FROM (SELECT * FROM TempleOrdinanceSchedule WHERE unitNumber = ? AND ordinanceType = 'ENDOWMENT' AND language = ? AND (scheduleYear > ? OR (scheduleYear = ? AND scheduleMonth > ?) OR (scheduleYear = ? AND scheduleMonth = ? AND scheduleDay > ?)) ORDER BY  scheduleYear, scheduleMonth, scheduleDay, startMinute LIMIT 4) ORDER BY  scheduleYear, scheduleMonth, scheduleDay, startMinute";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 14);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // The language is converted separately for each of its two placeholders; a null conversion
    // binds NULL, which matches no row in either half.
    final String _tmp = __templeEnumConverters.fromLDSLanguageToString(language);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, year);
    _argIndex = 4;
    _statement.bindLong(_argIndex, month);
    _argIndex = 5;
    _statement.bindLong(_argIndex, day);
    _argIndex = 6;
    _statement.bindLong(_argIndex, minuteOfDay);
    // Placeholders 7 to 14 belong to the later-days subquery: unit, language, then year, year,
    // month, year, month, day, in the order of its three date alternatives.
    _argIndex = 7;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 8;
    final String _tmp_1 = __templeEnumConverters.fromLDSLanguageToString(language);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, year);
    _argIndex = 10;
    _statement.bindLong(_argIndex, year);
    _argIndex = 11;
    _statement.bindLong(_argIndex, month);
    _argIndex = 12;
    _statement.bindLong(_argIndex, year);
    _argIndex = 13;
    _statement.bindLong(_argIndex, month);
    _argIndex = 14;
    _statement.bindLong(_argIndex, day);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TempleOrdinanceSchedule"}, new Callable<List<TempleOrdinanceSchedule>>() {
      @Override
      public List<TempleOrdinanceSchedule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfOrdinanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinanceType");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
          final int _cursorIndexOfStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "startMinute");
          final int _cursorIndexOfEndMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "endMinute");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfScheduleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleYear");
          final int _cursorIndexOfScheduleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleMonth");
          final int _cursorIndexOfScheduleDay = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDay");
          // Mapping is the same as in the other list queries; the temporary names are shifted only
          // because `_tmp` and `_tmp_1` are already used for the language bindings above.
          final List<TempleOrdinanceSchedule> _result = new ArrayList<TempleOrdinanceSchedule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TempleOrdinanceSchedule _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final TempleOrdinanceScheduleType _tmpOrdinanceType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOrdinanceType);
            _tmpOrdinanceType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleType(_tmp_2);
            final TempleOrdinanceScheduleGroupType _tmpGroupType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfGroupType);
            _tmpGroupType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleGroupType(_tmp_3);
            final TempleOrdinanceScheduleSubType _tmpSubType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSubType);
            _tmpSubType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleSubType(_tmp_4);
            final int _tmpStartMinute;
            _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute);
            final Integer _tmpEndMinute;
            if (_cursor.isNull(_cursorIndexOfEndMinute)) {
              _tmpEndMinute = null;
            } else {
              _tmpEndMinute = _cursor.getInt(_cursorIndexOfEndMinute);
            }
            final LDSLanguage _tmpLanguage;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfLanguage);
            _tmpLanguage = __templeEnumConverters.fromStringToLDSLanguage(_tmp_5);
            final OffsetDateTime _tmpLastUpdated;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfLastUpdated);
            _tmpLastUpdated = __dateTimeConverters.fromStringToOffsetDateTime(_tmp_6);
            final PartialDate _tmpDate;
            if ((_cursor.isNull(_cursorIndexOfScheduleYear) && _cursor.isNull(_cursorIndexOfScheduleMonth) && _cursor.isNull(_cursorIndexOfScheduleDay))) {
              _tmpDate = null;
            } else {
              final Integer _tmpYear;
              if (_cursor.isNull(_cursorIndexOfScheduleYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfScheduleYear);
              }
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfScheduleMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfScheduleMonth);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfScheduleDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfScheduleDay);
              }
              _tmpDate = new PartialDate(_tmpYear,_tmpMonth,_tmpDay);
            }
            _item = new TempleOrdinanceSchedule(_tmpId,_tmpUnitNumber,_tmpOrdinanceType,_tmpGroupType,_tmpSubType,_tmpDate,_tmpStartMinute,_tmpEndMinute,_tmpLanguage,_tmpLastUpdated);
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

  // Emits one unit's sessions of the given ordinance type on one day that have not yet ended at
  // `minuteOfDay`, in start order.
  @Override
  public Flow<List<TempleOrdinanceSchedule>> findScheduleByTempleAndTypeForDateFlow(
      final long unitNumber, final int year, final int month, final int day,
      final long minuteOfDay, final TempleOrdinanceScheduleType ordinanceType) {
    // Unlike the endowment queries, this filter uses endMinute, so sessions in progress are kept.
    // Example: `minuteOfDay` 600 keeps a session from 540 to 660 but drops one ending at 600. Rows
    // with NULL endMinute never match.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM TempleOrdinanceSchedule\n"
            + "            WHERE unitNumber = ?\n"
            + "              AND ordinanceType = ?\n"
            + "              AND scheduleYear = ?\n"
            + "              AND scheduleMonth = ?\n"
            + "              AND scheduleDay = ?\n"
            + "              AND endMinute > ?\n"
            + "            ORDER BY  scheduleYear, scheduleMonth, scheduleDay, startMinute\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // The ordinance type is bound through the same converter used on insert, so the comparison
    // matches the stored text.
    final String _tmp = __templeEnumConverters.fromTempleOrdinanceScheduleTypeToString(ordinanceType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, year);
    _argIndex = 4;
    _statement.bindLong(_argIndex, month);
    _argIndex = 5;
    _statement.bindLong(_argIndex, day);
    _argIndex = 6;
    _statement.bindLong(_argIndex, minuteOfDay);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TempleOrdinanceSchedule"}, new Callable<List<TempleOrdinanceSchedule>>() {
      @Override
      public List<TempleOrdinanceSchedule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfOrdinanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinanceType");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
          final int _cursorIndexOfStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "startMinute");
          final int _cursorIndexOfEndMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "endMinute");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfScheduleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleYear");
          final int _cursorIndexOfScheduleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleMonth");
          final int _cursorIndexOfScheduleDay = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDay");
          final List<TempleOrdinanceSchedule> _result = new ArrayList<TempleOrdinanceSchedule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TempleOrdinanceSchedule _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final TempleOrdinanceScheduleType _tmpOrdinanceType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrdinanceType);
            _tmpOrdinanceType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleType(_tmp_1);
            final TempleOrdinanceScheduleGroupType _tmpGroupType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfGroupType);
            _tmpGroupType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleGroupType(_tmp_2);
            final TempleOrdinanceScheduleSubType _tmpSubType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSubType);
            _tmpSubType = __templeEnumConverters.fromStringToTempleOrdinanceScheduleSubType(_tmp_3);
            final int _tmpStartMinute;
            _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute);
            final Integer _tmpEndMinute;
            if (_cursor.isNull(_cursorIndexOfEndMinute)) {
              _tmpEndMinute = null;
            } else {
              _tmpEndMinute = _cursor.getInt(_cursorIndexOfEndMinute);
            }
            final LDSLanguage _tmpLanguage;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfLanguage);
            _tmpLanguage = __templeEnumConverters.fromStringToLDSLanguage(_tmp_4);
            final OffsetDateTime _tmpLastUpdated;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfLastUpdated);
            _tmpLastUpdated = __dateTimeConverters.fromStringToOffsetDateTime(_tmp_5);
            final PartialDate _tmpDate;
            if ((_cursor.isNull(_cursorIndexOfScheduleYear) && _cursor.isNull(_cursorIndexOfScheduleMonth) && _cursor.isNull(_cursorIndexOfScheduleDay))) {
              _tmpDate = null;
            } else {
              final Integer _tmpYear;
              if (_cursor.isNull(_cursorIndexOfScheduleYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfScheduleYear);
              }
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfScheduleMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfScheduleMonth);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfScheduleDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfScheduleDay);
              }
              _tmpDate = new PartialDate(_tmpYear,_tmpMonth,_tmpDay);
            }
            _item = new TempleOrdinanceSchedule(_tmpId,_tmpUnitNumber,_tmpOrdinanceType,_tmpGroupType,_tmpSubType,_tmpDate,_tmpStartMinute,_tmpEndMinute,_tmpLanguage,_tmpLastUpdated);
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

  // Emits whether the unit has at least one schedule row on the given day, and updates as rows are
  // inserted or deleted.
  @Override
  public Flow<Boolean> hasScheduleForTempleOnDateFlow(final long unitNumber, final int year,
      final int month, final int day) {
    // COUNT(1) counts the matching rows without reading their columns.
    final String _sql = "SELECT COUNT(1) FROM TempleOrdinanceSchedule WHERE unitNumber = ? AND scheduleYear = ? AND scheduleMonth = ? AND scheduleDay = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    _argIndex = 3;
    _statement.bindLong(_argIndex, month);
    _argIndex = 4;
    _statement.bindLong(_argIndex, day);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TempleOrdinanceSchedule"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // The single count column is read as an Integer first, so that it can be mapped to a
          // Boolean.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // Any positive count is true. Example: a count of 3 emits true; a count of 0 emits
              // false.
              _result = _tmp != 0;
            }
          } else {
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

  // Emits the set of languages that appear in one unit's schedule rows.
  @Override
  public Flow<List<LDSLanguage>> findLanguagesByUnitNumberFlow(final long unitNumber) {
    // DISTINCT collapses repeated languages to one entry each, and the NULL filter keeps missing
    // languages out of the list. No ORDER BY is given, so the list order is left to SQLite.
    final String _sql = "SELECT DISTINCT language FROM TempleOrdinanceSchedule WHERE unitNumber = ? AND language IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TempleOrdinanceSchedule"}, new Callable<List<LDSLanguage>>() {
      @Override
      public List<LDSLanguage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LDSLanguage> _result = new ArrayList<LDSLanguage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LDSLanguage _item;
            final String _tmp;
            _tmp = _cursor.getString(0);
            // Each stored string is turned back into an `LDSLanguage` by the same converter that
            // wrote it.
            _item = __templeEnumConverters.fromStringToLDSLanguage(_tmp);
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

  // Blocking delete of all rows belonging to any of the given unit numbers, returning the number
  // of rows removed.
  @Override
  public int deleteAll(final List<Long> unitNumbers) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call, because the number of placeholders depends on the list size, so
    // this statement cannot use a shared prepared statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TempleOrdinanceSchedule WHERE unitNumber IN (");
    final int _inputSize = unitNumbers.size();
    // One placeholder is appended for each list element. Example: three unit numbers produce `IN
    // (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Elements are bound in list order to placeholders 1, 2, 3 and so on. A null element binds
    // NULL, which matches no unit; duplicates just repeat a value in the IN list.
    for (Long _item : unitNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction and commits only if it completes without throwing.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that no converters need to be supplied from outside, since both converter objects are
  // created directly as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
