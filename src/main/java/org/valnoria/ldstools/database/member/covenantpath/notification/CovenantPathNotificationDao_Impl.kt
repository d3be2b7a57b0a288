/*
 * Stores and reads covenant path notifications in a Room database. Writes go through an
 * insert-or-replace adapter and UPDATE statements, and reads join each notification to its
 * CovenantPathRecord to build DisplayCovenantPathNotification objects. Every method uses the same
 * column encoding: the enum type is stored as its constant name, booleans as 1 or 0, and the
 * timestamp as three integer columns for year, month and day. Read callables open a cursor and
 * always close it. Writes bracket their statement in an explicit transaction, and the Flow query
 * re-runs whenever the CovenantPathNotification table changes.
 */
package org.valnoria.ldstools.database.member.covenantpath.notification

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathNotificationType
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathNotificationEntity
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathNotification
import org.valnoria.ldstools.repo.member.date.MemberPartialDateNotNullImpl

public class CovenantPathNotificationDao_Impl(
  __db: RoomDatabase,
) : CovenantPathNotificationDao {
  /**
   * Database handle used by every query here, and reached directly by
   * CovenantPathNotificationInsertCallable to open its transactions.
   */
  internal val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so a new row that conflicts on a key replaces the stored row instead
   * of failing the insert.
   */
  internal val __insertionAdapterOfCovenantPathNotificationEntity: EntityInsertionAdapter<CovenantPathNotificationEntity>

  /**
   * Compiled once and reused across calls; each use must acquire it and then release it.
   */
  internal val __preparedStmtOfUpdateCardDismissedNotificationCard: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfCovenantPathNotificationEntity = object :
        EntityInsertionAdapter<CovenantPathNotificationEntity>(__db) {
      // The column order here fixes the bind indexes 1 to 7 used in bind below.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CovenantPathNotification` (`recordId`,`type`,`shown`,`cardDismissed`,`timestampYear`,`timestampMonth`,`timestampDay`) VALUES (?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: CovenantPathNotificationEntity) {
        statement.bindString(1, entity.recordId)
        // The enum is stored under its constant name. Because this `when` is an expression over
        // the enum, adding a constant without a branch here will not compile.
        val _tmpType: String = when (entity.type) {
          CovenantPathNotificationType.LONG_TIME_ON_LIST -> "LONG_TIME_ON_LIST"
        }
        statement.bindString(2, _tmpType)
        // Booleans are stored as 1 or 0, and the `cardDismissed = 0` and `shown = 0` filters in
        // the queries depend on that encoding.
        val _tmp: Int = if (entity.shown) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.cardDismissed) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        // The date is split into three integer columns, which the read queries rebuild in the same
        // year, month, day order.
        val _tmpTimestamp: MemberPartialDateNotNullImpl = entity.timestamp
        statement.bindLong(5, _tmpTimestamp.year.toLong())
        statement.bindLong(6, _tmpTimestamp.month.toLong())
        statement.bindLong(7, _tmpTimestamp.day.toLong())
      }
    }
    this.__preparedStmtOfUpdateCardDismissedNotificationCard = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Placeholder order is cardDismissed, recordId, type, and
        // updateCardDismissedNotificationCard binds its arguments in that order.
        val _query: String = "UPDATE CovenantPathNotification SET cardDismissed = ? WHERE recordId = ? AND type = ?"
        return _query
      }
    }
  }

  /**
   * Emits true while at least one row for this recordId and type still has cardDismissed = 0. For
   * example, if the only matching row has been dismissed, the count is 0 and the flow emits false;
   * with no matching rows it also emits false.
   */
  public override fun findCardDismissedByRecordIdAndTypeFlow(recordId: String,
      type: CovenantPathNotificationType): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(1) FROM CovenantPathNotification WHERE recordId = ? AND cardDismissed = 0 AND type = ?"
    // Holds two bound arguments. The query is not released after each run, because the flow
    // re-executes this same bound query on every table change.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    _argIndex = 2
    val _tmp: String = when (type) {
      CovenantPathNotificationType.LONG_TIME_ON_LIST -> "LONG_TIME_ON_LIST"
    }
    _statement.bindString(_argIndex, _tmp)
    // Watches only the CovenantPathNotification table; any write to it re-runs call() and emits a
    // new value.
    return createFlow(__db, false, arrayOf("CovenantPathNotification"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Boolean
          // COUNT yields a single row, so the else branch only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(0)
            _result = _tmp_1 != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled query once the callable is garbage collected, since the query must stay
      // bound for as long as the flow can re-emit.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns one item per notification row joined to record recordId, one for each type stored.
   * Because this is an inner join, a record with no notifications, or a notification with no
   * matching record, yields an empty list.
   */
  public override suspend fun findLongTimeOnReportNotificationsByRecordId(recordId: String):
      List<DisplayCovenantPathNotification> {
    val _sql: String = """
            SELECT n.recordId, 
                c.individualUuid,
                c.displayName,
                c.returningStatusChanged,
                n.timestampYear,
                n.timestampMonth,
                n.timestampDay
            FROM CovenantPathRecord c 
            JOIN CovenantPathNotification n ON c.id = n.recordId
            WHERE c.id = ?
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    // Lets cancelling the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<DisplayCovenantPathNotification>> {
      public override fun call(): List<DisplayCovenantPathNotification> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // These fixed indexes follow the SELECT column order, so reordering the SELECT requires
          // changing them too.
          val _cursorIndexOfRecordId: Int = 0
          val _cursorIndexOfIndividualUuid: Int = 1
          val _cursorIndexOfDisplayName: Int = 2
          val _cursorIndexOfReturningStatusChanged: Int = 3
          val _cursorIndexOfTimestampYear: Int = 4
          val _cursorIndexOfTimestampMonth: Int = 5
          val _cursorIndexOfTimestampDay: Int = 6
          val _result: MutableList<DisplayCovenantPathNotification> = ArrayList<DisplayCovenantPathNotification>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayCovenantPathNotification
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpIndividualUuid: IndividualUuid
            _tmpIndividualUuid = IndividualUuid(_cursor.getString(_cursorIndexOfIndividualUuid))
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpReturningStatusChanged: PartialDate
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfReturningStatusChanged)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReturningStatusChanged)
            }
            // A NULL returningStatusChanged, or a string the converter turns into null, throws
            // here. That aborts the whole read instead of skipping the row.
            val _tmp_1: PartialDate? = DateTimeConverters.fromStringToPartialDate(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpReturningStatusChanged = _tmp_1
            }
            val _tmpTimestamp: MemberPartialDateNotNullImpl
            _tmpTimestamp = MemberPartialDateNotNullImpl(_cursor.getInt(_cursorIndexOfTimestampYear),
                _cursor.getInt(_cursorIndexOfTimestampMonth),
                _cursor.getInt(_cursorIndexOfTimestampDay))
            _item = DisplayCovenantPathNotification(_tmpRecordId, _tmpIndividualUuid, _tmpDisplayName,
                _tmpReturningStatusChanged, _tmpTimestamp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released right after this single run, unlike the flow query, which stays bound.
          _statement.release()
        }
      }
    })
  }

  /**
   * Same mapping as findLongTimeOnReportNotificationsByRecordId, but across all records, keeping
   * only notifications with shown = 0. updateNotificationShowForIds then sets shown to 1, which
   * removes them from later results.
   */
  public override suspend fun findLongTimeOnReportNotificationsToBeShown():
      List<DisplayCovenantPathNotification> {
    val _sql: String = """
            SELECT n.recordId, 
                c.individualUuid,
                c.displayName,
                c.returningStatusChanged,
                n.timestampYear,
                n.timestampMonth,
                n.timestampDay
            FROM CovenantPathRecord c 
            JOIN CovenantPathNotification n ON c.id = n.recordId
            WHERE n.shown = 0 
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<DisplayCovenantPathNotification>> {
      public override fun call(): List<DisplayCovenantPathNotification> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfRecordId: Int = 0
          val _cursorIndexOfIndividualUuid: Int = 1
          val _cursorIndexOfDisplayName: Int = 2
          val _cursorIndexOfReturningStatusChanged: Int = 3
          val _cursorIndexOfTimestampYear: Int = 4
          val _cursorIndexOfTimestampMonth: Int = 5
          val _cursorIndexOfTimestampDay: Int = 6
          val _result: MutableList<DisplayCovenantPathNotification> = ArrayList<DisplayCovenantPathNotification>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayCovenantPathNotification
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpIndividualUuid: IndividualUuid
            _tmpIndividualUuid = IndividualUuid(_cursor.getString(_cursorIndexOfIndividualUuid))
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpReturningStatusChanged: PartialDate
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfReturningStatusChanged)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReturningStatusChanged)
            }
            val _tmp_1: PartialDate? = DateTimeConverters.fromStringToPartialDate(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpReturningStatusChanged = _tmp_1
            }
            val _tmpTimestamp: MemberPartialDateNotNullImpl
            _tmpTimestamp = MemberPartialDateNotNullImpl(_cursor.getInt(_cursorIndexOfTimestampYear),
                _cursor.getInt(_cursorIndexOfTimestampMonth),
                _cursor.getInt(_cursorIndexOfTimestampDay))
            _item = DisplayCovenantPathNotification(_tmpRecordId, _tmpIndividualUuid, _tmpDisplayName,
                _tmpReturningStatusChanged, _tmpTimestamp)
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
   * Inserts the whole list in one transaction. If any insert throws, endTransaction runs without
   * the success mark and all rows are rolled back.
   */
  public override suspend fun insertAll(entities: List<CovenantPathNotificationEntity>): Unit =
      execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathNotificationEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateCardDismissedNotificationCard(
    recordId: String,
    dismissed: Boolean,
    type: CovenantPathNotificationType,
  ): Int = execute(__db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      // The outer finally returns the shared statement for reuse whether the update succeeds or
      // throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCardDismissedNotificationCard.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (dismissed) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, recordId)
      _argIndex = 3
      val _tmp_1: String = when (type) {
        CovenantPathNotificationType.LONG_TIME_ON_LIST -> "LONG_TIME_ON_LIST"
      }
      _stmt.bindString(_argIndex, _tmp_1)
      try {
        __db.beginTransaction()
        try {
          // Counts the rows changed; this is 0 when no row matches both recordId and type.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateCardDismissedNotificationCard.release(_stmt)
      }
    }
  })

  /**
   * Builds one placeholder per id. For example, three ids give "UPDATE CovenantPathNotification
   * SET shown = ? WHERE recordId IN (?,?,?)": 1 is bound at index 1 and the ids at indexes 2, 3
   * and 4.
   */
  public override suspend fun updateNotificationShowForIds(recordIds: ArrayList<String>): Int =
      execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("UPDATE CovenantPathNotification SET shown = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" WHERE recordId IN (")
      val _inputSize: Int = recordIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Compiled on each call rather than shared, because the SQL text changes with the number of
      // ids.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // the notifications are always marked as shown
      val _tmp: Int = 1
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      for (_item: String in recordIds) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // Returns the number of rows updated. A duplicated id still updates its row only once, so
        // the count can be lower than the list size.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object
}
