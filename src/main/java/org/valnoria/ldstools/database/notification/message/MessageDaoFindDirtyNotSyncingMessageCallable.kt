/*
 * Reads at most one message row from a bound query and maps it onto a MessageEntity, or returns
 * null when no row matches. call() resolves all column indexes by name, then converts the first
 * row's values one by one using the DAO's enum converters and the shared date converters. Its
 * finally block closes the cursor and also releases the statement. Each instance therefore serves
 * a single call(), and a second call would run against a statement that has already been released.
 */
package org.valnoria.ldstools.database.notification.message

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.datetime.Instant
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valroro.membertools.shared.data.actionsmessages.ActionType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.core.message.ThreadId
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.core.converter.InstantKtUtcConverter
import org.valnoria.ldstools.database.notification.entities.message.MessageEntity

/**
 * Keeps the DAO for its database handle and enum converters, and keeps the statement that call()
 * runs once and then releases.
 */
@Suppress("UNCHECKED_CAST")
internal class MessageDaoFindDirtyNotSyncingMessageCallable(
    private val dao: MessageDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<MessageEntity?> {
    /**
     * Yields null when the query matches nothing. Otherwise it yields the entity for the first
     * row, and later rows are ignored. Failures propagate only after both cleanup steps in finally
     * have run.
     */
    override fun call(): MessageEntity? {
        // Opened outside the try, so cleanup only happens once a cursor really exists.
        val _cursor: Cursor = query(dao.__db, statement, false)
        try {
            // Indexes are resolved by column name, so the SELECT may list the columns in any
            // order. Every name below must exist, or the lookup throws before any row is touched.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "threadId")
            val _cursorIndexOfRoot: Int = getColumnIndexOrThrow(_cursor, "root")
            val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_cursor, "subject")
            val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
            val _cursorIndexOfLinkTitle: Int = getColumnIndexOrThrow(_cursor, "linkTitle")
            val _cursorIndexOfLinkUrl: Int = getColumnIndexOrThrow(_cursor, "linkUrl")
            val _cursorIndexOfSenderUuid: Int = getColumnIndexOrThrow(_cursor, "senderUuid")
            val _cursorIndexOfSenderName: Int = getColumnIndexOrThrow(_cursor, "senderName")
            val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
            val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
            val _cursorIndexOfCompletable: Int = getColumnIndexOrThrow(_cursor, "completable")
            val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
            val _cursorIndexOfActionAboutUuid: Int = getColumnIndexOrThrow(_cursor, "actionAboutUuid")
            val _cursorIndexOfActionAboutUnitNumber: Int = getColumnIndexOrThrow(_cursor, "actionAboutUnitNumber")
            val _cursorIndexOfUnread: Int = getColumnIndexOrThrow(_cursor, "unread")
            val _cursorIndexOfCleared: Int = getColumnIndexOrThrow(_cursor, "cleared")
            val _cursorIndexOfSentDate: Int = getColumnIndexOrThrow(_cursor, "sentDate")
            val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
            val _cursorIndexOfExpirationDate: Int = getColumnIndexOrThrow(_cursor, "expirationDate")
            val _cursorIndexOfCachedLatestSentDate: Int = getColumnIndexOrThrow(_cursor, "cachedLatestSentDate")
            val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
            val _cursorIndexOfInappropriate: Int = getColumnIndexOrThrow(_cursor, "inappropriate")
            val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
            val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
            val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
            // Set exactly once, either to the mapped entity or to null for an empty result.
            val _result: MessageEntity?
            if (_cursor.moveToFirst()) {
                // No NULL check is made before wrapping the id in MessageId.
                val _tmpId: MessageId
                val _tmp: String?
                _tmp = _cursor.getString(_cursorIndexOfId)
                _tmpId = MessageId(_tmp)
                val _tmpType: ActionMessageType
                // The type column is handed to the DAO's ActionMessageType converter unchecked, on
                // the assumption that it is always present.
                _tmpType = dao.__ActionMessageType_stringToEnum(_cursor.getString(_cursorIndexOfType))
                // Optional columns check isNull first, so a NULL becomes null and the ThreadId
                // wrapper only ever sees a real string.
                val _tmpThreadId: ThreadId?
                if (_cursor.isNull(_cursorIndexOfThreadId)) {
                    _tmpThreadId = null
                } else {
                    _tmpThreadId = ThreadId(_cursor.getString(_cursorIndexOfThreadId))
                }
                // Flags are stored as integers and are true for any nonzero value; for example, 0
                // maps to false and 5 maps to true.
                val _tmpRoot: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfRoot)
                _tmpRoot = _tmp_1 != 0
                val _tmpSubject: String?
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
                }
                // body has no NULL check, in line with its non-null String type.
                val _tmpBody: String
                _tmpBody = _cursor.getString(_cursorIndexOfBody)
                val _tmpLinkTitle: String?
                if (_cursor.isNull(_cursorIndexOfLinkTitle)) {
                    _tmpLinkTitle = null
                } else {
                    _tmpLinkTitle = _cursor.getString(_cursorIndexOfLinkTitle)
                }
                val _tmpLinkUrl: String?
                if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
                    _tmpLinkUrl = null
                } else {
                    _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl)
                }
                val _tmpSenderUuid: IndividualUuid?
                if (_cursor.isNull(_cursorIndexOfSenderUuid)) {
                    _tmpSenderUuid = null
                } else {
                    _tmpSenderUuid = IndividualUuid(_cursor.getString(_cursorIndexOfSenderUuid))
                }
                val _tmpSenderName: String?
                if (_cursor.isNull(_cursorIndexOfSenderName)) {
                    _tmpSenderName = null
                } else {
                    _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName)
                }
                // The ActionType converter runs only for a present value; a NULL column leaves the
                // action null.
                val _tmpAction: ActionType?
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmpAction = null
                } else {
                    _tmpAction = dao.__ActionType_stringToEnum(_cursor.getString(_cursorIndexOfAction))
                }
                val _tmpCategory: ActionCategory?
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null
                } else {
                    _tmpCategory = ActionCategory(_cursor.getString(_cursorIndexOfCategory))
                }
                val _tmpCompletable: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfCompletable)
                _tmpCompletable = _tmp_2 != 0
                // completed keeps three states (NULL becomes null, 0 becomes false, and any other
                // integer becomes true), so an unset value is never merged with false.
                val _tmpCompleted: Boolean?
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfCompleted)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfCompleted)
                }
                val _tmp_4: Boolean?
                if (_tmp_3 == null) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _tmp_3 != 0
                }
                _tmpCompleted = _tmp_4
                val _tmpActionAboutIndividualUuid: IndividualUuid?
                if (_cursor.isNull(_cursorIndexOfActionAboutUuid)) {
                    _tmpActionAboutIndividualUuid = null
                } else {
                    _tmpActionAboutIndividualUuid = IndividualUuid(_cursor.getString(_cursorIndexOfActionAboutUuid))
                }
                // getLong keeps unit numbers that do not fit in an Int.
                val _tmpActionAboutUnitNumber: UnitNumber?
                if (_cursor.isNull(_cursorIndexOfActionAboutUnitNumber)) {
                    _tmpActionAboutUnitNumber = null
                } else {
                    _tmpActionAboutUnitNumber = UnitNumber(_cursor.getLong(_cursorIndexOfActionAboutUnitNumber))
                }
                val _tmpUnread: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(_cursorIndexOfUnread)
                _tmpUnread = _tmp_5 != 0
                val _tmpCleared: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfCleared)
                _tmpCleared = _tmp_6 != 0
                // sentDate must be present. The column string, or null, goes through the Instant
                // converter, and a null result makes error() throw IllegalStateException, which
                // aborts the whole row.
                val _tmpSentDate: Instant
                val _tmp_7: String?
                if (_cursor.isNull(_cursorIndexOfSentDate)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfSentDate)
                }
                val _tmp_8: Instant?
                _tmp_8 = InstantKtUtcConverter.fromStringToInstantKt(_tmp_7)
                if (_tmp_8 == null) {
                    error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                } else {
                    _tmpSentDate = _tmp_8
                }
                // dueDate may be absent, so the converter's result is stored without any check.
                val _tmpDueDate: PartialDate?
                val _tmp_9: String?
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfDueDate)
                }
                _tmpDueDate = DateTimeConverters.fromStringToPartialDate(_tmp_9)
                // expirationDate is required in the same way as sentDate, but converted to a
                // PartialDate; a null result throws.
                val _tmpExpirationDate: PartialDate
                val _tmp_10: String?
                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfExpirationDate)
                }
                val _tmp_11: PartialDate?
                _tmp_11 = DateTimeConverters.fromStringToPartialDate(_tmp_10)
                if (_tmp_11 == null) {
                    error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
                } else {
                    _tmpExpirationDate = _tmp_11
                }
                // cachedLatestSentDate is required and uses the same Instant converter and null
                // check as sentDate.
                val _tmpCachedLatestSentDate: Instant
                val _tmp_12: String?
                if (_cursor.isNull(_cursorIndexOfCachedLatestSentDate)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfCachedLatestSentDate)
                }
                val _tmp_13: Instant?
                _tmp_13 = InstantKtUtcConverter.fromStringToInstantKt(_tmp_12)
                if (_tmp_13 == null) {
                    error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                } else {
                    _tmpCachedLatestSentDate = _tmp_13
                }
                val _tmpDeleted: Boolean
                val _tmp_14: Int
                _tmp_14 = _cursor.getInt(_cursorIndexOfDeleted)
                _tmpDeleted = _tmp_14 != 0
                val _tmpInappropriate: Boolean
                val _tmp_15: Int
                _tmp_15 = _cursor.getInt(_cursorIndexOfInappropriate)
                _tmpInappropriate = _tmp_15 != 0
                val _tmpProxy: Boolean
                val _tmp_16: Int
                _tmp_16 = _cursor.getInt(_cursorIndexOfProxy)
                _tmpProxy = _tmp_16 != 0
                val _tmpDirty: Boolean
                val _tmp_17: Int
                _tmp_17 = _cursor.getInt(_cursorIndexOfDirty)
                _tmpDirty = _tmp_17 != 0
                val _tmpSyncing: Boolean
                val _tmp_18: Int
                _tmp_18 = _cursor.getInt(_cursorIndexOfSyncing)
                _tmpSyncing = _tmp_18 != 0
                // The constructor arguments are positional, so their order must match
                // MessageEntity's parameters exactly. Any column change has to be mirrored in the
                // index lookups, the read block and this call.
                _result = MessageEntity(_tmpId,_tmpType,_tmpThreadId,_tmpRoot,_tmpSubject,_tmpBody,_tmpLinkTitle,_tmpLinkUrl,_tmpSenderUuid,_tmpSenderName,_tmpAction,_tmpCategory,_tmpCompletable,_tmpCompleted,_tmpActionAboutIndividualUuid,_tmpActionAboutUnitNumber,_tmpUnread,_tmpCleared,_tmpSentDate,_tmpDueDate,_tmpExpirationDate,_tmpCachedLatestSentDate,_tmpDeleted,_tmpInappropriate,_tmpProxy,_tmpDirty,_tmpSyncing)
            } else {
                // No matching row is reported as null rather than as an exception.
                _result = null
            }
            return _result
        } finally {
            // Runs even when a conversion above throws, so the cursor is always closed.
            _cursor.close()
            // Releasing the statement here ties it to this single call(), so the instance must not
            // be called again afterwards.
            statement.release()
        }
    }
}
