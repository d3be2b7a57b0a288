/*
 * Turns each row of a paged expense query into an ApprovedExpenseSummaryImpl.
 * LimitOffsetPagingSource runs the source query one page at a time with a limit and offset, and
 * passes each page's cursor to convertRows. The type, status and payment-type text columns are
 * turned into enums by converters on ExpenseDao_Impl. The date text is parsed by
 * DateTimeConverters. Rows are added in cursor order, so each page keeps the query's own ordering.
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

internal class ApprovedExpensesSummariesPagingSource(
    __sourceQuery: RoomSQLiteQuery,
    private val expenseDao: ExpenseDao_Impl,
    db: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<ApprovedExpenseSummaryImpl>(__sourceQuery, db, *tables) {
    /**
     * Columns are read by fixed position, not looked up by name. The source query must therefore
     * select exactly these eleven columns in this order. Reordering the SELECT would put values in
     * the wrong fields or pass the wrong text to a converter.
     */
    override fun convertRows(cursor: Cursor): List<ApprovedExpenseSummaryImpl> {
        val _cursorIndexOfId: Int = 0
        val _cursorIndexOfType: Int = 1
        val _cursorIndexOfStatus: Int = 2
        val _cursorIndexOfApproverIndStatus: Int = 3
        val _cursorIndexOfWorkerId: Int = 4
        val _cursorIndexOfError: Int = 5
        val _cursorIndexOfPaymentType: Int = 6
        val _cursorIndexOfDate: Int = 7
        val _cursorIndexOfAmount: Int = 8
        val _cursorIndexOfPayee: Int = 9
        val _cursorIndexOfChurchTransId: Int = 10
        // The list is presized to the cursor's row count, which for a single page is at most that
        // page's limit.
        val _result: MutableList<ApprovedExpenseSummaryImpl> = ArrayList<ApprovedExpenseSummaryImpl>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: ApprovedExpenseSummaryImpl
            val _tmpId: String
            _tmpId = cursor.getString(_cursorIndexOfId)
            val _tmpType: ExpenseType
            val _tmp: String
            _tmp = cursor.getString(_cursorIndexOfType)
            // The stored type text becomes an ExpenseType through the DAO's converter, and the
            // status column below is converted the same way. Both columns are read without a null
            // check, so they are expected to hold a value.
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
            val _tmpDate: LocalDate
            val _tmp_3: String?
            if (cursor.isNull(_cursorIndexOfDate)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfDate)
            }
            // The summary needs a non-null date. If the converter returns null, whether because
            // the column was NULL or for any other reason, building the page fails with
            // IllegalStateException rather than producing a row with no date.
            val _tmp_4: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_3)
            if (_tmp_4 == null) {
                throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
                _tmpDate = _tmp_4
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
            // Arguments are passed by position and follow the column order above.
            _item = ApprovedExpenseSummaryImpl(_tmpId,_tmpType,_tmpStatus,_tmpApproverIndStatus,_tmpWorkerId,_tmpError,_tmpPaymentType,_tmpDate,_tmpAmount,_tmpPayee,_tmpChurchTransId)
            _result.add(_item)
        }
        return _result
    }
}
