/*
 * Runs a caller-supplied query and turns each result row into an ActionData, looking columns up by
 * name because the query's select list is not fixed. A column the result lacks is handled per
 * field: required ones (id, type, body, sentDate) throw while reading a row, optional ones become
 * null, and flags default to false. An empty result therefore returns an empty list without any
 * error. The dao supplies the database and the type converter, and the cursor is closed however
 * the loop ends.
 */
package org.valnoria.ldstools.database.notification.message

import android.database.Cursor
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valnoria.ldstools.core.message.ActionData
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.core.converter.InstantKtUtcConverter

internal class FindActionsFlowCallable(
    private val dao: MessageDao_Impl,
    private val query: SupportSQLiteQuery,
) : Callable<List<ActionData>> {
    override fun call(): List<ActionData> {
        // The cursor is opened before the try, so the finally below only ever closes a cursor that
        // was actually obtained.
        val _cursor: Cursor = query(dao.__db, this.query, false)
        try {
            // getColumnIndex gives -1 when the result has no column of that name; every field
            // below branches on that -1.
            val _cursorIndexOfId: Int = getColumnIndex(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndex(_cursor, "type")
            val _cursorIndexOfSubject: Int = getColumnIndex(_cursor, "subject")
            val _cursorIndexOfBody: Int = getColumnIndex(_cursor, "body")
            val _cursorIndexOfSentDate: Int = getColumnIndex(_cursor, "sentDate")
            val _cursorIndexOfDueDate: Int = getColumnIndex(_cursor, "dueDate")
            val _cursorIndexOfUnread: Int = getColumnIndex(_cursor, "unread")
            val _cursorIndexOfCompletable: Int = getColumnIndex(_cursor, "completable")
            // The list is presized to the cursor's row count, and it receives exactly one entry
            // per row.
            val _result: MutableList<ActionData> = ArrayList<ActionData>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpId: MessageId
                // A missing id column throws IllegalStateException through error(), which aborts
                // the whole call; no partial list is returned.
                if (_cursorIndexOfId == -1) {
                    error("Missing value for a NON-NULL column 'id', found NULL value instead.")
                } else {
                    _tmpId = MessageId(_cursor.getString(_cursorIndexOfId))
                }
                val _tmpType: ActionMessageType
                val _tmp: String
                if (_cursorIndexOfType == -1) {
                    error("Missing value for a NON-NULL column 'type', found NULL value instead.")
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType)
                }
                // Turning the stored text into an ActionMessageType is delegated to the dao.
                _tmpType = dao.__ActionMessageType_stringToEnum(_tmp)
                val _tmpSubject: String?
                if (_cursorIndexOfSubject == -1) {
                    _tmpSubject = null
                } else {
                    if (_cursor.isNull(_cursorIndexOfSubject)) {
                        _tmpSubject = null
                    } else {
                        _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
                    }
                }
                val _tmpBody: String
                if (_cursorIndexOfBody == -1) {
                    error("Missing value for a NON-NULL column 'body', found NULL value instead.")
                } else {
                    _tmpBody = _cursor.getString(_cursorIndexOfBody)
                }
                val _tmpSentDate: Instant
                val _tmp_1: String?
                if (_cursorIndexOfSentDate == -1) {
                    error("Missing value for a NON-NULL column 'sentDate', found NULL value instead.")
                } else {
                    if (_cursor.isNull(_cursorIndexOfSentDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfSentDate)
                    }
                }
                // Any null result from the converter ends the call with an error, so every
                // returned ActionData has a sentDate.
                val _tmp_2: Instant? = InstantKtUtcConverter.fromStringToInstantKt(_tmp_1)
                if (_tmp_2 == null) {
                    error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                } else {
                    _tmpSentDate = _tmp_2
                }
                val _tmpDueDate: LocalDate?
                if (_cursorIndexOfDueDate == -1) {
                    _tmpDueDate = null
                } else {
                    val _tmp_3: String?
                    if (_cursor.isNull(_cursorIndexOfDueDate)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfDueDate)
                    }
                    _tmpDueDate = DateTimeConverters.fromStringToLocalDateKt(_tmp_3)
                }
                val _tmpUnread: Boolean
                val _tmp_4: Int
                // Flags are stored as integers, and any non-zero value reads as true: 1 or 2 give
                // true and 0 gives false. An absent column gives false.
                if (_cursorIndexOfUnread == -1) {
                    _tmpUnread = false
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfUnread)
                    _tmpUnread = _tmp_4 != 0
                }
                val _tmpCompletable: Boolean
                val _tmp_5: Int
                if (_cursorIndexOfCompletable == -1) {
                    _tmpCompletable = false
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfCompletable)
                    _tmpCompletable = _tmp_5 != 0
                }
                _result.add(
                    ActionData(
                        id = _tmpId,
                        type = _tmpType,
                        subject = _tmpSubject,
                        body = _tmpBody,
                        sentDate = _tmpSentDate,
                        dueDate = _tmpDueDate,
                        unread = _tmpUnread,
                        completable = _tmpCompletable,
                    ),
                )
            }
            return _result
        } finally {
            // Closing in finally releases the cursor whether the loop finishes normally or an
            // error() above throws.
            _cursor.close()
        }
    }
}
