/*
 * Implements the payment-method DAO directly on a RoomDatabase. One insertion adapter serves both
 * insert methods, binding seven columns in a fixed order and storing the type enum as its name
 * through a pair of private converters. Each query acquires a pooled RoomSQLiteQuery, binds its
 * arguments by position and maps cursor rows by hand. The two Flow queries keep their statement
 * across re-runs and release it only on finalization. The one-shot default lookup releases its
 * statement as soon as it has read the cursor.
 */
package org.valnoria.ldstools.database.finance.paymentmethod

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class PaymentMethodDao_Impl(
  __db: RoomDatabase,
) : PaymentMethodDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfPaymentMethod: EntityInsertionAdapter<PaymentMethod>
  init {
    this.__db = __db
    // The statement uses INSERT OR REPLACE to match the REPLACE strategy. The bind positions 1 to
    // 7 must follow the column list's order, so adding a column means changing both.
    this.__insertionAdapterOfPaymentMethod = object : EntityInsertionAdapter<PaymentMethod>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PaymentMethod` (`id`,`accountId`,`unitNumber`,`type`,`name`,`referenceNumberEditable`,`referenceNumberMaxLength`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PaymentMethod) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.accountId)
        statement.bindLong(3, entity.unitNumber)
        // The type is stored as its enum name text, which `__PaymentType_stringToEnum` must be
        // able to read back.
        statement.bindString(4, __PaymentType_enumToString(entity.type))
        statement.bindString(5, entity.name)
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back with `!= 0`.
        val _tmp: Int = if (entity.referenceNumberEditable) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.referenceNumberMaxLength.toLong())
      }
    }
  }

  /**
   * The `true` flag marks this as a write. The explicit transaction means every vararg entity is
   * written or, if one fails, none are.
   */
  public override suspend fun insert(vararg entity: PaymentMethod): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPaymentMethod.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Works the same way as `insert`, but takes a collection instead of varargs.
   */
  public override suspend fun insertAll(entities: Collection<PaymentMethod>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPaymentMethod.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findAllMethodsForExpenseFlow(expenseId: String): Flow<List<PaymentMethod>> {
    val _sql: String = """
            |
            |            SELECT
            |                PM.*
            |            FROM PaymentMethod PM
            |            JOIN Expense E on PM.accountId = E.accountId
            |                WHERE E.id = ?
            |        
            """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    // The table list decides which writes cause a re-query. It must name every table the SQL
    // reads, so changing the join means updating this array.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PaymentMethod","Expense"), object : Callable<List<PaymentMethod>> {
      public override fun call(): List<PaymentMethod> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so this throws at once if the `PM.*` projection lacks a
          // field.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfReferenceNumberEditable: Int = getColumnIndexOrThrow(_cursor, "referenceNumberEditable")
          val _cursorIndexOfReferenceNumberMaxLength: Int = getColumnIndexOrThrow(_cursor, "referenceNumberMaxLength")
          // The list is sized to the row count up front to avoid growing it.
          val _result: MutableList<PaymentMethod> = ArrayList<PaymentMethod>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PaymentMethod
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: PaymentType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // Unreadable type text throws here and fails the whole emission rather than skipping
            // the row.
            _tmpType = __PaymentType_stringToEnum(_tmp)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpReferenceNumberEditable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfReferenceNumberEditable)
            _tmpReferenceNumberEditable = _tmp_1 != 0
            val _tmpReferenceNumberMaxLength: Int
            _tmpReferenceNumberMaxLength = _cursor.getInt(_cursorIndexOfReferenceNumberMaxLength)
            // The argument order must match `PaymentMethod`'s constructor parameters.
            _item = PaymentMethod(_tmpId,_tmpAccountId,_tmpUnitNumber,_tmpType,_tmpName,_tmpReferenceNumberEditable,_tmpReferenceNumberMaxLength)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Every re-run reuses the one bound statement, so it is returned to the pool only when this
      // callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findDefaultMethodIdForParticipant(
    participantId: String,
    unitNumber: Long,
    childUnitNumbers: List<Long>,
  ): Long? {
    // The SQL is built at call time because the IN list needs one placeholder per child unit
    // number.
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT PM.id")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM PaymentMethod PM")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN ParticipantPaymentMethod PPM ON PM.unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND PM.id = PPM.paymentMethodId")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE (PPM.unitNumber IN (")
    val _inputSize: Int = childUnitNumbers.size
    // This writes as many comma-separated `?` as there are child units. Three children give
    // `?,?,?`.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") OR PPM.unitNumber IS NULL) AND ((PPM.participantId IS NULL AND PM.type != 'EFT') OR PPM.participantId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY CASE (type) WHEN 'EFT' THEN 0 ELSE 1 END")
    _stringBuilder.append("\n")
    _stringBuilder.append("            LIMIT 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // The count is unitNumber plus the children plus participantId. With three children it is 5:
    // unitNumber binds at 1, the children at 2 to 4 and participantId at 5.
    val _argCount: Int = 1 + _inputSize + 1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    for (_item: Long in childUnitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // participantId is the last placeholder, after unitNumber and the child unit numbers
    _argIndex = 2 + _inputSize
    _statement.bindString(_argIndex, participantId)
    // The signal lets coroutine cancellation abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // `false` marks a read, so no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            val _tmp: Long?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // This statement is used only once, so it goes back to the pool together with the
          // cursor.
          _statement.release()
        }
      }
    })
  }

  public override fun findAllParticipantMethodsForExpensePayeeFlow(expenseId: String):
      Flow<List<Long>> {
    // Returns the payment method ids linked to the participant named as the expense's payee. An
    // unknown expense id emits an empty list.
    val _sql: String = """
            |
            |            SELECT
            |                PPM.paymentMethodId
            |            FROM ParticipantPaymentMethod PPM
            |            JOIN Expense E ON PPM.participantId = E.payeeId 
            |                WHERE E.id = ?
            |        
            """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    // Writes to either joined table cause a new emission. Other writes do not.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ParticipantPaymentMethod","Expense"),
        object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Long
            // Index 0 is the only projected column, `paymentMethodId`.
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
   * The exhaustive `when` has no `else`, so a new PaymentType constant fails to compile here until
   * it is mapped.
   */
  private fun __PaymentType_enumToString(_value: PaymentType): String = when (_value) {
    PaymentType.CASH -> "CASH"
    PaymentType.CHECK -> "CHECK"
    PaymentType.EFT -> "EFT"
    PaymentType.CARD -> "CARD"
  }

  /**
   * This is the inverse of `__PaymentType_enumToString`. Any text outside the four names throws
   * IllegalArgumentException.
   */
  private fun __PaymentType_stringToEnum(_value: String): PaymentType = when (_value) {
    "CASH" -> PaymentType.CASH
    "CHECK" -> PaymentType.CHECK
    "EFT" -> PaymentType.EFT
    "CARD" -> PaymentType.CARD
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * No converter classes are registered, because the enum and boolean columns are converted inline
   * above.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
