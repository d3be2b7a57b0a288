/*
 * Stores a new cached latest-sent date for one message through a prepared statement held by the
 * DAO. call binds three placeholders in order: the date text, the message id and the proxy flag.
 * It then runs executeUpdateDelete inside a transaction and returns the statement to its holder in
 * the outer finally block.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.datetime.Instant
import org.valnoria.ldstools.core.message.MessageId

/**
 * Callable implementation for executing the updateCacheDates query
 *
 * It binds the arguments, runs the update in a transaction and releases
 * the prepared statement afterwards.
 */
@Suppress("unchecked_cast")
internal class UpdateCacheDatesCallable(
    private val dao: MessageDao_Impl,
    private val cachedLatestSentDate: Instant?,
    private val id: MessageId?,
    private val proxy: Boolean
) : Callable<Unit> {
    override  fun call() {
        // The acquired statement belongs to dao.__preparedStmtOfUpdateCacheDates and goes back to
        // that same holder when the update ends.
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateCacheDates.acquire()
        // A null Instant binds SQL NULL. Otherwise the ISO-8601 text from Instant.toString is
        // bound, the same text form that queries read back through InstantKtUtcConverter.
        val _tmpCachedLatestSentDate: kotlin.String? =
            cachedLatestSentDate?.toString()
        if (_tmpCachedLatestSentDate == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, _tmpCachedLatestSentDate)
        }
        val _tmpId: MessageId? = id
        val _tmpId_1: String
        // A null id throws IllegalStateException here, before any transaction begins.
        if (_tmpId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'MessageId' to a NOT NULL column.")
        } else {
            _tmpId_1 = _tmpId.value
        }
        _stmt.bindString(2, _tmpId_1)
        // proxy is bound as the integer 1 for true and 0 for false.
        val _tmp: Int = if (proxy) 1 else 0
        _stmt.bindLong(3, _tmp.toLong())
        try {
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // setTransactionSuccessful is reached only if the update did not throw. Otherwise
                // endTransaction ends the transaction without committing it.
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfUpdateCacheDates.release(_stmt)
        }
    }
}
