/*
 * Reads temple recommend details for individuals from a Room database and exposes each query as a
 * Kotlin Flow that emits a fresh list whenever one of the tables it observes changes. Each of the
 * three query methods follows the same path: build a fixed SQL string, acquire a pooled
 * RoomSQLiteQuery, bind its arguments in placeholder order, and hand a Callable to
 * CoroutinesRoom.createFlow. On every emission that Callable runs the bound query, looks up the
 * column positions by name and turns each row into an IndividualTempleRecommendStatus, converting
 * text columns to YearMonth and enum values and integer lengths to booleans. All queries share the
 * database handle and one DateTimeConverters instance, and each bound statement is kept for the
 * life of its Callable and released only when that Callable is finalized.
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
 * Implements the protected query methods of TempleRecommendDao against the database passed to the
 * constructor; apart from the shared converter it keeps no state between calls, and whatever a
 * query needs is captured by the Flow it returns.
 */
public final class TempleRecommendDao_Impl extends TempleRecommendDao {
  /**
   * Database that every query runs against and whose change tracking makes the returned Flows run
   * again; it is set once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * A single converter instance, shared by all three queries, that parses the expiration column;
   * the enum columns are handled by the MemberEnumConverters INSTANCE singleton instead.
   */
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  /**
   * Only stores the handle. No query runs here, nor when a method returns its Flow: the SQL runs
   * when the Flow is collected.
   */
  public TempleRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Emits individuals who have a recommend type, whose recommend status is LOST or CANCELED, and
   * whose unit's parentUnitNumber equals the argument. Because it matches the parent link rather
   * than unit.unitNumber, the list covers every child unit of the given unit.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllOtherForParentUnitFlow(
      final long parentUnitNumber) {
    // IFNULL turns a missing LEFT JOIN match into 0. With no baptism row, ordinance.type is NULL,
    // LENGTH gives NULL and IFNULL gives 0. With a match, LENGTH('BAPTISM') is 7. ORDER BY status
    // DESC compares the text, so 'LOST' comes before 'CANCELED', because L sorts after C. Rows
    // with the same status are ordered by sortName, which is used for sorting but is not selected.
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
        + "          AND (individual.templeRecommendStatus = 'LOST' OR individual.templeRecommendStatus = 'CANCELED')\n"
        + "        ORDER BY individual.templeRecommendStatus DESC, individual.sortName\n"
        + "    ";
    // The 1 is the number of ? placeholders. acquire takes a statement from Room's shared pool,
    // which is why it has to be released explicitly later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indices start at 1, and the single ? is the parent unit filter.
    _statement.bindLong(_argIndex, parentUnitNumber);
    // false means call() is not wrapped in a transaction. The array names every table the SQL
    // joins, thumbnail included, so a write to any of them makes the Flow run call() again and
    // emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Runs the already bound statement. The false flag asks DBUtil not to copy the cursor
        // first, and the null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws if the SQL no longer yields that name, so renaming an
          // alias such as unitName or baptized in the query must be matched in these lookups.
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
          // The list is sized from the row count so it does not grow while it is filled. Zero rows
          // give an empty list, not null.
          final List<IndividualTempleRecommendStatus> _result = new ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount());
          // The cursor starts before the first row, so each row is visited exactly once and the
          // loop does nothing when there are no rows.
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
            // The expiration is stored as text and parsed by the shared converter; what a missing
            // value becomes is up to that converter.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp);
            final TempleRecommendType _tmpTempleRecommendType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType);
            // Each enum column is read as its stored text and mapped through the same
            // MemberEnumConverters singleton that turns the type filter into text in
            // findAllOtherByTypeForParentUnitFlow.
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
            // Any nonzero length counts as true: a matched baptism row gives 7 and so true, and no
            // match gives 0 and so false.
            _tmpBaptized = _tmp_5 != 0;
            final boolean _tmpOrdained;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained);
            // A priesthoodOffice value of five characters gives 5 and so true; a NULL office
            // becomes 0 through IFNULL and so false.
            _tmpOrdained = _tmp_6 != 0;
            // Arguments are passed by position, so any change to the
            // IndividualTempleRecommendStatus constructor must be mirrored here in the same order.
            _item = new IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup or a converter
          // throws. The statement is not released here, because the next run reuses it.
          _cursor.close();
        }
      }

      // The same bound statement serves every run of call(), so it cannot be released after a
      // single query. It goes back to the pool only when the garbage collector finalizes this
      // Callable, once nothing refers to it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Applies the same LOST or CANCELED filter, the same parent-unit scope and the same order as
   * findAllOtherForParentUnitFlow, but the recommend type must equal the given type instead of
   * merely being present.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllOtherByTypeForParentUnitFlow(
      final long parentUnitNumber, final TempleRecommendType type) {
    // The columns and joins match the first query. Only the WHERE clause differs, with the type
    // placeholder first and the parent unit placeholder second.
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
        + "          AND (individual.templeRecommendStatus = 'LOST' OR individual.templeRecommendStatus = 'CANCELED')\n"
        + "        ORDER BY individual.templeRecommendStatus DESC, individual.sortName\n"
        + "    ";
    // There are two placeholders, so the pooled statement is acquired with room for two bound
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    String _tmp;
    // The enum is turned into its stored text, so the SQL compares text with text in
    // templeRecommendType = ?.
    _tmp = MemberEnumConverters.INSTANCE.fromTempleRecommendTypeToString(type);
    // If the converter yields null, NULL is bound. In SQL, templeRecommendType = NULL is never
    // true, so every emission of the Flow is then an empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Index 2 binds the second ?, the parent unit. Swapping it with index 1 would compare the unit
    // number against the type column.
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentUnitNumber);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit","ordinance","thumbnail"}, new Callable<List<IndividualTempleRecommendStatus>>() {
      @Override
      public List<IndividualTempleRecommendStatus> call() throws Exception {
        // Each emission runs the query again with the type and unit bound when the Flow was
        // created; a different filter needs a new call and a new Flow.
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
          // From here on, the row mapping is identical to findAllOtherForParentUnitFlow, so any
          // change to a column or converter has to be made in all three copies.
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
            _tmpSex = MemberEnumConverters.INSTANCE.fromStringToSex(_tmp_4);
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
          _cursor.close();
        }
      }

      // The two-argument statement goes back to the pool here, for the same reason as in the first
      // query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every individual whose ageGroup is YOUTH in exactly the given unit, matched on
   * unit.unitNumber rather than the parent link. There is no type or status filter, so youth who
   * have no recommend at all are included.
   */
  @Override
  protected Flow<List<IndividualTempleRecommendStatus>> findAllYouthForUnitFlow(
      final long unitNumber) {
    // Without a status filter, rows are ordered by sortName alone. The baptized and ordained
    // values are computed as in the other two queries.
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
        + "            ORDER BY individual.sortName\n"
        + "            ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single ? is the unit number itself, not a parent unit number.
    _statement.bindLong(_argIndex, unitNumber);
    // Observes the same five tables as the other queries. No thumbnail column is read, but a write
    // to thumbnail still makes this query run again.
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
          // The mapping mirrors the other two methods. A youth row without a recommend still
          // becomes an item, with its type, status and expiration taken from whatever the
          // converters return for the stored values.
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
            _tmpSex = MemberEnumConverters.INSTANCE.fromStringToSex(_tmp_4);
            final boolean _tmpBaptized;
            final int _tmp_5;
            // The BAPTISM condition sits in the ON clause rather than in WHERE, so a youth with no
            // baptism record still appears in the list, with this flag false.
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
          _cursor.close();
        }
      }

      // This statement is also released only on finalization, like the statements of the other two
      // queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
