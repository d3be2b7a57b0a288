/*
 * Reads from a Room database the people who hold a temple recommend type and whose recommend is
 * marked EXPIRED or has no expiration month, and returns them as Kotlin Flows of
 * IndividualTempleRecommendStatus rows. Each query method builds its SQL, acquires a
 * RoomSQLiteQuery and binds its arguments once, then passes a Callable to
 * CoroutinesRoom.createFlow. That Callable runs the query again on each emission, maps every
 * cursor row through the shared DateTimeConverters instance and the MemberEnumConverters
 * singleton, and closes the cursor. The three methods differ only in their filter: one unit, one
 * unit plus one recommend type, or every unit under a given parent unit. The bound statement
 * outlives each run and is released only when its Callable is finalized.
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
 * Implements the abstract DAO's protected flow queries against the database passed in at
 * construction. It holds no state beyond that handle and one converter, so all per-query state
 * lives inside each returned Flow's Callable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  // The database every query runs against; createFlow also watches its tables to decide when to
  // run a query again.
  private final RoomDatabase __db;

  // One converter per DAO, used to turn the stored expiration text back into a YearMonth; the enum
  // columns go through the MemberEnumConverters singleton instead.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // The database must contain the individual, household, unit, ordinance and thumbnail tables
  // named in the SQL, because column names are only checked when a query actually runs.
  public TempleRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns a Flow of the expired or undated recommend holders in one unit. The unit number is
  // bound once here, so every emission of the Flow filters on that same unit.
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllExpiredForUnitFlow(final long unitNumber) {
    // A person is kept only when a recommend type is recorded and either the status is EXPIRED or
    // no expiration month is stored, so a typed row whose status is something else but whose
    // expiration is null is still returned. The ordinance LEFT JOIN matches only a BAPTISM row, so
    // LENGTH(ordinance.type) is 7 on a match and NULL otherwise, and IFNULL turns that NULL into
    // 0. ORDER BY expiration DESC puts null expirations after the dated rows, since SQLite sorts
    // NULL lowest, and sortName breaks ties.
    final String _sql = "\n        \n"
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
            + "          AND (individual.templeRecommendStatus = 'EXPIRED' OR\n"
            + "               (individual.templeRecommendType IS NOT NULL AND individual.templeRecommendExpiration IS NULL))\n"
            + "        ORDER BY individual.templeRecommendExpiration DESC, individual.sortName\n"
            + "    ";
    // The second argument is the count of ? placeholders, one here, and it must match the SQL so
    // that index 1 can be bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens outside the Callable, so every rerun reuses this value instead of binding it
    // again.
    _statement.bindLong(_argIndex, unitNumber);
    // createFlow runs the Callable when the Flow is collected and again each time one of the five
    // listed tables is invalidated; false means the query is not wrapped in a transaction. Because
    // thumbnail is listed, a thumbnail change also triggers a query, even though no thumbnail
    // column is read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // false tells Room not to copy the cursor first, and null supplies no cancellation signal.
        // The finally block below must close the cursor on every path, including a failed column
        // lookup.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run, before the loop. getColumnIndexOrThrow
          // throws if an alias in the SQL, such as unitName, baptized or ordained, stops matching
          // these names.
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
          // Sizing the list to the row count avoids regrowth. No rows yields an empty list, never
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
            // Expiration is nullable, so the NULL check passes null to the converter instead of
            // reading text. The converter decides what a missing month becomes.
            final YearMonth _tmpTempleRecommendExpiration;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            }
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            }
            // Every enum column follows the same pattern: read the text or null, then let the
            // converter singleton map it to the enum type.
            _tmpTempleRecommendType = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendType(_tmp_1);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendStatus(_tmp_2);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            _tmpAgeGroup = MemberEnumConverters.INSTANCE.fromStringToAgeGroup(_tmp_3);
            final Sex _tmpSex;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSex);
            }
            _tmpSex = MemberEnumConverters.INSTANCE.fromStringToSex(_tmp_4);
            // baptized holds 7 when a BAPTISM ordinance row matched and 0 otherwise, so any
            // non-zero value maps to true.
            final boolean _tmpBaptized;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            _tmpBaptized = _tmp_5 != 0;
            // ordained is the length of priesthoodOffice, or 0 when that column is null; only a
            // positive length maps to true.
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_6 != 0;
            // Arguments must follow the constructor's parameter order; nullable converted values
            // are passed through as read.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor even when a converter or the constructor throws
          // mid-loop.
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this Callable is garbage collected,
      // because the Flow may run it again at any time before then. Releasing it earlier could hand
      // later runs a statement that has been recycled for other SQL.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same row shape and status filter as the unit-only query, narrowed to one recommend type. A row
  // that passes the type equality already has a non-null type, so the inner IS NOT NULL test
  // always holds for it.
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllExpiredByTypeForUnitFlow(
      final long unitNumber, final TempleRecommendType type) {
    // Placeholder 1 is the recommend type and placeholder 2 is the unit number, so the binding
    // indexes below must follow that order.
    final String _sql = "\n        \n"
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
            + "          AND (individual.templeRecommendStatus = 'EXPIRED' OR\n"
            + "               (individual.templeRecommendType IS NOT NULL AND individual.templeRecommendExpiration IS NULL))\n"
            + "        ORDER BY individual.templeRecommendExpiration DESC, individual.sortName\n"
            + "    ";
    // Two placeholders, so two bind slots are requested.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    // The type is stored as text, so it goes through the same converter family that reads it back.
    // If the converter returns null, bindNull turns the filter into templeRecommendType = NULL,
    // which SQL never treats as true, and the Flow then emits only empty lists.
    _tmp = MemberEnumConverters.INSTANCE.fromTempleRecommendTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The unit number fills the second placeholder, which sits after the type in the WHERE clause.
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitNumber);
    // Watches the same tables and reruns the same way as the unit-only flow; only the bound filter
    // differs.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Same query call and cleanup rules as the unit-only flow: no cursor copy, no cancellation
        // signal, and the cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups and row mapping repeat the unit-only query. The temporaries start at
          // _tmp_1 so they stay distinct from the enclosing method's _tmp, which holds the bound
          // type string.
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
          // An empty match, including the null-type case above, yields an empty list.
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
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            }
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_1);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            }
            _tmpTempleRecommendType = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendType(_tmp_2);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendStatus(_tmp_3);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            _tmpAgeGroup = MemberEnumConverters.INSTANCE.fromStringToAgeGroup(_tmp_4);
            final Sex _tmpSex;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSex);
            }
            _tmpSex = MemberEnumConverters.INSTANCE.fromStringToSex(_tmp_5);
            // As in the unit-only flow, 7 from a matched BAPTISM row becomes true and 0 becomes
            // false.
            final boolean _tmpBaptized;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBaptized);
            _tmpBaptized = _tmp_6 != 0;
            final boolean _tmpOrdained;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_7 != 0;
            // Each row is built in the constructor's parameter order, the same as the other two
            // queries.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is freed on every exit path, including exceptions thrown by converters.
          _cursor.close();
        }
      }

      // The statement stays bound to this Flow for its whole life and is released only on
      // finalization, as in the unit-only query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists expired or undated recommend holders across every unit whose parentUnitNumber equals the
  // argument. The argument names the parent unit, and each row's unitNumber and unitName belong to
  // the child unit that the person's household is in.
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllExpiredForParentUnitFlow(
      final long unitNumber) {
    // Matches the unit-only SQL except for the unit filter, which compares unit.parentUnitNumber.
    // Rows from all matching units are ordered together by expiration and sortName, not grouped by
    // unit.
    final String _sql = "\n        \n"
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
            + "          AND (individual.templeRecommendStatus = 'EXPIRED' OR\n"
            + "               (individual.templeRecommendType IS NOT NULL AND individual.templeRecommendExpiration IS NULL))\n"
            + "        ORDER BY individual.templeRecommendExpiration DESC, individual.sortName\n"
            + "    ";
    // One placeholder, the parent unit number, so one bind slot is requested.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once outside the Callable, so every emission filters on the same parent unit.
    _statement.bindLong(_argIndex, unitNumber);
    // The observed tables match the other flows, so a change in any child unit's rows in these
    // tables triggers a new query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Runs the bound statement without copying the cursor; the finally block below closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if the unitName or flag aliases drift from these
          // names.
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
          // Pre-sized to the row count; a parent with no matching child units produces an empty
          // list.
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
            // A null expiration, which the WHERE clause lets through, reaches the converter as
            // null.
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            }
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            }
            _tmpTempleRecommendType = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendType(_tmp_1);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.INSTANCE.fromStringToTempleRecommendStatus(_tmp_2);
            final AgeGroup _tmpAgeGroup;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            _tmpAgeGroup = MemberEnumConverters.INSTANCE.fromStringToAgeGroup(_tmp_3);
            final Sex _tmpSex;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSex);
            }
            _tmpSex = MemberEnumConverters.INSTANCE.fromStringToSex(_tmp_4);
            // The flags follow the same rule as in the other queries: a non-zero length means
            // true.
            final boolean _tmpBaptized;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_6 != 0;
            // Mapped in constructor order, like the other two queries.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here keeps the cursor from staying open when mapping fails partway.
          _cursor.close();
        }
      }

      // Releases the shared statement only when the Flow's Callable is collected as garbage, since
      // reruns depend on its bound parent unit number.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
