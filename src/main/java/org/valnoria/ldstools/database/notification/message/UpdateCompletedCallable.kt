/*
 * Marks one message as completed through a prepared statement held by the DAO. call binds the
 * completed flag to placeholders 1 and 3 and the message id to placeholder 2. It then runs
 * executeUpdateDelete inside a transaction and returns the statement to its holder in the outer
 * finally block.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.message.MessageId

/**
 * Callable implementation for executing the updateCompleted query
 *
 * It always marks the message as completed, runs the update in a transaction
 * and releases the prepared statement afterwards.
 */
@Suppress("unchecked_cast")
internal class UpdateCompletedCallable(
    private val dao: MessageDao_Impl,
    private val messageId: MessageId?
) : Callable<Unit> {
    /**
     * completed is fixed at true, so this callable can only set the completed state and never
     * clear it.
     */
    private val completed: Boolean = true
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateCompleted.acquire()
        // true is bound as 1 to the first placeholder.
        val _tmp: Int = if (completed) 1 else 0
        _stmt.bindLong(1, _tmp.toLong())
        val _tmpMessageId: MessageId? = messageId
        val _tmpMessageId_1: String
        // A null message id throws IllegalStateException before any transaction begins.
        if (_tmpMessageId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'MessageId' to a NOT NULL column.")
        } else {
            _tmpMessageId_1 = _tmpMessageId.value
        }
        _stmt.bindString(2, _tmpMessageId_1)
        val _tmp_1: Int
        // The third placeholder receives the same value as the first, 1.
        _tmp_1 = if (completed) {
            1
        } else {
            0
        }
        _stmt.bindLong(3, _tmp_1.toLong())
        // The commit happens only if executeUpdateDelete returns normally. If it throws,
        // endTransaction ends the transaction without committing it.
        try {
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            // This inner try/finally returns the statement to dao.__preparedStmtOfUpdateCompleted,
            // whether or not the update succeeded.
            dao.__preparedStmtOfUpdateCompleted.release(_stmt)
        }
    }
}
