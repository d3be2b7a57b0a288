package org.valnoria.ldstools.database.finance.expense

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.`data`.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.finance.entities.expense.Expense

public class ExpenseDao_Impl(
  private val __db: RoomDatabase,
) : ExpenseDao {
  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  private val __preparedStmtOfUpdateCategoryForReferenceId: SharedSQLiteStatement

  private val __preparedStmtOfUpdateWorkerIdAndNextStatus: SharedSQLiteStatement

  private val __preparedStmtOfDeleteReceipt: SharedSQLiteStatement

  private val __preparedStmtOfUpdateWorkerIdAndResetError: SharedSQLiteStatement

  override fun findByIdFlow(id: String): Flow<Expense?> {
    val _sql: String = "SELECT * FROM Expense WHERE id = ?"
    // The statement is acquired and bound once, then reused on every re-query of the flow. That is
    // why it is released in finalize rather than after each call.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    // The callable re-runs whenever the Expense table is invalidated, so every write in this DAO
    // re-emits. It emits null when no row matches the id.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Expense"), object : Callable<Expense?> {
      public override fun call(): Expense? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfNextStatus: Int = getColumnIndexOrThrow(_cursor, "nextStatus")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfPayeeId: Int = getColumnIndexOrThrow(_cursor, "payeeId")
          val _cursorIndexOfPayeeName: Int = getColumnIndexOrThrow(_cursor, "payeeName")
          val _cursorIndexOfPaymentMethodId: Int = getColumnIndexOrThrow(_cursor, "paymentMethodId")
          val _cursorIndexOfAdvancedPayment: Int = getColumnIndexOrThrow(_cursor, "advancedPayment")
          val _cursorIndexOfDistribution: Int = getColumnIndexOrThrow(_cursor, "distribution")
          val _cursorIndexOfReferenceNumber: Int = getColumnIndexOrThrow(_cursor, "referenceNumber")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfReceiptCount: Int = getColumnIndexOrThrow(_cursor, "receiptCount")
          val _cursorIndexOfApprovedDate: Int = getColumnIndexOrThrow(_cursor, "approvedDate")
          val _cursorIndexOfSubmittedDate: Int = getColumnIndexOrThrow(_cursor, "submittedDate")
          val _cursorIndexOfRejectionReason: Int = getColumnIndexOrThrow(_cursor, "rejectionReason")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfHash: Int = getColumnIndexOrThrow(_cursor, "hash")
          val _cursorIndexOfPostTime: Int = getColumnIndexOrThrow(_cursor, "postTime")
          // The indices named Submitter read the approver_* columns and fill the approver argument
          // of Expense. The indices named Principal read the submitter_* columns and fill the
          // argument that follows approvedDate. Renaming columns must keep this pairing.
          val _cursorIndexOfSubmitterUuid: Int = getColumnIndexOrThrow(_cursor, "approver_uuid")
          val _cursorIndexOfSubmitterMrn: Int = getColumnIndexOrThrow(_cursor, "approver_mrn")
          val _cursorIndexOfSubmitterName: Int = getColumnIndexOrThrow(_cursor, "approver_name")
          val _cursorIndexOfPrincipalUuid: Int = getColumnIndexOrThrow(_cursor, "submitter_uuid")
          val _cursorIndexOfPrincipalMrn: Int = getColumnIndexOrThrow(_cursor, "submitter_mrn")
          val _cursorIndexOfPrincipalName: Int = getColumnIndexOrThrow(_cursor, "submitter_name")
          val _result: Expense?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            // id is read without a NULL check, so the column is expected to be non-null.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpMonth: YearMonth?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMonth)
            }
            // month is parsed by the instance converter. A NULL column is passed through to the
            // converter as null.
            _tmpMonth = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: ExpenseType
            // type is non-null and is mapped straight to an ExpenseType without a NULL check.
            _tmpType = __ExpenseType_stringToEnum(_cursor.getString(_cursorIndexOfType))
            val _tmpStatus: ExpenseStatus?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
            }
            // A NULL status stays null and is not mapped to any enum constant. A non-NULL value
            // must name an existing ExpenseStatus, or the mapping function decides what happens.
            _tmpStatus = if (_tmp_1 == null) null else __ExpenseStatus_stringToEnum(_tmp_1)
            val _tmpNextStatus: ExpenseStatus?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfNextStatus)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfNextStatus)
            }
            _tmpNextStatus = if (_tmp_2 == null) null else __ExpenseStatus_stringToEnum(_tmp_2)
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpPayeeId: String?
            if (_cursor.isNull(_cursorIndexOfPayeeId)) {
              _tmpPayeeId = null
            } else {
              _tmpPayeeId = _cursor.getString(_cursorIndexOfPayeeId)
            }
            val _tmpPayeeName: String
            // payeeName is read without a NULL check, so the column must hold a value.
            _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            val _tmpPaymentMethodId: Long?
            if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
              _tmpPaymentMethodId = null
            } else {
              _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId)
            }
            val _tmpAdvancedPayment: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_cursorIndexOfAdvancedPayment)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAdvancedPayment)
            }
            // SQLite stores booleans as integers. NULL stays null, 0 becomes false, and any other
            // value, such as 1 or 2, becomes true.
            _tmpAdvancedPayment = if (_tmp_3 == null) null else _tmp_3 != 0
            val _tmpDistribution: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfDistribution)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfDistribution)
            }
            // This uses the same three-way mapping as advancedPayment: NULL stays null, 0 is
            // false, and any other value is true.
            _tmpDistribution = if (_tmp_4 == null) null else _tmp_4 != 0
            val _tmpReferenceNumber: String?
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber)
            }
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpReceiptCount: Int
            _tmpReceiptCount = _cursor.getInt(_cursorIndexOfReceiptCount)
            val _tmpApprovedDate: LocalDate?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfApprovedDate)
            }
            // Dates go through the static converter, while month and postTime use the instance
            // converter. NULL is passed through as null.
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_5)
            val _tmpSubmittedDate: LocalDate?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_6)
            val _tmpRejectionReason: String?
            if (_cursor.isNull(_cursorIndexOfRejectionReason)) {
              _tmpRejectionReason = null
            } else {
              _tmpRejectionReason = _cursor.getString(_cursorIndexOfRejectionReason)
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpDeleted: Boolean
            // deleted is non-null, so any non-zero integer counts as deleted.
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
            val _tmpHash: String?
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash)
            }
            val _tmpPostTime: Instant?
            val _tmp_7: Long?
            if (_cursor.isNull(_cursorIndexOfPostTime)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfPostTime)
            }
            // postTime is stored as a Long and converted to an Instant, and NULL is passed
            // through.
            _tmpPostTime = __dateTimeConverters.fromLongToInstant(_tmp_7)
            val _tmpApprover: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfSubmitterUuid) && _cursor.isNull(_cursorIndexOfSubmitterMrn) && _cursor.isNull(_cursorIndexOfSubmitterName)) {
              _tmpApprover = null
            } else {
              val _tmpUuid: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfSubmitterUuid)
              }
              val _tmpMrn: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterMrn)) {
                _tmpMrn = null
              } else {
                _tmpMrn = _cursor.getString(_cursorIndexOfSubmitterMrn)
              }
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfSubmitterName)
              _tmpApprover = ExpenseApprover(_tmpUuid, _tmpMrn, _tmpName)
            }
            val _tmpPrincipal: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfPrincipalUuid) && _cursor.isNull(_cursorIndexOfPrincipalMrn) && _cursor.isNull(_cursorIndexOfPrincipalName)) {
              _tmpPrincipal = null
            } else {
              val _tmpUuid_1: String?
              if (_cursor.isNull(_cursorIndexOfPrincipalUuid)) {
                _tmpUuid_1 = null
              } else {
                _tmpUuid_1 = _cursor.getString(_cursorIndexOfPrincipalUuid)
              }
              val _tmpMrn_1: String?
              if (_cursor.isNull(_cursorIndexOfPrincipalMrn)) {
                _tmpMrn_1 = null
              } else {
                _tmpMrn_1 = _cursor.getString(_cursorIndexOfPrincipalMrn)
              }
              val _tmpName_1: String
              _tmpName_1 = _cursor.getString(_cursorIndexOfPrincipalName)
              _tmpPrincipal = ExpenseApprover(_tmpUuid_1, _tmpMrn_1, _tmpName_1)
            }
            // Argument order must match the Expense constructor. Note that approver comes before
            // approvedDate, and the submitter group comes before submittedDate.
            _result = Expense(_tmpId,_tmpMonth,_tmpUnitNumber,_tmpType,_tmpStatus,_tmpNextStatus,_tmpAccountId,_tmpPayeeId,_tmpPayeeName,_tmpPaymentMethodId,_tmpAdvancedPayment,_tmpDistribution,_tmpReferenceNumber,_tmpPurpose,_tmpReceiptCount,_tmpApprover,_tmpApprovedDate,_tmpPrincipal,_tmpSubmittedDate,_tmpRejectionReason,_tmpWorkerId,_tmpError,_tmpDeleted,_tmpHash,_tmpPostTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close()
        }
      }

      // The query is kept for the whole life of the flow and released once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun updateCategoryForReferenceId(referenceId: String, categoryId: String) {
    // This blocking update runs on the calling thread. It must not be called from inside a
    // suspending transaction, because it opens its own transaction on the same database.
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCategoryForReferenceId.acquire()
    var _argIndex: Int = 1
    // Binding order follows the placeholders in the shared statement: categoryId is the first
    // placeholder and referenceId the second. Swapping the arguments silently updates the wrong
    // rows.
    _stmt.bindString(_argIndex, categoryId)
    _argIndex = 2
    _stmt.bindString(_argIndex, referenceId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // The statement goes back to the shared pool even when the update throws, so later calls can
      // acquire it again.
      __preparedStmtOfUpdateCategoryForReferenceId.release(_stmt)
    }
  }

  public override suspend fun updateWorkerIdAndNextStatus(expenseId: String, workerId: String):
      Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateWorkerIdAndNextStatus.acquire()
      var _argIndex: Int = 1
      // workerId fills the first placeholder and expenseId the second, matching the statement's
      // SQL order.
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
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
        __preparedStmtOfUpdateWorkerIdAndNextStatus.release(_stmt)
      }
    }
  })

  /**
   * The return value is the number of rows deleted. A result of 0 means the expense and receipt
   * pair was not found.
   */
  public override suspend fun deleteReceipt(expenseId: String, receiptId: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteReceipt.acquire()
      var _argIndex: Int = 1
      // Here expenseId is bound first and receiptId second, which is the reverse of the update
      // methods. Keep this in step with the SQL.
      _stmt.bindString(_argIndex, expenseId)
      _argIndex = 2
      _stmt.bindString(_argIndex, receiptId)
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
        __preparedStmtOfDeleteReceipt.release(_stmt)
      }
    }
  })

  /**
   * The return value is the number of rows changed, and 0 means the id was not found.
   */
  public override suspend fun updateWorkerIdAndResetError(expenseId: String, workerId: String):
      Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateWorkerIdAndResetError.acquire()
      var _argIndex: Int = 1
      // workerId fills the first placeholder and expenseId the second.
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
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
        __preparedStmtOfUpdateWorkerIdAndResetError.release(_stmt)
      }
    }
  })

  public companion object {
    // The DAO reports no externally supplied type converters, because its own DateTimeConverters
    // instance is created in the constructor.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
