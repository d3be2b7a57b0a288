package org.valnoria.ldstools.database.finance.expense

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.JvmStatic
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseCategoryCharge
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt

/**
 * Room-generated implementation of ExpenseDao; every query binds its arguments by position
 * starting at 1, and each RoomSQLiteQuery must be released exactly once after its cursor is
 * closed.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ExpenseDao_Impl(
  __db: RoomDatabase,
) : ExpenseDao {
  private val __db: RoomDatabase

  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  public override fun findExpenseByIdFlow(id: String): Flow<Expense?> {
    val _sql: String = "SELECT * FROM Expense WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    // Observes only the Expense table; changes to ExpenseCategoryCharge or ExpenseReceipt rows do
    // not re-emit this Flow.
    return createFlow(__db, false, arrayOf("Expense"), object : Callable<Expense?> {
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
          val _cursorIndexOfApproverUuid: Int = getColumnIndexOrThrow(_cursor, "approver_uuid")
          val _cursorIndexOfApproverMrn: Int = getColumnIndexOrThrow(_cursor, "approver_mrn")
          val _cursorIndexOfApproverName: Int = getColumnIndexOrThrow(_cursor, "approver_name")
          val _cursorIndexOfSubmitterUuid: Int = getColumnIndexOrThrow(_cursor, "submitter_uuid")
          val _cursorIndexOfSubmitterMrn: Int = getColumnIndexOrThrow(_cursor, "submitter_mrn")
          val _cursorIndexOfSubmitterName: Int = getColumnIndexOrThrow(_cursor, "submitter_name")
          val _result: Expense?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpMonth: YearMonth?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMonth)
            }
            // The month is stored as text and converted by the instance converter; a NULL column
            // is passed through as null for the converter to handle.
            _tmpMonth = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: ExpenseType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
            // Type and status text map to enum values through the helper converters; an
            // unrecognised string in the column fails there rather than returning null.
            _tmpType = __ExpenseType_stringToEnum(_tmp_1)
            val _tmpStatus: ExpenseStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ExpenseStatus_stringToEnum(_tmp_2)
            }
            val _tmpNextStatus: ExpenseStatus?
            if (_cursor.isNull(_cursorIndexOfNextStatus)) {
              _tmpNextStatus = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfNextStatus)
              _tmpNextStatus = __ExpenseStatus_stringToEnum(_tmp_3)
            }
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpPayeeId: String?
            if (_cursor.isNull(_cursorIndexOfPayeeId)) {
              _tmpPayeeId = null
            } else {
              _tmpPayeeId = _cursor.getString(_cursorIndexOfPayeeId)
            }
            val _tmpPayeeName: String
            _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            val _tmpPaymentMethodId: Long?
            if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
              _tmpPaymentMethodId = null
            } else {
              _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId)
            }
            val _tmpAdvancedPayment: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfAdvancedPayment)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAdvancedPayment)
            }
            val _tmp_5: Boolean?
            _tmp_5 = _tmp_4?.let { _tmp_4 != 0 }
            _tmpAdvancedPayment = _tmp_5
            val _tmpDistribution: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_cursorIndexOfDistribution)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDistribution)
            }
            val _tmp_7: Boolean?
            if (_tmp_6 != null) {
              _tmp_7 = _tmp_6 != 0
            } else {
              _tmp_7 = null
            }
            _tmpDistribution = _tmp_7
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
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfApprovedDate)
            }
            // Dates are stored as text and parsed by the static converter; a NULL column gives a
            // null date.
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_8)
            val _tmpSubmittedDate: LocalDate?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_9)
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
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfDeleted)
            // The deleted column is non-null, so a NULL stored there would read as 0 and be
            // treated as not deleted.
            _tmpDeleted = _tmp_10 != 0
            val _tmpHash: String?
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash)
            }
            val _tmpPostTime: Instant?
            val _tmp_11: Long?
            if (_cursor.isNull(_cursorIndexOfPostTime)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfPostTime)
            }
            // postTime is stored as a Long and converted to an Instant; NULL stays null.
            _tmpPostTime = __dateTimeConverters.fromLongToInstant(_tmp_11)
            val _tmpApprover: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfApproverUuid) && _cursor.isNull(_cursorIndexOfApproverMrn) && _cursor.isNull(_cursorIndexOfApproverName)) {
              _tmpApprover = null
            } else {
              val _tmpUuid: String?
              if (_cursor.isNull(_cursorIndexOfApproverUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfApproverUuid)
              }
              val _tmpMrn: String?
              if (_cursor.isNull(_cursorIndexOfApproverMrn)) {
                _tmpMrn = null
              } else {
                _tmpMrn = _cursor.getString(_cursorIndexOfApproverMrn)
              }
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfApproverName)
              _tmpApprover = ExpenseApprover(
                uuid = _tmpUuid,
                mrn = _tmpMrn,
                name = _tmpName,
              )
            }
            val _tmpExpenseSubmitter: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfSubmitterUuid) && _cursor.isNull(_cursorIndexOfSubmitterMrn) && _cursor.isNull(_cursorIndexOfSubmitterName)) {
              _tmpExpenseSubmitter = null
            } else {
              val _tmpUuid_1: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterUuid)) {
                _tmpUuid_1 = null
              } else {
                _tmpUuid_1 = _cursor.getString(_cursorIndexOfSubmitterUuid)
              }
              val _tmpMrn_1: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterMrn)) {
                _tmpMrn_1 = null
              } else {
                _tmpMrn_1 = _cursor.getString(_cursorIndexOfSubmitterMrn)
              }
              val _tmpName_1: String
              _tmpName_1 = _cursor.getString(_cursorIndexOfSubmitterName)
              _tmpExpenseSubmitter = ExpenseApprover(
                uuid = _tmpUuid_1,
                mrn = _tmpMrn_1,
                name = _tmpName_1,
              )
            }
            _result = Expense(
              id = _tmpId,
              month = _tmpMonth,
              unitNumber = _tmpUnitNumber,
              type = _tmpType,
              status = _tmpStatus,
              nextStatus = _tmpNextStatus,
              accountId = _tmpAccountId,
              payeeId = _tmpPayeeId,
              payeeName = _tmpPayeeName,
              paymentMethodId = _tmpPaymentMethodId,
              advancedPayment = _tmpAdvancedPayment,
              distribution = _tmpDistribution,
              referenceNumber = _tmpReferenceNumber,
              purpose = _tmpPurpose,
              receiptCount = _tmpReceiptCount,
              approver = _tmpApprover,
              approvedDate = _tmpApprovedDate,
              expenseSubmitter = _tmpExpenseSubmitter,
              submittedDate = _tmpSubmittedDate,
              rejectionReason = _tmpRejectionReason,
              workerId = _tmpWorkerId,
              error = _tmpError,
              deleted = _tmpDeleted,
              hash = _tmpHash,
              postTime = _tmpPostTime,
            )
          } else {
            // No row with the given id yields null rather than an exception, so the Flow emits
            // null while the expense is absent or after it is deleted.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The Flow re-runs call() on every invalidation of the Expense table, so the shared
      // statement cannot be released after a single query; it is released only when this Callable
      // is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findAllCategoryChargesForExpense(expenseId: String): List<ExpenseCategoryCharge> {
    val _sql: String =
        "SELECT * FROM ExpenseCategoryCharge WHERE expenseId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    // This blocking query must not run inside a suspending transaction, where it could deadlock
    // waiting for the connection the transaction holds.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfExpenseId: Int = getColumnIndexOrThrow(_cursor, "expenseId")
      val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "categoryId")
      val _cursorIndexOfCategoryUnitNumber: Int = getColumnIndexOrThrow(_cursor, "categoryUnitNumber")
      val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
      val _cursorIndexOfRecipientId: Int = getColumnIndexOrThrow(_cursor, "recipientId")
      val _cursorIndexOfRecipientUnitNumber: Int = getColumnIndexOrThrow(_cursor, "recipientUnitNumber")
      val _cursorIndexOfRecipientName: Int = getColumnIndexOrThrow(_cursor, "recipientName")
      // Capacity is pre-sized to the row count so the list never grows while reading; an expense
      // with no charges returns an empty list.
      val _result: MutableList<ExpenseCategoryCharge> = ArrayList<ExpenseCategoryCharge>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ExpenseCategoryCharge
        val _tmpId: String
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpExpenseId: String?
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null
        } else {
          _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId)
        }
        val _tmpCategoryId: String?
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
        }
        val _tmpCategoryUnitNumber: Long?
        if (_cursor.isNull(_cursorIndexOfCategoryUnitNumber)) {
          _tmpCategoryUnitNumber = null
        } else {
          _tmpCategoryUnitNumber = _cursor.getLong(_cursorIndexOfCategoryUnitNumber)
        }
        val _tmpAmount: Long
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount)
        val _tmpRecipientId: String?
        if (_cursor.isNull(_cursorIndexOfRecipientId)) {
          _tmpRecipientId = null
        } else {
          _tmpRecipientId = _cursor.getString(_cursorIndexOfRecipientId)
        }
        val _tmpRecipientUnitNumber: Long?
        if (_cursor.isNull(_cursorIndexOfRecipientUnitNumber)) {
          _tmpRecipientUnitNumber = null
        } else {
          _tmpRecipientUnitNumber = _cursor.getLong(_cursorIndexOfRecipientUnitNumber)
        }
        val _tmpRecipientName: String?
        if (_cursor.isNull(_cursorIndexOfRecipientName)) {
          _tmpRecipientName = null
        } else {
          _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName)
        }
        _item = ExpenseCategoryCharge(
          id = _tmpId,
          expenseId = _tmpExpenseId,
          categoryId = _tmpCategoryId,
          categoryUnitNumber = _tmpCategoryUnitNumber,
          amount = _tmpAmount,
          recipientId = _tmpRecipientId,
          recipientUnitNumber = _tmpRecipientUnitNumber,
          recipientName = _tmpRecipientName,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Released in finally so the pooled statement is returned even when a column lookup or a
      // read throws.
      _statement.release()
    }
  }

  public override suspend fun findCategoryChargeCountForExpense(expenseId: String): Int {
    val _sql: String = "SELECT COUNT(1) FROM ExpenseCategoryCharge WHERE expenseId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    // The cancellation signal lets a cancelled coroutine interrupt the running SQLite query
    // instead of waiting for it to finish.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT(1) always returns one row; the zero fallback only guards a cursor that reports
          // no rows.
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
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findExpenseIdsForExpensesWithReceiptsToDownload(statuses:
      List<ExpenseStatus>): List<ExpenseIdAndUnitNumberImpl> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    // GROUP BY E.id collapses the join so an expense with several undownloaded receipts
    // (receiptUri IS NULL) appears once; unitNumber and type come from the Expense row, which is
    // the same for every joined receipt of that id.
    _stringBuilder.append("SELECT E.id, E.unitNumber, E.type FROM Expense E JOIN ExpenseReceipt ER ON E.id = ER.expenseId WHERE ER.receiptUri IS NULL AND E.status NOT IN (")
    val _inputSize: Int = statuses.size
    // One placeholder per status; with an empty list this produces "NOT IN ()", and the statement
    // is built with zero arguments.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") GROUP BY E.id")
    val _sql: String = _stringBuilder.toString()
    // Argument count equals the number of statuses because the statuses are the only bound values,
    // e.g. three statuses give three placeholders bound at indexes 1 to 3.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: ExpenseStatus in statuses) {
      val _tmp: String = __ExpenseStatus_enumToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<ExpenseIdAndUnitNumberImpl>> {
      public override fun call(): List<ExpenseIdAndUnitNumberImpl> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<ExpenseIdAndUnitNumberImpl> =
              ArrayList<ExpenseIdAndUnitNumberImpl>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: ExpenseIdAndUnitNumberImpl
            val _tmpExpenseId: String
            // Columns are read by position here, so the order id, unitNumber, type in the SELECT
            // must stay in step with indexes 0, 1, 2.
            _tmpExpenseId = _cursor.getString(0)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(1)
            val _tmpExpenseType: ExpenseType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(2)
            _tmpExpenseType = __ExpenseType_stringToEnum(_tmp_1)
            _item_1 = ExpenseIdAndUnitNumberImpl(
              expenseId = _tmpExpenseId,
              unitNumber = _tmpUnitNumber,
              expenseType = _tmpExpenseType,
            )
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findNotDownloadedReceiptsForExpense(expenseId: String):
      List<ExpenseReceipt> {
    val _sql: String =
        "SELECT * FROM ExpenseReceipt WHERE expenseId = ? AND receiptUri IS NULL"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<ExpenseReceipt>> {
      public override fun call(): List<ExpenseReceipt> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfExpenseId: Int = getColumnIndexOrThrow(_cursor, "expenseId")
          val _cursorIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _cursorIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _cursorIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfPaymentRequestSummary: Int =
              getColumnIndexOrThrow(_cursor, "paymentRequestSummary")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: MutableList<ExpenseReceipt> = ArrayList<ExpenseReceipt>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ExpenseReceipt
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpExpenseId: String
            _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId)
            val _tmpFilename: String?
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename)
            }
            val _tmpReceiptType: ReceiptType?
            if (_cursor.isNull(_cursorIndexOfReceiptType)) {
              _tmpReceiptType = null
            } else {
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfReceiptType)
              _tmpReceiptType = __ReceiptType_stringToEnum(_tmp)
            }
            val _tmpReceiptUri: String?
            if (_cursor.isNull(_cursorIndexOfReceiptUri)) {
              _tmpReceiptUri = null
            } else {
              _tmpReceiptUri = _cursor.getString(_cursorIndexOfReceiptUri)
            }
            val _tmpStatus: ReceiptStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1)
            }
            val _tmpPaymentRequestSummary: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfPaymentRequestSummary)
            // paymentRequestSummary is a non-null integer column read as a boolean, with non-zero
            // meaning true.
            _tmpPaymentRequestSummary = _tmp_2 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item = ExpenseReceipt(
              id = _tmpId,
              expenseId = _tmpExpenseId,
              filename = _tmpFilename,
              receiptType = _tmpReceiptType,
              receiptUri = _tmpReceiptUri,
              status = _tmpStatus,
              paymentRequestSummary = _tmpPaymentRequestSummary,
              sortOrder = _tmpSortOrder,
            )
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
     * No type converters are supplied from outside; the converters used here are created in this
     * class.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
