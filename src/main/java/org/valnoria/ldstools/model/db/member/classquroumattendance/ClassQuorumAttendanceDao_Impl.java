/*
 * Stores and reads class and quorum attendance records in a Room database, each row keyed by unit
 * number, individual UUID and date and carrying removed, dirty and syncing flags. Writes go
 * through prepared insert, update and delete statements, each run inside a database transaction.
 * Reads either return a single list for a suspend caller or a Flow that reruns its query whenever
 * the watched tables change. One DateTimeConverters instance turns dates to and from text for
 * every statement. The four paging methods run a caller-built query and turn each row into an
 * Individual through one tolerant cursor converter.
 */
package org.valnoria.ldstools.model.db.member.classquroumattendance;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDate;
import java.time.YearMonth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.data.AgeGroup;
import org.valnoria.ldstools.model.data.PriesthoodOffice;
import org.valnoria.ldstools.model.data.PrivacyLevel;
import org.valnoria.ldstools.model.data.Sex;
import org.valnoria.ldstools.model.data.TempleRecommendStatus;
import org.valnoria.ldstools.model.data.TempleRecommendType;
import org.valnoria.ldstools.model.data.date.PartialDate;
import org.valnoria.ldstools.model.db.converter.DateTimeConverters;
import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;
import org.valnoria.ldstools.model.db.member.individual.Individual;
import org.valnoria.ldstools.model.db.member.individual.IndividualPrivacy;

