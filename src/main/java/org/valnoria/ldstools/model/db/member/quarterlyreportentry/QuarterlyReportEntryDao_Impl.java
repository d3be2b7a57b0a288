/*
 * Stores quarterly report entries in the quarterlyReportEntry table and reads them back as live
 * lists through Room. Both insert paths share one insertion adapter, and each runs inside a write
 * transaction on Room's coroutine executor. The two read methods run the same four-table join and
 * differ only in the unit filter: one matches a single unit, the other matches every unit whose
 * parentUnitNumber is the argument. Each read returns a Flow that runs its query again whenever
 * any joined table changes and maps each row to a QuarterlyReportEntryData.
 */
package org.valnoria.ldstools.model.db.member.quarterlyreportentry;

import android.database.Cursor;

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

import kotlinx.coroutines.flow.Flow;

import org.valnoria.ldstools.model.repository.report.QuarterlyReportEntryData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuarterlyReportEntryDao_Impl implements QuarterlyReportEntryDao {
  // Database shared by every method here; the adapter, the transactions and the flows all go
  // through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods, so the insert SQL and its
  // bindings are defined in only one place.
  private final EntityInsertionAdapter<QuarterlyReportEntry> __insertionAdapterOfQuarterlyReportEntry;

  public QuarterlyReportEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuarterlyReportEntry = new EntityInsertionAdapter<QuarterlyReportEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or primary
        // key before inserting this one, so saving an entry again overwrites it rather than
        // failing.
        return "INSERT OR REPLACE INTO `quarterlyReportEntry` (`reportId`,`sectionId`,`entryId`,`unitNumber`,`name`,`actual`,`potential`,`displayOrder`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuarterlyReportEntry value) {
        // Placeholder indexes are 1-based and follow the column order in the INSERT above. A null
        // object field is bound as SQL NULL, not as the text "null".
        if (value.getReportId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReportId());
        }
        // The int and long getters are all bound with bindLong, because SQLite stores integers in
        // a single 64-bit type.
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getEntryId());
        stmt.bindLong(4, value.getUnitNumber());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getActual());
        // potential is the one nullable number. Binding NULL keeps "no value" apart from a real 0,
        // and the readers below keep that difference.
        if (value.getPotential() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPotential());
        }
        stmt.bindLong(8, value.getDisplayOrder());
      }
    };
  }

  @Override
  public Object insert(final QuarterlyReportEntry[] entity,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the block in a transaction. The caller suspends until the
    // block finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only when every row inserts. If one row throws,
        // endTransaction in the finally block rolls the whole batch back: of three entries where
        // the second fails, none are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuarterlyReportEntry.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<QuarterlyReportEntry> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same all-or-nothing batch as insert. An empty list commits a transaction that writes
          // no rows.
          __insertionAdapterOfQuarterlyReportEntry.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<QuarterlyReportEntryData>> findAllEntriesForUnitAndReportAndSectionFlow(
      final long unitNumber, final String reportId, final int sectionId) {
    // The joins keep only entries whose section, report and unit rows all exist. Rows sort by
    // displayOrder first and then by unit name: with units "A" and "B" both at displayOrder 1, the
    // order is A1, B1, then A2, B2.
    final String _sql = "\n            SELECT u.unitNumber,\n                   u.name AS unitName,\n                   qRE.entryId,\n                   qRE.name,\n                   qRE.actual,\n                   qRE.potential\n            FROM quarterlyReportEntry qRE\n                     JOIN quarterlyReportSection qRS\n                          on qRE.reportId = qRS.reportId and qRE.sectionId = qRS.sectionId and qRE.unitNumber = qRS.unitNumber\n                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId and qRS.unitNumber = qR.unitNumber\n                     JOIN unit u on qR.unitNumber = u.unitNumber\n            WHERE u.unitNumber = ?\n              AND qRE.reportId = ?\n              AND qRE.sectionId = ?\n            ORDER BY qRE.displayOrder, u.name\n        ";
    // Three placeholders, bound in the order they appear in the WHERE clause: unit, report,
    // section.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // A null reportId binds NULL, and "reportId = NULL" is never true in SQL, so the flow emits an
    // empty list.
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, sectionId);
    // Any write to one of these four tables invalidates the query, and the flow then emits a fresh
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"quarterlyReportEntry",
        "quarterlyReportSection","quarterlyReport","unit"}, new Callable<List<QuarterlyReportEntryData>>() {
      @Override
      protected void finalize() {
        // The bound statement is reused on every re-run of the flow, so it goes back to Room's
        // pool only once this callable is garbage-collected.
        _statement.release();
      }

      @Override
      public List<QuarterlyReportEntryData> call() throws Exception {
        // Runs again on each emission, so every list reflects the table contents at the moment it
        // is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by their result names. unitName comes from the "AS unitName"
          // alias, and a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActual = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
          final int _cursorIndexOfPotential = CursorUtil.getColumnIndexOrThrow(_cursor, "potential");
          // Sized from the row count. A query with no matches yields an empty list, never null.
          final List<QuarterlyReportEntryData> _result = new ArrayList<QuarterlyReportEntryData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuarterlyReportEntryData _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            final int _tmpEntryId;
            _tmpEntryId = _cursor.getInt(_cursorIndexOfEntryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpActual;
            _tmpActual = _cursor.getInt(_cursorIndexOfActual);
            final Integer _tmpPotential;
            // getInt would turn NULL into 0, so the null check comes first to keep a missing
            // potential as null.
            if (_cursor.isNull(_cursorIndexOfPotential)) {
              _tmpPotential = null;
            } else {
              _tmpPotential = _cursor.getInt(_cursorIndexOfPotential);
            }
            _item = new QuarterlyReportEntryData(_tmpUnitNumber,_tmpUnitName,_tmpEntryId,_tmpName,_tmpActual,_tmpPotential);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flow<List<QuarterlyReportEntryData>> findAllEntriesForParentUnitAndReportAndSectionFlow(
      final long unitNumber, final String reportId, final int sectionId) {
    // Identical to the single-unit query except for the filter on u.parentUnitNumber, which
    // gathers entries from every unit under the given parent. The displayOrder-then-name sort
    // interleaves those units entry by entry.
    final String _sql = "\n            SELECT u.unitNumber,\n                   u.name AS unitName,\n                   qRE.entryId,\n                   qRE.name,\n                   qRE.actual,\n                   qRE.potential\n            FROM quarterlyReportEntry qRE\n                     JOIN quarterlyReportSection qRS\n                          on qRE.reportId = qRS.reportId and qRE.sectionId = qRS.sectionId and qRE.unitNumber = qRS.unitNumber\n                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId and qRS.unitNumber = qR.unitNumber\n                     JOIN unit u on qR.unitNumber = u.unitNumber\n            WHERE u.parentUnitNumber = ?\n              AND qRE.reportId = ?\n              AND qRE.sectionId = ?\n            ORDER BY qRE.displayOrder, u.name\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, sectionId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"quarterlyReportEntry",
        "quarterlyReportSection","quarterlyReport","unit"}, new Callable<List<QuarterlyReportEntryData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<QuarterlyReportEntryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfActual = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
          final int _cursorIndexOfPotential = CursorUtil.getColumnIndexOrThrow(_cursor, "potential");
          final List<QuarterlyReportEntryData> _result = new ArrayList<QuarterlyReportEntryData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuarterlyReportEntryData _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpUnitName;
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            final int _tmpEntryId;
            _tmpEntryId = _cursor.getInt(_cursorIndexOfEntryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpActual;
            _tmpActual = _cursor.getInt(_cursorIndexOfActual);
            final Integer _tmpPotential;
            if (_cursor.isNull(_cursorIndexOfPotential)) {
              _tmpPotential = null;
            } else {
              _tmpPotential = _cursor.getInt(_cursorIndexOfPotential);
            }
            _item = new QuarterlyReportEntryData(_tmpUnitNumber,_tmpUnitName,_tmpEntryId,_tmpName,_tmpActual,_tmpPotential);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns an empty list because every column here maps to a string or number directly and needs
  // no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
