/*
 * Stores quarterly report sections in the quarterlyReportSection table and reads them back through
 * Room as Flows that re-emit on every change. Inserts share one adapter and run as all-or-nothing
 * write transactions. The readers come in pairs: one filters on a single unitNumber, the other on
 * the units whose parentUnitNumber matches the argument. One pair returns raw section rows for a
 * report. The other joins the quarterlyReport table and returns one QuarterlyReportSectionData per
 * year and quarter for a given section and version.
 */
package org.valnoria.ldstools.model.db.member.quarterlyreportsection;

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

import org.valnoria.ldstools.model.repository.report.QuarterlyReportSectionData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuarterlyReportSectionDao_Impl implements QuarterlyReportSectionDao {
  // Database shared by the adapter, the transactions and the flows.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by both insert methods.
  private final EntityInsertionAdapter<QuarterlyReportSection> __insertionAdapterOfQuarterlyReportSection;

  public QuarterlyReportSectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuarterlyReportSection = new EntityInsertionAdapter<QuarterlyReportSection>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE replaces any row that conflicts on a unique or primary key instead of
        // failing, so saving a section again overwrites its name.
        return "INSERT OR REPLACE INTO `quarterlyReportSection` (`reportId`,`sectionId`,`unitNumber`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuarterlyReportSection value) {
        // Placeholder indexes follow the column list above, starting at 1. Null strings are bound
        // as SQL NULL.
        if (value.getReportId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReportId());
        }
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getUnitNumber());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
  }

  @Override
  public Object insert(final QuarterlyReportSection[] entity,
      final Continuation<? super Unit> $completion) {
    // Runs in a Room write transaction. setTransactionSuccessful is skipped if any row throws, so
    // endTransaction then rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuarterlyReportSection.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<QuarterlyReportSection> entities,
      final Continuation<? super Unit> $completion) {
    // Same rollback rule as insert. An empty list commits with nothing written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuarterlyReportSection.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<QuarterlyReportSection>> findAllReportSectionsForReportIdAndUnitFlow(
      final long unitNumber, final String reportId) {
    // The join keeps only sections whose unit row exists, and the result has no ORDER BY, so
    // callers get rows in whatever order SQLite returns them.
    final String _sql = "SELECT qRS.* FROM quarterlyReportSection qRS JOIN unit u ON qRS.unitNumber = u.unitNumber WHERE u.unitNumber = ? AND qRS.reportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    // A null reportId binds NULL, which never equals a stored value, so the flow emits an empty
    // list.
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportId);
    }
    // Writes to either table re-run the query. The quarterlyReport table is not joined, so changes
    // there do not trigger a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"quarterlyReportSection","unit"}, new Callable<List<QuarterlyReportSection>>() {
      @Override
      protected void finalize() {
        // The statement stays bound for every re-run of the flow and returns to Room's pool only
        // when this callable is garbage-collected.
        _statement.release();
      }

      @Override
      public List<QuarterlyReportSection> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Presized from the row count. No matches produce an empty list.
          final List<QuarterlyReportSection> _result = new ArrayList<QuarterlyReportSection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuarterlyReportSection _item;
            final String _tmpReportId;
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpName;
            // getString returns null for a NULL column, and that null is passed to the constructor
            // as is.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new QuarterlyReportSection(_tmpReportId,_tmpSectionId,_tmpUnitNumber,_tmpName);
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
  public Flow<List<QuarterlyReportSection>> findAllReportSectionsForReportIdAndParentUnitFlow(
      final long unitNumber, final String reportId) {
    // Several child units can each hold the same section of a report. GROUP BY collapses them to
    // one row per reportId and sectionId. For example, three child units with section 2 give a
    // single section-2 row. SQLite takes the unitNumber and name of that row from one unspecified
    // member of the group.
    final String _sql = "\n            SELECT qRS.*\n            FROM quarterlyReportSection qRS\n                     JOIN unit u ON qRS.unitNumber = u.unitNumber\n            WHERE u.parentUnitNumber = ?\n              AND qRS.reportId = ?\n            GROUP BY qRS.reportId, qRS.sectionId\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportId);
    }
    // Same invalidation tables as the single-unit query: the section table and the unit table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"quarterlyReportSection","unit"}, new Callable<List<QuarterlyReportSection>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<QuarterlyReportSection> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<QuarterlyReportSection> _result = new ArrayList<QuarterlyReportSection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuarterlyReportSection _item;
            final String _tmpReportId;
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new QuarterlyReportSection(_tmpReportId,_tmpSectionId,_tmpUnitNumber,_tmpName);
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
  public Flow<List<QuarterlyReportSectionData>> findReportSectionDataForUnitAndSectionAndVersionFlow(
      final long unitNumber, final int sectionId, final String version) {
    // Joins each section to its report to get version, year and quarter. GROUP BY keeps one row
    // per year and quarter, so two reports of the same unit in the same quarter yield one row.
    // ORDER BY sorts in ascending order: year Y quarter 4 comes before year Y+1 quarter 1.
    final String _sql = "\n            SELECT u.unitNumber,\n                   qR.reportId,\n                   qRS.sectionId,\n                   qR.version,\n                   qRS.name,\n                   qR.year,\n                   qR.quarter\n            FROM quarterlyReportSection qRS\n                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId and qRS.unitNumber = qR.unitNumber\n                     JOIN unit u on qR.unitNumber = u.unitNumber\n            WHERE u.unitNumber = ?\n              AND qRS.sectionId = ?\n              AND qR.version = ?\n            GROUP BY qR.year, qR.quarter\n            ORDER BY qR.year, qR.quarter\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 3;
    // version is the third placeholder here, after the two numeric ones. A null version binds NULL
    // and matches no row.
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    // The report table is joined here, so it is watched as well, and changing a report's year,
    // quarter or version re-runs the query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"quarterlyReportSection",
        "quarterlyReport","unit"}, new Callable<List<QuarterlyReportSectionData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<QuarterlyReportSectionData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // year and quarter are read as ints. A NULL in either would read as 0, since these
          // columns have no null check.
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
          final List<QuarterlyReportSectionData> _result = new ArrayList<QuarterlyReportSectionData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuarterlyReportSectionData _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpReportId;
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpQuarter;
            _tmpQuarter = _cursor.getInt(_cursorIndexOfQuarter);
            _item = new QuarterlyReportSectionData(_tmpUnitNumber,_tmpReportId,_tmpSectionId,_tmpVersion,_tmpName,_tmpYear,_tmpQuarter);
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
  public Flow<List<QuarterlyReportSectionData>> findReportSectionDataForParentUnitAndSectionAndVersionFlow(
      final long unitNumber, final int sectionId, final String version) {
    // Filters on u.parentUnitNumber, so rows from every child unit in the same year and quarter
    // collapse into one row. Its unitNumber, reportId and name come from one unspecified row of
    // that group, and the order stays ascending by year and then quarter.
    final String _sql = "\n            SELECT u.unitNumber,\n                   qR.reportId,\n                   qRS.sectionId,\n                   qR.version,\n                   qRS.name,\n                   qR.year,\n                   qR.quarter\n            FROM quarterlyReportSection qRS\n                     JOIN quarterlyReport qR on qRS.reportId = qR.reportId and qRS.unitNumber = qR.unitNumber\n                     JOIN unit u on qR.unitNumber = u.unitNumber\n            WHERE u.parentUnitNumber = ?\n              AND qRS.sectionId = ?\n              AND qR.version = ?\n            GROUP BY qR.year, qR.quarter\n            ORDER BY qR.year, qR.quarter\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 3;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    // Re-runs when any of the three joined tables changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"quarterlyReportSection",
        "quarterlyReport","unit"}, new Callable<List<QuarterlyReportSectionData>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<QuarterlyReportSectionData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
          final List<QuarterlyReportSectionData> _result = new ArrayList<QuarterlyReportSectionData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuarterlyReportSectionData _item;
            final long _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
            final String _tmpReportId;
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpQuarter;
            _tmpQuarter = _cursor.getInt(_cursorIndexOfQuarter);
            _item = new QuarterlyReportSectionData(_tmpUnitNumber,_tmpReportId,_tmpSectionId,_tmpVersion,_tmpName,_tmpYear,_tmpQuarter);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Empty because every column read or written here is a plain string or number that needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
