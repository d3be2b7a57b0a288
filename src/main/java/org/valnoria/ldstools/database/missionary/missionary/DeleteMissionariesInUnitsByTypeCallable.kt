/*
 * Deletes the Missionary rows in the listed units that have one source type, and returns the count
 * removed. The units are bound first and the source type last, so the source type's index depends
 * on the size of the list.
 */
package org.valnoria.ldstools.database.missionary.missionary

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType

internal class DeleteMissionariesInUnitsByTypeCallable(
    public val unitNumbers: List<Long>,
    private val dao: MissionaryDao_Impl,
    public val sourceType: SourceType,
) : Callable<Int> {
    public override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM Missionary WHERE unitNumber IN (")
        val _inputSize: Int = unitNumbers.size
        // For [10, 20, 30] the SQL ends "unitNumber IN (?,?,?) AND sourceType = ?", and the units
        // take indexes 1 to 3.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND sourceType = ")
        _stringBuilder.append("?")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = dao.db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Long in unitNumbers) {
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        // The source type goes right after the last unit, which is index 4 in that example. An
        // empty list puts it at index 1, and "IN ()" then matches no row.
        _argIndex = _inputSize + 1
        val _tmp: String? = MissionaryEnumConverters.fromAssignmentTypeToString(sourceType)
        // A null converter result binds NULL. "sourceType = NULL" is never true, so nothing is
        // deleted.
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp)
        }
        dao.db.beginTransaction()
        // If the delete throws, success is never marked and endTransaction in the finally block
        // rolls it back.
        try {
            val _result: Int = _stmt.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
            return _result
        } finally {
            dao.db.endTransaction()
        }
    }
}
