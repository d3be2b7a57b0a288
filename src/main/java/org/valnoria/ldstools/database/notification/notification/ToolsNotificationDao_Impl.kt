/*
 * Stores and reads notification rows in the Notification table through a RoomDatabase, and turns
 * each row into a ToolsNotification and back. Writes bind entity fields or arguments to prepared
 * statements and run them inside a database transaction; a shared statement is acquired, bound,
 * executed and released in a finally block so it can be reused. Reads walk a cursor, look up each
 * column by name and rebuild entities through NotificationEnumConverters and DateTimeConverters;
 * they throw if type or timestamp convert to null. The flows watch the "Notification" table, so
 * each write made here makes them run their query again and emit a fresh result.
 */
package org.valnoria.ldstools.database.notification.notification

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
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.notification.converter.NotificationEnumConverters
import org.valnoria.ldstools.database.notification.entities.notification.NotificationAction
import org.valnoria.ldstools.database.notification.entities.notification.NotificationAssociatedType
import org.valnoria.ldstools.database.notification.entities.notification.NotificationType
import org.valnoria.ldstools.database.notification.entities.notification.ToolsNotification

/**
 * Holds one database, one insertion adapter and six shared statements, all created once in init
 * and reused by every call; only deleteNotificationForUuids and the read queries build their
 * statements per call.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class ToolsNotificationDao_Impl(
  __db: RoomDatabase,
) : ToolsNotificationDao {
  /**
   * Every query, transaction and table-invalidation flow in this class runs against this one
   * database instance.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts with an existing one on a unique key replaces
   * it instead of making the insert fail.
   */
  private val __insertionAdapterOfToolsNotification: EntityInsertionAdapter<ToolsNotification>

  /**
   * Matches any nonzero proxy value; it backs the blocking deleteProxyNotifications, unlike the
   * parameterised statement in __preparedStmtOfDeleteByProxy.
   */
  private val __preparedStmtOfDeleteProxyNotifications: SharedSQLiteStatement

  private val __preparedStmtOfMarkNotificationAsShown: SharedSQLiteStatement

  private val __preparedStmtOfMarkNotificationsAsShown: SharedSQLiteStatement

  private val __preparedStmtOfDeleteNotificationForUuid: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllNotifications: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByProxy: SharedSQLiteStatement
  /**
   * The statement objects only hold their SQL here; SharedSQLiteStatement compiles it on acquire
   * and hands back the same compiled statement while it is not in use.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfToolsNotification = object : EntityInsertionAdapter<ToolsNotification>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Notification` (`uuid`,`type`,`message`,`action`,`associatedId`,`associatedType`,`associatedData`,`priority`,`silent`,`timestamp`,`shown`,`proxy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders 1 to 12 follow the column list in createQuery, so reordering either side
      // without the other would write fields into the wrong columns.
      public override fun bind(statement: SupportSQLiteStatement, entity: ToolsNotification) {
        statement.bindString(1, entity.uuid)
        // A null from the converter is stored as SQL NULL, but the read paths reject a NULL type
        // with error(), so such a row can be written yet not read back.
        val _tmpType: String? = NotificationEnumConverters.fromNotificationTypeToString(entity.type)
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpType)
        }
        statement.bindString(3, entity.message)
        // Action may be null in both directions; the readers pass a NULL column to the converter
        // and accept a null result.
        val _tmpAction: String? = NotificationEnumConverters.fromNotificationActionToString(entity.action)
        if (_tmpAction == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpAction)
        }
        val _tmpAssociatedId: String? = entity.associatedId
        if (_tmpAssociatedId == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpAssociatedId)
        }
        val _tmpAssociatedType: String? =
            NotificationEnumConverters.fromNotificationAssociatedTypeToString(entity.associatedType)
        if (_tmpAssociatedType == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpAssociatedType)
        }
        val _tmpAssociatedData: String? = entity.associatedData
        if (_tmpAssociatedData == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpAssociatedData)
        }
        // Priority is stored as an integer and, as the second ORDER BY key, sorts rows that share
        // the same timestamp string in ascending order.
        statement.bindLong(8, entity.priority.toLong())
        // Booleans become 1 or 0, e.g. silent = true binds 1; the readers treat any nonzero value
        // as true.
        val _tmp: Int = if (entity.silent) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        // The timestamp is stored as the converter's string, so ORDER BY timestamp in the flows
        // compares these strings as text, not as instants.
        val _tmpTimestamp: String? =
            DateTimeConverters.Companion.fromOffsetDateTimeToString(entity.timestamp)
        if (_tmpTimestamp == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpTimestamp)
        }
        // shown and proxy use the same 1/0 encoding that the WHERE clauses of the mark, delete and
        // filter statements test against.
        val _tmp_1: Int = if (entity.shown) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.proxy) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
      }
    }
    this.__preparedStmtOfDeleteProxyNotifications = object : SharedSQLiteStatement(__db) {
      // Because bind writes only 0 or 1, this matches the same rows as deleteByProxy(true) for
      // rows written through this class.
      public override fun createQuery(): String = "DELETE FROM Notification WHERE proxy != 0"
    }
    this.__preparedStmtOfMarkNotificationAsShown = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Notification SET shown = 1 WHERE uuid = ?"
    }
    this.__preparedStmtOfMarkNotificationsAsShown = object : SharedSQLiteStatement(__db) {
      // No WHERE clause: this sets shown on every row, including rows already shown.
      public override fun createQuery(): String = "UPDATE Notification SET shown = 1"
    }
    this.__preparedStmtOfDeleteNotificationForUuid = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Notification WHERE uuid = ?"
    }
    this.__preparedStmtOfDeleteAllNotifications = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Notification"
    }
    this.__preparedStmtOfDeleteByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Notification WHERE proxy = ?"
    }
  }

  /**
   * The whole vararg batch runs in one transaction, so if any row fails, endTransaction rolls back
   * the rows written before it; the true flag asks CoroutinesRoom to run it as a transactional
   * write.
   */
  public override suspend fun insert(vararg notification: ToolsNotification): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call(): Unit {
      __db.beginTransaction()
      try {
        // The adapter compiles and binds one statement for each entity in the array, so an empty
        // call commits an empty transaction.
        __insertionAdapterOfToolsNotification.insert(notification)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same as insert but takes a List; the same replace-on-conflict rule applies to each element.
   */
  public override suspend fun insertAll(notifications: List<ToolsNotification>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call(): Unit {
      __db.beginTransaction()
      try {
        __insertionAdapterOfToolsNotification.insert(notifications)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })


  /**
   * Blocking, not suspend, so the caller chooses the thread; assertNotSuspendingTransaction throws
   * if it is called from inside a coroutine transaction, where this direct blocking call would not
   * belong.
   */
  public override fun deleteProxyNotifications(): Int {
    __db.assertNotSuspendingTransaction()
    // Acquired before the outer try, so release in the outer finally returns the statement to the
    // shared slot even when the delete or the transaction throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteProxyNotifications.acquire()
    try {
      __db.beginTransaction()
      try {
        // Returns the number of deleted rows, 0 when there are no proxy rows.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // endTransaction commits only if setTransactionSuccessful ran; an exception from
        // executeUpdateDelete skips that call and the change is rolled back.
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteProxyNotifications.release(_stmt)
    }
  }

  /**
   * Returns the number of rows whose uuid matched, so an unknown uuid gives 0 and no error.
   */
  public override suspend fun markNotificationAsShown(uuid: String): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkNotificationAsShown.acquire()
      var _argIndex: Int = 1
      // The uuid is bound into the shared statement before it is executed; release at the end
      // clears nothing the next caller depends on, because every caller binds its own argument
      // first.
      _stmt.bindString(_argIndex, uuid)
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
        __preparedStmtOfMarkNotificationAsShown.release(_stmt)
      }
    }
  })

  /**
   * SQLite counts every row the UPDATE touched, so the result equals the number of rows in the
   * table even when some were already shown; the shows flow then emits an empty list.
   */
  public override suspend fun markNotificationsAsShown(): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkNotificationsAsShown.acquire()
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
        __preparedStmtOfMarkNotificationsAsShown.release(_stmt)
      }
    }
  })

  /**
   * Deletes by exact uuid and returns the number of rows removed, 0 if none matched.
   */
  public override suspend fun deleteNotificationForUuid(uuid: String): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteNotificationForUuid.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, uuid)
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
        __preparedStmtOfDeleteNotificationForUuid.release(_stmt)
      }
    }
  })

  /**
   * Empties the table and returns how many rows were removed; findNotificationCountFlow then emits
   * 0.
   */
  public override suspend fun deleteAllNotifications(): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllNotifications.acquire()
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
        __preparedStmtOfDeleteAllNotifications.release(_stmt)
      }
    }
  })

  /**
   * Deletes the rows whose proxy flag equals the argument, e.g. false removes every non-proxy row;
   * the row count from executeUpdateDelete is dropped and the method returns Unit.
   */
  public override suspend fun deleteByProxy(proxy: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call(): Unit {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByProxy.acquire()
      var _argIndex: Int = 1
      // The Boolean is encoded as 1 or 0 to match how bind stores proxy.
      val _tmp: Int = if (proxy) 1 else 0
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
        __preparedStmtOfDeleteByProxy.release(_stmt)
      }
    }
  })


  /**
   * Emits every notification, newest timestamp string first and, for equal timestamps, lower
   * priority first; it re-runs whenever the Notification table changes.
   */
  public override fun findNotificationsFlow(): Flow<List<ToolsNotification>> {
    val _sql: String = "SELECT * FROM Notification ORDER BY timestamp DESC, priority"
    // Acquired once when the flow is built and reused for every emission; it goes back to the pool
    // only through finalize below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means the query is not wrapped in a transaction; the table name array is what the
    // invalidation tracker watches to trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Notification"), object : Callable<List<ToolsNotification>> {
      public override fun call(): List<ToolsNotification> {
        // Each emission opens a new cursor and closes it in the finally block, even if the row
        // mapping throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name once for each emission, so the code does not depend on the
          // column order that SELECT * returns; a missing column throws.
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _cursorIndexOfAssociatedId: Int = getColumnIndexOrThrow(_cursor,
              "associatedId")
          val _cursorIndexOfAssociatedType: Int = getColumnIndexOrThrow(_cursor,
              "associatedType")
          val _cursorIndexOfAssociatedData: Int = getColumnIndexOrThrow(_cursor,
              "associatedData")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfSilent: Int = getColumnIndexOrThrow(_cursor, "silent")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfShown: Int = getColumnIndexOrThrow(_cursor, "shown")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          // Sized to the cursor's row count so the list does not grow while rows are added.
          val _result: MutableList<ToolsNotification> = ArrayList<ToolsNotification>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ToolsNotification
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpType: NotificationType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            // If the converter returns null, error() throws IllegalStateException and the whole
            // emission fails instead of skipping that row.
            val _tmp_1: NotificationType? = NotificationEnumConverters.fromStringToNotificationType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.database.notification.entities.notification.NotificationType', but it was NULL.")
            } else {
              _tmpType = _tmp_1
            }
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
            val _tmpAction: NotificationAction?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAction)
            }
            // Unlike type, a null action is kept as null.
            _tmpAction = NotificationEnumConverters.fromStringToNotificationAction(_tmp_2)
            val _tmpAssociatedId: String?
            if (_cursor.isNull(_cursorIndexOfAssociatedId)) {
              _tmpAssociatedId = null
            } else {
              _tmpAssociatedId = _cursor.getString(_cursorIndexOfAssociatedId)
            }
            val _tmpAssociatedType: NotificationAssociatedType?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAssociatedType)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAssociatedType)
            }
            _tmpAssociatedType = NotificationEnumConverters.fromStringToNotificationAssociatedType(_tmp_3)
            val _tmpAssociatedData: String?
            if (_cursor.isNull(_cursorIndexOfAssociatedData)) {
              _tmpAssociatedData = null
            } else {
              _tmpAssociatedData = _cursor.getString(_cursorIndexOfAssociatedData)
            }
            val _tmpPriority: Int
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
            val _tmpSilent: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSilent)
            // Any nonzero stored integer reads as true, e.g. 1 or 2 both give silent = true.
            _tmpSilent = _tmp_4 != 0
            val _tmpTimestamp: OffsetDateTime
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            // A NULL or unconvertible timestamp fails the read the same way a null type does.
            val _tmp_6: OffsetDateTime? = DateTimeConverters.Companion.fromStringToOffsetDateTime(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            } else {
              _tmpTimestamp = _tmp_6
            }
            val _tmpShown: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfShown)
            _tmpShown = _tmp_7 != 0
            val _tmpProxy: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_8 != 0
            // Arguments are passed by position in the ToolsNotification constructor, so their
            // order must stay the same as the constructor's parameter order.
            _item = ToolsNotification(_tmpUuid,_tmpType,_tmpMessage,_tmpAction,_tmpAssociatedId,_tmpAssociatedType,_tmpAssociatedData,_tmpPriority,_tmpSilent,_tmpTimestamp,_tmpShown,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The only place the flow's statement is released: it happens when the Callable is
      // garbage-collected, not when collection stops.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findNotificationCountFlow(): Flow<Int> {
    // COUNT(1) counts every row, including rows that would fail the read mapping above.
    val _sql: String = "SELECT COUNT(1) FROM Notification"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Notification"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // An aggregate query always yields one row, so the 0 branch only guards an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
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

  public override fun findNotificationsToShowFlow(): Flow<List<ToolsNotification>> {
    // Only rows with both silent and shown equal to 0 are emitted, so marking a row shown or
    // inserting it with silent set removes it from the next emission.
    val _sql: String = "SELECT * FROM Notification WHERE silent = 0 AND shown = 0 ORDER BY timestamp DESC, priority"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Notification"), object : Callable<List<ToolsNotification>> {
      public override fun call(): List<ToolsNotification> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _cursorIndexOfAssociatedId: Int = getColumnIndexOrThrow(_cursor,
              "associatedId")
          val _cursorIndexOfAssociatedType: Int = getColumnIndexOrThrow(_cursor,
              "associatedType")
          val _cursorIndexOfAssociatedData: Int = getColumnIndexOrThrow(_cursor,
              "associatedData")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfSilent: Int = getColumnIndexOrThrow(_cursor, "silent")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfShown: Int = getColumnIndexOrThrow(_cursor, "shown")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ToolsNotification> = ArrayList<ToolsNotification>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ToolsNotification
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpType: NotificationType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            // Same mapping as findNotificationsFlow: a null type or timestamp throws and fails the
            // emission.
            val _tmp_1: NotificationType? = NotificationEnumConverters.fromStringToNotificationType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.database.notification.entities.notification.NotificationType', but it was NULL.")
            } else {
              _tmpType = _tmp_1
            }
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
            val _tmpAction: NotificationAction?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAction)
            }
            _tmpAction = NotificationEnumConverters.fromStringToNotificationAction(_tmp_2)
            val _tmpAssociatedId: String?
            if (_cursor.isNull(_cursorIndexOfAssociatedId)) {
              _tmpAssociatedId = null
            } else {
              _tmpAssociatedId = _cursor.getString(_cursorIndexOfAssociatedId)
            }
            val _tmpAssociatedType: NotificationAssociatedType?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAssociatedType)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAssociatedType)
            }
            _tmpAssociatedType = NotificationEnumConverters.fromStringToNotificationAssociatedType(_tmp_3)
            val _tmpAssociatedData: String?
            if (_cursor.isNull(_cursorIndexOfAssociatedData)) {
              _tmpAssociatedData = null
            } else {
              _tmpAssociatedData = _cursor.getString(_cursorIndexOfAssociatedData)
            }
            val _tmpPriority: Int
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
            val _tmpSilent: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSilent)
            _tmpSilent = _tmp_4 != 0
            val _tmpTimestamp: OffsetDateTime
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            val _tmp_6: OffsetDateTime? = DateTimeConverters.Companion.fromStringToOffsetDateTime(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            } else {
              _tmpTimestamp = _tmp_6
            }
            val _tmpShown: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfShown)
            _tmpShown = _tmp_7 != 0
            val _tmpProxy: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_8 != 0
            _item = ToolsNotification(_tmpUuid,_tmpType,_tmpMessage,_tmpAction,_tmpAssociatedId,_tmpAssociatedType,_tmpAssociatedData,_tmpPriority,_tmpSilent,_tmpTimestamp,_tmpShown,_tmpProxy)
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
   * One-shot lookup: the uuid is bound on the calling thread before the query runs off it, and the
   * cancellation signal lets cancelling the coroutine interrupt the query.
   */
  public override suspend fun findNotificationById(uuid: String): ToolsNotification? {
    val _sql: String = "SELECT * FROM Notification WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means no transaction is needed for a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ToolsNotification?> {
      public override fun call(): ToolsNotification? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
          val _cursorIndexOfAssociatedId: Int = getColumnIndexOrThrow(_cursor,
              "associatedId")
          val _cursorIndexOfAssociatedType: Int = getColumnIndexOrThrow(_cursor,
              "associatedType")
          val _cursorIndexOfAssociatedData: Int = getColumnIndexOrThrow(_cursor,
              "associatedData")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfSilent: Int = getColumnIndexOrThrow(_cursor, "silent")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfShown: Int = getColumnIndexOrThrow(_cursor, "shown")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: ToolsNotification?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpType: NotificationType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            // A row that exists but has a null type still throws here instead of returning null.
            val _tmp_1: NotificationType? = NotificationEnumConverters.fromStringToNotificationType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.database.notification.entities.notification.NotificationType', but it was NULL.")
            } else {
              _tmpType = _tmp_1
            }
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
            val _tmpAction: NotificationAction?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAction)
            }
            _tmpAction = NotificationEnumConverters.fromStringToNotificationAction(_tmp_2)
            val _tmpAssociatedId: String?
            if (_cursor.isNull(_cursorIndexOfAssociatedId)) {
              _tmpAssociatedId = null
            } else {
              _tmpAssociatedId = _cursor.getString(_cursorIndexOfAssociatedId)
            }
            val _tmpAssociatedType: NotificationAssociatedType?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAssociatedType)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAssociatedType)
            }
            _tmpAssociatedType = NotificationEnumConverters.fromStringToNotificationAssociatedType(_tmp_3)
            val _tmpAssociatedData: String?
            if (_cursor.isNull(_cursorIndexOfAssociatedData)) {
              _tmpAssociatedData = null
            } else {
              _tmpAssociatedData = _cursor.getString(_cursorIndexOfAssociatedData)
            }
            val _tmpPriority: Int
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
            val _tmpSilent: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSilent)
            _tmpSilent = _tmp_4 != 0
            val _tmpTimestamp: OffsetDateTime
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            val _tmp_6: OffsetDateTime? = DateTimeConverters.Companion.fromStringToOffsetDateTime(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            } else {
              _tmpTimestamp = _tmp_6
            }
            val _tmpShown: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfShown)
            _tmpShown = _tmp_7 != 0
            val _tmpProxy: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_8 != 0
            _result = ToolsNotification(_tmpUuid,_tmpType,_tmpMessage,_tmpAction,_tmpAssociatedId,_tmpAssociatedType,_tmpAssociatedData,_tmpPriority,_tmpSilent,_tmpTimestamp,_tmpShown,_tmpProxy)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Released right after the single use, unlike the flows, which keep their statement
          // until finalize.
          _statement.release()
        }
      }
    })
  }

  /**
   * Builds the SQL on every call with one placeholder per uuid, e.g. three uuids give "uuid in
   * (?,?,?)"; an empty list gives "in ()", which SQLite treats as matching nothing, so 0 is
   * returned.
   */
  public override suspend fun deleteNotificationForUuids(uuids: List<String>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM Notification WHERE uuid in (")
      val _inputSize: Int = uuids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Compiled fresh for each call because the placeholder count changes with the list size, so
      // it cannot be one of the shared statements.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // SQLite parameters are 1-based, so binding starts at 1 and follows the list order;
      // duplicate uuids bind twice and delete that row once.
      for (_item: String in uuids) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // The count is of distinct rows removed, so it can be smaller than uuids.size when some
        // uuids are missing or repeated.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Tells Room which converter classes must be supplied to the database; the list is empty because
   * the enum and date converters used here are called directly as static members.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
