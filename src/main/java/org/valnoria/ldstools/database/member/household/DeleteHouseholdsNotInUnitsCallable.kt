/*
 * Deletes every Household row whose unitNumber is not in the given list and returns the count
 * removed. One placeholder is bound per number, in list order. If the delete throws,
 * setTransactionSuccessful is skipped, so endTransaction in the finally block rolls the change
 * back.
 */
package org.valnoria.ldstools.database.member.household

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteHouseholdsNotInUnitsCallable(
    private val unitNumbers: List<Long>,
    private val dao: HouseholdDao_Impl,
) : Callable<Int> {
    public override fun call(): Int {
        var _result: Int = 0
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM Household WHERE unitNumber NOT IN (")
        val _inputSize: Int = unitNumbers.size
        // An empty list gives NOT IN (), which SQLite treats as true for every row, so the whole
        // table is cleared.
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
