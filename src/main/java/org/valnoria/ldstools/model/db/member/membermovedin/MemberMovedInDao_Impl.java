/*
 * Reads lists of households whose members moved in on or after a given date from a Room SQLite
 * database, and returns them as Kotlin Flows that run the query again whenever the individual,
 * household or unit tables change. The four public queries share one SELECT shape. They keep
 * individuals whose prior-unit end date is on or after the bound year/month/day, and they collapse
 * the matches to one row per household and date. They differ in whether they match the unit itself
 * or units under a parent number, and in whether they sort by date then name or by name alone.
 * Each method binds seven arguments in a fixed order, then wraps the statement in a Callable that
 * maps every cursor row to a MemberMovedIn. It passes that Callable to CoroutinesRoom.createFlow
 * with the shared database field.
 */
package org.valnoria.ldstools.model.db.member.membermovedin;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.data.date.PartialDate;

/**
 * Room DAO implementation whose only state is the database handle; each method acquires and binds
 * its own statement, so separate calls and separate Flows share nothing but __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberMovedInDao_Impl implements MemberMovedInDao {
  // Database that every statement runs against and that every returned Flow observes for table
  // changes; assigned once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Stores the database only; no query runs here or when a method is called, only when a returned
  // Flow is collected.
  public MemberMovedInDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns one row per household and move-in date for households in the given unit, newest date
  // first and then by name. Because MAX(i.head) is the only aggregate, SQLite takes the bare
  // columns i.uuid, i.displayName and i.sortName from the row holding that maximum. A group that
  // contains a head row therefore reports that row's individual, and head comes back nonzero.
  @Override
  @NonNull
  public Flow<List<MemberMovedIn>> getMembersMovedInForUnitOrderByDateFlow(final long unitNumber,
      final int year, final int month, final int day) {
    // The WHERE clause compares the date columns against the bound date part by part, so it keeps
    // dates on or after it. With 2024, 3, 10, a row dated 2024/5/1 passes the second branch,
    // 2024/3/10 passes the third, and 2023/12/31 passes none. Every branch tests the year, so a
    // NULL year never passes. A NULL month or day passes only when an earlier part is already
    // strictly greater.
    final String _sql = "\n"
            + "            SELECT h.unitNumber,\n"
            + "                   i.householdUuid,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   h.displayName AS householdDisplayName,\n"
            + "                   i.displayName AS individualDisplayName,\n"
            + "                   MAX(i.head) AS head,\n"
            + "                   h.address,\n"
            + "                   h.lat,\n"
            + "                   h.lng,\n"
            + "                   (SELECT COUNT(1)\n"
            + "                    FROM individual\n"
            + "                    WHERE individual.householdUuid = h.uuid\n"
            + "                      AND individual.head = 0\n"
            + "                      AND individual.priorUnitLastYear = i.priorUnitLastYear\n"
            + "                      AND individual.priorUnitLastMonth = i.priorUnitLastMonth\n"
            + "                      AND individual.priorUnitLastDay = i.priorUnitLastDay\n"
            + "                   ) AS childCount,\n"
            + "                   i.priorUnitNumber,\n"
            + "                   i.priorUnitLastYear,\n"
            + "                   i.priorUnitLastMonth,\n"
            + "                   i.priorUnitLastDay\n"
            + "            FROM individual i\n"
            + "                     JOIN household h on i.householdUuid = h.uuid\n"
            + "                     JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "            WHERE (\n"
            + "                    i.priorUnitLastYear > ? OR\n"
            + "                    (i.priorUnitLastYear = ? AND i.priorUnitLastMonth > ?) OR\n"
            + "                    (i.priorUnitLastYear = ? AND i.priorUnitLastMonth = ? AND i.priorUnitLastDay >= ?)\n"
            + "                )\n"
            + "              AND u.unitNumber = ?\n"
            + "            GROUP BY i.priorUnitLastYear, i.priorUnitLastMonth, i.priorUnitLastDay, i.householdUuid\n"
            + "            ORDER BY i.priorUnitLastYear DESC, i.priorUnitLastMonth DESC, i.priorUnitLastDay DESC, CASE WHEN i.head = 0 THEN i.sortName ELSE h.sortName END\n"
            + "        ";
    // The count of 7 must equal the number of ? placeholders in the SQL; acquire takes a statement
    // from Room's shared pool, which finalize() below returns with release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    // Placeholders are numbered left to right as year, year, month, year, month, day, unitNumber;
    // year repeats because each OR branch compares it again, and swapping any two bindings would
    // compare a month against a year.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 2;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 3;
    _statement.bindLong(_argIndex, ((long) month));
    _argIndex = 4;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 5;
    _statement.bindLong(_argIndex, ((long) month));
    _argIndex = 6;
    _statement.bindLong(_argIndex, ((long) day));
    _argIndex = 7;
    // The last placeholder belongs to u.unitNumber = ?, so this method matches the unit itself
    // rather than its children.
    _statement.bindLong(_argIndex, unitNumber);
    // The false argument runs the query outside a transaction. Any write to individual, household
    // or unit reruns call() and emits a fresh list. unit is watched because the join and the
    // filter read it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit"}, new Callable<List<MemberMovedIn>>() {
      @Override
      @NonNull
      public List<MemberMovedIn> call() throws Exception {
        // Runs the already-bound statement on __db without copying the cursor and with no
        // cancellation signal; rows arrive in the ORDER BY order, which the loop below keeps.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by the SELECT aliases rather than by position; if an alias
          // in the SQL is renamed without changing these names, getColumnIndexOrThrow throws
          // before any row is read.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "householdDisplayName");
          final int _cursorIndexOfIndividualDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "individualDisplayName");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
          final int _cursorIndexOfPriorUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitNumber");
          final int _cursorIndexOfPriorUnitLastYear = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastYear");
          final int _cursorIndexOfPriorUnitLastMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastMonth");
          final int _cursorIndexOfPriorUnitLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastDay");
          // Presized to the row count; when no row matches, the loop never runs and an empty list
          // is emitted, never null.
          final List<MemberMovedIn> _result = new ArrayList<MemberMovedIn>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberMovedIn _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdDisplayName;
            _tmpHouseholdDisplayName = _cursor.getString(_cursorIndexOfHouseholdDisplayName);
            final String _tmpIndividualDisplayName;
            _tmpIndividualDisplayName = _cursor.getString(_cursorIndexOfIndividualDisplayName);
            final boolean _tmpHead;
            final int _tmp;
            // head comes from MAX(i.head), so any nonzero value means at least one member of the
            // group has a nonzero head flag; it maps to true.
            _tmp = _cursor.getInt(_cursorIndexOfHead);
            _tmpHead = _tmp != 0;
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Double _tmpLat;
            // isNull is checked first because getDouble on a NULL column reads as 0.0, which would
            // give a household without coordinates a real-looking position; the boxed Double keeps
            // the absence.
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final int _tmpChildCount;
            // COUNT in the correlated subquery always yields a number, so no null check is needed.
            // It counts members with head = 0 in the same household and the same date. Equality
            // fails on NULL parts, so a date with a missing month or day gives 0.
            _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
            final Long _tmpPriorUnitNumber;
            // priorUnitNumber can be absent, so it is read into a boxed Long and left null rather
            // than read as 0.
            if (_cursor.isNull(_cursorIndexOfPriorUnitNumber)) {
              _tmpPriorUnitNumber = null;
            } else {
              _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber);
            }
            final PartialDate _tmpPriorDate;
            // A PartialDate is built when at least one of the three parts is present, and each
            // missing part is passed as null. For example, 2024, NULL, NULL becomes
            // PartialDate(2024, null, null). The date is null only when all three columns are
            // NULL.
            if (!(_cursor.isNull(_cursorIndexOfPriorUnitLastYear) && _cursor.isNull(_cursorIndexOfPriorUnitLastMonth) && _cursor.isNull(_cursorIndexOfPriorUnitLastDay))) {
              final Integer _tmpYear;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfPriorUnitLastYear);
              }
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfPriorUnitLastDay);
              }
              _tmpPriorDate = new PartialDate(_tmpYear,_tmpMonth,_tmpDay);
            } else {
              _tmpPriorDate = null;
            }
            // The twelve values must follow the MemberMovedIn constructor's parameter order; in
            // particular the two display names and the lat/lng pair have matching types and would
            // silently swap if reordered.
            _item = new MemberMovedIn(_tmpUnitNumber,_tmpHouseholdUuid,_tmpIndividualUuid,_tmpHouseholdDisplayName,_tmpIndividualDisplayName,_tmpHead,_tmpAddress,_tmpLat,_tmpLng,_tmpChildCount,_tmpPriorUnitNumber,_tmpPriorDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or row mapping throws,
          // and the exception still propagates to the Flow's collector.
          _cursor.close();
        }
      }

      // The statement is not released after call() because the Flow may run call() again on every
      // table change; it goes back to Room's pool only once this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same rows and ordering as the unit-level date query. The difference is that the final filter
  // matches u.parentUnitNumber against the argument, so it collects households from every unit
  // whose parent number equals unitNumber.
  @Override
  @NonNull
  public Flow<List<MemberMovedIn>> getMembersMovedInForParentUnitOrderByDateFlow(final long unitNumber,
      final int year, final int month, final int day) {
    // childCount counts only members with head = 0 who share both the household and the exact
    // prior date of the group. For example, a household where a head and three others moved in on
    // 2024/5/1 yields one row with childCount 3. A member of that household who arrived on another
    // date is counted in that date's row instead.
    final String _sql = "\n"
            + "            SELECT h.unitNumber,\n"
            + "                   i.householdUuid,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   h.displayName AS householdDisplayName,\n"
            + "                   i.displayName AS individualDisplayName,\n"
            + "                   MAX(i.head) AS head,\n"
            + "                   h.address,\n"
            + "                   h.lat,\n"
            + "                   h.lng,\n"
            + "                   (SELECT COUNT(1)\n"
            + "                    FROM individual\n"
            + "                    WHERE individual.householdUuid = h.uuid\n"
            + "                      AND individual.head = 0\n"
            + "                      AND individual.priorUnitLastYear = i.priorUnitLastYear\n"
            + "                      AND individual.priorUnitLastMonth = i.priorUnitLastMonth\n"
            + "                      AND individual.priorUnitLastDay = i.priorUnitLastDay\n"
            + "                   ) AS childCount,\n"
            + "                   i.priorUnitNumber,\n"
            + "                   i.priorUnitLastYear,\n"
            + "                   i.priorUnitLastMonth,\n"
            + "                   i.priorUnitLastDay\n"
            + "            FROM individual i\n"
            + "                     JOIN household h on i.householdUuid = h.uuid\n"
            + "                     JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "            WHERE (\n"
            + "                    i.priorUnitLastYear > ? OR\n"
            + "                    (i.priorUnitLastYear = ? AND i.priorUnitLastMonth > ?) OR\n"
            + "                    (i.priorUnitLastYear = ? AND i.priorUnitLastMonth = ? AND i.priorUnitLastDay >= ?)\n"
            + "                )\n"
            + "              AND u.parentUnitNumber = ?\n"
            + "            GROUP BY i.priorUnitLastYear, i.priorUnitLastMonth, i.priorUnitLastDay, i.householdUuid\n"
            + "            ORDER BY i.priorUnitLastYear DESC, i.priorUnitLastMonth DESC, i.priorUnitLastDay DESC, CASE WHEN i.head = 0 THEN i.sortName ELSE h.sortName END\n"
            + "                    ";
    // Same seven placeholders as the other queries. The date bindings are identical, and only the
    // meaning of the last one changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 2;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 3;
    _statement.bindLong(_argIndex, ((long) month));
    _argIndex = 4;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 5;
    _statement.bindLong(_argIndex, ((long) month));
    _argIndex = 6;
    _statement.bindLong(_argIndex, ((long) day));
    _argIndex = 7;
    // Here the seventh placeholder is compared with u.parentUnitNumber, so the number passed is a
    // parent unit, not the unit a household belongs to.
    _statement.bindLong(_argIndex, unitNumber);
    // unit is watched here too, so changing which parent a unit points to reruns the query and
    // moves its households in or out of the emitted list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit"}, new Callable<List<MemberMovedIn>>() {
      @Override
      @NonNull
      public List<MemberMovedIn> call() throws Exception {
        // Each rerun of call() reuses the same bound statement; the arguments fixed when the
        // method was called stay in force for the Flow's whole life.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "householdDisplayName");
          final int _cursorIndexOfIndividualDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "individualDisplayName");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
          final int _cursorIndexOfPriorUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitNumber");
          final int _cursorIndexOfPriorUnitLastYear = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastYear");
          final int _cursorIndexOfPriorUnitLastMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastMonth");
          final int _cursorIndexOfPriorUnitLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastDay");
          // Capacity comes from the cursor's row count, which equals the number of
          // household-and-date groups, not the number of individuals who moved in.
          final List<MemberMovedIn> _result = new ArrayList<MemberMovedIn>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberMovedIn _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdDisplayName;
            _tmpHouseholdDisplayName = _cursor.getString(_cursorIndexOfHouseholdDisplayName);
            final String _tmpIndividualDisplayName;
            _tmpIndividualDisplayName = _cursor.getString(_cursorIndexOfIndividualDisplayName);
            final boolean _tmpHead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHead);
            _tmpHead = _tmp != 0;
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final int _tmpChildCount;
            _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
            final Long _tmpPriorUnitNumber;
            if (_cursor.isNull(_cursorIndexOfPriorUnitNumber)) {
              _tmpPriorUnitNumber = null;
            } else {
              _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber);
            }
            final PartialDate _tmpPriorDate;
            // Same all-NULL test as the other mappers: a PartialDate with some null parts still
            // counts as a date, and only three NULL parts give a null prior date.
            if (!(_cursor.isNull(_cursorIndexOfPriorUnitLastYear) && _cursor.isNull(_cursorIndexOfPriorUnitLastMonth) && _cursor.isNull(_cursorIndexOfPriorUnitLastDay))) {
              final Integer _tmpYear;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfPriorUnitLastYear);
              }
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfPriorUnitLastDay);
              }
              _tmpPriorDate = new PartialDate(_tmpYear,_tmpMonth,_tmpDay);
            } else {
              _tmpPriorDate = null;
            }
            // The row's unitNumber comes from h.unitNumber, which is the household's own child
            // unit rather than the parent number that was passed in, so callers can tell units
            // apart.
            _item = new MemberMovedIn(_tmpUnitNumber,_tmpHouseholdUuid,_tmpIndividualUuid,_tmpHouseholdDisplayName,_tmpIndividualDisplayName,_tmpHead,_tmpAddress,_tmpLat,_tmpLng,_tmpChildCount,_tmpPriorUnitNumber,_tmpPriorDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, while the statement it came from stays acquired for
          // later runs.
          _cursor.close();
        }
      }

      // Returns the pooled statement when the Callable is collected; until then the statement
      // stays bound for reruns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filter as the unit-level date query but ordered by name alone. Households that moved in
  // on different dates are interleaved by name rather than grouped by date.
  @Override
  @NonNull
  public Flow<List<MemberMovedIn>> getMembersMovedInForUnitOrderByNameFlow(final long unitNumber,
      final int year, final int month, final int day) {
    // The CASE picks the sort key per group. The bare i.head and i.sortName come from the row that
    // MAX chose, so a group containing a head sorts by the household's sortName. A group without
    // one sorts by that individual's sortName. Rows with equal keys have no defined order among
    // themselves.
    final String _sql = "\n"
            + "            SELECT h.unitNumber,\n"
            + "                   i.householdUuid,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   h.displayName AS householdDisplayName,\n"
            + "                   i.displayName AS individualDisplayName,\n"
            + "                   MAX(i.head) AS head,\n"
            + "                   h.address,\n"
            + "                   h.lat,\n"
            + "                   h.lng,\n"
            + "                   (SELECT COUNT(1)\n"
            + "                    FROM individual\n"
            + "                    WHERE individual.householdUuid = h.uuid\n"
            + "                      AND individual.head = 0\n"
            + "                      AND individual.priorUnitLastYear = i.priorUnitLastYear\n"
            + "                      AND individual.priorUnitLastMonth = i.priorUnitLastMonth\n"
            + "                      AND individual.priorUnitLastDay = i.priorUnitLastDay\n"
            + "                   ) AS childCount,\n"
            + "                   i.priorUnitNumber,\n"
            + "                   i.priorUnitLastYear,\n"
            + "                   i.priorUnitLastMonth,\n"
            + "                   i.priorUnitLastDay\n"
            + "            FROM individual i\n"
            + "                     JOIN household h on i.householdUuid = h.uuid\n"
            + "                     JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "            WHERE (\n"
            + "                    i.priorUnitLastYear > ? OR\n"
            + "                    (i.priorUnitLastYear = ? AND i.priorUnitLastMonth > ?) OR\n"
            + "                    (i.priorUnitLastYear = ? AND i.priorUnitLastMonth = ? AND i.priorUnitLastDay >= ?)\n"
            + "                )\n"
            + "              AND u.unitNumber = ?\n"
            + "            GROUP BY i.priorUnitLastYear, i.priorUnitLastMonth, i.priorUnitLastDay, i.householdUuid\n"
            + "            ORDER BY CASE WHEN i.head = 0 THEN i.sortName ELSE h.sortName END\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 2;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 3;
    _statement.bindLong(_argIndex, ((long) month));
    _argIndex = 4;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 5;
    _statement.bindLong(_argIndex, ((long) month));
    _argIndex = 6;
    _statement.bindLong(_argIndex, ((long) day));
    _argIndex = 7;
    // Binding order matches the WHERE clause exactly as in the date-ordered queries; the ORDER BY
    // has no placeholders, so the count stays 7.
    _statement.bindLong(_argIndex, unitNumber);
    // Watches the same three tables, so renaming a household or an individual changes its sortName
    // and reruns the query, which may reorder the emitted list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit"}, new Callable<List<MemberMovedIn>>() {
      @Override
      @NonNull
      public List<MemberMovedIn> call() throws Exception {
        // The cursor yields rows already in name order; the mapping loop appends them without
        // sorting again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "householdDisplayName");
          final int _cursorIndexOfIndividualDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "individualDisplayName");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
          final int _cursorIndexOfPriorUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitNumber");
          final int _cursorIndexOfPriorUnitLastYear = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastYear");
          final int _cursorIndexOfPriorUnitLastMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastMonth");
          final int _cursorIndexOfPriorUnitLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastDay");
          // A household with members who moved in on two different dates contributes two entries
          // here, one per date group.
          final List<MemberMovedIn> _result = new ArrayList<MemberMovedIn>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberMovedIn _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdDisplayName;
            _tmpHouseholdDisplayName = _cursor.getString(_cursorIndexOfHouseholdDisplayName);
            final String _tmpIndividualDisplayName;
            _tmpIndividualDisplayName = _cursor.getString(_cursorIndexOfIndividualDisplayName);
            final boolean _tmpHead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHead);
            _tmpHead = _tmp != 0;
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final int _tmpChildCount;
            _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
            final Long _tmpPriorUnitNumber;
            if (_cursor.isNull(_cursorIndexOfPriorUnitNumber)) {
              _tmpPriorUnitNumber = null;
            } else {
              _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber);
            }
            final PartialDate _tmpPriorDate;
            // The PartialDate construction runs per row, so every MemberMovedIn gets its own date
            // object even when several rows share a date.
            if (!(_cursor.isNull(_cursorIndexOfPriorUnitLastYear) && _cursor.isNull(_cursorIndexOfPriorUnitLastMonth) && _cursor.isNull(_cursorIndexOfPriorUnitLastDay))) {
              final Integer _tmpYear;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfPriorUnitLastYear);
              }
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfPriorUnitLastDay);
              }
              _tmpPriorDate = new PartialDate(_tmpYear,_tmpMonth,_tmpDay);
            } else {
              _tmpPriorDate = null;
            }
            // The same constructor call as the other methods keeps all four Flows emitting the
            // same item shape, so a consumer can switch between them without remapping.
            _item = new MemberMovedIn(_tmpUnitNumber,_tmpHouseholdUuid,_tmpIndividualUuid,_tmpHouseholdDisplayName,_tmpIndividualDisplayName,_tmpHead,_tmpAddress,_tmpLat,_tmpLng,_tmpChildCount,_tmpPriorUnitNumber,_tmpPriorDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here does not end the Flow; later table changes still trigger new
          // runs with new cursors.
          _cursor.close();
        }
      }

      // Ties the statement's lifetime to this Callable, which the Flow holds for as long as it can
      // rerun the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Combines the parent-unit filter with name-only ordering. It lists, by name, every household
  // under units whose parentUnitNumber equals the argument and whose members moved in on or after
  // the bound date.
  @Override
  @NonNull
  public Flow<List<MemberMovedIn>> getMembersMovedInForParentUnitOrderByNameFlow(
      final long unitNumber, final int year, final int month, final int day) {
    // Same SELECT and GROUP BY as the other three queries. Only the u.parentUnitNumber filter and
    // the name-only ORDER BY set it apart, so changes to the shared column list must be made in
    // all four strings and mappers together.
    final String _sql = "\n"
            + "            SELECT h.unitNumber,\n"
            + "                   i.householdUuid,\n"
            + "                   i.uuid AS individualUuid,\n"
            + "                   h.displayName AS householdDisplayName,\n"
            + "                   i.displayName AS individualDisplayName,\n"
            + "                   MAX(i.head) AS head,\n"
            + "                   h.address,\n"
            + "                   h.lat,\n"
            + "                   h.lng,\n"
            + "                   (SELECT COUNT(1)\n"
            + "                    FROM individual\n"
            + "                    WHERE individual.householdUuid = h.uuid\n"
            + "                      AND individual.head = 0\n"
            + "                      AND individual.priorUnitLastYear = i.priorUnitLastYear\n"
            + "                      AND individual.priorUnitLastMonth = i.priorUnitLastMonth\n"
            + "                      AND individual.priorUnitLastDay = i.priorUnitLastDay\n"
            + "                   ) AS childCount,\n"
            + "                   i.priorUnitNumber,\n"
            + "                   i.priorUnitLastYear,\n"
            + "                   i.priorUnitLastMonth,\n"
            + "                   i.priorUnitLastDay\n"
            + "            FROM individual i\n"
            + "                     JOIN household h on i.householdUuid = h.uuid\n"
            + "                     JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "            WHERE (\n"
            + "                    i.priorUnitLastYear > ? OR\n"
            + "                    (i.priorUnitLastYear = ? AND i.priorUnitLastMonth > ?) OR\n"
            + "                    (i.priorUnitLastYear = ? AND i.priorUnitLastMonth = ? AND i.priorUnitLastDay >= ?)\n"
            + "                )\n"
            + "              AND u.parentUnitNumber = ?\n"
            + "            GROUP BY i.priorUnitLastYear, i.priorUnitLastMonth, i.priorUnitLastDay, i.householdUuid\n"
            + "            ORDER BY CASE WHEN i.head = 0 THEN i.sortName ELSE h.sortName END\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 2;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 3;
    _statement.bindLong(_argIndex, ((long) month));
    _argIndex = 4;
    _statement.bindLong(_argIndex, ((long) year));
    _argIndex = 5;
    _statement.bindLong(_argIndex, ((long) month));
    _argIndex = 6;
    _statement.bindLong(_argIndex, ((long) day));
    _argIndex = 7;
    // The seventh placeholder again feeds u.parentUnitNumber, matching the parent-unit date query
    // rather than the unit-level ones.
    _statement.bindLong(_argIndex, unitNumber);
    // Emits a new list after each committed write to the three watched tables; each emission is a
    // full requery, not an incremental update.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"individual","household","unit"}, new Callable<List<MemberMovedIn>>() {
      @Override
      @NonNull
      public List<MemberMovedIn> call() throws Exception {
        // The query runs on whatever thread the Flow collector uses for Room's query dispatch, not
        // on the thread that called this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "householdDisplayName");
          final int _cursorIndexOfIndividualDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "individualDisplayName");
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childCount");
          final int _cursorIndexOfPriorUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitNumber");
          final int _cursorIndexOfPriorUnitLastYear = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastYear");
          final int _cursorIndexOfPriorUnitLastMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastMonth");
          final int _cursorIndexOfPriorUnitLastDay = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastDay");
          // Lists are built fresh on every run, so an emitted list is never changed by later
          // emissions.
          final List<MemberMovedIn> _result = new ArrayList<MemberMovedIn>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberMovedIn _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpHouseholdUuid;
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            final String _tmpIndividualUuid;
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            final String _tmpHouseholdDisplayName;
            _tmpHouseholdDisplayName = _cursor.getString(_cursorIndexOfHouseholdDisplayName);
            final String _tmpIndividualDisplayName;
            _tmpIndividualDisplayName = _cursor.getString(_cursorIndexOfIndividualDisplayName);
            final boolean _tmpHead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHead);
            _tmpHead = _tmp != 0;
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final int _tmpChildCount;
            _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
            final Long _tmpPriorUnitNumber;
            if (_cursor.isNull(_cursorIndexOfPriorUnitNumber)) {
              _tmpPriorUnitNumber = null;
            } else {
              _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber);
            }
            final PartialDate _tmpPriorDate;
            // A row whose three date columns are all NULL would map to a null prior date; the
            // other combinations keep their null parts inside PartialDate.
            if (!(_cursor.isNull(_cursorIndexOfPriorUnitLastYear) && _cursor.isNull(_cursorIndexOfPriorUnitLastMonth) && _cursor.isNull(_cursorIndexOfPriorUnitLastDay))) {
              final Integer _tmpYear;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfPriorUnitLastYear);
              }
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfPriorUnitLastDay);
              }
              _tmpPriorDate = new PartialDate(_tmpYear,_tmpMonth,_tmpDay);
            } else {
              _tmpPriorDate = null;
            }
            // Same twelve-value mapping as the other three methods; any change to MemberMovedIn's
            // constructor must be made in all four.
            _item = new MemberMovedIn(_tmpUnitNumber,_tmpHouseholdUuid,_tmpIndividualUuid,_tmpHouseholdDisplayName,_tmpIndividualDisplayName,_tmpHead,_tmpAddress,_tmpLat,_tmpLng,_tmpChildCount,_tmpPriorUnitNumber,_tmpPriorDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor whether the loop finishes or a read throws.
          _cursor.close();
        }
      }

      // Releasing here rather than at the end of call() keeps the statement's bound arguments
      // available for every rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a primitive, a String, a boxed
  // number, or a PartialDate built inline from three columns, so Room needs no type converter for
  // this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
