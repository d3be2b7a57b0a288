/*
 * Maps rows of the ordinance table to Ordinance objects and back through a RoomDatabase. One
 * insertion adapter writes entities for two suspend insert methods. Four readers look rows up by
 * individual and household UUID: two suspend calls run once, and two Flows run again whenever the
 * table changes. Every path turns the ordinance type into text and back through
 * MemberEnumConverters. Every path also spreads a PartialDate across the nullable performedYear,
 * performedMonth and performedDay columns. Each reader rebuilds objects with the same
 * column-by-column steps, so a schema change must be matched in the insert SQL, the bind indexes
 * and every read block.
 */
package org.valnoria.ldstools.model.db.member.ordinance;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.data.OrdinanceType;
import org.valnoria.ldstools.model.data.date.PartialDate;
import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;

/**
 * Holds no mutable state of its own. The database and insertion adapter are final and set once in
 * the constructor, and each query method acquires its own statement per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrdinanceDao_Impl implements OrdinanceDao {
  // Database that every query and transaction runs against. Its invalidation of the ordinance
  // table is also what makes the Flow readers query again.
  private final RoomDatabase __db;

  // Built once and shared by insert and insertAll. It compiles the text from createQuery and calls
  // bind once per entity.
  private final EntityInsertionAdapter<Ordinance> __insertionAdapterOfOrdinance;

  // Only wires the two fields. No SQL runs here.
  public OrdinanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrdinance = new EntityInsertionAdapter<Ordinance>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a primary or unique key and
        // writes the new one, so inserting an ordinance with an existing id overwrites that row.
        // nullif(?, 0) turns an id of 0 into NULL, so an id of 0 is never written as the key 0.
        // The ten columns listed fix the parameter indexes that bind uses.
        return "INSERT OR REPLACE INTO `Ordinance` (`id`,`individualUuid`,`householdUuid`,`unitNumber`,`type`,`officiator`,`temple`,`performedYear`,`performedMonth`,`performedDay`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ordinance value) {
        // Index 1 is the id, and the 0 bound here for an unsaved entity is what nullif turns into
        // NULL. Indexes 2 to 10 follow the column list in createQuery exactly, so reordering one
        // without the other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nullable strings need an explicit bindNull, because the Android statement's bindString
        // rejects null.
        if (value.getIndividualUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIndividualUuid());
        }
        if (value.getHouseholdUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHouseholdUuid());
        }
        // unitNumber is bound as a plain long with no null branch, so the stored row always holds
        // a number there.
        stmt.bindLong(4, value.getUnitNumber());
        // The converter's text is what the type column holds and what findForIndividualAndType
        // later compares against. A null result binds SQL NULL.
        final String _tmp = MemberEnumConverters.INSTANCE.fromOrdinanceTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getOfficiator() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOfficiator());
        }
        if (value.getTemple() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTemple());
        }
        // The date is flattened into three columns, and each part may be null on its own. A date
        // known only to the year is stored as (2005, NULL, NULL).
        final PartialDate _tmpPerformedDate = value.getPerformedDate();
        if (_tmpPerformedDate != null) {
          if (_tmpPerformedDate.getYear() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpPerformedDate.getYear());
          }
          if (_tmpPerformedDate.getMonth() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpPerformedDate.getMonth());
          }
          if (_tmpPerformedDate.getDay() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpPerformedDate.getDay());
          }
        } else {
          // With no date, all three columns get NULL. The readers turn an all-NULL triple back
          // into a null PartialDate, so a PartialDate whose three parts are all null is also read
          // back as null.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
  }

  // Suspend function as seen from Java: the Continuation is the caller's coroutine, and the
  // returned Object is Unit or the suspension marker. All given entities are written in one
  // transaction, so on an exception none of them stays written.
  @Override
  public Object insert(final Ordinance[] ordinance, final Continuation<? super Unit> arg1) {
    // true runs the callable on Room's transaction dispatcher, which keeps the write off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order is required. setTransactionSuccessful comes only after the insert, and
        // endTransaction runs in finally, so if insert throws the success flag is never set and
        // endTransaction rolls back every row written so far.
        __db.beginTransaction();
        try {
          // The array overload executes the statement once per element, in array order. Because of
          // INSERT OR REPLACE, a later element with the same id overwrites an earlier one. An
          // empty array writes nothing.
          __insertionAdapterOfOrdinance.insert(ordinance);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Same transaction handling as insert, but it takes a List. An empty list commits an empty
  // transaction.
  @Override
  public Object insertAll(final List<Ordinance> ordinances,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Iterable overload: rows are written in the list's iteration order.
          __insertionAdapterOfOrdinance.insert(ordinances);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns a cold Flow that runs the query when collected and again each time the ordinance table
  // is invalidated. Each run emits a fresh List, which is empty rather than null when nothing
  // matches.
  @Override
  public Flow<List<Ordinance>> findAllByIndividualFlow(final String individualUuid,
      final String householdUuid) {
    // A missing year sorts as 1000000000, so undated rows come after every dated one. A missing
    // month or day sorts as 0, so it comes before any known value in the same year. For example,
    // (2001,3,5), (NULL,NULL,NULL) and (2001,NULL,NULL) come out as (2001,NULL,NULL), then
    // (2001,3,5), then the undated row. Rows with equal keys have no defined order.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM ordinance\n"
            + "            WHERE individualUuid = ?\n"
            + "              AND householdUuid = ?\n"
            + "            ORDER BY IFNULL(performedYear, 1000000000), IFNULL(performedMonth, 0), IFNULL(performedDay, 0)\n"
            + "        ";
    // Takes a statement from Room's shared pool, sized for two arguments. It must be released
    // once. The Flow releases it in finalize rather than after a run, because the same statement
    // is reused on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding NULL gives individualUuid = NULL, which is never true in SQL. A null argument
    // therefore matches no rows and yields an empty list; the same holds for householdUuid.
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    _argIndex = 2;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    // false means the query does not run inside a transaction. The table name array is what Room
    // watches, so writes to this table, including through insert and insertAll, trigger a new
    // query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ordinance"}, new Callable<List<Ordinance>>() {
      @Override
      public List<Ordinance> call() throws Exception {
        // The cursor is not copied (false), so rows are read directly from the live cursor within
        // this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, because SELECT * leaves their
          // order to the table definition. getColumnIndexOrThrow fails at once if a column is
          // renamed or dropped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOfficiator = CursorUtil.getColumnIndexOrThrow(_cursor, "officiator");
          final int _cursorIndexOfTemple = CursorUtil.getColumnIndexOrThrow(_cursor, "temple");
          final int _cursorIndexOfPerformedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "performedYear");
          final int _cursorIndexOfPerformedMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "performedMonth");
          final int _cursorIndexOfPerformedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "performedDay");
          // Sized to the row count so the list does not grow while it fills.
          final List<Ordinance> _result = new ArrayList<Ordinance>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Ordinance _item;
            final long _tmpId;
            // id and unitNumber are read with no null check. This matches the insert side, which
            // always binds a number for unitNumber.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIndividualUuid;
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null;
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            }
            final String _tmpHouseholdUuid;
            if (_cursor.isNull(_cursorIndexOfHouseholdUuid)) {
              _tmpHouseholdUuid = null;
            } else {
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            }
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final OrdinanceType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // Turns the stored text back into an OrdinanceType, the reverse of
            // fromOrdinanceTypeToString on insert.
            _tmpType = MemberEnumConverters.INSTANCE.fromStringToOrdinanceType(_tmp);
            final String _tmpOfficiator;
            if (_cursor.isNull(_cursorIndexOfOfficiator)) {
              _tmpOfficiator = null;
            } else {
              _tmpOfficiator = _cursor.getString(_cursorIndexOfOfficiator);
            }
            final String _tmpTemple;
            if (_cursor.isNull(_cursorIndexOfTemple)) {
              _tmpTemple = null;
            } else {
              _tmpTemple = _cursor.getString(_cursorIndexOfTemple);
            }
            final PartialDate _tmpPerformedDate;
            // If all three date columns are NULL, the row has no date and gets a null PartialDate.
            // If any one part is present, a PartialDate is built with the others left null, so
            // (1998, NULL, NULL) becomes a year-only date.
            if (_cursor.isNull(_cursorIndexOfPerformedYear) && _cursor.isNull(_cursorIndexOfPerformedMonth) && _cursor.isNull(_cursorIndexOfPerformedDay)) {
              _tmpPerformedDate = null;
            } else {
              final Integer _tmpPerformedYear;
              if (_cursor.isNull(_cursorIndexOfPerformedYear)) {
                _tmpPerformedYear = null;
              } else {
                // Parts go into Integer rather than int, so a NULL column stays null instead of
                // becoming 0.
                _tmpPerformedYear = _cursor.getInt(_cursorIndexOfPerformedYear);
              }
              final Integer _tmpPerformedMonth;
              if (_cursor.isNull(_cursorIndexOfPerformedMonth)) {
                _tmpPerformedMonth = null;
              } else {
                _tmpPerformedMonth = _cursor.getInt(_cursorIndexOfPerformedMonth);
              }
              final Integer _tmpPerformedDay;
              if (_cursor.isNull(_cursorIndexOfPerformedDay)) {
                _tmpPerformedDay = null;
              } else {
                _tmpPerformedDay = _cursor.getInt(_cursorIndexOfPerformedDay);
              }
              _tmpPerformedDate = new PartialDate(_tmpPerformedYear,_tmpPerformedMonth,_tmpPerformedDay);
            }
            // The constructor takes the date before officiator and temple, unlike the column
            // order. Arguments must follow the constructor, not the cursor.
            _item = new Ordinance(_tmpId,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpType,_tmpPerformedDate,_tmpOfficiator,_tmpTemple);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a failed column lookup. The statement is
          // kept for the next run of the Flow.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the garbage collector finalizes this callable, which
        // happens after the Flow built on it is unreachable. Until then, the bound arguments stay
        // in place for each re-run.
        _statement.release();
      }
    });
  }

  // Returns the whole matching Ordinance of baptism type for the individual in the household, not
  // just a date. The call completes with null when no such row exists.
  @Override
  public Object findBaptismDateForIndividual(final String individualUuid,
      final String householdUuid, final Continuation<? super Ordinance> arg2) {
    // The type is a text literal here, not a converted argument. This query finds rows only if
    // MemberEnumConverters stores the baptism type as exactly that text. There is no ORDER BY, so
    // when several rows match, SQLite decides which comes first.
    final String _sql = "SELECT * FROM ordinance WHERE individualUuid = ? AND householdUuid = ? AND type = 'BAPTISM'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    _argIndex = 2;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    // The signal is passed to CoroutinesRoom.execute, which links this read to the caller's
    // coroutine cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read outside a transaction. The callable runs once per call.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Ordinance>() {
      @Override
      public Ordinance call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOfficiator = CursorUtil.getColumnIndexOrThrow(_cursor, "officiator");
          final int _cursorIndexOfTemple = CursorUtil.getColumnIndexOrThrow(_cursor, "temple");
          final int _cursorIndexOfPerformedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "performedYear");
          final int _cursorIndexOfPerformedMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "performedMonth");
          final int _cursorIndexOfPerformedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "performedDay");
          final Ordinance _result;
          // Only the first row is mapped, and any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIndividualUuid;
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null;
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            }
            final String _tmpHouseholdUuid;
            if (_cursor.isNull(_cursorIndexOfHouseholdUuid)) {
              _tmpHouseholdUuid = null;
            } else {
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            }
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final OrdinanceType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = MemberEnumConverters.INSTANCE.fromStringToOrdinanceType(_tmp);
            final String _tmpOfficiator;
            if (_cursor.isNull(_cursorIndexOfOfficiator)) {
              _tmpOfficiator = null;
            } else {
              _tmpOfficiator = _cursor.getString(_cursorIndexOfOfficiator);
            }
            final String _tmpTemple;
            if (_cursor.isNull(_cursorIndexOfTemple)) {
              _tmpTemple = null;
            } else {
              _tmpTemple = _cursor.getString(_cursorIndexOfTemple);
            }
            final PartialDate _tmpPerformedDate;
            if (_cursor.isNull(_cursorIndexOfPerformedYear) && _cursor.isNull(_cursorIndexOfPerformedMonth) && _cursor.isNull(_cursorIndexOfPerformedDay)) {
              _tmpPerformedDate = null;
            } else {
              final Integer _tmpPerformedYear;
              if (_cursor.isNull(_cursorIndexOfPerformedYear)) {
                _tmpPerformedYear = null;
              } else {
                _tmpPerformedYear = _cursor.getInt(_cursorIndexOfPerformedYear);
              }
              final Integer _tmpPerformedMonth;
              if (_cursor.isNull(_cursorIndexOfPerformedMonth)) {
                _tmpPerformedMonth = null;
              } else {
                _tmpPerformedMonth = _cursor.getInt(_cursorIndexOfPerformedMonth);
              }
              final Integer _tmpPerformedDay;
              if (_cursor.isNull(_cursorIndexOfPerformedDay)) {
                _tmpPerformedDay = null;
              } else {
                _tmpPerformedDay = _cursor.getInt(_cursorIndexOfPerformedDay);
              }
              _tmpPerformedDate = new PartialDate(_tmpPerformedYear,_tmpPerformedMonth,_tmpPerformedDay);
            }
            _result = new Ordinance(_tmpId,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpType,_tmpPerformedDate,_tmpOfficiator,_tmpTemple);
          } else {
            // No matching row gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot query releases its statement right after its single run. Doing it in
          // finally returns the statement to the pool even if reading fails.
          _statement.release();
        }
      }
    }, arg2);
  }

  // Same lookup as findBaptismDateForIndividual, but the caller chooses the type, which goes
  // through the converter used on insert.
  @Override
  public Object findForIndividualAndType(final String individualUuid, final String householdUuid,
      final OrdinanceType type, final Continuation<? super Ordinance> arg3) {
    final String _sql = "SELECT * FROM ordinance WHERE individualUuid = ? AND householdUuid = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    _argIndex = 2;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    // The third argument comes from the same converter that bind uses on insert, so it matches
    // exactly the text an insert stored. If the converter returns null, NULL is bound and no row
    // matches.
    _argIndex = 3;
    final String _tmp = MemberEnumConverters.INSTANCE.fromOrdinanceTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Ordinance>() {
      @Override
      public Ordinance call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOfficiator = CursorUtil.getColumnIndexOrThrow(_cursor, "officiator");
          final int _cursorIndexOfTemple = CursorUtil.getColumnIndexOrThrow(_cursor, "temple");
          final int _cursorIndexOfPerformedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "performedYear");
          final int _cursorIndexOfPerformedMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "performedMonth");
          final int _cursorIndexOfPerformedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "performedDay");
          final Ordinance _result;
          // When several rows share this individual, household and type, the first row SQLite
          // returns is used, since the query sets no order.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIndividualUuid;
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null;
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            }
            final String _tmpHouseholdUuid;
            if (_cursor.isNull(_cursorIndexOfHouseholdUuid)) {
              _tmpHouseholdUuid = null;
            } else {
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            }
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final OrdinanceType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = MemberEnumConverters.INSTANCE.fromStringToOrdinanceType(_tmp_1);
            final String _tmpOfficiator;
            if (_cursor.isNull(_cursorIndexOfOfficiator)) {
              _tmpOfficiator = null;
            } else {
              _tmpOfficiator = _cursor.getString(_cursorIndexOfOfficiator);
            }
            final String _tmpTemple;
            if (_cursor.isNull(_cursorIndexOfTemple)) {
              _tmpTemple = null;
            } else {
              _tmpTemple = _cursor.getString(_cursorIndexOfTemple);
            }
            final PartialDate _tmpPerformedDate;
            if (_cursor.isNull(_cursorIndexOfPerformedYear) && _cursor.isNull(_cursorIndexOfPerformedMonth) && _cursor.isNull(_cursorIndexOfPerformedDay)) {
              _tmpPerformedDate = null;
            } else {
              final Integer _tmpPerformedYear;
              if (_cursor.isNull(_cursorIndexOfPerformedYear)) {
                _tmpPerformedYear = null;
              } else {
                _tmpPerformedYear = _cursor.getInt(_cursorIndexOfPerformedYear);
              }
              final Integer _tmpPerformedMonth;
              if (_cursor.isNull(_cursorIndexOfPerformedMonth)) {
                _tmpPerformedMonth = null;
              } else {
                _tmpPerformedMonth = _cursor.getInt(_cursorIndexOfPerformedMonth);
              }
              final Integer _tmpPerformedDay;
              if (_cursor.isNull(_cursorIndexOfPerformedDay)) {
                _tmpPerformedDay = null;
              } else {
                _tmpPerformedDay = _cursor.getInt(_cursorIndexOfPerformedDay);
              }
              _tmpPerformedDate = new PartialDate(_tmpPerformedYear,_tmpPerformedMonth,_tmpPerformedDay);
            }
            _result = new Ordinance(_tmpId,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpType,_tmpPerformedDate,_tmpOfficiator,_tmpTemple);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg3);
  }

  // Flow form of findForIndividualAndType. It emits the first matching Ordinance, or null when
  // none matches, when collected and after each change to the ordinance table.
  @Override
  public Flow<Ordinance> findForIndividualAndTypeFlow(final String individualUuid,
      final String householdUuid, final OrdinanceType type) {
    final String _sql = "SELECT * FROM ordinance WHERE individualUuid = ? AND householdUuid = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    _argIndex = 2;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    _argIndex = 3;
    final String _tmp = MemberEnumConverters.INSTANCE.fromOrdinanceTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Each invalidation re-runs the same bound statement. The arguments given at call time
    // therefore stay fixed for the life of the Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ordinance"}, new Callable<Ordinance>() {
      @Override
      public Ordinance call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOfficiator = CursorUtil.getColumnIndexOrThrow(_cursor, "officiator");
          final int _cursorIndexOfTemple = CursorUtil.getColumnIndexOrThrow(_cursor, "temple");
          final int _cursorIndexOfPerformedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "performedYear");
          final int _cursorIndexOfPerformedMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "performedMonth");
          final int _cursorIndexOfPerformedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "performedDay");
          final Ordinance _result;
          // Emits null instead of ending the Flow when no row matches. Collectors see a row that
          // is deleted, or not yet inserted, as a null value.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIndividualUuid;
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null;
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            }
            final String _tmpHouseholdUuid;
            if (_cursor.isNull(_cursorIndexOfHouseholdUuid)) {
              _tmpHouseholdUuid = null;
            } else {
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            }
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final OrdinanceType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = MemberEnumConverters.INSTANCE.fromStringToOrdinanceType(_tmp_1);
            final String _tmpOfficiator;
            if (_cursor.isNull(_cursorIndexOfOfficiator)) {
              _tmpOfficiator = null;
            } else {
              _tmpOfficiator = _cursor.getString(_cursorIndexOfOfficiator);
            }
            final String _tmpTemple;
            if (_cursor.isNull(_cursorIndexOfTemple)) {
              _tmpTemple = null;
            } else {
              _tmpTemple = _cursor.getString(_cursorIndexOfTemple);
            }
            final PartialDate _tmpPerformedDate;
            if (_cursor.isNull(_cursorIndexOfPerformedYear) && _cursor.isNull(_cursorIndexOfPerformedMonth) && _cursor.isNull(_cursorIndexOfPerformedDay)) {
              _tmpPerformedDate = null;
            } else {
              final Integer _tmpPerformedYear;
              if (_cursor.isNull(_cursorIndexOfPerformedYear)) {
                _tmpPerformedYear = null;
              } else {
                _tmpPerformedYear = _cursor.getInt(_cursorIndexOfPerformedYear);
              }
              final Integer _tmpPerformedMonth;
              if (_cursor.isNull(_cursorIndexOfPerformedMonth)) {
                _tmpPerformedMonth = null;
              } else {
                _tmpPerformedMonth = _cursor.getInt(_cursorIndexOfPerformedMonth);
              }
              final Integer _tmpPerformedDay;
              if (_cursor.isNull(_cursorIndexOfPerformedDay)) {
                _tmpPerformedDay = null;
              } else {
                _tmpPerformedDay = _cursor.getInt(_cursorIndexOfPerformedDay);
              }
              _tmpPerformedDate = new PartialDate(_tmpPerformedYear,_tmpPerformedMonth,_tmpPerformedDay);
            }
            _result = new Ordinance(_tmpId,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpType,_tmpPerformedDate,_tmpOfficiator,_tmpTemple);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is released in finalize below, once the
          // Flow is gone.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so this DAO asks the database for no converter instances. Enum
  // conversion goes directly through the MemberEnumConverters singleton.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
