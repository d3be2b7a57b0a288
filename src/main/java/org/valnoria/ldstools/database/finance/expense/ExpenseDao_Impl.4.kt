package org.valnoria.ldstools.database.finance.expense

import android.database.Cursor
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import java.time.LocalDate
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters

/**
 * Implements ExpenseDao with hand-written queries; each method returns a Flow that re-runs its
 * query whenever one of the listed tables changes.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ExpenseDao_Impl(
  private val __db: RoomDatabase,
) : ExpenseDao {
  /**
   * Emits null when no Expense has this id. It also emits null when the expense has no
   * FinanceAccount with the same id and unitNumber, because that join is an inner join.
   */
  public override fun findDetailsByIdFlow(id: String): Flow<ExpenseDetailsImpl?> {
    // The column order of this SELECT must match the fixed cursor indexes below. Inserting,
    // removing or reordering a column shifts every later index and silently reads the wrong field.
    val _sql: String = """
          SELECT Expense.id,
                 Expense.unitNumber,
                 Expense.type,
                 COALESCE(Expense.nextStatus, Expense.status) AS status,
                 Expense.accountId,
                 FinanceAccount.name AS accountName,
                 FinanceAccount.currencyIso,
                 FinanceAccount.supportsAdvancement,
                 FinanceAccount.printsChecks,
                 FinanceAccount.maxTaxPercent,
                 Expense.purpose,
                 PaymentMethod.id AS paymentMethodId,
                 PaymentMethod.type AS paymentType,
                 PaymentMethod.name AS paymentMethodName,
                 PaymentMethod.referenceNumberEditable AS referenceNumberEditable,
                 PaymentMethod.referenceNumberMaxLength AS referenceNumberMaxLength,
                 Expense.distribution,
                 Expense.advancedPayment,
                 Expense.referenceNumber,
                 Expense.approver_name,
                 Expense.approver_mrn,
                 Expense.approver_uuid,
                 Expense.submitter_name,
                 Expense.submitter_mrn,
                 Expense.submitter_uuid,
                 Expense.approvedDate,
                 Expense.submittedDate,
                 Expense.rejectionReason,
                 Expense.workerId
          FROM Expense 
            JOIN FinanceAccount ON Expense.accountId = FinanceAccount.id AND Expense.unitNumber = FinanceAccount.unitNumber
            LEFT JOIN PaymentMethod ON Expense.paymentMethodId = PaymentMethod.id AND Expense.accountId = PaymentMethod.accountId AND Expense.unitNumber = PaymentMethod.unitNumber
          WHERE Expense.id = ?
        """
    // Binding is 1-based, and this query has exactly one placeholder, the expense id.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    // The observed tables must cover every table in the FROM clause, or edits to an account or
    // payment method would not refresh the details.
    return createFlow(__db, false, arrayOf("Expense", "FinanceAccount", "PaymentMethod"), object :
        Callable<ExpenseDetailsImpl?> {
      public override fun call(): ExpenseDetailsImpl? {
        // The statement is reused for every re-query of the Flow. Only the cursor is per call, and
        // the finally block closes it.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfUnitNumber: Int = 1
          val _cursorIndexOfType: Int = 2
          // Status is COALESCE(nextStatus, status), so a pending local status change is shown in
          // preference to the stored one.
          val _cursorIndexOfStatus: Int = 3
          val _cursorIndexOfAccountId: Int = 4
          val _cursorIndexOfAccountName: Int = 5
          val _cursorIndexOfCurrencyIso: Int = 6
          val _cursorIndexOfAccountSupportsAdvancement: Int = 7
          val _cursorIndexOfAccountPrintsChecks: Int = 8
          val _cursorIndexOfMaxTaxPercent: Int = 9
          val _cursorIndexOfPurpose: Int = 10
          // Indexes 11 to 15 come from the LEFT JOIN on PaymentMethod, so all of them are null
          // when the expense has no matching payment method. They are therefore read with null
          // checks.
          val _cursorIndexOfPaymentMethodId: Int = 11
          val _cursorIndexOfPaymentType: Int = 12
          val _cursorIndexOfPaymentMethodName: Int = 13
          val _cursorIndexOfReferenceNumberEditable: Int = 14
          val _cursorIndexOfReferenceNumberMaxLength: Int = 15
          val _cursorIndexOfDistribution: Int = 16
          val _cursorIndexOfAdvancedPayment: Int = 17
          val _cursorIndexOfReferenceNumber: Int = 18
          // Indexes 19 to 21 are the approver_ columns and 22 to 24 are the submitter_ columns, in
          // the same order as the SELECT.
          val _cursorIndexOfPartialName: Int = 19
          val _cursorIndexOfPartialMrn: Int = 20
          val _cursorIndexOfPartialUuid: Int = 21
          val _cursorIndexOfPartialName_1: Int = 22
          val _cursorIndexOfPartialMrn_1: Int = 23
          val _cursorIndexOfPartialUuid_1: Int = 24
          val _cursorIndexOfApprovedDate: Int = 25
          val _cursorIndexOfSubmittedDate: Int = 26
          val _cursorIndexOfRejectionReason: Int = 27
          val _cursorIndexOfWorkerId: Int = 28
          val _result: ExpenseDetailsImpl?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: ExpenseType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // The stored type text must name an ExpenseType constant; otherwise this conversion
            // fails instead of yielding null.
            _tmpType = __ExpenseType_stringToEnum(_tmp)
            val _tmpStatus: ExpenseStatus?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = if (_tmp_1 == null) null else __ExpenseStatus_stringToEnum(_tmp_1)
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpAccountName: String
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName)
            val _tmpCurrencyIso: String
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso)
            val _tmpSupportsAdvancement: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfAccountSupportsAdvancement)
            // Booleans are stored as integers, and any non-zero value counts as true.
            _tmpSupportsAdvancement = _tmp_2 != 0
            val _tmpPrintsChecks: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfAccountPrintsChecks)
            _tmpPrintsChecks = _tmp_3 != 0
            val _tmpMaxTaxPercent: Int
            _tmpMaxTaxPercent = _cursor.getInt(_cursorIndexOfMaxTaxPercent)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpPaymentMethodId: Long?
            if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
              _tmpPaymentMethodId = null
            } else {
              _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId)
            }
            val _tmpPaymentType: PaymentType?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPaymentType)
            }
            _tmpPaymentType = if (_tmp_4 == null) null else __PaymentType_stringToEnum(_tmp_4)
            val _tmpPaymentMethodName: String?
            if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
              _tmpPaymentMethodName = null
            } else {
              _tmpPaymentMethodName = _cursor.getString(_cursorIndexOfPaymentMethodName)
            }
            val _tmpReferenceNumberEditable: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfReferenceNumberEditable)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfReferenceNumberEditable)
            }
            // A null column stays null rather than becoming false, so "unknown" is kept apart from
            // "no".
            _tmpReferenceNumberEditable = _tmp_5?.let { it != 0 }
            val _tmpReferenceNumberMaxLength: Int?
            if (_cursor.isNull(_cursorIndexOfReferenceNumberMaxLength)) {
              _tmpReferenceNumberMaxLength = null
            } else {
              _tmpReferenceNumberMaxLength = _cursor.getInt(_cursorIndexOfReferenceNumberMaxLength)
            }
            val _tmpDistribution: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_cursorIndexOfDistribution)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDistribution)
            }
            _tmpDistribution = _tmp_6?.let { it != 0 }
            val _tmpAdvancedPayment: Boolean?
            val _tmp_7: Int?
            if (_cursor.isNull(_cursorIndexOfAdvancedPayment)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfAdvancedPayment)
            }
            _tmpAdvancedPayment = _tmp_7?.let { it != 0 }
            val _tmpReferenceNumber: String?
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber)
            }
            val _tmpApprovedDate: LocalDate?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfApprovedDate)
            }
            // A null column is passed through as null, and the converter decides the LocalDate for
            // both cases.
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
            // An approver is built when at least one of its three columns is non-null. When all
            // three are null, the approver is null.
            val _tmpApprover: ExpenseApprover?
            if (
              !(_cursor.isNull(_cursorIndexOfPartialName) && _cursor.isNull(_cursorIndexOfPartialMrn) &&
                      _cursor.isNull(_cursorIndexOfPartialUuid))
            ) {
              val _tmplds_tools_ExpenseApprover_name: String
              // Name is read without a null check, so a row with only mrn or uuid set relies on
              // the cursor's handling of a null string here.
              _tmplds_tools_ExpenseApprover_name = _cursor.getString(_cursorIndexOfPartialName)
              val _tmplds_tools_ExpenseApprover_mrn: String?
              if (_cursor.isNull(_cursorIndexOfPartialMrn)) {
                _tmplds_tools_ExpenseApprover_mrn = null
              } else {
                _tmplds_tools_ExpenseApprover_mrn = _cursor.getString(_cursorIndexOfPartialMrn)
              }
              val _tmplds_tools_ExpenseApprover_uuid: String?
              if (_cursor.isNull(_cursorIndexOfPartialUuid)) {
                _tmplds_tools_ExpenseApprover_uuid = null
              } else {
                _tmplds_tools_ExpenseApprover_uuid = _cursor.getString(_cursorIndexOfPartialUuid)
              }
              // The ExpenseApprover arguments are uuid, mrn, name, which is not the column order
              // name, mrn, uuid.
              _tmpApprover =
                  ExpenseApprover(_tmplds_tools_ExpenseApprover_uuid,_tmplds_tools_ExpenseApprover_mrn,_tmplds_tools_ExpenseApprover_name)
            } else  {
              _tmpApprover = null
            }
            val _tmpSubmitter: ExpenseApprover?
            if (
              !(_cursor.isNull(_cursorIndexOfPartialName_1) && _cursor.isNull(_cursorIndexOfPartialMrn_1)
                      && _cursor.isNull(_cursorIndexOfPartialUuid_1))
            ) {
              val _tmplds_tools_ExpenseApprover_name_1: String
              _tmplds_tools_ExpenseApprover_name_1 =
                  _cursor.getString(_cursorIndexOfPartialName_1)
              val _tmplds_tools_ExpenseApprover_mrn_1: String?
              if (_cursor.isNull(_cursorIndexOfPartialMrn_1)) {
                _tmplds_tools_ExpenseApprover_mrn_1 = null
              } else {
                _tmplds_tools_ExpenseApprover_mrn_1 = _cursor.getString(_cursorIndexOfPartialMrn_1)
              }
              val _tmplds_tools_ExpenseApprover_uuid_1: String?
              if (_cursor.isNull(_cursorIndexOfPartialUuid_1)) {
                _tmplds_tools_ExpenseApprover_uuid_1 = null
              } else {
                _tmplds_tools_ExpenseApprover_uuid_1 = _cursor.getString(_cursorIndexOfPartialUuid_1)
              }
              _tmpSubmitter =
                  ExpenseApprover(_tmplds_tools_ExpenseApprover_uuid_1,_tmplds_tools_ExpenseApprover_mrn_1,_tmplds_tools_ExpenseApprover_name_1)
            } else  {
              _tmpSubmitter = null
            }
            _result =
                ExpenseDetailsImpl(_tmpId,_tmpUnitNumber,_tmpType,_tmpStatus,_tmpAccountId,_tmpAccountName,_tmpCurrencyIso,_tmpSupportsAdvancement,_tmpPrintsChecks,_tmpMaxTaxPercent,_tmpPurpose,_tmpPaymentMethodId,_tmpPaymentType,_tmpPaymentMethodName,_tmpReferenceNumberEditable,_tmpReferenceNumberMaxLength,_tmpDistribution,_tmpAdvancedPayment,_tmpReferenceNumber,_tmpApprover,_tmpSubmitter,_tmpApprovedDate,_tmpSubmittedDate,_tmpRejectionReason,_tmpWorkerId)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the shared statement only when the Callable is collected, because every emission
      // of the Flow reuses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Sums ExpenseCategoryCharge.amount for one expense. Amounts are whole Long units, so no
   * rounding happens here.
   */
  public override fun findTotalDataByExpenseIdFlow(expenseId: String): Flow<Long> {
    val _sql: String = """SELECT 
             SUM(amount) AS total
           FROM ExpenseCategoryCharge
           WHERE ExpenseCategoryCharge.expenseId = ?"""
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    return createFlow(__db, false, arrayOf("ExpenseCategoryCharge"), object : Callable<Long> {
      public override fun call(): Long {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long
          // An aggregate query without GROUP BY always returns exactly one row. With no charges
          // SUM gives NULL, and that NULL is read by getLong with no null check.
          if (_cursor.moveToFirst()) {
            val _tmp: Long
            _tmp = _cursor.getLong(0)
            _result = _tmp
          } else {
            _result = 0L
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
   * Participant is LEFT JOINed, so a payee id that matches no participant still yields a row. The
   * row then holds expense.payeeId as id and payeeName as fallbackName.
   */
  public override fun findExpensePayeeByIdFlow(id: String): Flow<ExpensePayeeImpl?> {
    val _sql: String = """SELECT
             COALESCE(participant.id, expense.payeeId) AS id,
             participant.name AS name,
             expense.payeeName AS fallbackName,
             participant.unitNumber AS unitNumber,
             participant.memberUuid AS memberUuid
           FROM Expense expense
             LEFT JOIN Participant participant ON expense.payeeId = participant.id
           WHERE expense.id = ?
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return createFlow(__db, false, arrayOf("Expense", "Participant"), object :
        Callable<ExpensePayeeImpl?> {
      public override fun call(): ExpensePayeeImpl? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfName: Int = 1
          val _cursorIndexOfFallbackName: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfMemberUuid: Int = 4
          val _result: ExpensePayeeImpl?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpFallbackName: String
            // fallbackName is read as non-null; it comes straight from Expense.payeeName.
            _tmpFallbackName = _cursor.getString(_cursorIndexOfFallbackName)
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            val _tmpMemberUuid: String?
            if (_cursor.isNull(_cursorIndexOfMemberUuid)) {
              _tmpMemberUuid = null
            } else {
              _tmpMemberUuid = _cursor.getString(_cursorIndexOfMemberUuid)
            }
            _result =
                ExpensePayeeImpl(_tmpId,_tmpName,_tmpFallbackName,_tmpUnitNumber,_tmpMemberUuid)
          } else {
            _result = null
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
   * Lists the unit's expenses that are not approved or rejected. Expenses submitted by anyone in
   * filterUuids are left out, unless the submitter is unknown or the expense carries an error.
   * Each row also says whether the submitter is one of userUuids.
   */
  public override fun findExpenseSummariesToApproveFlow(
    unitNumber: Long,
    userUuids: List<String>,
    filterUuids: List<String>,
  ): Flow<List<ExpenseToApproveSummaryImpl>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT E.id,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   E.type AS type,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   COALESCE(E.nextStatus, E.status) AS status,")
    _stringBuilder.append("\n")
    // The participant's current name wins, and the stored payee name is the fallback when no
    // participant matches.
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
    // LENGTH is 0 for an empty purpose and COALESCE turns a missing purpose into 0. Both therefore
    // read as false for hasPurpose.
    _stringBuilder.append("                   COALESCE(LENGTH(purpose), 0) AS hasPurpose,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   COALESCE(SUM(amount), 0) AS total,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   FA.currencyIso,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   error,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   workerId,")
    _stringBuilder.append("\n")
    // These placeholders appear in the SELECT list, before the WHERE clause. That is why the
    // userUuids are bound first.
    _stringBuilder.append("                   submitter_uuid IN (")
    val _inputSize: Int = userUuids.size
    // With an empty list this writes "IN ()", which SQLite evaluates as false. submitterIsUser is
    // then false on every row.
    appendPlaceholders(_stringBuilder, _inputSize)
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
    _stringBuilder.append("                     LEFT JOIN ExpenseCategoryCharge ECC on E.id = ECC.expenseId")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE E.unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND (")
    _stringBuilder.append("\n")
    // The effective status is nextStatus when set, otherwise status. A row with both null counts
    // as still to approve.
    _stringBuilder.append("                    (nextStatus IS NULL AND (status IS NULL OR (status != 'APPROVED' AND status != 'REJECTED'))) OR")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    (nextStatus IS NOT NULL AND nextStatus != 'APPROVED' AND nextStatus != 'REJECTED')")
    _stringBuilder.append("\n")
    _stringBuilder.append("                  )")
    _stringBuilder.append("\n")
    // NOT IN over an empty filterUuids list is true, so nothing is filtered out. A NULL
    // submitter_uuid makes NOT IN yield NULL, and that is why IS NULL is tested separately.
    _stringBuilder.append("              AND (submitter_uuid NOT IN (")
    val _inputSize_1: Int = filterUuids.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    // Rows with an error are always kept, even when their submitter is in filterUuids.
    _stringBuilder.append(") OR submitter_uuid IS NULL OR error IS NOT NULL)")
    _stringBuilder.append("\n")
    // Grouping collapses the one-row-per-charge output of the ExpenseCategoryCharge join, so
    // SUM(amount) becomes the total for each expense.
    _stringBuilder.append("            GROUP BY expenseId")
    _stringBuilder.append("\n")
    // Submitted expenses come first, then reimbursement requests, then everything else. Within
    // each group the newest submission comes first, then rows sort by payee name.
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
    // One placeholder per userUuid, one for the unit number and one per filterUuid. Example: 2
    // user uuids and 3 filter uuids give 6 arguments.
    val _argCount: Int = 1 + _inputSize + _inputSize_1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // userUuids take indexes 1 to n, matching their placeholders in the SELECT list.
    for (_item: String in userUuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // The unit number placeholder sits between the userUuids and filterUuids placeholders.
    _argIndex = 1 + _inputSize
    _statement.bindLong(_argIndex, unitNumber)
    // filterUuids start right after the unit number. Example: with 2 userUuids the unit number is
    // bound at 3 and the filter uuids start at 4.
    _argIndex = 2 + _inputSize
    for (_item_1: String in filterUuids) {
      _statement.bindString(_argIndex, _item_1)
      _argIndex++
    }
    // Charges and participants are observed as well, so totals and payee names refresh when they
    // change.
    return createFlow(__db, false, arrayOf("Expense", "FinanceAccount", "Participant", "PaymentMethod",
        "ExpenseCategoryCharge"), object : Callable<List<ExpenseToApproveSummaryImpl>> {
      public override fun call(): List<ExpenseToApproveSummaryImpl> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfType: Int = 1
          val _cursorIndexOfStatus: Int = 2
          val _cursorIndexOfPayeeName: Int = 3
          val _cursorIndexOfPayeeMemberUuid: Int = 4
          val _cursorIndexOfPayeeUnitNumber: Int = 5
          val _cursorIndexOfPaymentType: Int = 6
          val _cursorIndexOfSubmittedDate: Int = 7
          // This query selects uuid, name, mrn, so indexes 8 to 10 are the submitter and 12 to 14
          // the approver. That is the opposite order and grouping from the details query.
          val _cursorIndexOfPartialUuid: Int = 8
          val _cursorIndexOfPartialName: Int = 9
          val _cursorIndexOfPartialMrn: Int = 10
          val _cursorIndexOfApprovedDate: Int = 11
          val _cursorIndexOfPartialUuid_1: Int = 12
          val _cursorIndexOfPartialName_1: Int = 13
          val _cursorIndexOfPartialMrn_1: Int = 14
          val _cursorIndexOfHasPurpose: Int = 15
          // COALESCE makes the total 0, not null, for an expense with no charges.
          val _cursorIndexOfTotal: Int = 16
          val _cursorIndexOfCurrencyIso: Int = 17
          val _cursorIndexOfError: Int = 18
          val _cursorIndexOfWorkerId: Int = 19
          val _cursorIndexOfSubmitterIsUser: Int = 20
          // Pre-sized to the row count. An empty result returns an empty list, never null.
          val _result: MutableList<ExpenseToApproveSummaryImpl> = ArrayList<ExpenseToApproveSummaryImpl>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item_2: ExpenseToApproveSummaryImpl
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpType: ExpenseType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = __ExpenseType_stringToEnum(_tmp)
            val _tmpStatus: ExpenseStatus?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = if (_tmp_1 == null) null else __ExpenseStatus_stringToEnum(_tmp_1)
            val _tmpPayeeName: String
            // payeeName is read as non-null, so it relies on either the participant name or
            // Expense.payeeName being set.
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
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPaymentType)
            }
            _tmpPaymentType = if (_tmp_2 == null) null else __PaymentType_stringToEnum(_tmp_2)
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
            // This is the SQL IN result; a NULL submitter_uuid yields NULL, which the cursor reads
            // here as an integer.
            _tmpSubmitterIsUser = _tmp_6 != 0
            val _tmpSubmitter: ExpenseApprover?
            if (
              !(_cursor.isNull(_cursorIndexOfPartialUuid) && _cursor.isNull(_cursorIndexOfPartialName) &&
                      _cursor.isNull(_cursorIndexOfPartialMrn))
            ) {
              val _tmplds_tools_ExpenseApprover_uuid: String?
              if (_cursor.isNull(_cursorIndexOfPartialUuid)) {
                _tmplds_tools_ExpenseApprover_uuid = null
              } else {
                _tmplds_tools_ExpenseApprover_uuid = _cursor.getString(_cursorIndexOfPartialUuid)
              }
              val _tmplds_tools_ExpenseApprover_name: String
              _tmplds_tools_ExpenseApprover_name = _cursor.getString(_cursorIndexOfPartialName)
              val _tmplds_tools_ExpenseApprover_mrn: String?
              if (_cursor.isNull(_cursorIndexOfPartialMrn)) {
                _tmplds_tools_ExpenseApprover_mrn = null
              } else {
                _tmplds_tools_ExpenseApprover_mrn = _cursor.getString(_cursorIndexOfPartialMrn)
              }
              // Same uuid, mrn, name argument order as in the details query, even though the
              // columns here come in the order uuid, name, mrn.
              _tmpSubmitter =
                  ExpenseApprover(_tmplds_tools_ExpenseApprover_uuid,_tmplds_tools_ExpenseApprover_mrn,_tmplds_tools_ExpenseApprover_name)
            } else  {
              _tmpSubmitter = null
            }
            val _tmpApprover: ExpenseApprover?
            if (
              !(_cursor.isNull(_cursorIndexOfPartialUuid_1) && _cursor.isNull(_cursorIndexOfPartialName_1)
                      && _cursor.isNull(_cursorIndexOfPartialMrn_1))
            ) {
              val _tmplds_tools_ExpenseApprover_uuid_1: String?
              if (_cursor.isNull(_cursorIndexOfPartialUuid_1)) {
                _tmplds_tools_ExpenseApprover_uuid_1 = null
              } else {
                _tmplds_tools_ExpenseApprover_uuid_1 = _cursor.getString(_cursorIndexOfPartialUuid_1)
              }
              val _tmplds_tools_ExpenseApprover_name_1: String
              _tmplds_tools_ExpenseApprover_name_1 =
                  _cursor.getString(_cursorIndexOfPartialName_1)
              val _tmplds_tools_ExpenseApprover_mrn_1: String?
              if (_cursor.isNull(_cursorIndexOfPartialMrn_1)) {
                _tmplds_tools_ExpenseApprover_mrn_1 = null
              } else {
                _tmplds_tools_ExpenseApprover_mrn_1 = _cursor.getString(_cursorIndexOfPartialMrn_1)
              }
              _tmpApprover =
                  ExpenseApprover(_tmplds_tools_ExpenseApprover_uuid_1,_tmplds_tools_ExpenseApprover_mrn_1,_tmplds_tools_ExpenseApprover_name_1)
            } else  {
              _tmpApprover = null
            }
            _item_2 =
                ExpenseToApproveSummaryImpl(_tmpId,_tmpType,_tmpStatus,_tmpPayeeName,_tmpPayeeMemberUuid,_tmpPayeeUnitNumber,_tmpPaymentType,_tmpSubmittedDate,_tmpSubmitter,_tmpApprovedDate,_tmpApprover,_tmpHasPurpose,_tmpTotal,_tmpCurrencyIso,_tmpError,_tmpWorkerId,_tmpSubmitterIsUser)
            _result.add(_item_2)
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
   * This DAO uses no type converter classes; dates go through DateTimeConverters directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
