/*
 * Three Room queries, each returning a Flow that emits a list of IndividualTempleRecommendStatus
 * rows. All three use the same joined SELECT over individual, household, unit, ordinance and
 * thumbnail, and differ only in their WHERE filters and bound arguments. Each method acquires a
 * RoomSQLiteQuery and binds its placeholders in order. It then passes CoroutinesRoom.createFlow a
 * Callable that re-runs the statement and maps every cursor row, which happens whenever any of the
 * five listed tables changes. The database handle and one DateTimeConverters instance are shared
 * by every call, while enum columns go through MemberEnumConverters.INSTANCE in both directions.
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
 * Room implementation of {@link TempleRecommendDao}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  // Database that every query runs against; createFlow also uses it to watch the listed tables for
  // changes.
  private final RoomDatabase __db;

  // One converter instance shared by all three mapping loops, used only to turn the stored
  // expiration text into a YearMonth.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public TempleRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

// Emits individuals whose recommend type equals the argument, across every unit whose
// parentUnitNumber matches, ordered by sortName; status is not filtered, so any status appears.
@Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllByTypeForParentUnitFlow(
      final long parentUnitNumber, final TempleRecommendType templeRecommendType) {
    // baptized is IFNULL(LENGTH(ordinance.type), 0): with no matching BAPTISM row the LEFT JOIN
    // gives NULL, so the value is 0, and with a match it is LENGTH('BAPTISM') = 7. ordained uses
    // the same trick on priesthoodOffice, so NULL or an empty string gives 0. No thumbnail column
    // is selected. An individual still appears once per matching ordinance or thumbnail row.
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
            + "        ORDER BY individual.sortName\n"
            + "    ";
    // Two placeholders, bound by position: the recommend type fills the first ?, and the parent
    // unit number fills the second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The enum is stored as text, so the argument is converted the same way the column was
    // written. If the converter returns null, NULL is bound, and `= NULL` never matches in SQL, so
    // the flow emits empty lists.
    final String _tmp = MemberEnumConverters.INSTANCE.fromTempleRecommendTypeToString(templeRecommendType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Index 2 is the second ?, unit.parentUnitNumber; swapping the bind order would compare the
    // type text against a unit number.
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentUnitNumber);
    // inTransaction is false. The flow emits once when collected and again after writes to any of
    // the five tables, including thumbnail, even though no thumbnail column is read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Runs the already-bound statement with no result copying and no cancellation signal; the
        // same _statement is reused on every re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by their result names, not by position, so renaming an alias in
          // the SQL (for example unitName) makes this lookup fail on every emission.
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
          // Presized from the row count; no rows gives an empty list, never null.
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
            // The expiration is read as text and parsed by the shared converter; what a NULL
            // column becomes depends on that converter.
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_1);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            // Type, status, age group and sex are all stored as enum text and mapped back through
            // the same singleton converter.
            _tmpTempleRecommendType = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendType(_tmp_2);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            _tmpTempleRecommendStatus = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendStatus(_tmp_3);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAgeGroup);
            _tmpAgeGroup = MemberEnumConverters.INSTANCE.fromStringToAgeGroup(_tmp_4);
            final Sex _tmpSex;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = MemberEnumConverters.INSTANCE.fromStringToSex(_tmp_5);
            final boolean _tmpBaptized;
            final int _tmp_6;
            // Nonzero means true: a baptism match yields 7 and becomes true, while the IFNULL
            // default of 0 becomes false.
            _tmp_6 = _cursor.getInt(_cursorIndexOfBaptized);
            _tmpBaptized = _tmp_6 != 0;
            final boolean _tmpOrdained;
            final int _tmp_7;
            // Any non-empty priesthoodOffice string has a positive length and becomes true; NULL
            // or '' becomes false.
            _tmp_7 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_7 != 0;
            // Arguments are positional and must follow the constructor's parameter order, not the
            // SELECT column order.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a converter or column lookup throws
          // partway through the loop.
          _cursor.close();
        }
      }

      // The pooled statement goes back to RoomSQLiteQuery's pool only when this Callable is
      // finalized. Releasing it earlier would break later re-runs, which reuse the same bound
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

// Emits individuals of a single unit who have any non-null recommend type and the status 'ACTIVE',
// ordered by sortName.
@Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllActiveForUnitFlow(final long unitNumber) {
    // Same SELECT and joins as the parent-unit query. Here status is matched against the literal
    // text 'ACTIVE' inside the SQL rather than through the converter, and unit.unitNumber is
    // matched directly instead of parentUnitNumber.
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
            + "          AND unit.unitNumber = ?\n"
            + "          AND individual.templeRecommendStatus = 'ACTIVE'\n"
            + "        ORDER BY individual.sortName\n"
            + "    ";
    // Only one placeholder, the unit number, so the statement is acquired with an argument count
    // of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong is used directly because unitNumber is a primitive long and can't be null.
    _statement.bindLong(_argIndex, unitNumber);
    // Watches the same five tables as the other queries, so a write to any of them re-runs this
    // unit's query and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // The cursor is opened fresh on each emission from the single bound statement captured by
        // this Callable.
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
          // Empty results, such as a unit with no active recommends, produce an empty list rather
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
            // Same shared converter as the other loops, so the expiration parses identically
            // across all three queries.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            _tmpTempleRecommendType = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendType(_tmp_1);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            _tmpTempleRecommendStatus = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendStatus(_tmp_2);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup);
            _tmpAgeGroup = MemberEnumConverters.INSTANCE.fromStringToAgeGroup(_tmp_3);
            final Sex _tmpSex;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = MemberEnumConverters.INSTANCE.fromStringToSex(_tmp_4);
            final boolean _tmpBaptized;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            // The converter numbering is shifted by one here because no enum argument was bound,
            // but the mapping is the same: 7 or any other nonzero value is true.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_6 != 0;
            // Same positional constructor call as the other two queries; a change to the
            // constructor's parameters needs all three call sites updated together.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failed mapping doesn't leak the cursor between emissions.
          _cursor.close();
        }
      }

  // Returns the pooled statement only when the Callable is finalized, because every table change
  // re-queries with it.
  @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

// Emits individuals of a single unit whose recommend type equals the argument and whose status is
// 'ACTIVE', ordered by sortName; it is the intersection of the other two filters, with the unit
// matched directly.
@Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllActiveByTypeForUnitFlow(
      final long unitNumber, final TempleRecommendType templeRecommendType) {
    // The WHERE clause combines a bound type placeholder with the literal 'ACTIVE' status and a
    // direct unit.unitNumber match; the joins and computed baptized/ordained columns match the
    // other queries.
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
            + "          AND unit.unitNumber = ?\n"
            + "          AND individual.templeRecommendStatus = 'ACTIVE'\n"
            + "        ORDER BY individual.sortName\n"
            + "    ";
    // Two placeholders, in SQL order: type first, then unit number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the parent-unit query, a null converted type binds NULL, which matches no rows, so the
    // flow emits empty lists.
    final String _tmp = MemberEnumConverters.INSTANCE.fromTempleRecommendTypeToString(templeRecommendType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Index 2 fills unit.unitNumber here, not parentUnitNumber as in the first query.
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitNumber);
    // Re-emits after writes to any of the five tables, even when the write doesn't touch the
    // filtered unit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Each emission runs the bound statement again and builds a new list; earlier lists aren't
        // updated in place.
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
          // Presized from the row count, and empty when nothing matches both filters.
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
            // The expiration text is parsed by the converter shared with the other two queries.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_1);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            _tmpTempleRecommendType = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendType(_tmp_2);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            _tmpTempleRecommendStatus = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendStatus(_tmp_3);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAgeGroup);
            _tmpAgeGroup = MemberEnumConverters.INSTANCE.fromStringToAgeGroup(_tmp_4);
            final Sex _tmpSex;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = MemberEnumConverters.INSTANCE.fromStringToSex(_tmp_5);
            final boolean _tmpBaptized;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBaptized);
            // A matched BAPTISM row gives 7, so true; the IFNULL default of 0 gives false.
            _tmpBaptized = _tmp_6 != 0;
            final boolean _tmpOrdained;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfOrdained);
            // A positive office-string length gives true; a NULL or empty office gives false.
            _tmpOrdained = _tmp_7 != 0;
            // The constructor is positional, so its argument order must stay aligned with the same
            // call in the other two methods.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor even if the enum or date conversion throws on a
          // row.
          _cursor.close();
        }
      }

  // The statement stays acquired while the Callable lives, because every re-run after a table
  // change needs the same bound arguments.
  @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
