/*
 * Runs a prepared Room query against the DAO's database and turns at most one result row into a
 * MessageEntity. call first resolves the position of each entity column by name. Only when the
 * cursor has a first row does it read the columns, wrap raw strings and numbers in their value
 * classes, turn integer flags into booleans and parse date text through the shared converters. The
 * DAO supplies the database handle and the converters for the message and action type enums. The
 * cursor is closed and the statement released in a finally block, so the statement is gone once
 * call returns.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.datetime.Instant
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valroro.membertools.shared.data.actionsmessages.ActionType
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.core.message.ThreadId
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.core.converter.InstantKtUtcConverter

/**
 * Callable implementation for executing the findRootMessage query
 *
 * It maps the first row of the result to a message entity and releases
 * the cursor and the query afterwards.
 */
@Suppress("unchecked_cast")
internal class FindRootMessageCallable(
    private val dao: MessageDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<org.valnoria.ldstools.database.notification.entities.message.MessageEntity?> {
    /**
     * Returns null when the query matches nothing. When it matches several rows, only the first is
     * mapped and the rest are ignored. Any exception thrown while mapping, including the error()
     * checks below, still reaches the finally block, so every path closes the cursor and releases
     * the statement.
     */
    override fun call(): org.valnoria.ldstools.database.notification.entities.message.MessageEntity? {
        // The query helper from androidx.room.util opens a Cursor over dao.__db for the already
        // bound statement. That cursor holds database resources until it is closed in the finally
        // block.
        val __cursor = query(dao.__db, statement, false)
        return try {
            // All 27 column indexes are looked up before any row is read. getColumnIndexOrThrow
            // throws IllegalArgumentException if a name is absent from the result, so the SQL must
            // select every one of these columns by exactly these names, even when no row comes
            // back.
            val _cursorIndexOfId = getColumnIndexOrThrow(__cursor, "id")
            val _cursorIndexOfType = getColumnIndexOrThrow(__cursor, "type")
            val _cursorIndexOfThreadId = getColumnIndexOrThrow(__cursor, "threadId")
            val _cursorIndexOfRoot = getColumnIndexOrThrow(__cursor, "root")
            val _cursorIndexOfSubject = getColumnIndexOrThrow(__cursor, "subject")
            val _cursorIndexOfBody = getColumnIndexOrThrow(__cursor, "body")
            val _cursorIndexOfLinkTitle = getColumnIndexOrThrow(__cursor, "linkTitle")
            val _cursorIndexOfLinkUrl = getColumnIndexOrThrow(__cursor, "linkUrl")
            val _cursorIndexOfSenderUuid = getColumnIndexOrThrow(__cursor, "senderUuid")
            val _cursorIndexOfSenderName = getColumnIndexOrThrow(__cursor, "senderName")
            val _cursorIndexOfAction = getColumnIndexOrThrow(__cursor, "action")
            val _cursorIndexOfCategory = getColumnIndexOrThrow(__cursor, "category")
            val _cursorIndexOfCompletable = getColumnIndexOrThrow(__cursor, "completable")
            val _cursorIndexOfCompleted = getColumnIndexOrThrow(__cursor, "completed")
            val _cursorIndexOfActionAboutUuid = getColumnIndexOrThrow(__cursor, "actionAboutUuid")
            val _cursorIndexOfActionAboutUnitNumber = getColumnIndexOrThrow(__cursor, "actionAboutUnitNumber")
            val _cursorIndexOfUnread = getColumnIndexOrThrow(__cursor, "unread")
            val _cursorIndexOfCleared = getColumnIndexOrThrow(__cursor, "cleared")
            val _cursorIndexOfSentDate = getColumnIndexOrThrow(__cursor, "sentDate")
            val _cursorIndexOfDueDate = getColumnIndexOrThrow(__cursor, "dueDate")
            val _cursorIndexOfExpirationDate = getColumnIndexOrThrow(__cursor, "expirationDate")
            val _cursorIndexOfCachedLatestSentDate = getColumnIndexOrThrow(__cursor, "cachedLatestSentDate")
            val _cursorIndexOfDeleted = getColumnIndexOrThrow(__cursor, "deleted")
            val _cursorIndexOfInappropriate = getColumnIndexOrThrow(__cursor, "inappropriate")
            val _cursorIndexOfProxy = getColumnIndexOrThrow(__cursor, "proxy")
            val _cursorIndexOfDirty = getColumnIndexOrThrow(__cursor, "dirty")
            val _cursorIndexOfSyncing = getColumnIndexOrThrow(__cursor, "syncing")
            // moveToFirst returns false on an empty cursor, and that branch yields null instead of
            // an exception.
            val _result: org.valnoria.ldstools.database.notification.entities.message.MessageEntity? = if (__cursor.moveToFirst()) {
                val _tmpId: MessageId
                val _tmpId_1: String
                // id, type and body are read with getString and no isNull check, unlike the
                // nullable columns below, which are each guarded by isNull first.
                _tmpId_1 = __cursor.getString(_cursorIndexOfId)
                _tmpId = MessageId(_tmpId_1)
                val _tmpType: ActionMessageType
                val _tmp: String
                _tmp = __cursor.getString(_cursorIndexOfType)
                // The stored type text becomes an ActionMessageType through a converter held by
                // the DAO. SearchActionsMessagesFlowCallable uses the same converter, so both
                // queries map type text the same way.
                _tmpType = dao.__ActionMessageType_stringToEnum(_tmp)
                // Nullable wrapped columns share one pattern: read the raw value only when the
                // column is not NULL, then wrap it with let. A NULL threadId therefore gives a
                // null ThreadId rather than a ThreadId built from null.
                val _tmpThreadId: ThreadId?
                val _tmpThreadId_1: String?
                if (__cursor.isNull(_cursorIndexOfThreadId)) {
                    _tmpThreadId_1 = null
                } else {
                    _tmpThreadId_1 = __cursor.getString(_cursorIndexOfThreadId)
                }
                _tmpThreadId = _tmpThreadId_1?.let { ThreadId(it) }
                val _tmpRoot: Boolean
                val _tmp_1: Int
                _tmp_1 = __cursor.getInt(_cursorIndexOfRoot)
                // SQLite has no boolean type, so flags are read as integers and any non-zero value
                // counts as true. For example, 1 and 2 both give true, and 0 gives false.
                _tmpRoot = _tmp_1 != 0
                val _tmpSubject: String?
                if (__cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = __cursor.getString(_cursorIndexOfSubject)
                }
                val _tmpBody: String
                _tmpBody = __cursor.getString(_cursorIndexOfBody)
                val _tmpLinkTitle: String?
                if (__cursor.isNull(_cursorIndexOfLinkTitle)) {
                    _tmpLinkTitle = null
                } else {
                    _tmpLinkTitle = __cursor.getString(_cursorIndexOfLinkTitle)
                }
                val _tmpLinkUrl: String?
                if (__cursor.isNull(_cursorIndexOfLinkUrl)) {
                    _tmpLinkUrl = null
                } else {
                    _tmpLinkUrl = __cursor.getString(_cursorIndexOfLinkUrl)
                }
                val _tmpSenderUuid: IndividualUuid?
                val _tmpSenderUuid_1: String?
                if (__cursor.isNull(_cursorIndexOfSenderUuid)) {
                    _tmpSenderUuid_1 = null
                } else {
                    _tmpSenderUuid_1 = __cursor.getString(_cursorIndexOfSenderUuid)
                }
                _tmpSenderUuid = _tmpSenderUuid_1?.let { IndividualUuid(it) }
                val _tmpSenderName: String?
                if (__cursor.isNull(_cursorIndexOfSenderName)) {
                    _tmpSenderName = null
                } else {
                    _tmpSenderName = __cursor.getString(_cursorIndexOfSenderName)
                }
                // The DAO's ActionType converter runs only when the column holds text. A NULL
                // action stays null without reaching the converter.
                val _tmpAction: ActionType?
                if (__cursor.isNull(_cursorIndexOfAction)) {
                    _tmpAction = null
                } else {
                    val _tmp_2: String
                    _tmp_2 = __cursor.getString(_cursorIndexOfAction)
                    _tmpAction = dao.__ActionType_stringToEnum(_tmp_2)
                }
                val _tmpCategory: ActionCategory?
                val _tmpCategory_1: String?
                if (__cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory_1 = null
                } else {
                    _tmpCategory_1 = __cursor.getString(_cursorIndexOfCategory)
                }
                _tmpCategory = _tmpCategory_1?.let { ActionCategory(it) }
                val _tmpCompletable: Boolean
                val _tmp_3: Int
                _tmp_3 = __cursor.getInt(_cursorIndexOfCompletable)
                _tmpCompletable = _tmp_3 != 0
                // completed keeps three states: a NULL column stays null, 0 becomes false and any
                // other integer becomes true. The other flags collapse to two states.
                val _tmpCompleted: Boolean?
                val _tmpCompleted_1: Int?
                if (__cursor.isNull(_cursorIndexOfCompleted)) {
                    _tmpCompleted_1 = null
                } else {
                    _tmpCompleted_1 = __cursor.getInt(_cursorIndexOfCompleted)
                }
                _tmpCompleted = _tmpCompleted_1?.let { it != 0 }
                val _tmpActionAboutUuid: IndividualUuid?
                val _tmpActionAboutUuid_1: String?
                if (__cursor.isNull(_cursorIndexOfActionAboutUuid)) {
                    _tmpActionAboutUuid_1 = null
                } else {
                    _tmpActionAboutUuid_1 = __cursor.getString(_cursorIndexOfActionAboutUuid)
                }
                _tmpActionAboutUuid = _tmpActionAboutUuid_1?.let { IndividualUuid(it) }
                val _tmpActionAboutUnitNumber: UnitNumber?
                val _tmpActionAboutUnitNumber_1: Long?
                if (__cursor.isNull(_cursorIndexOfActionAboutUnitNumber)) {
                    _tmpActionAboutUnitNumber_1 = null
                } else {
                    // The unit number is read with getLong before being wrapped in UnitNumber, so
                    // values beyond the Int range are kept intact.
                    _tmpActionAboutUnitNumber_1 = __cursor.getLong(_cursorIndexOfActionAboutUnitNumber)
                }
                _tmpActionAboutUnitNumber = _tmpActionAboutUnitNumber_1?.let { UnitNumber(it) }
                val _tmpUnread: Boolean
                val _tmp_4: Int
                _tmp_4 = __cursor.getInt(_cursorIndexOfUnread)
                _tmpUnread = _tmp_4 != 0
                val _tmpCleared: Boolean
                val _tmp_5: Int
                _tmp_5 = __cursor.getInt(_cursorIndexOfCleared)
                _tmpCleared = _tmp_5 != 0
                val _tmpSentDate: Instant
                val _tmp_6: String?
                if (__cursor.isNull(_cursorIndexOfSentDate)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = __cursor.getString(_cursorIndexOfSentDate)
                }
                // sentDate may be NULL in the column but is required in the entity. The converter
                // receives null for a NULL column, and if it yields null, error() throws
                // IllegalStateException and aborts the whole mapping.
                val _tmp_7: Instant? = InstantKtUtcConverter.fromStringToInstantKt(_tmp_6)
                if (_tmp_7 == null) {
                    error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                } else {
                    _tmpSentDate = _tmp_7
                }
                val _tmpDueDate: org.valroro.membertools.shared.sync.`data`.date.PartialDate?
                val _tmp_8: String?
                if (__cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = __cursor.getString(_cursorIndexOfDueDate)
                }
                // dueDate is optional, so whatever fromStringToPartialDate returns, null included,
                // is stored unchanged. expirationDate below goes through the same converter but
                // must not end up null.
                _tmpDueDate = DateTimeConverters.fromStringToPartialDate(_tmp_8)
                val _tmpExpirationDate: org.valroro.membertools.shared.sync.`data`.date.PartialDate
                val _tmp_9: String?
                if (__cursor.isNull(_cursorIndexOfExpirationDate)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = __cursor.getString(_cursorIndexOfExpirationDate)
                }
                val _tmp_10: org.valroro.membertools.shared.sync.`data`.date.PartialDate? =
                    DateTimeConverters.fromStringToPartialDate(_tmp_9)
                // If the converter yields null for expirationDate, error() throws
                // IllegalStateException. The row then cannot be loaded through this query at all.
                if (_tmp_10 == null) {
                    error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
                } else {
                    _tmpExpirationDate = _tmp_10
                }
                val _tmpCachedLatestSentDate: Instant
                val _tmp_11: String?
                if (__cursor.isNull(_cursorIndexOfCachedLatestSentDate)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = __cursor.getString(_cursorIndexOfCachedLatestSentDate)
                }
                // cachedLatestSentDate follows the same rule as sentDate: it is converted from
                // text, and a null result throws instead of reaching the entity.
                val _tmp_12: Instant? = InstantKtUtcConverter.fromStringToInstantKt(_tmp_11)
                if (_tmp_12 == null) {
                    error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                } else {
                    _tmpCachedLatestSentDate = _tmp_12
                }
                // deleted, inappropriate, proxy, dirty and syncing are non-null flags. Each uses
                // the same non-zero-is-true rule as root.
                val _tmpDeleted: Boolean
                val _tmp_13: Int
                _tmp_13 = __cursor.getInt(_cursorIndexOfDeleted)
                _tmpDeleted = _tmp_13 != 0
                val _tmpInappropriate: Boolean
                val _tmp_14: Int
                _tmp_14 = __cursor.getInt(_cursorIndexOfInappropriate)
                _tmpInappropriate = _tmp_14 != 0
                val _tmpProxy: Boolean
                val _tmp_15: Int
                _tmp_15 = __cursor.getInt(_cursorIndexOfProxy)
                _tmpProxy = _tmp_15 != 0
                val _tmpDirty: Boolean
                val _tmp_16: Int
                _tmp_16 = __cursor.getInt(_cursorIndexOfDirty)
                _tmpDirty = _tmp_16 != 0
                val _tmpSyncing: Boolean
                val _tmp_17: Int
                _tmp_17 = __cursor.getInt(_cursorIndexOfSyncing)
                _tmpSyncing = _tmp_17 != 0
                // Arguments are passed by name, so their order here need not match the
                // constructor's parameter order. The trailing comma is allowed by Kotlin.
                org.valnoria.ldstools.database.notification.entities.message.MessageEntity(
                    id = _tmpId,
                    type = _tmpType,
                    threadId = _tmpThreadId,
                    root = _tmpRoot,
                    subject = _tmpSubject,
                    body = _tmpBody,
                    linkTitle = _tmpLinkTitle,
                    linkUrl = _tmpLinkUrl,
                    senderUuid = _tmpSenderUuid,
                    senderName = _tmpSenderName,
                    action = _tmpAction,
                    category = _tmpCategory,
                    completable = _tmpCompletable,
                    completed = _tmpCompleted,
                    actionAboutUuid = _tmpActionAboutUuid,
                    actionAboutUnitNumber = _tmpActionAboutUnitNumber,
                    unread = _tmpUnread,
                    cleared = _tmpCleared,
                    sentDate = _tmpSentDate,
                    dueDate = _tmpDueDate,
                    expirationDate = _tmpExpirationDate,
                    cachedLatestSentDate = _tmpCachedLatestSentDate,
                    deleted = _tmpDeleted,
                    inappropriate = _tmpInappropriate,
                    proxy = _tmpProxy,
                    dirty = _tmpDirty,
                    syncing = _tmpSyncing,
                )
            } else {
                // Only an empty result reaches this branch.
                null
            }
            _result
        } finally {
            // The cursor is closed before the statement is released. release hands the
            // RoomSQLiteQuery back to Room for reuse by other queries, so calling this instance a
            // second time would run a statement it no longer owns.
            __cursor.close()
            statement.release()
        }
    }
}
