/*
 * Runs a bound query that is expected to return one row of two columns, and packs that row into an
 * ActionMessageCount of a total and an unread flag. The cursor is closed after each call(), while
 * the statement is kept for reuse until finalize() releases it.
 */
package org.valnoria.ldstools.database.notification.message

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable
import org.valnoria.ldstools.database.notification.data.ActionMessageCount

@Suppress("UNCHECKED_CAST")
internal class MessageDaoFindCountAndUnreadForTypesFlowCallable(
    private val dao: MessageDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<ActionMessageCount> {
    override fun call(): ActionMessageCount {
        val _cursor: Cursor = query(dao.__db, statement, false)
        try {
            val _result: ActionMessageCount
            if (_cursor.moveToFirst()) {
                val _tmpTotal: Int
                // Columns are read by position, not by name: index 0 holds the total, and index 1
                // holds the unread value, where any nonzero integer means true.
                _tmpTotal = _cursor.getInt(0)
                val _tmpUnread: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(1)
                _tmpUnread = _tmp != 0
                _result = ActionMessageCount(_tmpTotal,_tmpUnread)
            } else {
                // A non-null count must be returned, so an empty result throws
                // IllegalStateException.
                error("The query result was empty, but expected a single row to return a NON-NULL object of type <org.valnoria.ldstools.database.notification.`data`.ActionMessageCount>.")
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    fun finalize() {
        statement.release()
    }
}
