/*
 * Deletes every unit whose number is absent from the list and returns how many were removed. It
 * builds the NOT IN clause with one placeholder per element and runs it in a transaction on
 * dao.__db.
 */
package org.valnoria.ldstools.database.member.churchunit

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteUnitsNotInUnitsCallable(
    private val unitNumbers: List<Long>,
    private val dao: ChurchUnitDao_Impl
) : Callable<Int> {
  @Throws(Exception::class)
  public override fun call(): Int? {
    var _result: Int? = null
    val _sb: StringBuilder = newStringBuilder()
    // An empty list yields NOT IN (), which is true for every row, so the whole table is cleared.
    _sb.append("DELETE FROM unit WHERE unitNumber NOT IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    dao.__db.beginTransaction()
    try {
      _result = _stmt.executeUpdateDelete()
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      // Ends the transaction, committing only if the delete completed.
      dao.__db.endTransaction()
    }
  }
}
