package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteByIdCallable(
    private val dao: MessageDao_Impl,
    private val id: String,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteById.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(
            _argIndex,
            checkNotNull(id) { "Cannot bind NULLABLE value 'value' of inline class 'MessageId' to a NOT NULL column." },
        )
        try {
            // endTransaction commits only if setTransactionSuccessful was reached, so a delete
            // that throws is rolled back rather than half applied.
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfDeleteById.release(_stmt)
        }
    }
}
