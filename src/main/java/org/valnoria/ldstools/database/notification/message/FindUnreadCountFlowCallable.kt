package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Callable implementation for executing the findUnreadCountFlow query
 *
 * It reads the count from the first column of the first row, or 0 when
 * there is no row. The query is released only when this object is finalized.
 */
@Suppress("unchecked_cast")
internal class FindUnreadCountFlowCallable(
    private val dao: MessageDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<Int> {
    /**
     * Returns 0 for an empty result, so callers cannot tell an empty result from a count of zero.
     */
    override fun call(): Int {
        val __cursor = query(dao.__db, statement, false)
        return try {
            val _result: Int
            if (__cursor.moveToFirst()) {
                val _tmp: Int
                // The count is taken by position from column 0, so the query must return the count
                // as its first column.
                _tmp = __cursor.getInt(0)
                _result = _tmp
            } else {
                _result = 0
            }
            _result
        } finally {
            // Only the cursor is closed here; the query stays bound so the callable can run again
            // each time it is invoked.
            __cursor.close()
        }
    }

    /**
     * The query is released only when this object is finalized, which keeps it valid across
     * repeated calls.
     */
    fun finalize() {
        statement.release()
    }
}
