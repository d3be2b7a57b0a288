/*
 * Stores and reads member callings through Room: a single insertion adapter writes Position rows
 * with INSERT OR REPLACE, and each query method binds its arguments to a pooled RoomSQLiteQuery,
 * runs it against the shared RoomDatabase and maps cursor rows to model objects. Suspending
 * methods pass a Callable to CoroutinesRoom.execute and release the statement in a finally block
 * after that one run. Flow methods pass it to CoroutinesRoom.createFlow, which reruns the same
 * statement whenever a listed table changes, so their statement is released only in finalize.
 * Three nullable date columns are folded into a PartialDate that is null only when all three
 * columns are null.
 */
package org.valnoria.ldstools.model.db.member.position;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import org.valnoria.ldstools.model.data.AgeGroup;
import org.valnoria.ldstools.model.data.Sex;
import org.valnoria.ldstools.model.data.date.PartialDate;
import org.valnoria.ldstools.model.data.position.MemberPosition;
import org.valnoria.ldstools.model.data.position.MemberWithCalling;
import org.valnoria.ldstools.model.data.position.MemberWithoutCalling;
import org.valnoria.ldstools.model.data.position.UnitPosition;
import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;

/**
 * Concrete implementation of PositionDao. All state is the database handle and one insertion
 * adapter, both fixed at construction, so one instance can serve concurrent callers.
 * orgHasCallings runs its query on the calling thread; every other query method either suspends or
 * returns a cold Flow.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionDao_Impl implements PositionDao {
  // Database handle shared by the insertion adapter and every query callable. Writes go through
  // its transaction methods and reads through DBUtil.query; the Flow methods also register with
  // its invalidation tracking through CoroutinesRoom.createFlow.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert and insertAll. The adapter compiles the SQL
  // from createQuery and calls bind once for each entity, so the bind order below must match the
  // column list exactly.
  private final EntityInsertionAdapter<Position> __insertionAdapterOfPosition;

  // Only wires up the database and the adapter. No query runs here, so construction is cheap and
  // does no database I/O.
  public PositionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosition = new EntityInsertionAdapter<Position>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a uniqueness constraint
        // deletes that row and inserts the new one instead of failing. Re-inserting a Position
        // with a known key therefore overwrites it. There are twelve placeholders, numbered 1 to
        // 12 in the same order as the columns named here.
        return "INSERT OR REPLACE INTO `Position` (`uuid`,`individualUuid`,`householdUuid`,`householdUnitNumber`,`type`,`name`,`unitName`,`unitNumber`,`setApart`,`activeYear`,`activeMonth`,`activeDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Position value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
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
        // Bound as a long with no null branch, because the getter returns a primitive. A Position
        // can never store NULL in householdUnitNumber.
        stmt.bindLong(4, value.getHouseholdUnitNumber());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnitName());
        }
        stmt.bindLong(8, value.getUnitNumber());
        // SQLite has no boolean type, so true becomes 1 and false becomes 0. Every reader in this
        // class turns the stored value back into a boolean with != 0.
        final int _tmp = value.getSetApart() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // The optional PartialDate is spread over three columns. A null date writes NULL to all
        // three. A date with only a year, for example year 2020 and no month or day, writes 2020,
        // NULL, NULL. The readers rebuild a null PartialDate only when all three columns are NULL,
        // so a PartialDate whose three parts are all null reads back as null.
        final PartialDate _tmpActiveDate = value.getActiveDate();
        if (_tmpActiveDate != null) {
          if (_tmpActiveDate.getYear() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpActiveDate.getYear());
          }
          if (_tmpActiveDate.getMonth() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpActiveDate.getMonth());
          }
          if (_tmpActiveDate.getDay() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpActiveDate.getDay());
          }
        } else {
          // When there is no date, all three date placeholders must still be bound. Without this,
          // a statement reused from an earlier bind could keep values from the previous entity.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
  }

  // Writes every element of the array in one write transaction and completes the continuation with
  // Unit. Either all rows land or, if any insert throws, none do.
  @Override
  public Object insert(final Position[] position, final Continuation<? super Unit> $completion) {
    // The second argument true asks CoroutinesRoom to run the callable as a transaction, on the
    // database's transaction context, rather than as a plain read.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the batch atomic. endTransaction in the finally block
        // commits only when setTransactionSuccessful has been reached. If the insert throws part
        // way, the rows already written are rolled back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPosition.insert(position);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List counterpart of insert with the same all-or-nothing transaction. An empty list opens and
  // commits a transaction that writes nothing.
  @Override
  public Object insertAll(final List<Position> positions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same transaction bracket as insert: an exception from the adapter skips
        // setTransactionSuccessful, so endTransaction rolls the batch back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPosition.insert(positions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reports whether any position row carries this household uuid. The count is turned into a
  // Boolean after the query runs, and the result completes the continuation.
  @Override
  public Object householdHasCalling(final String householdUuid,
      final Continuation<? super Boolean> $completion) {
    // COUNT(1) yields exactly one row even when nothing matches. A household with three positions
    // gives 3 and so true, and a household with none gives 0 and so false.
    final String _sql = "SELECT COUNT(1) FROM position WHERE householdUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds SQL NULL. The comparison householdUuid = NULL is never true in SQL, so a
    // null argument counts 0 rows and yields false rather than matching positions that have no
    // household.
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    // The cancellation signal is handed to CoroutinesRoom.execute so that cancelling the calling
    // coroutine can also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument false runs the read outside a transaction. The statement is bound once
    // and released after this single run, so the method cannot be re-executed with the same
    // statement.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // The null branches cover a missing first row or a NULL count. With COUNT they are not
          // reached in practice, but the declared return type is a nullable Boolean, so they stay.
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
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Close the cursor before releasing the statement. Release returns the RoomSQLiteQuery
          // to a shared pool, and it must not be touched after that.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the positions of one person within one household, each with its unit name, organization
  // name, sustained date and set-apart flag. The inner joins drop positions that have no
  // organization link. A position linked to two organizations yields two entries.
  @Override
  public Flow<List<MemberPosition>> findMemberPositionsForIndividualUuidFlow(
      final String individualUuid, final String householdUuid) {
    // Columns are aliased to sustainedYear, sustainedMonth and sustainedDay to match the names
    // read below. Renaming an alias here means changing the matching getColumnIndexOrThrow call,
    // or the lookup will throw. unitName, individualUuid and householdUuid are unqualified and
    // resolve to the position table because the joined tables share no such column that SQLite
    // would reject as ambiguous.
    final String _sql = "\n"
            + "            SELECT position.name,\n"
            + "                   unitName,\n"
            + "                   organization.name AS organizationName,\n"
            + "                   activeYear AS sustainedYear,\n"
            + "                   activeMonth AS sustainedMonth,\n"
            + "                   activeDay AS sustainedDay,\n"
            + "                   setApart AS setApart\n"
            + "            FROM position\n"
            + "                     JOIN organizationPosition\n"
            + "                          ON position.uuid = organizationPosition.positionUuid\n"
            + "                     JOIN organization ON organizationPosition.organizationUuid = organization.uuid\n"
            + "            WHERE individualUuid = ?\n"
            + "              AND householdUuid = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    // Placeholders are numbered from 1 in text order, so the individual uuid goes in 1 and the
    // household uuid in 2. Swapping the two WHERE conditions would require swapping these binds.
    _argIndex = 2;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    // createFlow reruns the callable whenever position, organizationPosition or organization is
    // invalidated and emits the new list. A new calling for this person therefore produces a fresh
    // emission without the caller asking again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"position","organizationPosition",
        "organization"}, new Callable<List<MemberPosition>>() {
      @Override
      @NonNull
      public List<MemberPosition> call() throws Exception {
        // Each rerun of the flow opens a new cursor on the same bound statement. Because the
        // statement is reused across emissions, only the cursor is closed in the finally block
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, before the loop.
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing, so a
          // misspelt alias fails on the first emission instead of silently reading the wrong
          // column.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final int _cursorIndexOfSustainedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainedYear");
          final int _cursorIndexOfSustainedMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainedMonth");
          final int _cursorIndexOfSustainedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainedDay");
          final int _cursorIndexOfSetApart = CursorUtil.getColumnIndexOrThrow(_cursor, "setApart");
          // The list is sized to the row count up front. A query with no matching rows returns an
          // empty list, not null.
          final List<MemberPosition> _result = new ArrayList<MemberPosition>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberPosition _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final String _tmpOrganizationName;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            final PartialDate _tmpSustainedDate;
            final Integer _tmpSustainedYear;
            if (_cursor.isNull(_cursorIndexOfSustainedYear)) {
              _tmpSustainedYear = null;
            } else {
              _tmpSustainedYear = _cursor.getInt(_cursorIndexOfSustainedYear);
            }
            final Integer _tmpSustainedMonth;
            if (_cursor.isNull(_cursorIndexOfSustainedMonth)) {
              _tmpSustainedMonth = null;
            } else {
              _tmpSustainedMonth = _cursor.getInt(_cursorIndexOfSustainedMonth);
            }
            final Integer _tmpSustainedDay;
            if (_cursor.isNull(_cursorIndexOfSustainedDay)) {
              _tmpSustainedDay = null;
            } else {
              _tmpSustainedDay = _cursor.getInt(_cursorIndexOfSustainedDay);
            }
            // A date is built only if at least one part is present. For example, year 2018 with
            // NULL month and day gives PartialDate(2018, null, null), while three NULLs give a
            // null date.
            if (_tmpSustainedYear == null && _tmpSustainedMonth == null && _tmpSustainedDay == null) {
              _tmpSustainedDate = null;
            } else {
              _tmpSustainedDate = new PartialDate(_tmpSustainedYear, _tmpSustainedMonth, _tmpSustainedDay);
            }
            // Here setApart is read as a nullable Boolean, so NULL stays null. The Position and
            // MemberWithCalling readers read it into a primitive instead.
            final Boolean _tmpSetApart;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSetApart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSetApart);
            }
            if (_tmp == null) {
              _tmpSetApart = null;
            } else {
              _tmpSetApart = _tmp != 0;
            }
            _item = new MemberPosition(_tmpName,_tmpUnitName,_tmpOrganizationName,_tmpSustainedDate,_tmpSetApart);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Flow may rerun the callable many times, so the statement cannot be released after one
      // run. Releasing it when the callable is garbage collected returns it to the pool once no
      // further emissions can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports whether any position matches both the individual and the household. A person who holds
  // callings only in another household gets false. A null for either argument binds SQL NULL,
  // matches nothing and yields false.
  @Override
  public Object individualHasCalling(final String individualUuid, final String householdUuid,
      final Continuation<? super Boolean> $completion) {
    // COUNT(1) again guarantees exactly one result row, so the Boolean is the count compared with
    // zero. For example, 2 gives true.
    final String _sql = "SELECT COUNT(1) FROM position WHERE individualUuid = ? AND householdUuid = ?";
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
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
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads the full Position rows for one person in one household, suspending until the list is
  // ready. The result feeds straight back into the Position constructor, so it pairs with insert
  // for a read, modify and write cycle.
  @Override
  public Object findPositionsForIndividualUuid(final String individualUuid,
      final String householdUuid, final Continuation<? super List<Position>> $completion) {
    // SELECT star returns every column of the table. Because the loop below resolves each column
    // by name, the physical column order of the table does not matter, but a renamed column makes
    // the name lookup throw.
    final String _sql = "SELECT * FROM position WHERE individualUuid = ? AND householdUuid = ?";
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Position>>() {
      @Override
      @NonNull
      public List<Position> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfHouseholdUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUnitNumber");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfSetApart = CursorUtil.getColumnIndexOrThrow(_cursor, "setApart");
          final int _cursorIndexOfActiveDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "activeYear");
          final int _cursorIndexOfActiveDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMonth");
          final int _cursorIndexOfActiveDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDay");
          // One Position is built for each matching row, in the order SQLite returns them. No
          // ORDER BY is given, so callers must not rely on any particular order.
          final List<Position> _result = new ArrayList<Position>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Position _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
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
            final long _tmpHouseholdUnitNumber;
            // Read without a null check, matching the primitive long field bound by the insertion
            // adapter.
            _tmpHouseholdUnitNumber = _cursor.getLong(_cursorIndexOfHouseholdUnitNumber);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final long _tmpUnitNumber;
            // unitNumber is also a primitive on Position, so it is read directly as a long in the
            // same way.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final boolean _tmpSetApart;
            final int _tmp;
            // Read as a primitive int and compared with 0, so a stored 1 becomes true and a stored
            // 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfSetApart);
            _tmpSetApart = _tmp != 0;
            final PartialDate _tmpActiveDate;
            final Integer _tmpActiveDateYear;
            if (_cursor.isNull(_cursorIndexOfActiveDateYear)) {
              _tmpActiveDateYear = null;
            } else {
              _tmpActiveDateYear = _cursor.getInt(_cursorIndexOfActiveDateYear);
            }
            final Integer _tmpActiveDateMonth;
            if (_cursor.isNull(_cursorIndexOfActiveDateMonth)) {
              _tmpActiveDateMonth = null;
            } else {
              _tmpActiveDateMonth = _cursor.getInt(_cursorIndexOfActiveDateMonth);
            }
            final Integer _tmpActiveDateDay;
            if (_cursor.isNull(_cursorIndexOfActiveDateDay)) {
              _tmpActiveDateDay = null;
            } else {
              _tmpActiveDateDay = _cursor.getInt(_cursorIndexOfActiveDateDay);
            }
            // Same rule as the insertion adapter in reverse: the three active date columns become
            // one PartialDate unless all are NULL.
            if (_tmpActiveDateYear == null && _tmpActiveDateMonth == null && _tmpActiveDateDay == null) {
              _tmpActiveDate = null;
            } else {
              _tmpActiveDate = new PartialDate(_tmpActiveDateYear, _tmpActiveDateMonth, _tmpActiveDateDay);
            }
            // The constructor takes activeDate before setApart, the reverse of the table column
            // order. Keep this argument order when the Position constructor changes.
            _item = new Position(_tmpUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpHouseholdUnitNumber,_tmpType,_tmpName,_tmpUnitName,_tmpUnitNumber,_tmpActiveDate,_tmpSetApart);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports whether any position is linked to the given organization through organizationPosition.
  // This is the only query that blocks the calling thread instead of suspending, so it must not be
  // called from the main thread.
  @Override
  public boolean orgHasCallings(final String orgUuid) {
    // The join counts link rows. An organization holding one position linked twice counts 2, which
    // still gives true.
    final String _sql = "SELECT COUNT(1) FROM position JOIN organizationPosition ON position.uuid = organizationPosition.positionUuid WHERE organizationPosition.organizationUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgUuid);
    }
    // Fails fast if the current thread is running a suspending Room transaction, where a blocking
    // query would conflict with that transaction's connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The count is read as a primitive int. An empty cursor, which COUNT does not produce, falls
      // back to false rather than null.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // As in the suspending methods, the cursor is closed before the pooled statement is
      // released.
      _statement.release();
    }
  }

  // Lists every calling held by a person across all units, with only the position name, unit
  // number and unit name, suspending until ready. There is no household filter, so callings in
  // every household of that person appear.
  @Override
  public Object findUnitPositionsForUser(final String individualUuid,
      final Continuation<? super List<UnitPosition>> $completion) {
    // LOWER(name) sorts case-insensitively for ASCII letters. For example, "bishop" and "Clerk"
    // come out as bishop then Clerk, whereas plain ordering would put the upper-case C first. The
    // alias unitName AS unitName keeps the same column name.
    final String _sql = "SELECT name, unitNumber, unitName AS unitName FROM position WHERE individualUuid = ? ORDER BY LOWER(name)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnitPosition>>() {
      @Override
      @NonNull
      public List<UnitPosition> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final List<UnitPosition> _result = new ArrayList<UnitPosition>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnitPosition _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpUnitNumber;
            // unitNumber is read as a primitive long, matching the UnitPosition constructor.
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            // Argument order is name, unit number, unit name, the same as the SELECT list.
            _item = new UnitPosition(_tmpName,_tmpUnitNumber,_tmpUnitName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the members of one unit who hold no position row at all, in any unit. Only adults and
  // youth whose member flag is set and non-zero are included. The Flow re-emits whenever
  // individuals, households, units or positions change.
  @Override
  public Flow<List<MemberWithoutCalling>> findMembersWithCallingForUnitFlow(final long unitNumber) {
    // The ORDER BY term i.ageGroup != 'ADULT' evaluates to 0 for adults and 1 for youth, so all
    // adults come first and youth follow, each group ordered by sortName. The member test needs
    // both IS NOT NULL and != 0, so a NULL flag and a zero flag are both excluded.
    final String _sql = "\n"
            + "            SELECT u.unitNumber,\n"
            + "                   u.name AS unitName,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   i.householdUuid,\n"
            + "                   i.individualId,\n"
            + "                   i.displayName,\n"
            + "                   i.birthYear,\n"
            + "                   i.birthMonth,\n"
            + "                   i.birthDay,\n"
            + "                   i.ageGroup\n"
            + "            FROM individual i\n"
            + "                     JOIN household h on i.householdUuid = h.uuid\n"
            + "                     JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "            WHERE i.uuid NOT IN (SELECT DISTINCT individualUuid FROM position)\n"
            + "              AND i.ageGroup IN ('ADULT', 'YOUTH')\n"
            + "              AND u.unitNumber = ?\n"
            + "              AND i.member IS NOT NULL\n"
            + "              AND i.member != 0\n"
            + "            ORDER BY i.ageGroup != 'ADULT', i.sortName\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The unit number is a primitive, so it is bound directly and has no null branch.
    _statement.bindLong(_argIndex, unitNumber);
    // position is in the watched table list because the NOT IN subquery reads it. Giving someone a
    // calling therefore removes them from the next emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit",
        "position"}, new Callable<List<MemberWithoutCalling>>() {
      @Override
      @NonNull
      public List<MemberWithoutCalling> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfBirthDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
          final int _cursorIndexOfBirthDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
          final int _cursorIndexOfBirthDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final List<MemberWithoutCalling> _result = new ArrayList<MemberWithoutCalling>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberWithoutCalling _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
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
            final String _tmpIndividualId;
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getString(_cursorIndexOfIndividualId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final PartialDate _tmpBirthDate;
            final Integer _tmpBirthDateYear;
            if (_cursor.isNull(_cursorIndexOfBirthDateYear)) {
              _tmpBirthDateYear = null;
            } else {
              _tmpBirthDateYear = _cursor.getInt(_cursorIndexOfBirthDateYear);
            }
            final Integer _tmpBirthDateMonth;
            if (_cursor.isNull(_cursorIndexOfBirthDateMonth)) {
              _tmpBirthDateMonth = null;
            } else {
              _tmpBirthDateMonth = _cursor.getInt(_cursorIndexOfBirthDateMonth);
            }
            final Integer _tmpBirthDateDay;
            if (_cursor.isNull(_cursorIndexOfBirthDateDay)) {
              _tmpBirthDateDay = null;
            } else {
              _tmpBirthDateDay = _cursor.getInt(_cursorIndexOfBirthDateDay);
            }
            // Birth date parts use the same rule as active dates: a null PartialDate only when
            // year, month and day are all NULL.
            if (_tmpBirthDateYear == null && _tmpBirthDateMonth == null && _tmpBirthDateDay == null) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = new PartialDate(_tmpBirthDateYear, _tmpBirthDateMonth, _tmpBirthDateDay);
            }
            final AgeGroup _tmpAgeGroup;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            // The stored age group text is turned into an AgeGroup by MemberEnumConverters. A NULL
            // column reaches the converter as null, and whatever the converter returns for it is
            // passed on unchanged.
            _tmpAgeGroup = MemberEnumConverters.INSTANCE.fromStringToAgeGroup(_tmp);
            // unitNumber and unitName come from the unit row joined through the household, so they
            // describe the unit the member's household belongs to.
            _item = new MemberWithoutCalling(_tmpUnitNumber,_tmpUnitName,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpBirthDate,_tmpAgeGroup);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as the other Flow queries: the statement lives as long as the callable
      // and is released in finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filters and ordering as findMembersWithCallingForUnitFlow, but it selects members of
  // every unit whose parentUnitNumber equals the argument. Each row's unitNumber and unitName are
  // those of the child unit, so one emission can mix several units.
  @Override
  public Flow<List<MemberWithoutCalling>> findMembersWithCallingForParentUnitFlow(
      final long unitNumber) {
    // Only the WHERE line on parentUnitNumber differs from the single-unit query. A unit whose own
    // parentUnitNumber is NULL is never matched here.
    final String _sql = "\n"
            + "            SELECT u.unitNumber,\n"
            + "                   u.name AS unitName,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   i.householdUuid,\n"
            + "                   i.individualId,\n"
            + "                   i.displayName,\n"
            + "                   i.birthYear,\n"
            + "                   i.birthMonth,\n"
            + "                   i.birthDay,\n"
            + "                   i.ageGroup\n"
            + "            FROM individual i\n"
            + "                     JOIN household h on i.householdUuid = h.uuid\n"
            + "                     JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "            WHERE i.uuid NOT IN (SELECT DISTINCT individualUuid FROM position)\n"
            + "              AND i.ageGroup IN ('ADULT', 'YOUTH')\n"
            + "              AND u.parentUnitNumber = ?\n"
            + "              AND i.member IS NOT NULL\n"
            + "              AND i.member != 0\n"
            + "            ORDER BY i.ageGroup != 'ADULT', i.sortName\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parent unit number fills the single placeholder. Members of the parent unit itself are
    // included only if that unit lists itself as its own parent.
    _statement.bindLong(_argIndex, unitNumber);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit",
        "position"}, new Callable<List<MemberWithoutCalling>>() {
      @Override
      @NonNull
      public List<MemberWithoutCalling> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfBirthDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
          final int _cursorIndexOfBirthDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
          final int _cursorIndexOfBirthDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final List<MemberWithoutCalling> _result = new ArrayList<MemberWithoutCalling>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberWithoutCalling _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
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
            final String _tmpIndividualId;
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getString(_cursorIndexOfIndividualId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final PartialDate _tmpBirthDate;
            final Integer _tmpBirthDateYear;
            if (_cursor.isNull(_cursorIndexOfBirthDateYear)) {
              _tmpBirthDateYear = null;
            } else {
              _tmpBirthDateYear = _cursor.getInt(_cursorIndexOfBirthDateYear);
            }
            final Integer _tmpBirthDateMonth;
            if (_cursor.isNull(_cursorIndexOfBirthDateMonth)) {
              _tmpBirthDateMonth = null;
            } else {
              _tmpBirthDateMonth = _cursor.getInt(_cursorIndexOfBirthDateMonth);
            }
            final Integer _tmpBirthDateDay;
            if (_cursor.isNull(_cursorIndexOfBirthDateDay)) {
              _tmpBirthDateDay = null;
            } else {
              _tmpBirthDateDay = _cursor.getInt(_cursorIndexOfBirthDateDay);
            }
            if (_tmpBirthDateYear == null && _tmpBirthDateMonth == null && _tmpBirthDateDay == null) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = new PartialDate(_tmpBirthDateYear, _tmpBirthDateMonth, _tmpBirthDateDay);
            }
            final AgeGroup _tmpAgeGroup;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            // Age group conversion uses the same converter call as in the single-unit query.
            _tmpAgeGroup = MemberEnumConverters.INSTANCE.fromStringToAgeGroup(_tmp);
            _item = new MemberWithoutCalling(_tmpUnitNumber,_tmpUnitName,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpBirthDate,_tmpAgeGroup);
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

  // Same as findMembersWithCallingForUnitFlow with an extra condition on sex. The Sex argument is
  // converted to its stored text before binding.
  @Override
  public Flow<List<MemberWithoutCalling>> findMembersWithCallingForUnitAndSexFlow(
      final long unitNumber, final Sex sex) {
    final String _sql = "\n"
            + "            SELECT u.unitNumber,\n"
            + "                   u.name AS unitName,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   i.householdUuid,\n"
            + "                   i.individualId,\n"
            + "                   i.displayName,\n"
            + "                   i.birthYear,\n"
            + "                   i.birthMonth,\n"
            + "                   i.birthDay,\n"
            + "                   i.ageGroup\n"
            + "            FROM individual i\n"
            + "                     JOIN household h on i.householdUuid = h.uuid\n"
            + "                     JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "            WHERE i.uuid NOT IN (SELECT DISTINCT individualUuid FROM position)\n"
            + "              AND i.ageGroup IN ('ADULT', 'YOUTH')\n"
            + "              AND u.unitNumber = ?\n"
            + "              AND i.member IS NOT NULL\n"
            + "              AND i.member != 0\n"
            + "              AND i.sex = ?\n"
            + "            ORDER BY i.ageGroup != 'ADULT', i.sortName\n"
            + "        ";
    // Two placeholders: 1 is the unit number and 2 is the sex text, following their order in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    final String _tmp;
    // The enum is turned into the stored string by MemberEnumConverters. If that yields null, for
    // example from a null argument, the bound NULL makes i.sex = NULL false for every row, and the
    // Flow emits empty lists.
    _tmp = MemberEnumConverters.INSTANCE.fromSexToString(sex);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit",
        "position"}, new Callable<List<MemberWithoutCalling>>() {
      @Override
      @NonNull
      public List<MemberWithoutCalling> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfBirthDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
          final int _cursorIndexOfBirthDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
          final int _cursorIndexOfBirthDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final List<MemberWithoutCalling> _result = new ArrayList<MemberWithoutCalling>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberWithoutCalling _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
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
            final String _tmpIndividualId;
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getString(_cursorIndexOfIndividualId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final PartialDate _tmpBirthDate;
            final Integer _tmpBirthDateYear;
            if (_cursor.isNull(_cursorIndexOfBirthDateYear)) {
              _tmpBirthDateYear = null;
            } else {
              _tmpBirthDateYear = _cursor.getInt(_cursorIndexOfBirthDateYear);
            }
            final Integer _tmpBirthDateMonth;
            if (_cursor.isNull(_cursorIndexOfBirthDateMonth)) {
              _tmpBirthDateMonth = null;
            } else {
              _tmpBirthDateMonth = _cursor.getInt(_cursorIndexOfBirthDateMonth);
            }
            final Integer _tmpBirthDateDay;
            if (_cursor.isNull(_cursorIndexOfBirthDateDay)) {
              _tmpBirthDateDay = null;
            } else {
              _tmpBirthDateDay = _cursor.getInt(_cursorIndexOfBirthDateDay);
            }
            if (_tmpBirthDateYear == null && _tmpBirthDateMonth == null && _tmpBirthDateDay == null) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = new PartialDate(_tmpBirthDateYear, _tmpBirthDateMonth, _tmpBirthDateDay);
            }
            final AgeGroup _tmpAgeGroup;
            // Named with a suffix because a local of the same type already holds the converted sex
            // text in the enclosing method.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            // The age group text read back from the row goes through the same converter as in the
            // other member queries.
            _tmpAgeGroup = MemberEnumConverters.INSTANCE.fromStringToAgeGroup(_tmp_1);
            _item = new MemberWithoutCalling(_tmpUnitNumber,_tmpUnitName,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpBirthDate,_tmpAgeGroup);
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

  // Combines the parent-unit filter with the sex filter. It returns adults and youth without any
  // position in child units of the given parent, for the given sex only, adults first and then by
  // sortName.
  @Override
  public Flow<List<MemberWithoutCalling>> findMembersWithCallingForParentUnitAndSexFlow(
      final long unitNumber, final Sex sex) {
    final String _sql = "\n"
            + "            SELECT u.unitNumber,\n"
            + "                   u.name AS unitName,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   i.householdUuid,\n"
            + "                   i.individualId,\n"
            + "                   i.displayName,\n"
            + "                   i.birthYear,\n"
            + "                   i.birthMonth,\n"
            + "                   i.birthDay,\n"
            + "                   i.ageGroup\n"
            + "            FROM individual i\n"
            + "                     JOIN household h on i.householdUuid = h.uuid\n"
            + "                     JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "            WHERE i.uuid NOT IN (SELECT DISTINCT individualUuid FROM position)\n"
            + "              AND i.ageGroup IN ('ADULT', 'YOUTH')\n"
            + "              AND u.parentUnitNumber = ?\n"
            + "              AND i.member IS NOT NULL\n"
            + "              AND i.member != 0\n"
            + "              AND i.sex = ?\n"
            + "            ORDER BY i.ageGroup != 'ADULT', i.sortName\n"
            + "        ";
    // Placeholder 1 takes the parent unit number and placeholder 2 the converted sex text, in that
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    final String _tmp;
    // A null converter result binds NULL, which matches no row, so the Flow emits empty lists
    // rather than ignoring the sex filter.
    _tmp = MemberEnumConverters.INSTANCE.fromSexToString(sex);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit",
        "position"}, new Callable<List<MemberWithoutCalling>>() {
      @Override
      @NonNull
      public List<MemberWithoutCalling> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfBirthDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
          final int _cursorIndexOfBirthDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
          final int _cursorIndexOfBirthDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final List<MemberWithoutCalling> _result = new ArrayList<MemberWithoutCalling>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberWithoutCalling _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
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
            final String _tmpIndividualId;
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getString(_cursorIndexOfIndividualId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final PartialDate _tmpBirthDate;
            final Integer _tmpBirthDateYear;
            if (_cursor.isNull(_cursorIndexOfBirthDateYear)) {
              _tmpBirthDateYear = null;
            } else {
              _tmpBirthDateYear = _cursor.getInt(_cursorIndexOfBirthDateYear);
            }
            final Integer _tmpBirthDateMonth;
            if (_cursor.isNull(_cursorIndexOfBirthDateMonth)) {
              _tmpBirthDateMonth = null;
            } else {
              _tmpBirthDateMonth = _cursor.getInt(_cursorIndexOfBirthDateMonth);
            }
            final Integer _tmpBirthDateDay;
            if (_cursor.isNull(_cursorIndexOfBirthDateDay)) {
              _tmpBirthDateDay = null;
            } else {
              _tmpBirthDateDay = _cursor.getInt(_cursorIndexOfBirthDateDay);
            }
            if (_tmpBirthDateYear == null && _tmpBirthDateMonth == null && _tmpBirthDateDay == null) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = new PartialDate(_tmpBirthDateYear, _tmpBirthDateMonth, _tmpBirthDateDay);
            }
            final AgeGroup _tmpAgeGroup;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            // Age group conversion works as in the other three member-without-position queries.
            _tmpAgeGroup = MemberEnumConverters.INSTANCE.fromStringToAgeGroup(_tmp_1);
            _item = new MemberWithoutCalling(_tmpUnitNumber,_tmpUnitName,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpBirthDate,_tmpAgeGroup);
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

  // Emits one entry for each calling held in the unit, joined with the holder's details and
  // organization, ordered by the holder's sortName. A member with two callings appears twice, and
  // a calling with no organization link does not appear.
  @Override
  public Flow<List<MemberWithCalling>> findMembersWithCallingForUnitOrderByNameFlow(
      final long unitNumber) {
    // The position is joined on both individualUuid and householdUuid, so only callings recorded
    // for the member's current household match. Aliases such as positionName and organizationUuid
    // must match the names read below.
    final String _sql = "\n"
            + "            SELECT u.unitNumber,\n"
            + "                   u.name AS unitName,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   i.householdUuid,\n"
            + "                   i.individualId,\n"
            + "                   i.displayName,\n"
            + "                   p.name AS positionName,\n"
            + "                   p.activeYear,\n"
            + "                   p.activeMonth,\n"
            + "                   p.activeDay,\n"
            + "                   p.setApart,\n"
            + "                   o.uuid AS organizationUuid,\n"
            + "                   o.name AS organizationName\n"
            + "            FROM individual i\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "                     JOIN unit u ON h.unitNumber = u.unitNumber\n"
            + "                     JOIN position p ON i.uuid = p.individualUuid and i.householdUuid = p.householdUuid\n"
            + "                     JOIN organizationPosition oP ON oP.positionUuid = p.uuid\n"
            + "                     JOIN organization o ON oP.organizationUuid = o.uuid\n"
            + "            WHERE u.unitNumber = ?\n"
            + "            ORDER BY i.sortName\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // Six tables are watched, matching every table in the FROM and JOIN clauses, so a change to
    // any of them re-emits.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit",
        "position","organizationPosition","organization"}, new Callable<List<MemberWithCalling>>()
        {
      @Override
      @NonNull
      public List<MemberWithCalling> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
          final int _cursorIndexOfActiveDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "activeYear");
          final int _cursorIndexOfActiveDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMonth");
          final int _cursorIndexOfActiveDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDay");
          final int _cursorIndexOfSetApart = CursorUtil.getColumnIndexOrThrow(_cursor, "setApart");
          final int _cursorIndexOfOrganizationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationUuid");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final List<MemberWithCalling> _result = new ArrayList<MemberWithCalling>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberWithCalling _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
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
            final String _tmpIndividualId;
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getString(_cursorIndexOfIndividualId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpPositionName;
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _tmpPositionName = null;
            } else {
              _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
            }
            final PartialDate _tmpActiveDate;
            final Integer _tmpActiveDateYear;
            if (_cursor.isNull(_cursorIndexOfActiveDateYear)) {
              _tmpActiveDateYear = null;
            } else {
              _tmpActiveDateYear = _cursor.getInt(_cursorIndexOfActiveDateYear);
            }
            final Integer _tmpActiveDateMonth;
            if (_cursor.isNull(_cursorIndexOfActiveDateMonth)) {
              _tmpActiveDateMonth = null;
            } else {
              _tmpActiveDateMonth = _cursor.getInt(_cursorIndexOfActiveDateMonth);
            }
            final Integer _tmpActiveDateDay;
            if (_cursor.isNull(_cursorIndexOfActiveDateDay)) {
              _tmpActiveDateDay = null;
            } else {
              _tmpActiveDateDay = _cursor.getInt(_cursorIndexOfActiveDateDay);
            }
            if (_tmpActiveDateYear == null && _tmpActiveDateMonth == null && _tmpActiveDateDay == null) {
              _tmpActiveDate = null;
            } else {
              _tmpActiveDate = new PartialDate(_tmpActiveDateYear, _tmpActiveDateMonth, _tmpActiveDateDay);
            }
            final boolean _tmpSetApart;
            final int _tmp;
            // setApart is read as a primitive, so a NULL column would read as 0 and become false.
            // MemberWithCalling receives a plain boolean.
            _tmp = _cursor.getInt(_cursorIndexOfSetApart);
            _tmpSetApart = _tmp != 0;
            final String _tmpOrganizationUuid;
            if (_cursor.isNull(_cursorIndexOfOrganizationUuid)) {
              _tmpOrganizationUuid = null;
            } else {
              _tmpOrganizationUuid = _cursor.getString(_cursorIndexOfOrganizationUuid);
            }
            final String _tmpOrganizationName;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            // The constructor takes organization name before organization uuid, the reverse of the
            // SELECT list, so the two string arguments must not be swapped.
            _item = new MemberWithCalling(_tmpUnitNumber,_tmpUnitName,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpPositionName,_tmpActiveDate,_tmpSetApart,_tmpOrganizationName,_tmpOrganizationUuid);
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

  // Same rows as the name-ordered variant, grouped for display by organization. Rows sort by the
  // organization's orgOrder, then by organization name to separate organizations with equal
  // orgOrder, then by the link's positionOrder within each organization.
  @Override
  public Flow<List<MemberWithCalling>> findMembersWithCallingForUnitOrderByOrgFlow(
      final long unitNumber) {
    // Rows with equal orgOrder, name and positionOrder have no further sort key, so their relative
    // order is left to SQLite.
    final String _sql = "\n"
            + "            SELECT u.unitNumber,\n"
            + "                   u.name AS unitName,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   i.householdUuid,\n"
            + "                   i.individualId,\n"
            + "                   i.displayName,\n"
            + "                   p.name AS positionName,\n"
            + "                   p.activeYear,\n"
            + "                   p.activeMonth,\n"
            + "                   p.activeDay,\n"
            + "                   p.setApart,\n"
            + "                   o.uuid AS organizationUuid,\n"
            + "                   o.name AS organizationName\n"
            + "            FROM individual i\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "                     JOIN unit u ON h.unitNumber = u.unitNumber\n"
            + "                     JOIN position p ON i.uuid = p.individualUuid and i.householdUuid = p.householdUuid\n"
            + "                     JOIN organizationPosition oP ON oP.positionUuid = p.uuid\n"
            + "                     JOIN organization o ON oP.organizationUuid = o.uuid\n"
            + "            WHERE u.unitNumber = ?\n"
            + "            ORDER BY o.orgOrder, o.name, oP.positionOrder\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit",
        "position","organizationPosition","organization"}, new Callable<List<MemberWithCalling>>()
        {
      @Override
      @NonNull
      public List<MemberWithCalling> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
          final int _cursorIndexOfActiveDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "activeYear");
          final int _cursorIndexOfActiveDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMonth");
          final int _cursorIndexOfActiveDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDay");
          final int _cursorIndexOfSetApart = CursorUtil.getColumnIndexOrThrow(_cursor, "setApart");
          final int _cursorIndexOfOrganizationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationUuid");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final List<MemberWithCalling> _result = new ArrayList<MemberWithCalling>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberWithCalling _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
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
            final String _tmpIndividualId;
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getString(_cursorIndexOfIndividualId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpPositionName;
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _tmpPositionName = null;
            } else {
              _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
            }
            final PartialDate _tmpActiveDate;
            final Integer _tmpActiveDateYear;
            if (_cursor.isNull(_cursorIndexOfActiveDateYear)) {
              _tmpActiveDateYear = null;
            } else {
              _tmpActiveDateYear = _cursor.getInt(_cursorIndexOfActiveDateYear);
            }
            final Integer _tmpActiveDateMonth;
            if (_cursor.isNull(_cursorIndexOfActiveDateMonth)) {
              _tmpActiveDateMonth = null;
            } else {
              _tmpActiveDateMonth = _cursor.getInt(_cursorIndexOfActiveDateMonth);
            }
            final Integer _tmpActiveDateDay;
            if (_cursor.isNull(_cursorIndexOfActiveDateDay)) {
              _tmpActiveDateDay = null;
            } else {
              _tmpActiveDateDay = _cursor.getInt(_cursorIndexOfActiveDateDay);
            }
            if (_tmpActiveDateYear == null && _tmpActiveDateMonth == null && _tmpActiveDateDay == null) {
              _tmpActiveDate = null;
            } else {
              _tmpActiveDate = new PartialDate(_tmpActiveDateYear, _tmpActiveDateMonth, _tmpActiveDateDay);
            }
            final boolean _tmpSetApart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSetApart);
            _tmpSetApart = _tmp != 0;
            final String _tmpOrganizationUuid;
            if (_cursor.isNull(_cursorIndexOfOrganizationUuid)) {
              _tmpOrganizationUuid = null;
            } else {
              _tmpOrganizationUuid = _cursor.getString(_cursorIndexOfOrganizationUuid);
            }
            final String _tmpOrganizationName;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            _item = new MemberWithCalling(_tmpUnitNumber,_tmpUnitName,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpPositionName,_tmpActiveDate,_tmpSetApart,_tmpOrganizationName,_tmpOrganizationUuid);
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

  // Same rows ordered by when each calling became active, earliest first, with sortName breaking
  // ties.
  @Override
  public Flow<List<MemberWithCalling>> findMembersWithCallingForUnitOrderByDurationFlow(
      final long unitNumber) {
    // IFNULL puts unknown parts last: a missing year sorts as 999999, after any real year, and
    // missing month or day as 99, after 12 or 31. For example, 2019 with no month follows 2019-12,
    // and a calling with no year comes after every dated one.
    final String _sql = "\n"
            + "            SELECT u.unitNumber,\n"
            + "                   u.name AS unitName,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   i.householdUuid,\n"
            + "                   i.individualId,\n"
            + "                   i.displayName,\n"
            + "                   p.name AS positionName,\n"
            + "                   p.activeYear,\n"
            + "                   p.activeMonth,\n"
            + "                   p.activeDay,\n"
            + "                   p.setApart,\n"
            + "                   o.uuid AS organizationUuid,\n"
            + "                   o.name AS organizationName\n"
            + "            FROM individual i\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "                     JOIN unit u ON h.unitNumber = u.unitNumber\n"
            + "                     JOIN position p ON i.uuid = p.individualUuid and i.householdUuid = p.householdUuid\n"
            + "                     JOIN organizationPosition oP ON oP.positionUuid = p.uuid\n"
            + "                     JOIN organization o ON oP.organizationUuid = o.uuid\n"
            + "            WHERE u.unitNumber = ?\n"
            + "            ORDER BY IFNULL(p.activeYear, 999999), IFNULL(p.activeMonth, 99), IFNULL(p.activeDay, 99), i.sortName\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit",
        "position","organizationPosition","organization"}, new Callable<List<MemberWithCalling>>()
        {
      @Override
      @NonNull
      public List<MemberWithCalling> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
          final int _cursorIndexOfActiveDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "activeYear");
          final int _cursorIndexOfActiveDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMonth");
          final int _cursorIndexOfActiveDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDay");
          final int _cursorIndexOfSetApart = CursorUtil.getColumnIndexOrThrow(_cursor, "setApart");
          final int _cursorIndexOfOrganizationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationUuid");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final List<MemberWithCalling> _result = new ArrayList<MemberWithCalling>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberWithCalling _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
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
            final String _tmpIndividualId;
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getString(_cursorIndexOfIndividualId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpPositionName;
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _tmpPositionName = null;
            } else {
              _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
            }
            final PartialDate _tmpActiveDate;
            final Integer _tmpActiveDateYear;
            if (_cursor.isNull(_cursorIndexOfActiveDateYear)) {
              _tmpActiveDateYear = null;
            } else {
              _tmpActiveDateYear = _cursor.getInt(_cursorIndexOfActiveDateYear);
            }
            final Integer _tmpActiveDateMonth;
            if (_cursor.isNull(_cursorIndexOfActiveDateMonth)) {
              _tmpActiveDateMonth = null;
            } else {
              _tmpActiveDateMonth = _cursor.getInt(_cursorIndexOfActiveDateMonth);
            }
            final Integer _tmpActiveDateDay;
            if (_cursor.isNull(_cursorIndexOfActiveDateDay)) {
              _tmpActiveDateDay = null;
            } else {
              _tmpActiveDateDay = _cursor.getInt(_cursorIndexOfActiveDateDay);
            }
            if (_tmpActiveDateYear == null && _tmpActiveDateMonth == null && _tmpActiveDateDay == null) {
              _tmpActiveDate = null;
            } else {
              _tmpActiveDate = new PartialDate(_tmpActiveDateYear, _tmpActiveDateMonth, _tmpActiveDateDay);
            }
            final boolean _tmpSetApart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSetApart);
            _tmpSetApart = _tmp != 0;
            final String _tmpOrganizationUuid;
            if (_cursor.isNull(_cursorIndexOfOrganizationUuid)) {
              _tmpOrganizationUuid = null;
            } else {
              _tmpOrganizationUuid = _cursor.getString(_cursorIndexOfOrganizationUuid);
            }
            final String _tmpOrganizationName;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            _item = new MemberWithCalling(_tmpUnitNumber,_tmpUnitName,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpPositionName,_tmpActiveDate,_tmpSetApart,_tmpOrganizationName,_tmpOrganizationUuid);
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

  // Lists only callings whose setApart column is 0. The ORDER BY groups by organization, then
  // positionOrder, then earliest active date, then sortName.
  @Override
  public Flow<List<MemberWithCalling>> findMembersWithCallingForUnitAndNotSetApartFlow(
      final long unitNumber) {
    // p.setApart = 0 drops rows where the flag is 1 and also rows where it is NULL, since NULL = 0
    // is not true.
    final String _sql = "\n"
            + "            SELECT u.unitNumber,\n"
            + "                   u.name AS unitName,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   i.householdUuid,\n"
            + "                   i.individualId,\n"
            + "                   i.displayName,\n"
            + "                   p.name AS positionName,\n"
            + "                   p.activeYear,\n"
            + "                   p.activeMonth,\n"
            + "                   p.activeDay,\n"
            + "                   p.setApart,\n"
            + "                   o.uuid AS organizationUuid,\n"
            + "                   o.name AS organizationName\n"
            + "            FROM individual i\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "                     JOIN unit u ON h.unitNumber = u.unitNumber\n"
            + "                     JOIN position p ON i.uuid = p.individualUuid and i.householdUuid = p.householdUuid\n"
            + "                     JOIN organizationPosition oP ON oP.positionUuid = p.uuid\n"
            + "                     JOIN organization o ON oP.organizationUuid = o.uuid\n"
            + "            WHERE u.unitNumber = ?\n"
            + "              AND p.setApart = 0\n"
            + "            ORDER BY o.orgOrder, o.name, oP.positionOrder, IFNULL(p.activeYear, 999999), IFNULL(p.activeMonth, 99), IFNULL(p.activeDay, 99), i.sortName\n"
            + "        ";
    // Only the unit number is bound, because the setApart filter is written into the SQL as a
    // literal.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit",
        "position","organizationPosition","organization"}, new Callable<List<MemberWithCalling>>()
        {
      @Override
      @NonNull
      public List<MemberWithCalling> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
          final int _cursorIndexOfActiveDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "activeYear");
          final int _cursorIndexOfActiveDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMonth");
          final int _cursorIndexOfActiveDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDay");
          final int _cursorIndexOfSetApart = CursorUtil.getColumnIndexOrThrow(_cursor, "setApart");
          final int _cursorIndexOfOrganizationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationUuid");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final List<MemberWithCalling> _result = new ArrayList<MemberWithCalling>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberWithCalling _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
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
            final String _tmpIndividualId;
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getString(_cursorIndexOfIndividualId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpPositionName;
            if (_cursor.isNull(_cursorIndexOfPositionName)) {
              _tmpPositionName = null;
            } else {
              _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
            }
            final PartialDate _tmpActiveDate;
            final Integer _tmpActiveDateYear;
            if (_cursor.isNull(_cursorIndexOfActiveDateYear)) {
              _tmpActiveDateYear = null;
            } else {
              _tmpActiveDateYear = _cursor.getInt(_cursorIndexOfActiveDateYear);
            }
            final Integer _tmpActiveDateMonth;
            if (_cursor.isNull(_cursorIndexOfActiveDateMonth)) {
              _tmpActiveDateMonth = null;
            } else {
              _tmpActiveDateMonth = _cursor.getInt(_cursorIndexOfActiveDateMonth);
            }
            final Integer _tmpActiveDateDay;
            if (_cursor.isNull(_cursorIndexOfActiveDateDay)) {
              _tmpActiveDateDay = null;
            } else {
              _tmpActiveDateDay = _cursor.getInt(_cursorIndexOfActiveDateDay);
            }
            if (_tmpActiveDateYear == null && _tmpActiveDateMonth == null && _tmpActiveDateDay == null) {
              _tmpActiveDate = null;
            } else {
              _tmpActiveDate = new PartialDate(_tmpActiveDateYear, _tmpActiveDateMonth, _tmpActiveDateDay);
            }
            final boolean _tmpSetApart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSetApart);
            // Every row passing the filter has setApart 0, so this always reads false here, but it
            // is still mapped so the shared MemberWithCalling shape is filled.
            _tmpSetApart = _tmp != 0;
            final String _tmpOrganizationUuid;
            if (_cursor.isNull(_cursorIndexOfOrganizationUuid)) {
              _tmpOrganizationUuid = null;
            } else {
              _tmpOrganizationUuid = _cursor.getString(_cursorIndexOfOrganizationUuid);
            }
            final String _tmpOrganizationName;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            _item = new MemberWithCalling(_tmpUnitNumber,_tmpUnitName,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpDisplayName,_tmpPositionName,_tmpActiveDate,_tmpSetApart,_tmpOrganizationName,_tmpOrganizationUuid);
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

  // One-shot, suspending version of the all-units position lookup: every calling of the person
  // across households, with organization and sustained date, read once and not observed.
  @Override
  public Object findMemberPositionsForIndividualUuidAllUnits(final String individualUuid,
      final Continuation<? super List<MemberPosition>> $completion) {
    // Identical to the household-scoped query except that the householdUuid condition is gone, so
    // only one placeholder remains.
    final String _sql = "\n"
            + "            SELECT position.name,\n"
            + "                   unitName,\n"
            + "                   organization.name AS organizationName,\n"
            + "                   activeYear AS sustainedYear,\n"
            + "                   activeMonth AS sustainedMonth,\n"
            + "                   activeDay AS sustainedDay,\n"
            + "                   setApart AS setApart\n"
            + "            FROM position\n"
            + "                     JOIN organizationPosition\n"
            + "                          ON position.uuid = organizationPosition.positionUuid\n"
            + "                     JOIN organization ON organizationPosition.organizationUuid = organization.uuid\n"
            + "            WHERE individualUuid = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    // As in the other suspending reads, the signal lets cancelling the coroutine also cancel the
    // SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MemberPosition>>() {
      @Override
      @NonNull
      public List<MemberPosition> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final int _cursorIndexOfSustainedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainedYear");
          final int _cursorIndexOfSustainedMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainedMonth");
          final int _cursorIndexOfSustainedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainedDay");
          final int _cursorIndexOfSetApart = CursorUtil.getColumnIndexOrThrow(_cursor, "setApart");
          final List<MemberPosition> _result = new ArrayList<MemberPosition>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberPosition _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final String _tmpOrganizationName;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            final PartialDate _tmpSustainedDate;
            final Integer _tmpSustainedYear;
            if (_cursor.isNull(_cursorIndexOfSustainedYear)) {
              _tmpSustainedYear = null;
            } else {
              _tmpSustainedYear = _cursor.getInt(_cursorIndexOfSustainedYear);
            }
            final Integer _tmpSustainedMonth;
            if (_cursor.isNull(_cursorIndexOfSustainedMonth)) {
              _tmpSustainedMonth = null;
            } else {
              _tmpSustainedMonth = _cursor.getInt(_cursorIndexOfSustainedMonth);
            }
            final Integer _tmpSustainedDay;
            if (_cursor.isNull(_cursorIndexOfSustainedDay)) {
              _tmpSustainedDay = null;
            } else {
              _tmpSustainedDay = _cursor.getInt(_cursorIndexOfSustainedDay);
            }
            if (_tmpSustainedYear == null && _tmpSustainedMonth == null && _tmpSustainedDay == null) {
              _tmpSustainedDate = null;
            } else {
              _tmpSustainedDate = new PartialDate(_tmpSustainedYear, _tmpSustainedMonth, _tmpSustainedDay);
            }
            // setApart stays a nullable Boolean, the same as in the Flow version, so callers of
            // either method see the same MemberPosition values.
            final Boolean _tmpSetApart;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSetApart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSetApart);
            }
            if (_tmp == null) {
              _tmpSetApart = null;
            } else {
              _tmpSetApart = _tmp != 0;
            }
            _item = new MemberPosition(_tmpName,_tmpUnitName,_tmpOrganizationName,_tmpSustainedDate,_tmpSetApart);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after the single run because this suspending call
          // never re-executes it.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Observing counterpart of findMemberPositionsForIndividualUuidAllUnits. It re-emits when
  // position, organizationPosition or organization changes, and it keeps its statement until the
  // callable is garbage collected.
  @Override
  public Flow<List<MemberPosition>> findMemberPositionsForIndividualUuidAllUnitsFlow(
      final String individualUuid) {
    final String _sql = "\n"
            + "            SELECT position.name,\n"
            + "                   unitName,\n"
            + "                   organization.name AS organizationName,\n"
            + "                   activeYear AS sustainedYear,\n"
            + "                   activeMonth AS sustainedMonth,\n"
            + "                   activeDay AS sustainedDay,\n"
            + "                   setApart AS setApart\n"
            + "            FROM position\n"
            + "                     JOIN organizationPosition\n"
            + "                          ON position.uuid = organizationPosition.positionUuid\n"
            + "                     JOIN organization ON organizationPosition.organizationUuid = organization.uuid\n"
            + "            WHERE individualUuid = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    // The watched tables are exactly those in the query, so changes to unrelated tables do not
    // cause new emissions.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"position","organizationPosition",
        "organization"}, new Callable<List<MemberPosition>>() {
      @Override
      @NonNull
      public List<MemberPosition> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
          final int _cursorIndexOfSustainedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainedYear");
          final int _cursorIndexOfSustainedMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainedMonth");
          final int _cursorIndexOfSustainedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainedDay");
          final int _cursorIndexOfSetApart = CursorUtil.getColumnIndexOrThrow(_cursor, "setApart");
          final List<MemberPosition> _result = new ArrayList<MemberPosition>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberPosition _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final String _tmpOrganizationName;
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _tmpOrganizationName = null;
            } else {
              _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            final PartialDate _tmpSustainedDate;
            final Integer _tmpSustainedYear;
            if (_cursor.isNull(_cursorIndexOfSustainedYear)) {
              _tmpSustainedYear = null;
            } else {
              _tmpSustainedYear = _cursor.getInt(_cursorIndexOfSustainedYear);
            }
            final Integer _tmpSustainedMonth;
            if (_cursor.isNull(_cursorIndexOfSustainedMonth)) {
              _tmpSustainedMonth = null;
            } else {
              _tmpSustainedMonth = _cursor.getInt(_cursorIndexOfSustainedMonth);
            }
            final Integer _tmpSustainedDay;
            if (_cursor.isNull(_cursorIndexOfSustainedDay)) {
              _tmpSustainedDay = null;
            } else {
              _tmpSustainedDay = _cursor.getInt(_cursorIndexOfSustainedDay);
            }
            if (_tmpSustainedYear == null && _tmpSustainedMonth == null && _tmpSustainedDay == null) {
              _tmpSustainedDate = null;
            } else {
              _tmpSustainedDate = new PartialDate(_tmpSustainedYear, _tmpSustainedMonth, _tmpSustainedDay);
            }
            final Boolean _tmpSetApart;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSetApart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSetApart);
            }
            if (_tmp == null) {
              _tmpSetApart = null;
            } else {
              _tmpSetApart = _tmp != 0;
            }
            _item = new MemberPosition(_tmpName,_tmpUnitName,_tmpOrganizationName,_tmpSustainedDate,_tmpSetApart);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released in finalize, not in finally, because every emission reuses this bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an immutable empty list, so no type converter has to be supplied for this DAO. The
  // enum conversions above call MemberEnumConverters.INSTANCE directly instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
