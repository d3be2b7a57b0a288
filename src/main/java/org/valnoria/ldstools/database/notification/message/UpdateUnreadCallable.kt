/*
 * Sets a message's unread flag through the owner's shared update statement inside a transaction
 * and returns how many rows it changed. The flag is bound twice, to placeholders 1 and 3, with the
 * message id's string value between them at placeholder 2. A null id fails with an exception
 * before the update runs.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable
import org.valnoria.ldstools.core.message.MessageId

class UpdateUnreadCallable(private val owner: `MessageDao_Impl`, unread: Boolean,
    messageId: MessageId?) : Callable<Int> {
    private val unread: Boolean = unread

    private val messageId: MessageId? = messageId

    @Throws(Exception::class)
    override fun call(): Int {
        val _stmt: SupportSQLiteStatement = owner.__preparedStmtOfUpdateUnread.acquire()
        var _argIndex: Int = 1
        // The Boolean is stored as an integer: true becomes 1, false becomes 0.
        val _tmp: Int = if (unread) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        val _tmp_1: MessageId = messageId ?: error("Cannot bind NULLABLE value 'value' of inline class 'MessageId' to a NOT NULL column.")
        val _tmp_2: String = _tmp_1.value
        _stmt.bindString(_argIndex, _tmp_2)
        // Placeholder 3 receives the same 0 or 1 as placeholder 1, so both uses in the statement
        // see one value.
        _argIndex = 3
        val _tmp_3: Int = if (unread) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_3.toLong())
        try {
            owner.__db.beginTransaction()
            try {
                // executeUpdateDelete returns the count of rows changed, and that count is
                // returned to the caller only after the commit is marked.
                val _result: Int = _stmt.executeUpdateDelete()
                owner.__db.setTransactionSuccessful()
                return _result
            } finally {
                owner.__db.endTransaction()
            }
        } finally {
            // The release runs whether the update succeeds or throws, which returns the statement
            // to the owner's pool.
            owner.__preparedStmtOfUpdateUnread.release(_stmt)
        }
    }
}
