/*
 * Exposes three reactive queries that list individuals with temple recommend details, each
 * filtered to one set of recommend statuses and scoped to a unit or to the child units of a parent
 * unit. Each method builds a fixed SQL string, binds its arguments into a pooled statement, and
 * hands Room a callable that reruns the query whenever any of the five tables it reads changes.
 * Every run maps the cursor rows the same way: strings are turned into YearMonth and enum values
 * by the two converter classes, and the integer columns baptized and ordained become booleans. The
 * statement stays bound for the life of the flow and goes back to the pool only when its callable
 * is finalized.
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
 * Each query returns rows of the same projection, so the column lookups and the row-to-object
 * mapping are repeated in all three callables and must stay in step with the SELECT list of their
 * own SQL.
 */
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  /**
   * The YearMonth converter is an instance held per DAO. The enum converters are reached through
   * the shared MemberEnumConverters.INSTANCE instead.
   */
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();
  /**
   * Used to build every statement, to run each query, and to register table observers for the
   * flows.
   */
  private final RoomDatabase __db;

  /**
   * The database is only stored here. Nothing is queried until a returned flow is collected.
   */
  public TempleRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Lists recommends of one type in every unit whose parent is the given unit. A row counts when
   * its status is EXPIRED, or when it has a type but no expiration at all.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllExpiredByTypeForParentUnitFlow(
      final long unitNumber, final TempleRecommendType type) {
    // The two LEFT JOINs keep individuals who have no baptism ordinance or no thumbnail. The
    // baptism match sits in the ON clause, not in WHERE, so a missing ordinance yields NULL
    // columns instead of dropping the person. In descending order SQLite puts NULL expirations
    // after every dated one, so undated recommends come last and are sorted among themselves by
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
            + "        WHERE individual.templeRecommendType = ?\n"
            + "          AND unit.parentUnitNumber = ?\n"
            + "          AND (individual.templeRecommendStatus = 'EXPIRED' OR\n"
            + "               (individual.templeRecommendType IS NOT NULL AND individual.templeRecommendExpiration IS NULL))\n"
            + "        ORDER BY individual.templeRecommendExpiration DESC, individual.sortName\n"
            + "    ";
    // The count 2 must match the two '?' placeholders: type first, then parent unit number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The enum is stored as text, so it is bound through the same converter used when reading
    // rows. If the converter gives null, bindNull is used, and because `= NULL` is never true in
    // SQLite, the flow then emits only empty lists.
    final String _tmp = MemberEnumConverters.INSTANCE.fromTempleRecommendTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The second placeholder is unit.parentUnitNumber, so the given number names the parent and
    // not the units whose rows come back.
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitNumber);
    // Room reruns the callable and emits a fresh list each time any listed table is invalidated.
    // thumbnail is listed because it is joined, even though none of its columns are selected. The
    // false flag runs the query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance",
        "thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // The same bound statement is executed again on every rerun. The false argument asks
        // DBUtil not to copy the cursor, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking up columns by name instead of by position lets the SELECT order change freely.
          // Aliased columns such as unitName, baptized and ordained must be looked up by their
          // alias, or the lookup throws.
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
          // Sizing the list to the row count avoids regrowing it. An empty result gives an empty
          // list, never null.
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
            // The expiration is stored as text and turned into a YearMonth here. A NULL column,
            // which this query allows for recommends without an expiration, is handed to the
            // converter as a null string.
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
            // The LEFT JOIN gives ordinance.type = 'BAPTISM' when a baptism exists, so LENGTH
            // returns 7 and the value is true. Without one, LENGTH(NULL) is NULL, IFNULL turns it
            // into 0, and the value is false.
            _tmpBaptized = _tmp_6 != 0;
            final boolean _tmpOrdained;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfOrdained);
            // Same rule as baptized: a non-null priesthood office has a non-zero length and reads
            // as true. A NULL office becomes 0 through IFNULL and reads as false.
            _tmpOrdained = _tmp_7 != 0;
            // Arguments are positional, so their order must match the constructor of
            // IndividualTempleRecommendStatus. Swapping two String or long fields would still
            // compile.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a lookup or a converter throws. The
          // statement itself is kept for the next rerun.
          _cursor.close();
        }
      }

      // The flow can call the callable many times, so the pooled statement is returned only when
      // the callable itself is garbage collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists recommends of any type in exactly the given unit whose status is LOST or CANCELED.
   * Unlike the other two queries, no type is bound.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllOtherForUnitFlow(final long unitNumber) {
    // templeRecommendType IS NOT NULL replaces the bound type used by the sibling query. Sorting
    // status text descending puts LOST before CANCELED, because 'L' sorts after 'C'. So a lost and
    // a canceled recommend in the same unit appear in that order, each group sorted by sortName.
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
            + "          AND (individual.templeRecommendStatus = 'LOST' OR individual.templeRecommendStatus = 'CANCELED')\n"
            + "        ORDER BY individual.templeRecommendStatus DESC, individual.sortName\n"
            + "    ";
    // Only one placeholder exists here, the unit number matched directly against unit.unitNumber.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // The same five tables are observed as in the other queries, so a change to any of them, even
    // one that leaves this result the same, triggers a requery and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance",
        "thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Runs on whatever executor Room picks for the flow, and opens a new cursor on each rerun.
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
            // The converter indexes in this callable are shifted by one compared with the other
            // two methods, because no bind-time temporary named _tmp exists here. Only the local
            // names differ; the mapping is the same.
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
            // A matching baptism row yields LENGTH('BAPTISM') = 7, so true. No match gives 0
            // through IFNULL, so false.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_6 != 0;
            // The order of the thirteen fields is identical to the other two callables. A change
            // to the data class must be made in all three.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here does not release the statement, which later reruns still need.
          _cursor.close();
        }
      }

      // Returns the one-argument statement to Room's pool once the flow no longer holds this
      // callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Combines the filters of the other two methods: one bound type, exactly the given unit, and
   * only LOST or CANCELED statuses.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllOtherByTypeForUnitFlow(
      final long unitNumber, final TempleRecommendType type) {
    // Differs from the previous query only in that the type is bound. LOST rows still sort before
    // CANCELED rows, then by sortName.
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
            + "          AND (individual.templeRecommendStatus = 'LOST' OR individual.templeRecommendStatus = 'CANCELED')\n"
            + "        ORDER BY individual.templeRecommendStatus DESC, individual.sortName\n"
            + "    ";
    // Two placeholders are bound in SQL order: type, then unit number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A type that converts to null is bound as NULL. It then matches no rows, because SQL equality
    // with NULL is never true.
    final String _tmp = MemberEnumConverters.INSTANCE.fromTempleRecommendTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitNumber);
    // Observes the same tables as its siblings, so edits to households, units, ordinances or
    // thumbnails also cause a fresh emission here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance",
        "thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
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
            // An expiration may be present on a LOST or CANCELED recommend, or NULL. Either way it
            // goes to the converter unchanged.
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
            _tmpBaptized = _tmp_6 != 0;
            final boolean _tmpOrdained;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_7 != 0;
            // One object per cursor row. Because LEFT JOINs are used, a person whose joins match
            // more than one row appears once for each match.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Called by the garbage collector, so when the pooled statement returns depends on when
        // the flow and its callable become unreachable.
        _statement.release();
      }
    });
  }
}
