/*
 * Declares data access for stored Message rows as abstract lookups, flows, updates and deletes
 * that a subclass supplies, plus concrete helpers built on them. The two filter overloads turn
 * typed filters into SQL through ActionsMessagesQueryUtil. They hand the resulting
 * SupportSQLiteQuery to their abstract raw-query counterparts, so those counterparts receive
 * exactly the columns the builders select. Root-message status changes use a read-copy-write
 * sequence. They read a row by message id and proxy flag, copy it with the new values and with
 * dirty and syncing flags set, and write it back through insert. Many lookups and deletes are
 * keyed by a message id together with a proxy flag.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.core.message.ActionData
import org.valnoria.ldstools.core.message.ActionMessageSearchData
import org.valnoria.ldstools.core.message.MessageData
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.core.message.ThreadId
import org.valnoria.ldstools.database.notification.data.ActionMessageCount
import org.valnoria.ldstools.database.notification.entities.message.MessageEntity

abstract class MessageDao {

    abstract fun findByIdFlow(id: MessageId): Flow<MessageEntity?>

    abstract suspend fun findById(id: MessageId): MessageEntity?

    abstract fun findActionsFlow(supportSQLiteQuery: SupportSQLiteQuery): Flow<List<ActionData>>

    /**
     * Each ActionMessageType is passed by its name string, so the type column is matched against
     * those names.
     */
    fun findActionsFlow(
        types: List<ActionMessageType>,
        now: PartialDate,
        isUnReadOnly: Boolean,
        hasDueDate: Boolean?,
        dueDateRange: ClosedRange<LocalDate>?,
        categories: List<ActionCategory>,
    ): Flow<List<ActionData>> = findActionsFlow(
        ActionsMessagesQueryUtil.findActionsQuery(types.map { it.name }, now, isUnReadOnly, hasDueDate, dueDateRange, categories)
            .toSupportSQLiteQuery()
    )

    /**
     * Receives the query built by the overload below; that query returns senderName under the
     * alias sender.
     */
    abstract fun searchActionsMessagesFlow(supportSQLiteQuery: SupportSQLiteQuery): Flow<List<ActionMessageSearchData>>

    /**
     * Forwards every filter unchanged and in the builder's parameter order. Reordering arguments
     * of the same type, such as the two date ranges, would silently swap filters.
     */
    fun searchActionsMessagesFlow(
        searchTerms: List<String>,
        from: List<String>,
        categories: List<ActionCategory>,
        dueDateFilter: Boolean?,
        dueDateRange: ClosedRange<LocalDate>?,
        receivedDateRange: ClosedRange<LocalDate>?,
        receivedDateMax: LocalDate?,
        isUnReadOnly: Boolean,
        now: PartialDate,
    ): Flow<List<ActionMessageSearchData>> = searchActionsMessagesFlow(
        ActionsMessagesQueryUtil.searchActionsMessagesQuery(
            searchTerms, from, categories, dueDateFilter, dueDateRange, receivedDateRange, receivedDateMax, isUnReadOnly, now
        ).toSupportSQLiteQuery()
    )

    abstract suspend fun findRootMessage(threadId: ThreadId, isProxy: Boolean): MessageEntity?

    abstract suspend fun findDirtyNotSyncingMessage(messageId: MessageId, isProxy: Boolean): MessageEntity?

    abstract suspend fun findDirtyNotSyncingMessageIds(): List<MessageId>

    abstract fun findAllRootMessagesByTypeFlow(categories: List<ActionMessageType>, partialDate: PartialDate): Flow<List<MessageData>>

    abstract fun findCountAndUnreadForTypesFlow(categories: List<ActionMessageType>, partialDate: PartialDate): Flow<ActionMessageCount>

    abstract fun findAllUnreadRootMessagesByTypeFlow(categories: List<ActionMessageType>, partialDate: PartialDate): Flow<List<MessageData>>

    abstract fun findUnreadCountFlow(partialDate: PartialDate): Flow<Int>

    abstract fun findAvailableSenderNamesFlow(): Flow<List<String?>>

    abstract fun findAvailableActionCategoriesFlow(): Flow<List<ActionCategory>>

    abstract suspend fun insert(vararg entities: MessageEntity)

    abstract suspend fun updateDirtyAndSyncing(id: MessageId, isDirty: Boolean)

    abstract suspend fun updateSyncing(id: MessageId)

    abstract suspend fun updateCompleted(id: MessageId)

    abstract suspend fun updateCacheDates(
        messageId: MessageId,
        proxy: Boolean,
        cachedLatestSentDate: Instant
    )

    abstract suspend fun updateDeleted(id: MessageId, isDeleted: Boolean)

    abstract suspend fun updateUnread(id: MessageId, isUnread: Boolean): Int

    /**
     * Marks the message read; a message already read is left as it is, so it is not posted again.
     */
    suspend fun markAllAsReadAndSetDirty(messageId: MessageId) {
        // Only clears the unread flag through updateUnread, and its returned Int is discarded.
        updateUnread(messageId, false)
    }

    suspend fun updateUnreadAndSetDirty(messageId: MessageId, unread: Boolean) {
        // Delegates to updateUnread with the given flag, and the returned Int is ignored.
        updateUnread(messageId, unread)
    }

    /**
     * Sets the given statuses on the stored row of this proxy profile and marks it dirty and not
     * syncing, so the change is posted; a status left null keeps the stored value.
     */
    suspend fun updateRootMessageStatusAndSetDirty(
        messageId: MessageId,
        proxy: Boolean = false,
        completed: Boolean? = null,
        deleted: Boolean? = null,
        inappropriate: Boolean? = null,
    ) {
        // When no row matches this id and proxy flag, nothing is written and the call simply
        // returns.
        val entity = findByIdAndProxy(messageId, proxy) ?: return
        // Each null argument falls back to the stored value, e.g. completed = true with deleted =
        // null sets completed and keeps deleted. Dirty is forced to true and syncing to false on
        // every call, even when all three statuses are null.
        insert(
            entity.copy(
                completed = completed ?: entity.completed,
                deleted = deleted ?: entity.deleted,
                inappropriate = inappropriate ?: entity.inappropriate,
                dirty = true,
                syncing = false,
            )
        )
    }

    /**
     * updateRootMessageStatusAndSetDirty reads rows through this lookup, so the proxy flag it
     * receives decides which stored row is changed.
     */
    abstract suspend fun findByIdAndProxy(id: MessageId, isProxy: Boolean): MessageEntity?

    abstract suspend fun deleteForMessageIdAndProxy(messageIds: List<MessageId>, isProxy: Boolean)

    abstract suspend fun deleteAllForProxy(isProxy: Boolean)

    /**
     * Takes a plain String id rather than a MessageId, unlike the other id-based members.
     */
    abstract suspend fun deleteById(id: String)
}
