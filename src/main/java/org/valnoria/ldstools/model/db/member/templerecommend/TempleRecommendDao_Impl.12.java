/*
 * Reads temple recommend data for individuals from a Room-managed SQLite database. Three protected
 * queries return Flows of youth rows. Each joins individual, household and unit, tags every row
 * with baptized and ordained flags, and maps columns through shared converters into
 * IndividualTempleRecommendStatus objects. A fourth, suspending query fetches one individual's
 * recommend fields as a TempleRecommend or null. Every method binds its argument into a pooled
 * RoomSQLiteQuery and hands a Callable to CoroutinesRoom; the Flow callables keep that statement
 * until finalized, while the one-shot query releases it after its single run.
 */
package org.valnoria.ldstools.model.db.member.templerecommend;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.YearMonth;

import java.util.ArrayList;
import java.util.Collections;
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

/**
 * Concrete database access for TempleRecommendDao. Each override holds its own SQL text and maps
 * result rows by column name rather than by position, so renaming a selected alias without
 * updating the matching getColumnIndexOrThrow lookup makes the query throw at run time.
 */
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  /**
   * One converter instance, shared by every query in this object, turns stored expiration text
   * into YearMonth. The enum conversions instead go through static MemberEnumConverters methods
   * and need no instance.
   */
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();
  /**
   * Used both to run each query and, for the Flow methods, to track the table invalidation that
   * triggers re-queries.
   */
  private final RoomDatabase __db;

  /**
   * Stores the database only; no statement is prepared here, and each method acquires its own
   * statement when called.
   */
  public TempleRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Emits youth in every unit whose parentUnitNumber equals the argument who have no recommend
   * type and no matching baptism ordinance row, ordered by sortName. The list is emitted again
   * after writes to any of the five observed tables.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findNotBaptizedYouthForParentUnitFlow(
      final long parentUnitNumber) {
    // The baptism test sits in the LEFT JOIN's ON clause rather than in WHERE, so individuals with
    // no baptism row still survive the join, with NULL ordinance columns. LENGTH('BAPTISM') is 7
    // for a match and NULL otherwise, and IFNULL turns that NULL into 0, so baptized is 7 or 0.
    // The same trick on priesthoodOffice yields its character count, or 0 when NULL. WHERE
    // baptized = 0 refers to the result alias, which SQLite accepts. The thumbnail join adds no
    // selected column.
    final String _sql = "\n"
            + "            \n"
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
            + "            WHERE individual.ageGroup = 'YOUTH' \n"
            + "              AND unit.parentUnitNumber = ?\n"
            + "              AND individual.templeRecommendType IS NULL \n"
            + "              AND baptized = 0 \n"
            + "            ORDER BY individual.sortName\n"
            + "            ";
    // Acquires a pooled statement sized for one bind argument. It must go back to the pool, which
    // here happens only in the callable's finalize, because the Flow re-runs this same statement
    // on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens once, before the Flow is created, so every re-run queries the same parent
    // unit number.
    _statement.bindLong(_argIndex, parentUnitNumber);
    // The table array lists what the invalidation tracker watches; a write to any of them,
    // thumbnail included, triggers another call() and a fresh list. The false argument runs each
    // query without wrapping it in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Runs the query anew on each emission; the null cancellation signal means this call
        // offers no way to abort a read in flight.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally closes the cursor even when a column lookup or a converter throws, but it
        // leaves the statement open for the next re-run.
        try {
          // Column indexes are resolved once per query, not once per row. Each lookup throws if
          // the SQL stops producing that name, such as the unitName or baptized alias.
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
          // getCount() presizes the list to the exact row count; an empty result yields an empty
          // list, never null.
          final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row zero and
          // the loop ends after the last row.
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
            // Expiration is stored as text and parsed into a YearMonth by the shared converter; a
            // NULL column reaches the converter as null.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            // Enum columns likewise pass their raw text, possibly null, to static converters. This
            // query keeps only rows where templeRecommendType IS NULL, so the value passed here is
            // always null.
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
            // Any non-zero length counts as true, so a matched baptism row gives 7 and thus true.
            // Here the WHERE keeps only rows where baptized is 0, so this flag is always false in
            // this query's results.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            // A NULL priesthoodOffice gives 0 and thus false; an office name of, say, five
            // characters gives 5 and thus true.
            _tmpOrdained = _tmp_6 != 0;
            // Arguments follow the select list's order. Neighbouring arguments share types (uuid
            // and householdUuid are both String; individualId and unitNumber are both long), so a
            // swapped pair would still compile.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          // Each emission returns a freshly built ArrayList, so a list already handed to a
          // collector is not changed by a later re-run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is garbage-collected, after the Flow
      // and its callable are no longer referenced; until then the statement stays bound and
      // reusable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits youth in exactly one unit whose recommend status is LOST or CANCELED, sorted by
   * sortName. Because it matches unit.unitNumber, youth in that unit's child units are not
   * included. Row mapping and statement lifetime follow the first Flow query.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findOtherYouthForUnitFlow(
      final long unitNumber) {
    // Same select list and joins as the first query, so baptized and ordained are computed
    // identically. Neither baptism nor recommend type is filtered, so a LOST youth with a baptism
    // row appears with baptized true.
    final String _sql = "\n"
            + "            \n"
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
            + "            WHERE individual.ageGroup = 'YOUTH' \n"
            + "              AND unit.unitNumber = ?\n"
            + "              AND (individual.templeRecommendStatus = 'LOST' OR individual.templeRecommendStatus = 'CANCELED')\n"
            + "            ORDER BY individual.sortName\n"
            + "            ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so every re-emission queries this same unit number.
    _statement.bindLong(_argIndex, unitNumber);
    // Observes the same five tables as the other Flows, so any change to ordinance or thumbnail
    // also re-runs this query, even though only individual status and unit decide which rows pass.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Re-executes the same bound statement on each invalidation; closing the cursor below does
        // not release the statement.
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
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            // Rows pass the WHERE only with status text LOST or CANCELED, so the converter
            // receives one of those two strings here.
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
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_6 != 0;
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here returns the cursor's resources after each run, whether the mapping
          // finished or threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Combines the status filter of the single-unit query with the parent-unit scope of the
   * not-baptized query: it emits youth in any unit whose parentUnitNumber equals the argument and
   * whose status is LOST or CANCELED, sorted by sortName.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findOtherYouthForParentUnitFlow(
      final long parentUnitNumber) {
    // This SQL differs from the single-unit version only in matching unit.parentUnitNumber instead
    // of unit.unitNumber. A youth in the parent unit itself appears only if that unit's own
    // parentUnitNumber equals the argument.
    final String _sql = "\n"
            + "            \n"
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
            + "            WHERE individual.ageGroup = 'YOUTH' \n"
            + "              AND unit.parentUnitNumber = ?\n"
            + "              AND (individual.templeRecommendStatus = 'LOST' OR individual.templeRecommendStatus = 'CANCELED')\n"
            + "            ORDER BY individual.sortName\n"
            + "            ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once before the Flow exists, so every emission covers the same parent unit.
    _statement.bindLong(_argIndex, parentUnitNumber);
    // The same five tables are watched as in the other Flows, so edits to any of them, not only to
    // individual, trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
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
          // Presized from the row count; when no child unit has a matching youth the Flow emits an
          // empty list.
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
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_6 != 0;
            // Built the same way as in the other Flow queries. A change to the select list must be
            // made in all three SQL strings and all three mappings to keep them aligned.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives every single query run and is handed back to the pool only when
      // this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending lookup of one individual's recommend fields by uuid. Under Kotlin's suspend calling
   * convention, the Continuation receives the eventual TempleRecommend and the Object return is
   * either that value or a suspension marker. The lookup resolves to null when no individual has
   * that uuid.
   */
  @Override
  public Object findTempleRecommendForIndividual(final String individualUuid,
      final Continuation<? super TempleRecommend> $completion) {
    // Aliases the individual columns to type, status and expiration so the column lookups below
    // find them. LIMIT 1 caps the read at one row, since only the first row is used.
    final String _sql = "\n"
            + "        SELECT \n"
            + "          uuid, \n"
            + "          templeRecommendType AS type, \n"
            + "          templeRecommendStatus as status, \n"
            + "          templeRecommendExpiration AS expiration \n"
            + "        FROM individual \n"
            + "        WHERE uuid = ? LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as SQL NULL. Because uuid = NULL is never true in SQL, the query then
    // returns no row and the result is null.
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // CoroutinesRoom runs the callable once on Room's query dispatcher and resumes $completion
    // with its value; false means no enclosing transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TempleRecommend>() {
      @Override
      public TempleRecommend call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups use the aliases from the SQL, not the stored column names, so renaming
          // an alias means changing both places.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final TempleRecommend _result;
          // moveToFirst returns false on an empty cursor, which selects the null branch; otherwise
          // only the first row is read.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final TempleRecommendType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp);
            final TempleRecommendStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_1);
            final YearMonth _tmpExpiration;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfExpiration);
            _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_2);
            // Type, status and expiration pass through the converters as null whenever those
            // columns are NULL for the individual, so a found row can still carry all-null
            // recommend fields.
            _result = new TempleRecommend(_tmpUuid,_tmpType,_tmpStatus,_tmpExpiration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Unlike the Flow queries, this statement serves a single run, so it is released in the
          // same finally as the cursor close; _statement must not be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, so the database supplies no converter instances to this class; the
   * converter field above is constructed locally instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
