/*
 * Exposes three observable queries over individuals whose temple recommend has a non-null type and
 * status 'ACTIVE'. Two of them select members of units whose parent is the given unit number: one
 * covers all recommend types and the other a single type. The third selects one unit's members
 * whose expiration falls in an inclusive month range. Each method builds its SQL, binds its
 * arguments into a pooled statement and hands a Callable to CoroutinesRoom.createFlow, which
 * reruns it whenever a joined table changes. The Callable reads each row, converts text columns to
 * YearMonth and enum values through shared converters, and turns two length columns into booleans.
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
 * Room-generated DAO implementation. These flow-returning queries list individuals with active
 * temple recommends, either for a parent unit (optionally filtered by recommend type) or for a
 * unit within an expiration range, and map each row to an IndividualTempleRecommendStatus.
 */
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  /**
   * One converter instance serves all three methods. It binds the YearMonth arguments and parses
   * the expiration column back. The enum conversions go through static MemberEnumConverters calls
   * instead.
   */
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  /**
   * Every query runs against this database, and createFlow also uses it to watch the listed tables
   * for invalidation.
   */
  private final RoomDatabase __db;

  /**
   * Only stores the handle; each method prepares its own statement when it is called.
   */
  public TempleRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Lists active recommend holders in all child units of the given parent, of any recommend type,
   * ordered by sortName. With unitNumber 100, a member of unit 200 whose parentUnitNumber is 100
   * is included. A member of unit 100 itself appears only if unit 100 names 100 as its own parent.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllActiveForParentUnitFlow(final long
      unitNumber) {
    // baptized and ordained are lengths, not flags. A joined baptism ordinance gives
    // LENGTH('BAPTISM') = 7; otherwise the LEFT JOIN leaves ordinance.type NULL and IFNULL turns
    // it into 0. ordained is the length of priesthoodOffice, which is 0 when that column is NULL
    // or empty. The thumbnail join adds no selected column.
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
            + "          AND unit.parentUnitNumber = ?\n"
            + "          AND individual.templeRecommendStatus = 'ACTIVE'\n"
            + "        ORDER BY individual.sortName\n"
            + "    ";
    // Acquires a pooled statement sized for one placeholder. It must stay bound for the life of
    // the flow, because every rerun of call() queries it again, so it is released only in finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are 1-based, so index 1 fills the parentUnitNumber test.
    _statement.bindLong(_argIndex, unitNumber);
    // false runs the query outside a transaction. The array names every table in the FROM clause,
    // so a change to any of them, thumbnail included, makes the flow run call() again and emit a
    // fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance",
        "thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Executes the bound statement without copying the cursor and without a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, not per row. If an alias in the
          // SQL is renamed, getColumnIndexOrThrow throws here before any row is read.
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
          // getCount presizes the list. When no rows match, the flow emits an empty list rather
          // than null.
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
            // The expiration is stored as text and parsed back into a YearMonth by the same
            // converter that binds the range bounds in findAllExpiringForUnitFlow.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            // Type, status, age group and sex are stored as strings and mapped back through the
            // static enum converters.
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
            // Any non-zero length counts as baptized: 7 for a joined BAPTISM row, 0 when no
            // ordinance matched.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            // A priesthoodOffice of length n > 0 yields true; NULL or empty yields 0 and so false.
            _tmpOrdained = _tmp_6 != 0;
            // Values are passed positionally in the SELECT's column order. Columns are read by
            // name, so reordering the SQL is harmless, but reordering these arguments would shift
            // fields.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each run even if a read or conversion throws, so repeated
          // emissions don't leave cursors open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool once this Callable, and with it the flow, is garbage
        // collected. Releasing it earlier would break later reruns.
        _statement.release();
      }
    });
  }

  /**
   * Runs the same query as findAllActiveForParentUnitFlow, but the type test becomes equality with
   * the given recommend type instead of IS NOT NULL.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllActiveByTypeForParentUnitFlow(
      final long unitNumber, final TempleRecommendType type) {
    // The WHERE clause has two placeholders, the type first and the parent unit second; the
    // binding below follows that order.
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
            + "          AND unit.parentUnitNumber = ?\n"
            + "          AND individual.templeRecommendStatus = 'ACTIVE'\n"
            + "        ORDER BY individual.sortName\n"
            + "    ";
    // Two placeholders: the type first, then the parent unit number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The enum is bound as the converter's string so that it compares against the stored text. If
    // the converter yields null, the test becomes templeRecommendType = NULL, which SQL never
    // treats as true, and every emission is empty.
    final String _tmp;
    _tmp = MemberEnumConverters.fromTempleRecommendTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Index 2 is the parent unit. Swapping the indexes would compare the unit number with the type
    // column.
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitNumber);
    // The flow watches the same five tables as the other queries, and the type and unit bound
    // above stay fixed for every rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance",
        "thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Each emission re-executes the already bound statement rather than rebinding it.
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
          // Returns an empty list, not null, when no member has that type.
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
            // Parsed with the instance converter, as in the first method.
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
            // A joined BAPTISM row gives 7 and so true; no match gives 0 and so false.
            _tmpBaptized = _tmp_6 != 0;
            final boolean _tmpOrdained;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfOrdained);
            // NULL or an empty priesthoodOffice gives false.
            _tmpOrdained = _tmp_7 != 0;
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on each run, as in the first method.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays pooled-but-held until the Callable is collected, so reruns can reuse
        // the bindings.
        _statement.release();
      }
    });
  }

  /**
   * Lists one unit's active recommend holders whose expiration lies between start and end
   * inclusive. Rows are ordered by soonest expiration, then by sortName. This query matches
   * unit.unitNumber directly, so members of child units are not included.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllExpiringForUnitFlow(final long unitNumber,
      final YearMonth start, final YearMonth end) {
    // BETWEEN is inclusive on both ends. The ORDER BY sorts on the stored expiration value before
    // sortName.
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
            + "        WHERE individual.templeRecommendType IS NOT NULL\n"
            + "          AND individual.templeRecommendStatus = 'ACTIVE'\n"
            + "          AND unit.unitNumber = ?\n"
            + "          AND individual.templeRecommendExpiration BETWEEN ? AND ?\n"
            + "        ORDER BY individual.templeRecommendExpiration, individual.sortName\n"
            + "    ";
    // Three placeholders: the unit number, then the lower and upper month bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Index 1 is the unit number, matching the first placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    final String _tmp;
    // Each bound is bound as the converter's string, so BETWEEN compares it with the stored
    // expiration value. With start equal to end, only rows whose stored value equals that month's
    // string match.
    _tmp = __dateTimeConverters.fromYearMonthToString(start);
    // If the converter returns null for a bound, BETWEEN compares against NULL and matches no row,
    // so the flow emits empty lists.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1;
    // The upper bound is converted the same way. If start's string sorts after end's, BETWEEN
    // matches nothing.
    _tmp_1 = __dateTimeConverters.fromYearMonthToString(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // Any change to the five tables reruns the range query, with the unit and bounds fixed at the
    // time of this call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance",
        "thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // The same bound statement is queried on each emission.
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
          // Presized from the row count; an empty range yields an empty list.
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
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            // Parsed back to YearMonth after SQL has already ordered rows by the stored value.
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
            // Non-zero length means a BAPTISM ordinance row joined.
            _tmpBaptized = _tmp_7 != 0;
            final boolean _tmpOrdained;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_8 != 0;
            // Built with the same positional order as the other two methods.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on each run even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because the flow's reruns still need the
        // bound range.
        _statement.release();
      }
    });
  }
}
