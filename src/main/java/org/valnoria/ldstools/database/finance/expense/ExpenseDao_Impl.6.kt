package org.valnoria.ldstools.database.finance.expense

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.`data`.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "UNUSED")
public class ExpenseDao_Impl(
  __db: RoomDatabase,
  private val __dateTimeConverters: DateTimeConverters,
) : ExpenseDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun searchRejectedExpensesSummariesPaging(
    unitNumber: Long,
    searchText: String,
    totalSearchText: String,
  ): PagingSource<Int, RejectedExpenseSummaryImpl> {
    // Rows count as rejected when the pending nextStatus is REJECTED, or when status is REJECTED
    // and no other change is pending, so a local rejection shows before it is synced while a
    // pending change away from REJECTED hides the row.
    val _sql: String = """
            SELECT E.id,
                   E.type AS type,
                   COALESCE(E.nextStatus, E.status) AS status,
                   COALESCE(P.name, payeeName) AS payeeName,
                   P.unitNumber AS payeeUnitNumber,
                   P.memberUuid AS payeeMemberUuid,
                   PM.type AS paymentType,
                   approvedDate AS rejectedDate,
                   approver_name AS rejecterName,
                   T.total,
                   FA.currencyIso,
                   workerId
            FROM Expense E
                     JOIN FinanceAccount FA ON E.accountId = FA.id
                     LEFT JOIN Participant P ON E.unitNumber = P.unitNumber AND E.payeeId = P.id
                     LEFT JOIN PaymentMethod PM ON E.accountId = PM.accountId AND E.paymentMethodId = PM.id
                     LEFT JOIN (SELECT expenseId, SUM(amount) AS total, GROUP_CONCAT(amount, '␞') AS amounts
                                FROM ExpenseCategoryCharge                                        
                                GROUP BY expenseId) T
                               on E.id = T.expenseId
            WHERE E.unitNumber = ? 
              AND ((status = 'REJECTED' AND nextStatus IS NULL) OR nextStatus = 'REJECTED')
              AND approvedDate IS NOT NULL
              AND (payeeName LIKE ?
                OR purpose LIKE ?
                OR total LIKE ?
                OR amounts LIKE ?
                OR submitter_name LIKE ?
                OR approver_name LIKE ?
                OR submittedDate LIKE ?
                OR approvedDate LIKE ?
                OR referenceNumber LIKE ?
              )
            ORDER BY approvedDate DESC,
                     payeeName
        """
    // The count of ten must match the placeholders in the SQL: one unit number and nine search
    // patterns.
    val _statement: RoomSQLiteQuery = acquire(_sql, 10)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, searchText)
    _argIndex = 3
    _statement.bindString(_argIndex, searchText)
    _argIndex = 4
    // The total and amounts columns get totalSearchText instead of searchText, so the caller can
    // format the numeric pattern apart from the text one.
    _statement.bindString(_argIndex, totalSearchText)
    _argIndex = 5
    _statement.bindString(_argIndex, totalSearchText)
    _argIndex = 6
    _statement.bindString(_argIndex, searchText)
    _argIndex = 7
    _statement.bindString(_argIndex, searchText)
    _argIndex = 8
    _statement.bindString(_argIndex, searchText)
    _argIndex = 9
    _statement.bindString(_argIndex, searchText)
    _argIndex = 10
    _statement.bindString(_argIndex, searchText)
    // The table list tells the paging source which tables to watch, so a change to any joined
    // table invalidates the pages; a table added to the query must be added here too.
    return RejectedExpensesSummariesPagingSource(_statement, this, __db, arrayOf("Expense",
        "FinanceAccount", "Participant", "PaymentMethod", "ExpenseCategoryCharge")) as PagingSource<Int, RejectedExpenseSummaryImpl>
  }

  /**
   * Unlike findAllReceiptsForExpenseFlow, this query has no ORDER BY, so receipts come back in
   * whatever order SQLite gives them.
   */
  public override suspend fun findAllReceiptsForExpense(expenseId: String): List<ExpenseReceipt> {
    val _sql: String = "SELECT * FROM ExpenseReceipt WHERE expenseId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    // The signal lets cancelling the calling coroutine stop the query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Passing false means the read is not wrapped in a transaction.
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
          val _cursorIndexOfPaymentRequestSummary: Int = getColumnIndexOrThrow(_cursor,
              "paymentRequestSummary")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          // The cursor's row count sizes the list in advance so it does not have to grow.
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
            // The boolean is stored as an integer; any nonzero value reads as true.
            _tmpPaymentRequestSummary = _tmp_2 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item =
                ExpenseReceipt(_tmpId,_tmpExpenseId,_tmpFilename,_tmpReceiptType,_tmpReceiptUri,_tmpStatus,_tmpPaymentRequestSummary,_tmpSortOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is released as soon as this single read ends, whether the read succeeds
          // or throws.
          _statement.release()
        }
      }
    })
  }

  /**
   * The flow runs this query again each time the ExpenseReceipt table changes, so each new list is
   * ordered by sortOrder.
   */
  public override fun findAllReceiptsForExpenseFlow(expenseId: String): Flow<List<ExpenseReceipt>> {
    val _sql: String = "SELECT * FROM ExpenseReceipt WHERE expenseId = ? ORDER BY sortOrder"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    // Only ExpenseReceipt is watched, since that is the only table the query reads.
    return createFlow(__db, false, arrayOf("ExpenseReceipt"), object : Callable<List<ExpenseReceipt>> {
      public override fun call(): List<ExpenseReceipt> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfExpenseId: Int = getColumnIndexOrThrow(_cursor, "expenseId")
          val _cursorIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _cursorIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _cursorIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfPaymentRequestSummary: Int = getColumnIndexOrThrow(_cursor,
              "paymentRequestSummary")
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
            _tmpPaymentRequestSummary = _tmp_2 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item =
                ExpenseReceipt(_tmpId,_tmpExpenseId,_tmpFilename,_tmpReceiptType,_tmpReceiptUri,_tmpStatus,_tmpPaymentRequestSummary,_tmpSortOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          // The statement is not released here, because the same statement is reused on every time
          // the flow runs the query again.
          _cursor.close()
        }
      }

      // The statement is released only when the callable is garbage collected, since the flow may
      // run it any number of times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns null when no row has this id; when more than one row matches, only the first is read.
   */
  public override suspend fun findExpenseById(id: String): Expense? {
    val _sql: String = "SELECT * FROM Expense WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<Expense?> {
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
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMonth)
            }
            // A NULL month is passed straight to the converter, so the converter decides what a
            // missing month becomes.
            val _tmpMonth = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: ExpenseType
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfType)
            _tmpType = __ExpenseType_stringToEnum(_tmp_2)
            val _tmpStatus: ExpenseStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ExpenseStatus_stringToEnum(_tmp_3)
            }
            val _tmpNextStatus: ExpenseStatus?
            if (_cursor.isNull(_cursorIndexOfNextStatus)) {
              _tmpNextStatus = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfNextStatus)
              _tmpNextStatus = __ExpenseStatus_stringToEnum(_tmp_4)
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
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfAdvancedPayment)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAdvancedPayment)
            }
            val _tmp_6: Int? = _tmp_5
            // advancedPayment has three states: SQL NULL stays null, 0 is false, and any other
            // value is true.
            _tmpAdvancedPayment = if (_tmp_6 == null) null else _tmp_6 != 0
            val _tmpDistribution: Boolean?
            val _tmp_7: Int?
            if (_cursor.isNull(_cursorIndexOfDistribution)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDistribution)
            }
            val _tmp_8: Int? = _tmp_7
            // distribution uses the same three-state mapping as advancedPayment.
            _tmpDistribution = if (_tmp_8 == null) null else _tmp_8 != 0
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
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfApprovedDate)
            }
            // Dates are stored as text and read with a static converter, while month and postTime
            // use the injected converter instance.
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_9)
            val _tmpSubmittedDate: LocalDate?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_10)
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
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_cursorIndexOfDeleted)
            _tmpDeleted = _tmp_11 != 0
            val _tmpHash: String?
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash)
            }
            val _tmpPostTime: Instant?
            val _tmp_12: Long?
            if (_cursor.isNull(_cursorIndexOfPostTime)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfPostTime)
            }
            // postTime is stored as a long and turned into an Instant by the converter; a NULL
            // column passes null.
            _tmpPostTime = __dateTimeConverters.fromLongToInstant(_tmp_12)
            // The embedded approver is null only when its uuid, mrn and name columns are all NULL.
            val _tmpApprover: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfApproverUuid) && _cursor.isNull(_cursorIndexOfApproverMrn)
                && _cursor.isNull(_cursorIndexOfApproverName)) {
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
              _tmpApprover = ExpenseApprover(_tmpUuid,_tmpMrn,_tmpName)
            }
            // The submitter uses the same all-NULL rule as the approver and is built as the same
            // ExpenseApprover type.
            val _tmpSubmitter: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfSubmitterUuid) && _cursor.isNull(_cursorIndexOfSubmitterMrn)
                && _cursor.isNull(_cursorIndexOfSubmitterName)) {
              _tmpSubmitter = null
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
              _tmpSubmitter = ExpenseApprover(_tmpUuid_1,_tmpMrn_1,_tmpName_1)
            }
            // The constructor arguments are positional, so their order must follow the Expense
            // constructor, not the column order.
            _result =
                Expense(_tmpId,_tmpMonth,_tmpUnitNumber,_tmpType,_tmpStatus,_tmpNextStatus,_tmpAccountId,_tmpPayeeId,_tmpPayeeName,_tmpPaymentMethodId,_tmpAdvancedPayment,_tmpDistribution,_tmpReferenceNumber,_tmpPurpose,_tmpReceiptCount,_tmpApprover,_tmpApprovedDate,_tmpSubmitter,_tmpSubmittedDate,_tmpRejectionReason,_tmpWorkerId,_tmpError,_tmpDeleted,_tmpHash,_tmpPostTime)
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

  public companion object {
    /**
     * This DAO declares no type converters that must be supplied from outside; DateTimeConverters
     * comes in through the constructor.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
