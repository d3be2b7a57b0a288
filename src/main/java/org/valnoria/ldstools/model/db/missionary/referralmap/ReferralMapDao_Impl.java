/*
 * Stores and reads the links between referrals and missionaries. An insertion adapter turns each
 * ReferralMap into a four-column INSERT OR REPLACE, and `insert` and `insertAll` run it inside one
 * transaction through coroutine execution. `findAllMissionariesForReferral` joins Missionary to
 * ReferralMap and builds Missionary objects from the cursor. A single MissionaryEnumConverters
 * instance is used both when binding and when reading, so enum values are written and read back as
 * text by the same converter.
 */
package org.valnoria.ldstools.model.db.missionary.referralmap;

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

import org.valnoria.ldstools.model.data.Sex;
import org.valnoria.ldstools.model.data.missionary.MissionaryType;
import org.valnoria.ldstools.model.data.missionary.SourceType;
import org.valnoria.ldstools.model.db.converter.MissionaryEnumConverters;
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReferralMapDao_Impl implements ReferralMapDao {
  // Database handle used for every transaction, query and insert in this class.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert call. Because the statement uses
  // INSERT OR REPLACE, a row that breaks a unique constraint replaces the existing row instead of
  // failing.
  private final EntityInsertionAdapter<ReferralMap> __insertionAdapterOfReferralMap;

  // Turns the SourceType, Sex and MissionaryType enums into stored strings and back; both the bind
  // step and the cursor read go through this instance.
  private final MissionaryEnumConverters __missionaryEnumConverters = new MissionaryEnumConverters();

  public ReferralMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReferralMap = new EntityInsertionAdapter<ReferralMap>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 is referralUuid, 2 is
        // missionaryUuid, 3 is sourceType and 4 is unitNumber.
        return "INSERT OR REPLACE INTO `ReferralMap` (`referralUuid`,`missionaryUuid`,`sourceType`,`unitNumber`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReferralMap value) {
        // String fields are bound as SQL NULL when absent, because bindString cannot take a null
        // value.
        if (value.getReferralUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReferralUuid());
        }
        if (value.getMissionaryUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMissionaryUuid());
        }
        // The source type is stored as converter text, so the reading side must use the matching
        // fromStringToAssignmentType. A null result from the converter is bound as NULL.
        final String _tmp = __missionaryEnumConverters.fromAssignmentTypeToString(value.getSourceType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // unitNumber is bound directly as a long, with no null branch.
        stmt.bindLong(4, value.getUnitNumber());
      }
    };
  }

  @Override
  public Object insert(final ReferralMap[] map, Continuation<? super Unit> continuation) {
    // The second argument marks the work as transactional. The caller suspends until the Callable
    // finishes and gets back Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows in the array are written in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row in the
        // batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReferralMap.insert(map);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<ReferralMap> maps, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same all-or-nothing transaction as insert, but taking a List. An empty list commits
          // with no rows written.
          __insertionAdapterOfReferralMap.insert(maps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findAllMissionariesForReferral(final String referralUuid,
      Continuation<? super List<Missionary>> continuation) {
    // A missionary matches only when uuid, sourceType and unitNumber all equal the mapping row.
    // For example, a mapping whose unitNumber differs from the Missionary row returns nothing for
    // that missionary, even when the uuid matches. Results are sorted by sortName.
    final String _sql = "\n"
        + "            SELECT m.* \n"
        + "            FROM Missionary m \n"
        + "                JOIN ReferralMap rM ON m.uuid = rM.missionaryUuid AND m.sourceType = rM.sourceType AND m.unitNumber = rM.unitNumber \n"
        + "            WHERE rM.referralUuid = ? \n"
        + "            ORDER BY m.sortName\n"
        + "            ";
    // Acquired with one bind slot for the referral uuid. It is released in the finally block once
    // the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null referralUuid binds NULL. In SQL, `= NULL` is never true, so the result is an empty
    // list.
    if (referralUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referralUuid);
    }
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Missionary>>() {
      @Override
      public List<Missionary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once, before the loop. getColumnIndexOrThrow throws if
          // the SELECT m.* result has no such column.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfProsAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "prosAreaId");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfMissionaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "missionaryType");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
          final int _cursorIndexOfPersonalEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "personalEmailAddress");
          final int _cursorIndexOfPersonalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "personalPhoneNumber");
          final int _cursorIndexOfAreaEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "areaEmailAddress");
          final int _cursorIndexOfAreaPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "areaPhoneNumber");
          final int _cursorIndexOfMissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "missionName");
          final int _cursorIndexOfMissionPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "missionPhone");
          final int _cursorIndexOfMissionAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "missionAddress");
          final int _cursorIndexOfMissionUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "missionUnitNumber");
          // Presized to the row count; zero rows gives an empty list, not null.
          final List<Missionary> _result = new ArrayList<Missionary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Missionary _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final SourceType _tmpSourceType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSourceType);
            _tmpSourceType = __missionaryEnumConverters.fromStringToAssignmentType(_tmp);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final Long _tmpProsAreaId;
            // Nullable numeric columns are checked with isNull first, because getLong would return
            // 0 for a NULL and lose the difference.
            if (_cursor.isNull(_cursorIndexOfProsAreaId)) {
              _tmpProsAreaId = null;
            } else {
              _tmpProsAreaId = _cursor.getLong(_cursorIndexOfProsAreaId);
            }
            final Sex _tmpSex;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSex);
            _tmpSex = __missionaryEnumConverters.fromStringToSex(_tmp_1);
            final MissionaryType _tmpMissionaryType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMissionaryType);
            _tmpMissionaryType = __missionaryEnumConverters.fromStringToMissionaryType(_tmp_2);
            final String _tmpPreferredName;
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            final String _tmpSortName;
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
            final String _tmpPersonalEmailAddress;
            _tmpPersonalEmailAddress = _cursor.getString(_cursorIndexOfPersonalEmailAddress);
            final String _tmpPersonalPhoneNumber;
            _tmpPersonalPhoneNumber = _cursor.getString(_cursorIndexOfPersonalPhoneNumber);
            final String _tmpAreaEmailAddress;
            _tmpAreaEmailAddress = _cursor.getString(_cursorIndexOfAreaEmailAddress);
            final String _tmpAreaPhoneNumber;
            _tmpAreaPhoneNumber = _cursor.getString(_cursorIndexOfAreaPhoneNumber);
            final String _tmpMissionName;
            _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName);
            final String _tmpMissionPhone;
            _tmpMissionPhone = _cursor.getString(_cursorIndexOfMissionPhone);
            final String _tmpMissionAddress;
            _tmpMissionAddress = _cursor.getString(_cursorIndexOfMissionAddress);
            final Long _tmpMissionUnitNumber;
            if (_cursor.isNull(_cursorIndexOfMissionUnitNumber)) {
              _tmpMissionUnitNumber = null;
            } else {
              _tmpMissionUnitNumber = _cursor.getLong(_cursorIndexOfMissionUnitNumber);
            }
            // The arguments follow the Missionary constructor's parameter order, so adding or
            // reordering columns means changing both this call and the index lookups above.
            _item = new Missionary(_tmpUuid,_tmpSourceType,_tmpUnitNumber,_tmpProsAreaId,_tmpSex,_tmpMissionaryType,_tmpPreferredName,_tmpSortName,_tmpPersonalEmailAddress,_tmpPersonalPhoneNumber,_tmpAreaEmailAddress,_tmpAreaPhoneNumber,_tmpMissionName,_tmpMissionPhone,_tmpMissionAddress,_tmpMissionUnitNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when reading throws, so the cursor is always closed and the pooled statement
          // is always returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list, so no converter classes are declared as needed from outside;
  // MissionaryEnumConverters is created directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
