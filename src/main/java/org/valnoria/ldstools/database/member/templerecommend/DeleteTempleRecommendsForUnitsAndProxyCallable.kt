/*
 * Deletes TempleRecommend rows whose unitNumber is in the given collection and whose proxy flag
 * equals the given value, and returns how many rows were removed. It compiles a fresh statement
 * through the DAO's __db, because the placeholder count follows the collection size, and runs it
 * inside a transaction.
 */
package org.valnoria.ldstools.database.member.templerecommend

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

public class DeleteTempleRecommendsForUnitsAndProxyCallable(
  private val unitNumbers: Collection<Long>,
  private val dao: TempleRecommendDao_Impl,
  private val proxy: Boolean,
) : Callable<Int> {
  public override fun call(): Int {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("DELETE FROM TempleRecommend WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND proxy = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The proxy argument comes after all unit placeholders, so with three unit numbers it binds at
    // index 4.
    _argIndex = 1 + _inputSize
    val _tmp: Int = if (proxy) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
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
