/*
 * Keeps the listMember table, which links a list uuid to an individual uuid with an ordering
 * number, and answers lookups on it through Room. Write methods run on Room's coroutine executor
 * inside a transaction. Whole-entity writes go through the two adapters. Single-purpose writes
 * acquire a shared statement, bind it, execute it and release it in a finally block. The two
 * queries bind their argument on the calling thread, then read column 0 of each row into a list of
 * strings. The constructor only builds the statements; none touch the database until a method
 * runs.
 */
package org.valnoria.ldstools.model.db.member.list;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomListMemberDao_Impl implements CustomListMemberDao {
  // Database that owns every statement here and on which each transaction is opened.
  private final RoomDatabase __db;

  // Writes whole CustomListMember rows; a null uuid is bound as SQL NULL and the order is always
  // bound as a number.
  private final EntityInsertionAdapter<CustomListMember> __insertionAdapterOfCustomListMember;

  // Rewrites a row found by its own listUuid and individualUuid, so in effect only listMemberOrder
  // changes; an entity whose pair is not in the table updates nothing.
  private final EntityDeletionOrUpdateAdapter<CustomListMember> __updateAdapterOfCustomListMember;

  // Appends one member to the end of a list in a single statement, so no separate read of the
  // current maximum is needed.
  private final SharedSQLiteStatement __preparedStmtOfAddIndividual;

  private final SharedSQLiteStatement __preparedStmtOfRemoveIndividual;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForList;

  public CustomListMemberDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomListMember = new EntityInsertionAdapter<CustomListMember>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a conflict with a key or unique constraint into deletion of the old row
        // followed by the new insert, rather than an error.
        return "INSERT OR REPLACE INTO `listMember` (`listUuid`,`individualUuid`,`listMemberOrder`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomListMember entity) {
        if (entity.getListUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getListUuid());
        }
        if (entity.getIndividualUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIndividualUuid());
        }
        // The order has no null branch because the getter's value is bound directly as a long.
        statement.bindLong(3, entity.getListMemberOrder());
      }
    };
    this.__updateAdapterOfCustomListMember = new EntityDeletionOrUpdateAdapter<CustomListMember>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict throw, which rolls back the whole batch in
        // updateListOrder.
        return "UPDATE OR ABORT `listMember` SET `listUuid` = ?,`individualUuid` = ?,`listMemberOrder` = ? WHERE `listUuid` = ? AND `individualUuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomListMember entity) {
        if (entity.getListUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getListUuid());
        }
        if (entity.getIndividualUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIndividualUuid());
        }
        statement.bindLong(3, entity.getListMemberOrder());
        // Placeholders 4 and 5 feed the WHERE clause, so the same entity both selects the row and
        // supplies its new values.
        if (entity.getListUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getListUuid());
        }
        if (entity.getIndividualUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIndividualUuid());
        }
      }
    };
    this.__preparedStmtOfAddIndividual = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The new order is one above the list's highest, or 1 for an empty list because IFNULL
        // maps the NULL of MAX to 0; with orders 1, 2 and 4 the new member gets 5. With no column
        // list, the three values fill the table's columns in declared order. Without OR REPLACE, a
        // constraint conflict raises an error instead of replacing a row.
        final String _query = "INSERT INTO listMember VALUES (?, ?, (SELECT IFNULL(MAX(listMemberOrder), 0) + 1 FROM listMember WHERE listMember.listUuid = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveIndividual = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM listMember WHERE listUuid = ? AND individualUuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM listMember WHERE listUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CustomListMember[] customListMember,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row of the array.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomListMember.insert(customListMember);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<CustomListMember> customListMembers,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomListMember.insert(customListMembers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateListOrder(final List<CustomListMember> customListMembers,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of updated rows that handleMultiple computes is dropped, so callers cannot
          // tell whether any row matched.
          __updateAdapterOfCustomListMember.handleMultiple(customListMembers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addIndividual(final String listUuid, final String individualUuid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddIndividual.acquire();
        int _argIndex = 1;
        if (listUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, listUuid);
        }
        _argIndex = 2;
        if (individualUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, individualUuid);
        }
        _argIndex = 3;
        // Placeholder 3 is the subquery's listUuid, so the list uuid is bound twice: once as the
        // stored value and once to find the current maximum.
        if (listUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, listUuid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeInsert();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release sits in the finally block so the shared statement is handed back even when the
          // insert throws.
          __preparedStmtOfAddIndividual.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeIndividual(final String listUuid, final String individualUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveIndividual.acquire();
        int _argIndex = 1;
        if (listUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, listUuid);
        }
        _argIndex = 2;
        if (individualUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, individualUuid);
        }
        __db.beginTransaction();
        try {
          // Number of rows removed: 0 when the individual was not on the list.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveIndividual.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteForList(final String listUuid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForList.acquire();
        int _argIndex = 1;
        if (listUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, listUuid);
        }
        __db.beginTransaction();
        try {
          // Number of memberships removed for the list, 0 for an unknown list uuid.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteForList.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findAllListUuidsByIndividualUuid(final String individualUuid,
      final Continuation<? super List<String>> $completion) {
    // The join to the list table drops memberships of lists whose deleted flag is set. The second
    // argument of CoroutinesRoom.execute is false, so this read runs without a transaction, and
    // the cancellation signal lets cancelling the coroutine stop the query.
    final String _sql = "SELECT listUuid FROM listMember JOIN list ON listMember.listUuid = list.uuid WHERE individualUuid = ? AND list.deleted == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (individualUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, individualUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; no match gives an empty list, not null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query is built per call, so it is released right after the single read.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findAllIndividualUuidsByListUuid(final String listUuid,
      final Continuation<? super List<String>> $completion) {
    // No join here, so lists with the deleted flag set are still counted. With no ORDER BY, rows
    // are not sorted by listMemberOrder.
    final String _sql = "SELECT individualUuid FROM listMember WHERE listUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  // No type converters are needed, since every column maps to a String or a long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
