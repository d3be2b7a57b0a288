/*
 * Marks one message as syncing by running the owner's shared update statement inside a
 * transaction. It binds a syncing flag to placeholder 1 and the message id's string value to
 * placeholder 2, then releases the statement back to the owner. A null id stops the call with an
 * exception.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable
import org.valnoria.ldstools.core.message.MessageId

class UpdateSyncingCallable(
    private val owner: `MessageDao_Impl`,
    messageId: MessageId?,
) : Callable<Unit> {
    // This statement only ever marks the message as syncing
    private val syncing: Boolean = true
    
    private val messageId: MessageId? = messageId
    
    @Throws(Exception::class)
    override fun call(): Unit {
        val _stmt: SupportSQLiteStatement = owner.__preparedStmtOfUpdateSyncing.acquire()
        var _argIndex: Int = 1
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1, false
        // becomes 0.
        val _tmp: Int = if (syncing) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        // A null id throws IllegalStateException here, before any transaction begins.
        val _tmp_1: MessageId = messageId ?: error("Cannot bind NULLABLE value 'value' of inline class 'MessageId' to a NOT NULL column.")
        val _tmp_2: String = _tmp_1.value
        _stmt.bindString(_argIndex, _tmp_2)
        try {
            // The update commits only if setTransactionSuccessful runs; an exception from
            // executeUpdateDelete makes endTransaction roll it back.
            owner.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                owner.__db.setTransactionSuccessful()
            } finally {
                owner.__db.endTransaction()
            }
        } finally {
            // Returns the shared statement to the owner so that the next call can acquire it.
            owner.__preparedStmtOfUpdateSyncing.release(_stmt)
        }
    }
}
