/*
 * Turns rows of an expense summary query, each carrying a rejection reason, into
 * RejectedExpenseSummaryImpl objects for Room paging. LimitOffsetPagingSource runs the query one
 * page at a time and hands each page's cursor to convertRows, which builds one summary per row in
 * cursor order. Enum columns are decoded through the given ExpenseDao_Impl and the date column
 * through DateTimeConverters.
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

/**
 * The tables passed on let the base class invalidate this source when any of them changes, so
 * later loads see updated rows.
 */
internal class RejectedExpensesSummariesPagingSource(
    query: RoomSQLiteQuery,
    private val expenseDao: ExpenseDao_Impl,
    database: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<RejectedExpenseSummaryImpl>(query, database, *tables) {
    override fun convertRows(cursor: Cursor): MutableList<RejectedExpenseSummaryImpl> {
        // Columns are read by fixed position, so the query must select its twelve columns in
        // exactly this order, and reordering the SELECT would misread fields.
        val _cursorIndexOfId: Int = 0
        val _cursorIndexOfType: Int = 1
        val _cursorIndexOfStatus: Int = 2
        val _cursorIndexOfAccountName: Int = 3
        val _cursorIndexOfPaymentMethodId: Int = 4
        val _cursorIndexOfPaymentMethodName: Int = 5
        val _cursorIndexOfPaymentType: Int = 6
        val _cursorIndexOfPaymentMethodDate: Int = 7
        val _cursorIndexOfReferenceNumber: Int = 8
        val _cursorIndexOfUnitNumber: Int = 9
        val _cursorIndexOfWorkerId: Int = 10
        val _cursorIndexOfRejectionReason: Int = 11
        // Presizing to the row count avoids list growth, and an empty cursor yields an empty list.
        val _result: MutableList<RejectedExpenseSummaryImpl> = ArrayList<RejectedExpenseSummaryImpl>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: RejectedExpenseSummaryImpl
            val _tmpId: String
            // Id, type, status, account name, unit number and worker id are read with no null
            // check, so the query must never return NULL in those columns.
            _tmpId = cursor.getString(_cursorIndexOfId)
            val _tmpType: ExpenseType
            _tmpType = expenseDao.__ExpenseType_stringToEnum(cursor.getString(_cursorIndexOfType))
            val _tmpStatus: ExpenseStatus
            _tmpStatus = expenseDao.__ExpenseStatus_stringToEnum_1(cursor.getString(_cursorIndexOfStatus))
            val _tmpAccountName: String
            _tmpAccountName = cursor.getString(_cursorIndexOfAccountName)
            val _tmpPaymentMethodId: Long?
            if (cursor.isNull(_cursorIndexOfPaymentMethodId)) {
                _tmpPaymentMethodId = null
            } else {
                _tmpPaymentMethodId = cursor.getLong(_cursorIndexOfPaymentMethodId)
            }
            val _tmpPaymentMethodName: String?
            if (cursor.isNull(_cursorIndexOfPaymentMethodName)) {
                _tmpPaymentMethodName = null
            } else {
                _tmpPaymentMethodName = cursor.getString(_cursorIndexOfPaymentMethodName)
            }
            val _tmpPaymentType: PaymentType?
            if (cursor.isNull(_cursorIndexOfPaymentType)) {
                _tmpPaymentType = null
            } else {
                val _tmp: String
                _tmp = cursor.getString(_cursorIndexOfPaymentType)
                // The payment type converter is called only when the column holds a value.
                _tmpPaymentType = expenseDao.`__PaymentType_stringToEnum`(_tmp)
            }
            val _tmpPaymentMethodDate: LocalDate?
            val _tmp_1: String?
            if (cursor.isNull(_cursorIndexOfPaymentMethodDate)) {
                _tmp_1 = null
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfPaymentMethodDate)
            }
            // Unlike the other nullable fields, the date always goes through the converter, which
            // receives null when the column is NULL.
            _tmpPaymentMethodDate = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            val _tmpReferenceNumber: String?
            if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
                _tmpReferenceNumber = null
            } else {
                _tmpReferenceNumber = cursor.getString(_cursorIndexOfReferenceNumber)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpWorkerId: String
            _tmpWorkerId = cursor.getString(_cursorIndexOfWorkerId)
            val _tmpRejectionReason: String?
            if (cursor.isNull(_cursorIndexOfRejectionReason)) {
                _tmpRejectionReason = null
            } else {
                _tmpRejectionReason = cursor.getString(_cursorIndexOfRejectionReason)
            }
            // Arguments are positional and must follow the constructor order of
            // RejectedExpenseSummaryImpl.
            _item = RejectedExpenseSummaryImpl(_tmpId,_tmpType,_tmpStatus,_tmpAccountName,_tmpPaymentMethodId,_tmpPaymentMethodName,_tmpPaymentType,_tmpPaymentMethodDate,_tmpReferenceNumber,_tmpUnitNumber,_tmpWorkerId,_tmpRejectionReason)
            _result.add(_item)
        }
        return _result
    }
}
