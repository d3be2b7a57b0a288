/*
 * Exposes three observable queries over youth members' temple recommend data, each joining the
 * individual, household, unit, ordinance and thumbnail tables. Each method binds its arguments
 * into a pooled statement once and hands a callable to Room's coroutine flow builder. Every time
 * the flow runs that callable, it re-executes the same bound statement, finds columns by name and
 * turns each row into an IndividualTempleRecommendStatus, converting stored text back into
 * YearMonth and enum values and integers into booleans. Two queries select ACTIVE recommends
 * expiring inside an inclusive month range, one matched on the unit itself and one on its parent
 * unit. The third selects expired or undated recommends for one unit.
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
 * Room DAO implementation for temple recommend queries, including flow-based queries that find youth
 * with expiring or expired temple recommends and map each result row to an IndividualTempleRecommendStatus.
 */
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  /**
   * Database the flows observe and query against; every statement in this class is run through it,
   * never through a separately opened connection.
   */
  private final RoomDatabase __db;

  /**
   * Shared converter instance used both to turn YearMonth arguments into bound text and to turn
   * the stored expiration text back into YearMonth, so the two directions always use the same
   * conversion. The enum columns instead go through static MemberEnumConverters methods.
   */
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  /**
   * Keeps the database handed in by Room; no query runs here, only when a flow returned below is
   * collected.
   */
  public TempleRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

    /**
     * Emits the ACTIVE youth recommends of one unit whose expiration lies between start and end,
     * both ends included, re-emitting the full list whenever a joined table changes.
     */
    @Override
    protected Flow<List<IndividualTempleRecommendStatus>> findExpiringYouthForUnitFlow(final long unitNumber,
            final YearMonth start, final YearMonth end) {
      // The baptized and ordained columns are computed with IFNULL(LENGTH(...), 0). A member with
      // no BAPTISM row gets NULL from the LEFT JOIN and therefore 0, while a matching 'BAPTISM'
      // row gives its length of 7. A NULL or empty priesthoodOffice gives 0, and any non-empty
      // office gives a positive length. The rows are ordered by expiration first and sortName
      // second.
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
              + "              AND individual.templeRecommendStatus = 'ACTIVE'\n"
              + "              AND unit.unitNumber = ?\n"
              + "              AND individual.templeRecommendExpiration BETWEEN ? AND ?\n"
              + "            ORDER BY individual.templeRecommendExpiration, individual.sortName\n"
              + "            ";
      // Acquires a pooled statement sized for the three ? placeholders. The same instance is bound
      // here and then reused by every run of the callable below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      // Argument positions must follow the placeholder order in the SQL: 1 is unit.unitNumber, 2
      // is the lower BETWEEN bound and 3 is the upper bound.
      int _argIndex = 1;
      _statement.bindLong(_argIndex, unitNumber);
      _argIndex = 2;
      // The month is bound as the converter's text, so BETWEEN compares against the text stored in
      // templeRecommendExpiration rather than a numeric date.
      final String _tmp = __dateTimeConverters.fromYearMonthToString(start);
      // If the converter yields null, NULL is bound. BETWEEN with a NULL bound is never true in
      // SQL, so the flow then emits an empty list rather than failing.
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex = 3;
      final String _tmp_1 = __dateTimeConverters.fromYearMonthToString(end);
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp_1);
      }
      // Passing false means no transaction wraps each run. The table array lists every table in
      // the FROM clause, thumbnail included even though none of its columns are read, so a write
      // to any of them makes the flow re-run the callable and emit a fresh list.
      return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
        @Override
        public List<IndividualTempleRecommendStatus> call() throws Exception {
          // Runs the bound statement without copying the cursor and without a cancellation signal.
          // The cursor is read directly and must be closed by this callable.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          // The finally block closes the cursor on every path, including when a column lookup or a
          // converter throws partway through the rows.
          try {
            // Columns are looked up by name in the result set. If the SQL alias is renamed, for
            // example unitName, this lookup throws instead of reading a wrong column.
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
            // baptized and ordained exist only as computed aliases in the SELECT list, so their
            // names here must match the AS clauses exactly.
            final int _cursorIndexOfBaptized = CursorUtil.getColumnIndexOrThrow(_cursor, "baptized");
            final int _cursorIndexOfOrdained = CursorUtil.getColumnIndexOrThrow(_cursor, "ordained");
            // Presizes the list to the row count so adding one item per row does not trigger
            // regrowth.
            final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
            // Each row becomes exactly one item, in the ORDER BY order of the query. An empty
            // result set yields an empty list, never null.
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
              // Stored text goes back through the same converter used for binding, so the emitted
              // expiration matches what the BETWEEN bounds were compared against.
              _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_2);
              final TempleRecommendType _tmpTempleRecommendType;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendType);
              // Type and status text are mapped to their enums through MemberEnumConverters, one
              // static call per column.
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
              // Any non-zero value is true. For example, a baptism row yields LENGTH('BAPTISM') =
              // 7, so the result is true, while a missing row yields 0 and false.
              _tmpBaptized = _tmp_7 != 0;
              final boolean _tmpOrdained;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained);
              // An office such as a seven-letter name gives 7 and true; NULL or an empty office
              // gives 0 and false.
              _tmpOrdained = _tmp_8 != 0;
              // Constructor arguments are positional and must stay in this order to line up with
              // the IndividualTempleRecommendStatus fields.
              _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing here releases the cursor after each emission, while the statement itself
            // stays bound for the next re-run.
            _cursor.close();
          }
        }

        // The pooled statement is returned to Room only when the callable is finalized, that is,
        // once the flow and its callable are no longer referenced. A collector that stops does not
        // free it immediately.
        @Override
        protected void finalize() {
          // Releasing puts the statement back in Room's pool, so it must not happen while the flow
          // could still run the callable.
          _statement.release();
        }
      });
    }

    /**
     * Same selection and mapping as the unit query, but matched on unit.parentUnitNumber. This
     * gathers youth from every child unit of the given number, and each row carries its own child
     * unit's number and name.
     */
    @Override
    protected Flow<List<IndividualTempleRecommendStatus>> findExpiringYouthForParentUnitFlow(final long unitNumber,
            final YearMonth start, final YearMonth end) {
      // Differs from the single-unit query only in the WHERE clause, unit.parentUnitNumber = ? in
      // place of unit.unitNumber = ?. The given unit's own members match only if its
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
              + "            WHERE individual.ageGroup = 'YOUTH'\n"
              + "              AND individual.templeRecommendStatus = 'ACTIVE'\n"
              + "              AND unit.parentUnitNumber = ?\n"
              + "              AND individual.templeRecommendExpiration BETWEEN ? AND ?\n"
              + "            ORDER BY individual.templeRecommendExpiration, individual.sortName\n"
              + "            ";
      // Three placeholders again: the parent unit number, then the lower and upper expiration
      // bounds, in that order.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, unitNumber);
      _argIndex = 2;
      // A null converter result binds NULL, so no row satisfies BETWEEN and the emitted list is
      // empty.
      final String _tmp = __dateTimeConverters.fromYearMonthToString(start);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex = 3;
      final String _tmp_1 = __dateTimeConverters.fromYearMonthToString(end);
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp_1);
      }
      // Observes the same five tables, so changes in any child unit, household or ordinance
      // re-trigger the parent-level list.
      return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
        @Override
        public List<IndividualTempleRecommendStatus> call() throws Exception {
          // Each run re-executes the same bound statement; the arguments are fixed when the flow
          // is created, and a new range needs a new call.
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
            // With several child units, rows from different units interleave, ordered only by
            // expiration and sortName and not grouped by unit.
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
              _tmpBaptized = _tmp_7 != 0;
              final boolean _tmpOrdained;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained);
              _tmpOrdained = _tmp_8 != 0;
              // unitNumber here is the child unit read from the row, not the parent number passed
              // in.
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
          _statement.release();
        }
      });
    }

    /**
     * Emits youth of one unit whose recommend is EXPIRED, or who have a recommend type but no
     * expiration, regardless of status. It takes no date range, so only the unit number is bound.
     */
    @Override
    protected Flow<List<IndividualTempleRecommendStatus>> findExpiredYouthForUnitFlow(final long unitNumber) {
      // The OR branch also catches members with a type set and a NULL expiration, even when their
      // status is ACTIVE. ORDER BY expiration DESC puts the latest expirations first; SQLite sorts
      // NULL as the smallest value, so the undated rows come last, each group ordered by sortName.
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
              + "              AND (individual.templeRecommendStatus = 'EXPIRED' OR\n"
              + "                   (individual.templeRecommendType IS NOT NULL AND individual.templeRecommendExpiration IS NULL))\n"
              + "            ORDER BY individual.templeRecommendExpiration DESC, individual.sortName\n"
              + "            ";
      // Only one placeholder exists, the unit number, so the pooled statement is acquired for a
      // single argument.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, unitNumber);
      // Same five observed tables as the other flows, so any membership, household or ordinance
      // change re-runs this query too.
      return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
        @Override
        public List<IndividualTempleRecommendStatus> call() throws Exception {
          // The mapping below matches the other two flows column for column, because all three
          // SELECT lists are identical and only the WHERE and ORDER BY clauses differ.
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
              // For the undated rows picked by the OR branch, the stored text is NULL and goes
              // through the converter as such, so the item's expiration depends on what the
              // converter returns for null.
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
              // Same rule as above: a BAPTISM row gives 7, so true; a missing row gives 0, so
              // false.
              _tmpBaptized = _tmp_5 != 0;
              final boolean _tmpOrdained;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
              _tmpOrdained = _tmp_6 != 0;
              // The status here can be EXPIRED or any other value, since the undated branch of the
              // WHERE clause does not filter on status.
              _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }

        // Same deferred release as the other flows: the statement goes back to the pool only when
        // this callable is finalized.
        @Override
        protected void finalize() {
          _statement.release();
        }
      });
    }
}
