/*
 * Deletes all calendars of the given units in one transaction and returns how many rows went. The
 * SQL is built on each call because the IN list needs one placeholder per unit number.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteAllCalendarsForUnitsCallable (
  private val unitNumbers: List<Long>,
  private val dao: CalendarDao_Impl,
) : Callable<Int> {
  public override fun call(): Int {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("DELETE FROM Calendar WHERE unitId IN (")
    val _inputSize: Int = unitNumbers.size
    // For three unit numbers this appends ?,?,? so the clause reads IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
    // SQLite bind indexes start at 1 and follow the placeholder order.
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
    // finally rolls the delete back.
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
