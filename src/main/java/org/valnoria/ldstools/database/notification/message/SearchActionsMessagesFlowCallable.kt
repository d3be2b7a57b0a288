/*
 * Runs a caller-built SupportSQLiteQuery against the DAO's database and maps every result row into
 * an ActionMessageSearchData. Column positions are resolved once by name with getColumnIndex,
 * which returns -1 when the result has no such column. Each row then either throws, defaults or
 * reads a value, depending on whether the field is required. id, type, body and sentDate are
 * required; subject, sender, dueDate, unread and completable are not.
 */
package org.valnoria.ldstools.database.notification.message

import android.database.Cursor
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valnoria.ldstools.core.message.ActionMessageSearchData
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.core.converter.InstantKtUtcConverter

/**
 * Callable implementation for executing the searchActionsMessagesFlow query
 *
 * It maps every row of the raw query to search data; optional columns that
 * are missing from the result fall back to null or false.
 */
@Suppress("unchecked_cast")
internal class SearchActionsMessagesFlowCallable(
    private val dao: MessageDao_Impl,
    private val query: SupportSQLiteQuery
) : Callable<ArrayList<ActionMessageSearchData>> {
    /**
     * An empty result gives an empty list. The required-column checks run inside the loop, so a
     * query that lacks, say, the id column still returns an empty list without throwing when it
     * matches no rows.
     */
    override fun call(): ArrayList<ActionMessageSearchData> {
        // The cursor is opened over dao.__db and closed in the finally block, whether call returns
        // or throws partway through the rows.
        val _cursor: Cursor = query(dao.__db, query, false)
        try {
            val _cursorIndexOfId: Int = getColumnIndex(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndex(_cursor, "type")
            val _cursorIndexOfSubject: Int = getColumnIndex(_cursor, "subject")
            val _cursorIndexOfBody: Int = getColumnIndex(_cursor, "body")
            val _cursorIndexOfSentDate: Int = getColumnIndex(_cursor, "sentDate")
            val _cursorIndexOfSender: Int = getColumnIndex(_cursor, "sender")
            val _cursorIndexOfDueDate: Int = getColumnIndex(_cursor, "dueDate")
            val _cursorIndexOfUnread: Int = getColumnIndex(_cursor, "unread")
            val _cursorIndexOfCompletable: Int = getColumnIndex(_cursor, "completable")
            // The list's capacity is set to the cursor's row count, so adding every row never has
            // to grow it.
            val _result: ArrayList<ActionMessageSearchData> =
                ArrayList<ActionMessageSearchData>(_cursor.getCount())
            // moveToNext starts before the first row, so the loop visits each row exactly once in
            // cursor order.
            while (_cursor.moveToNext()) {
                val _item: ActionMessageSearchData
                val _tmpId: MessageId
                val _tmpId_1: String
                // When a required column is absent, error() throws IllegalStateException on the
                // first row, and no partial list is returned.
                if (_cursorIndexOfId == -1) {
                    error("Missing value for a NON-NULL column 'id', found NULL value instead.")
                } else {
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId)
                }
                _tmpId = MessageId(_tmpId_1)
                val _tmpType: ActionMessageType
                val _tmp: String
                if (_cursorIndexOfType == -1) {
                    error("Missing value for a NON-NULL column 'type', found NULL value instead.")
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType)
                }
                _tmpType = dao.__ActionMessageType_stringToEnum(_tmp)
                // An absent subject column and a NULL subject value both give null, thanks to the
                // combined check.
                val _tmpSubject: String?
                if (_cursorIndexOfSubject == -1 || _cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
                }
                val _tmpBody: String
                if (_cursorIndexOfBody == -1) {
                    error("Missing value for a NON-NULL column 'body', found NULL value instead.")
                } else {
                    _tmpBody = _cursor.getString(_cursorIndexOfBody)
                }
                // sentDate needs two checks. An absent column throws at once. A present column
                // holding NULL passes null to the converter, and that throws only if the converter
                // then yields null.
                val _tmpSentDate: Instant
                val _tmp_1: kotlin.String?
                if (_cursorIndexOfSentDate == -1) {
                    error("Missing value for a NON-NULL column 'sentDate', found NULL value instead.")
                } else if (_cursor.isNull(_cursorIndexOfSentDate)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfSentDate)
                }
                val _tmp_2: Instant? = InstantKtUtcConverter.fromStringToInstantKt(_tmp_1)
                if (_tmp_2 == null) {
                    error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                } else {
                    _tmpSentDate = _tmp_2
                }
                // sender uses the same absent-or-NULL rule as subject, so it ends up null in
                // either case.
                val _tmpSender: String?
                if (_cursorIndexOfSender == -1 || _cursor.isNull(_cursorIndexOfSender)) {
                    _tmpSender = null
                } else {
                    _tmpSender = _cursor.getString(_cursorIndexOfSender)
                }
                // An absent dueDate column gives null without calling a converter. A present
                // column goes through fromStringToLocalDateKt and yields a LocalDate, not the
                // PartialDate that FindRootMessageCallable produces from its dueDate column.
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
                // An absent flag column defaults to false. A present one uses non-zero-is-true, so
                // 1 gives true and 0 gives false; completable below follows the same rule.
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
                    _item = ActionMessageSearchData(
                        id = _tmpId,
                    type = _tmpType,
                    subject = _tmpSubject,
                    body = _tmpBody,
                    sentDate = _tmpSentDate,
                    sender = _tmpSender,
                    dueDate = _tmpDueDate,
                    unread = _tmpUnread,
                    completable = _tmpCompletable,
                )
                // Rows are appended in cursor order, so the list keeps whatever ordering the query
                // imposed.
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }
}
