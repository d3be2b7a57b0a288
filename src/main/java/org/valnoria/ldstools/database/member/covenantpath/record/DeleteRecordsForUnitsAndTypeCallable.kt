/*
 * Deletes the CovenantPathRecord rows of one CovenantPathType that belong to any of the given unit
 * numbers, in one transaction, and returns the number of rows deleted.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters

class DeleteRecordsForUnitsAndTypeCallable(
    private val unitNumbers: List<Long>,
    private val dao: CovenantPathRecordDao_Impl,
    private val type: CovenantPathType
) : Callable<Int> {
    override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM CovenantPathRecord WHERE type = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND unitNumber in (")
        val _inputSize: Int = unitNumbers.size
        // The type placeholder comes first, so unit numbers [10, 20] give "type = ? AND unitNumber
        // in (?,?)" with the type string at index 1, 10 at 2 and 20 at 3.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        val _tmp: String? = MemberEnumConverters.fromProgressRecordTypeToString(type)
        // If the converter yields null, the type is bound as NULL. Since "type = NULL" is never
        // true in SQL, no rows are deleted in that case.
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex = 2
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
