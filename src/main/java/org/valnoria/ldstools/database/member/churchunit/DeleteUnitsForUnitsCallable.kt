/*
 * Deletes the units whose numbers are listed and returns the row count. It builds one ? per
 * element at call time and runs the delete inside a transaction on dao.__db.
 */
package org.valnoria.ldstools.database.member.churchunit

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteUnitsForUnitsCallable(
    private val unitNumbers: List<Long>,
    private val dao: ChurchUnitDao_Impl
) : Callable<Int> {
  @Throws(Exception::class)
  public override fun call(): Int? {
    var _result: Int? = null
    val _sb: StringBuilder = newStringBuilder()
    _sb.append("DELETE FROM unit WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
    var _argIndex: Int = 1
    // Placeholders are 1-based, so the element at list position i binds to index i + 1.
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
      // If setTransactionSuccessful was never called, as when the delete throws, this rolls the
      // transaction back.
      dao.__db.endTransaction()
    }
  }
}
