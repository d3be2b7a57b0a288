/*
 * Stores and reads weekly sacrament attendance counts in the SacramentAttendanceWeek table through
 * Room, with each row keyed by unit number, month and day and carrying a nullable count and two
 * sync flags. Every month argument passes through DateTimeConverters, both when binding query
 * parameters and when reading rows back, so lookups match the stored month text. Writes run as
 * suspending transactions: inserts replace existing rows, updateAttendance saves a new count and
 * flags the row dirty, and markWeeksAsSyncing rewrites only the dirty and syncing flags. Reads run
 * outside a transaction and can be cancelled, returning lists, a single week or count, or a
 * boolean from a row count.
 */
package org.valnoria.ldstools.model.db.member.sacramentattendance;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.YearMonth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.valnoria.ldstools.model.data.report.sacramentattendance.SacramentAttendanceCurrentWeek;
import org.valnoria.ldstools.model.data.report.sacramentattendance.SacramentAttendanceSyncingFlags;
import org.valnoria.ldstools.model.db.converter.DateTimeConverters;

public final class SacramentAttendanceWeekDao_Impl implements SacramentAttendanceWeekDao {
    /**
     * One converter instance is shared by every adapter and query here, so a YearMonth is always
     * written and compared in the same string form that the month column holds.
     */
    private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();
    private final RoomDatabase __db;
    /**
     * Writes whole rows, including the attendance value; used by both insert and insertAll.
     */
    private final EntityInsertionAdapter<SacramentAttendanceWeek> __insertionAdapterOfSacramentAttendanceWeek;
    /**
     * Holds a single compiled UPDATE that updateAttendance reuses; each call must acquire it and
     * release it afterwards so the next call can bind its own parameters.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateAttendance;
    /**
     * Maps SacramentAttendanceSyncingFlags onto rows of SacramentAttendanceWeek, locating each row
     * by unitNumber, month and day; markWeeksAsSyncing is its only user.
     */
    private final EntityDeletionOrUpdateAdapter<SacramentAttendanceSyncingFlags> __updateAdapterOfSacramentAttendanceSyncingFlagsAsSacramentAttendanceWeek;

    public SacramentAttendanceWeekDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Binding positions 1 to 6 follow the column list in createQuery below, so adding or
        // reordering a column means changing both places together.
        this.__insertionAdapterOfSacramentAttendanceWeek = new EntityInsertionAdapter<SacramentAttendanceWeek>(database) {
            public void bind(SupportSQLiteStatement statement, SacramentAttendanceWeek value) {
                statement.bindLong(1, value.getUnitNumber());
                String dateString = SacramentAttendanceWeekDao_Impl.this.__dateTimeConverters.fromYearMonthToString(value.getMonth());
                // A null month is bound as SQL NULL instead of text, so the row is stored with no
                // month.
                if (dateString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dateString);
                }
                statement.bindLong(3, value.getDay());
                // A null count is stored as SQL NULL; the read methods turn NULL back into a null
                // Integer rather than 0.
                if (value.getValue() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getValue().intValue());
                }
                // Booleans are stored as 1 or 0; the readers treat any nonzero value as true.
                statement.bindLong(5, (long) (value.getDirty() ? 1 : 0));
                statement.bindLong(6, (long) (value.getSyncing() ? 1 : 0));
            }

            public String createQuery() {
                // With OR REPLACE, a new row that clashes on a unique key replaces the old row
                // instead of failing, so inserting the same week again overwrites its count and
                // flags.
                return "INSERT OR REPLACE INTO `SacramentAttendanceWeek` (`unitNumber`,`month`,`day`,`value`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?)";
            }
        };
        // Binds eight parameters: positions 1 to 5 fill the SET list and positions 6 to 8 repeat
        // the key for the WHERE clause. The value column is absent from SET, so this update
        // changes the flags without touching the stored count.
        this.__updateAdapterOfSacramentAttendanceSyncingFlagsAsSacramentAttendanceWeek = new EntityDeletionOrUpdateAdapter<SacramentAttendanceSyncingFlags>(database) {
            public void bind(SupportSQLiteStatement statement, SacramentAttendanceSyncingFlags value) {
                statement.bindLong(1, value.getUnitNumber());
                String dateString = SacramentAttendanceWeekDao_Impl.this.__dateTimeConverters.fromYearMonthToString(value.getMonth());
                if (dateString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dateString);
                }
                statement.bindLong(3, value.getDay());
                statement.bindLong(4, (long) (value.getDirty() ? 1 : 0));
                statement.bindLong(5, (long) (value.getSyncing() ? 1 : 0));
                // The key is bound a second time for the WHERE clause. Because SET writes the same
                // unitNumber, month and day back, only dirty and syncing actually change on the
                // matched row.
                statement.bindLong(6, value.getUnitNumber());
                // The month is converted again for position 7; a null month becomes NULL, and
                // because NULL never equals anything in SQL, such an entry updates no row.
                String dateString2 = SacramentAttendanceWeekDao_Impl.this.__dateTimeConverters.fromYearMonthToString(value.getMonth());
                if (dateString2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, dateString2);
                }
                statement.bindLong(8, value.getDay());
            }

            public String createQuery() {
                // OR ABORT stops the current statement if it breaks a constraint and raises an
                // error; since markWeeksAsSyncing runs inside a transaction, that error rolls back
                // the whole batch.
                return "UPDATE OR ABORT `SacramentAttendanceWeek` SET `unitNumber` = ?,`month` = ?,`day` = ?,`dirty` = ?,`syncing` = ? WHERE `unitNumber` = ? AND `month` = ? AND `day` = ?";
            }
        };
        this.__preparedStmtOfUpdateAttendance = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // Saving a count always sets dirty to 1 and syncing to 0, whatever the flags were.
                // For example, a row with dirty 1 and syncing 1 becomes dirty 1 and syncing 0 once
                // a new count is written.
                return "UPDATE SacramentAttendanceWeek SET value = ?, dirty = 1, syncing = 0 WHERE unitNumber = ? AND month = ? AND day = ?";
            }
        };
    }

    @Override // org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
    public Object insert(final SacramentAttendanceWeek[] item, Continuation<? super Unit> continuation) {
        // The true argument makes Room treat this as a write. The explicit begin,
        // setTransactionSuccessful and end around the insert make the batch all-or-nothing.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SacramentAttendanceWeekDao_Impl.this.__db.beginTransaction();
                try {
                    // Each array element is bound and run in turn. If one fails, the exception
                    // skips setTransactionSuccessful, so endTransaction rolls back the rows
                    // already written in this call.
                    SacramentAttendanceWeekDao_Impl.this.__insertionAdapterOfSacramentAttendanceWeek.insert(item);
                    SacramentAttendanceWeekDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SacramentAttendanceWeekDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
    public Object insertAll(final List<SacramentAttendanceWeek> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SacramentAttendanceWeekDao_Impl.this.__db.beginTransaction();
                try {
                    // Same as insert but for a List. An empty list runs no statements and commits
                    // an empty transaction.
                    SacramentAttendanceWeekDao_Impl.this.__insertionAdapterOfSacramentAttendanceWeek.insert(list);
                    SacramentAttendanceWeekDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SacramentAttendanceWeekDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
    public Object markWeeksAsSyncing(final List<SacramentAttendanceSyncingFlags> list, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            public Integer call() throws Exception {
                SacramentAttendanceWeekDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple runs the UPDATE once per entry and returns the total number
                    // of rows changed. Entries with no matching row add 0, so three entries where
                    // only two weeks exist return 2.
                    int value = SacramentAttendanceWeekDao_Impl.this.__updateAdapterOfSacramentAttendanceSyncingFlagsAsSacramentAttendanceWeek.handleMultiple(list) + 0;
                    SacramentAttendanceWeekDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(value);
                } finally {
                    SacramentAttendanceWeekDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
    public Object updateAttendance(final long unitNumber, final YearMonth month, final int day, final Integer value, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            public Integer call() throws Exception {
                // The shared statement is acquired before any binding; the finally block below
                // releases it even when the update throws.
                SupportSQLiteStatement _stmt = SacramentAttendanceWeekDao_Impl.this.__preparedStmtOfUpdateAttendance.acquire();
                if (value == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, value.intValue());
                }
                // The parameters are bound in the order of the ? marks: value, then unitNumber,
                // month and day for the WHERE clause.
                _stmt.bindLong(2, unitNumber);
                String dateString = SacramentAttendanceWeekDao_Impl.this.__dateTimeConverters.fromYearMonthToString(month);
                if (dateString == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, dateString);
                }
                _stmt.bindLong(4, day);
                SacramentAttendanceWeekDao_Impl.this.__db.beginTransaction();
                try {
                    // The result is the number of rows updated. A week with no existing row gives
                    // 0, because this UPDATE never creates a row; insert must have created the
                    // week first.
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    SacramentAttendanceWeekDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    SacramentAttendanceWeekDao_Impl.this.__db.endTransaction();
                    // The statement is released only after the transaction has ended, so another
                    // caller cannot rebind it while this update is still running.
                    SacramentAttendanceWeekDao_Impl.this.__preparedStmtOfUpdateAttendance.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
    public Object findAllWeeksForMonth(final long unitNumber, final YearMonth month, Continuation<? super List<SacramentAttendanceWeek>> continuation) {
        // The query is built and bound on the calling thread, before execution, and released in
        // the callable's finally block. Every matching row has the same month, so ORDER BY month,
        // day effectively sorts the weeks by day.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SacramentAttendanceWeek WHERE unitNumber = ? AND month = ? ORDER BY month, day", 2);
        _statement.bindLong(1, unitNumber);
        String _tmp = this.__dateTimeConverters.fromYearMonthToString(month);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, _tmp);
        }
        // The false argument means no transaction is opened for this read. The cancellation signal
        // lets cancelling the coroutine interrupt a query that is still running.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<SacramentAttendanceWeek>>() {
            public List<SacramentAttendanceWeek> call() throws Exception {
                Cursor _cursor = DBUtil.query(SacramentAttendanceWeekDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column indexes are looked up once by name before the loop. A column missing
                    // from SELECT * throws here instead of returning bad data.
                    int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
                    int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    int _cursorIndexOfSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "syncing");
                    // The list is presized to the cursor's row count; with no matching rows it is
                    // returned empty, not null.
                    List<SacramentAttendanceWeek> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
                        // The stored month text is turned back into a YearMonth by the same
                        // converter that wrote it.
                        YearMonth _tmpMonth = SacramentAttendanceWeekDao_Impl.this.__dateTimeConverters.fromStringToYearMonth(_cursor.getString(_cursorIndexOfMonth));
                        int _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        Integer _tmpValue = null;
                        if (!_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = Integer.valueOf(_cursor.getInt(_cursorIndexOfValue));
                        }
                        // Both flags follow the 0 or 1 storage rule: any nonzero integer reads as
                        // true.
                        boolean _tmpSyncing = true;
                        boolean _tmpDirty = _cursor.getInt(_cursorIndexOfDirty) != 0;
                        if (_cursor.getInt(_cursorIndexOfSyncing) == 0) {
                            _tmpSyncing = false;
                        }
                        _result.add(new SacramentAttendanceWeek(_tmpUnitNumber, _tmpMonth, _tmpDay, _tmpValue, _tmpDirty, _tmpSyncing));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
    public Object findCurrentWeek(final long unitNumber, final YearMonth date, final int day, Continuation<? super SacramentAttendanceCurrentWeek> continuation) {
        // Returns the earliest stored week that falls on or after the given date: either the same
        // month with day at least the given day, or any later month. With rows for month M days 3
        // and 17 and month M+1 day 1, asking for M day 10 returns M day 17. "Later month" means
        // greater as stored text, and ORDER BY with LIMIT 1 picks the smallest candidate.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT month, day FROM SacramentAttendanceWeek WHERE unitNumber = ? AND ((month = ? AND day >= ?) OR month > ?) ORDER BY month, day LIMIT 1", 4);
        _statement.bindLong(1, unitNumber);
        String _tmp = this.__dateTimeConverters.fromYearMonthToString(date);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, _tmp);
        }
        _statement.bindLong(3, day);
        // The same month is bound twice because the query refers to it in two placeholders, the
        // equality test and the greater-than test.
        String _tmp2 = this.__dateTimeConverters.fromYearMonthToString(date);
        if (_tmp2 == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, _tmp2);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<SacramentAttendanceCurrentWeek>() {
            public SacramentAttendanceCurrentWeek call() throws Exception {
                SacramentAttendanceCurrentWeek _result = null;
                Cursor _cursor = DBUtil.query(SacramentAttendanceWeekDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    // If no week lies on or after the date, the cursor is empty and the method
                    // returns null.
                    if (_cursor.moveToFirst()) {
                        _result = new SacramentAttendanceCurrentWeek(SacramentAttendanceWeekDao_Impl.this.__dateTimeConverters.fromStringToYearMonth(_cursor.getString(_cursorIndexOfMonth)), _cursor.getInt(_cursorIndexOfDay));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
    public Object findAttendanceForDate(final long unitNumber, final YearMonth month, final int day, Continuation<? super Integer> continuation) {
        // The key columns select at most the rows for one week, and only the value column is read
        // from the first of them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value FROM SacramentAttendanceWeek WHERE unitNumber = ? AND month = ? AND day = ?", 3);
        _statement.bindLong(1, unitNumber);
        String _tmp = this.__dateTimeConverters.fromYearMonthToString(month);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, _tmp);
        }
        _statement.bindLong(3, day);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            public Integer call() throws Exception {
                Integer _result = null;
                Cursor _cursor = DBUtil.query(SacramentAttendanceWeekDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    // No row for that date, or a NULL value, gives null.
                    if (_cursor.moveToFirst() && !_cursor.isNull(_cursorIndexOfValue)) {
                        _result = Integer.valueOf(_cursor.getInt(_cursorIndexOfValue));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
    public Object findAllDirtyWeeks(Continuation<? super List<SacramentAttendanceWeek>> continuation) {
        // Takes no parameters and returns dirty rows for every unit. The row mapping below matches
        // the one in findAllWeeksForMonth.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SacramentAttendanceWeek WHERE dirty != 0", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<SacramentAttendanceWeek>>() {
            public List<SacramentAttendanceWeek> call() throws Exception {
                Cursor _cursor = DBUtil.query(SacramentAttendanceWeekDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
                    int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    int _cursorIndexOfSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "syncing");
                    List<SacramentAttendanceWeek> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
                        YearMonth _tmpMonth = SacramentAttendanceWeekDao_Impl.this.__dateTimeConverters.fromStringToYearMonth(_cursor.getString(_cursorIndexOfMonth));
                        int _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        Integer _tmpValue = null;
                        if (!_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = Integer.valueOf(_cursor.getInt(_cursorIndexOfValue));
                        }
                        boolean _tmpSyncing = true;
                        boolean _tmpDirty = _cursor.getInt(_cursorIndexOfDirty) != 0;
                        if (_cursor.getInt(_cursorIndexOfSyncing) == 0) {
                            _tmpSyncing = false;
                        }
                        _result.add(new SacramentAttendanceWeek(_tmpUnitNumber, _tmpMonth, _tmpDay, _tmpValue, _tmpDirty, _tmpSyncing));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
    public Object findAllDirtyWeeks(final boolean isProxy, Continuation<? super List<SacramentAttendanceWeek>> continuation) {
        // An inner join against the unit table keeps only dirty weeks whose unit row has the
        // requested proxy flag; weeks with no matching unit row are dropped. Only saw.* columns
        // are selected, so the cursor holds the same columns that the mapping below expects.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT saw.* FROM SacramentAttendanceWeek saw JOIN unit ON saw.unitNumber = unit.unitNumber WHERE dirty != 0 AND unit.proxy = ?", 1);
        // The boolean is bound as 1 or 0 to compare with unit.proxy.
        _statement.bindLong(1, (long) (isProxy ? 1 : 0));
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<SacramentAttendanceWeek>>() {
            public List<SacramentAttendanceWeek> call() throws Exception {
                Cursor _cursor = DBUtil.query(SacramentAttendanceWeekDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
                    int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    int _cursorIndexOfSyncing = CursorUtil.getColumnIndexOrThrow(_cursor, "syncing");
                    List<SacramentAttendanceWeek> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber);
                        YearMonth _tmpMonth = SacramentAttendanceWeekDao_Impl.this.__dateTimeConverters.fromStringToYearMonth(_cursor.getString(_cursorIndexOfMonth));
                        int _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        Integer _tmpValue = null;
                        if (!_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = Integer.valueOf(_cursor.getInt(_cursorIndexOfValue));
                        }
                        boolean _tmpSyncing = true;
                        boolean _tmpDirty = _cursor.getInt(_cursorIndexOfDirty) != 0;
                        if (_cursor.getInt(_cursorIndexOfSyncing) == 0) {
                            _tmpSyncing = false;
                        }
                        _result.add(new SacramentAttendanceWeek(_tmpUnitNumber, _tmpMonth, _tmpDay, _tmpValue, _tmpDirty, _tmpSyncing));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
    public Object isAttendanceDirtyAndNotNull(final long unitNumber, final YearMonth month, final int day, Continuation<? super Boolean> continuation) {
        // COUNT(1) always returns exactly one row, so this yields true when the week exists, is
        // dirty and has a non-null count, and false otherwise, including when the week does not
        // exist.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM SacramentAttendanceWeek WHERE unitNumber = ? AND month = ? AND day = ? AND dirty != 0 AND value IS NOT NULL", 3);
        _statement.bindLong(1, unitNumber);
        String _tmp = this.__dateTimeConverters.fromYearMonthToString(month);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, _tmp);
        }
        _statement.bindLong(3, day);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Boolean _result = null;
                Cursor _cursor = DBUtil.query(SacramentAttendanceWeekDao_Impl.this.__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        // The count sits in column 0 because the query selects only COUNT(1); any
                        // count above 0 maps to true.
                        Integer _tmp2 = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                        if (_tmp2 != null) {
                            boolean _tmpFlag = true;
                            if (_tmp2.intValue() == 0) {
                                _tmpFlag = false;
                            }
                            _result = Boolean.valueOf(_tmpFlag);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // org.valnoria.ldstools.model.db.member.sacramentattendance.SacramentAttendanceWeekDao
    public Object isAttendanceDirtyAndNotSyncing(final long unitNumber, final YearMonth month, final int day, Continuation<? super Boolean> continuation) {
        // Same shape as isAttendanceDirtyAndNotNull but tests syncing = 0 instead of a non-null
        // value, so a dirty week whose syncing flag is still set gives false. A week with no row
        // also gives false.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM SacramentAttendanceWeek WHERE unitNumber = ? AND month = ? AND day = ? AND dirty != 0 AND syncing = 0", 3);
        _statement.bindLong(1, unitNumber);
        String _tmp = this.__dateTimeConverters.fromYearMonthToString(month);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, _tmp);
        }
        _statement.bindLong(3, day);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Boolean _result = null;
                Cursor _cursor = DBUtil.query(SacramentAttendanceWeekDao_Impl.this.__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        // Column 0 holds the count; 0 maps to false and any positive count maps to
                        // true.
                        Integer _tmp2 = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                        if (_tmp2 != null) {
                            boolean _tmpFlag = true;
                            if (_tmp2.intValue() == 0) {
                                _tmpFlag = false;
                            }
                            _result = Boolean.valueOf(_tmpFlag);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list: this DAO declares no converters that Room must supply from outside,
     * and it builds its DateTimeConverters itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
