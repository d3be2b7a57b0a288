/*
 * Deletes every CovenantPathRecord row whose individualUuid is in the given list and returns the
 * count of deleted rows, running the single delete inside a transaction.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteRecordsForIndividualUuidsCallable(
    private val uuids: List<String>,
    private val dao: CovenantPathRecordDao_Impl
) : Callable<Int> {
    override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM CovenantPathRecord WHERE individualUuid IN (")
        val _inputSize: Int = uuids.size
        // Writes one placeholder per uuid. The loop then binds the uuids in list order starting at
        // index 1, so uuids [a, b] make "IN (?,?)" with a at 1 and b at 2.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: String in uuids) {
            _stmt.bindString(_argIndex, _item)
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
