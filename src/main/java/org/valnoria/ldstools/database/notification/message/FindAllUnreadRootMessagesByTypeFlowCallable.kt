/*
 * Reads every row of a prepared Room query into a list of MessageData, converting the type string
 * through the dao and a date string through InstantKtUtcConverter. The cursor is closed after each
 * run, but the statement is released only in finalize, so one instance can be called again and
 * again.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.message.MessageData
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.database.core.converter.InstantKtUtcConverter

class FindAllUnreadRootMessagesByTypeFlowCallable(
    private val dao: MessageDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<List<MessageData>> {

    override fun call(): List<MessageData> {
        val cursor = query(dao.__db, statement, false)
        try {
            val result = ArrayList<MessageData>(cursor.count)
            while (cursor.moveToNext()) {
                // Columns are read by fixed position 0 to 6, so the query must select them in
                // exactly this order.
                val messageId = MessageId(cursor.getString(0))
                val type = dao.__ActionMessageType_stringToEnum(cursor.getString(1))
                val threadId = if (cursor.isNull(2)) null else cursor.getString(2)
                val root = cursor.getString(3)
                val subject = if (cursor.isNull(4)) null else cursor.getString(4)
                val sentDate = InstantKtUtcConverter.fromStringToInstantKt(subject)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                val linkTitle = if (cursor.isNull(5)) null else cursor.getString(5)
                // Any non-zero integer counts as unread.
                val unread = cursor.getInt(6) != 0
                result.add(MessageData(messageId, type, threadId, root, sentDate, linkTitle, unread))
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
