package org.valnoria.ldstools.database.finance.expense

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class ExpenseDao_Impl(
  private val __db: RoomDatabase,
) : ExpenseDao {
  /**
   * One converter instance serves every query on this DAO; its instance methods handle the month
   * and postTime columns.
   */
  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  override fun findReceiptFlow(expenseId: String, receiptId: String): Flow<ExpenseReceipt?> {
    val _sql: String = "SELECT * FROM ExpenseReceipt WHERE expenseId = ? AND id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    _argIndex = 2
    _statement.bindString(_argIndex, receiptId)
    // The flow re-queries whenever the ExpenseReceipt table is invalidated, so it emits again
    // after any write to that table, even one touching a different receipt, and emits null while
    // no matching row exists.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ExpenseReceipt"), object :
        Callable<ExpenseReceipt?> {
      public override fun call(): ExpenseReceipt? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfExpenseId: Int = getColumnIndexOrThrow(_cursor, "expenseId")
          val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _columnIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _columnIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfPaymentRequestSummary: Int = getColumnIndexOrThrow(_cursor,
              "paymentRequestSummary")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: ExpenseReceipt?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpExpenseId: String
            _tmpExpenseId = _cursor.getString(_columnIndexOfExpenseId)
            val _tmpFilename: String?
            if (_cursor.isNull(_columnIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_columnIndexOfFilename)
            }
            val _tmpReceiptType: ReceiptType?
            if (_cursor.isNull(_columnIndexOfReceiptType)) {
              _tmpReceiptType = null
            } else {
              val _tmp: String
              _tmp = _cursor.getString(_columnIndexOfReceiptType)
              _tmpReceiptType = __ReceiptType_stringToEnum(_tmp)
            }
            val _tmpReceiptUri: String?
            if (_cursor.isNull(_columnIndexOfReceiptUri)) {
              _tmpReceiptUri = null
            } else {
              _tmpReceiptUri = _cursor.getString(_columnIndexOfReceiptUri)
            }
            val _tmpStatus: ReceiptStatus?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_columnIndexOfStatus)
              _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1)
            }
            val _tmpPaymentRequestSummary: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfPaymentRequestSummary)
            // paymentRequestSummary is read as an integer where any nonzero value is true, for
            // example 1 or 5 both give true.
            _tmpPaymentRequestSummary = _tmp_2 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_columnIndexOfSortOrder)
            _result = ExpenseReceipt(_tmpId,_tmpExpenseId,_tmpFilename,_tmpReceiptType,_tmpReceiptUri,_tmpStatus,_tmpPaymentRequestSummary,_tmpSortOrder)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is reused by every emission, so it is only released once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findReceiptById(expenseId: String, receiptId: String):
      ExpenseReceipt? {
    val _sql: String = "SELECT * FROM ExpenseReceipt WHERE expenseId = ? AND id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    _argIndex = 2
    _statement.bindString(_argIndex, receiptId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Unlike the flow variant, this statement is used once, so it is released in finally together
    // with the cursor; adding a second use after release would read from a pooled, rebound
    // statement.
    return execute(__db, false, _cancellationSignal, object : Callable<ExpenseReceipt?> {
      public override fun call(): ExpenseReceipt? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfExpenseId: Int = getColumnIndexOrThrow(_cursor, "expenseId")
          val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _columnIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _columnIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfPaymentRequestSummary: Int = getColumnIndexOrThrow(_cursor,
              "paymentRequestSummary")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: ExpenseReceipt?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpExpenseId: String
            _tmpExpenseId = _cursor.getString(_columnIndexOfExpenseId)
            val _tmpFilename: String?
            if (_cursor.isNull(_columnIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_columnIndexOfFilename)
            }
            val _tmpReceiptType: ReceiptType?
            if (_cursor.isNull(_columnIndexOfReceiptType)) {
              _tmpReceiptType = null
            } else {
              val _tmp: String
              _tmp = _cursor.getString(_columnIndexOfReceiptType)
              _tmpReceiptType = __ReceiptType_stringToEnum(_tmp)
            }
            val _tmpReceiptUri: String?
            if (_cursor.isNull(_columnIndexOfReceiptUri)) {
              _tmpReceiptUri = null
            } else {
              _tmpReceiptUri = _cursor.getString(_columnIndexOfReceiptUri)
            }
            val _tmpStatus: ReceiptStatus?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_columnIndexOfStatus)
              _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1)
            }
            val _tmpPaymentRequestSummary: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfPaymentRequestSummary)
            _tmpPaymentRequestSummary = _tmp_2 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_columnIndexOfSortOrder)
            _result = ExpenseReceipt(_tmpId,_tmpExpenseId,_tmpFilename,_tmpReceiptType,_tmpReceiptUri,_tmpStatus,_tmpPaymentRequestSummary,_tmpSortOrder)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findExpenseHash(id: String): String? {
    val _sql: String = "SELECT hash FROM Expense WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            // Column 0 is the only selected column, hash; a null hash and a missing expense both
            // give null, so callers cannot tell the two apart from the result alone.
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun isAlreadyOnServerExpense(expenseId: String): Boolean {
    // The count is nonzero only when the row exists, has a status, and is not a reimbursement
    // request; a row whose type is NULL is also excluded, because != against NULL is never true in
    // SQLite.
    val _sql: String =
        "SELECT COUNT(1) FROM Expense WHERE id = ? AND status IS NOT NULL AND type != 'REIMBURSEMENT_REQUEST'"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT always yields exactly one row, so the else branch is only a fallback; zero
          // matches gives false through the != 0 check.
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

  public override suspend fun findAllExpensesWithError(error: String): List<Expense> {
    // Equality with a bound string never matches a NULL error column, so rows without an error are
    // never returned by this query.
    val _sql: String = "SELECT * FROM Expense WHERE error = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, error)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<Expense>> {
      public override fun call(): List<Expense> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfNextStatus: Int = getColumnIndexOrThrow(_cursor, "nextStatus")
          val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _columnIndexOfPayeeId: Int = getColumnIndexOrThrow(_cursor, "payeeId")
          val _columnIndexOfPayeeName: Int = getColumnIndexOrThrow(_cursor, "payeeName")
          val _columnIndexOfPaymentMethodId: Int = getColumnIndexOrThrow(_cursor, "paymentMethodId")
          val _columnIndexOfAdvancedPayment: Int = getColumnIndexOrThrow(_cursor, "advancedPayment")
          val _columnIndexOfDistribution: Int = getColumnIndexOrThrow(_cursor, "distribution")
          val _columnIndexOfReferenceNumber: Int = getColumnIndexOrThrow(_cursor, "referenceNumber")
          val _columnIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _columnIndexOfReceiptCount: Int = getColumnIndexOrThrow(_cursor, "receiptCount")
          val _columnIndexOfApprovedDate: Int = getColumnIndexOrThrow(_cursor, "approvedDate")
          val _columnIndexOfSubmittedDate: Int = getColumnIndexOrThrow(_cursor, "submittedDate")
          val _columnIndexOfRejectionReason: Int = getColumnIndexOrThrow(_cursor, "rejectionReason")
          val _columnIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _columnIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _columnIndexOfHash: Int = getColumnIndexOrThrow(_cursor, "hash")
          val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_cursor, "postTime")
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "approver_uuid")
          val _columnIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "approver_mrn")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "approver_name")
          val _columnIndexOfUuid_1: Int = getColumnIndexOrThrow(_cursor, "submitter_uuid")
          val _columnIndexOfMrn_1: Int = getColumnIndexOrThrow(_cursor, "submitter_mrn")
          val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_cursor, "submitter_name")
          // The list is presized to the row count; an empty result gives an empty list, never
          // null.
          val _result: MutableList<Expense> = ArrayList<Expense>(_cursor.getCount())
          // moveToNext from the initial position before the first row visits every row, including
          // the first.
          while (_cursor.moveToNext()) {
            val _item: Expense
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpMonth: YearMonth?
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfMonth)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfMonth)
            }
            _tmpMonth = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpUnitNumber: Long
            // unitNumber, accountId, receiptCount and deleted are read without a null check; a
            // NULL in these columns is read by the cursor as 0, so an absent unit number becomes 0
            // rather than an error.
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpType: ExpenseType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_columnIndexOfType)
            _tmpType = __ExpenseType_stringToEnum(_tmp_1)
            val _tmpStatus: ExpenseStatus?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_columnIndexOfStatus)
              _tmpStatus = __ExpenseStatus_stringToEnum(_tmp_2)
            }
            val _tmpNextStatus: ExpenseStatus?
            if (_cursor.isNull(_columnIndexOfNextStatus)) {
              _tmpNextStatus = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_columnIndexOfNextStatus)
              _tmpNextStatus = __ExpenseStatus_stringToEnum(_tmp_3)
            }
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_columnIndexOfAccountId)
            val _tmpPayeeId: String?
            if (_cursor.isNull(_columnIndexOfPayeeId)) {
              _tmpPayeeId = null
            } else {
              _tmpPayeeId = _cursor.getString(_columnIndexOfPayeeId)
            }
            val _tmpPayeeName: String
            _tmpPayeeName = _cursor.getString(_columnIndexOfPayeeName)
            val _tmpPaymentMethodId: Long?
            if (_cursor.isNull(_columnIndexOfPaymentMethodId)) {
              _tmpPaymentMethodId = null
            } else {
              _tmpPaymentMethodId = _cursor.getLong(_columnIndexOfPaymentMethodId)
            }
            // advancedPayment keeps three states: NULL stays null, 0 is false, and any other
            // integer is true, for example 2 reads as true.
            val _tmpAdvancedPayment: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_columnIndexOfAdvancedPayment)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_columnIndexOfAdvancedPayment)
            }
            val _tmp_5: Boolean?
            if (_tmp_4 == null) {
              _tmp_5 = null
            } else {
              _tmp_5 = _tmp_4 != 0
            }
            _tmpAdvancedPayment = _tmp_5
            val _tmpDistribution: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_columnIndexOfDistribution)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_columnIndexOfDistribution)
            }
            val _tmp_7: Boolean?
            if (_tmp_6 == null) {
              _tmp_7 = null
            } else {
              _tmp_7 = _tmp_6 != 0
            }
            _tmpDistribution = _tmp_7
            val _tmpReferenceNumber: String?
            if (_cursor.isNull(_columnIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null
            } else {
              _tmpReferenceNumber = _cursor.getString(_columnIndexOfReferenceNumber)
            }
            val _tmpPurpose: String?
            if (_cursor.isNull(_columnIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_columnIndexOfPurpose)
            }
            val _tmpReceiptCount: Int
            _tmpReceiptCount = _cursor.getInt(_columnIndexOfReceiptCount)
            val _tmpApprovedDate: LocalDate?
            val _tmp_8: String?
            if (_cursor.isNull(_columnIndexOfApprovedDate)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_columnIndexOfApprovedDate)
            }
            // Both dates use the static converter on the companion of DateTimeConverters, while
            // month and postTime use the instance field; keep each call on the same form as its
            // counterpart.
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_8)
            val _tmpSubmittedDate: LocalDate?
            val _tmp_9: String?
            if (_cursor.isNull(_columnIndexOfSubmittedDate)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_columnIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_9)
            val _tmpRejectionReason: String?
            if (_cursor.isNull(_columnIndexOfRejectionReason)) {
              _tmpRejectionReason = null
            } else {
              _tmpRejectionReason = _cursor.getString(_columnIndexOfRejectionReason)
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_columnIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_columnIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_columnIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_columnIndexOfError)
            }
            val _tmpDeleted: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_columnIndexOfDeleted)
            _tmpDeleted = _tmp_10 != 0
            val _tmpHash: String?
            if (_cursor.isNull(_columnIndexOfHash)) {
              _tmpHash = null
            } else {
              _tmpHash = _cursor.getString(_columnIndexOfHash)
            }
            val _tmpPostTime: Instant?
            val _tmp_11: Long?
            if (_cursor.isNull(_columnIndexOfPostTime)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_columnIndexOfPostTime)
            }
            // postTime is stored as a Long, and a NULL column is handed to the converter as null
            // so the Instant can also be absent.
            _tmpPostTime = __dateTimeConverters.fromLongToInstant(_tmp_11)
            val _tmpApprover: ExpenseApprover?
            if (_cursor.isNull(_columnIndexOfUuid) && _cursor.isNull(_columnIndexOfMrn) &&
                _cursor.isNull(_columnIndexOfName)) {
              _tmpApprover = null
            } else {
              val _tmpUuid: String?
              if (_cursor.isNull(_columnIndexOfUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = _cursor.getString(_columnIndexOfUuid)
              }
              val _tmpMrn: String?
              if (_cursor.isNull(_columnIndexOfMrn)) {
                _tmpMrn = null
              } else {
                _tmpMrn = _cursor.getString(_columnIndexOfMrn)
              }
              val _tmpName: String
              // name is read without a null check, so a row with a uuid or mrn but a NULL name
              // passes a null from the cursor into a non-null String.
              _tmpName = _cursor.getString(_columnIndexOfName)
              _tmpApprover = ExpenseApprover(_tmpUuid,_tmpMrn,_tmpName)
            }
            // The submitter reuses the ExpenseApprover type with the submitter_ prefixed columns
            // and follows the same all-NULL rule as the approver.
            val _tmpSubmitter: ExpenseApprover?
            if (_cursor.isNull(_columnIndexOfUuid_1) && _cursor.isNull(_columnIndexOfMrn_1) &&
                _cursor.isNull(_columnIndexOfName_1)) {
              _tmpSubmitter = null
            } else {
              val _tmpUuid_1: String?
              if (_cursor.isNull(_columnIndexOfUuid_1)) {
                _tmpUuid_1 = null
              } else {
                _tmpUuid_1 = _cursor.getString(_columnIndexOfUuid_1)
              }
              val _tmpMrn_1: String?
              if (_cursor.isNull(_columnIndexOfMrn_1)) {
                _tmpMrn_1 = null
              } else {
                _tmpMrn_1 = _cursor.getString(_columnIndexOfMrn_1)
              }
              val _tmpName_1: String
              _tmpName_1 = _cursor.getString(_columnIndexOfName_1)
              _tmpSubmitter = ExpenseApprover(_tmpUuid_1,_tmpMrn_1,_tmpName_1)
            }
            // The constructor argument order differs from the column order: approver comes before
            // approvedDate and submitter before submittedDate, so reordering the Expense
            // parameters needs this call changed to match.
            _item = Expense(_tmpId,_tmpMonth,_tmpUnitNumber,_tmpType,_tmpStatus,_tmpNextStatus,_tmpAccountId,_tmpPayeeId,_tmpPayeeName,_tmpPaymentMethodId,_tmpAdvancedPayment,_tmpDistribution,_tmpReferenceNumber,_tmpPurpose,_tmpReceiptCount,_tmpApprover,_tmpApprovedDate,_tmpSubmitter,_tmpSubmittedDate,_tmpRejectionReason,_tmpWorkerId,_tmpError,_tmpDeleted,_tmpHash,_tmpPostTime)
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

  public companion object {
    /**
     * No type converters are declared as required, so the list is always empty.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
