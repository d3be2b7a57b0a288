/*
 * Deletes every payment request whose unitNumber is in the given list and returns the number of
 * rows removed. It builds the IN clause with one placeholder per list element, binds the numbers
 * and runs the delete inside a transaction on the dao's database.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteRequestsInUnitsCallable(
  private val unitNumbers: List<Long>,
  private val dao: PaymentRequestDao_Impl,
) : Callable<Int> {
  public override fun call(): Int {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("DELETE FROM PaymentRequest WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    // For three unit numbers this yields IN (?,?,?), and the loop below binds them from index 1 in
    // list order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    dao.__db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
