package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.notification.entities.message.MessageEntity

abstract class MessageDao {

    abstract fun findByIdFlow(id: String): Flow<MessageBundle?>

    abstract suspend fun findById(id: String): MessageBundle?

    abstract fun findActionsFlow(supportSQLiteQuery: SupportSQLiteQuery): Flow<List<MessageBundle>>

    /**
     * Takes a prebuilt query wrapper, so the SQL text and its arguments are composed outside this
     * DAO.
     */
    abstract fun searchActionsMessagesFlow(supportSQLiteQuery: SupportSQLiteQuery): Flow<List<MessageBundle>>

    abstract suspend fun findRootMessage(messageId: String, isProxy: Boolean): MessageBundle?

    abstract suspend fun findDirtyNotSyncingMessage(messageId: String, isProxy: Boolean): MessageEntity?

    abstract suspend fun findDirtyNotSyncingMessageIds(): List<String>

    /**
     * Categories and the partial date both constrain the result; the same pair feeds the count and
     * unread queries so their figures stay consistent.
     */
    abstract fun findAllRootMessagesByTypeFlow(categories: List<String>, partialDate: PartialDate): Flow<List<MessageBundle>>

    /**
     * Nullable emission means callers must handle an absent count row, not just zeros.
     */
    abstract fun findCountAndUnreadForTypesFlow(categories: List<String>, partialDate: PartialDate): Flow<FindCountAndUnread?>

    abstract fun findAllUnreadRootMessagesByTypeFlow(categories: List<String>, partialDate: PartialDate): Flow<List<MessageBundle?>>

    abstract fun findUnreadCountFlow(partialDate: PartialDate): Flow<Int>

    /**
     * Sender names may be null, so consumers must filter or label missing senders.
     */
    abstract fun findAvailableSenderNamesFlow(): Flow<List<String?>>

    abstract fun findAvailableActionCategoriesFlow(): Flow<List<String>>

    /**
     * Returns one row id per entity passed, in the same order.
     */
    abstract suspend fun insert(vararg entities: MessageEntity): List<Long>

    abstract suspend fun updateDirtyAndSyncing(id: String, isDirty: Boolean)

    abstract suspend fun updateSyncing(id: String)

    abstract suspend fun updateCompleted(id: String)

    abstract suspend fun updateCacheDates(
        id: String,
        isProxy: Boolean,
        cacheDate: Instant
    )

    abstract suspend fun updateDeleted(id: String, isDeleted: Boolean)

    abstract suspend fun updateUnread(id: String, isUnread: Boolean)

    /**
     * An empty id list gives the query nothing to match.
     */
    abstract suspend fun deleteForMessageIdAndProxy(messageIds: List<String>, isProxy: Boolean)

    abstract suspend fun deleteAllForProxy(isProxy: Boolean)

    abstract suspend fun deleteById(id: String)

    data class FindCountAndUnread(
        val totalCount: Int,
        val unreadCount: Int
    )
}
