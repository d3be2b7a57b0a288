/*
 * Reads Message rows from a held Room query into MessageData by fixed column position, not by
 * name. The query's select list must therefore keep the exact order read below, positions 0 to 6.
 * Nullable positions are checked with isNull, and sentDate must convert to a non-null Instant. The
 * query object is released only when this callable is finalized.
 */
package org.valnoria.ldstools.database.notification.message

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.datetime.Instant
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valnoria.ldstools.core.message.MessageData
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.database.core.converter.InstantKtUtcConverter

internal class FindAllRootMessagesByTypeFlowCallable(
    private val dao: MessageDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<List<MessageData>> {
    override fun call(): List<MessageData> {
        // Each call opens a new cursor over the held statement and closes it in the finally below.
        val _cursor: Cursor = query(dao.__db, statement, false)
        try {
            val _result: MutableList<MessageData> = ArrayList<MessageData>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpId: MessageId
                val _tmp: String
                // Positions 0, 1 and 3 are read with no isNull check, so the query must never
                // return NULL in them.
                _tmp = _cursor.getString(0)
                _tmpId = MessageId(_tmp)
                val _tmpType: ActionMessageType
                val _tmp_1: String
                _tmp_1 = _cursor.getString(1)
                _tmpType = dao.__ActionMessageType_stringToEnum(_tmp_1)
                val _tmpThreadId: String?
                if (_cursor.isNull(2)) {
                    _tmpThreadId = null
                } else {
                    _tmpThreadId = _cursor.getString(2)
                }
                val _tmpBody: String
                _tmpBody = _cursor.getString(3)
                val _tmpSentDate: Instant
                val _tmp_2: String?
                if (_cursor.isNull(4)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(4)
                }
                // A null from the converter, whatever the column held, throws
                // IllegalStateException and aborts the whole list.
                val _tmp_3: Instant? = InstantKtUtcConverter.fromStringToInstantKt(_tmp_2)
                if (_tmp_3 == null) {
                    error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                } else {
                    _tmpSentDate = _tmp_3
                }
                val _tmpSubject: String?
                if (_cursor.isNull(5)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _cursor.getString(5)
                }
                val _tmpUnread: Boolean
                val _tmp_4: Int
                // unread is stored as an integer; any non-zero value reads as true.
                _tmp_4 = _cursor.getInt(6)
                _tmpUnread = _tmp_4 != 0
                _result.add(
                    MessageData(
                        id = _tmpId,
                        type = _tmpType,
                        subject = _tmpThreadId,
                        body = _tmpBody,
                        sentDate = _tmpSentDate,
                        sender = _tmpSubject,
                        unread = _tmpUnread,
                    ),
                )
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * The statement is released here rather than after each call, so the same statement stays
     * usable across repeated calls until the garbage collector finalizes this callable.
     */
    protected fun finalize() {
        statement.release()
    }
}
