/*
 * Deletes every Message row whose proxy column matches the given flag. It uses the dao's shared
 * prepared statement and binds the flag as 1 or 0, because SQLite stores booleans as integers.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteAllForProxyCallable(
    private val dao: MessageDao_Impl,
    private val proxy: Boolean,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteAllForProxy.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (proxy) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        try {
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            // The outer finally returns the shared statement to the dao even when the transaction
            // throws, so later deletes can acquire it again.
            dao.__preparedStmtOfDeleteAllForProxy.release(_stmt)
        }
    }
}
