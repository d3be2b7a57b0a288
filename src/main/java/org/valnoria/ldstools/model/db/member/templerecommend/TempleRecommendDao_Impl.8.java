/*
 * Turns three SQL queries about youth members into reactive streams of temple recommend rows. Each
 * method binds a unit number to a one-parameter statement and hands a Callable to
 * CoroutinesRoom.createFlow, which runs the Callable when the Flow is collected and again whenever
 * any of the five listed tables changes. The Callable walks the cursor, converts text columns to
 * YearMonth and enum values through the converter classes, turns two length columns into booleans
 * and builds one IndividualTempleRecommendStatus per row, in sortName order. The three queries
 * share the same select list and joins and differ only in how they filter by unit and by recommend
 * status.
 */
package org.valnoria.ldstools.model.db.member.templerecommend;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
 * Overrides three protected Flow methods of TempleRecommendDao, each backed by its own fixed SQL
 * text and the same row-mapping steps.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  // One converter instance serves every row of every query here; only the expiration column goes
  // through it, while the enum columns use static methods of MemberEnumConverters.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Database the queries run against; createFlow also uses it to watch the listed tables for
  // writes.
  private final RoomDatabase __db;

  // Only stores the database; no query runs until a returned Flow is collected.
  public TempleRecommendDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns youth in every unit whose parentUnitNumber equals the argument, with any recommend
  // status. The argument is matched against the parent column, not the unit's own number, so with
  // child units 101 and 102 under parent 100, passing 100 returns the youth of both, while passing
  // 101 returns none unless 101 is itself a parent.
  @Override
  @NonNull
  protected Flow<List<IndividualTempleRecommendStatus>> findAllYouthForParentUnitFlow(
      final long unitNumber) {
    // The inner joins drop any individual whose household or unit row is missing. The ordinance
    // join is a LEFT join limited to BAPTISM rows, so baptized is LENGTH('BAPTISM') = 7 when a
    // baptism exists and NULL, turned into 0 by IFNULL, when none does. The ordained column uses
    // the same rule on priesthoodOffice. The alias unitName must stay in step with the column
    // lookup below.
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
            + "            WHERE individual.ageGroup = 'YOUTH'\n"
            + "              AND unit.parentUnitNumber = ?\n"
            + "            ORDER BY individual.sortName\n"
            + "            ";
    // Takes a pooled statement sized for one bound argument; the count must match the number of ?
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, so every re-run of the query by the Flow uses the same unit number; the
    // index is 1-based.
    _statement.bindLong(_argIndex, unitNumber);
    // The table array decides invalidation: a write to any of the five tables, including thumbnail
    // though none of its columns are read, reruns call() and emits a new list. The false argument
    // means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      @NonNull
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // The false argument leaves the cursor as returned rather than copying it, and null passes
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow
          // throws IllegalArgumentException if a name or alias in the SQL, such as unitName,
          // baptized or ordained, is renamed without updating these strings.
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
          // Sized from getCount so the list does not grow while filling; a query with no matches
          // returns an empty list, not null.
          final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and ends
          // the loop when it returns false.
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            final YearMonth _tmpTempleRecommendExpiration;
            // The expiration is stored as text and becomes a YearMonth through the shared
            // converter instance.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            final TempleRecommendType _tmpTempleRecommendType;
            // Recommend type, status, age group and sex are stored as text and mapped to their
            // enums by static converter methods.
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup);
            final AgeGroup _tmpAgeGroup;
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSex);
            final Sex _tmpSex;
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4);
            final boolean _tmpBaptized;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            // Any nonzero length means true: a matching baptism row gives 7 and so true, no
            // matching ordinance gives 0 and so false.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            // Same rule for priesthoodOffice: a five-letter office name gives 5 and so true, while
            // a NULL office gives 0 and so false.
            _tmpOrdained = _tmp_6 != 0;
            // Arguments must follow the constructor's parameter order exactly; the two booleans
            // come last.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a converter that throws mid-loop still releases the cursor; the
          // statement itself stays open for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives each call because the Flow may query many times; it goes back to
        // the pool only when this Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Returns youth of exactly one unit, matched on unit.unitNumber, and only those whose
  // templeRecommendStatus text is ACTIVE. Unlike the parent-unit variants, passing 100 here
  // returns youth whose household sits in unit 100 itself.
  @Override
  @NonNull
  protected Flow<List<IndividualTempleRecommendStatus>> findActiveYouthForUnitFlow(
      final long unitNumber) {
    // Same select list and joins as the parent-unit query, so baptized and ordained follow the
    // same length rule; the filter compares the stored status text literally, so only rows holding
    // exactly ACTIVE qualify.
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
            + "            WHERE individual.ageGroup = 'YOUTH'\n"
            + "              AND unit.unitNumber = ?\n"
            + "              AND individual.templeRecommendStatus = 'ACTIVE'\n"
            + "            ORDER BY individual.sortName\n"
            + "            ";
    // One placeholder, for the unit number, so the statement is sized for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once; every re-emission of the Flow reuses this unit number.
    _statement.bindLong(_argIndex, unitNumber);
    // Watches the same five tables as the other queries, so a change to a recommend status re-runs
    // the query and can add or drop rows from the emitted list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      @NonNull
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Runs on each emission; the cursor is used as returned and no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Names must match the SQL column names and aliases, or the lookup throws before any row
          // is read.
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
          // Presized from the row count; an empty unit yields an empty list.
          final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
          // Builds one item per cursor row, preserving the sortName order from the query.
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            final YearMonth _tmpTempleRecommendExpiration;
            // Expiration text is converted by the same shared converter instance as in the other
            // queries.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            final TempleRecommendType _tmpTempleRecommendType;
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            // Status is still read and converted although the query fixes it to ACTIVE, because
            // the row type carries the field.
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup);
            final AgeGroup _tmpAgeGroup;
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSex);
            final Sex _tmpSex;
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4);
            final boolean _tmpBaptized;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            // Nonzero length means baptized: 7 for a baptism row, 0 when none matched.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            // Nonzero priesthoodOffice length means ordained; a NULL office gives 0 and so false.
            _tmpOrdained = _tmp_6 != 0;
            // Argument order must match the constructor, as in the other two methods.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping throws, leaving the statement ready for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared statement back to the pool once the Callable is collected as
        // garbage.
        _statement.release();
      }
    });
  }

  // Combines the other two filters: youth under the given parent unit whose recommend is ACTIVE.
  // For the same argument, every row returned here also appears in findAllYouthForParentUnitFlow,
  // which omits only the status condition.
  @Override
  @NonNull
  protected Flow<List<IndividualTempleRecommendStatus>> findActiveYouthForParentUnitFlow(
      final long unitNumber) {
    // Filters on unit.parentUnitNumber like the first query and adds the ACTIVE status check from
    // the second; select list, joins and ordering are unchanged.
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
            + "            WHERE individual.ageGroup = 'YOUTH'\n"
            + "              AND unit.parentUnitNumber = ?\n"
            + "              AND individual.templeRecommendStatus = 'ACTIVE'\n"
            + "            ORDER BY individual.sortName\n"
            + "            ";
    // Sized for the single unit-number placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is compared with parentUnitNumber, not the unit's own number.
    _statement.bindLong(_argIndex, unitNumber);
    // Re-runs whenever any of the five tables changes, including changes that move a member in or
    // out of ACTIVE status.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      @NonNull
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Executes the shared statement on each emission and returns a fresh cursor.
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
          // Index lookups happen once per run, before the loop.
          final int _cursorIndexOfOrdained = CursorUtil.getColumnIndexOrThrow(_cursor, "ordained");
          // An empty list is emitted when no unit has the given parent or no youth there is
          // ACTIVE.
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            final YearMonth _tmpTempleRecommendExpiration;
            // Converts the expiration text to YearMonth with the shared converter instance.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            final TempleRecommendType _tmpTempleRecommendType;
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus);
            final TempleRecommendStatus _tmpTempleRecommendStatus;
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup);
            final AgeGroup _tmpAgeGroup;
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSex);
            final Sex _tmpSex;
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4);
            final boolean _tmpBaptized;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            // Turns the baptism length into a boolean: 7 gives true, 0 gives false.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            // Turns the priesthoodOffice length into a boolean: any nonzero length gives true.
            _tmpOrdained = _tmp_6 != 0;
            // Same constructor argument order as the other two methods; reordering the parameters
            // would shift the values into the wrong fields.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally keeps the cursor from leaking when a conversion fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement only when the Callable is garbage-collected, since the Flow may
        // re-query many times before then.
        _statement.release();
      }
    });
  }

}
