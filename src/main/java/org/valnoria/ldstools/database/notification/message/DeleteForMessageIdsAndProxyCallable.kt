/*
 * Deletes the Message rows whose ids are in the given list and whose proxy flag matches. The SQL
 * is built on every call because the number of placeholders depends on the list size. Ids are
 * bound first, then the flag.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

import org.valnoria.ldstools.core.message.MessageId

internal class DeleteForMessageIdsAndProxyCallable(
    private val ids: List<MessageId>,
    private val dao: MessageDao_Impl,
    private val proxy: Boolean,
) : Callable<Unit> {
    override fun call() {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM Message WHERE id IN (")
        val _inputSize: Int = ids.size
        // Appends one comma-separated placeholder per id, for example "?,?,?" for three ids.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND proxy = ")
        _stringBuilder.append("?")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: MessageId in ids) {
            _stmt.bindString(
                _argIndex,
                checkNotNull(_item.value) { "Cannot bind NULLABLE value 'value' of inline class 'MessageId' to a NOT NULL column." },
            )
            _argIndex++
        }
        // The proxy flag takes the slot after the last id. With three ids, the ids fill indexes 1
        // to 3 and the flag is bound at index 4.
        _argIndex = 1 + _inputSize
        val _tmp: Int = if (proxy) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        dao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
