/*
 * Deletes every Household row whose uuid is in the given list and returns the number removed. The
 * SQL gets one placeholder per uuid, and the uuids are bound as strings from index 1 in list
 * order. The delete runs in a transaction that commits only when executeUpdateDelete returns
 * without throwing.
 */
package org.valnoria.ldstools.database.member.household

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteHouseholdsForUuidsCallable(
    private val uuids: List<String>,
    private val dao: HouseholdDao_Impl,
) : Callable<Int> {
    public override fun call(): Int {
        var _result: Int = 0
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM Household WHERE uuid IN (")
        val _inputSize: Int = uuids.size
        // An empty list yields IN (), which SQLite matches against no row, so nothing is deleted.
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
            _result = _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
