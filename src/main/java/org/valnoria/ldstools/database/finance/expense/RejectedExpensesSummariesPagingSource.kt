/*
 * Turns each row of a paged rejected-expense query into a RejectedExpenseSummaryImpl.
 * LimitOffsetPagingSource runs the source query one page at a time and hands each page's cursor to
 * convertRows. The type, status and payment-type text is converted by ExpenseDao_Impl, and the
 * date by DateTimeConverters. Unlike the approved summaries, the date here may be null, and the
 * rows carry an extra approval-error column.
 */
package org.valnoria.ldstools.database.finance.expense

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.expense.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters

internal class RejectedExpensesSummariesPagingSource(
    __sourceQuery: RoomSQLiteQuery,
    private val expenseDao: ExpenseDao_Impl,
    db: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<RejectedExpenseSummaryImpl>(__sourceQuery, db, *tables) {
    /**
     * Columns are read by fixed position, so the source query must select exactly these twelve
     * columns in this order. Approval error sits at index 8, between the date and the amount,
     * which shifts amount, payee and transaction id one place later than in the approved layout.
     */
    override fun convertRows(cursor: Cursor): List<RejectedExpenseSummaryImpl> {
        val _cursorIndexOfId: Int = 0
        val _cursorIndexOfType: Int = 1
        val _cursorIndexOfStatus: Int = 2
        val _cursorIndexOfApproverIndStatus: Int = 3
        val _cursorIndexOfWorkerId: Int = 4
        val _cursorIndexOfError: Int = 5
        val _cursorIndexOfPaymentType: Int = 6
        val _cursorIndexOfDate: Int = 7
        val _cursorIndexOfApprovalError: Int = 8
        val _cursorIndexOfAmount: Int = 9
        val _cursorIndexOfPayee: Int = 10
        val _cursorIndexOfChurchTransId: Int = 11
        // The list is presized to the page's row count.
        val _result: MutableList<RejectedExpenseSummaryImpl> = ArrayList<RejectedExpenseSummaryImpl>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: RejectedExpenseSummaryImpl
            val _tmpId: String
            _tmpId = cursor.getString(_cursorIndexOfId)
            val _tmpType: ExpenseType
            val _tmp: String
            _tmp = cursor.getString(_cursorIndexOfType)
            // The type and status columns are read without a null check and converted by the DAO,
            // so both are expected to hold text.
            _tmpType = expenseDao.__ExpenseType_stringToEnum(_tmp)
            val _tmpStatus: ExpenseStatus
            val _tmp_1: String
            _tmp_1 = cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = expenseDao.__ExpenseStatus_stringToEnum_1(_tmp_1)
            val _tmpApproverIndStatus: String
            _tmpApproverIndStatus = cursor.getString(_cursorIndexOfApproverIndStatus)
            val _tmpWorkerId: Long?
            if (cursor.isNull(_cursorIndexOfWorkerId)) {
                _tmpWorkerId = null
            } else {
                _tmpWorkerId = cursor.getLong(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (cursor.isNull(_cursorIndexOfError)) {
                _tmpError = null
            } else {
                _tmpError = cursor.getString(_cursorIndexOfError)
            }
            val _tmpPaymentType: PaymentType?
            if (cursor.isNull(_cursorIndexOfPaymentType)) {
                _tmpPaymentType = null
            } else {
                val _tmp_2: String
                _tmp_2 = cursor.getString(_cursorIndexOfPaymentType)
                _tmpPaymentType = expenseDao.__PaymentType_stringToEnum(_tmp_2)
            }
            val _tmpDate: LocalDate?
            val _tmp_3: String?
            if (cursor.isNull(_cursorIndexOfDate)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfDate)
            }
            // A null from the converter is kept as a null date, so an empty or unparsed date
            // column still yields a row instead of failing the page.
            _tmpDate = DateTimeConverters.fromStringToLocalDate(_tmp_3)
            val _tmpApprovalError: String?
            if (cursor.isNull(_cursorIndexOfApprovalError)) {
                _tmpApprovalError = null
            } else {
                _tmpApprovalError = cursor.getString(_cursorIndexOfApprovalError)
            }
            val _tmpAmount: Long
            // Amount is read with getLong and no null check, so the column is expected to hold an
            // integer.
            _tmpAmount = cursor.getLong(_cursorIndexOfAmount)
            val _tmpPayee: String
            _tmpPayee = cursor.getString(_cursorIndexOfPayee)
            val _tmpChurchTransId: String?
            if (cursor.isNull(_cursorIndexOfChurchTransId)) {
                _tmpChurchTransId = null
            } else {
                _tmpChurchTransId = cursor.getString(_cursorIndexOfChurchTransId)
            }
            // Arguments are passed by position in the column order above, with the approval error
            // placed after the date.
            _item = RejectedExpenseSummaryImpl(_tmpId,_tmpType,_tmpStatus,_tmpApproverIndStatus,_tmpWorkerId,_tmpError,_tmpPaymentType,_tmpDate,_tmpApprovalError,_tmpAmount,_tmpPayee,_tmpChurchTransId)
            _result.add(_item)
        }
        return _result
    }
}
