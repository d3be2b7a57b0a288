/*
 * Deletes the TempleName rows whose unitNumber is in the given list. It builds one IN statement
 * with a placeholder for each number and binds the numbers in order from index 1. The delete then
 * runs in a transaction on the DAO's database.
 */
package org.valnoria.ldstools.database.temple.name

import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class TempleNameDeleteUnitNumbersCallable(
  private val unitNumbers: List<Long>,
  private val dao: TempleNameDao_Impl,
) : Callable<Unit> {
  public override fun call() {
    val _builder: StringBuilder = StringBuilder()
    _builder.append("DELETE FROM TempleName WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    // For three unit numbers this appends ?,?,? so the SQL ends in IN (?,?,?).
    appendPlaceholders(_builder, _inputSize)
    _builder.append(")")
    val _sql: String = _builder.toString()
    val _stmt: SupportSQLiteStatement = dao.db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    dao.db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      dao.db.setTransactionSuccessful()
    } finally {
      dao.db.endTransaction()
    }
  }
}
