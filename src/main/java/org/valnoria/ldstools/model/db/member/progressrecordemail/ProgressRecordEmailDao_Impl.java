/*
 * Saves and loads the email rows for a person through Room, with each row holding a person id, an
 * address and an email type. The constructor builds two insertion adapters that bind columns the
 * same way and differ only in their conflict clause. `insert` uses the abort adapter and
 * `insertAll` uses the replace adapter, and each runs its whole batch inside one transaction.
 * `findAllByPersonId` binds the person id, reads the rows and converts the type column back into
 * an `EmailType`, using `MemberEnumConverters` in the opposite direction from the writes.
 */
package org.valnoria.ldstools.model.db.member.progressrecordemail;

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

import org.valnoria.ldstools.model.data.EmailType;
import org.valnoria.ldstools.model.db.converter.MemberEnumConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgressRecordEmailDao_Impl implements ProgressRecordEmailDao {
  private final RoomDatabase database;

  // Adapter used by `insertAll`: with OR REPLACE, a row that breaks a uniqueness constraint
  // removes the stored row, and the new one takes its place.
  private final EntityInsertionAdapter<ProgressRecordEmail> insertionAdapterOfProgressRecordEmail;

  // Adapter used by `insert`: with OR ABORT, a conflicting row throws, so the batch cannot
  // silently overwrite existing rows.
  private final EntityInsertionAdapter<ProgressRecordEmail> abortInsertionAdapterOfProgressRecordEmail;

  public ProgressRecordEmailDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfProgressRecordEmail = new EntityInsertionAdapter<ProgressRecordEmail>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProgressRecordEmail` (`personId`,`email`,`type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressRecordEmail value) {
        // Placeholders follow the column order in the query: personId is bound as a long, and
        // email and type become SQL NULL when absent.
        stmt.bindLong(1, value.getPersonId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        // The enum is stored as the string the converter returns, and a null result is written as
        // NULL.
        final String _tmp = MemberEnumConverters.INSTANCE.fromEmailTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.abortInsertionAdapterOfProgressRecordEmail = new EntityInsertionAdapter<ProgressRecordEmail>(database) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a repeated personId and email pair fail instead of overwriting.
        return "INSERT OR ABORT INTO `ProgressRecordEmail` (`personId`,`email`,`type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressRecordEmail value) {
        stmt.bindLong(1, value.getPersonId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        final String _tmp = MemberEnumConverters.INSTANCE.fromEmailTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public Object insert(final ProgressRecordEmail[] entity, Continuation<? super Unit> p1) {
    // The true flag makes Room run the callable as a write transaction on its coroutine
    // dispatcher; the returned Object is how the suspend function hands back its result or
    // suspension.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any row aborts, the exception skips setTransactionSuccessful, so endTransaction rolls
        // back every row from this call, including those already written.
        database.beginTransaction();
        try {
          abortInsertionAdapterOfProgressRecordEmail.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAll(final List<ProgressRecordEmail> entities,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Every element of the list goes through the replace adapter in the same transaction.
          insertionAdapterOfProgressRecordEmail.insert(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object findAllByPersonId(final long personId,
      Continuation<? super List<ProgressRecordEmail>> p1) {
    final String _sql = "SELECT * FROM progressRecordEmail WHERE personId = ?";
    // The pooled statement has one argument slot; it must be released in the finally block so the
    // pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, personId);
    // The signal lets a cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ProgressRecordEmail>>() {
      @Override
      public List<ProgressRecordEmail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name, before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is sized from the row count, so a person with no rows gets an empty list
          // rather than null.
          final List<ProgressRecordEmail> _result = new ArrayList<ProgressRecordEmail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpPersonId;
            _tmpPersonId = _cursor.getLong(_cursorIndexOfPersonId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final EmailType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // A NULL type column is passed to the converter as null, which then decides the enum
            // value.
            _tmpType = MemberEnumConverters.INSTANCE.fromStringToEmailType(_tmp);
            final ProgressRecordEmail _item;
            _item = new ProgressRecordEmail(_tmpPersonId,_tmpEmail,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is never left open and the statement
          // always returns to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Room receives no converter classes here because the enum conversions go straight through the
  // `MemberEnumConverters.INSTANCE` singleton.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
