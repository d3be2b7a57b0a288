/*
 * Maps each row of a prepared Room query to an ActionCategory built from its first column, giving
 * an empty list when no rows match. The cursor is closed after every call, while the statement is
 * released only on finalization, so the callable can be rerun.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.message.ActionCategory

class FindAvailableActionCategoriesFlowCallable(
    private val dao: MessageDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<List<ActionCategory>> {

    override fun call(): List<ActionCategory> {
        val cursor = query(dao.__db, statement, false)
        try {
            val result = ArrayList<ActionCategory>(cursor.count)
            while (cursor.moveToNext()) {
                val _item: ActionCategory = ActionCategory(cursor.getString(0))
                result.add(_item)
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
