/*
 * Updates the dirty flag of one message and resets its syncing flag, through a prepared statement
 * held by the DAO. call binds dirty to placeholder 1, syncing to 2 and the message id to 3. It
 * then runs executeUpdateDelete inside a transaction and returns the statement to its holder in
 * the outer finally block.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.message.MessageId

/**
 * Callable implementation for executing the updateDirtyAndSyncing query
 *
 * It always clears the syncing flag, runs the update in a transaction and
 * releases the prepared statement afterwards.
 */
@Suppress("unchecked_cast")
internal class UpdateDirtyAndSyncingCallable(
    private val dao: MessageDao_Impl,
    private val dirty: Boolean,
    private val messageId: MessageId?
) : Callable<Unit> {
    /**
     * syncing is fixed at false, so every call writes 0 into the second placeholder, whatever
     * dirty is.
     */
    private val syncing: Boolean = false
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateDirtyAndSyncing.acquire()
        // dirty becomes 1 or 0. For example, dirty = true with the fixed syncing gives the binds
        // 1, 0 and then the id.
        val _tmp: Int = if (dirty) 1 else 0
        _stmt.bindLong(1, _tmp.toLong())
        val _tmp_1: Int
        _tmp_1 = if (syncing) {
            1
        } else {
            0
        }
        _stmt.bindLong(2, _tmp_1.toLong())
        val _tmpMessageId: MessageId? = messageId
        val _tmpMessageId_1: String
        // A null message id throws IllegalStateException before the transaction starts.
        if (_tmpMessageId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'MessageId' to a NOT NULL column.")
        } else {
            _tmpMessageId_1 = _tmpMessageId.value
        }
        _stmt.bindString(3, _tmpMessageId_1)
        try {
            // The commit happens only if the update returns normally. Otherwise endTransaction
            // ends the transaction without committing it.
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            // The statement goes back to dao.__preparedStmtOfUpdateDirtyAndSyncing whether or not
            // the update succeeded.
            dao.__preparedStmtOfUpdateDirtyAndSyncing.release(_stmt)
        }
    }
}
