/*
 * Maps calendar events between Kotlin objects and the `Event` table: it writes rows, deletes them
 * by proxy flag, month or calendar, and reads them back as one-shot values or as Flows. Writes run
 * through `CoroutinesRoom.execute`, each inside a database transaction, so a failing statement
 * leaves no partial change. Reads map each cursor row into a `CalendarEvent` with the same
 * column-by-column routine. Every YearMonth and Instant value passes through the one shared
 * `DateTimeConverters` instance, both when binding and when reading. The Flow queries keep their
 * bound statement alive for as long as the Flow exists, because Room re-runs them whenever a
 * watched table changes.
 */
package org.valnoria.ldstools.database.calendar.event

import android.database.Cursor
import android.os.CancellationSignal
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
import java.time.Instant
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEvent
import org.valnoria.ldstools.database.core.converter.DateTimeConverters

@Suppress("ktlint", "detekt")
class CalendarEventDao_Impl(
  __db: RoomDatabase,
) : CalendarEventDao {
  /**
   * Database used by every method for transactions, compiled statements and cursor queries.
   */
  private val __db: RoomDatabase

  /**
   * Single converter instance used for both writing and reading, so the two directions stay
   * matched: a value written through one conversion is read back through its inverse.
   */
  private val __commonConverters: DateTimeConverters = DateTimeConverters()

  /**
   * Insert statement built once and reused by both `insert` and `insertAll`.
   */
  private val __insertionAdapterOfCalendarEvent: EntityInsertionAdapter<CalendarEvent>

  /**
   * Reusable DELETE statement for `deleteByProxy`; it must be acquired before binding and released
   * afterwards.
   */
  private val __preparedStmtOfDeleteByProxy: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfCalendarEvent = object : EntityInsertionAdapter<CalendarEvent>(__db) {
      // With OR REPLACE, a row whose `id` already exists is overwritten rather than rejected, so
      // re-inserting an event with id 7 replaces the stored event 7. The 18 columns are listed in
      // the same order as the bind indexes below, and the two must stay aligned.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Event` (`id`,`calendarId`,`month`,`dateSetup`,`dateStart`,`dateEnd`,`dateTeardown`,`name`,`description`,`location`,`lat`,`lng`,`recurringEvent`,`allDayEvent`,`contactName`,`contactEmail`,`contactPhone`,`proxy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list in `createQuery`, from 1 for `id` to
      // 18 for `proxy`; any nullable value that is absent is bound as SQL NULL.
      protected override fun bind(statement: SupportSQLiteStatement, entity: CalendarEvent) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.calendarId)
        // The month goes through the converter; a null result is written as NULL, but the read
        // path rejects a NULL month, so such a row would fail when read back.
        val _tmp: String? = __commonConverters.fromYearMonthToString(entity.month)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        // The four Instants are stored as Longs via the converter; on read, `dateSetup` and
        // `dateTeardown` may be null, while `dateStart` and `dateEnd` must not be.
        val _tmp_1: Long? = __commonConverters.fromInstantToLong(entity.dateSetup)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
        val _tmp_2: Long? = __commonConverters.fromInstantToLong(entity.dateStart)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_2)
        }
        val _tmp_3: Long? = __commonConverters.fromInstantToLong(entity.dateEnd)
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_3)
        }
        val _tmp_4: Long? = __commonConverters.fromInstantToLong(entity.dateTeardown)
        if (_tmp_4 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_4)
        }
        if (entity.name == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.name)
        }
        if (entity.description == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.description)
        }
        if (entity.location == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.location)
        }
        // Latitude and longitude are nullable doubles, so an event without coordinates stores NULL
        // in both columns.
        if (entity.lat == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, entity.lat)
        }
        if (entity.lng == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, entity.lng)
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0; the read side
        // treats any nonzero value as true.
        val _tmp_5: Int = if (entity.recurringEvent) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.allDayEvent) 1 else 0
        statement.bindLong(14, _tmp_6.toLong())
        // The three contact fields are bound without a null branch, unlike `name`, `description`
        // and `location` above.
        statement.bindString(15, entity.contactName)
        statement.bindString(16, entity.contactEmail)
        statement.bindString(17, entity.contactPhone)
        val _tmp_7: Int = if (entity.proxy) 1 else 0
        statement.bindLong(18, _tmp_7.toLong())
      }
    }
    // The proxy value is the only parameter, so one compiled statement serves every call to
    // `deleteByProxy`.
    this.__preparedStmtOfDeleteByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Event WHERE proxy = ?"
    }
  }

  /**
   * All passed events are inserted in one transaction: if any row throws, `endTransaction` runs
   * without `setTransactionSuccessful` and the whole batch is rolled back.
   */
  public override suspend fun insert(vararg event: CalendarEvent): Unit = CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCalendarEvent.insert(event)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same all-or-nothing transaction as `insert`, but for a List; an empty list opens and commits a
   * transaction that writes nothing.
   */
  public override suspend fun insertAll(event: List<CalendarEvent>): Unit = CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCalendarEvent.insert(event)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes every event whose `proxy` flag equals the argument; for example, true deletes all rows
   * stored with 1.
   */
  public override suspend fun deleteByProxy(proxy: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      // Acquiring the shared statement reuses the compiled DELETE, so it must be handed back in
      // the outer finally below.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByProxy.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (proxy) 1 else 0
      // The argument is bound before the transaction starts; only the execution itself is inside
      // the transaction.
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Releasing in the outer finally returns the statement even when the delete or the
        // transaction throws, so later calls can acquire it again.
        __preparedStmtOfDeleteByProxy.release(_stmt)
      }
    }
  })

  /**
   * Emits the event with the given id, or null when none exists, and emits again whenever the
   * `Event` table changes.
   */
  public override fun findByIdFlow(eventId: Long): Flow<CalendarEvent?> {
    val _sql: String = "SELECT * FROM Event WHERE id = ?"
    // The statement is bound once here and reused for every re-run of the Flow, so it is released
    // only in `finalize`, not after each query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, eventId)
    // Watching only `Event` means changes to other tables do not trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Event"), object : java.util.concurrent.Callable<CalendarEvent?> {
      public override fun call(): CalendarEvent? {
        // The cursor is closed in the finally block after each run, while the statement stays open
        // for the next one.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each lookup throws if the column is missing from the result, so a schema that lacks
          // any of the 18 columns fails here rather than producing a partial event.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCalendarId: Int = getColumnIndexOrThrow(_cursor, "calendarId")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _cursorIndexOfDateSetup: Int = getColumnIndexOrThrow(_cursor, "dateSetup")
          val _cursorIndexOfDateStart: Int = getColumnIndexOrThrow(_cursor, "dateStart")
          val _cursorIndexOfDateEnd: Int = getColumnIndexOrThrow(_cursor, "dateEnd")
          val _cursorIndexOfDateTeardown: Int = getColumnIndexOrThrow(_cursor, "dateTeardown")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfRecurringEvent: Int = getColumnIndexOrThrow(_cursor, "recurringEvent")
          val _cursorIndexOfAllDayEvent: Int = getColumnIndexOrThrow(_cursor, "allDayEvent")
          val _cursorIndexOfContactName: Int = getColumnIndexOrThrow(_cursor, "contactName")
          val _cursorIndexOfContactEmail: Int = getColumnIndexOrThrow(_cursor, "contactEmail")
          val _cursorIndexOfContactPhone: Int = getColumnIndexOrThrow(_cursor, "contactPhone")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: CalendarEvent?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCalendarId: Long
            _tmpCalendarId = _cursor.getLong(_cursorIndexOfCalendarId)
            val _tmpMonth: YearMonth
            val _tmpMonth_1: String?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth_1 = null
            } else {
              _tmpMonth_1 = _cursor.getString(_cursorIndexOfMonth)
            }
            // The month must convert to a non-null YearMonth; a NULL column or a null converter
            // result throws IllegalStateException and fails this emission.
            val _tmp: YearMonth? = __commonConverters.fromStringToYearMonth(_tmpMonth_1)
            if (_tmp == null) {
              error("Expected NON-NULL 'java.time.YearMonth', but it was NULL.")
            } else {
              _tmpMonth = _tmp
            }
            val _tmpDateSetup: Instant?
            val _tmp_1: Long?
            if (_cursor.isNull(_cursorIndexOfDateSetup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateSetup)
            }
            // `dateSetup` is optional, so a NULL column passes straight through the converter as a
            // null Instant.
            _tmpDateSetup = __commonConverters.fromLongToInstant(_tmp_1)
            val _tmpDateStart: Instant
            val _tmp_2: Long?
            if (_cursor.isNull(_cursorIndexOfDateStart)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDateStart)
            }
            // `dateStart` and `dateEnd` are required: a NULL column or a null conversion throws
            // instead of building an event.
            val _tmp_3: Instant? = __commonConverters.fromLongToInstant(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            } else {
              _tmpDateStart = _tmp_3
            }
            val _tmpDateEnd: Instant
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfDateEnd)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDateEnd)
            }
            val _tmp_5: Instant? = __commonConverters.fromLongToInstant(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            } else {
              _tmpDateEnd = _tmp_5
            }
            val _tmpDateTeardown: Instant?
            val _tmp_6: Long?
            if (_cursor.isNull(_cursorIndexOfDateTeardown)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfDateTeardown)
            }
            _tmpDateTeardown = __commonConverters.fromLongToInstant(_tmp_6)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpLocation: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            // Any nonzero integer maps to true, so a stored 2 would also read as true.
            val _tmpRecurringEvent: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfRecurringEvent)
            _tmpRecurringEvent = _tmp_7 != 0
            val _tmpAllDayEvent: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfAllDayEvent)
            _tmpAllDayEvent = _tmp_8 != 0
            // The contact columns are read with `getString` without an `isNull` check, unlike the
            // optional text columns above.
            val _tmpContactName: String
            _tmpContactName = _cursor.getString(_cursorIndexOfContactName)
            val _tmpContactEmail: String
            _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail)
            val _tmpContactPhone: String
            _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone)
            val _tmpProxy: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_9 != 0
            _result = CalendarEvent(_tmpId, _tmpCalendarId, _tmpMonth, _tmpDateSetup, _tmpDateStart, _tmpDateEnd, _tmpDateTeardown, _tmpName, _tmpDescription, _tmpLocation, _tmpLat, _tmpLng, _tmpRecurringEvent, _tmpAllDayEvent, _tmpContactName, _tmpContactEmail, _tmpContactPhone, _tmpProxy)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the bound statement once the callable is finalized, which is the only release
      // point for this Flow's statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the total number of rows in `Event`, as a one-shot suspending read.
   */
  public override suspend fun findCount(): Int {
    val _sql: String = "SELECT COUNT(1) FROM Event"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal lets a cancelled coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : java.util.concurrent.Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT returns a single row even for an empty table, giving 0; the else branch is a
          // fallback for a cursor with no row.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          // Unlike the Flows, this query runs once, so the statement is released immediately after
          // the cursor is closed.
          _statement.release()
        }
      }
    })
  }

  public override fun findAllByDisplayedCalendarFlow(): Flow<List<CalendarEvent>> {
    // The inner join with `Calendar.displayed = 1` in the ON clause keeps only events whose
    // calendar is shown; events whose `calendarId` matches no calendar are dropped. Rows come out
    // in ascending `dateStart` order.
    val _sql: String = "SELECT Event.* FROM Event JOIN Calendar ON Event.calendarId = Calendar.id AND Calendar.displayed = 1 ORDER BY Event.dateStart"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Watching `Calendar` as well as `Event` makes the list re-emit when a calendar's `displayed`
    // flag changes, even if no event changed.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Event", "Calendar"), object : java.util.concurrent.Callable<List<CalendarEvent>> {
      public override fun call(): List<CalendarEvent> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Because the SELECT takes only `Event.*`, the name `id` resolves to the event's id and
          // not the calendar's.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCalendarId: Int = getColumnIndexOrThrow(_cursor, "calendarId")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _cursorIndexOfDateSetup: Int = getColumnIndexOrThrow(_cursor, "dateSetup")
          val _cursorIndexOfDateStart: Int = getColumnIndexOrThrow(_cursor, "dateStart")
          val _cursorIndexOfDateEnd: Int = getColumnIndexOrThrow(_cursor, "dateEnd")
          val _cursorIndexOfDateTeardown: Int = getColumnIndexOrThrow(_cursor, "dateTeardown")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
          val _cursorIndexOfRecurringEvent: Int = getColumnIndexOrThrow(_cursor, "recurringEvent")
          val _cursorIndexOfAllDayEvent: Int = getColumnIndexOrThrow(_cursor, "allDayEvent")
          val _cursorIndexOfContactName: Int = getColumnIndexOrThrow(_cursor, "contactName")
          val _cursorIndexOfContactEmail: Int = getColumnIndexOrThrow(_cursor, "contactEmail")
          val _cursorIndexOfContactPhone: Int = getColumnIndexOrThrow(_cursor, "contactPhone")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          // The list is sized to the cursor's row count; an empty result yields an empty list, not
          // null.
          val _result: MutableList<CalendarEvent> = ArrayList<CalendarEvent>(_cursor.getCount())
          // The cursor starts before the first row, so `moveToNext` visits every row exactly once.
          while (_cursor.moveToNext()) {
            val _item: CalendarEvent
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCalendarId: Long
            _tmpCalendarId = _cursor.getLong(_cursorIndexOfCalendarId)
            val _tmpMonth: YearMonth
            val _tmpMonth_1: String?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth_1 = null
            } else {
              _tmpMonth_1 = _cursor.getString(_cursorIndexOfMonth)
            }
            val _tmp: YearMonth? = __commonConverters.fromStringToYearMonth(_tmpMonth_1)
            // One row with an unconvertible month aborts the whole list for this emission, not
            // just that row.
            if (_tmp == null) {
              error("Expected NON-NULL 'java.time.YearMonth', but it was NULL.")
            } else {
              _tmpMonth = _tmp
            }
            val _tmpDateSetup: Instant?
            val _tmp_1: Long?
            if (_cursor.isNull(_cursorIndexOfDateSetup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateSetup)
            }
            _tmpDateSetup = __commonConverters.fromLongToInstant(_tmp_1)
            val _tmpDateStart: Instant
            val _tmp_2: Long?
            if (_cursor.isNull(_cursorIndexOfDateStart)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDateStart)
            }
            val _tmp_3: Instant? = __commonConverters.fromLongToInstant(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            } else {
              _tmpDateStart = _tmp_3
            }
            val _tmpDateEnd: Instant
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfDateEnd)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDateEnd)
            }
            val _tmp_5: Instant? = __commonConverters.fromLongToInstant(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            } else {
              _tmpDateEnd = _tmp_5
            }
            val _tmpDateTeardown: Instant?
            val _tmp_6: Long?
            if (_cursor.isNull(_cursorIndexOfDateTeardown)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfDateTeardown)
            }
            _tmpDateTeardown = __commonConverters.fromLongToInstant(_tmp_6)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpLocation: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            val _tmpRecurringEvent: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfRecurringEvent)
            _tmpRecurringEvent = _tmp_7 != 0
            val _tmpAllDayEvent: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfAllDayEvent)
            _tmpAllDayEvent = _tmp_8 != 0
            val _tmpContactName: String
            _tmpContactName = _cursor.getString(_cursorIndexOfContactName)
            val _tmpContactEmail: String
            _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail)
            val _tmpContactPhone: String
            _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone)
            val _tmpProxy: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_9 != 0
            _item = CalendarEvent(_tmpId, _tmpCalendarId, _tmpMonth, _tmpDateSetup, _tmpDateStart, _tmpDateEnd, _tmpDateTeardown, _tmpName, _tmpDescription, _tmpLocation, _tmpLat, _tmpLng, _tmpRecurringEvent, _tmpAllDayEvent, _tmpContactName, _tmpContactEmail, _tmpContactPhone, _tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the statement bound for this Flow once the callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Deletes events whose month is in the list and whose proxy flag matches. For three months the
   * SQL becomes `... month IN (?,?,?) AND proxy = ?`, with the months at indexes 1 to 3 and the
   * flag at 4.
   */
  public override suspend fun deleteByMonthsAndProxy(months: List<YearMonth>, proxy: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM Event WHERE month IN (")
      val _inputSize: Int = months.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(") AND proxy = ")
      _stringBuilder.append("?")
      val _sql: String = _stringBuilder.toString()
      // A new statement is compiled on each call because the placeholder count, and so the SQL
      // text, depends on the list size.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: YearMonth in months) {
        // A month that converts to null is bound as NULL; under SQL comparison rules a NULL in the
        // IN list matches no row.
        val _tmp: String? = __commonConverters.fromYearMonthToString(_item)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex++
      }
      // The flag's index comes after all month placeholders: for an empty list it is 1, for three
      // months it is 4.
      _argIndex = 1 + _inputSize
      val _tmp_1: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      // Only the execution runs inside the transaction; the SQL is built and bound before it
      // starts.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes every event belonging to any of the given calendar ids. For two ids the SQL is `DELETE
   * FROM Event WHERE calendarId IN (?,?)`, bound at indexes 1 and 2.
   */
  public override suspend fun deleteByCalendarIds(calendarIds: List<Long>): Unit = CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM Event WHERE calendarId IN (")
      val _inputSize: Int = calendarIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // Ids are bound in list order; a duplicate id only repeats a placeholder and deletes nothing
      // extra.
      for (_item: Long in calendarIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns an empty list, so no converter instances are requested from outside;
   * `DateTimeConverters` is created directly by the field above.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
