/*
 * Implements ServingMissionaryDao against a RoomDatabase. One shared insertion adapter binds uuid
 * and unitNumber into an INSERT OR REPLACE statement. Each suspend method runs its work through
 * CoroutinesRoom.execute inside its own transaction. Both insert methods hand their arguments
 * straight to that adapter. The delete builds its SQL at call time, because the length of the IN
 * list depends on the input.
 */
package org.valnoria.ldstools.database.member.missionary

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.database.member.entities.missionary.ServingMissionary

@Suppress("unchecked_cast", "LocalVariableName", "REDUNDANT_PROJECTION", "USELESS_CAST")
public class ServingMissionaryDao_Impl(
  __db: RoomDatabase,
) : ServingMissionaryDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfServingMissionary: EntityInsertionAdapter<ServingMissionary>
  init {
    this.__db = __db
    // Columns are bound by 1-based position in the order of the column list, so uuid goes to index
    // 1 and unitNumber to index 2.
    this.__insertionAdapterOfServingMissionary = object : EntityInsertionAdapter<ServingMissionary>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ServingMissionary` (`uuid`,`unitNumber`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ServingMissionary) {
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.unitNumber)
      }
    }
  }

  public override suspend fun insert(vararg entity: ServingMissionary): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The transaction makes a multi-row insert all-or-nothing: if any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row of the call.
      __db.beginTransaction()
      try {
        __insertionAdapterOfServingMissionary.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: List<ServingMissionary>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfServingMissionary.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteForUnits(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM ServingMissionary WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      // Adds one ? per element, so for units [10, 20, 30] the SQL ends in IN (?,?,?) and the loop
      // binds 10, 20 and 30 to indexes 1 to 3; an empty list yields IN (), which matches no rows
      // and returns 0.
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // executeUpdateDelete gives the number of rows removed, and that count becomes the
        // method's Int result.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * No type converters are needed, since the only bound values are a String and a Long.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
