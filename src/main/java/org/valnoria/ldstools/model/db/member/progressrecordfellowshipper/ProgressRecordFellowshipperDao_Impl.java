/*
 * Stores the fellowshippers linked to a person and reads them back as two separate lists. The
 * writes go through one OR REPLACE adapter inside a transaction, whether the input is an array or
 * a list. A row with a `memberUuid` refers to a stored individual and can appear only in
 * `findStakeFellowshippersForPersonId`, which joins it to individual, household and unit data. A
 * row with a NULL `memberUuid` has only a name, and only `findOtherFellowshippersForPersonId`
 * returns it. Both reads bind the person id into a pooled statement and release the statement when
 * done.
 */
package org.valnoria.ldstools.model.db.member.progressrecordfellowshipper;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.valnoria.ldstools.model.data.missionary.StakeFellowshipper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgressRecordFellowshipperDao_Impl implements ProgressRecordFellowshipperDao {
  private final RoomDatabase database;

  // The only write adapter in this class: a row that conflicts on a unique column replaces the
  // stored row instead of failing.
  private final EntityInsertionAdapter<ProgressRecordFellowshipper> insertionAdapterOfProgressRecordFellowshipper;

  public ProgressRecordFellowshipperDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfProgressRecordFellowshipper = new EntityInsertionAdapter<ProgressRecordFellowshipper>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `progressRecordFellowshipper` (`uuid`,`personId`,`name`,`memberUuid`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressRecordFellowshipper value) {
        // uuid, name and memberUuid may each be null and are then bound as NULL; leaving
        // memberUuid NULL is what puts a row in the name-only list.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // personId is a primitive long, so it is always bound as a number.
        stmt.bindLong(2, value.getPersonId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getMemberUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMemberUuid());
        }
      }
    };
  }

  @Override
  public Object insert(final ProgressRecordFellowshipper[] entity, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back the
        // whole array.
        database.beginTransaction();
        try {
          insertionAdapterOfProgressRecordFellowshipper.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ProgressRecordFellowshipper> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Same steps as `insert`; the two methods differ only in whether they take an array or a
          // list.
          insertionAdapterOfProgressRecordFellowshipper.insert(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findStakeFellowshippersForPersonId(final long personId,
      Continuation<? super List<StakeFellowshipper>> $completion) {
    // Inner joins drop any fellowshipper whose memberUuid is NULL or matches no individual. The
    // household join also requires the household's unit to equal the progress record's unit. For
    // example, if person 5's record is in unit 100, a member whose household is in unit 100 is
    // returned, but one whose household is in unit 200 is not. The unit join supplies unitName,
    // and the rows are ordered by the individual's sortName.
    final String _sql = "\n"
            + "            SELECT i.uuid AS individualUuid,\n"
            + "                   i.householdUuid AS householdUuid,\n"
            + "                   i.displayName AS displayName,\n"
            + "                   u.name AS unitName,\n"
            + "                   u.unitNumber AS unitNumber,\n"
            + "                   i.individualId AS individualId\n"
            + "            FROM progressRecordFellowshipper pRF\n"
            + "                     JOIN ProgressRecord pR on pRF.personId = pR.personId\n"
            + "                     JOIN individual i on pRF.memberUuid = i.uuid\n"
            + "                     JOIN household h on i.householdUuid = h.uuid AND pR.unitNumber = h.unitNumber\n"
            + "                     JOIN unit u on h.unitNumber = u.unitNumber\n"
            + "            WHERE pRF.personId = ?\n"
            + "            ORDER BY i.sortName\n"
            + "        ";
    // One argument slot, for the personId in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, personId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<StakeFellowshipper>>() {
      @Override
      public List<StakeFellowshipper> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The indexes are looked up by the aliases given in the SELECT, not by the underlying
          // table column names.
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfIndividualId = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId");
          final List<StakeFellowshipper> _result = new ArrayList<StakeFellowshipper>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StakeFellowshipper _item;
            final String _tmpIndividualUuid;
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null;
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid);
            }
            final String _tmpHouseholdUuid;
            if (_cursor.isNull(_cursorIndexOfHouseholdUuid)) {
              _tmpHouseholdUuid = null;
            } else {
              _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final long _tmpIndividualId;
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId);
            // The arguments follow the StakeFellowshipper constructor order, which is not the
            // order the columns are read in.
            _item = new StakeFellowshipper(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpDisplayName,_tmpUnitName,_tmpUnitNumber,_tmpIndividualId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findOtherFellowshippersForPersonId(final long personId, Continuation<? super List<String>> $completion) {
    // `memberUuid IS NULL` picks exactly the rows the join query can never return, so together the
    // two queries cover every fellowshipper of the person.
    final String _sql = "SELECT name FROM progressRecordFellowshipper WHERE personId = ? AND memberUuid IS NULL ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, personId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // The value is read by position 0 because name is the only column selected.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even if reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No converter classes are needed, because every column maps to a plain string or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
