/*
 * Stores and reads the rows that link individuals to ministering companionships within districts,
 * running every operation through Room's coroutine helpers on the RoomDatabase given to the
 * constructor. Writes (single and batch inserts, and the orphan cleanup) run inside an explicit
 * transaction, so a failure partway rolls the whole call back. Reads bind their arguments into a
 * pooled query, run it with a cancellation signal, map each cursor row into a result object and
 * then release the query. The display queries join companions to districts, individuals and
 * households, and put empty strings in place of missing text. One lookup is also exposed as a Flow
 * that re-runs whenever the companion or individual tables change.
 */
package org.valnoria.ldstools.model.db.member.ministeringcompanion;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.YearMonth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.data.ministering.MemberMinisteringCompanion;
import org.valnoria.ldstools.model.data.ministering.MinisteringType;
import org.valnoria.ldstools.model.data.ministering.district.DisplayMinisteringCompanion;
import org.valnoria.ldstools.model.db.converter.DateTimeConverters;
import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;

/**
 * Each method that takes a Continuation and returns Object is the Java form of a Kotlin suspend
 * function, so Kotlin callers simply await the typed result. The Flow method and the static
 * converter list are the only members that return a value directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MinisteringCompanionDao_Impl implements MinisteringCompanionDao {
  // Database shared by every method. It opens and ends the write transactions and runs every
  // query, and it is passed to the insert and delete helpers so they compile their statements
  // against it.
  private final RoomDatabase __db;

  // Insert helper built once in the constructor. It compiles the INSERT OR REPLACE text a single
  // time and binds one entity per execution, so insert and insertAll share the same statement and
  // the same binding order.
  private final EntityInsertionAdapter<MinisteringCompanion> __insertionAdapterOfMinisteringCompanion;

  // Compiled delete statement that is shared across calls. Each use acquires it and later releases
  // it, so repeated cleanups reuse one compiled statement instead of building a new one each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrphanedCompanions;

  // Converter used to turn YearMonth arguments into strings for the interview filters. The enum
  // converter, by contrast, is reached through its INSTANCE singleton rather than held in a field.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public MinisteringCompanionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column order in the INSERT fixes the bind indexes used below: 1 is the companionship, 2
    // the individual and 3 the district. Changing the order on one side without the other would
    // write values into the wrong columns.
    this.__insertionAdapterOfMinisteringCompanion = new EntityInsertionAdapter<MinisteringCompanion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes SQLite delete a row that clashes with an existing key or unique
        // constraint and then write the new one. Inserting a companion that is already present
        // therefore overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `ministeringCompanion` (`companionshipUuid`,`individualUuid`,`districtUuid`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MinisteringCompanion entity) {
        // Each string column is bound as SQL NULL when its getter returns null, because bindString
        // does not accept null. Whether a NULL is then allowed is left to the table's own
        // constraints.
        if (entity.getCompanionshipUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCompanionshipUuid());
        }
        if (entity.getIndividualUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIndividualUuid());
        }
        if (entity.getDistrictUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDistrictUuid());
        }
      }
    };
    // Removes every companion row whose districtUuid matches no uuid in ministeringDistrict, so
    // companions are never left pointing at a district that is gone.
    this.__preparedStmtOfDeleteAllOrphanedCompanions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ministeringCompanion WHERE districtUuid NOT IN (SELECT uuid FROM ministeringDistrict)";
        return _query;
      }
    };
  }

  // Inserts the whole array in one write. Passing true makes CoroutinesRoom run the callable on
  // Room's transaction executor, so it is serialized with the other writes.
  @Override
  public Object insert(final MinisteringCompanion[] companion,
      final Continuation<? super Unit> $completion) {
    // The callable runs off the caller's thread, and the method completes with Unit once the
    // commit or rollback has finished.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If any row fails, the exception skips setTransactionSuccessful, and endTransaction in
        // the finally block then rolls back every row already inserted by this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMinisteringCompanion.insert(companion);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Behaves like insert but takes a List. The adapter binds and executes once per element inside a
  // single transaction, so a list of 50 companions commits together or not at all. An empty list
  // commits an empty transaction.
  @Override
  public Object insertAll(final List<MinisteringCompanion> companions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMinisteringCompanion.insert(companions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the orphan cleanup and completes with the number of rows that executeUpdateDelete reports
  // as removed. The result is 0 when every companion still has its district.
  @Override
  public Object deleteAllOrphanedCompanions(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins and released only after the
        // transaction ends, in the finally block. It is therefore handed back to the shared slot
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrphanedCompanions.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllOrphanedCompanions.release(_stmt);
        }
      }
    }, $completion);
  }

  // Counts the distinct companionships whose district has the given type and belongs to the given
  // unit number. Because the join to unit is an inner join, districts whose unitNumber has no unit
  // row are left out of the count.
  @Override
  public Object findCompanionshipCountForUnitAndType(final long unitNumber,
      @NonNull final MinisteringType type, final Continuation<? super Integer> $completion) {
    // A companionship with two companions contributes two rows, and DISTINCT counts it once. For
    // example, the rows (c1,a), (c1,b) and (c2,d) give a count of 2.
    final String _sql = "\n"
            + "        SELECT COUNT(DISTINCT companionshipUuid)\n"
            + "        FROM ministeringCompanion\n"
            + "                 JOIN ministeringDistrict ON ministeringCompanion.districtUuid = ministeringDistrict.uuid\n"
            + "                 JOIN unit ON ministeringDistrict.unitNumber = unit.unitNumber\n"
            + "        WHERE unit.unitNumber = ?\n"
            + "          AND ministeringDistrict.type = ?        \n"
            + "        ";
    // The query is taken from Room's pool with room for exactly two arguments. The finally block
    // returns it to the pool once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // The type is converted to its stored string by the enum converter. If that conversion yields
    // null, NULL is bound, the condition type = NULL matches no row, and the count comes back as
    // 0.
    final String _tmp = MemberEnumConverters.INSTANCE.fromMinisteringTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The signal is handed to execute so that cancelling the calling coroutine can also abort the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // COUNT always produces exactly one row with a non-null value, so the result is a number,
        // 0 when nothing matches. The null branches are reached only if the cursor were empty.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            _result = _tmp_1;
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

  // Same count as the per-unit query, but filtered on unit.parentUnitNumber. It therefore totals
  // distinct companionships across every unit whose parent is the given number. For example, two
  // child units holding 3 and 4 distinct companionships of the type give 7.
  @Override
  public Object findCompanionshipCountForParentUnitAndType(final long unitNumber,
      @NonNull final MinisteringType type, final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "        SELECT COUNT(DISTINCT companionshipUuid)\n"
            + "        FROM ministeringCompanion\n"
            + "                 JOIN ministeringDistrict ON ministeringCompanion.districtUuid = ministeringDistrict.uuid\n"
            + "                 JOIN unit ON ministeringDistrict.unitNumber = unit.unitNumber\n"
            + "        WHERE unit.parentUnitNumber = ?\n"
            + "          AND ministeringDistrict.type = ?        \n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    final String _tmp = MemberEnumConverters.INSTANCE.fromMinisteringTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            _result = _tmp_1;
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

  // Counts distinct companionships in one district straight from the companion table, without
  // joins, so the count does not depend on the district row existing. A null districtUuid binds
  // NULL, the condition = NULL matches nothing, and the count is 0.
  @Override
  public Object findCompanionshipCountForDistrict(final String districtUuid,
      final Continuation<? super Integer> $completion) {
    final String _sql = "\n"
            + "        SELECT COUNT(DISTINCT companionshipUuid)\n"
            + "        FROM ministeringCompanion\n"
            + "        WHERE districtUuid = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (districtUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Lists every companion in a district, with name and contact details for display. The inner join
  // to ministeringDistrict requires the district row to exist, while the LEFT JOINs keep
  // companions whose individual or household row is missing.
  @Override
  public Object findDisplayCompanionsForDistrict(final String districtUuid,
      final Continuation<? super List<DisplayMinisteringCompanion>> $completion) {
    // Columns wrapped in IFNULL come back as '' when the joined row is absent, while individualId,
    // unitNumber, lat and lng stay null. For a companion with no individual row, displayName is
    // therefore '' and individualId is null. unitNumber is taken from the household, not from the
    // district.
    final String _sql = "\n"
            + "            SELECT mC.companionshipUuid,\n"
            + "                   mC.individualUuid,\n"
            + "                   IFNULL(i.householdUuid, '') AS householdUuid,\n"
            + "                   i.individualId,\n"
            + "                   h.unitNumber,\n"
            + "                   IFNULL(i.displayName, '') AS displayName,\n"
            + "                   IFNULL(h.address, '') AS address,\n"
            + "                   h.lat,\n"
            + "                   h.lng,\n"
            + "                   IFNULL(i.phone, '') AS individualPhone,\n"
            + "                   IFNULL(i.email, '') AS individualEmail,\n"
            + "                   IFNULL(h.phone, '') AS householdPhone,\n"
            + "                   IFNULL(h.email, '') AS householdEmail,\n"
            + "                   mD.editInterviews\n"
            + "            FROM ministeringCompanion mC\n"
            + "                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid\n"
            + "                     LEFT JOIN individual i ON i.uuid = mC.individualUuid\n"
            + "                     LEFT JOIN household h on i.householdUuid = h.uuid\n"
            + "            WHERE mC.districtUuid = ?\n"
            + "            ORDER BY mC.companionshipUuid, i.sortName\n"
            + "        ";
    // Only one placeholder is needed, so the statement is acquired with a single argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (districtUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplayMinisteringCompanion>>() {
      @Override
      @NonNull
      public List<DisplayMinisteringCompanion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by their aliases, and getColumnIndexOrThrow throws if the
          // SQL stops producing one of these names. Renaming an alias in the query means renaming
          // it here too.
          final int _cursorIndexOfCompanionshipUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "companionshipUuid");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIndividualPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "individualPhone");
          final int _cursorIndexOfIndividualEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "individualEmail");
          final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhone");
          final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "householdEmail");
          final int _cursorIndexOfEditInterviews = CursorUtil.getColumnIndexOrThrow(_cursor, "editInterviews");
          // The list capacity is preset from the cursor's row count, so filling it does not grow
          // the backing array.
          final List<DisplayMinisteringCompanion> _result = new ArrayList<DisplayMinisteringCompanion>(_cursor.getCount());
          // The ORDER BY keeps rows of the same companionship next to each other, sorted by
          // sortName within each group. Callers can group the companions by walking the list once.
          while(_cursor.moveToNext()) {
            final DisplayMinisteringCompanion _item;
            final String _tmpCompanionshipUuid;
            _tmpCompanionshipUuid = _cursor.getString(_cursorIndexOfCompanionshipUuid);
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final Long _tmpIndividualId;
            // Nullable numeric columns are checked with isNull before they are read, because
            // getLong and getDouble return a number rather than null. Storing them in boxed Long
            // and Double keeps the absence visible to the caller.
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            }
            final Long _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            }
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpIndividualPhone;
            _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            final String _tmpIndividualEmail;
            _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            final String _tmpHouseholdPhone;
            _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            final String _tmpHouseholdEmail;
            _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            final boolean _tmpEditInterviews;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEditInterviews);
            // editInterviews is stored as an integer and turned into a boolean: any nonzero value
            // becomes true and 0 becomes false.
            _tmpEditInterviews = _tmp != 0;
            // The constructor arguments are positional, so their order must match the parameter
            // order of DisplayMinisteringCompanion exactly.
            _item = new DisplayMinisteringCompanion(_tmpCompanionshipUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpEditInterviews);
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

  // Returns the same rows as findDisplayCompanionsForDistrict, limited to companionships in which
  // at least one member has an interview in any of the given months. The interview subquery is not
  // limited to the district and is matched only through companionshipUuid.
  @Override
  public Object findInterviewedDisplayCompanionsForDistrict(final String districtUuid,
      final List<YearMonth> yearMonths,
      final Continuation<? super List<DisplayMinisteringCompanion>> $completion) {
    // The SQL is built at call time because the number of month placeholders depends on the size
    // of the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT mC.companionshipUuid,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   mC.individualUuid,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(i.householdUuid, '') AS householdUuid,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   i.individualId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   h.unitNumber,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(i.displayName, '') AS displayName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(h.address, '') AS address,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   h.lat,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   h.lng,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(i.phone, '') AS individualPhone,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(i.email, '') AS individualEmail,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(h.phone, '') AS householdPhone,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(h.email, '') AS householdEmail,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   mD.editInterviews");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM ministeringCompanion mC");
    _stringBuilder.append("\n");
    _stringBuilder.append("                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid");
    _stringBuilder.append("\n");
    _stringBuilder.append("                     LEFT JOIN individual i ON i.uuid = mC.individualUuid");
    _stringBuilder.append("\n");
    _stringBuilder.append("                     LEFT JOIN household h on i.householdUuid = h.uuid");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE mC.districtUuid = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("              AND mC.companionshipUuid IN");
    _stringBuilder.append("\n");
    // The subquery links companion rows to ministeringInterview by individualUuid and keeps those
    // whose yearMonth is one of the bound months.
    _stringBuilder.append("                  (SELECT companionshipUuid FROM ministeringCompanion JOIN ministeringInterview mI on ministeringCompanion.individualUuid = mI.individualUuid WHERE yearMonth IN (");
    // One placeholder is appended per month, so three months give "?,?,?". An empty list produces
    // IN (), which SQLite treats as never true, and the method then returns an empty list.
    final int _inputSize = yearMonths.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY mC.companionshipUuid, i.sortName");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // The argument count is one for the district plus one per month. With two months it is 3: the
    // district is bound at index 1 and the months at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (districtUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtUuid);
    }
    _argIndex = 2;
    for (YearMonth _item : yearMonths) {
      // Each month is converted to a string by DateTimeConverters, and the IN test compares that
      // string with the stored yearMonth text. A month that converts to null binds NULL and
      // matches no interview.
      final String _tmp = __dateTimeConverters.fromYearMonthToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Row mapping from here on is the same as in findDisplayCompanionsForDistrict, and both use
    // the same column aliases.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplayMinisteringCompanion>>() {
      @Override
      @NonNull
      public List<DisplayMinisteringCompanion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompanionshipUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "companionshipUuid");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIndividualPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "individualPhone");
          final int _cursorIndexOfIndividualEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "individualEmail");
          final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhone");
          final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "householdEmail");
          final int _cursorIndexOfEditInterviews = CursorUtil.getColumnIndexOrThrow(_cursor, "editInterviews");
          final List<DisplayMinisteringCompanion> _result = new ArrayList<DisplayMinisteringCompanion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DisplayMinisteringCompanion _item_1;
            final String _tmpCompanionshipUuid;
            _tmpCompanionshipUuid = _cursor.getString(_cursorIndexOfCompanionshipUuid);
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final Long _tmpIndividualId;
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            }
            final Long _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            }
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpIndividualPhone;
            _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            final String _tmpIndividualEmail;
            _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            final String _tmpHouseholdPhone;
            _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            final String _tmpHouseholdEmail;
            _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            final boolean _tmpEditInterviews;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditInterviews);
            _tmpEditInterviews = _tmp_1 != 0;
            _item_1 = new DisplayMinisteringCompanion(_tmpCompanionshipUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpEditInterviews);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The complement of the interviewed query. It returns district companions whose companionship
  // has no member with an interview in any of the given months. With an empty month list, NOT IN
  // () is true, so every companion of the district is returned.
  @Override
  public Object findUninterviewedDisplayCompanionsForDistrict(final String districtUuid,
      final List<YearMonth> yearMonths,
      final Continuation<? super List<DisplayMinisteringCompanion>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT mC.companionshipUuid,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   mC.individualUuid,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(i.householdUuid, '') AS householdUuid,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   i.individualId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   h.unitNumber,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(i.displayName, '') AS displayName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(h.address, '') AS address,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   h.lat,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   h.lng,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(i.phone, '') AS individualPhone,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(i.email, '') AS individualEmail,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(h.phone, '') AS householdPhone,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   IFNULL(h.email, '') AS householdEmail,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   mD.editInterviews");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM ministeringCompanion mC");
    _stringBuilder.append("\n");
    _stringBuilder.append("                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid");
    _stringBuilder.append("\n");
    _stringBuilder.append("                     LEFT JOIN individual i ON i.uuid = mC.individualUuid");
    _stringBuilder.append("\n");
    _stringBuilder.append("                     LEFT JOIN household h on i.householdUuid = h.uuid");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE mC.districtUuid = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // NOT IN rejects a companionship as soon as any one of its members matches the subquery. A
    // companionship where only one of two companions was interviewed is therefore left out
    // entirely.
    _stringBuilder.append("              AND mC.companionshipUuid NOT IN");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  (SELECT companionshipUuid FROM ministeringCompanion JOIN ministeringInterview mI on ministeringCompanion.individualUuid = mI.individualUuid WHERE yearMonth IN (");
    final int _inputSize = yearMonths.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY mC.companionshipUuid, i.sortName");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // The arguments are laid out as in the interviewed variant: the district first, then the
    // months in list order from index 2.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (districtUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtUuid);
    }
    _argIndex = 2;
    for (YearMonth _item : yearMonths) {
      final String _tmp = __dateTimeConverters.fromYearMonthToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cursor is mapped into DisplayMinisteringCompanion objects in the same way as in the
    // other two display queries.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplayMinisteringCompanion>>() {
      @Override
      @NonNull
      public List<DisplayMinisteringCompanion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompanionshipUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "companionshipUuid");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIndividualPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "individualPhone");
          final int _cursorIndexOfIndividualEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "individualEmail");
          final int _cursorIndexOfHouseholdPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "householdPhone");
          final int _cursorIndexOfHouseholdEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "householdEmail");
          final int _cursorIndexOfEditInterviews = CursorUtil.getColumnIndexOrThrow(_cursor, "editInterviews");
          final List<DisplayMinisteringCompanion> _result = new ArrayList<DisplayMinisteringCompanion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DisplayMinisteringCompanion _item_1;
            final String _tmpCompanionshipUuid;
            _tmpCompanionshipUuid = _cursor.getString(_cursorIndexOfCompanionshipUuid);
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final Long _tmpIndividualId;
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null;
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            }
            final Long _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            }
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpIndividualPhone;
            _tmpIndividualPhone = _cursor.getString(_cursorIndexOfIndividualPhone);
            final String _tmpIndividualEmail;
            _tmpIndividualEmail = _cursor.getString(_cursorIndexOfIndividualEmail);
            final String _tmpHouseholdPhone;
            _tmpHouseholdPhone = _cursor.getString(_cursorIndexOfHouseholdPhone);
            final String _tmpHouseholdEmail;
            _tmpHouseholdEmail = _cursor.getString(_cursorIndexOfHouseholdEmail);
            final boolean _tmpEditInterviews;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEditInterviews);
            _tmpEditInterviews = _tmp_1 != 0;
            _item_1 = new DisplayMinisteringCompanion(_tmpCompanionshipUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpAddress,_tmpLat,_tmpLng,_tmpIndividualPhone,_tmpIndividualEmail,_tmpHouseholdPhone,_tmpHouseholdEmail,_tmpEditInterviews);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports whether any member of the household appears as a companion. COUNT(1) counts the joined
  // rows: for two members each in one companionship it is 2, giving true, and 0 gives false. Both
  // joins are inner joins, so companion rows whose individual has no household row are not
  // counted.
  @Override
  public Object individualsInHouseholdHasAssignments(final String householdUuid,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "\n"
            + "            SELECT COUNT(1)\n"
            + "            FROM ministeringCompanion mC\n"
            + "                     JOIN individual i ON mC.individualUuid = i.uuid\n"
            + "                     JOIN household h on i.householdUuid = h.uuid\n"
            + "            WHERE h.uuid = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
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
            // The integer count becomes a Boolean by comparing it with zero. The null path arises
            // only for an empty cursor, which a COUNT query does not produce.
            _result = _tmp == null ? null : _tmp != 0;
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

  // Same test as the household query, narrowed to one individual who must also belong to the given
  // household. If either uuid fails to match, the count is 0 and the result is false.
  @Override
  public Object individualHasAssignments(final String individualUuid, final String householdUuid,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "\n"
            + "            SELECT COUNT(1)\n"
            + "            FROM ministeringCompanion mC\n"
            + "                     JOIN individual i ON mC.individualUuid = i.uuid\n"
            + "                     JOIN household h on i.householdUuid = h.uuid\n"
            + "            WHERE i.uuid = ? AND h.uuid = ?\n"
            + "        ";
    // The individual is bound at index 1 and the household at index 2, in the order of the two
    // WHERE conditions.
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
      @Nullable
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
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the other companions in a companionship, leaving out one individual, drawn from both
  // ministeringCompanion and personalMinisteringCompanion. UNION merges the two sets and removes
  // duplicate rows, so a person found in both tables appears once. The ORDER BY sortName applies
  // to the combined result.
  @Override
  public Object findMemberCompanionsForCompanionshipExcludeIndividual(
      final String companionshipUuid, final String individualUuid,
      final Continuation<? super List<MemberMinisteringCompanion>> $completion) {
    final String _sql = "\n"
            + "            SELECT DISTINCT i.uuid AS individualUuid,\n"
            + "                   i.householdUuid,\n"
            + "                   i.individualId,\n"
            + "                   h.unitNumber,\n"
            + "                   i.displayName,\n"
            + "                   i.sortName AS sortName\n"
            + "            FROM ministeringCompanion mC\n"
            + "                     JOIN individual i ON mC.individualUuid = i.uuid\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "            WHERE mC.companionshipUuid = ?\n"
            + "              AND mC.individualUuid != ?\n"
            + "            UNION\n"
            + "            SELECT DISTINCT i.uuid AS individualUuid,\n"
            + "                   i.householdUuid,\n"
            + "                   i.individualId,\n"
            + "                   h.unitNumber,\n"
            + "                   i.displayName,\n"
            + "                   i.sortName AS sortName\n"
            + "            FROM personalMinisteringCompanion pMC\n"
            + "                     JOIN individual i ON pMC.individualUuid = i.uuid\n"
            + "                     JOIN household h ON i.householdUuid = h.uuid\n"
            + "            WHERE pMC.companionshipUuid = ?\n"
            + "              AND pMC.individualUuid != ?\n"
            + "            ORDER BY sortName\n"
            + "        ";
    // There are four placeholders, one pair per UNION branch: the companionship goes at 1 and 3
    // and the individual at 2 and 4. Binding a null individual makes the != comparison evaluate to
    // NULL in both branches, so the list comes back empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (companionshipUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companionshipUuid);
    }
    _argIndex = 2;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    _argIndex = 3;
    if (companionshipUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companionshipUuid);
    }
    _argIndex = 4;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MemberMinisteringCompanion>>() {
      @Override
      @NonNull
      public List<MemberMinisteringCompanion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
          // Unlike the display rows, individualId and unitNumber here are read straight into
          // primitive longs, matching the constructor of MemberMinisteringCompanion.
          final List<MemberMinisteringCompanion> _result = new ArrayList<MemberMinisteringCompanion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MemberMinisteringCompanion _item;
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            _item = new MemberMinisteringCompanion(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpSortName);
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

  // Returns the distinct companionship uuids the individual belongs to, but only when that
  // individual's record carries the given householdUuid. If it does not, the list is empty.
  // DISTINCT collapses repeated companion rows for the same companionship.
  @Override
  public Object findCompanionshipUuidsForIndividual(final String individualUuid,
      final String householdUuid, final Continuation<? super List<String>> $completion) {
    final String _sql = "\n"
            + "            SELECT DISTINCT companionshipUuid\n"
            + "            FROM ministeringCompanion\n"
            + "                     JOIN individual ON individual.uuid = ministeringCompanion.individualUuid\n"
            + "            WHERE individual.uuid = ?\n"
            + "              AND individual.householdUuid = ?\n"
            + "        ";
    // The individual is bound at index 1 and the household at index 2, matching the order of the
    // WHERE conditions.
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The query selects a single column, so it is read by position 0 rather than by name.
            _item = _cursor.getString(0);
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

  // Observable form of findCompanionshipUuidsForIndividual. It returns at once without suspending;
  // the query runs when the Flow is collected and runs again each time one of the observed tables
  // is invalidated.
  @Override
  @NonNull
  public Flow<List<String>> findCompanionshipUuidsForIndividualFlow(
      final String individualUuid, final String householdUuid) {
    final String _sql = "\n"
            + "            SELECT DISTINCT companionshipUuid\n"
            + "            FROM ministeringCompanion\n"
            + "                     JOIN individual ON individual.uuid = ministeringCompanion.individualUuid\n"
            + "            WHERE individual.uuid = ?\n"
            + "              AND individual.householdUuid = ?\n"
            + "        ";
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
    // The table list must name every table the SQL reads. Because individual is included, a change
    // to an individual's householdUuid also makes the Flow emit again. No cancellation signal is
    // passed, since the Flow's collector controls its lifetime.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ministeringCompanion",
        "individual"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because this callable runs once per emission and the
          // bound statement must survive for the next run.
          _cursor.close();
        }
      }

      // The statement is released only when the callable is finalized, because every re-query of
      // the Flow reuses the same bound statement. Releasing it after the first run would hand it
      // back to the pool while it was still needed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter instance has to be supplied to the database for this
  // DAO. The two converters used here are reached directly, one as a singleton and one as a field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
