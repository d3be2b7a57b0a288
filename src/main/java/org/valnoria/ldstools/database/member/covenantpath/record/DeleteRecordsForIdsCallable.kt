/*
 * Deletes every CovenantPathRecord row whose id is in the given list, using one statement run
 * inside a transaction, and returns how many rows were removed.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteRecordsForIdsCallable(
    private val ids: List<String>,
    private val dao: CovenantPathRecordDao_Impl
) : Callable<Int> {
    override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM CovenantPathRecord WHERE id IN (")
        val _inputSize: Int = ids.size
        // One placeholder is written per id, so three ids give "WHERE id IN (?,?,?)". The bind
        // loop below must cover the same count.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: String in ids) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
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
