/*
 * Deletes all CovenantPathRecord rows of every type whose unitNumber is in the given list, running
 * the single statement in a transaction and returning the deleted count.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteRecordsForUnitsCallable(
    private val unitNumbers: List<Long>,
    private val dao: CovenantPathRecordDao_Impl
) : Callable<Int> {
    override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM CovenantPathRecord WHERE unitNumber in (")
        val _inputSize: Int = unitNumbers.size
        // Writes one placeholder per unit number, and the loop binds them from index 1 in list
        // order. The delete is committed only if executeUpdateDelete returns without throwing.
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
