/*
 * Reads and writes temple recommend data on individual rows through a Room database. One
 * suspending method writes the recommend type, status and expiration onto a single individual
 * matched by uuid, and reports how many rows changed. Three query methods each return a Flow of
 * IndividualTempleRecommendStatus lists: one for a unit, one for a unit and a recommend type, and
 * one for all units under a parent unit. All methods share the database handle and the converters,
 * and the update reuses one prepared statement. Each query binds its arguments once and then runs
 * the same statement again whenever the Flow's observed tables change.
 */
package org.valnoria.ldstools.model.db.member.templerecommend;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.YearMonth;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.data.AgeGroup;
import org.valnoria.ldstools.model.data.Sex;
import org.valnoria.ldstools.model.data.TempleRecommendStatus;
import org.valnoria.ldstools.model.data.TempleRecommendType;
import org.valnoria.ldstools.model.db.converter.DateTimeConverters;
import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;

@SuppressWarnings({"unchecked", "RedundantCast", "deprecation"})
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  // Database that every statement, transaction and Flow in this class runs against; it is supplied
  // by the constructor and never replaced.
  private final RoomDatabase __db;

  // Instance converter for YearMonth values, used both to bind the expiration on update and to
  // read it back in each query; enum columns go through the static MemberEnumConverters methods
  // instead.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Reusable compiled UPDATE statement; callers must pair each acquire with a release so that
  // later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecommendForIndividual;

  // Builds the shared update statement around the given database; the SQL is only supplied through
  // createQuery, so nothing is compiled here.
  public TempleRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateRecommendForIndividual = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The four placeholders are bound by index in this order: type 1, status 2, expiration 3,
        // uuid 4. Reordering the columns here means reordering the binds in
        // updateRecommendForIndividual.
        final String _query = "UPDATE individual SET templeRecommendType = ?, templeRecommendStatus = ?, templeRecommendExpiration = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  // Suspending update that resolves through the continuation with the number of rows changed; a
  // null type, status or expiration writes SQL NULL into that column.
  @Override
  public Object updateRecommendForIndividual(final String uuid, final TempleRecommendType type,
      final TempleRecommendStatus status, final YearMonth expiration,
      final Continuation<? super Integer> $completion) {
    // The second argument asks Room to run the callable as a transaction on its own executor, off
    // the caller's thread; the Integer it returns becomes the coroutine's result.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecommendForIndividual.acquire();
        // Index 1 holds the type, stored as the string the enum converter returns.
        int _argIndex = 1;
        final String _tmp = MemberEnumConverters.fromTempleRecommendTypeToString(type);
        // A null converter result is bound as NULL rather than skipped, so a stale value left from
        // an earlier call can never reach this slot.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // Status goes to index 2, using the same null-or-string rule as the type.
        final String _tmp_1 = MemberEnumConverters.fromTempleRecommendStatusToString(status);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // Expiration goes to index 3 as the converter's string form of the YearMonth; a null
        // result clears the column.
        final String _tmp_2 = __dateTimeConverters.fromYearMonthToString(expiration);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_2);
        }
        _argIndex = 4;
        // With a null uuid the clause becomes uuid = NULL, which matches no row in SQL, so the
        // update changes nothing and returns 0.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        // The statement runs inside an explicit transaction. It is marked successful only after
        // executeUpdateDelete returns, so an exception makes endTransaction roll back instead of
        // commit.
        __db.beginTransaction();
        try {
          // Number of rows the UPDATE touched: for example 1 when exactly one individual has this
          // uuid, and 0 when none does.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // The transaction is ended before the statement goes back to the shared holder, and both
          // happen even on failure, so the next call can acquire the statement again.
          __db.endTransaction();
          __preparedStmtOfUpdateRecommendForIndividual.release(_stmt);
        }
      }
    }, $completion);
  }

  // Flow of every individual in the given unit whose recommend type is set, sorted by sortName; it
  // emits a fresh list each time a joined table changes.
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllForUnitFlow(final long unitNumber) {
    // Household links each individual to its unit. The baptism join adds an ordinance row only
    // when its type is BAPTISM, so LENGTH gives 7 for a baptized member and NULL otherwise, and
    // IFNULL turns NULL into 0. Ordained works the same way from priesthoodOffice: a NULL office
    // yields 0. The WHERE clause drops anyone whose templeRecommendType is NULL.
    final String _sql = "\n        \n            SELECT individual.uuid,\n                   individual.householdUuid,\n                   individual.individualId,\n                   unit.unitNumber,\n                   unit.name AS unitName,\n                   individual.displayName,\n                   individual.templeRecommendExpiration,\n                   individual.templeRecommendType,\n                   individual.templeRecommendStatus,\n                   individual.ageGroup,\n                   individual.sex,\n                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n                   IFNULL(LENGTH(individual.priesthoodOffice), 0) AS ordained\n            FROM individual\n                     JOIN household ON individual.householdUuid = household.uuid\n                     JOIN unit ON unit.unitNumber = household.unitNumber\n                     LEFT JOIN ordinance\n                               ON ordinance.individualUuid = individual.uuid AND\n                                  ordinance.householdUuid = individual.householdUuid AND ordinance.type == 'BAPTISM'\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = household.unitNumber\n         \n        WHERE individual.templeRecommendType IS NOT NULL \n          AND unit.unitNumber = ?\n        ORDER BY individual.sortName\n    ";
    // Reserves one bind slot for the unit number; the statement stays bound for the whole life of
    // the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // The table names tell Room which writes should re-run the callable. The false flag means each
    // read runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Runs the bound query with no cancellation signal; the cursor holds every matching row at
        // once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column or alias
          // throws here before any row is read.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfTempleRecommendExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendExpiration");
          final int _cursorIndexOfTempleRecommendType = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendType");
          final int _cursorIndexOfTempleRecommendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendStatus");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfBaptized = CursorUtil.getColumnIndexOrThrow(_cursor, "baptized");
          final int _cursorIndexOfOrdained = CursorUtil.getColumnIndexOrThrow(_cursor, "ordained");
          // The list is sized to the row count, so an empty result gives an empty list and not
          // null.
          final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IndividualTempleRecommendStatus _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final YearMonth _tmpTempleRecommendExpiration;
            final String _tmp;
            // Raw stored text; fromStringToYearMonth turns it back into the YearMonth that the
            // update wrote with fromYearMonthToString.
            _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            // Enum columns are read as strings and mapped by MemberEnumConverters, the inverse of
            // the mapping the update binds with.
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup);
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_3);
            final Sex _tmpSex;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4);
            final boolean _tmpBaptized;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            // Any nonzero length counts as true, so the 7 from a BAPTISM row marks the member
            // baptized and the 0 from IFNULL does not.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            // Same rule for ordination: a nonzero priesthoodOffice length counts as ordained.
            _tmpOrdained = _tmp_6 != 0;
            // Constructor arguments follow the SELECT column order; a column added to the query
            // needs a matching argument here.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a converter exception partway through the rows still frees the
          // cursor.
          _cursor.close();
        }
      }

      // Releases the query only when the callable itself is reclaimed. Every re-run of the Flow
      // reuses the same bound statement, so it cannot be released after a single call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same result shape as findAllForUnitFlow, narrowed to one recommend type inside the unit.
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllByTypeForUnitFlow(
      final long unitNumber, final TempleRecommendType type) {
    // Identical joins and columns, but the WHERE clause tests templeRecommendType = ? instead of
    // IS NOT NULL; a null type binds NULL, and since = NULL matches nothing, the Flow emits empty
    // lists.
    final String _sql = "\n        \n            SELECT individual.uuid,\n                   individual.householdUuid,\n                   individual.individualId,\n                   unit.unitNumber,\n                   unit.name AS unitName,\n                   individual.displayName,\n                   individual.templeRecommendExpiration,\n                   individual.templeRecommendType,\n                   individual.templeRecommendStatus,\n                   individual.ageGroup,\n                   individual.sex,\n                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n                   IFNULL(LENGTH(individual.priesthoodOffice), 0) AS ordained\n            FROM individual\n                     JOIN household ON individual.householdUuid = household.uuid\n                     JOIN unit ON unit.unitNumber = household.unitNumber\n                     LEFT JOIN ordinance\n                               ON ordinance.individualUuid = individual.uuid AND\n                                  ordinance.householdUuid = individual.householdUuid AND ordinance.type == 'BAPTISM'\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = household.unitNumber\n         \n        WHERE individual.templeRecommendType = ?\n          AND unit.unitNumber = ?\n        ORDER BY individual.sortName\n    ";
    // Two slots: the type at index 1 and the unit number at index 2, matching the placeholder
    // order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The type is bound as the same string form the update stores, so the comparison is string to
    // string.
    final String _tmp = MemberEnumConverters.fromTempleRecommendTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitNumber);
    // Observes the same five tables and maps rows exactly as findAllForUnitFlow does, with the
    // temporaries numbered one higher because _tmp already holds the bound type.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Each emission re-executes the statement that was bound once above, so the type and unit
        // stay fixed for this Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfTempleRecommendExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendExpiration");
          final int _cursorIndexOfTempleRecommendType = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendType");
          final int _cursorIndexOfTempleRecommendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendStatus");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfBaptized = CursorUtil.getColumnIndexOrThrow(_cursor, "baptized");
          final int _cursorIndexOfOrdained = CursorUtil.getColumnIndexOrThrow(_cursor, "ordained");
          // Presized to the row count; an empty list means no member of that type in the unit.
          final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IndividualTempleRecommendStatus _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final YearMonth _tmpTempleRecommendExpiration;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_1);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_2);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_3);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAgeGroup);
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_4);
            final Sex _tmpSex;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_5);
            final boolean _tmpBaptized;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBaptized);
            // Nonzero LENGTH means a BAPTISM ordinance row was joined.
            _tmpBaptized = _tmp_6 != 0;
            final boolean _tmpOrdained;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_7 != 0;
            // Each row becomes one status object, with the converted enums and YearMonth in SELECT
            // order.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is freed per emission, while the statement lives on until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of recommend holders across every unit whose parentUnitNumber equals the argument; each
  // row's unitNumber and unitName are those of the child unit it belongs to.
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllForParentUnitFlow(
      final long unitNumber) {
    // Only the WHERE clause differs from findAllForUnitFlow: it filters on unit.parentUnitNumber.
    // The unit with the given number therefore appears only if its own parentUnitNumber equals
    // that number.
    final String _sql = "\n        \n            SELECT individual.uuid,\n                   individual.householdUuid,\n                   individual.individualId,\n                   unit.unitNumber,\n                   unit.name AS unitName,\n                   individual.displayName,\n                   individual.templeRecommendExpiration,\n                   individual.templeRecommendType,\n                   individual.templeRecommendStatus,\n                   individual.ageGroup,\n                   individual.sex,\n                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n                   IFNULL(LENGTH(individual.priesthoodOffice), 0) AS ordained\n            FROM individual\n                     JOIN household ON individual.householdUuid = household.uuid\n                     JOIN unit ON unit.unitNumber = household.unitNumber\n                     LEFT JOIN ordinance\n                               ON ordinance.individualUuid = individual.uuid AND\n                                  ordinance.householdUuid = individual.householdUuid AND ordinance.type == 'BAPTISM'\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = household.unitNumber\n         \n        WHERE individual.templeRecommendType IS NOT NULL \n          AND unit.parentUnitNumber = ?\n        ORDER BY individual.sortName\n    ";
    // One slot, bound to the parent unit number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // Edits to any of the five tables, in any child unit, re-run the query for the whole parent.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Rows from all child units come back in a single list, ordered by sortName alone with no
        // grouping by unit.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfTempleRecommendExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendExpiration");
          final int _cursorIndexOfTempleRecommendType = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendType");
          final int _cursorIndexOfTempleRecommendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendStatus");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfBaptized = CursorUtil.getColumnIndexOrThrow(_cursor, "baptized");
          final int _cursorIndexOfOrdained = CursorUtil.getColumnIndexOrThrow(_cursor, "ordained");
          // Presized from the cursor count.
          final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IndividualTempleRecommendStatus _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final YearMonth _tmpTempleRecommendExpiration;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            // A NULL expiration string is passed as is to the converter, whose handling decides
            // what the status object receives.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup);
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_3);
            final Sex _tmpSex;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4);
            final boolean _tmpBaptized;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            // Baptized is true only when the BAPTISM join produced a row, that is, a nonzero
            // length.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_6 != 0;
            // Built in the same argument order as the other two queries, so all three Flows emit
            // the same kind of object.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closing is independent of the statement's lifetime.
          _cursor.close();
        }
      }

      // Releases the bound statement once the Flow's callable is collected, after which no further
      // emissions can occur.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
