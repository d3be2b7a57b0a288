/*
 * Stores and queries ministers assigned to a household or an individual in the
 * personal_assigned_minister table of a Room database. Both insert methods bind each entity into
 * one shared INSERT OR REPLACE statement inside a write transaction run as a coroutine.
 * deleteAllByProxy is a blocking call that reuses a shared DELETE statement and must not run
 * inside a suspending transaction. The three existence checks run COUNT(1) queries as cancellable
 * reads and turn the count into a Boolean that is true when at least one row matches.
 */
package org.valnoria.ldstools.model.db.member.personalministering;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;

public final class PersonalAssignedMinisterDao_Impl implements PersonalAssignedMinisterDao {
  private final RoomDatabase db;

  /**
   * Built once per DAO; because the SQL is INSERT OR REPLACE, a new row that conflicts with a
   * unique key replaces the stored row instead of failing.
   */
  private final EntityInsertionAdapter<PersonalAssignedMinister> insertionAdapterOfPersonalAssignedMinister;

  /**
   * deleteAllByProxy acquires and releases this statement, so repeated calls reuse one compiled
   * DELETE.
   */
  private final SharedSQLiteStatement deleteAllByProxyStatement;

  public PersonalAssignedMinisterDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfPersonalAssignedMinister = new EntityInsertionAdapter<PersonalAssignedMinister>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `personal_assigned_minister` (`assignmentUuid`,`ministerUuid`,`assignmentType`,`type`,`proxy`) VALUES (?,?,?,?,?)";
      }

      // Bind indexes must follow the column list in createQuery: 1 assignmentUuid, 2 ministerUuid,
      // 3 assignmentType, 4 type, 5 proxy.
      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalAssignedMinister value) {
        if (value.getAssignmentUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssignmentUuid());
        }
        if (value.getMinisterUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMinisterUuid());
        }
        // Enums are stored as strings from MemberEnumConverters, and a null string is bound as SQL
        // NULL.
        final String _tmp = MemberEnumConverters.INSTANCE.fromMinisteringAssignmentTypeToString(value.getAssignmentType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = MemberEnumConverters.INSTANCE.fromMinisteringTypeToString(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // SQLite has no boolean type, so proxy is stored as 1 or 0, and deleteAllByProxy compares
        // against the same encoding.
        final int _tmp_2 = value.getProxy() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.deleteAllByProxyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM personal_assigned_minister WHERE proxy = ?";
        return _query;
      }
    };
  }

  /**
   * All entities go into one transaction, so an exception from any row leaves none of them stored.
   */
  @Override
  public Object insert(final PersonalAssignedMinister[] entities,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfPersonalAssignedMinister.insert(entities);
          // This is reached only when every insert succeeded; otherwise endTransaction in finally
          // rolls the whole batch back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * This does the same as insert but takes a List; an empty list commits an empty transaction.
   */
  @Override
  public Object insertAll(final List<PersonalAssignedMinister> entityList,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfPersonalAssignedMinister.insert(entityList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Deletes every row whose proxy flag equals the argument and returns how many were removed;
   * deleteAllByProxy(true) binds 1 and removes rows stored with proxy 1.
   */
  @Override
  public int deleteAllByProxy(final boolean proxy) {
    // Room throws here if the caller is inside a suspending transaction, because this method
    // blocks the calling thread.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllByProxyStatement.acquire();
    int _argIndex = 1;
    final int _tmp = proxy ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      // The statement is released after the transaction ends, so the next call can reuse it.
      deleteAllByProxyStatement.release(_stmt);
    }
  }

  /**
   * Matches ministers whose assignmentUuid is the household's own uuid. COUNT always returns one
   * non-null row, so a count of 0 gives false and a count of 3 gives true.
   */
  @Override
  public Object householdHasMinisters(final String householdUuid,
      final Continuation<? super Boolean> p1) {
    final String _sql = "SELECT COUNT(1) FROM personal_assigned_minister WHERE assignmentUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and "assignmentUuid = NULL" never matches in SQL, so the count is 0
    // and the result is false.
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    // The signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query object released even when reading fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object individualsInHouseholdHaveMinisters(final String householdUuid,
      final Continuation<? super Boolean> p1) {
    // Counts ministers assigned to individuals in the household, not to the household itself; only
    // individuals whose householdUuid matches are counted.
    final String _sql = "\n"
        + "            SELECT COUNT(1)\n"
        + "            FROM personal_assigned_minister pAM\n"
        + "                     JOIN personal_individual i ON pAM.assignmentUuid = i.individualUuid\n"
        + "            WHERE i.householdUuid = ?\n"
        + "        ";
    // The join yields one row per assignment row, so a household whose one individual has two
    // ministers counts 2 and returns true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * The individual must also belong to the given household; if their householdUuid differs, the
   * count is 0 and the result is false even when ministers exist.
   */
  @Override
  public Object individualHasMinisters(final String individualUuid, final String householdUuid,
      final Continuation<? super Boolean> p2) {
    final String _sql = "\n"
        + "            SELECT COUNT(1)\n"
        + "            FROM personal_assigned_minister pAM\n"
        + "                     JOIN personal_individual i ON pAM.assignmentUuid = i.individualUuid\n"
        + "            WHERE i.individualUuid = ? AND i.householdUuid = ?\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    // The second placeholder in the SQL is householdUuid, so the index moves to 2 before binding
    // it.
    _argIndex = 2;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  /**
   * This DAO needs no converter classes from the database, because enum conversion calls the
   * MemberEnumConverters singleton directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
