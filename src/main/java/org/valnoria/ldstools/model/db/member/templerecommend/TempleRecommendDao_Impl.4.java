/*
 * Runs three read-only SQL queries over individuals joined to their households and units, each
 * returned as a Kotlin Flow that re-emits the matching list whenever one of the joined tables
 * changes. Each method converts its arguments to SQL text, using either the shared date converter
 * or the static enum converters, and binds them by position into a pooled statement. It then hands
 * a Callable to CoroutinesRoom.createFlow. That Callable opens a fresh cursor on every emission,
 * maps each row into an IndividualTempleRecommendStatus and closes the cursor, while the statement
 * itself lives until the Callable is finalized. The methods differ only in whether they match the
 * unit itself or its parent unit, and in whether the recommend type is a bound value or only
 * required to be non-null.
 */
package org.valnoria.ldstools.model.db.member.templerecommend;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.YearMonth;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.data.AgeGroup;
import org.valnoria.ldstools.model.data.Sex;
import org.valnoria.ldstools.model.data.TempleRecommendStatus;
import org.valnoria.ldstools.model.data.TempleRecommendType;
import org.valnoria.ldstools.model.db.converter.DateTimeConverters;
import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;

/**
 * Flow-based queries that find individuals whose active temple recommends expire within a
 * range of months, filtered by unit or parent unit and optionally by recommend type.
 */
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  /**
   * Database handle used both to run each query and, through createFlow, to watch the listed
   * tables for invalidation; it is set once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Converter instance shared by all three queries for YearMonth text in both directions: binding
   * the range bounds and reading back templeRecommendExpiration. The enum columns go through
   * static MemberEnumConverters methods instead.
   */
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  /**
   * Stores the database that every returned Flow queries and observes; no query runs until a
   * returned Flow is collected.
   */
  public TempleRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns individuals in exactly the unit numbered unitNumber whose ACTIVE recommend has the
   * given type and expires between minYearMonth and maxYearMonth. Both ends are included because
   * SQL BETWEEN is inclusive, so a range from March to May keeps expirations in March, April and
   * May. Rows come ordered by expiration and then by sortName, a column that is sorted on but not
   * returned.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllExpiringByTypeForUnitFlow(
      final long unitNumber, final TempleRecommendType recommendType,
      final YearMonth minYearMonth, final YearMonth maxYearMonth) {
    // The baptized and ordained columns are lengths, not flags. The LEFT JOIN keeps individuals
    // with no BAPTISM ordinance, whose ordinance.type is then NULL, and IFNULL turns that NULL
    // length into 0, while a matched row yields LENGTH('BAPTISM') = 7. A NULL priesthoodOffice
    // likewise gives 0. The column aliases here must match the names looked up in the cursor
    // below.
    final String _sql = "\n"
            + "        \n"
            + "            SELECT individual.uuid,\n"
            + "                   individual.householdUuid,\n"
            + "                   individual.individualId,\n"
            + "                   unit.unitNumber,\n"
            + "                   unit.name AS unitName,\n"
            + "                   individual.displayName,\n"
            + "                   individual.templeRecommendExpiration,\n"
            + "                   individual.templeRecommendType,\n"
            + "                   individual.templeRecommendStatus,\n"
            + "                   individual.ageGroup,\n"
            + "                   individual.sex,\n"
            + "                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n"
            + "                   IFNULL(LENGTH(individual.priesthoodOffice), 0) AS ordained\n"
            + "            FROM individual\n"
            + "                     JOIN household ON individual.householdUuid = household.uuid\n"
            + "                     JOIN unit ON unit.unitNumber = household.unitNumber\n"
            + "                     LEFT JOIN ordinance\n"
            + "                               ON ordinance.individualUuid = individual.uuid AND\n"
            + "                                  ordinance.householdUuid = individual.householdUuid AND ordinance.type == 'BAPTISM'\n"
            + "                     LEFT JOIN thumbnail ON thumbnail.unitNumber = household.unitNumber\n"
            + "         \n"
            + "        WHERE individual.templeRecommendType = ?\n"
            + "          AND individual.templeRecommendStatus = 'ACTIVE'\n"
            + "          AND unit.unitNumber = ?\n"
            + "          AND individual.templeRecommendExpiration BETWEEN ? AND ?\n"
            + "        ORDER BY individual.templeRecommendExpiration, individual.sortName\n"
            + "    ";
    // The second argument is the placeholder count and must equal the number of ? marks in the
    // SQL, here 4. Bind indices are 1-based and follow the order of the marks: type, unit, lower
    // bound, upper bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null type from the converter is bound as NULL. Because templeRecommendType = NULL is never
    // true in SQL, the query then returns an empty list rather than failing.
    final String _tmp = MemberEnumConverters.fromTempleRecommendTypeToString(recommendType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // Compared with unit.unitNumber for equality, so every returned row carries this same unit
    // number.
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 3;
    // BETWEEN compares the stored expiration text with these bound strings. The range therefore
    // follows calendar order only if the converter's text form sorts the same way as the months it
    // encodes. A null bound binds NULL, which makes the BETWEEN test, and so the whole result,
    // empty.
    final String _tmp_1 = __dateTimeConverters.fromYearMonthToString(minYearMonth);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    final String _tmp_2 = __dateTimeConverters.fromYearMonthToString(maxYearMonth);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    // The table array is what the Flow watches: a write to any of these five tables re-runs call()
    // and emits a fresh list, so a table added to the join must also be added here for its changes
    // to refresh the result. The false flag means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Opens a new cursor from the same bound statement on each emission; false skips copying
        // the cursor into memory, and null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by name once per run rather than by position, so a column missing
          // from the SELECT throws here instead of yielding misplaced data. Renaming an alias in
          // the SQL needs the matching string changed here.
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
          // Sized to the row count so the list does not grow while rows are appended; a query with
          // no matches returns an empty list, never null.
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
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            // Parsed back by the same converter instance that formatted the bounds, so the read
            // and bind forms of a month stay consistent.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_3);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_4);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            // Because the WHERE clause requires templeRecommendStatus = 'ACTIVE', this converter
            // only ever receives that literal here.
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_5);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfAgeGroup);
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_6);
            final Sex _tmpSex;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_7);
            final boolean _tmpBaptized;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfBaptized);
            // Any non-zero length counts as true: a matched BAPTISM row gives 7 and so true, and
            // no match gives 0 and so false.
            _tmpBaptized = _tmp_8 != 0;
            final boolean _tmpOrdained;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_9 != 0;
            // Arguments follow the constructor's parameter order rather than the cursor order. The
            // two line up today, but reordering either side alone would swap fields of the same
            // type, such as uuid and householdUuid, without any error.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a lookup or converter throws mid-loop;
          // the statement stays bound for the next emission.
          _cursor.close();
        }
      }

      // The statement is shared by every run of call(), so it is returned to the pool only when
      // this Callable is garbage-collected, after the Flow and its collectors release it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Has the same row shape and ordering as the unit query, but matches every unit whose
   * parentUnitNumber equals unitNumber and accepts any recommend type as long as one is recorded.
   * The argument therefore differs from the unitNumber in each row: with units 11 and 12 both
   * under parent 10, a call with 10 returns rows carrying 11 or 12. Unit 10's own individuals
   * appear only if unit 10 lists itself as its parent.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllExpiringForParentUnitFlow(
      final long unitNumber, final YearMonth minYearMonth,
      final YearMonth maxYearMonth) {
    // IS NOT NULL takes the place of a bound type, so this statement has one placeholder fewer.
    // Individuals with no recorded recommend type are left out even when their status and
    // expiration would match.
    final String _sql = "\n"
            + "        \n"
            + "            SELECT individual.uuid,\n"
            + "                   individual.householdUuid,\n"
            + "                   individual.individualId,\n"
            + "                   unit.unitNumber,\n"
            + "                   unit.name AS unitName,\n"
            + "                   individual.displayName,\n"
            + "                   individual.templeRecommendExpiration,\n"
            + "                   individual.templeRecommendType,\n"
            + "                   individual.templeRecommendStatus,\n"
            + "                   individual.ageGroup,\n"
            + "                   individual.sex,\n"
            + "                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n"
            + "                   IFNULL(LENGTH(individual.priesthoodOffice), 0) AS ordained\n"
            + "            FROM individual\n"
            + "                     JOIN household ON individual.householdUuid = household.uuid\n"
            + "                     JOIN unit ON unit.unitNumber = household.unitNumber\n"
            + "                     LEFT JOIN ordinance\n"
            + "                               ON ordinance.individualUuid = individual.uuid AND\n"
            + "                                  ordinance.householdUuid = individual.householdUuid AND ordinance.type == 'BAPTISM'\n"
            + "                     LEFT JOIN thumbnail ON thumbnail.unitNumber = household.unitNumber\n"
            + "         \n"
            + "        WHERE individual.templeRecommendType IS NOT NULL \n"
            + "          AND individual.templeRecommendStatus = 'ACTIVE'\n"
            + "          AND unit.parentUnitNumber = ?\n"
            + "          AND individual.templeRecommendExpiration BETWEEN ? AND ?\n"
            + "        ORDER BY individual.templeRecommendExpiration, individual.sortName\n"
            + "    ";
    // Three placeholders in order: parent unit number, lower month, upper month. Each index sits
    // one lower than in the typed queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bound as a long against unit.parentUnitNumber, not unit.unitNumber.
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // Follows the same null rule as the unit query: a null bound becomes NULL and no row can
    // satisfy BETWEEN.
    final String _tmp = __dateTimeConverters.fromYearMonthToString(minYearMonth);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1 = __dateTimeConverters.fromYearMonthToString(maxYearMonth);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // Watches the same five tables, so any write to the unit table re-runs the query, including a
    // change to a unit's parent that moves its individuals in or out of the result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups mirror the unit query because the SELECT list is identical; a column
          // change must be made in all three SQL strings and all three lookup blocks.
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
          // An empty match still produces an empty list, which the Flow emits like any other
          // result.
          final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IndividualTempleRecommendStatus _item_1;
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
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            // Returns null or a YearMonth exactly as the shared converter decides; no further
            // check is made here.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_2);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_3);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_4);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAgeGroup);
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_5);
            final Sex _tmpSex;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_6);
            final boolean _tmpBaptized;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized);
            // True for any non-zero length, matching the rule used in the unit query.
            _tmpBaptized = _tmp_7 != 0;
            final boolean _tmpOrdained;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained);
            // True when priesthoodOffice has a non-zero length; a NULL office yields 0 through
            // IFNULL and so false.
            _tmpOrdained = _tmp_8 != 0;
            // Uses the same constructor argument order as the unit query, so both must change
            // together if the class gains or reorders fields.
            _item_1 = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Releases the cursor on every run, whether mapping finished or threw.
          _cursor.close();
        }
      }

      // Ties statement release to this Callable's lifetime, as in the unit query, so emissions
      // after the first reuse the same bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Combines the other two filters: a bound recommend type as in the unit query and a parent-unit
   * match as in the previous method. With the same unit and months, it returns the subset of
   * findAllExpiringForParentUnitFlow's rows whose stored type equals the converted recommendType.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllExpiringByTypeForParentUnitFlow(
      final long unitNumber, final TempleRecommendType recommendType,
      final YearMonth minYearMonth, final YearMonth maxYearMonth) {
    // Differs from the unit query's SQL only in comparing unit.parentUnitNumber instead of
    // unit.unitNumber, so the placeholder order is type, parent unit, lower month, upper month.
    final String _sql = "\n"
            + "        \n"
            + "            SELECT individual.uuid,\n"
            + "                   individual.householdUuid,\n"
            + "                   individual.individualId,\n"
            + "                   unit.unitNumber,\n"
            + "                   unit.name AS unitName,\n"
            + "                   individual.displayName,\n"
            + "                   individual.templeRecommendExpiration,\n"
            + "                   individual.templeRecommendType,\n"
            + "                   individual.templeRecommendStatus,\n"
            + "                   individual.ageGroup,\n"
            + "                   individual.sex,\n"
            + "                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n"
            + "                   IFNULL(LENGTH(individual.priesthoodOffice), 0) AS ordained\n"
            + "            FROM individual\n"
            + "                     JOIN household ON individual.householdUuid = household.uuid\n"
            + "                     JOIN unit ON unit.unitNumber = household.unitNumber\n"
            + "                     LEFT JOIN ordinance\n"
            + "                               ON ordinance.individualUuid = individual.uuid AND\n"
            + "                                  ordinance.householdUuid = individual.householdUuid AND ordinance.type == 'BAPTISM'\n"
            + "                     LEFT JOIN thumbnail ON thumbnail.unitNumber = household.unitNumber\n"
            + "         \n"
            + "        WHERE individual.templeRecommendType = ?\n"
            + "          AND individual.templeRecommendStatus = 'ACTIVE'\n"
            + "          AND unit.parentUnitNumber = ?\n"
            + "          AND individual.templeRecommendExpiration BETWEEN ? AND ?\n"
            + "        ORDER BY individual.templeRecommendExpiration, individual.sortName\n"
            + "    ";
    // Four placeholders, matching the four ? marks; a mismatch here would leave a mark unbound or
    // bind past the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The type goes at index 1 because its ? comes first in the WHERE clause; a null result binds
    // NULL and empties the result, as in the unit query.
    final String _tmp = MemberEnumConverters.fromTempleRecommendTypeToString(recommendType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The parent unit sits at index 2, between the type and the month range.
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 3;
    // The lower month is bound as text at index 3 and compared as text by BETWEEN.
    final String _tmp_1 = __dateTimeConverters.fromYearMonthToString(minYearMonth);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    // The upper month goes at index 4. A maxYearMonth earlier than minYearMonth makes BETWEEN
    // false for every row and gives an empty list.
    final String _tmp_2 = __dateTimeConverters.fromYearMonthToString(maxYearMonth);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    // Observes the same five tables as the other two queries, so all three Flows refresh on the
    // same writes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Each emission re-executes the statement with the bindings fixed when the method was
        // called; changing the range needs a new call and a new Flow.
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
          // The list is built fresh on every run, so earlier emissions are not altered by later
          // ones.
          final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IndividualTempleRecommendStatus _item_2;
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
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            // The expiration is decoded with the same instance converter used for binding, keeping
            // the read and bind text forms consistent.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_3);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_4);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_5);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfAgeGroup);
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_6);
            final Sex _tmpSex;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_7);
            final boolean _tmpBaptized;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfBaptized);
            // baptized follows the LENGTH rule: a joined BAPTISM row gives 7 and so true, and no
            // row gives 0 and so false.
            _tmpBaptized = _tmp_8 != 0;
            final boolean _tmpOrdained;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_9 != 0;
            // Builds each item with the same argument order as the other two queries, so
            // constructor changes must be applied in all three places.
            _item_2 = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item_2);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, success or failure, while the statement is kept
          // for later emissions.
          _cursor.close();
        }
      }

      // Returns the pooled statement only once this Callable is collected, since every re-run of
      // call() reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
