/*
 * Writes companionship-to-assignment links into the personalMinisteringAssignment table and clears
 * them by proxy flag. Both insert methods bind entities into one shared INSERT OR REPLACE
 * statement inside a coroutine write transaction. deleteAllByProxy blocks the calling thread and
 * reuses a shared DELETE statement.
 */
package org.valnoria.ldstools.model.db.member.personalministering;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;

public final class PersonalMinisteringAssignmentDao_Impl implements PersonalMinisteringAssignmentDao {
  private final RoomDatabase db;

  /**
   * Because the SQL is INSERT OR REPLACE, a row that conflicts with a unique key replaces the
   * stored one.
   */
  private final EntityInsertionAdapter<PersonalMinisteringAssignment> insertionAdapterOfPersonalMinisteringAssignment;

  private final SharedSQLiteStatement deleteAllByProxyStatement;

  public PersonalMinisteringAssignmentDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfPersonalMinisteringAssignment = new EntityInsertionAdapter<PersonalMinisteringAssignment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `personalMinisteringAssignment` (`companionshipUuid`,`assignmentUuid`,`assignmentType`,`type`,`proxy`) VALUES (?,?,?,?,?)";
      }

      // Bind indexes follow the column list: 1 companionshipUuid, 2 assignmentUuid, 3
      // assignmentType, 4 type, 5 proxy.
      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalMinisteringAssignment value) {
        if (value.getCompanionshipUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompanionshipUuid());
        }
        if (value.getAssignmentUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssignmentUuid());
        }
        // Converted enum strings that come back null are bound as SQL NULL.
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
        // proxy is stored as 1 or 0, the encoding that deleteAllByProxy binds when it compares.
        final int _tmp_2 = value.getProxy() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.deleteAllByProxyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM personalMinisteringAssignment WHERE proxy = ?";
        return _query;
      }
    };
  }

  /**
   * The array is written in one transaction; if any insert throws, endTransaction rolls back every
   * row.
   */
  @Override
  public Object insert(final PersonalMinisteringAssignment[] entities,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfPersonalMinisteringAssignment.insert(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * This behaves like insert but takes a List; an empty list stores nothing.
   */
  @Override
  public Object insertAll(final List<PersonalMinisteringAssignment> entityList,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfPersonalMinisteringAssignment.insert(entityList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Returns the number of rows whose proxy matches the argument; passing false binds 0.
   */
  @Override
  public int deleteAllByProxy(final boolean proxy) {
    // This throws inside a suspending transaction, since the method blocks the calling thread.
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
      // Releasing the statement lets later calls reuse it.
      deleteAllByProxyStatement.release(_stmt);
    }
  }

  /**
   * This DAO needs no converter classes from the database, because enum conversion calls
   * MemberEnumConverters directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
