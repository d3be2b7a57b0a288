/*
 * Collects the first column of every row from a prepared Room query as a list of strings, closing
 * the cursor on each run and releasing the statement only on finalization so the callable stays
 * reusable.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

class FindAvailableSenderNamesFlowCallable(
    private val dao: MessageDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<List<String>> {

    override fun call(): List<String> {
        val cursor = query(dao.__db, statement, false)
        try {
            val result = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                val item = cursor.getString(0)
                result.add(item)
            }
            return result
        } finally {
            cursor.close()
        }
    }

    fun finalize() {
        statement.release()
    }
}
