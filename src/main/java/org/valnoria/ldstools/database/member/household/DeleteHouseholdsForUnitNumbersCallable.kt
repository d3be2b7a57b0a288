/*
 * Deletes every Household row whose unitNumber appears in the list and returns how many rows were
 * removed. call() builds the SQL with one placeholder per number and binds the numbers in list
 * order. It then runs the delete inside a transaction on dao.__db that commits only if the
 * statement finishes.
 */
package org.valnoria.ldstools.database.member.household

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteHouseholdsForUnitNumbersCallable(
    private val unitNumbers: List<Long>,
    private val dao: HouseholdDao_Impl,
) : Callable<Int> {
    public override fun call(): Int {
        var _result: Int = 0
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM Household WHERE unitNumber IN (")
        val _inputSize: Int = unitNumbers.size
        // Three numbers give IN (?,?,?). An empty list gives IN (), which SQLite treats as
        // matching no row, so 0 is returned.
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
            _result = _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
