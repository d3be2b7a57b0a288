/*
 * Sets or clears the deleted flag of one message through a prepared statement held by the DAO.
 * call binds the flag to placeholders 1 and 3 and the message id to placeholder 2. It then runs
 * executeUpdateDelete inside a transaction and returns the statement to its holder in the outer
 * finally block.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.message.MessageId

/**
 * Callable implementation for executing the updateDeleted query
 *
 * It binds the arguments, runs the update in a transaction and releases
 * the prepared statement afterwards.
 */
@Suppress("unchecked_cast")
internal class UpdateDeletedCallable(
    private val dao: MessageDao_Impl,
    private val deleted: Boolean,
    private val messageId: MessageId?
) : Callable<Unit> {
    override fun call() {
        // The statement comes from dao.__preparedStmtOfUpdateDeleted and is handed back to it in
        // the outer finally block.
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateDeleted.acquire()
        // deleted becomes 1 or 0. For example, deleted = false binds 0 here and again at the third
        // placeholder.
        val _tmp: Int = if (deleted) 1 else 0
        _stmt.bindLong(1, _tmp.toLong())
        val _tmpMessageId: MessageId? = messageId
        val _tmpMessageId_1: String
        // A null message id throws IllegalStateException before the transaction starts, and
        // nothing is written.
        if (_tmpMessageId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'MessageId' to a NOT NULL column.")
        } else {
            _tmpMessageId_1 = _tmpMessageId.value
        }
        _stmt.bindString(2, _tmpMessageId_1)
        val _tmp_1: Int
        // The third placeholder gets the same 1 or 0 as the first.
        _tmp_1 = if (deleted) {
            1
        } else {
            0
        }
        _stmt.bindLong(3, _tmp_1.toLong())
        try {
            // setTransactionSuccessful runs only after a normal return from executeUpdateDelete.
            // On an exception, endTransaction ends the transaction without committing it.
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfUpdateDeleted.release(_stmt)
        }
    }
}
