package org.valnoria.ldstools.database.finance.expense

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.FinanceCategoryType
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters

/**
 * Room DAO over the finance expense tables. Every query is scoped to one unit number, and results
 * are mapped by fixed column position.
 */
public class ExpenseDao_Impl(
  __db: RoomDatabase,
) : ExpenseDao {
  private val __db: RoomDatabase

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }

  init {
    this.__db = __db
  }

  /**
   * Emits the expenses in a unit that still await approval, narrowed by the search terms. It emits
   * again whenever any of the five tables in the observed set changes.
   */
  public override fun searchExpenseSummariesToApproveFlow(
    unitNumber: Long,
    userUuids: List<String>,
    filterUuids: List<String>,
    searchText: String,
    totalSearchText: String,
  ): Flow<List<ExpenseToApproveSummaryImpl>> {
    // The SQL is built at call time because both uuid lists expand to one placeholder each. Their
    // sizes fix every later bind index.
    val _stringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT E.id,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   E.type AS type,")
    _stringBuilder.append("\n")
    // A pending nextStatus wins over the stored status, so a local change not yet applied is what
    // gets shown and sorted.
    _stringBuilder.append("                   COALESCE(E.nextStatus, E.status) AS status,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   COALESCE(P.name, payeeName) AS payeeName,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   P.memberUuid AS payeeMemberUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   P.unitNumber AS payeeUnitNumber,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   PM.type AS paymentType,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submittedDate,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submitter_uuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submitter_name,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submitter_mrn,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approvedDate,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approver_uuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approver_name,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approver_mrn,")
    _stringBuilder.append("\n")
    // This yields the purpose length rather than a flag. Any non-zero length reads as true when
    // mapped below, and a NULL purpose becomes 0, which reads as false.
    _stringBuilder.append("                   COALESCE(LENGTH(purpose), 0) AS hasPurpose,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   T.total,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   FA.currencyIso,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   error,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   workerId,")
    _stringBuilder.append("\n")
    // With an empty userUuids list this becomes "IN ()". SQLite accepts that, and it is false for
    // every row, so submitterIsUser is 0.
    _stringBuilder.append("                   submitter_uuid IN (")
    val _inputSize: Int = userUuids.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AS submitterIsUser")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM Expense E")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN FinanceAccount FA ON E.accountId = FA.id")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN Participant P ON E.unitNumber = P.unitNumber AND E.payeeId = P.id")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN PaymentMethod PM ON E.accountId = PM.accountId AND E.paymentMethodId = PM.id")
    _stringBuilder.append("\n")
    // Charges are pre-aggregated per expense in a subquery. This keeps one row per expense without
    // a GROUP BY on the outer query. The amounts are joined into one string so that a LIKE can
    // match any single line amount as well as the total.
    _stringBuilder.append("                     LEFT JOIN (SELECT expenseId, SUM(amount) AS total, GROUP_CONCAT(amount, '␞') AS amounts")
    _stringBuilder.append("\n")
    _stringBuilder.append("                                FROM ExpenseCategoryCharge                                        ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                                GROUP BY expenseId) T")
    _stringBuilder.append("\n")
    _stringBuilder.append("                               on E.id = T.expenseId")
    _stringBuilder.append("\n")
    // This placeholder's index comes after all userUuids placeholders, because the submitterIsUser
    // column appears earlier in the text.
    _stringBuilder.append("            WHERE E.unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND (")
    _stringBuilder.append("\n")
    // A row stays listed unless its effective state is APPROVED or REJECTED. A pending nextStatus
    // decides when present, otherwise the stored status, and a NULL stored status counts as
    // pending.
    _stringBuilder.append("                    (nextStatus IS NULL AND (status IS NULL OR (status != 'APPROVED' AND status != 'REJECTED'))) OR")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    (nextStatus IS NOT NULL AND nextStatus != 'APPROVED' AND nextStatus != 'REJECTED')")
    _stringBuilder.append("\n")
    _stringBuilder.append("                  ) ")
    _stringBuilder.append("\n")
    // Submitters in filterUuids are hidden unless the submitter is unknown or the row carries an
    // error, so failed items always surface. An empty list gives "NOT IN ()", which is true for
    // every row.
    _stringBuilder.append("              AND (submitter_uuid NOT IN (")
    val _inputSize_1: Int = filterUuids.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(") OR submitter_uuid IS NULL OR error IS NOT NULL)")
    _stringBuilder.append("\n")
    // The search terms are bound as given, so any % or _ wildcards must already be in searchText
    // or totalSearchText. The total and amounts terms use totalSearchText and the others use
    // searchText.
    _stringBuilder.append("              AND (payeeName LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR purpose LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR total LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR amounts LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR submitter_name LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR submittedDate LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR referenceNumber LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              )")
    _stringBuilder.append("\n")
    // Submitted expenses sort first, then reimbursement requests, then everything else. Within
    // each group the newest submission comes first, with the payee name as the tie-break.
    _stringBuilder.append("            ORDER BY CASE")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         WHEN E.type = 'EXPENSE' AND status = 'SUBMITTED' THEN 0")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         WHEN E.type = 'REIMBURSEMENT_REQUEST' THEN 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         ELSE 2")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         END,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     submittedDate DESC,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     payeeName")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Bind order: user uuids, unit number, filter uuids, then the seven LIKE terms.
    val _argCount: Int = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1 + _inputSize_1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in userUuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // Each index below is recomputed from both list sizes instead of being incremented, so each
    // bind stays tied to its position in the SQL text.
    _argIndex = 1 + _inputSize
    _statement.bindLong(_argIndex, unitNumber)
    run {
      var _argIndex_1: Int = 1 + _inputSize + 1
      for (_item_1: String in filterUuids) {
        _statement.bindString(_argIndex_1, _item_1)
        _argIndex_1++
      }
    }
    // These seven binds follow the order of the LIKE clauses: payeeName, purpose, total, amounts,
    // submitter_name, submittedDate, referenceNumber.
    _argIndex = 1 + _inputSize + 1 + _inputSize_1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, totalSearchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, totalSearchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, searchText)
    // The tables named here must cover every table the query reads, or changes to a missing one
    // will not re-emit the Flow.
    return CoroutinesRoom.createFlow(__db, false, arrayOf(
        "Expense",
        "FinanceAccount",
        "Participant",
        "PaymentMethod",
        "ExpenseCategoryCharge"),
        object : Callable<List<ExpenseToApproveSummaryImpl>> {
      public override fun call(): List<ExpenseToApproveSummaryImpl> {
        // The column indexes are fixed positions in the SELECT list. Reordering or adding select
        // columns requires renumbering them.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfType: Int = 1
          val _cursorIndexOfStatus: Int = 2
          val _cursorIndexOfPayeeName: Int = 3
          val _cursorIndexOfPayeeMemberUuid: Int = 4
          val _cursorIndexOfPayeeUnitNumber: Int = 5
          val _cursorIndexOfPaymentType: Int = 6
          val _cursorIndexOfSubmittedDate: Int = 7
          val _cursorIndexOfSubmitterUuid: Int = 8
          val _cursorIndexOfSubmitterName: Int = 9
          val _cursorIndexOfSubmitterMrn: Int = 10
          val _cursorIndexOfApprovedDate: Int = 11
          val _cursorIndexOfApproverUuid: Int = 12
          val _cursorIndexOfApproverName: Int = 13
          val _cursorIndexOfApproverMrn: Int = 14
          val _cursorIndexOfHasPurpose: Int = 15
          val _cursorIndexOfTotal: Int = 16
          val _cursorIndexOfCurrencyIso: Int = 17
          val _cursorIndexOfError: Int = 18
          val _cursorIndexOfWorkerId: Int = 19
          val _cursorIndexOfSubmitterIsUser: Int = 20
          val _result: MutableList<ExpenseToApproveSummaryImpl> = ArrayList<ExpenseToApproveSummaryImpl>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpType: ExpenseType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // The type column is read without a null check, so a NULL type would fail here.
            _tmpType = __ExpenseType_stringToEnum(_tmp)
            val _tmpStatus: ExpenseStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ExpenseStatus_stringToEnum(_tmp_1)
            }
            val _tmpPayeeName: String
            _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            val _tmpPayeeMemberUuid: String?
            if (_cursor.isNull(_cursorIndexOfPayeeMemberUuid)) {
              _tmpPayeeMemberUuid = null
            } else {
              _tmpPayeeMemberUuid = _cursor.getString(_cursorIndexOfPayeeMemberUuid)
            }
            val _tmpPayeeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfPayeeUnitNumber)) {
              _tmpPayeeUnitNumber = null
            } else {
              _tmpPayeeUnitNumber = _cursor.getLong(_cursorIndexOfPayeeUnitNumber)
            }
            val _tmpPaymentType: PaymentType?
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfPaymentType)
              _tmpPaymentType = __PaymentType_stringToEnum(_tmp_2)
            }
            val _tmpSubmittedDate: LocalDate?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_3)
            val _tmpApprovedDate: LocalDate?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfApprovedDate)
            }
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_4)
            val _tmpHasPurpose: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasPurpose)
            _tmpHasPurpose = _tmp_5 != 0
            val _tmpTotal: Long
            // getLong on a NULL total returns 0, so an expense with no charges reports a total of
            // 0.
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal)
            val _tmpCurrencyIso: String
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso)
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpSubmitterIsUser: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfSubmitterIsUser)
            _tmpSubmitterIsUser = _tmp_6 != 0
            val _tmpSubmitter: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfSubmitterUuid) && _cursor.isNull(_cursorIndexOfSubmitterName) && _cursor.isNull(_cursorIndexOfSubmitterMrn)) {
              _tmpSubmitter = null
            } else {
              val _tmpUuid: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfSubmitterUuid)
              }
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfSubmitterName)
              val _tmpMrn: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterMrn)) {
                _tmpMrn = null
              } else {
                _tmpMrn = _cursor.getString(_cursorIndexOfSubmitterMrn)
              }
              _tmpSubmitter = ExpenseApprover(_tmpUuid, _tmpMrn, _tmpName)
            }
            val _tmpApprover: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfApproverUuid) && _cursor.isNull(_cursorIndexOfApproverName) && _cursor.isNull(_cursorIndexOfApproverMrn)) {
              _tmpApprover = null
            } else {
              val _tmpUuid_1: String?
              if (_cursor.isNull(_cursorIndexOfApproverUuid)) {
                _tmpUuid_1 = null
              } else {
                _tmpUuid_1 = _cursor.getString(_cursorIndexOfApproverUuid)
              }
              val _tmpName_1: String
              _tmpName_1 = _cursor.getString(_cursorIndexOfApproverName)
              val _tmpMrn_1: String?
              if (_cursor.isNull(_cursorIndexOfApproverMrn)) {
                _tmpMrn_1 = null
              } else {
                _tmpMrn_1 = _cursor.getString(_cursorIndexOfApproverMrn)
              }
              _tmpApprover = ExpenseApprover(_tmpUuid_1, _tmpMrn_1, _tmpName_1)
            }
            _result.add(ExpenseToApproveSummaryImpl(_tmpId,_tmpType,_tmpStatus,_tmpPayeeName,_tmpPayeeMemberUuid,_tmpPayeeUnitNumber,_tmpPaymentType,_tmpSubmittedDate,_tmpSubmitter,_tmpApprovedDate,_tmpApprover,_tmpHasPurpose,_tmpTotal,_tmpCurrencyIso,_tmpError,_tmpWorkerId,_tmpSubmitterIsUser))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is held for the life of the Flow and is released only when this Callable is
      // finalized.
      protected override fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits every category charge of one expense. The category, parent category and recipient come
   * from left joins, so their fields may be null when no match exists.
   */
  public override fun findAllDisplayCategoryChargesForExpenseFlow(expenseId: String):
      Flow<List<DisplayExpenseCategoryChargeImpl>> {
    val _sql: String = """
        |
        |            SELECT ECC.id,
        |                   FC1.id AS categoryId,
        |                   FC1.unitNumber AS categoryUnitNumber,
        |                   FC1.name,
        |                   FC2.name AS parentName,
        |                   FC1.type,
        |                   FC1.tax,
        |                   FC1.taxable,
        |                   ECC.amount,
        |                   P.id AS recipientId,
        |                   P.unitNumber AS recipientUnitNumber,
        |                   P.name AS recipientName,
        |                   P.memberUuid AS recipientMemberUuid
        |            FROM ExpenseCategoryCharge ECC
        |                     JOIN Expense E ON E.id = ECC.expenseId
        |                     LEFT JOIN FinanceCategory FC1
        |                          ON ECC.categoryId = FC1.id AND ECC.categoryUnitNumber = FC1.unitNumber AND E.accountId = FC1.accountId
        |                     LEFT JOIN FinanceCategory FC2 ON FC1.parentId = FC2.id AND FC1.accountId = FC2.accountId
        |                     LEFT JOIN Participant P on ECC.recipientUnitNumber = P.unitNumber AND ECC.recipientId = P.id 
        |            WHERE ECC.expenseId = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ExpenseCategoryCharge", "Expense",
        "FinanceCategory", "Participant"), object : Callable<List<DisplayExpenseCategoryChargeImpl>>
        {
      public override fun call(): List<DisplayExpenseCategoryChargeImpl> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfCategoryId: Int = 1
          val _cursorIndexOfCategoryUnitNumber: Int = 2
          val _cursorIndexOfName: Int = 3
          val _cursorIndexOfParentName: Int = 4
          val _cursorIndexOfType: Int = 5
          val _cursorIndexOfTax: Int = 6
          val _cursorIndexOfTaxable: Int = 7
          val _cursorIndexOfAmount: Int = 8
          val _cursorIndexOfRecipientId: Int = 9
          val _cursorIndexOfRecipientUnitNumber: Int = 10
          val _cursorIndexOfRecipientName: Int = 11
          val _cursorIndexOfRecipientMemberUuid: Int = 12
          val _result: MutableList<DisplayExpenseCategoryChargeImpl> =
              ArrayList<DisplayExpenseCategoryChargeImpl>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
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
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpParentName: String?
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName)
            }
            val _tmpType: FinanceCategoryType?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfType)
              _tmpType = __FinanceCategoryType_stringToEnum(_tmp)
            }
            val _tmpTax: Boolean?
            val _tmp_1: Int?
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfTax)
            }
            // SQLite stores booleans as integers. NULL stays null, and any non-zero value is true.
            _tmpTax = _tmp_1?.let { it != 0 }
            val _tmpTaxable: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfTaxable)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTaxable)
            }
            _tmpTaxable = _tmp_2?.let { it != 0 }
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
            val _tmpRecipientMemberUuid: String?
            if (_cursor.isNull(_cursorIndexOfRecipientMemberUuid)) {
              _tmpRecipientMemberUuid = null
            } else {
              _tmpRecipientMemberUuid = _cursor.getString(_cursorIndexOfRecipientMemberUuid)
            }
            _result.add(DisplayExpenseCategoryChargeImpl(_tmpId,_tmpCategoryId,_tmpCategoryUnitNumber,_tmpName,_tmpParentName,_tmpType,_tmpTax,_tmpTaxable,_tmpAmount,_tmpRecipientId,_tmpRecipientUnitNumber,_tmpRecipientName,_tmpRecipientMemberUuid))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected override fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Paged approved expenses for a unit, newest approval first. The ExpenseCategoryCharge join is
   * collapsed by GROUP BY, and COALESCE turns a missing sum into 0.
   */
  public override fun findApprovedExpensesSummariesPaging(unitNumber: Long):
      PagingSource<Int, ApprovedExpenseSummaryImpl> {
    val _sql: String = """
        |
        |            SELECT E.id,
        |                   E.type AS type,
        |                   COALESCE(E.nextStatus, E.status) AS status,
        |                   COALESCE(P.name, payeeName) AS payeeName,
        |                   P.unitNumber AS payeeUnitNumber,
        |                   P.memberUuid AS payeeMemberUuid,
        |                   PM.type AS paymentType,
        |                   approvedDate,
        |                   COALESCE(SUM(amount), 0) AS total,
        |                   FA.currencyIso,
        |                   workerId
        |            FROM Expense E
        |                     JOIN FinanceAccount FA ON E.accountId = FA.id
        |                     LEFT JOIN Participant P ON E.unitNumber = P.unitNumber AND E.payeeId = P.id
        |                     LEFT JOIN PaymentMethod PM ON E.accountId = PM.accountId AND E.paymentMethodId = PM.id
        |                     LEFT JOIN ExpenseCategoryCharge ECC on E.id = ECC.expenseId
        |            WHERE E.unitNumber = ?
        |              AND (status = 'APPROVED' OR nextStatus = 'APPROVED')
        |              AND approvedDate IS NOT NULL
        |            GROUP BY expenseId
        |            ORDER BY approvedDate DESC,
        |                     payeeName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return ApprovedExpensesSummariesPagingSource(_statement, this, __db, "Expense", "FinanceAccount",
        "Participant", "PaymentMethod", "ExpenseCategoryCharge")
  }

  public override
      /**
       * Search variant of the approved list. It binds the unit number at 1 and then nine LIKE
       * terms in clause order: payeeName, purpose, total, amounts, submitter_name, approver_name,
       * submittedDate, approvedDate, referenceNumber.
       */
      fun searchApprovedExpensesSummariesPaging(unitNumber: Long, searchText: String,
      totalSearchText: String): PagingSource<Int, ApprovedExpenseSummaryImpl> {
    val _sql: String = """
        |
        |            SELECT E.id,
        |                   E.type AS type,
        |                   COALESCE(E.nextStatus, E.status) AS status,
        |                   COALESCE(P.name, payeeName) AS payeeName,
        |                   P.unitNumber AS payeeUnitNumber,
        |                   P.memberUuid AS payeeMemberUuid,
        |                   PM.type AS paymentType,
        |                   approvedDate,
        |                   T.total,
        |                   FA.currencyIso,
        |                   workerId
        |            FROM Expense E
        |                     JOIN FinanceAccount FA ON E.accountId = FA.id
        |                     LEFT JOIN Participant P ON E.unitNumber = P.unitNumber AND E.payeeId = P.id
        |                     LEFT JOIN PaymentMethod PM ON E.accountId = PM.accountId AND E.paymentMethodId = PM.id
        |                     LEFT JOIN (SELECT expenseId, SUM(amount) AS total, GROUP_CONCAT(amount, '␞') AS amounts
        |                                FROM ExpenseCategoryCharge                                        
        |                                GROUP BY expenseId) T
        |                               on E.id = T.expenseId
        |            WHERE E.unitNumber = ?
        |              AND (status = 'APPROVED' OR nextStatus = 'APPROVED')
        |              AND approvedDate IS NOT NULL
        |              AND (payeeName LIKE ?
        |                OR purpose LIKE ?
        |                OR total LIKE ?
        |                OR amounts LIKE ?
        |                OR submitter_name LIKE ?
        |                OR approver_name LIKE ?
        |                OR submittedDate LIKE ?
        |                OR approvedDate LIKE ?
        |                OR referenceNumber LIKE ?
        |              )
        |            ORDER BY approvedDate DESC,
        |                     payeeName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 10)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, searchText)
    _argIndex = 3
    _statement.bindString(_argIndex, searchText)
    // Positions 4 and 5 match total and amounts, so they take totalSearchText. Every other LIKE
    // takes searchText.
    _argIndex = 4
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
    return SearchApprovedExpensesSummariesPagingSource(_statement, this, __db, "Expense",
        "FinanceAccount", "Participant", "PaymentMethod", "ExpenseCategoryCharge")
  }

  public override
      /**
       * Paged rejected expenses. approvedDate and approver_name are exposed as the rejection date
       * and the rejecter. A stored REJECTED counts only when no nextStatus is pending.
       */
      fun findRejectedExpensesSummariesPaging(unitNumber: Long): PagingSource<Int, RejectedExpenseSummaryImpl> {
    val _sql: String = """
        |
        |            SELECT E.id,
        |                   E.type AS type,
        |                   COALESCE(E.nextStatus, E.status) AS status,
        |                   COALESCE(P.name, payeeName) AS payeeName,
        |                   P.unitNumber AS payeeUnitNumber,
        |                   P.memberUuid AS payeeMemberUuid,
        |                   PM.type AS paymentType,
        |                   approvedDate AS rejectedDate,
        |                   approver_name AS rejecterName,
        |                   COALESCE(SUM(amount), 0) AS total,
        |                   FA.currencyIso,
        |                   workerId
        |            FROM Expense E
        |                     JOIN FinanceAccount FA ON E.accountId = FA.id
        |                     LEFT JOIN Participant P ON E.unitNumber = P.unitNumber AND E.payeeId = P.id
        |                     LEFT JOIN PaymentMethod PM ON E.accountId = PM.accountId AND E.paymentMethodId = PM.id
        |                     LEFT JOIN ExpenseCategoryCharge ECC on E.id = ECC.expenseId
        |            WHERE E.unitNumber = ? 
        |              AND ((status = 'REJECTED' AND nextStatus IS NULL) OR nextStatus = 'REJECTED')
        |              AND approvedDate IS NOT NULL
        |            GROUP BY expenseId
        |            ORDER BY approvedDate DESC,
        |                     payeeName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return RejectedExpensesSummariesPagingSource(_statement, this, __db, "Expense", "FinanceAccount",
        "Participant", "PaymentMethod", "ExpenseCategoryCharge")
  }
}
