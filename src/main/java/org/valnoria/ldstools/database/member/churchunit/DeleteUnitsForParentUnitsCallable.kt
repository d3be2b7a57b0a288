/*
 * Runs one delete that removes the given units and every row whose parentUnitNumber is one of
 * them, returning how many rows went. The SQL is built at call time with a placeholder per list
 * element. The list is bound twice, and the statement runs inside a transaction on dao.__db, so a
 * failing delete is rolled back.
 */
package org.valnoria.ldstools.database.member.churchunit

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteUnitsForParentUnitsCallable(
    private val parentUnits: List<Long>,
    private val dao: ChurchUnitDao_Impl
) : Callable<Int> {
  @Throws(Exception::class)
  public override fun call(): Int? {
    var _result: Int? = null
    val _sb: StringBuilder = newStringBuilder()
    _sb.append("DELETE FROM Unit WHERE unitNumber IN (")
    val _inputSize: Int = parentUnits.size
    // Adds one comma-separated ? per element; [5, 7] ends up as IN (?,?) OR parentUnitNumber IN
    // (?,?).
    appendPlaceholders(_sb, _inputSize)
    _sb.append(") OR parentUnitNumber IN (")
    val _inputSize_1: Int = parentUnits.size
    appendPlaceholders(_sb, _inputSize_1)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Long in parentUnits) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The second copy starts after the first block of placeholders; with two items, binds go to 1
    // and 2, then 3 and 4.
    var _argIndex_1: Int = 1 + _inputSize
    for (_item_1: Long in parentUnits) {
      _stmt.bindLong(_argIndex_1, _item_1)
      _argIndex_1++
    }
    dao.__db.beginTransaction()
    try {
      _result = _stmt.executeUpdateDelete()
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
