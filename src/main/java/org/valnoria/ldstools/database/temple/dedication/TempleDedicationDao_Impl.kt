/*
 * Implements TempleDedicationDao over a RoomDatabase with SQL written out by hand. Both inserts go
 * through one shared adapter inside a transaction. The prayer lookup binds its arguments once and
 * returns a Flow that Room runs again whenever TempleDetail or TempleDedication changes. The
 * missing-dedication check runs once as a cancellable suspend query. PartialDate values pass
 * through DateTimeConverters as text in both directions.
 */
package org.valnoria.ldstools.database.temple.dedication

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.temple.entities.dedication.DedicatoryPrayer
import org.valnoria.ldstools.database.temple.entities.dedication.TempleDedication

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class TempleDedicationDao_Impl(
  __db: RoomDatabase,
) : TempleDedicationDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfTempleDedication: EntityInsertionAdapter<TempleDedication>
  init {
    this.__db = __db
    // The adapter compiles its INSERT OR REPLACE statement and is reused by both insert methods,
    // binding the four columns in the order listed.
    this.__insertionAdapterOfTempleDedication = object : EntityInsertionAdapter<TempleDedication>(__db)
         {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TempleDedication` (`unitNumber`,`dedicationDate`,`dedicatedBy`,`prayer`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TempleDedication) {
        statement.bindLong(1, entity.unitNumber)
        // A date the converter cannot render is stored as SQL NULL, but the reader below fails on
        // a NULL date when it loads that row.
        val _tmp: String? = DateTimeConverters.fromPartialDateToString(entity.dedicationDate)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        statement.bindString(3, entity.dedicatedBy)
        statement.bindString(4, entity.prayer)
      }
    }
  }

  public override suspend fun insert(templeDedication: Array<TempleDedication>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Inside the transaction a batch either fully lands or, if any row throws, is fully rolled
      // back, because setTransactionSuccessful is skipped before endTransaction.
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleDedication.insert(templeDedication)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: List<TempleDedication>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleDedication.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findTempleDedicationByUnitNumberFlow(unitNumber: Long,
      dedicationDate: PartialDate): Flow<DedicatoryPrayer?> {
    val _sql: String = """
        |SELECT name AS templeName, dedicationDate, dedicatedBy, prayer 
        |        FROM TempleDetail det
        |        JOIN TempleDedication ded ON det.unitNumber = ded.unitNumber
        |        WHERE ded.unitNumber = ? AND dedicationDate = ? 
        |        
        """.trimMargin()
    // The statement has two bind slots, filled in SQL order: unitNumber, then the date text.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String? = DateTimeConverters.fromPartialDateToString(dedicationDate)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // Passing false means the Flow's query does not run in a transaction; the table list is what
    // triggers a new emission when either joined table is written.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TempleDetail", "TempleDedication"), object : Callable<DedicatoryPrayer?> {
      public override fun call(): DedicatoryPrayer? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfTempleName: Int = 0
          val _cursorIndexOfDedicationDate: Int = 1
          val _cursorIndexOfDedicatedBy: Int = 2
          val _cursorIndexOfPrayer: Int = 3
          val _result: DedicatoryPrayer?
          if (_cursor.moveToFirst()) {
            val _tmpTempleName: String
            _tmpTempleName = _cursor.getString(_cursorIndexOfTempleName)
            val _tmpDedicationDate: PartialDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDedicationDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDedicationDate)
            }
            // A NULL or unparseable date column throws an IllegalStateException here instead of
            // producing a prayer.
            _tmpDedicationDate = DateTimeConverters.fromStringToPartialDate(_tmp_1) ?:
                error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            val _tmpDedicatedBy: String
            _tmpDedicatedBy = _cursor.getString(_cursorIndexOfDedicatedBy)
            val _tmpPrayer: String
            _tmpPrayer = _cursor.getString(_cursorIndexOfPrayer)
            _result = DedicatoryPrayer(_tmpTempleName,_tmpDedicationDate,_tmpDedicatedBy,_tmpPrayer)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when this callable is collected, because the Flow re-runs
      // the same bound statement on every invalidation.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun hasMissingDedication(unitNumber: Long): Boolean {
    // The outer COUNT covers the whole TempleMilestone table, and its WHERE clause does not depend
    // on the row, so it yields either the total row count or 0. For example, 2 DEDICATION
    // milestones and 1 dedication give the table size; an empty milestone table gives 0.
    val _sql: String = """
        |
        |        SELECT  COUNT(1) FROM TempleMilestone 
        |        WHERE (SELECT COUNT(1) FROM TempleMilestone WHERE unitNumber = ? AND type = 'DEDICATION') != (SELECT COUNT(1) FROM TempleDedication WHERE unitNumber = ?)
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The signal lets a cancelled coroutine abort the running SQLite query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // Any nonzero count is true. An empty cursor cannot occur for COUNT, but it maps to
            // false.
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          // Unlike the Flow query, this one-shot statement can be released as soon as its cursor
          // is closed.
          _statement.release()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