/**
 * Each suspend method of the abstract DAO takes an extra Continuation and returns Object, because
 * Kotlin callers see it as a suspending function and the real result comes back through that
 * continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassQuorumAttendanceDao_Impl extends ClassQuorumAttendanceDao {
  // Owns no connection of its own: every statement, query, transaction and table observer is
  // reached through this database.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement that insert and insertAll both use; a row that clashes
  // with an existing unique key replaces that row instead of failing.
  private final EntityInsertionAdapter<ClassQuorumAttendance> __insertionAdapterOfClassQuorumAttendance;

  // One shared converter instance, so every bind and read in this class formats and parses dates
  // the same way; changing its format changes both what is stored and how the date comparisons in
  // the queries order rows.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Writes only the sync-related columns of a ClassQuorumAttendanceSyncingFlags value onto the
  // matching attendance row, leaving removed untouched.
  private final EntityDeletionOrUpdateAdapter<ClassQuorumAttendanceSyncingFlags> __updateAdapterOfClassQuorumAttendanceSyncingFlagsAsClassQuorumAttendance;

  // Single cached DELETE statement that deleteForOlderThanDate borrows with acquire and hands back
  // with release, so the SQL is not compiled again on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForOlderThanDate;

  // Only builds the adapter objects; each one compiles its SQL when it is first acquired, not
  // here, so constructing the DAO does not touch the database.
  public ClassQuorumAttendanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassQuorumAttendance = new EntityInsertionAdapter<ClassQuorumAttendance>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order fixes the bind indexes in bind below: 1 unitNumber, 2 individualUuid,
        // 3 date, 4 removed, 5 dirty, 6 syncing.
        return "INSERT OR REPLACE INTO `ClassQuorumAttendance` (`unitNumber`,`individualUuid`,`date`,`removed`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassQuorumAttendance value) {
        // unitNumber is a primitive long and is always bound, while the UUID and date may be null
        // and are bound as SQL NULL.
        stmt.bindLong(1, value.getUnitNumber());
        if (value.getIndividualUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIndividualUuid());
        }
        final String _tmp;
        // The date goes through the shared converter, so the stored text matches what the date
        // queries compare against; a null converter result is bound as NULL.
        _tmp = __dateTimeConverters.fromLocalDateToString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false;
        // readers treat any non-zero value as true.
        _tmp_1 = value.getRemoved() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDirty() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getSyncing() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
      }
    };
    this.__updateAdapterOfClassQuorumAttendanceSyncingFlagsAsClassQuorumAttendance = new EntityDeletionOrUpdateAdapter<ClassQuorumAttendanceSyncingFlags>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: five new values in SET, then the same three key values in WHERE to
        // find the row. A row whose key columns differ matches nothing and the update counts zero
        // for it.
        return "UPDATE OR ABORT `ClassQuorumAttendance` SET `unitNumber` = ?,`individualUuid` = ?,`date` = ?,`dirty` = ?,`syncing` = ? WHERE `unitNumber` = ? AND `individualUuid` = ? AND `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassQuorumAttendanceSyncingFlags value) {
        // Indexes 1 to 5 fill the SET list; removed has no placeholder, so its stored value never
        // changes through this adapter.
        stmt.bindLong(1, value.getUnitNumber());
        if (value.getIndividualUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIndividualUuid());
        }
        final String _tmp;
        _tmp = __dateTimeConverters.fromLocalDateToString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.getDirty() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getSyncing() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // Indexes 6 to 8 repeat the key for WHERE. If the UUID or date is null, the bound NULL
        // makes `= ?` false for every row, so that flag object updates nothing.
        stmt.bindLong(6, value.getUnitNumber());
        if (value.getIndividualUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIndividualUuid());
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeConverters.fromLocalDateToString(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteForOlderThanDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict, so a row dated exactly on the given date is kept; only rows
        // before it are deleted.
        final String _query = "DELETE FROM ClassQuorumAttendance WHERE date < ?";
        return _query;
      }
    };
  }

  // Inserts every element of the array in one transaction, so either all rows land or, if any
  // insert throws, none do.
  @Override
  public Object insert(final ClassQuorumAttendance[] entity,
      Continuation<? super Unit> circ) {
    // Passing true runs the callable as a write on Room's transaction dispatcher instead of the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction must come before the inserts, and setTransactionSuccessful must come
        // after all of them, or a failure midway would leave some rows committed.
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once per element, reusing one compiled
          // statement for the whole array.
          __insertionAdapterOfClassQuorumAttendance.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even when an insert throws; without a prior setTransactionSuccessful,
          // endTransaction rolls back everything done since beginTransaction.
          __db.endTransaction();
        }
      }
    }, circ);
  }

  // Same transaction pattern as insert, but over a List; an empty list opens and commits a
  // transaction that writes nothing.
  @Override
  public Object insertAll(final List<ClassQuorumAttendance> entities,
      Continuation<? super Unit> circ) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfClassQuorumAttendance.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, circ);
  }

  // Returns how many rows were changed, which can be lower than the list size when some flag
  // objects match no stored row.
  @Override
  public Object updateSyncing(final List<ClassQuorumAttendanceSyncingFlags> syncingFlags,
      Continuation<? super Integer> circ) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the update once per element and adds up the rows each one touched;
          // for example three flag objects of which two match existing rows give a total of 2.
          _total +=__updateAdapterOfClassQuorumAttendanceSyncingFlagsAsClassQuorumAttendance.handleMultiple(syncingFlags);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, circ);
  }

  // Returns the number of rows removed. A null date converts to a bound NULL, and `date < NULL` is
  // never true in SQL, so nothing is deleted in that case.
  @Override
  public Object deleteForOlderThanDate(final LocalDate date, Continuation<? super Integer> circ) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Borrows the cached statement; it must be released after use, or later calls would
        // compile fresh copies instead of reusing it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForOlderThanDate.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = __dateTimeConverters.fromLocalDateToString(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // Binding happens before the transaction starts, so only the execution itself runs inside
        // it.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after endTransaction and inside finally, so the statement returns to the
          // cache even when the delete throws.
          __preparedStmtOfDeleteForOlderThanDate.release(_stmt);
        }
      }
    }, circ);
  }

  // Returns all rows with unsaved changes for any of the given units, removed rows included.
  // Binding is done on the calling thread; only the cursor work runs in the callable.
  @Override
  public Object findAllDirtyForUnits(final List<Long> unitNumbers,
      Continuation<? super List<ClassQuorumAttendance>> circ) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ClassQuorumAttendance WHERE unitNumber IN (");
    final int _inputSize = unitNumbers.size();
    // Appends one comma-separated placeholder per unit; three units give "?,?,?". With an empty
    // list the clause becomes "IN ()", which SQLite treats as false, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // dirty is stored as 0 or 1, so "!= 0" selects exactly the rows written with dirty set.
    _stringBuilder.append(") AND dirty != 0");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // RoomSQLiteQuery objects come from a shared pool sized by argument count; this one must be
    // released in the finally below to return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : unitNumbers) {
      if (_item == null) {
        // A null unit number binds NULL, which matches no row through IN, so it adds no results.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction: a single SELECT needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ClassQuorumAttendance>>() {
      @Override
      public List<ClassQuorumAttendance> call() throws Exception {
        // The final null means no cancellation signal is attached to the cursor itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups by name throw if SELECT * ever stops returning one of these columns,
          // instead of silently reading the wrong index.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "syncing");
          // Presizing to the cursor count avoids regrowing the list while rows are copied.
          final List<ClassQuorumAttendance> _result = new ArrayList<ClassQuorumAttendance>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassQuorumAttendance _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final LocalDate _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            // The stored text is parsed back through the same converter that wrote it, so dates
            // read here equal the ones inserted.
            _tmpDate = __dateTimeConverters.fromStringToLocalDate(_tmp);
            final boolean _tmpRemoved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            // Any non-zero integer reads as true, matching the 1 and 0 written by the insertion
            // adapter.
            _tmpRemoved = _tmp_1 != 0;
            final boolean _tmpDirty;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDirty);
            _tmpDirty = _tmp_2 != 0;
            final boolean _tmpSyncing;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSyncing);
            _tmpSyncing = _tmp_3 != 0;
            // Constructor arguments follow the entity's column order: unit, UUID, date, removed,
            // dirty, syncing.
            _item = new ClassQuorumAttendance(_tmpUnitNumber,_tmpIndividualUuid,_tmpDate,_tmpRemoved,_tmpDirty,_tmpSyncing);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the pooled query is returned, and both happen even if a
          // row conversion throws.
          _statement.release();
        }
      }
    }, circ);
  }

  // Picks the rows of one unit that still have unsaved changes and are not already being synced;
  // rows marked syncing by updateSyncing drop out until that flag is cleared.
  @Override
  public Object findAllDirtyNotSyncingForUnit(final long unitNumber,
      Continuation<? super List<ClassQuorumAttendance>> circ) {
    // syncing = 0 is an exact test, unlike dirty != 0, so it relies on syncing being stored as 0
    // or 1.
    final String _sql = "SELECT * FROM ClassQuorumAttendance WHERE unitNumber = ? AND dirty != 0 AND syncing = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ClassQuorumAttendance>>() {
      @Override
      public List<ClassQuorumAttendance> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "syncing");
          final List<ClassQuorumAttendance> _result = new ArrayList<ClassQuorumAttendance>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassQuorumAttendance _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final LocalDate _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = __dateTimeConverters.fromStringToLocalDate(_tmp);
            final boolean _tmpRemoved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            _tmpRemoved = _tmp_1 != 0;
            final boolean _tmpDirty;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDirty);
            _tmpDirty = _tmp_2 != 0;
            final boolean _tmpSyncing;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSyncing);
            _tmpSyncing = _tmp_3 != 0;
            _item = new ClassQuorumAttendance(_tmpUnitNumber,_tmpIndividualUuid,_tmpDate,_tmpRemoved,_tmpDirty,_tmpSyncing);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, circ);
  }

  // Lists the unit's weeks at or before startDate, newest first and at most limit rows, each with
  // whether the individual attended. A week with no matching attendance row still appears, marked
  // not attended.
  @Override
  public Object findSummaryAttendanceForIndividual(final String individualUuid, final long unitNumber,
      final LocalDate startDate, final int limit,
      Continuation<? super List<DisplayClassQuorumAttendance>> circ) {
    // The LEFT JOIN keeps every week row; CQA.individualUuid is NULL exactly when no non-removed
    // attendance row matched that week, which the CASE turns into 0, otherwise 1. Conditions on
    // CQA sit in the ON clause so an unmatched week is not filtered out.
    final String _sql = "\n"
            + "            SELECT CQAW.date,\n"
            + "                   CQAW.editable,\n"
            + "                   CASE\n"
            + "                       WHEN CQA.individualUuid IS NULL THEN 0\n"
            + "                       ELSE 1\n"
            + "                       END AS attended\n"
            + "            FROM ClassQuorumAttendanceWeek CQAW\n"
            + "                     LEFT JOIN ClassQuorumAttendance CQA ON CQAW.unitNumber = CQA.unitNumber AND CQAW.date = CQA.date AND\n"
            + "                                                            CQA.individualUuid = ? AND CQA.removed = 0\n"
            + "            WHERE CQAW.unitNumber = ?\n"
            + "              AND CQAW.date <= ?\n"
            + "            ORDER BY CQAW.date DESC\n"
            + "            LIMIT ?\n"
            + "        ";
    // Four arguments in SQL order: 1 individual UUID for the join, 2 unit number, 3 cutoff date, 4
    // row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null UUID binds NULL, which `CQA.individualUuid = ?` never matches, so every week then
    // reads as not attended.
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 3;
    final String _tmp;
    // The cutoff is inclusive here: a week dated exactly on startDate is returned.
    _tmp = __dateTimeConverters.fromLocalDateToString(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    // With ten stored weeks and limit 4, only the four most recent weeks on or before startDate
    // come back. SQLite reads a negative LIMIT as no limit.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplayClassQuorumAttendance>>() {
      @Override
      public List<DisplayClassQuorumAttendance> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "attended");
          final List<DisplayClassQuorumAttendance> _result = new ArrayList<DisplayClassQuorumAttendance>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DisplayClassQuorumAttendance _item;
            final LocalDate _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = __dateTimeConverters.fromStringToLocalDate(_tmp);
            final boolean _tmpEditable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditable);
            // editable comes straight from the week row, so it is independent of whether the
            // individual attended.
            _tmpEditable = _tmp_1 != 0;
            final boolean _tmpAttended;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAttended);
            _tmpAttended = _tmp_2 != 0;
            _item = new DisplayClassQuorumAttendance(_tmpDate,_tmpEditable,_tmpAttended);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, circ);
  }

  // Same query as findSummaryAttendanceForIndividual without the LIMIT, returned as a Flow that
  // emits a new list each time either joined table changes.
  @Override
  public Flow<List<DisplayClassQuorumAttendance>> findAttendanceForIndividualFlow(
      final String individualUuid, final long unitNumber, final LocalDate startDate) {
    final String _sql = "\n"
            + "            SELECT CQAW.date,\n"
            + "                   CQAW.editable,\n"
            + "                   CASE\n"
            + "                       WHEN CQA.individualUuid IS NULL THEN 0\n"
            + "                       ELSE 1\n"
            + "                       END AS attended\n"
            + "            FROM ClassQuorumAttendanceWeek CQAW\n"
            + "                     LEFT JOIN ClassQuorumAttendance CQA ON CQAW.unitNumber = CQA.unitNumber AND CQAW.date = CQA.date AND\n"
            + "                                                            CQA.individualUuid = ? AND CQA.removed = 0\n"
            + "            WHERE CQAW.unitNumber = ?\n"
            + "              AND CQAW.date <= ?\n"
            + "            ORDER BY CQAW.date DESC\n"
            + "        ";
    // Three arguments: UUID, unit number, cutoff date, bound once here and reused on every rerun
    // of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 3;
    final String _tmp;
    _tmp = __dateTimeConverters.fromLocalDateToString(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Both joined tables are watched, because a new week row and a new attendance row each change
    // the result; false means the reruns are not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ClassQuorumAttendanceWeek",
        "ClassQuorumAttendance"}, new Callable<List<DisplayClassQuorumAttendance>>() {
      @Override
      public List<DisplayClassQuorumAttendance> call() throws Exception {
        // Each emission opens a new cursor on the same bound statement; only the cursor is closed
        // afterwards, since the statement must survive later reruns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "attended");
          final List<DisplayClassQuorumAttendance> _result = new ArrayList<DisplayClassQuorumAttendance>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DisplayClassQuorumAttendance _item;
            final LocalDate _tmpDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = __dateTimeConverters.fromStringToLocalDate(_tmp_1);
            final boolean _tmpEditable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
            _tmpEditable = _tmp_2 != 0;
            final boolean _tmpAttended;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAttended);
            // attended is non-zero exactly when the join found a non-removed attendance row for
            // that week.
            _tmpAttended = _tmp_3 != 0;
            _item = new DisplayClassQuorumAttendance(_tmpDate,_tmpEditable,_tmpAttended);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow reruns the query on each change, so the statement is released only with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Removes every attendance row for the listed units and returns the count. An empty list yields
  // "IN ()", which matches nothing, so zero rows are deleted.
  @Override
  public Object deleteForUnits(final List<Long> unitNumbers, Continuation<? super Integer> circ) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ClassQuorumAttendance WHERE unitNumber IN (");
        StringUtil.appendPlaceholders(_stringBuilder, unitNumbers.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL depends on the list size, so it cannot use a cached statement and is compiled
        // afresh on each call.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : unitNumbers) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, circ);
  }

  // Removes the unit's rows on any of the given dates and returns how many went; for unit 5 and
  // two dates the SQL reads "unitNumber = ? AND date IN (?,?)".
  @Override
  public Object deleteForUnitAndDates(final long unitNumber, final List<LocalDate> dates,
      Continuation<? super Integer> circ) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ClassQuorumAttendance WHERE unitNumber = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND date IN (");
        StringUtil.appendPlaceholders(_stringBuilder, dates.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The unit takes index 1, so the dates start at index 2 and run up to dates.size() + 1.
        _stmt.bindLong(_argIndex, unitNumber);
        _argIndex = 2;
        for (LocalDate _item : dates) {
          final String _tmp;
          _tmp = __dateTimeConverters.fromLocalDateToString(_item);
          // A date the converter turns into null binds NULL and matches no row.
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _tmp);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, circ);
  }

  // Wraps the caller's ready-made query in a PagingSource. LimitOffsetDataSource adds LIMIT and
  // OFFSET per page, and a write to any listed table invalidates the source so the pager reloads.
  @Override
  public PagingSource<Integer, Individual> findAllIndividualsWithAttendancePaging(
      SupportSQLiteQuery _internalQuery) {
    final DataSource.Factory<Integer, Individual> _result = new DataSource.Factory<Integer, Individual>() {
      @Override
      public LimitOffsetDataSource<Individual> create() {
        // All five tables are watched even though the query text is supplied by the caller, so a
        // query reading any other table would not refresh on its changes.
        return new LimitOffsetDataSource<Individual>(__db, _internalQuery, false, new String[]{"Individual", "organization", "ClassRoll", "ClassQuorumAttendance", "ClassQuorumAttendanceWeek"}) {
          @Override
          protected List<Individual> convertRows(Cursor cursor) {
            final List<Individual> _res = new ArrayList<Individual>(cursor.getCount());
            while(cursor.moveToNext()) {
              // Rows go through the tolerant converter because the caller's query decides which
              // columns exist.
              final Individual _item = __convert_NODelete_org_valnoria_ldstools_model_db_member_individual_Individual(cursor);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
    // asPagingSourceFactory adapts the DataSource.Factory, and invoke builds one PagingSource from
    // it; each call of this method yields a new source.
    return _result.asPagingSourceFactory().invoke();
  }

  // Same paging setup and watched tables as findAllIndividualsWithAttendancePaging; only the
  // caller's query differs.
  @Override
  public PagingSource<Integer, Individual> findAllIndividualsForOrgWithAttendancePaging(
      SupportSQLiteQuery _internalQuery) {
    final DataSource.Factory<Integer, Individual> _result = new DataSource.Factory<Integer, Individual>() {
      @Override
      public LimitOffsetDataSource<Individual> create() {
        return new LimitOffsetDataSource<Individual>(__db, _internalQuery, false, new String[]{"Individual", "organization", "ClassRoll", "ClassQuorumAttendance", "ClassQuorumAttendanceWeek"}) {
          @Override
          protected List<Individual> convertRows(Cursor cursor) {
            final List<Individual> _res = new ArrayList<Individual>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Individual _item = __convert_NODelete_org_valnoria_ldstools_model_db_member_individual_Individual(cursor);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
    return _result.asPagingSourceFactory().invoke();
  }

  // Same paging setup and watched tables as the other paging methods; filtering comes entirely
  // from the supplied query.
  @Override
  public PagingSource<Integer, Individual> findAllIndividualsForQueryWithAttendancePaging(
      SupportSQLiteQuery _internalQuery) {
    final DataSource.Factory<Integer, Individual> _result = new DataSource.Factory<Integer, Individual>() {
      @Override
      public LimitOffsetDataSource<Individual> create() {
        return new LimitOffsetDataSource<Individual>(__db, _internalQuery, false, new String[]{"Individual", "organization", "ClassRoll", "ClassQuorumAttendance", "ClassQuorumAttendanceWeek"}) {
          @Override
          protected List<Individual> convertRows(Cursor cursor) {
            final List<Individual> _res = new ArrayList<Individual>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Individual _item = __convert_NODelete_org_valnoria_ldstools_model_db_member_individual_Individual(cursor);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
    return _result.asPagingSourceFactory().invoke();
  }

  // Identical body to the other three paging methods; any change to the watched tables or row
  // conversion must be made in all four.
  @Override
  public PagingSource<Integer, Individual> findAllIndividualsForQueryAndOrgWithAttendancePaging(
      SupportSQLiteQuery _internalQuery) {
    final DataSource.Factory<Integer, Individual> _result = new DataSource.Factory<Integer, Individual>() {
      @Override
      public LimitOffsetDataSource<Individual> create() {
        return new LimitOffsetDataSource<Individual>(__db, _internalQuery, false, new String[]{"Individual", "organization", "ClassRoll", "ClassQuorumAttendance", "ClassQuorumAttendanceWeek"}) {
          @Override
          protected List<Individual> convertRows(Cursor cursor) {
            final List<Individual> _res = new ArrayList<Individual>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Individual _item = __convert_NODelete_org_valnoria_ldstools_model_db_member_individual_Individual(cursor);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
    return _result.asPagingSourceFactory().invoke();
  }

  // Reports that no type converters have to be supplied from outside: DateTimeConverters is
  // created in this class and MemberEnumConverters is used through its INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds an Individual from the cursor's current row without moving it. It looks columns up with
  // getColumnIndex instead of the throwing variant, so a caller's query may omit any column and
  // the field just takes a default.
  private Individual __convert_NODelete_org_valnoria_ldstools_model_db_member_individual_Individual(
      Cursor cursor) {
    // getColumnIndex returns -1 when the column is absent; each field below checks for -1 before
    // reading.
    final int _cursorIndexOfUuid = cursor.getColumnIndex("uuid");
    final int _cursorIndexOfHouseholdUuid = cursor.getColumnIndex("householdUuid");
    final int _cursorIndexOfUnitNumber = cursor.getColumnIndex("unitNumber");
    final int _cursorIndexOfIndividualId = cursor.getColumnIndex("individualId");
    final int _cursorIndexOfMember = cursor.getColumnIndex("member");
    final int _cursorIndexOfHouseholdOrder = cursor.getColumnIndex("householdOrder");
    final int _cursorIndexOfHead = cursor.getColumnIndex("head");
    final int _cursorIndexOfDisplayName = cursor.getColumnIndex("displayName");
    final int _cursorIndexOfPreferredName = cursor.getColumnIndex("preferredName");
    final int _cursorIndexOfSortName = cursor.getColumnIndex("sortName");
    final int _cursorIndexOfOfficialName = cursor.getColumnIndex("officialName");
    final int _cursorIndexOfGivenName = cursor.getColumnIndex("givenName");
    final int _cursorIndexOfFamilyName = cursor.getColumnIndex("familyName");
    final int _cursorIndexOfAgeGroup = cursor.getColumnIndex("ageGroup");
    final int _cursorIndexOfBirthLocation = cursor.getColumnIndex("birthLocation");
    final int _cursorIndexOfBirthCountry = cursor.getColumnIndex("birthCountry");
    final int _cursorIndexOfSex = cursor.getColumnIndex("sex");
    final int _cursorIndexOfMrn = cursor.getColumnIndex("mrn");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfPhoneLookup = cursor.getColumnIndex("phoneLookup");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
    final int _cursorIndexOfMaidenName = cursor.getColumnIndex("maidenName");
    final int _cursorIndexOfFatherUuid = cursor.getColumnIndex("fatherUuid");
    final int _cursorIndexOfFatherName = cursor.getColumnIndex("fatherName");
    final int _cursorIndexOfMotherUuid = cursor.getColumnIndex("motherUuid");
    final int _cursorIndexOfMotherName = cursor.getColumnIndex("motherName");
    final int _cursorIndexOfMissionLocation = cursor.getColumnIndex("missionLocation");
    final int _cursorIndexOfMissionLanguage = cursor.getColumnIndex("missionLanguage");
    final int _cursorIndexOfPriorUnitNumber = cursor.getColumnIndex("priorUnitNumber");
    final int _cursorIndexOfPriorUnitName = cursor.getColumnIndex("priorUnitName");
    final int _cursorIndexOfBic = cursor.getColumnIndex("bic");
    final int _cursorIndexOfPriesthoodOffice = cursor.getColumnIndex("priesthoodOffice");
    final int _cursorIndexOfTempleRecommendExpiration = cursor.getColumnIndex("templeRecommendExpiration");
    final int _cursorIndexOfTempleRecommendType = cursor.getColumnIndex("templeRecommendType");
    final int _cursorIndexOfTempleRecommendStatus = cursor.getColumnIndex("templeRecommendStatus");
    final int _cursorIndexOfEditContact = cursor.getColumnIndex("editContact");
    final int _cursorIndexOfEditCoordinates = cursor.getColumnIndex("editCoordinates");
    final int _cursorIndexOfEditPhoto = cursor.getColumnIndex("editPhoto");
    final int _cursorIndexOfViewPhoto = cursor.getColumnIndex("viewPhoto");
    final int _cursorIndexOfViewMembershipInfo = cursor.getColumnIndex("viewMembershipInfo");
    final int _cursorIndexOfBirthYear = cursor.getColumnIndex("birthYear");
    final int _cursorIndexOfBirthMonth = cursor.getColumnIndex("birthMonth");
    final int _cursorIndexOfBirthDay = cursor.getColumnIndex("birthDay");
    final int _cursorIndexOfFatherBirthYear = cursor.getColumnIndex("fatherBirthYear");
    final int _cursorIndexOfFatherBirthMonth = cursor.getColumnIndex("fatherBirthMonth");
    final int _cursorIndexOfFatherBirthDay = cursor.getColumnIndex("fatherBirthDay");
    final int _cursorIndexOfMotherBirthYear = cursor.getColumnIndex("motherBirthYear");
    final int _cursorIndexOfMotherBirthMonth = cursor.getColumnIndex("motherBirthMonth");
    final int _cursorIndexOfMotherBirthDay = cursor.getColumnIndex("motherBirthDay");
    final int _cursorIndexOfPriorUnitLastYear = cursor.getColumnIndex("priorUnitLastYear");
    final int _cursorIndexOfPriorUnitLastMonth = cursor.getColumnIndex("priorUnitLastMonth");
    final int _cursorIndexOfPriorUnitLastDay = cursor.getColumnIndex("priorUnitLastDay");
    final int _cursorIndexOfEmailPrivacy = cursor.getColumnIndex("emailPrivacy");
    final int _cursorIndexOfPhonePrivacy = cursor.getColumnIndex("phonePrivacy");
    final int _cursorIndexOfPhotoPrivacy = cursor.getColumnIndex("photoPrivacy");
    final String _tmpUuid;
    // An absent column gives null for object fields; a present column holding NULL also reads as
    // null through getString.
    if (_cursorIndexOfUuid == -1) {
      _tmpUuid = null;
    } else {
      _tmpUuid = cursor.getString(_cursorIndexOfUuid);
    }
    final String _tmpHouseholdUuid;
    if (_cursorIndexOfHouseholdUuid == -1) {
      _tmpHouseholdUuid = null;
    } else {
      _tmpHouseholdUuid = cursor.getString(_cursorIndexOfHouseholdUuid);
    }
    final long _tmpUnitNumber;
    // Primitive fields cannot be null, so an absent column gives 0 here and false for booleans; a
    // NULL value in a present column also reads as 0.
    if (_cursorIndexOfUnitNumber == -1) {
      _tmpUnitNumber = 0;
    } else {
      _tmpUnitNumber = cursor.getLong(_cursorIndexOfUnitNumber);
    }
    final long _tmpIndividualId;
    if (_cursorIndexOfIndividualId == -1) {
      _tmpIndividualId = 0;
    } else {
      _tmpIndividualId = cursor.getLong(_cursorIndexOfIndividualId);
    }
    final Boolean _tmpMember;
    if (_cursorIndexOfMember == -1) {
      _tmpMember = null;
    } else {
      final Integer _tmp;
      // member is a nullable Boolean with three states: absent or NULL gives null, 0 gives false,
      // any other integer gives true.
      if (cursor.isNull(_cursorIndexOfMember)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfMember);
      }
      if (_tmp == null) {
        _tmpMember = null;
      } else {
        _tmpMember = _tmp != 0;
      }
    }
    final int _tmpHouseholdOrder;
    if (_cursorIndexOfHouseholdOrder == -1) {
      _tmpHouseholdOrder = 0;
    } else {
      _tmpHouseholdOrder = cursor.getInt(_cursorIndexOfHouseholdOrder);
    }
    final boolean _tmpHead;
    if (_cursorIndexOfHead == -1) {
      // head defaults to false when absent, and NULL in a present column reads as 0 and so also
      // gives false.
      _tmpHead = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfHead);
      _tmpHead = _tmp_1 != 0;
    }
    final String _tmpDisplayName;
    if (_cursorIndexOfDisplayName == -1) {
      _tmpDisplayName = null;
    } else {
      _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
    }
    final String _tmpPreferredName;
    if (_cursorIndexOfPreferredName == -1) {
      _tmpPreferredName = null;
    } else {
      _tmpPreferredName = cursor.getString(_cursorIndexOfPreferredName);
    }
    final String _tmpSortName;
    if (_cursorIndexOfSortName == -1) {
      _tmpSortName = null;
    } else {
      _tmpSortName = cursor.getString(_cursorIndexOfSortName);
    }
    final String _tmpOfficialName;
    if (_cursorIndexOfOfficialName == -1) {
      _tmpOfficialName = null;
    } else {
      _tmpOfficialName = cursor.getString(_cursorIndexOfOfficialName);
    }
    final String _tmpGivenName;
    if (_cursorIndexOfGivenName == -1) {
      _tmpGivenName = null;
    } else {
      _tmpGivenName = cursor.getString(_cursorIndexOfGivenName);
    }
    final String _tmpFamilyName;
    if (_cursorIndexOfFamilyName == -1) {
      _tmpFamilyName = null;
    } else {
      _tmpFamilyName = cursor.getString(_cursorIndexOfFamilyName);
    }
    final AgeGroup _tmpAgeGroup;
    if (_cursorIndexOfAgeGroup == -1) {
      _tmpAgeGroup = null;
    } else {
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfAgeGroup);
      // The raw text, possibly null, goes to MemberEnumConverters; what it returns for unknown or
      // null text is decided there.
      _tmpAgeGroup = MemberEnumConverters.INSTANCE.fromStringToAgeGroup(_tmp_2);
    }
    final String _tmpBirthLocation;
    if (_cursorIndexOfBirthLocation == -1) {
      _tmpBirthLocation = null;
    } else {
      _tmpBirthLocation = cursor.getString(_cursorIndexOfBirthLocation);
    }
    final String _tmpBirthCountry;
    if (_cursorIndexOfBirthCountry == -1) {
      _tmpBirthCountry = null;
    } else {
      _tmpBirthCountry = cursor.getString(_cursorIndexOfBirthCountry);
    }
    final Sex _tmpSex;
    if (_cursorIndexOfSex == -1) {
      _tmpSex = null;
    } else {
      final String _tmp_3;
      _tmp_3 = cursor.getString(_cursorIndexOfSex);
      _tmpSex = MemberEnumConverters.INSTANCE.fromStringToSex(_tmp_3);
    }
    final String _tmpMrn;
    if (_cursorIndexOfMrn == -1) {
      _tmpMrn = null;
    } else {
      _tmpMrn = cursor.getString(_cursorIndexOfMrn);
    }
    final String _tmpPhone;
    if (_cursorIndexOfPhone == -1) {
      _tmpPhone = null;
    } else {
      _tmpPhone = cursor.getString(_cursorIndexOfPhone);
    }
    final String _tmpPhoneLookup;
    if (_cursorIndexOfPhoneLookup == -1) {
      _tmpPhoneLookup = null;
    } else {
      _tmpPhoneLookup = cursor.getString(_cursorIndexOfPhoneLookup);
    }
    final String _tmpEmail;
    if (_cursorIndexOfEmail == -1) {
      _tmpEmail = null;
    } else {
      _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    }
    final String _tmpMaidenName;
    if (_cursorIndexOfMaidenName == -1) {
      _tmpMaidenName = null;
    } else {
      _tmpMaidenName = cursor.getString(_cursorIndexOfMaidenName);
    }
    final String _tmpFatherUuid;
    if (_cursorIndexOfFatherUuid == -1) {
      _tmpFatherUuid = null;
    } else {
      _tmpFatherUuid = cursor.getString(_cursorIndexOfFatherUuid);
    }
    final String _tmpFatherName;
    if (_cursorIndexOfFatherName == -1) {
      _tmpFatherName = null;
    } else {
      _tmpFatherName = cursor.getString(_cursorIndexOfFatherName);
    }
    final String _tmpMotherUuid;
    if (_cursorIndexOfMotherUuid == -1) {
      _tmpMotherUuid = null;
    } else {
      _tmpMotherUuid = cursor.getString(_cursorIndexOfMotherUuid);
    }
    final String _tmpMotherName;
    if (_cursorIndexOfMotherName == -1) {
      _tmpMotherName = null;
    } else {
      _tmpMotherName = cursor.getString(_cursorIndexOfMotherName);
    }
    final String _tmpMissionLocation;
    if (_cursorIndexOfMissionLocation == -1) {
      _tmpMissionLocation = null;
    } else {
      _tmpMissionLocation = cursor.getString(_cursorIndexOfMissionLocation);
    }
    final String _tmpMissionLanguage;
    if (_cursorIndexOfMissionLanguage == -1) {
      _tmpMissionLanguage = null;
    } else {
      _tmpMissionLanguage = cursor.getString(_cursorIndexOfMissionLanguage);
    }
    final long _tmpPriorUnitNumber;
    if (_cursorIndexOfPriorUnitNumber == -1) {
      _tmpPriorUnitNumber = 0;
    } else {
      _tmpPriorUnitNumber = cursor.getLong(_cursorIndexOfPriorUnitNumber);
    }
    final String _tmpPriorUnitName;
    if (_cursorIndexOfPriorUnitName == -1) {
      _tmpPriorUnitName = null;
    } else {
      _tmpPriorUnitName = cursor.getString(_cursorIndexOfPriorUnitName);
    }
    final boolean _tmpBic;
    if (_cursorIndexOfBic == -1) {
      _tmpBic = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfBic);
      _tmpBic = _tmp_4 != 0;
    }
    final PriesthoodOffice _tmpPriesthoodOffice;
    if (_cursorIndexOfPriesthoodOffice == -1) {
      _tmpPriesthoodOffice = null;
    } else {
      final String _tmp_5;
      _tmp_5 = cursor.getString(_cursorIndexOfPriesthoodOffice);
      _tmpPriesthoodOffice = MemberEnumConverters.INSTANCE.fromStringToPriesthoodOffice(_tmp_5);
    }
    final YearMonth _tmpTempleRecommendExpiration;
    if (_cursorIndexOfTempleRecommendExpiration == -1) {
      _tmpTempleRecommendExpiration = null;
    } else {
      final String _tmp_6;
      _tmp_6 = cursor.getString(_cursorIndexOfTempleRecommendExpiration);
      // The recommend expiration is a YearMonth parsed by the shared date converter, not a full
      // date.
      _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_6);
    }
    final TempleRecommendType _tmpTempleRecommendType;
    if (_cursorIndexOfTempleRecommendType == -1) {
      _tmpTempleRecommendType = null;
    } else {
      final String _tmp_7;
      _tmp_7 = cursor.getString(_cursorIndexOfTempleRecommendType);
      _tmpTempleRecommendType = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendType(_tmp_7);
    }
    final TempleRecommendStatus _tmpTempleRecommendStatus;
    if (_cursorIndexOfTempleRecommendStatus == -1) {
      _tmpTempleRecommendStatus = null;
    } else {
      final String _tmp_8;
      _tmp_8 = cursor.getString(_cursorIndexOfTempleRecommendStatus);
      _tmpTempleRecommendStatus = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendStatus(_tmp_8);
    }
    final boolean _tmpEditContact;
    if (_cursorIndexOfEditContact == -1) {
      _tmpEditContact = false;
    } else {
      final int _tmp_9;
      _tmp_9 = cursor.getInt(_cursorIndexOfEditContact);
      _tmpEditContact = _tmp_9 != 0;
    }
    final boolean _tmpEditCoordinates;
    if (_cursorIndexOfEditCoordinates == -1) {
      _tmpEditCoordinates = false;
    } else {
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfEditCoordinates);
      _tmpEditCoordinates = _tmp_10 != 0;
    }
    final boolean _tmpEditPhoto;
    if (_cursorIndexOfEditPhoto == -1) {
      _tmpEditPhoto = false;
    } else {
      final int _tmp_11;
      _tmp_11 = cursor.getInt(_cursorIndexOfEditPhoto);
      _tmpEditPhoto = _tmp_11 != 0;
    }
    final boolean _tmpViewPhoto;
    if (_cursorIndexOfViewPhoto == -1) {
      _tmpViewPhoto = false;
    } else {
      final int _tmp_12;
      _tmp_12 = cursor.getInt(_cursorIndexOfViewPhoto);
      _tmpViewPhoto = _tmp_12 != 0;
    }
    final boolean _tmpViewMembershipInfo;
    if (_cursorIndexOfViewMembershipInfo == -1) {
      _tmpViewMembershipInfo = false;
    } else {
      final int _tmp_13;
      _tmp_13 = cursor.getInt(_cursorIndexOfViewMembershipInfo);
      _tmpViewMembershipInfo = _tmp_13 != 0;
    }
    final PartialDate _tmpBirthPartialDate;
    // The birth date is null only when all three of year, month and day are absent or NULL; if any
    // one has a value, a PartialDate is built with the missing parts as null, so year 1990 with no
    // month or day still produces an object.
    if (((_cursorIndexOfBirthYear == -1) || (cursor.isNull(_cursorIndexOfBirthYear))) && ((_cursorIndexOfBirthMonth == -1) || (cursor.isNull(_cursorIndexOfBirthMonth))) && ((_cursorIndexOfBirthDay == -1) || (cursor.isNull(_cursorIndexOfBirthDay)))) {
      _tmpBirthPartialDate = null;
    } else {
      final Integer _tmpBirthYear;
      if (_cursorIndexOfBirthYear == -1 || cursor.isNull(_cursorIndexOfBirthYear)) {
        _tmpBirthYear = null;
      } else {
        _tmpBirthYear = cursor.getInt(_cursorIndexOfBirthYear);
      }
      final Integer _tmpBirthMonth;
      if (_cursorIndexOfBirthMonth == -1 || cursor.isNull(_cursorIndexOfBirthMonth)) {
        _tmpBirthMonth = null;
      } else {
        _tmpBirthMonth = cursor.getInt(_cursorIndexOfBirthMonth);
      }
      final Integer _tmpBirthDay;
      if (_cursorIndexOfBirthDay == -1 || cursor.isNull(_cursorIndexOfBirthDay)) {
        _tmpBirthDay = null;
      } else {
        _tmpBirthDay = cursor.getInt(_cursorIndexOfBirthDay);
      }
      // PartialDate receives year, month, day in that order, each possibly null.
      _tmpBirthPartialDate = new PartialDate(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay);
    }
    final PartialDate _tmpFatherBirthPartialDate;
    // Same all-three-empty rule as the birth date, applied to the father's birth columns.
    if (((_cursorIndexOfFatherBirthYear == -1) || (cursor.isNull(_cursorIndexOfFatherBirthYear))) && ((_cursorIndexOfFatherBirthMonth == -1) || (cursor.isNull(_cursorIndexOfFatherBirthMonth))) && ((_cursorIndexOfFatherBirthDay == -1) || (cursor.isNull(_cursorIndexOfFatherBirthDay)))) {
      _tmpFatherBirthPartialDate = null;
    } else {
      final Integer _tmpFatherBirthYear;
      if (_cursorIndexOfFatherBirthYear == -1 || cursor.isNull(_cursorIndexOfFatherBirthYear)) {
        _tmpFatherBirthYear = null;
      } else {
        _tmpFatherBirthYear = cursor.getInt(_cursorIndexOfFatherBirthYear);
      }
      final Integer _tmpFatherBirthMonth;
      if (_cursorIndexOfFatherBirthMonth == -1 || cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
        _tmpFatherBirthMonth = null;
      } else {
        _tmpFatherBirthMonth = cursor.getInt(_cursorIndexOfFatherBirthMonth);
      }
      final Integer _tmpFatherBirthDay;
      if (_cursorIndexOfFatherBirthDay == -1 || cursor.isNull(_cursorIndexOfFatherBirthDay)) {
        _tmpFatherBirthDay = null;
      } else {
        _tmpFatherBirthDay = cursor.getInt(_cursorIndexOfFatherBirthDay);
      }
      _tmpFatherBirthPartialDate = new PartialDate(_tmpFatherBirthYear,_tmpFatherBirthMonth,_tmpFatherBirthDay);
    }
    final PartialDate _tmpMotherBirthPartialDate;
    // Same rule for the mother's birth columns.
    if (((_cursorIndexOfMotherBirthYear == -1) || (cursor.isNull(_cursorIndexOfMotherBirthYear))) && ((_cursorIndexOfMotherBirthMonth == -1) || (cursor.isNull(_cursorIndexOfMotherBirthMonth))) && ((_cursorIndexOfMotherBirthDay == -1) || (cursor.isNull(_cursorIndexOfMotherBirthDay)))) {
      _tmpMotherBirthPartialDate = null;
    } else {
      final Integer _tmpMotherBirthYear;
      if (_cursorIndexOfMotherBirthYear == -1 || cursor.isNull(_cursorIndexOfMotherBirthYear)) {
        _tmpMotherBirthYear = null;
      } else {
        _tmpMotherBirthYear = cursor.getInt(_cursorIndexOfMotherBirthYear);
      }
      final Integer _tmpMotherBirthMonth;
      if (_cursorIndexOfMotherBirthMonth == -1 || cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
        _tmpMotherBirthMonth = null;
      } else {
        _tmpMotherBirthMonth = cursor.getInt(_cursorIndexOfMotherBirthMonth);
      }
      final Integer _tmpMotherBirthDay;
      if (_cursorIndexOfMotherBirthDay == -1 || cursor.isNull(_cursorIndexOfMotherBirthDay)) {
        _tmpMotherBirthDay = null;
      } else {
        _tmpMotherBirthDay = cursor.getInt(_cursorIndexOfMotherBirthDay);
      }
      _tmpMotherBirthPartialDate = new PartialDate(_tmpMotherBirthYear,_tmpMotherBirthMonth,_tmpMotherBirthDay);
    }
    final PartialDate _tmpPriorUnitLastPartialDate;
    // Same rule for the date of last membership in the prior unit.
    if (((_cursorIndexOfPriorUnitLastYear == -1) || (cursor.isNull(_cursorIndexOfPriorUnitLastYear))) && ((_cursorIndexOfPriorUnitLastMonth == -1) || (cursor.isNull(_cursorIndexOfPriorUnitLastMonth))) && ((_cursorIndexOfPriorUnitLastDay == -1) || (cursor.isNull(_cursorIndexOfPriorUnitLastDay)))) {
      _tmpPriorUnitLastPartialDate = null;
    } else {
      final Integer _tmpPriorUnitLastYear;
      if (_cursorIndexOfPriorUnitLastYear == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
        _tmpPriorUnitLastYear = null;
      } else {
        _tmpPriorUnitLastYear = cursor.getInt(_cursorIndexOfPriorUnitLastYear);
      }
      final Integer _tmpPriorUnitLastMonth;
      if (_cursorIndexOfPriorUnitLastMonth == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
        _tmpPriorUnitLastMonth = null;
      } else {
        _tmpPriorUnitLastMonth = cursor.getInt(_cursorIndexOfPriorUnitLastMonth);
      }
      final Integer _tmpPriorUnitLastDay;
      if (_cursorIndexOfPriorUnitLastDay == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
        _tmpPriorUnitLastDay = null;
      } else {
        _tmpPriorUnitLastDay = cursor.getInt(_cursorIndexOfPriorUnitLastDay);
      }
      _tmpPriorUnitLastPartialDate = new PartialDate(_tmpPriorUnitLastYear,_tmpPriorUnitLastMonth,_tmpPriorUnitLastDay);
    }
    final IndividualPrivacy _tmpPrivacy;
    // Privacy is null only when all three privacy columns are absent or NULL; otherwise an
    // IndividualPrivacy is built from all three.
    if (((_cursorIndexOfEmailPrivacy == -1) || (cursor.isNull(_cursorIndexOfEmailPrivacy))) && ((_cursorIndexOfPhonePrivacy == -1) || (cursor.isNull(_cursorIndexOfPhonePrivacy))) && ((_cursorIndexOfPhotoPrivacy == -1) || (cursor.isNull(_cursorIndexOfPhotoPrivacy)))) {
      _tmpPrivacy = null;
    } else {
      final PrivacyLevel _tmpEmailPrivacy;
      // Inside this branch a present column is read even if it holds NULL, so that null text
      // reaches the enum converter.
      if (_cursorIndexOfEmailPrivacy == -1) {
        _tmpEmailPrivacy = null;
      } else {
        final String _tmp_14;
        _tmp_14 = cursor.getString(_cursorIndexOfEmailPrivacy);
        _tmpEmailPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp_14);
      }
      final PrivacyLevel _tmpPhonePrivacy;
      if (_cursorIndexOfPhonePrivacy == -1) {
        _tmpPhonePrivacy = null;
      } else {
        final String _tmp_15;
        _tmp_15 = cursor.getString(_cursorIndexOfPhonePrivacy);
        _tmpPhonePrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp_15);
      }
      final PrivacyLevel _tmpPhotoPrivacy;
      if (_cursorIndexOfPhotoPrivacy == -1) {
        _tmpPhotoPrivacy = null;
      } else {
        final String _tmp_16;
        _tmp_16 = cursor.getString(_cursorIndexOfPhotoPrivacy);
        _tmpPhotoPrivacy = MemberEnumConverters.INSTANCE.fromStringToPrivacyLevel(_tmp_16);
      }
      _tmpPrivacy = new IndividualPrivacy(_tmpEmailPrivacy,_tmpPhonePrivacy,_tmpPhotoPrivacy);
    }
    // Constructor arguments follow the Individual constructor's order, with the four PartialDate
    // values and the privacy object placed between the plain columns.
    final Individual _result = new Individual(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpMember,_tmpHouseholdOrder,_tmpHead,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpOfficialName,_tmpGivenName,_tmpFamilyName,_tmpBirthPartialDate,_tmpAgeGroup,_tmpBirthLocation,_tmpBirthCountry,_tmpSex,_tmpMrn,_tmpPhone,_tmpPhoneLookup,_tmpEmail,_tmpMaidenName,_tmpFatherUuid,_tmpFatherName,_tmpFatherBirthPartialDate,_tmpMotherUuid,_tmpMotherName,_tmpMotherBirthPartialDate,_tmpMissionLocation,_tmpMissionLanguage,_tmpPriorUnitNumber,_tmpPriorUnitName,_tmpPriorUnitLastPartialDate,_tmpBic,_tmpPriesthoodOffice,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpViewMembershipInfo);
    return _result;
  }
}
