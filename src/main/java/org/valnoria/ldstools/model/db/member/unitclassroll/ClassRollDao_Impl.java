/*
 * Implements ClassRollDao against the class_roll table, where each row links an individual and
 * household to a class id within a numbered unit. Writes go through one shared insertion adapter
 * inside a transaction. One-shot reads run as suspending calls with a cancellation signal, and
 * release their bound statement once the single read ends. The two Flow queries re-run whenever
 * class_roll changes and keep their statement bound for the flow's lifetime. orgHasClassMembers is
 * the only blocking method and must run off any suspending transaction.
 */
package org.valnoria.ldstools.model.db.member.unitclassroll;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class ClassRollDao_Impl implements ClassRollDao {
  /**
   * Database every query and transaction in this DAO runs against; the insertion adapter is built
   * on it too.
   */
  private final RoomDatabase db;

  /**
   * Shared by insert and insertAll so both writes use the same SQL and binding.
   */
  private final EntityInsertionAdapter<ClassRoll> __insertionAdapterOfClassRoll;

  public ClassRollDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfClassRoll = new EntityInsertionAdapter<ClassRoll>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row's key or unique constraint
        // overwrites it instead of failing, so re-inserting the same roll entry is not an error.
        return "INSERT OR REPLACE INTO `class_roll` (`individualUuid`,`householdUuid`,`unitNumber`,`classId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ClassRoll entity) {
        // Placeholders are 1-based and follow the column order in the INSERT. Null strings need
        // bindNull because bindString does not accept null.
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
        // Unit number is read as a primitive and needs no null check, so it is never bound as
        // NULL.
        statement.bindLong(3, entity.getUnitNumber());
        if (entity.getClassId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClassId());
        }
      }
    };
  }

  @Override
  public Object insert(final ClassRoll[] classes, final Continuation<? super Unit> continuation) {
    // The true flag marks this as a write. The transaction makes the whole array atomic: if any
    // row throws, setTransactionSuccessful is skipped and endTransaction rolls back every row
    // already written.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfClassRoll.insert(classes);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<ClassRoll> classes, final Continuation<? super Unit> continuation) {
    // Same transactional write as insert, taking a list instead of an array.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfClassRoll.insert(classes);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object householdHasClassAssignment(final String householdUuid,
      final Continuation<? super Boolean> continuation) {
    // COUNT always yields exactly one non-null row, so in practice the result is true or false.
    // The null branches below cover a missing row or a NULL value.
    final String _sql = "SELECT COUNT(1) FROM class_roll WHERE householdUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (householdUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, householdUuid);
    }
    // Lets cancelling the calling coroutine abort the running query.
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
            if (_tmp == null) {
              _result = null;
            } else {
              // Any positive count maps to true, for example 3 matching rows gives true and 0
              // gives false.
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is pooled, so it is released here, after this single read.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<String>> findClassesForIndividualFlow(final String individualUuid,
      final String householdUuid) {
    // Class ids are returned for every unit. An individual with several roll rows in the same
    // class returns that id once per row.
    final String _sql = "\n"
        + "            SELECT classId\n"
        + "            FROM class_roll\n"
        + "            WHERE individualUuid = ?\n"
        + "              AND householdUuid = ?\n"
        + "        ";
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
    // The flow re-runs the query whenever class_roll changes. The same bound
    // statement is reused on every run, so it may only be released when the callable itself is
    // finalized, not after each query.
    return CoroutinesRoom.createFlow(db, false, new String[]{"class_roll"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The cursor's row count presizes the list. An empty match gives an empty list, not
          // null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // getString returns null for a NULL classId, so the list can hold null entries.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<String>> findClassNamesForIndividualFlow(final String individualUuid,
      final String householdUuid, final long unitNumber) {
    // Same filter as findClassesForIndividual, but as a live Flow. For rows (A, H, unit 1, c1) and
    // (A, H, unit 2, c1), querying unit 2 emits [c1], while findClassesForIndividualFlow emits
    // [c1, c1].
    final String _sql = "\n"
        + "            SELECT classId\n"
        + "            FROM class_roll\n"
        + "            WHERE individualUuid = ?\n"
        + "              AND householdUuid = ?\n"
        + "              AND unitNumber = ?\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    // The unit number is a primitive, so it is always bound as a value, never NULL.
    _statement.bindLong(_argIndex, unitNumber);
    // Re-queries on every change to class_roll, even changes to other individuals' rows, and emits
    // the fresh list each time.
    return CoroutinesRoom.createFlow(db, false, new String[]{"class_roll"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same rule as the earlier flow: the statement is released only when the callable is
        // finalized, since each re-run reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Object findClassesForIndividual(final String individualUuid, final String householdUuid,
      final long unitNumber, final Continuation<? super List<String>> continuation) {
    // This is a one-shot read of the class ids in a single unit. The statement is released
    // right after the single read.
    final String _sql = "\n"
        + "            SELECT classId\n"
        + "            FROM class_roll\n"
        + "            WHERE individualUuid = ?\n"
        + "              AND householdUuid = ?\n"
        + "              AND unitNumber = ?\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    _statement.bindLong(_argIndex, unitNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a read. The cancellation signal ties the query to the caller's
    // coroutine.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object individualHasClassAssignment(final String individualUuid,
      final String householdUuid, final Continuation<? super Boolean> continuation) {
    // Counts rows for this individual and household across all units, so a row in any unit makes
    // the result true.
    final String _sql = "SELECT COUNT(1) FROM class_roll WHERE individualUuid = ? AND householdUuid = ?";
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The result follows the same count-to-Boolean mapping as householdHasClassAssignment.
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
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public boolean orgHasClassMembers(final String orgUuid) {
    // The argument is compared against the classId column, so this counts roll rows whose class id
    // equals the value passed in.
    final String _sql = "SELECT COUNT(1) FROM class_roll WHERE classId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgUuid);
    }
    // This call blocks on the caller's thread. The check throws if the caller is inside a
    // suspending transaction, where a blocking query could deadlock.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // No null check is done here: getInt reads a NULL as 0, and the primitive result defaults
        // to false when no row comes back.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because this DAO binds only strings and numbers directly and needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
