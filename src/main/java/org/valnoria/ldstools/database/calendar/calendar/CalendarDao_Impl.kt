/*
 * Stores and queries calendar rows in a Room database for the calendar data-access interface. Each
 * write binds its arguments into a reusable compiled statement or the insertion adapter and runs
 * inside its own transaction; reads acquire a pooled query, bind it and map cursor rows into
 * Calendar objects column by column. One-shot reads and writes are suspend functions run through
 * CoroutinesRoom.execute. Observable reads return a Flow or LiveData that re-runs the same bound
 * query whenever a listed table is invalidated. Booleans are stored as 0/1 integers, the color
 * column passes through CalendarEnumConverters, and the type column passes through the private
 * name mapping at the end of the class.
 */
package org.valnoria.ldstools.database.calendar.calendar

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valroro.membertools.shared.sync.data.CalendarType
import org.valnoria.ldstools.database.calendar.converter.CalendarEnumConverters
import org.valnoria.ldstools.database.calendar.entities.calendar.Calendar

/**
 * Every statement field is bound to the single database passed in, and each write follows the same
 * order: acquire the shared statement, bind parameters by 1-based index, run it in a transaction,
 * end the transaction, then release the statement. Keeping that order matters because release sits
 * in the outer finally, after the transaction has been closed, so a failed update still hands the
 * statement back.
 */
