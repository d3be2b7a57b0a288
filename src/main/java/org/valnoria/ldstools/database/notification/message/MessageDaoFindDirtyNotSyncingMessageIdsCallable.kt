/*
 * Collects column 0 of every row of a bound query into a list of MessageId, keeping the row order,
 * and an empty result yields an empty list. The cursor and the statement are both released in
 * finally, so each instance is meant for one call().
 */
package org.valnoria.ldstools.database.notification.message

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.ArrayList
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.message.MessageId

@Suppress("UNCHECKED_CAST")
internal class MessageDaoFindDirtyNotSyncingMessageIdsCallable(
    private val dao: MessageDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<List<MessageId>> {
    override fun call(): List<MessageId> {
        val _cursor: Cursor = query(dao.__db, statement, false)
        try {
            // The list is sized to the cursor's row count up front, so adding each id never has to
            // grow it.
            val _result: MutableList<MessageId> = ArrayList<MessageId>(_cursor.count)
            // moveToNext starts before the first row, so the loop visits every row exactly once
            // and stops after the last.
            while (_cursor.moveToNext()) {
                val _item: MessageId
                val _tmp: String?
                _tmp = _cursor.getString(0)
                _item = MessageId(_tmp)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            statement.release()
        }
    }
}
