/*
 * Turns rows of the payment request summary query into PaymentRequestSummaryImpl objects for paged
 * loading, while LimitOffsetPagingSource runs the query a page at a time over the given tables.
 * convertRows walks the cursor and reads each column by fixed position, mapping SQL NULL to Kotlin
 * null for nullable fields. It also parses the date with DateTimeConverters and turns the error
 * string into a FinanceValidationError through the dao.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import java.time.LocalDate
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.database.core.converter.DateTimeConverters

class PaymentRequestSummaryPagingSource(
  sourceQuery: RoomSQLiteQuery,
  private val dao: PaymentRequestDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<PaymentRequestSummaryImpl>(sourceQuery, db, *tables) {
  protected override fun convertRows(cursor: Cursor): List<PaymentRequestSummaryImpl> {
    // Columns are read by position, in the order of the summary query
    val _cursorIndexOfId: Int = 0
    val _cursorIndexOfPayeeUuid: Int = 1
    val _cursorIndexOfPayeeUnitNumber: Int = 2
    // Index 3 is Unit.unitNumber from the left join. It is null when payeeUuid matches no Unit,
    // and it is separate from payeeUnitNumber at index 2.
    val _cursorIndexOfUnitNumber: Int = 3
    val _cursorIndexOfPayeeName: Int = 4
    val _cursorIndexOfPayeeAddress: Int = 5
    val _cursorIndexOfDate: Int = 6
    val _cursorIndexOfPurpose: Int = 7
    val _cursorIndexOfAccountId: Int = 8
    val _cursorIndexOfIsSubmitted: Int = 9
    val _cursorIndexOfWorkerId: Int = 10
    val _cursorIndexOfError: Int = 11
    // The capacity is the cursor's row count, so the list never has to grow while it fills.
    val _result: MutableList<PaymentRequestSummaryImpl> = ArrayList<PaymentRequestSummaryImpl>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _item: PaymentRequestSummaryImpl
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpPayeeUuid: String?
      if (cursor.isNull(_cursorIndexOfPayeeUuid)) {
        _tmpPayeeUuid = null
      } else {
        _tmpPayeeUuid = cursor.getString(_cursorIndexOfPayeeUuid)
      }
      val _tmpPayeeUnitNumber: Long?
      if (cursor.isNull(_cursorIndexOfPayeeUnitNumber)) {
        _tmpPayeeUnitNumber = null
      } else {
        _tmpPayeeUnitNumber = cursor.getLong(_cursorIndexOfPayeeUnitNumber)
      }
      val _tmpUnitNumber: Long?
      if (cursor.isNull(_cursorIndexOfUnitNumber)) {
        _tmpUnitNumber = null
      } else {
        _tmpUnitNumber = cursor.getLong(_cursorIndexOfUnitNumber)
      }
      val _tmpPayeeName: String?
      if (cursor.isNull(_cursorIndexOfPayeeName)) {
        _tmpPayeeName = null
      } else {
        _tmpPayeeName = cursor.getString(_cursorIndexOfPayeeName)
      }
      val _tmpPayeeAddress: String?
      if (cursor.isNull(_cursorIndexOfPayeeAddress)) {
        _tmpPayeeAddress = null
      } else {
        _tmpPayeeAddress = cursor.getString(_cursorIndexOfPayeeAddress)
      }
      val _tmpDate: String?
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate = null
      } else {
        _tmpDate = cursor.getString(_cursorIndexOfDate)
      }
      val _tmp: LocalDate?
      _tmp = DateTimeConverters.fromStringToLocalDate(_tmpDate)
      if (_tmp == null) {
        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
      } else {
        val _tmpPurpose: String?
        if (cursor.isNull(_cursorIndexOfPurpose)) {
          _tmpPurpose = null
        } else {
          _tmpPurpose = cursor.getString(_cursorIndexOfPurpose)
        }
        val _tmpAccountId: Long
        _tmpAccountId = cursor.getLong(_cursorIndexOfAccountId)
        val _tmpIsSubmitted: Boolean
        val _tmp_1: Int
        _tmp_1 = cursor.getInt(_cursorIndexOfIsSubmitted)
        // isSubmitted arrives as the integer result of workerId IS NOT NULL, so 1 maps to true and
        // 0 maps to false.
        _tmpIsSubmitted = _tmp_1 != 0
        val _tmpWorkerId: String?
        if (cursor.isNull(_cursorIndexOfWorkerId)) {
          _tmpWorkerId = null
        } else {
          _tmpWorkerId = cursor.getString(_cursorIndexOfWorkerId)
        }
        val _tmpError: FinanceValidationError?
        if (cursor.isNull(_cursorIndexOfError)) {
          _tmpError = null
        } else {
          val _tmp_2: String
          _tmp_2 = cursor.getString(_cursorIndexOfError)
          // The stored error text is mapped back to its enum by the dao's converter.
          _tmpError = dao.__FinanceValidationError_stringToEnum(_tmp_2)
        }
        _item = PaymentRequestSummaryImpl(_tmpId,_tmpPayeeUuid,_tmpPayeeUnitNumber,_tmpUnitNumber,_tmpPayeeName,_tmpPayeeAddress,_tmp,_tmpPurpose,_tmpAccountId,_tmpIsSubmitted,_tmpWorkerId,_tmpError)
        _result.add(_item)
      }
    }
    // Rows are returned in cursor order, and an empty page gives an empty list.
    return _result
  }
}
