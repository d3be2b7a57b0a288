/*
 * Builds three live queries over youth members and their temple recommends, each returned as a
 * coroutine Flow that re-runs whenever the individual, household, unit, ordinance or thumbnail
 * table changes. Each method acquires a one-argument pooled statement, binds the unit number, and
 * hands Room a Callable whose call() runs the SQL and maps every cursor row into an
 * IndividualTempleRecommendStatus. The three methods differ only in their WHERE and ORDER BY
 * clauses. The mapping code and the converters it uses are shared in shape: stored text becomes
 * YearMonth and enum values, and two integer length columns become booleans.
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
 * Room implementation of TempleRecommendDao, which provides database access for
 * temple recommend queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  // Database handle used both to run each query and to register the observed tables for Flow
  // invalidation; it is set once in the constructor and shared by all three methods.
  private final RoomDatabase __db;

  public TempleRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // One converter instance per DAO, used to turn the stored expiration text into a YearMonth; Java
  // runs this field initializer before the constructor body, so it exists before any query is
  // built.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Rows are youth in units under the given parent whose recommend is marked expired, plus those
  // that have a recommend type but no expiration recorded.
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findExpiredYouthForParentUnitFlow(
      final long parentUnitNumber) {
    // The baptized and ordained columns are computed, not stored. LENGTH of a non-null text value
    // is positive and LENGTH of NULL is NULL, which IFNULL turns into 0. For example, a matched
    // ordinance row of type 'BAPTISM' gives LENGTH 7, a youth with no such row gives 0, and a NULL
    // priesthoodOffice also gives 0. DESC ordering in SQLite puts NULL expirations after non-null
    // ones, and it compares the stored text of the column; ties then fall back to sortName.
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
            + "              AND (individual.templeRecommendStatus = 'EXPIRED' OR\n"
            + "                   (individual.templeRecommendType IS NOT NULL AND individual.templeRecommendExpiration IS NULL))\n"
            + "            ORDER BY individual.templeRecommendExpiration DESC, individual.sortName\n"
            + "            ";
    // The second argument is the number of '?' placeholders in the SQL; binding an index above it
    // would fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite placeholder indexes start at 1, so the single parent unit number goes into slot 1.
    _statement.bindLong(_argIndex, parentUnitNumber);
    // The false flag runs the callable outside a transaction. The table array is what Room's
    // invalidation tracker watches, so a write to any listed table, including thumbnail, makes the
    // Flow emit a freshly queried list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      // The same bound statement is reused every time the Flow re-queries, so it cannot be
      // released after one call. It goes back to the RoomSQLiteQuery pool only when this callable
      // becomes unreachable and is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Runs the bound statement against the database with no copy of the cursor and no
        // cancellation signal; each invalidation of the Flow calls this again and produces a new
        // list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query run rather than per row.
          // getColumnIndexOrThrow throws if a name is absent, so the SQL aliases unitName,
          // baptized and ordained must keep exactly these spellings.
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
          // The cursor's row count only sizes the list up front; an empty result still yields an
          // empty list rather than null.
          final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
          // Each iteration reads one row in the SELECT's order, so the list keeps the ORDER BY of
          // the SQL.
          while(_cursor.moveToNext()) {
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
            // The expiration is read as text and parsed by the date converter. A NULL column
            // yields a null string here, which this query admits when a recommend type exists
            // without an expiration.
            _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            // Recommend type, status, age group and sex are stored as text and mapped to enums
            // through the shared singleton converter; a NULL column passes a null string to it.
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
            // The computed column holds a length or 0, so any positive value means a baptism
            // ordinance row was joined. A value of 7 becomes true, and 0 becomes false.
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            // Same rule for ordination: a positive length of priesthoodOffice becomes true, and a
            // NULL office, which IFNULL maps to 0, becomes false.
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_6 != 0;
            // Constructor arguments follow the SELECT column order; adding or reordering a column
            // means changing both the SQL and this call.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          // The whole list is built before returning, so the Flow emits one complete snapshot per
          // query run.
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or converter throws, so a failed run
          // does not leak it; the statement itself stays alive for later re-runs.
          _cursor.close();
        }
      }
    });
  }

  // Rows are youth in exactly one unit, matched by its own unit number, who have never had any
  // recommend type recorded.
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findNeverIssuedYouthForUnitFlow(
      final long unitNumber) {
    // Same projection and joins as the parent-unit queries. The filter compares unit.unitNumber
    // instead of parentUnitNumber, and with no expiration to sort by, the rows are ordered only by
    // sortName.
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
            + "              AND individual.templeRecommendType IS NULL\n"
            + "            ORDER BY individual.sortName\n"
            + "            ";
    // One placeholder for the unit number; the pooled statement is sized to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    // Observes the same five tables as the other queries, so household or unit changes that move a
    // youth between units also refresh this list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Re-executed on every invalidation using the statement bound once in the enclosing
        // method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          // Resolved even though the WHERE clause does not filter on expiration, because the
          // result object always carries that field.
          final int _cursorIndexOfTempleRecommendExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendExpiration");
          final int _cursorIndexOfTempleRecommendType = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendType");
          final int _cursorIndexOfTempleRecommendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "templeRecommendStatus");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfBaptized = CursorUtil.getColumnIndexOrThrow(_cursor, "baptized");
          final int _cursorIndexOfOrdained = CursorUtil.getColumnIndexOrThrow(_cursor, "ordained");
          final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // The WHERE clause requires templeRecommendType IS NULL, so every row of this query
            // passes a null string to the type converter here.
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
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_6 != 0;
            // Built with the same argument order as in the expired query, so the three result
            // lists share a single row shape.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here releases the cursor while keeping the statement for the next
          // invalidation-driven run.
          _cursor.close();
        }
      }
    });
  }

  // Rows are youth in any unit whose parent is the given number and who have no recommend type.
  // The parent unit's own members appear only if that unit lists itself as its parent.
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findNeverIssuedYouthForParentUnitFlow(
      final long parentUnitNumber) {
    // Differs from the single-unit query only in comparing unit.parentUnitNumber, so results span
    // several units, and unitName tells them apart for each row.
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
            + "              AND individual.templeRecommendType IS NULL\n"
            + "            ORDER BY individual.sortName\n"
            + "            ";
    // A single placeholder again; it carries the parent unit number, not a unit's own number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentUnitNumber);
    // Invalidation works the same way as the other two Flows: any write to a listed table triggers
    // a fresh query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      protected void finalize() {
        // Released only on finalization, because the Flow may run call() many times with this one
        // bound statement.
        _statement.release();
      }

      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Each call returns a new list, and earlier emissions are not modified.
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
          while(_cursor.moveToNext()) {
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
            // Always null in this query, because of the IS NULL filter on the recommend type.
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
            // A positive length from the joined baptism ordinance means baptized; no joined
            // ordinance row gives 0 and false.
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_6 != 0;
            // Rows from different child units land in one list, ordered by sortName alone, not
            // grouped by unit.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally keeps cursor cleanup independent of whether mapping succeeded.
          _cursor.close();
        }
      }
    });
  }
}