@Suppress("UNCHECKED_CAST", "ClassName")
public class CalendarDao_Impl(
    internal val __db: RoomDatabase,
) : CalendarDao {
    /**
     * Writes Calendar entities for insert and insertAll. The constructor also passes it this DAO,
     * which gives it access to the internal members declared here, such as the type-to-name
     * mapping.
     */
    private val __insertionAdapterOfCalendar: EntityInsertionAdapter<Calendar>

    /**
     * Takes one parameter, which updateNeedSync binds as 1 or 0 from its boolean. Calling release
     * after use lets the next call reuse the already compiled statement instead of preparing a new
     * one.
     */
    private val __preparedStmtOfUpdateNeedSync: SharedSQLiteStatement

    /**
     * Takes two parameters: first the color text produced by CalendarEnumConverters, or NULL, and
     * then the calendar id.
     */
    private val __preparedStmtOfSaveCalendarColor: SharedSQLiteStatement

    /**
     * Takes two parameters: the displayed flag as 1 or 0 at index 1, and the unit id at index 2.
     */
    private val __preparedStmtOfUpdateDisplayedByUnitId: SharedSQLiteStatement

    /**
     * Takes a single parameter, which updateAllDisplayed fills with its displayed flag as 1 or 0.
     */
    private val __preparedStmtOfUpdateAllDisplayed: SharedSQLiteStatement

    /**
     * Takes two parameters: the subscribed flag as 1 or 0 at index 1, and the unit id at index 2.
     */
    private val __preparedStmtOfUpdateSubscribedByUnitId: SharedSQLiteStatement

    /**
     * Takes a single parameter, which updateAllSubscribed fills with its subscribed flag; init
     * builds this field from UpdateDisplayedSubscribableStatement.
     */
    private val __preparedStmtOfUpdateAllSubscribed: SharedSQLiteStatement

    /**
     * Takes two parameters: the displayed flag at index 1 and the calendar id at index 2.
     */
    private val __preparedStmtOfUpdateDisplayedById: SharedSQLiteStatement

    /**
     * Takes two parameters: the subscribed flag at index 1 and the calendar id at index 2.
     */
    private val __preparedStmtOfUpdateSubscribedById: SharedSQLiteStatement

    /**
     * Has no parameters, so deleteAllCalendars runs it without binding anything.
     */
    private val __preparedStmtOfDeleteAllCalendars: SharedSQLiteStatement

    /**
     * Takes a single parameter, the proxy flag as 1 or 0.
     */
    private val __preparedStmtOfDeleteAllCalendarsByProxy: SharedSQLiteStatement

    /**
     * Creates every statement wrapper in the constructor, so no write method ever has to check for
     * a missing field. All of them share __db, which means their work shares that database's
     * connection and transaction state.
     */
    init {
        this.__insertionAdapterOfCalendar = CalendarInsertAdapter(__db, this)
        this.__preparedStmtOfUpdateNeedSync = UpdateAllNeedSyncStatement(__db)
        this.__preparedStmtOfSaveCalendarColor = SaveCalendarColorStatement(__db)
        this.__preparedStmtOfUpdateDisplayedByUnitId = UpdateDisplayedByUnitIdStatement(__db)
        this.__preparedStmtOfUpdateAllDisplayed = UpdateAllDisplayedStatement(__db)
        this.__preparedStmtOfUpdateSubscribedByUnitId = UpdateSubscribedByUnitIdStatement(__db)
        this.__preparedStmtOfUpdateAllSubscribed = UpdateDisplayedSubscribableStatement(__db)
        this.__preparedStmtOfUpdateDisplayedById = UpdateDisplayedByIdStatement(__db)
        this.__preparedStmtOfUpdateSubscribedById = UpdateSubscribedByIdStatement(__db)
        this.__preparedStmtOfDeleteAllCalendars = DeleteAllCalendarsStatement(__db)
        this.__preparedStmtOfDeleteAllCalendarsByProxy = DeleteAllCalendarsByProxyStatement(__db)
    }

    /**
     * Runs the insertion adapter over the whole vararg array inside one transaction. If any single
     * insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every row
     * of this call. The true flag tells CoroutinesRoom to run the block as a transaction on the
     * database's transaction dispatcher. A call with no arguments still opens and commits an empty
     * transaction.
     */
    public override suspend fun insert(vararg calendar: Calendar): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfCalendar.insert(calendar)
                // This line is reached only after every entity was inserted. Without it,
                // endTransaction would discard the whole batch even though nothing failed.
                __db.setTransactionSuccessful()
            } finally {
                // Runs on both success and failure, so the transaction is never left open on the
                // worker thread.
                __db.endTransaction()
            }
        }
    })

    /**
     * Behaves like insert but takes a List. Passing 200 calendars produces one transaction that
     * commits or rolls back as a unit, not 200 separate commits.
     */
    public override suspend fun insertAll(calendars: List<Calendar>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfCalendar.insert(calendars)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Binds the flag into the shared statement and returns the number of rows that
     * executeUpdateDelete reports as changed. For example, needSync = true binds 1L, and if the
     * statement touches 4 rows the caller receives 4.
     */
    public override suspend fun updateNeedSync(needSync: Boolean): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
        public override fun call(): Int {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateNeedSync.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, if (needSync) 1L else 0L)
            // The two nested try blocks set the cleanup order. The inner finally ends the
            // transaction first, then the outer finally releases the statement, and that release
            // happens even if beginTransaction itself throws.
            try {
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    // The transaction is marked successful only after the update returns. An
                    // exception from executeUpdateDelete therefore leaves it unmarked, and
                    // endTransaction rolls it back.
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // Hands the statement back so the next updateNeedSync reuses the compiled SQL.
                // Leaving this out would not block later calls, but each later call would prepare
                // a fresh statement.
                __preparedStmtOfUpdateNeedSync.release(_stmt)
            }
        }
    })

    /**
     * Stores the color for the calendar with the given id and returns the count of rows the
     * statement changed. The enum is turned into its stored text through the same converter that
     * the read paths use in reverse, so a value written here reads back as the same CalendarColor.
     */
    public override suspend fun saveCalendarColor(id: Long, color: CalendarColor): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
        public override fun call(): Int {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfSaveCalendarColor.acquire()
            var _argIndex: Int = 1
            val _tmp: String? = CalendarEnumConverters.fromCalendarColorToString(color)
            // The converter's result is nullable. A null result is bound as SQL NULL, so the
            // column reads back through the isNull branch in the row mappers and becomes a null
            // color.
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _tmp)
            }
            // Parameter indexes are 1-based and follow the placeholder order of the statement, so
            // the color goes to index 1 and the id to index 2.
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            try {
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfSaveCalendarColor.release(_stmt)
            }
        }
    })

    /**
     * Binds the displayed flag at index 1 and the unit id at index 2, then returns the changed-row
     * count. For example, (unitId = 12, displayed = false) binds 0L and 12L.
     */
    public override suspend fun updateDisplayedByUnitId(unitId: Long, displayed: Boolean): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
        public override fun call(): Int {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDisplayedByUnitId.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, if (displayed) 1L else 0L)
            _argIndex = 2
            _stmt.bindLong(_argIndex, unitId)
            try {
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateDisplayedByUnitId.release(_stmt)
            }
        }
    })

    /**
     * Takes one parameter and otherwise follows the same acquire, bind, transaction and release
     * pattern as updateDisplayedByUnitId. The returned count is whatever the statement reports as
     * changed.
     */
    public override suspend fun updateAllDisplayed(displayed: Boolean): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
        public override fun call(): Int {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAllDisplayed.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, if (displayed) 1L else 0L)
            try {
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateAllDisplayed.release(_stmt)
            }
        }
    })

    /**
     * Mirrors updateDisplayedByUnitId for the subscribed flag. For example, subscribed = true
     * binds 1L at index 1 and the unit id at index 2, and the changed-row count is returned.
     */
    public override suspend fun updateSubscribedByUnitId(unitId: Long, subscribed: Boolean): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
        public override fun call(): Int {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSubscribedByUnitId.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, if (subscribed) 1L else 0L)
            _argIndex = 2
            _stmt.bindLong(_argIndex, unitId)
            try {
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateSubscribedByUnitId.release(_stmt)
            }
        }
    })

    /**
     * Binds the subscribed flag as the only parameter of the statement held in
     * __preparedStmtOfUpdateAllSubscribed and returns the number of changed rows.
     */
    public override suspend fun updateAllSubscribed(subscribed: Boolean): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
        public override fun call(): Int {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAllSubscribed.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, if (subscribed) 1L else 0L)
            try {
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateAllSubscribed.release(_stmt)
            }
        }
    })

    /**
     * Returns Unit, so the row count from executeUpdateDelete is dropped, and a call that matches
     * no row cannot be told apart from one that matched. The transaction and release order is the
     * same as in the counting variants.
     */
    public override suspend fun updateDisplayedById(id: Long, displayed: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDisplayedById.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, if (displayed) 1L else 0L)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateDisplayedById.release(_stmt)
            }
        }
    })

    /**
     * Like updateDisplayedById, the changed-row count is discarded. The flag goes to index 1 and
     * the calendar id to index 2.
     */
    public override suspend fun updateSubscribedById(id: Long, subscribed: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSubscribedById.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, if (subscribed) 1L else 0L)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateSubscribedById.release(_stmt)
            }
        }
    })

    /**
     * Binds nothing and returns the number of rows the delete removed. Running inside a
     * transaction means a failure partway through leaves the table as it was.
     */
    public override suspend fun deleteAllCalendars(): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
        public override fun call(): Int {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllCalendars.acquire()
            try {
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAllCalendars.release(_stmt)
            }
        }
    })

    /**
     * Binds the proxy flag as 1 or 0 and discards the deleted-row count. Because the delete runs
     * in a transaction, observers of the Calendar table see either all of its effect or none of
     * it.
     */
    public override suspend fun deleteAllCalendarsByProxy(proxy: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllCalendarsByProxy.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, if (proxy) 1L else 0L)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAllCalendarsByProxy.release(_stmt)
            }
        }
    })

    /**
     * Emits the calendar that owns the given event. It emits null when no event has that id, or
     * when the event's calendarId matches no calendar, because the inner join then yields no row.
     * The flow watches both Calendar and Event, so inserting the event later, moving it to another
     * calendar or editing the calendar each trigger a re-query and a new emission.
     */
    public override fun findByEventIdFlow(eventId: Long): Flow<Calendar?> {
        // Selecting Calendar.* limits the result to the calendar's own columns. Without it, the
        // joined event's id column would also appear, and looking up columns by name, such as
        // "id", could pick the wrong one.
        val _sql: String = "SELECT Calendar.* FROM Calendar JOIN Event ON Calendar.id = event.calendarId WHERE event.id = ?"
        // The second argument is the number of placeholders in the SQL. The pooled query must be
        // released exactly once; the flow variants do this in finalize and the one-shot variants
        // in finally.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, eventId)
        // The false flag means each re-run is not wrapped in a transaction. The query is bound
        // once here and the same bound statement is reused by every invalidation-triggered call.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Calendar","Event"), object : Callable<Calendar?> {
            public override fun call(): Calendar? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column positions are resolved by name on every run, so the mapping does not
                    // depend on the table's column order. A missing column throws
                    // IllegalArgumentException before any row is read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, "unitId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfColorHex: Int = getColumnIndexOrThrow(_cursor, "colorHex")
                    val _cursorIndexOfDisplayed: Int = getColumnIndexOrThrow(_cursor, "displayed")
                    val _cursorIndexOfSubscribable: Int = getColumnIndexOrThrow(_cursor, "subscribable")
                    val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
                    val _cursorIndexOfNeedSync: Int = getColumnIndexOrThrow(_cursor, "needSync")
                    val _result: Calendar?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUnitId: Long
                        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpColor: CalendarColor?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColor)
                        }
                        // A null string is passed to the converter too, so whether a missing color
                        // becomes null or some default is decided there, not here.
                        _tmpColor = CalendarEnumConverters.fromStringToCalendarColor(_tmp)
                        val _tmpColorHex: String?
                        if (_cursor.isNull(_cursorIndexOfColorHex)) {
                            _tmpColorHex = null
                        } else {
                            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex)
                        }
                        val _tmpDisplayed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayed)
                        // Any nonzero integer counts as true, so a stored 2 reads as true just as
                        // 1 does, and only 0 reads as false.
                        _tmpDisplayed = _tmp_1 != 0
                        val _tmpSubscribable: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribable)
                        _tmpSubscribable = _tmp_2 != 0
                        val _tmpSubscribed: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSubscribed)
                        _tmpSubscribed = _tmp_3 != 0
                        val _tmpType: CalendarType
                        val _tmp_4: String
                        // The type column is read straight into a non-null String with no isNull
                        // check. It must hold one of the three enum names, because the next line
                        // throws IllegalArgumentException for any other text.
                        _tmp_4 = _cursor.getString(_cursorIndexOfType)
                        _tmpType = __CalendarType_stringToEnum(_tmp_4)
                        val _tmpProxy: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProxy)
                        _tmpProxy = _tmp_5 != 0
                        val _tmpNeedSync: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSync)
                        _tmpNeedSync = _tmp_6 != 0
                        // The Calendar constructor is called positionally, so this argument order
                        // must match its parameter order exactly. Adding a column means updating
                        // every copy of this mapping in the class.
                        _result = Calendar(_tmpId, _tmpUnitId, _tmpName, _tmpColor, _tmpColorHex, _tmpDisplayed, _tmpSubscribable, _tmpSubscribed, _tmpType, _tmpProxy, _tmpNeedSync)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The statement has to outlive every re-query the flow runs, so it is returned to the
            // pool only when this callable is garbage-collected, not after each query.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns every calendar whose needSync column equals the bound flag, in whatever order SQLite
     * yields. For example, needSync = true binds 1L and matches rows that store 1. A row storing 2
     * would not match, even though the mapper reads 2 as true.
     */
    public override suspend fun findAllNeedSync(needSync: Boolean): List<Calendar> {
        val _sql: String = "SELECT * FROM Calendar WHERE needSync = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, if (needSync) 1L else 0L)
        // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling
        // coroutine is cancelled while the query runs.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Calendar>> {
            public override fun call(): List<Calendar> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, "unitId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfColorHex: Int = getColumnIndexOrThrow(_cursor, "colorHex")
                    val _cursorIndexOfDisplayed: Int = getColumnIndexOrThrow(_cursor, "displayed")
                    val _cursorIndexOfSubscribable: Int = getColumnIndexOrThrow(_cursor, "subscribable")
                    val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
                    val _cursorIndexOfNeedSync: Int = getColumnIndexOrThrow(_cursor, "needSync")
                    // The list is presized to the cursor's row count, so appending never has to
                    // grow it. An empty result returns an empty list, not null.
                    val _result: MutableList<Calendar> = ArrayList<Calendar>(_cursor.getCount())
                    // A fresh cursor sits before the first row, so moveToNext visits every row
                    // starting with the first and stops after the last.
                    while (_cursor.moveToNext()) {
                        val _item: Calendar
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUnitId: Long
                        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpColor: CalendarColor?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColor)
                        }
                        _tmpColor = CalendarEnumConverters.fromStringToCalendarColor(_tmp)
                        val _tmpColorHex: String?
                        if (_cursor.isNull(_cursorIndexOfColorHex)) {
                            _tmpColorHex = null
                        } else {
                            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex)
                        }
                        val _tmpDisplayed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayed)
                        _tmpDisplayed = _tmp_1 != 0
                        val _tmpSubscribable: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribable)
                        _tmpSubscribable = _tmp_2 != 0
                        val _tmpSubscribed: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSubscribed)
                        _tmpSubscribed = _tmp_3 != 0
                        val _tmpType: CalendarType
                        val _tmp_4: String
                        _tmp_4 = _cursor.getString(_cursorIndexOfType)
                        _tmpType = __CalendarType_stringToEnum(_tmp_4)
                        val _tmpProxy: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProxy)
                        _tmpProxy = _tmp_5 != 0
                        val _tmpNeedSync: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSync)
                        _tmpNeedSync = _tmp_6 != 0
                        _item = Calendar(_tmpId, _tmpUnitId, _tmpName, _tmpColor, _tmpColorHex, _tmpDisplayed, _tmpSubscribable, _tmpSubscribed, _tmpType, _tmpProxy, _tmpNeedSync)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // One-shot queries release the pooled statement right after the single read,
                    // unlike the flow variants, which keep it until finalize.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Reports whether the table has any row. COUNT(1) without GROUP BY always returns exactly one
     * row, so the moveToFirst check is only a guard. An empty table gives 0 and false, and 5 rows
     * give true.
     */
    public override suspend fun hasCalendars(): Boolean {
        val _sql: String = "SELECT COUNT(1) FROM Calendar"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
            public override fun call(): Boolean {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Boolean
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns a LiveData that Room's invalidation tracker re-queries after changes to Calendar
     * while it has active observers. There is no ORDER BY, so the row order is whatever SQLite
     * returns.
     */
    public override fun findAllLiveData(): LiveData<List<Calendar>> {
        val _sql: String = "SELECT * FROM Calendar"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        // The callable is declared with a nullable list type, but call always returns a list,
        // which is empty when the table is empty.
        return __db.invalidationTracker.createLiveData(arrayOf("Calendar"), false, object : Callable<List<Calendar>?> {
            public override fun call(): List<Calendar> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, "unitId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfColorHex: Int = getColumnIndexOrThrow(_cursor, "colorHex")
                    val _cursorIndexOfDisplayed: Int = getColumnIndexOrThrow(_cursor, "displayed")
                    val _cursorIndexOfSubscribable: Int = getColumnIndexOrThrow(_cursor, "subscribable")
                    val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
                    val _cursorIndexOfNeedSync: Int = getColumnIndexOrThrow(_cursor, "needSync")
                    val _result: MutableList<Calendar> = ArrayList<Calendar>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Calendar
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUnitId: Long
                        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpColor: CalendarColor?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColor)
                        }
                        _tmpColor = CalendarEnumConverters.fromStringToCalendarColor(_tmp)
                        val _tmpColorHex: String?
                        if (_cursor.isNull(_cursorIndexOfColorHex)) {
                            _tmpColorHex = null
                        } else {
                            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex)
                        }
                        val _tmpDisplayed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayed)
                        _tmpDisplayed = _tmp_1 != 0
                        val _tmpSubscribable: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribable)
                        _tmpSubscribable = _tmp_2 != 0
                        val _tmpSubscribed: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSubscribed)
                        _tmpSubscribed = _tmp_3 != 0
                        val _tmpType: CalendarType
                        val _tmp_4: String
                        _tmp_4 = _cursor.getString(_cursorIndexOfType)
                        _tmpType = __CalendarType_stringToEnum(_tmp_4)
                        val _tmpProxy: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProxy)
                        _tmpProxy = _tmp_5 != 0
                        val _tmpNeedSync: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSync)
                        _tmpNeedSync = _tmp_6 != 0
                        _item = Calendar(_tmpId, _tmpUnitId, _tmpName, _tmpColor, _tmpColorHex, _tmpDisplayed, _tmpSubscribable, _tmpSubscribed, _tmpType, _tmpProxy, _tmpNeedSync)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Like the flow variants, the statement is kept for the LiveData's whole life because
            // every refresh reuses it, and it is released only when the callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits the subscribed calendars of one unit. Since every matching row has the same unitId,
     * ordering by unitId then name amounts to ordering by name. Unlike
     * findAllSubscribedOrderByUnitIdFlow, this filter does not add rows that have subscribable =
     * 0, so a non-subscribable calendar with subscribed = 0 is left out here.
     */
    public override fun findAllSubscribedByUnitIdOrderByUnitIdFlow(unitId: Long): Flow<List<Calendar>> {
        val _sql: String = "SELECT * FROM Calendar WHERE unitId = ? AND subscribed != 0 ORDER BY unitId, name"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitId)
        // Only the Calendar table is observed, so changes to other tables never re-run this query.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Calendar"), object : Callable<List<Calendar>> {
            public override fun call(): List<Calendar> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, "unitId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfColorHex: Int = getColumnIndexOrThrow(_cursor, "colorHex")
                    val _cursorIndexOfDisplayed: Int = getColumnIndexOrThrow(_cursor, "displayed")
                    val _cursorIndexOfSubscribable: Int = getColumnIndexOrThrow(_cursor, "subscribable")
                    val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
                    val _cursorIndexOfNeedSync: Int = getColumnIndexOrThrow(_cursor, "needSync")
                    val _result: MutableList<Calendar> = ArrayList<Calendar>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Calendar
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUnitId: Long
                        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpColor: CalendarColor?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColor)
                        }
                        _tmpColor = CalendarEnumConverters.fromStringToCalendarColor(_tmp)
                        val _tmpColorHex: String?
                        if (_cursor.isNull(_cursorIndexOfColorHex)) {
                            _tmpColorHex = null
                        } else {
                            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex)
                        }
                        val _tmpDisplayed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayed)
                        _tmpDisplayed = _tmp_1 != 0
                        val _tmpSubscribable: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribable)
                        _tmpSubscribable = _tmp_2 != 0
                        val _tmpSubscribed: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSubscribed)
                        _tmpSubscribed = _tmp_3 != 0
                        val _tmpType: CalendarType
                        val _tmp_4: String
                        _tmp_4 = _cursor.getString(_cursorIndexOfType)
                        _tmpType = __CalendarType_stringToEnum(_tmp_4)
                        val _tmpProxy: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProxy)
                        _tmpProxy = _tmp_5 != 0
                        val _tmpNeedSync: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSync)
                        _tmpNeedSync = _tmp_6 != 0
                        _item = Calendar(_tmpId, _tmpUnitId, _tmpName, _tmpColor, _tmpColorHex, _tmpDisplayed, _tmpSubscribable, _tmpSubscribed, _tmpType, _tmpProxy, _tmpNeedSync)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits every calendar that is either subscribed or not subscribable at all, ordered by unit
     * and then name. For example, a row with subscribable = 0 and subscribed = 0 is included,
     * while a row with subscribable = 1 and subscribed = 0 is left out. The excluded rows are
     * exactly those that getNotSubscribedCount counts.
     */
    public override fun findAllSubscribedOrderByUnitIdFlow(): Flow<List<Calendar>> {
        val _sql: String = "SELECT * FROM Calendar WHERE subscribed != 0 OR subscribable = 0 ORDER BY unitId, name"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        // The query takes no arguments, yet the same statement still serves every re-run of the
        // flow.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Calendar"), object : Callable<List<Calendar>> {
            public override fun call(): List<Calendar> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, "unitId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfColorHex: Int = getColumnIndexOrThrow(_cursor, "colorHex")
                    val _cursorIndexOfDisplayed: Int = getColumnIndexOrThrow(_cursor, "displayed")
                    val _cursorIndexOfSubscribable: Int = getColumnIndexOrThrow(_cursor, "subscribable")
                    val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
                    val _cursorIndexOfNeedSync: Int = getColumnIndexOrThrow(_cursor, "needSync")
                    val _result: MutableList<Calendar> = ArrayList<Calendar>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Calendar
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUnitId: Long
                        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpColor: CalendarColor?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColor)
                        }
                        _tmpColor = CalendarEnumConverters.fromStringToCalendarColor(_tmp)
                        val _tmpColorHex: String?
                        if (_cursor.isNull(_cursorIndexOfColorHex)) {
                            _tmpColorHex = null
                        } else {
                            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex)
                        }
                        val _tmpDisplayed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayed)
                        _tmpDisplayed = _tmp_1 != 0
                        val _tmpSubscribable: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribable)
                        _tmpSubscribable = _tmp_2 != 0
                        val _tmpSubscribed: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSubscribed)
                        _tmpSubscribed = _tmp_3 != 0
                        val _tmpType: CalendarType
                        val _tmp_4: String
                        _tmp_4 = _cursor.getString(_cursorIndexOfType)
                        _tmpType = __CalendarType_stringToEnum(_tmp_4)
                        val _tmpProxy: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProxy)
                        _tmpProxy = _tmp_5 != 0
                        val _tmpNeedSync: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSync)
                        _tmpNeedSync = _tmp_6 != 0
                        _item = Calendar(_tmpId, _tmpUnitId, _tmpName, _tmpColor, _tmpColorHex, _tmpDisplayed, _tmpSubscribable, _tmpSubscribed, _tmpType, _tmpProxy, _tmpNeedSync)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns each unit id once, however many calendars that unit has. For example, rows with
     * unitId 10, 10 and 12 yield [10, 12] in an unspecified order.
     */
    public override suspend fun findAllUnitIds(): List<Long> {
        val _sql: String = "SELECT DISTINCT unitId FROM Calendar"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
            public override fun call(): List<Long> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Long
                        // Column 0 is the only selected column, so reading it by index needs no
                        // name lookup.
                        _item = _cursor.getLong(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * This is the observable form of findAllUnitIds. It emits a new list whenever the Calendar
     * table changes, even if the set of distinct ids stays the same.
     */
    public override fun findAllUnitIdsFlow(): Flow<List<Long>> {
        val _sql: String = "SELECT DISTINCT unitId FROM Calendar"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Calendar"), object : Callable<List<Long>> {
            public override fun call(): List<Long> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Long
                        _item = _cursor.getLong(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits the distinct unit ids of the same rows that findAllSubscribedOrderByUnitIdFlow
     * returns, using the same subscribed-or-not-subscribable filter.
     */
    public override fun findAllSubscribedUnitIdsFlow(): Flow<List<Long>> {
        val _sql: String = "SELECT DISTINCT unitId FROM Calendar WHERE subscribed != 0 OR subscribable = 0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Calendar"), object : Callable<List<Long>> {
            public override fun call(): List<Long> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Long
                        _item = _cursor.getLong(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Counts one unit's calendars whose displayed column is exactly 0. For example, a unit with 4
     * calendars, 1 of them hidden, gives 1. A unit id with no calendars gives 0, because COUNT
     * still returns a row.
     */
    public override suspend fun getNotDisplayedCountByUnit(unitId: Long): Int {
        val _sql: String = "SELECT COUNT(1) FROM Calendar WHERE unitId = ? AND displayed = 0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
            public override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0)
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * This is the table-wide form of getNotDisplayedCountByUnit. It equals the sum of the per-unit
     * counts over all unit ids.
     */
    public override suspend fun getNotDisplayedCount(): Int {
        val _sql: String = "SELECT COUNT(1) FROM Calendar WHERE displayed = 0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
            public override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0)
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Counts one unit's calendars that could be subscribed to but are not. Non-subscribable
     * calendars never count, whatever their subscribed value.
     */
    public override suspend fun getNotSubscribedCountByUnit(unitId: Long): Int {
        val _sql: String = "SELECT COUNT(1) FROM Calendar WHERE unitId = ? AND subscribed = 0 AND subscribable != 0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
            public override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0)
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * The filter is the exact logical negation of the one in findAllSubscribedOrderByUnitIdFlow.
     * For non-null columns, every calendar therefore falls into exactly one of the two sets, and
     * this count plus the size of that flow's list equals findCalendarCount.
     */
    public override suspend fun getNotSubscribedCount(): Int {
        val _sql: String = "SELECT COUNT(1) FROM Calendar WHERE subscribed = 0 AND subscribable != 0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
            public override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0)
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Emits only calendars the user could subscribe to, whether or not they are subscribed,
     * ordered by unit and then name.
     */
    public override fun findAllSubscribableOrderByUnitIdFlow(): Flow<List<Calendar>> {
        val _sql: String = "SELECT * FROM Calendar WHERE subscribable != 0 ORDER BY unitId, name"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Calendar"), object : Callable<List<Calendar>> {
            public override fun call(): List<Calendar> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, "unitId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfColorHex: Int = getColumnIndexOrThrow(_cursor, "colorHex")
                    val _cursorIndexOfDisplayed: Int = getColumnIndexOrThrow(_cursor, "displayed")
                    val _cursorIndexOfSubscribable: Int = getColumnIndexOrThrow(_cursor, "subscribable")
                    val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
                    val _cursorIndexOfNeedSync: Int = getColumnIndexOrThrow(_cursor, "needSync")
                    val _result: MutableList<Calendar> = ArrayList<Calendar>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Calendar
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUnitId: Long
                        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpColor: CalendarColor?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColor)
                        }
                        _tmpColor = CalendarEnumConverters.fromStringToCalendarColor(_tmp)
                        val _tmpColorHex: String?
                        if (_cursor.isNull(_cursorIndexOfColorHex)) {
                            _tmpColorHex = null
                        } else {
                            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex)
                        }
                        val _tmpDisplayed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayed)
                        _tmpDisplayed = _tmp_1 != 0
                        val _tmpSubscribable: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribable)
                        _tmpSubscribable = _tmp_2 != 0
                        val _tmpSubscribed: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSubscribed)
                        _tmpSubscribed = _tmp_3 != 0
                        val _tmpType: CalendarType
                        val _tmp_4: String
                        _tmp_4 = _cursor.getString(_cursorIndexOfType)
                        _tmpType = __CalendarType_stringToEnum(_tmp_4)
                        val _tmpProxy: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProxy)
                        _tmpProxy = _tmp_5 != 0
                        val _tmpNeedSync: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSync)
                        _tmpNeedSync = _tmp_6 != 0
                        _item = Calendar(_tmpId, _tmpUnitId, _tmpName, _tmpColor, _tmpColorHex, _tmpDisplayed, _tmpSubscribable, _tmpSubscribed, _tmpType, _tmpProxy, _tmpNeedSync)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * The unitNumber argument is bound against the unitId column. As with the other single-unit
     * queries, the ordering reduces to ordering by name.
     */
    public override fun findAllSubscribableByUnitIdOrderByUnitIdFlow(unitNumber: Long): Flow<List<Calendar>> {
        val _sql: String = "SELECT * FROM Calendar WHERE subscribable != 0 AND unitId = ? ORDER BY unitId, name"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Calendar"), object : Callable<List<Calendar>> {
            public override fun call(): List<Calendar> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, "unitId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfColorHex: Int = getColumnIndexOrThrow(_cursor, "colorHex")
                    val _cursorIndexOfDisplayed: Int = getColumnIndexOrThrow(_cursor, "displayed")
                    val _cursorIndexOfSubscribable: Int = getColumnIndexOrThrow(_cursor, "subscribable")
                    val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
                    val _cursorIndexOfNeedSync: Int = getColumnIndexOrThrow(_cursor, "needSync")
                    val _result: MutableList<Calendar> = ArrayList<Calendar>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Calendar
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUnitId: Long
                        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpColor: CalendarColor?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColor)
                        }
                        _tmpColor = CalendarEnumConverters.fromStringToCalendarColor(_tmp)
                        val _tmpColorHex: String?
                        if (_cursor.isNull(_cursorIndexOfColorHex)) {
                            _tmpColorHex = null
                        } else {
                            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex)
                        }
                        val _tmpDisplayed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayed)
                        _tmpDisplayed = _tmp_1 != 0
                        val _tmpSubscribable: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribable)
                        _tmpSubscribable = _tmp_2 != 0
                        val _tmpSubscribed: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSubscribed)
                        _tmpSubscribed = _tmp_3 != 0
                        val _tmpType: CalendarType
                        val _tmp_4: String
                        _tmp_4 = _cursor.getString(_cursorIndexOfType)
                        _tmpType = __CalendarType_stringToEnum(_tmp_4)
                        val _tmpProxy: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProxy)
                        _tmpProxy = _tmp_5 != 0
                        val _tmpNeedSync: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSync)
                        _tmpNeedSync = _tmp_6 != 0
                        _item = Calendar(_tmpId, _tmpUnitId, _tmpName, _tmpColor, _tmpColorHex, _tmpDisplayed, _tmpSubscribable, _tmpSubscribed, _tmpType, _tmpProxy, _tmpNeedSync)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns the ids of every calendar with a nonzero subscribed flag. It does not look at
     * subscribable, so its selection differs from the subscribed-or-not-subscribable filter that
     * the flows use.
     */
    public override suspend fun findAllSubscribedIds(): List<Long> {
        val _sql: String = "SELECT id FROM Calendar WHERE subscribed != 0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
            public override fun call(): List<Long> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Long
                        _item = _cursor.getLong(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    // Counts calendars whose stored subscription state differs from the given set of subscribed ids.
    public override suspend fun hasChanges(subscribedIds: Set<Long>): Boolean {
        // The SQL is built at call time because the IN lists need one placeholder per id and the
        // set size is known only now.
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT COUNT(1) FROM Calendar WHERE (subscribed = 0 AND id IN (")
        val _inputSize: Int = subscribedIds.size
        // appendPlaceholders writes comma-separated question marks. For a set of {5, 7} the text
        // becomes "... id IN (?,?)) OR (subscribed != 0 AND id NOT IN (?,?))".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")) OR (subscribed != 0 AND id NOT IN (")
        val _inputSize_1: Int = subscribedIds.size
        appendPlaceholders(_stringBuilder, _inputSize_1)
        _stringBuilder.append("))")
        val _sql: String = _stringBuilder.toString()
        // Each id is bound twice, once per list. With {5, 7} the count is 0 + 2 + 2 = 4, and the
        // statement carries twice as many parameters as the set has elements, which counts against
        // SQLite's limit on bound parameters.
        val _argCount: Int = 0 + _inputSize + _inputSize_1
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Fills parameters 1 to n with the set's ids for the IN list.
        for (_item: Long in subscribedIds) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        // The second list starts right after the first. With two ids it fills parameters 3 and 4,
        // iterating the same unmodified set in the same order.
        var _argIndex_1: Int = 1 + _inputSize
        for (_item_1: Long in subscribedIds) {
            _statement.bindLong(_argIndex_1, _item_1)
            _argIndex_1++
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
            public override fun call(): Boolean {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Boolean
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        // Any positive count means at least one mismatch. For example, with the
                        // set {5, 7}, a row with id 5 and subscribed = 0 counts, and so does a row
                        // with id 9 and subscribed = 1, which gives true. An empty set produces
                        // empty lists, which SQLite accepts; the IN side then never matches, so
                        // every subscribed row counts.
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    // Returns calendars whose stored subscription state differs from the given set of subscribed ids.
    public override suspend fun findAllChanges(subscribedIds: Set<Long>): List<Calendar> {
        // The SQL, binding and empty-set behaviour are the same as in hasChanges, but whole rows
        // are mapped instead of a count. A calendar appears in the result when its stored flag and
        // its membership in the set disagree.
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM Calendar WHERE (subscribed = 0 AND id IN (")
        val _inputSize: Int = subscribedIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")) OR (subscribed != 0 AND id NOT IN (")
        val _inputSize_1: Int = subscribedIds.size
        appendPlaceholders(_stringBuilder, _inputSize_1)
        _stringBuilder.append("))")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize + _inputSize_1
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, _argCount)
        // Indexes 1 to n fill the IN list, and n + 1 to 2n fill the NOT IN list with the same ids.
        var _argIndex: Int = 1
        for (_item: Long in subscribedIds) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        var _argIndex_1: Int = 1 + _inputSize
        for (_item_1: Long in subscribedIds) {
            _statement.bindLong(_argIndex_1, _item_1)
            _argIndex_1++
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Calendar>> {
            public override fun call(): List<Calendar> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, "unitId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfColorHex: Int = getColumnIndexOrThrow(_cursor, "colorHex")
                    val _cursorIndexOfDisplayed: Int = getColumnIndexOrThrow(_cursor, "displayed")
                    val _cursorIndexOfSubscribable: Int = getColumnIndexOrThrow(_cursor, "subscribable")
                    val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
                    val _cursorIndexOfNeedSync: Int = getColumnIndexOrThrow(_cursor, "needSync")
                    // The mapping here is the same as in the other list queries. Afterwards the
                    // pooled statement is released in the finally below, because this is a
                    // one-shot read.
                    val _result: MutableList<Calendar> = ArrayList<Calendar>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Calendar
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUnitId: Long
                        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpColor: CalendarColor?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColor)
                        }
                        _tmpColor = CalendarEnumConverters.fromStringToCalendarColor(_tmp)
                        val _tmpColorHex: String?
                        if (_cursor.isNull(_cursorIndexOfColorHex)) {
                            _tmpColorHex = null
                        } else {
                            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex)
                        }
                        val _tmpDisplayed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayed)
                        _tmpDisplayed = _tmp_1 != 0
                        val _tmpSubscribable: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribable)
                        _tmpSubscribable = _tmp_2 != 0
                        val _tmpSubscribed: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSubscribed)
                        _tmpSubscribed = _tmp_3 != 0
                        val _tmpType: CalendarType
                        val _tmp_4: String
                        _tmp_4 = _cursor.getString(_cursorIndexOfType)
                        _tmpType = __CalendarType_stringToEnum(_tmp_4)
                        val _tmpProxy: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProxy)
                        _tmpProxy = _tmp_5 != 0
                        val _tmpNeedSync: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSync)
                        _tmpNeedSync = _tmp_6 != 0
                        _item = Calendar(_tmpId, _tmpUnitId, _tmpName, _tmpColor, _tmpColorHex, _tmpDisplayed, _tmpSubscribable, _tmpSubscribed, _tmpType, _tmpProxy, _tmpNeedSync)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Runs the same SQL as hasCalendars but returns the count itself. For example, 7 rows give 7,
     * and an empty table gives 0.
     */
    public override suspend fun findCalendarCount(): Int {
        val _sql: String = "SELECT COUNT(1) FROM Calendar"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
            public override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0)
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * DISTINCT removes any duplicate ids. The list is in unspecified order, since there is no
     * ORDER BY.
     */
    public override suspend fun findAllCalendarIds(): List<Long> {
        val _sql: String = "SELECT DISTINCT id FROM Calendar"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
            public override fun call(): List<Long> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Long
                        _item = _cursor.getLong(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Emits all calendars ordered by unit id and then name, and re-queries on every change to the
     * Calendar table.
     */
    public override fun findAllFlow(): Flow<List<Calendar>> {
        val _sql: String = "SELECT * FROM Calendar ORDER BY unitId, name"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Calendar"), object : Callable<List<Calendar>> {
            public override fun call(): List<Calendar> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, "unitId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfColorHex: Int = getColumnIndexOrThrow(_cursor, "colorHex")
                    val _cursorIndexOfDisplayed: Int = getColumnIndexOrThrow(_cursor, "displayed")
                    val _cursorIndexOfSubscribable: Int = getColumnIndexOrThrow(_cursor, "subscribable")
                    val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
                    val _cursorIndexOfNeedSync: Int = getColumnIndexOrThrow(_cursor, "needSync")
                    val _result: MutableList<Calendar> = ArrayList<Calendar>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Calendar
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUnitId: Long
                        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpColor: CalendarColor?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColor)
                        }
                        _tmpColor = CalendarEnumConverters.fromStringToCalendarColor(_tmp)
                        val _tmpColorHex: String?
                        if (_cursor.isNull(_cursorIndexOfColorHex)) {
                            _tmpColorHex = null
                        } else {
                            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex)
                        }
                        val _tmpDisplayed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayed)
                        _tmpDisplayed = _tmp_1 != 0
                        val _tmpSubscribable: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribable)
                        _tmpSubscribable = _tmp_2 != 0
                        val _tmpSubscribed: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSubscribed)
                        _tmpSubscribed = _tmp_3 != 0
                        val _tmpType: CalendarType
                        val _tmp_4: String
                        _tmp_4 = _cursor.getString(_cursorIndexOfType)
                        _tmpType = __CalendarType_stringToEnum(_tmp_4)
                        val _tmpProxy: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProxy)
                        _tmpProxy = _tmp_5 != 0
                        val _tmpNeedSync: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSync)
                        _tmpNeedSync = _tmp_6 != 0
                        _item = Calendar(_tmpId, _tmpUnitId, _tmpName, _tmpColor, _tmpColorHex, _tmpDisplayed, _tmpSubscribable, _tmpSubscribed, _tmpType, _tmpProxy, _tmpNeedSync)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits the calendars of one unit, ordered by name within it, whether or not they are
     * displayed, subscribable or subscribed.
     */
    public override fun findAllByUnitNumberFlow(unitNumber: Long): Flow<List<Calendar>> {
        val _sql: String = "SELECT * FROM Calendar WHERE unitId = ? ORDER BY unitId, name"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Calendar"), object : Callable<List<Calendar>> {
            public override fun call(): List<Calendar> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, "unitId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfColorHex: Int = getColumnIndexOrThrow(_cursor, "colorHex")
                    val _cursorIndexOfDisplayed: Int = getColumnIndexOrThrow(_cursor, "displayed")
                    val _cursorIndexOfSubscribable: Int = getColumnIndexOrThrow(_cursor, "subscribable")
                    val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
                    val _cursorIndexOfNeedSync: Int = getColumnIndexOrThrow(_cursor, "needSync")
                    val _result: MutableList<Calendar> = ArrayList<Calendar>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Calendar
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUnitId: Long
                        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpColor: CalendarColor?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfColor)
                        }
                        _tmpColor = CalendarEnumConverters.fromStringToCalendarColor(_tmp)
                        val _tmpColorHex: String?
                        if (_cursor.isNull(_cursorIndexOfColorHex)) {
                            _tmpColorHex = null
                        } else {
                            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex)
                        }
                        val _tmpDisplayed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayed)
                        _tmpDisplayed = _tmp_1 != 0
                        val _tmpSubscribable: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribable)
                        _tmpSubscribable = _tmp_2 != 0
                        val _tmpSubscribed: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSubscribed)
                        _tmpSubscribed = _tmp_3 != 0
                        val _tmpType: CalendarType
                        val _tmp_4: String
                        _tmp_4 = _cursor.getString(_cursorIndexOfType)
                        _tmpType = __CalendarType_stringToEnum(_tmp_4)
                        val _tmpProxy: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfProxy)
                        _tmpProxy = _tmp_5 != 0
                        val _tmpNeedSync: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedSync)
                        _tmpNeedSync = _tmp_6 != 0
                        _item = Calendar(_tmpId, _tmpUnitId, _tmpName, _tmpColor, _tmpColorHex, _tmpDisplayed, _tmpSubscribable, _tmpSubscribed, _tmpType, _tmpProxy, _tmpNeedSync)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * This query is not a suspend function and runs on the caller's thread, so callers must keep
     * it off threads where blocking is not allowed. Room's query helper also rejects main-thread
     * calls unless the database was built to allow them.
     */
    public override fun findAllCalendarIdsByProxy(proxy: Boolean): List<Long> {
        val _sql: String = "SELECT id FROM Calendar WHERE proxy = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, if (proxy) 1L else 0L)
        // Room's check that the call is not made from within a suspending transaction's context,
        // where this blocking read would use a different connection than that transaction.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: Long
                _item = _cursor.getLong(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // The cursor and the pooled statement are released before returning, even if reading a
            // row throws.
            _statement.release()
        }
    }

    /**
     * Runs the unit-delete callable as a transaction on the database's transaction dispatcher and
     * returns the Int it produces. The callable receives both the unit list and this DAO.
     */
    public override suspend fun deleteAllCalendarsForUnits(unitNumbers: List<Long>): Int = CoroutinesRoom.execute<Int>(__db, true, DeleteAllCalendarsForUnitsCallable(unitNumbers, this))

    /**
     * Maps each CalendarType to its constant name, and this is the exact text that
     * __CalendarType_stringToEnum expects when reading back. It is internal rather than private,
     * so classes in the module that were given this instance, such as the insertion adapter, can
     * reach it.
     */
    internal fun __CalendarType_enumToString(_value: CalendarType): String = when (_value) {
        CalendarType.HEAD_QUARTERS -> "HEAD_QUARTERS"
        CalendarType.BUILDING -> "BUILDING"
        CalendarType.UNIT -> "UNIT"
    }

    /**
     * This is the inverse of __CalendarType_enumToString. Matching is exact and case-sensitive, so
     * a stored "unit" or any unlisted name throws IllegalArgumentException and aborts the whole
     * read.
     */
    private fun __CalendarType_stringToEnum(_value: String): CalendarType = when (_value) {
        "HEAD_QUARTERS" -> CalendarType.HEAD_QUARTERS
        "BUILDING" -> CalendarType.BUILDING
        "UNIT" -> CalendarType.UNIT
        else -> throw IllegalArgumentException("Can\'t convert value to enum, unknown value: " + _value)
    }

    /**
     * Reports no type-converter classes to the database, because the color conversions here call
     * CalendarEnumConverters directly.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
