/*
 * Sets the dirty and syncing flags to the given values on every CovenantPathRecord whose id is
 * listed, in one transaction, and returns how many rows were updated.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateSyncingCallable(
    private val recordIds: List<String>,
    private val dao: CovenantPathRecordDao_Impl,
    private val dirty: Boolean,
    private val syncing: Boolean
) : Callable<Int> {
    override fun call(): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("UPDATE CovenantPathRecord SET dirty = ")
        _stringBuilder.append("?")
        _stringBuilder.append(", syncing = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" WHERE id IN (")
        val _inputSize: Int = recordIds.size
        // Placeholders for the ids follow the two flag placeholders, so ids [a, b] give "SET dirty
        // = ?, syncing = ? WHERE id IN (?,?)".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        // Flags are bound as 1 or 0 at indexes 1 and 2, and the ids start at 3. For example, dirty
        // = false and syncing = true with ids [a, b] binds 0, 1, a, b.
        val _tmpDirty: Int = if (dirty) 1 else 0
        _stmt.bindLong(_argIndex, _tmpDirty.toLong())
        _argIndex = 2
        val _tmpSyncing: Int = if (syncing) 1 else 0
        _stmt.bindLong(_argIndex, _tmpSyncing.toLong())
        _argIndex = 3
        for (_item: String in recordIds) {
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
