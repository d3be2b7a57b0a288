/*
 * Implements MessageDao on a RoomDatabase. Each read acquires a RoomSQLiteQuery, binds its
 * arguments and hands it with a callable to CoroutinesRoom, either once through execute or as a
 * Flow through createFlow. Each write goes through execute with the transaction flag set, using
 * the insertion adapter and shared statements held as fields; the callables reach them because
 * they receive this instance. Lists of ActionMessageType are expanded into IN placeholders at call
 * time, with the partial date bound first. Enums are stored and read back as their constant names.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valroro.membertools.shared.data.actionsmessages.ActionType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.core.message.ActionData
import org.valnoria.ldstools.core.message.ActionMessageSearchData
import org.valnoria.ldstools.core.message.MessageData
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.core.message.ThreadId
import org.valnoria.ldstools.database.notification.data.ActionMessageCount
import org.valnoria.ldstools.database.notification.entities.message.MessageEntity

/**
 * The MessageDao of the notification database; each query and update runs through its Callable
 * beside this file, and every flow is re-run when the Message table changes.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class MessageDao_Impl(
    __db: RoomDatabase,
) : MessageDao() {
    /**
     * These fields are internal rather than private, so the callables, which are given this DAO,
     * can use the same database, adapter and statements.
     */
    internal val __db: RoomDatabase = __db

    internal val __insertionAdapterOfMessageEntity: EntityInsertionAdapter<MessageEntity> = MessageInsertionAdapter(__db, this)

    /**
     * Each SharedSQLiteStatement field backs one update or delete method below and is reused
     * across calls rather than compiled each time.
     */
    internal val __preparedStmtOfUpdateDirtyAndSyncing: SharedSQLiteStatement = UpdateDirtyAndSyncingStatement(__db)

    internal val __preparedStmtOfUpdateSyncing: SharedSQLiteStatement = UpdateSyncingStatement(__db)

    internal val __preparedStmtOfUpdateCompleted: SharedSQLiteStatement = UpdateCompletedStatement(__db)

    internal val __preparedStmtOfUpdateCacheDates: SharedSQLiteStatement = UpdateCachedLatestSentDateStatement(__db)

    internal val __preparedStmtOfUpdateDeleted: SharedSQLiteStatement = UpdateDeletedStatement(__db)

    internal val __preparedStmtOfUpdateUnread: SharedSQLiteStatement = UpdateUnreadStatement(__db)

    internal val __preparedStmtOfDeleteAllForProxy: SharedSQLiteStatement = DeleteMessagesByProxyStatement(__db)

    internal val __preparedStmtOfDeleteById: SharedSQLiteStatement = DeleteMessageByIdStatement(__db)

    /**
     * When one id is stored twice, once per proxy value, ORDER BY proxy LIMIT 1 keeps a single
     * row. Stored 0 sorts before 1, so the non-proxy copy wins.
     */
    override fun findByIdFlow(id: MessageId): Flow<MessageEntity?> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM Message WHERE id = ? ORDER BY proxy LIMIT 1", 1)
        _statement.bindString(1, id.value)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Message"), MessageDaoFindByIdFlowCallable(this, _statement))
    }

    /**
     * Makes the same single-row choice as findByIdFlow, run once. It returns null when no row has
     * the id.
     */
    override suspend fun findById(id: MessageId): MessageEntity? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM Message WHERE id = ? ORDER BY proxy LIMIT 1", 1)
        _statement.bindString(1, id.value)
        return CoroutinesRoom.execute(__db, false, FindByIdCallable(this, _statement))
    }

    /**
     * Selects the copy for the given proxy flag only, so it returns null when just the other copy
     * exists. It shares FindByIdCallable because both read SELECT *.
     */
    override suspend fun findByIdAndProxy(id: MessageId, isProxy: Boolean): MessageEntity? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM Message WHERE id = ? AND proxy = ?", 2)
        _statement.bindString(1, id.value)
        _statement.bindLong(2, if (isProxy) 1L else 0L)
        return CoroutinesRoom.execute(__db, false, FindByIdCallable(this, _statement))
    }

    /**
     * The caller supplies the whole query. The flow re-runs only when Message changes, so rows
     * from other tables refresh only on a Message write.
     */
    override fun findActionsFlow(supportSQLiteQuery: SupportSQLiteQuery): Flow<List<ActionData>> =
        CoroutinesRoom.createFlow(__db, false, arrayOf("Message"), FindActionsFlowCallable(this, supportSQLiteQuery))

    override fun searchActionsMessagesFlow(supportSQLiteQuery: SupportSQLiteQuery): Flow<List<ActionMessageSearchData>> =
        CoroutinesRoom.createFlow(__db, false, arrayOf("Message"), SearchActionsMessagesFlowCallable(this, supportSQLiteQuery))

    /**
     * A thread can have a root row per proxy value. LIMIT 1 returns just the first match for the
     * chosen proxy value.
     */
    override suspend fun findRootMessage(threadId: ThreadId, isProxy: Boolean): MessageEntity? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM Message WHERE threadId = ? AND root = 1 AND proxy = ? LIMIT 1", 2)
        _statement.bindString(1, threadId.value)
        _statement.bindLong(2, if (isProxy) 1L else 0L)
        return CoroutinesRoom.execute(__db, false, FindRootMessageCallable(this, _statement))
    }

    /**
     * Returns the message only while it is marked dirty and not marked syncing; in any other
     * state, or when absent, it returns null.
     */
    override suspend fun findDirtyNotSyncingMessage(messageId: MessageId, isProxy: Boolean): MessageEntity? {
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM Message WHERE id = ? AND proxy = ? AND dirty = 1 AND syncing = 0", 2)
        _statement.bindString(1, messageId.value)
        _statement.bindLong(2, if (isProxy) 1L else 0L)
        return CoroutinesRoom.execute(__db, false, MessageDaoFindDirtyNotSyncingMessageCallable(this, _statement))
    }

    /**
     * Spans both proxy values and has no DISTINCT, so an id that is dirty under both proxy values
     * appears twice.
     */
    override suspend fun findDirtyNotSyncingMessageIds(): List<MessageId> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT id FROM Message WHERE dirty = 1 AND syncing = 0", 0)
        return CoroutinesRoom.execute(__db, false, MessageDaoFindDirtyNotSyncingMessageIdsCallable(this, _statement))
    }

    /**
     * The IN list is built from categories on every call. An empty list gives IN (), which SQLite
     * accepts and which matches nothing.
     */
    override fun findAllRootMessagesByTypeFlow(categories: List<ActionMessageType>, partialDate: PartialDate): Flow<List<MessageData>> =
        CoroutinesRoom.createFlow(__db, false, arrayOf("Message"), FindAllRootMessagesByTypeFlowCallable(this, rootMessagesStatement(categories, partialDate, false)))

    /**
     * COUNT(id) counts live, unexpired root messages of the given types. IFNULL(MAX(unread), 0) is
     * 1 when any of them is unread and 0 otherwise, including when none match. For example, three
     * matching roots with one unread give a count of 3 and an unread value of 1.
     */
    override fun findCountAndUnreadForTypesFlow(categories: List<ActionMessageType>, partialDate: PartialDate): Flow<ActionMessageCount> {
        val _statement: RoomSQLiteQuery = typesStatement(
            "SELECT COUNT(id), IFNULL(MAX(unread), 0) FROM Message WHERE root = 1 AND deleted = 0 AND expirationDate >= ? AND type IN (",
            ")", categories, partialDate,
        )
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Message"), MessageDaoFindCountAndUnreadForTypesFlowCallable(this, _statement))
    }

    /**
     * Same statement as the all-roots query, with unread = 1 added before the date test. The
     * argument indexes stay the same.
     */
    override fun findAllUnreadRootMessagesByTypeFlow(categories: List<ActionMessageType>, partialDate: PartialDate): Flow<List<MessageData>> =
        CoroutinesRoom.createFlow(__db, false, arrayOf("Message"), FindAllUnreadRootMessagesByTypeFlowCallable(this, rootMessagesStatement(categories, partialDate, true)))

    /**
     * Only root, non-deleted, unexpired messages count, so replies in a thread never raise the
     * number.
     */
    override fun findUnreadCountFlow(partialDate: PartialDate): Flow<Int> {
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM Message WHERE root = 1 AND deleted = 0 AND unread = 1 AND expirationDate >= ?", 1)
        _statement.bindString(1, partialDate.format())
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Message"), FindUnreadCountFlowCallable(this, _statement))
    }

    /**
     * DISTINCT and ORDER BY give each sender name once, sorted. Deleted messages and rows with no
     * senderName add nothing.
     */
    override fun findAvailableSenderNamesFlow(): Flow<List<String?>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT DISTINCT senderName FROM Message WHERE senderName IS NOT NULL AND deleted = 0 ORDER BY senderName", 0,
        )
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Message"), FindAvailableSenderNamesFlowCallable(this, _statement))
    }

    /**
     * Lists each category used by a non-deleted message once, in sorted order.
     */
    override fun findAvailableActionCategoriesFlow(): Flow<List<ActionCategory>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT DISTINCT category FROM Message WHERE category IS NOT NULL AND deleted = 0 ORDER BY category", 0,
        )
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Message"), FindAvailableActionCategoriesFlowCallable(this, _statement))
    }

    /**
     * The true flag makes CoroutinesRoom run the callable on Room's transaction executor. The same
     * holds for every write method below.
     */
    override suspend fun insert(vararg entities: MessageEntity): Unit =
        CoroutinesRoom.execute(__db, true, InsertEntityCallable(this, entities))

    override suspend fun updateDirtyAndSyncing(id: MessageId, isDirty: Boolean): Unit =
        CoroutinesRoom.execute(__db, true, UpdateDirtyAndSyncingCallable(this, isDirty, id))

    override suspend fun updateSyncing(id: MessageId): Unit =
        CoroutinesRoom.execute(__db, true, UpdateSyncingCallable(this, id))

    override suspend fun updateCompleted(id: MessageId): Unit =
        CoroutinesRoom.execute(__db, true, UpdateCompletedCallable(this, id))

    override suspend fun updateCacheDates(messageId: MessageId, proxy: Boolean, cachedLatestSentDate: Instant): Unit =
        CoroutinesRoom.execute(__db, true, UpdateCacheDatesCallable(this, cachedLatestSentDate, messageId, proxy))

    override suspend fun updateDeleted(id: MessageId, isDeleted: Boolean): Unit =
        CoroutinesRoom.execute(__db, true, UpdateDeletedCallable(this, isDeleted, id))

    /**
     * Of the update methods, this one alone passes the callable's Int result back to its caller.
     */
    override suspend fun updateUnread(id: MessageId, isUnread: Boolean): Int =
        CoroutinesRoom.execute(__db, true, UpdateUnreadCallable(this, isUnread, id))

    override suspend fun deleteForMessageIdAndProxy(messageIds: List<MessageId>, isProxy: Boolean): Unit =
        CoroutinesRoom.execute(__db, true, DeleteForMessageIdsAndProxyCallable(messageIds, this, isProxy))

    override suspend fun deleteAllForProxy(isProxy: Boolean): Unit =
        CoroutinesRoom.execute(__db, true, DeleteAllForProxyCallable(this, isProxy))

    override suspend fun deleteById(id: String): Unit =
        CoroutinesRoom.execute(__db, true, DeleteByIdCallable(this, id))

    /**
     * Root messages of the given types that have not expired, read by position as id, type,
     * subject, body, sentDate, sender, unread; the newest thread comes first.
     */
    private fun rootMessagesStatement(types: List<ActionMessageType>, partialDate: PartialDate, unreadOnly: Boolean): RoomSQLiteQuery =
        typesStatement(
            "SELECT id, type, subject, body, sentDate, senderName AS sender, unread FROM Message WHERE root = 1 AND deleted = 0" +
                (if (unreadOnly) " AND unread = 1" else "") + " AND expirationDate >= ? AND type IN (",
            ") ORDER BY cachedLatestSentDate DESC", types, partialDate,
        )

    /**
     * head has to end with the single date placeholder, because the date is always bound at index
     * 1 and the types are bound from index 2 in list order. For example, two types give head +
     * "?,?" + tail with three arguments: the formatted date, then the two type names.
     */
    private fun typesStatement(head: String, tail: String, types: List<ActionMessageType>, partialDate: PartialDate): RoomSQLiteQuery {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append(head)
        appendPlaceholders(_stringBuilder, types.size)
        _stringBuilder.append(tail)
        // The argument count, 1 + types.size, must equal the number of placeholders, or the bind
        // loop would go past the statement's argument slots.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + types.size)
        _statement.bindString(1, partialDate.format())
        var _argIndex = 2
        for (_item: ActionMessageType in types) {
            _statement.bindString(_argIndex, __ActionMessageType_enumToString(_item))
            _argIndex++
        }
        return _statement
    }

    /**
     * The when is an expression over the enum, so it must cover every constant. Adding a constant
     * stops compilation here until it is mapped.
     */
    internal fun __ActionMessageType_enumToString(_value: ActionMessageType): String = when (_value) {
        ActionMessageType.ACTION -> "ACTION"
        ActionMessageType.MESSAGE -> "MESSAGE"
        ActionMessageType.LEGACY -> "LEGACY"
        ActionMessageType.DEVICE -> "DEVICE"
    }

    /**
     * Reverse mapping for reads. Any stored text other than these four names throws
     * IllegalArgumentException while the rows are read.
     */
    internal fun __ActionMessageType_stringToEnum(_value: String): ActionMessageType = when (_value) {
        "ACTION" -> ActionMessageType.ACTION
        "MESSAGE" -> ActionMessageType.MESSAGE
        "LEGACY" -> ActionMessageType.LEGACY
        "DEVICE" -> ActionMessageType.DEVICE
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Stored action types must be one of these exact names. Any other text throws
     * IllegalArgumentException during the read.
     */
    internal fun __ActionType_stringToEnum(_value: String): ActionType = when (_value) {
        "TITHING_DECLARATION_DUE_SOON" -> ActionType.TITHING_DECLARATION_DUE_SOON
        "TITHING_DECLARATION_PAST_DUE" -> ActionType.TITHING_DECLARATION_PAST_DUE
        "MEMBERSHIP_AUDIT_DUE_SOON" -> ActionType.MEMBERSHIP_AUDIT_DUE_SOON
        "MEMBERSHIP_AUDIT_PAST_DUE" -> ActionType.MEMBERSHIP_AUDIT_PAST_DUE
        "QUARTERLY_REPORT_DUE_SOON" -> ActionType.QUARTERLY_REPORT_DUE_SOON
        "QUARTERLY_REPORT_PAST_DUE" -> ActionType.QUARTERLY_REPORT_PAST_DUE
        "TEMPLE_RECOMMEND_EXPIRING_SOON" -> ActionType.TEMPLE_RECOMMEND_EXPIRING_SOON
        "MEMBER_PROFILE_REVIEW" -> ActionType.MEMBER_PROFILE_REVIEW
        "PROGRESS_RECORD_REVIEW" -> ActionType.PROGRESS_RECORD_REVIEW
        "UNKNOWN" -> ActionType.UNKNOWN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    companion object {
        /**
         * Returns an empty list, so this DAO asks Room for no converter classes.
         */
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
