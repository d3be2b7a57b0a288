/*
 * Deletes the Missionary rows of one source type whose unit number is in a given list, and returns
 * how many rows it removed. The SQL is built on each call because the IN list needs one
 * placeholder per unit number.
 */
package org.valnoria.ldstools.database.missionary.missionary

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType

internal class DeleteBySourceTypeAndUnitsCallable(
    public val unitNumbers: List<Long>,
    private val dao: MissionaryDao_Impl,
    public val sourceType: SourceType,
) : Callable<Int> {
    public override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM Missionary WHERE sourceType = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND unitNumber IN (")
        val _inputSize: Int = unitNumbers.size
        // For unitNumbers [10, 20] the SQL becomes "... sourceType = ? AND unitNumber IN (?,?)".
        // The source type goes at index 1 and the units at 2 and 3. An empty list gives "IN ()",
        // which SQLite treats as false, so nothing is deleted.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = dao.db.compileStatement(_sql)
        var _argIndex: Int = 1
        val _tmp: String? = MissionaryEnumConverters.fromAssignmentTypeToString(sourceType)
        // If the converter returns null, NULL is bound. "sourceType = NULL" is never true, so no
        // row is deleted.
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
        dao.db.beginTransaction()
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            val _result: Int = _stmt.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
            return _result
        } finally {
            dao.db.endTransaction()
        }
    }
}
