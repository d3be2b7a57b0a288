/*
 * Defines three Room database queries that each return a live stream of youth rows shaped as
 * IndividualTempleRecommendStatus: unordained baptized young men in one unit, the same set across
 * the units under a parent unit, and unbaptized youth of either sex in one unit. Each method
 * builds its SQL, binds the unit number as the only argument, and hands a Callable to
 * CoroutinesRoom.createFlow. Room runs that Callable again whenever one of the five listed tables
 * changes. The Callable walks the cursor and turns text columns into YearMonth and enum values,
 * and integer columns into booleans. The Room database and one DateTimeConverters instance are
 * shared by all three queries.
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
 * Concrete implementation of the abstract TempleRecommendDao, built around one RoomDatabase that
 * is supplied at construction and never replaced.
 */
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  /**
   * Database that every query runs against and whose table changes trigger the flows to emit
   * again.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance is reused by every Callable in this class, while the enum conversions
   * go through the MemberEnumConverters.INSTANCE singleton.
   */
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  /**
   * Only stores the database; no query runs until a returned Flow is collected.
   */
  public TempleRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Lists male youth in exactly the given unit who have a baptism ordinance row, no priesthood
   * office and no temple recommend type, sorted by sortName.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findUnordainedYouthForUnitFlow(
      final long unitNumber) {
    // baptized is the length of ordinance.type from a LEFT JOIN that only matches BAPTISM rows, so
    // a youth with a baptism gets 7 and one without gets NULL, which IFNULL turns into 0. ordained
    // is the length of priesthoodOffice, so both a NULL and an empty office give 0. SQLite allows
    // these column aliases in the WHERE clause, which filters on baptized != 0 and ordained = 0.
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
            + "              AND individual.templeRecommendType IS NULL \n"
            + "              AND individual.sex = 'MALE' \n"
            + "              AND baptized != 0 AND ordained = 0\n"
            + "            ORDER BY individual.sortName\n"
            + "            ";
    // The argument count of 1 matches the single ? placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, so this fills the unit.unitNumber placeholder.
    _statement.bindLong(_argIndex, unitNumber);
    // false means the query does not run inside a transaction. The table array lists every table
    // joined in the SQL, and a write to any of them makes Room run call() again and emit a fresh
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual", "household", "unit",
        "ordinance", "thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // The same bound statement is reused on every re-run. Passing false means the cursor is
        // not copied into memory first, and null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per run rather than by position. If a
          // selected column or alias were renamed in the SQL, the lookup would throw before any
          // row is read.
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
          // The list is presized to the cursor's row count, and a query with no matches returns an
          // empty list, not null.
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
            // The expiration is stored as text and turned into a YearMonth by the shared
            // converter, so what a NULL column becomes is decided by fromStringToYearMonth.
            _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration);
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            // The WHERE clause keeps only rows with a NULL templeRecommendType, so every row here
            // passes null to the converter.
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
            // SQLite has no boolean type, so any non-zero length counts as true; for example, a
            // matched 'BAPTISM' row gives 7, which becomes true.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            // The WHERE clause requires ordained = 0, so this is false for every row this method
            // returns.
            _tmpOrdained = _tmp_6 != 0;
            // Arguments are positional, so their order must match the
            // IndividualTempleRecommendStatus constructor exactly, and all three methods build it
            // the same way.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a converter throws.
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is garbage collected, not after each
      // call(). This is because the Flow may run call() many times against the same bound
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same selection and mapping as the single-unit query, but it matches youth whose unit's
   * parentUnitNumber equals the argument. The results span every child unit of that parent.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findUnordainedYouthForParentUnitFlow(
      final long unitNumber) {
    // The only difference from the first query is unit.parentUnitNumber = ?. Each row therefore
    // reports the child unit's own unitNumber and name, not the parent number that was passed in.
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
            + "              AND individual.sex = 'MALE' \n"
            + "              AND baptized != 0 \n"
            + "              AND ordained = 0\n"
            + "            ORDER BY individual.sortName\n"
            + "            ";
    // There is still a single placeholder, now compared with parentUnitNumber.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter keeps the name unitNumber, but its value is matched against the parent column.
    _statement.bindLong(_argIndex, unitNumber);
    // The watched tables are the same as in the first query, so any write to them makes every
    // active flow of both queries run again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual", "household", "unit",
        "ordinance", "thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // As above, each run reuses the captured statement and opens a new cursor.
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
          // ordained is still selected because the shared result type needs it, even though the
          // WHERE clause fixes it at 0.
          final int _cursorIndexOfOrdained = CursorUtil.getColumnIndexOrThrow(_cursor, "ordained");
          // An empty list means the parent has no matching youth, or that no unit lists it as a
          // parent.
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
            // Same YearMonth conversion as the first query.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            // templeRecommendType is again always NULL here because of the IS NULL filter.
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
            // The SQL keeps only sex = 'MALE', so this conversion always receives that same
            // string.
            _tmpSex = MemberEnumConverters.INSTANCE.fromStringToSex(_tmp_4);
            final boolean _tmpBaptized;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            // Rows with no baptism are excluded, so this is true for every returned row.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            _tmpOrdained = _tmp_6 != 0;
            // Same positional constructor call as the other queries.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, and the statement stays open for the next
          // emission.
          _cursor.close();
        }
      }

      // Releases the shared statement once the flow's Callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists youth of either sex in exactly the given unit who have no baptism ordinance row and no
   * temple recommend type, sorted by sortName.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findNotBaptizedYouthForUnitFlow(
      final long unitNumber) {
    // This query has no sex filter and no ordained filter. baptized = 0 keeps youth whose LEFT
    // JOIN found no BAPTISM row, or whose joined type has length 0, while ordained is still worked
    // out for each row.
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
            + "              AND individual.templeRecommendType IS NULL \n"
            + "              AND baptized = 0\n"
            + "            ORDER BY individual.sortName\n"
            + "            ";
    // One placeholder, bound to unit.unitNumber below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is the unit's own number, as in the first query.
    _statement.bindLong(_argIndex, unitNumber);
    // The same five tables are watched, so a new baptism ordinance row for a listed youth causes a
    // re-run whose result no longer includes that youth.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual", "household", "unit",
        "ordinance", "thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // As in the other methods, the cursor is read fresh on each emission.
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
          // ordained is mapped here as well, because the WHERE clause leaves it free and a
          // returned youth may hold a priesthood office.
          final int _cursorIndexOfOrdained = CursorUtil.getColumnIndexOrThrow(_cursor, "ordained");
          // Presized to the row count, and empty when every youth in the unit is baptized or has a
          // recommend type.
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
            // Both sexes can appear here, so the converter receives whatever sex text is stored.
            _tmpSex = MemberEnumConverters.INSTANCE.fromStringToSex(_tmp_4);
            final boolean _tmpBaptized;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized);
            // baptized = 0 in the WHERE clause makes this false for every returned row.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            // Unlike the other two queries, this can be true, since a non-empty priesthoodOffice
            // gives a length above 0.
            _tmpOrdained = _tmp_6 != 0;
            // Positional arguments follow the same order as the other two methods.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor even if mapping throws partway through the rows.
          _cursor.close();
        }
      }

      // The statement is bound once when the method is called and lives as long as this Callable,
      // which is released here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
