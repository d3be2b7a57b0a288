/*
 * Writes Marriage rows and watches one of them as a Flow. Each of the three PartialDate fields is
 * spread over a year, month and day column when written, and rebuilt from those columns when read.
 * The two insert methods share one INSERT OR REPLACE adapter and each runs in a transaction on
 * Room's executor. findByIndividualFlow binds its two uuids once. It then re-runs the same query
 * whenever the marriage table changes, and emits the first matching row or null.
 */
package org.valnoria.ldstools.model.db.member.marriage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.data.date.PartialDate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarriageDao_Impl implements MarriageDao {
  // Database used for the transactions, the flow's table observation and every query.
  private final RoomDatabase __db;

  // Turns a Marriage into one row; the bind order must match the 16 columns named in its query.
  private final EntityInsertionAdapter<Marriage> __insertionAdapterOfMarriage;

  public MarriageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarriage = new EntityInsertionAdapter<Marriage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites a row that clashes on a key or unique constraint, so re-inserting
        // a marriage updates it instead of failing.
        return "INSERT OR REPLACE INTO `Marriage` (`individualUuid`,`householdUuid`,`unitNumber`,`spouseUuid`,`spouseName`,`place`,`temple`,`spouseBirthYear`,`spouseBirthMonth`,`spouseBirthDay`,`performedYear`,`performedMonth`,`performedDay`,`sealingYear`,`sealingMonth`,`sealingDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Marriage entity) {
        if (entity.getIndividualUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getIndividualUuid());
        }
        if (entity.getHouseholdUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHouseholdUuid());
        }
        // unitNumber is bound with no null check because the getter's value goes straight to
        // bindLong.
        statement.bindLong(3, entity.getUnitNumber());
        if (entity.getSpouseUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSpouseUuid());
        }
        if (entity.getSpouseName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSpouseName());
        }
        if (entity.getPlace() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlace());
        }
        if (entity.getTemple() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTemple());
        }
        // A null date writes NULL into all three of its columns; a date with missing parts writes
        // NULL only for those parts. For example, PartialDate(1990, null, null) becomes 1990,
        // NULL, NULL in columns 8 to 10.
        final PartialDate _tmpSpouseBirthDate = entity.getSpouseBirthDate();
        if (_tmpSpouseBirthDate != null) {
          if (_tmpSpouseBirthDate.getYear() == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmpSpouseBirthDate.getYear());
          }
          if (_tmpSpouseBirthDate.getMonth() == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmpSpouseBirthDate.getMonth());
          }
          if (_tmpSpouseBirthDate.getDay() == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmpSpouseBirthDate.getDay());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // Same spreading as the spouse birth date, into columns 11 to 13.
        final PartialDate _tmpPerformedDate = entity.getPerformedDate();
        if (_tmpPerformedDate != null) {
          if (_tmpPerformedDate.getYear() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmpPerformedDate.getYear());
          }
          if (_tmpPerformedDate.getMonth() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpPerformedDate.getMonth());
          }
          if (_tmpPerformedDate.getDay() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpPerformedDate.getDay());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
        // Same again for the sealing date, into columns 14 to 16.
        final PartialDate _tmpSealingDate = entity.getSealingDate();
        if (_tmpSealingDate != null) {
          if (_tmpSealingDate.getYear() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpSealingDate.getYear());
          }
          if (_tmpSealingDate.getMonth() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpSealingDate.getMonth());
          }
          if (_tmpSealingDate.getDay() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpSealingDate.getDay());
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
      }
    };
  }

  @Override
  public Object insert(final Marriage[] marriage, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction makes the array insert all or nothing: an exception skips
        // setTransactionSuccessful and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMarriage.insert(marriage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<Marriage> marriages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same as insert, but for a List; an empty list writes nothing.
          __insertionAdapterOfMarriage.insert(marriages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<Marriage> findByIndividualFlow(final String individualUuid,
      final String householdUuid) {
    // The table name is lowercase here and capitalised in the insert; SQLite matches table names
    // without regard to case.
    final String _sql = "SELECT * FROM marriage WHERE individualUuid = ? AND householdUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    _argIndex = 2;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    // The flow re-runs the callable each time the marriage table is invalidated. The second
    // argument of createFlow is false, so each run reads without a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"marriage"}, new Callable<Marriage>() {
      @Override
      @Nullable
      public Marriage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * fixes no position; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfIndividualUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "individualUuid");
          final int _cursorIndexOfHouseholdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfSpouseUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "spouseUuid");
          final int _cursorIndexOfSpouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "spouseName");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfTemple = CursorUtil.getColumnIndexOrThrow(_cursor, "temple");
          final int _cursorIndexOfSpouseBirthDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "spouseBirthYear");
          final int _cursorIndexOfSpouseBirthDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "spouseBirthMonth");
          final int _cursorIndexOfSpouseBirthDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "spouseBirthDay");
          final int _cursorIndexOfPerformedDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "performedYear");
          final int _cursorIndexOfPerformedDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "performedMonth");
          final int _cursorIndexOfPerformedDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "performedDay");
          final int _cursorIndexOfSealingDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "sealingYear");
          final int _cursorIndexOfSealingDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sealingMonth");
          final int _cursorIndexOfSealingDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "sealingDay");
          final Marriage _result;
          // Only the first row is read, so further rows matching both uuids are ignored, and no
          // match emits null.
          if (_cursor.moveToFirst()) {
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
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpSpouseUuid;
            if (_cursor.isNull(_cursorIndexOfSpouseUuid)) {
              _tmpSpouseUuid = null;
            } else {
              _tmpSpouseUuid = _cursor.getString(_cursorIndexOfSpouseUuid);
            }
            final String _tmpSpouseName;
            if (_cursor.isNull(_cursorIndexOfSpouseName)) {
              _tmpSpouseName = null;
            } else {
              _tmpSpouseName = _cursor.getString(_cursorIndexOfSpouseName);
            }
            final String _tmpPlace;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmpPlace = null;
            } else {
              _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
            }
            final String _tmpTemple;
            if (_cursor.isNull(_cursorIndexOfTemple)) {
              _tmpTemple = null;
            } else {
              _tmpTemple = _cursor.getString(_cursorIndexOfTemple);
            }
            final PartialDate _tmpSpouseBirthDate;
            // A date is rebuilt only if at least one of its three columns is non-null. So a
            // PartialDate(null, null, null), stored as three NULLs, reads back as a null date, not
            // as an empty PartialDate.
            final boolean _cursorCondition = _cursor.isNull(_cursorIndexOfSpouseBirthDateYear) && _cursor.isNull(_cursorIndexOfSpouseBirthDateMonth) && _cursor.isNull(_cursorIndexOfSpouseBirthDateDay);
            if (!_cursorCondition) {
              final Integer _tmpYear;
              if (_cursor.isNull(_cursorIndexOfSpouseBirthDateYear)) {
                _tmpYear = null;
              } else {
                // Each date part is read with getInt, so values outside the int range would not
                // survive the round trip.
                _tmpYear = _cursor.getInt(_cursorIndexOfSpouseBirthDateYear);
              }
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfSpouseBirthDateMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfSpouseBirthDateMonth);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfSpouseBirthDateDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfSpouseBirthDateDay);
              }
              _tmpSpouseBirthDate = new PartialDate(_tmpYear,_tmpMonth,_tmpDay);
            } else {
              _tmpSpouseBirthDate = null;
            }
            final PartialDate _tmpPerformedDate;
            // Same all-null test for the performed date columns.
            final boolean _cursorCondition_1 = _cursor.isNull(_cursorIndexOfPerformedDateYear) && _cursor.isNull(_cursorIndexOfPerformedDateMonth) && _cursor.isNull(_cursorIndexOfPerformedDateDay);
            if (!_cursorCondition_1) {
              final Integer _tmpYear_1;
              if (_cursor.isNull(_cursorIndexOfPerformedDateYear)) {
                _tmpYear_1 = null;
              } else {
                _tmpYear_1 = _cursor.getInt(_cursorIndexOfPerformedDateYear);
              }
              final Integer _tmpMonth_1;
              if (_cursor.isNull(_cursorIndexOfPerformedDateMonth)) {
                _tmpMonth_1 = null;
              } else {
                _tmpMonth_1 = _cursor.getInt(_cursorIndexOfPerformedDateMonth);
              }
              final Integer _tmpDay_1;
              if (_cursor.isNull(_cursorIndexOfPerformedDateDay)) {
                _tmpDay_1 = null;
              } else {
                _tmpDay_1 = _cursor.getInt(_cursorIndexOfPerformedDateDay);
              }
              _tmpPerformedDate = new PartialDate(_tmpYear_1,_tmpMonth_1,_tmpDay_1);
            } else {
              _tmpPerformedDate = null;
            }
            final PartialDate _tmpSealingDate;
            // Same all-null test for the sealing date columns.
            final boolean _cursorCondition_2 = _cursor.isNull(_cursorIndexOfSealingDateYear) && _cursor.isNull(_cursorIndexOfSealingDateMonth) && _cursor.isNull(_cursorIndexOfSealingDateDay);
            if (!_cursorCondition_2) {
              final Integer _tmpYear_2;
              if (_cursor.isNull(_cursorIndexOfSealingDateYear)) {
                _tmpYear_2 = null;
              } else {
                _tmpYear_2 = _cursor.getInt(_cursorIndexOfSealingDateYear);
              }
              final Integer _tmpMonth_2;
              if (_cursor.isNull(_cursorIndexOfSealingDateMonth)) {
                _tmpMonth_2 = null;
              } else {
                _tmpMonth_2 = _cursor.getInt(_cursorIndexOfSealingDateMonth);
              }
              final Integer _tmpDay_2;
              if (_cursor.isNull(_cursorIndexOfSealingDateDay)) {
                _tmpDay_2 = null;
              } else {
                _tmpDay_2 = _cursor.getInt(_cursorIndexOfSealingDateDay);
              }
              _tmpSealingDate = new PartialDate(_tmpYear_2,_tmpMonth_2,_tmpDay_2);
            } else {
              _tmpSealingDate = null;
            }
            // The constructor's argument order differs from the column order, with place and
            // temple interleaved among the dates, so a change to Marriage's constructor must be
            // matched here.
            _result = new Marriage(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpSpouseUuid,_tmpSpouseName,_tmpSpouseBirthDate,_tmpPerformedDate,_tmpPlace,_tmpSealingDate,_tmpTemple);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays bound so the next
          // invalidation can reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement serves every re-run of the flow, so it is released only when this callable
        // is finalized.
        _statement.release();
      }
    });
  }

  // No type converters are needed; PartialDate is handled by spreading its parts into columns, not
  // by conversion.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
