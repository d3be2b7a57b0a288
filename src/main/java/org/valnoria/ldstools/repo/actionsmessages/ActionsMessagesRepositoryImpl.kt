/*
 * Keeps a local Room store of actions and messages in step with a remote service, and exposes it
 * as Flows for display. Server messages arrive through refreshActionsMessages or a status-post
 * response. They are merged into the local rows by processAndSaveActionMessage, which keeps
 * unsynced local edits and the thread's latest sent date on the root row. User edits such as read,
 * complete, delete and unread are written locally with a dirty flag, and an update is scheduled
 * for that message. postActionMessage then sends the status and either saves the server's copy or
 * leaves the row dirty for later. Every database access goes through notificationDatabaseWrapper.
 */
package org.valnoria.ldstools.repo.actionsmessages

import androidx.room.withTransaction
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valroro.membertools.shared.data.actionsmessages.ActionType
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.actionsmessages.ActionsMessagesService
import org.valroro.membertools.shared.service.dto.actionsmessages.DtoActionMessage
import org.valroro.membertools.shared.service.dto.actionsmessages.DtoMessageStatusUpdate
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.R as CoreDataR
import org.valnoria.ldstools.core.data.worker.BasicWorkerResponse
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.database.notification.NotificationDatabase
import org.valnoria.ldstools.database.notification.NotificationDatabaseWrapper
import org.valnoria.ldstools.database.notification.entities.message.MessageEntity
import org.valnoria.ldstools.database.notification.entities.message.MessageSearchHistoryEntity
import org.valnoria.ldstools.domain.actionsmessages.ActionsMessagesCounts
import org.valnoria.ldstools.domain.actionsmessages.ActionsMessagesSearchFilters
import org.valnoria.ldstools.repo.actionsmessages.work.ActionsMessagesWorkScheduler

/**
 * appScope runs the fire-and-forget writes and refreshes so they outlive the caller, and
 * ioDispatcher moves the Async writes off the calling thread.
 */
class ActionsMessagesRepositoryImpl @Inject constructor(
    private val notificationDatabaseWrapper: NotificationDatabaseWrapper,
    private val actionsMessagesService: ActionsMessagesService,
    private val getProxyHeaderUseCase: GetProxyHeaderUseCase,
    private val workScheduler: ActionsMessagesWorkScheduler,
    private val stringResources: StringResources,
    private val appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) : ActionsMessagesRepository {

    /**
     * Opens the database through the wrapper and delegates to the overload, which takes the
     * database so batch and post paths can reuse an open handle or transaction.
     */
    override suspend fun processAndSaveActionMessage(message: DtoActionMessage, isProxyProfile: Boolean) {
        notificationDatabaseWrapper.withDatabase { db ->
            processAndSaveActionMessage(message, isProxyProfile, db)
        }
    }

    /**
     * Merges one server message into the store: convert it, keep pending local edits, then insert
     * it and keep the thread root's cachedLatestSentDate current.
     */
    suspend fun processAndSaveActionMessage(
        message: DtoActionMessage,
        isProxyProfile: Boolean,
        db: NotificationDatabase
    ) {
        // Unrecognised or missing feature strings give null from valueOfOrNull, so only the two
        // listed feature types get a placeholder sender text.
        val fromPlaceholder =
            when (message.about?.feature?.let { FeatureType.valueOfOrNull(it) }) {
                FeatureType.COVENANT_PATH -> stringResources.getString(CoreDataR.string.covenant_path_progress)
                FeatureType.MEMBERSHIP_COUNCIL -> stringResources.getString(CoreDataR.string.covenant_path_progress)
                else -> null
            }

        // A message that toDto cannot convert is dropped silently, and nothing is written.
        val dto = message.toDto(fromPlaceholder) ?: return
        var entity = dto.toEntity(isProxyProfile)
        // A local row with unsynced edits that is not currently being posted wins on user-facing
        // flags, so a refresh cannot undo them. For example, a local read (unread=false, dirty)
        // stays read even if the server still says unread=true. inappropriate survives only while
        // the server copy is not cleared. dirty stays true so the pending update is still posted.
        val existingEntity = db.messageDao().findDirtyNotSyncingMessage(entity.id, isProxyProfile)
        existingEntity?.let {
            entity = entity.copy(
                completed = it.completed,
                unread = it.unread,
                deleted = it.deleted,
                inappropriate = !entity.cleared && it.inappropriate,
                dirty = true
            )
        }

        // The root row of a thread carries cachedLatestSentDate, the newest sentDate seen anywhere
        // in that thread; messages without a thread are stored as they come.
        val threadId = entity.threadId
        if (threadId == null) {
            db.messageDao().insert(entity)

        } else {
            val existingLatest = db.messageDao().findRootMessage(threadId, isProxyProfile)
            // With no root stored yet, the entity is inserted with whatever cachedLatestSentDate
            // toEntity gave it.
            if (existingLatest == null) {
                db.messageDao().insert(entity)

            } else {
                // Takes the later of the two dates. If the root's cached date is 10:00 and the
                // incoming message was sent at 11:00, 11:00 is kept; if it was sent at 9:00, 10:00
                // stays.
                val cached = when {
                    entity.sentDate >= existingLatest.cachedLatestSentDate -> entity.sentDate
                    else -> existingLatest.cachedLatestSentDate
                }

                // When the incoming message is the root itself, the merged date goes straight onto
                // it. Otherwise the root row is updated separately, keyed by its own proxy flag,
                // before the reply is inserted.
                if (existingLatest.id == entity.id) {
                    entity = entity.copy(
                        cachedLatestSentDate = cached
                    )
                    db.messageDao().insert(entity)

                } else {
                    db.messageDao().updateCacheDates(
                        messageId = existingLatest.id,
                        proxy = existingLatest.proxy,
                        cachedLatestSentDate = cached
                    )

                    db.messageDao().insert(entity)
                }
            }
        }
    }

    /**
     * All messages are saved in one Room transaction, so an exception part-way rolls back the
     * whole batch. Every message is saved as non-proxy.
     */
    private suspend fun processAndSaveActionMessages(messages: List<DtoActionMessage>) {
        notificationDatabaseWrapper.withDatabase { db ->
            db.withTransaction {
                messages.forEach { message ->
                    processAndSaveActionMessage(message, false, db)
                }
            }
        }
    }

    /**
     * Resets syncing together with dirty, so the row no longer counts as pending.
     */
    override suspend fun clearDirtyFlag(messageId: MessageId) {
        notificationDatabaseWrapper.withDatabase { db ->
            db.messageDao().updateDirtyAndSyncing(messageId, false)
        }
    }

    /**
     * Emits the message's status DTO, or null while no row exists for the id.
     */
    override fun getActionMessageFlow(messageId: MessageId) =
        notificationDatabaseWrapper.executeWithDatabase { db ->
            db.messageDao().findByIdFlow(messageId)
                .mapLatest { it?.toStatusDTO() }
        }

    /**
     * PartialDate.now() is evaluated once when the Flow is built, so a long-lived collector keeps
     * filtering against that moment until it asks for a new Flow.
     */
    override fun getActionsFlow(
        unreadOnly: Boolean,
        hasDueDate: Boolean?,
        dueDateRange: ClosedRange<LocalDate>?,
        categories: List<ActionCategory>,
    ) = notificationDatabaseWrapper.executeWithDatabase { db ->
        db.messageDao().findActionsFlow(
            types = actionsTypes,
            now = PartialDate.now(),
            isUnReadOnly = unreadOnly,
            hasDueDate = hasDueDate,
            dueDateRange = dueDateRange,
            categories = categories,
        )
    }

    /**
     * combine emits only after both count queries have emitted once, then on every change of
     * either. It packs action and message counts into one ActionsMessagesCounts.
     */
    override fun getActionsMessagesCountFlow() =
        notificationDatabaseWrapper.executeWithDatabase { db ->
            combine(
                db.messageDao().findCountAndUnreadForTypesFlow(actionsTypes, PartialDate.now()),
                db.messageDao().findCountAndUnreadForTypesFlow(messageTypes, PartialDate.now()),
            ) { actions, messages ->
                ActionsMessagesCounts(actions.count, actions.hasUnread, messages.count, messages.hasUnread)
            }
        }

    override fun getAvailableActionCategoriesFlow(): Flow<List<ActionCategory>> {
        return notificationDatabaseWrapper.executeWithDatabase { db ->
            db.messageDao().findAvailableActionCategoriesFlow()
        }
    }

    override fun getAvailableMessageSenderNamesFlow(): Flow<List<String?>> {
        return notificationDatabaseWrapper.executeWithDatabase { db ->
            db.messageDao().findAvailableSenderNamesFlow()
        }
    }

    /**
     * Only root rows of the message types are returned, one per thread, optionally limited to
     * unread ones.
     */
    override fun getMessagesFlow(unreadOnly: Boolean) =
        notificationDatabaseWrapper.executeWithDatabase { db ->
            if (unreadOnly) {
                db.messageDao().findAllUnreadRootMessagesByTypeFlow(messageTypes, PartialDate.now())
            } else {
                db.messageDao().findAllRootMessagesByTypeFlow(messageTypes, PartialDate.now())
            }
        }

    /**
     * The DAO caps history at 10 entries, and each row is mapped to its DTO on every emission.
     */
    override fun getSearchHistoryFlow() =
        notificationDatabaseWrapper.executeWithDatabase { db ->
            db.searchHistoryDao().findAllWithLimitFlow(limit = 10)
                .mapLatest { it.map { it.toDto() } }
        }

    override fun getUnreadCountFlow(): Flow<Int> {
        return notificationDatabaseWrapper.executeWithDatabase { db ->
            db.messageDao().findUnreadCountFlow(PartialDate.now())
        }
    }

    /**
     * Each Async method launches on appScope with ioDispatcher and returns the Job, so callers may
     * join it or ignore it.
     */
    override fun markAsReadAsync(messageId: MessageId) : Job =
        appScope.launch(ioDispatcher) { markAsRead(messageId) }
    private suspend fun markAsRead(messageId: MessageId) {
        notificationDatabaseWrapper.withDatabase { db ->
            db.messageDao().markAllAsReadAndSetDirty(
                messageId = messageId
            )

            // Scheduling happens after the dirty write, inside the same database block, so the
            // update work finds the row already marked dirty.
            workScheduler.scheduleActionsMessagesUpdate(messageId)

        }
    }

    override fun markCompleteAsync(messageId: MessageId) : Job =
        appScope.launch(ioDispatcher) { markComplete(messageId) }
    /**
     * Only the completed flag is set here; the proxy flag is left to the DAO's default.
     */
    private suspend fun markComplete(messageId: MessageId) {
        notificationDatabaseWrapper.withDatabase { db ->
            db.messageDao().updateRootMessageStatusAndSetDirty(
                messageId = messageId,
                completed = true
            )

            workScheduler.scheduleActionsMessagesUpdate(messageId)

        }
    }

    override fun markDeletedAsync(messageId: MessageId, isDeleted: Boolean, isProxy: Boolean, isInappropriate: Boolean) : Job =
        appScope.launch(ioDispatcher) { markDeleted(messageId, isDeleted, isProxy, isInappropriate) }
    /**
     * Unlike the other mark methods, this one passes the proxy flag through, so proxy and
     * non-proxy copies of the same id are handled separately.
     */
    private suspend fun markDeleted(messageId: MessageId, isDeleted: Boolean, isProxy: Boolean, isInappropriate: Boolean) {
        notificationDatabaseWrapper.withDatabase { db ->
            db.messageDao().updateRootMessageStatusAndSetDirty(
                messageId = messageId,
                proxy = isProxy,
                deleted = isDeleted,
                inappropriate = isInappropriate
            )

            workScheduler.scheduleActionsMessagesUpdate(messageId)

        }
    }

    override fun markUnreadAsync(messageId: MessageId) : Job =
        appScope.launch(ioDispatcher) { markUnread(messageId) }
    private suspend fun markUnread(messageId: MessageId) {
        notificationDatabaseWrapper.withDatabase { db ->
            db.messageDao().updateUnreadAndSetDirty(
                messageId = messageId,
                unread = true
            )

            workScheduler.scheduleActionsMessagesUpdate(messageId)

        }
    }

    /**
     * Sends one message's local status to the server and reports the outcome for the worker. The
     * row is marked syncing before the call and resolved according to the response type.
     */
    override suspend fun postActionMessage(messageId: MessageId): BasicWorkerResponse {
        var isSuccessful = false
        var error = false

        notificationDatabaseWrapper.withDatabase { db ->
            val dirtyEntity = db.messageDao().findById(messageId)
            // The early return leaves withDatabase immediately, which the language allows only
            // because withDatabase is inline. It reports success=false and retry=false, so nothing
            // is retried for a missing row.
            if (dirtyEntity == null) {
                return BasicWorkerResponse(isSuccessful, error)
            }

            // Marking the row syncing keeps findDirtyNotSyncingMessage and
            // findDirtyNotSyncingMessageIds from treating it as pending while the post is in
            // flight.
            db.messageDao().updateSyncing(messageId)

            // deleted is sent as true or as null, never false. The other two flags are sent as
            // stored.
            val postStatusUpdate = actionsMessagesService.postUpdateStatus(
                messageId = messageId,
                status = DtoMessageStatusUpdate(
                    dirtyEntity.unread,
                    if (dirtyEntity.deleted) true else null,
                    dirtyEntity.completed
                ),
                proxyHeader = getProxyHeaderUseCase(false)
            )

            // A success with a body saves the server's copy through the normal merge path. A
            // success with no body removes the local non-proxy row instead.
            if (postStatusUpdate is ApiResponse.Success) {
                isSuccessful = true
                val message = postStatusUpdate.data
                if (message != null) {
                    processAndSaveActionMessage(message, false, db)
                } else {
                    db.messageDao().deleteForMessageIdAndProxy(listOf(messageId), false)
                }
            }

            // Client and NoToken keep the row dirty without asking for a retry. Forbidden drops
            // the dirty flag. Any other failure keeps it dirty and sets retry.
            if (postStatusUpdate is ApiResponse.Failure) {
                // Forbidden clears the dirty flag so the update is not sent again
                when (postStatusUpdate) {
                    is ApiResponse.Failure.Error.Client -> {
                        db.messageDao().updateDirtyAndSyncing(messageId, true)
                    }

                    is ApiResponse.Failure.Error.NoToken -> {
                        db.messageDao().updateDirtyAndSyncing(messageId, true)
                    }

                    is ApiResponse.Failure.Error.Forbidden -> {
                        db.messageDao().updateDirtyAndSyncing(messageId, false)
                    }

                    else -> {
                        db.messageDao().updateDirtyAndSyncing(messageId, true)
                        error = true
                    }
                }
            }
        }

        // For example, a Client error returns success=false and retry=false, while a server or
        // network failure caught by the else branch returns success=false and retry=true.
        return BasicWorkerResponse(
            success = isSuccessful,
            retry = error,
        )
    }

    /**
     * Returns a StateFlow that starts true and turns false once the fetch and any save have
     * finished, whether the response succeeded or not. The work runs on appScope without
     * ioDispatcher.
     */
    override fun refreshActionsMessages(): StateFlow<Boolean> {
        val isSyncing = MutableStateFlow(true)

        appScope.launch {
            val response = actionsMessagesService.getActionsMessages(getProxyHeaderUseCase(false))
            if (response is ApiResponse.Success) {
                // A null data list becomes empty, which runs an empty transaction and saves
                // nothing.
                processAndSaveActionMessages(response.data.orEmpty())
            }
            isSyncing.value = false
        }

        return isSyncing
    }

    override fun removeActionsMessageAsync(messageId: MessageId) : Job =
        appScope.launch(ioDispatcher) { removeActionsMessage(messageId) }
    private suspend fun removeActionsMessage(messageId: MessageId) {
        notificationDatabaseWrapper.withDatabase { db ->
            db.messageDao().deleteForMessageIdAndProxy(listOf(messageId), false)
        }
    }

    /**
     * A null or empty id list deletes every row with the given proxy flag. Otherwise only the
     * listed ids are deleted, each wrapped as a MessageId.
     */
    override suspend fun removeActionsMessages(messageIds: List<String>?, isProxy: Boolean) {
        notificationDatabaseWrapper.withDatabase { db ->
            if (messageIds.isNullOrEmpty()) {
                db.messageDao().deleteAllForProxy(isProxy)
            } else {
                db.messageDao().deleteForMessageIdAndProxy(messageIds.map { MessageId(it) }, isProxy)
            }
        }
    }

    override fun removeSearchHistoryAsync(term: String) : Job =
        appScope.launch(ioDispatcher) { removeSearchHistory(term) }
    private suspend fun removeSearchHistory(term: String) {
        notificationDatabaseWrapper.withDatabase { db ->
            val dao = db.searchHistoryDao()
            dao.deleteForTerm(term)
        }
    }

    /**
     * Enqueues an update for each dirty row that is not mid-post, so edits left pending can still
     * reach the server.
     */
    override suspend fun rescheduleUpdateWorkers() {
        notificationDatabaseWrapper.withDatabase { db ->
            db.messageDao()
                .findDirtyNotSyncingMessageIds()
                .forEach {
                    workScheduler.scheduleActionsMessagesUpdate(it)
                }
        }
    }

    /**
     * A device-created message is its own root: sentDate and cachedLatestSentDate share one
     * instant, it starts unread and non-proxy, and it gets a random UUID id when none is given.
     * Its expiry comes from generateExpirationDate.
     */
    override suspend fun saveDeviceActionMessage(subject: String, body: String, action: ActionType?, messageId: MessageId?) {
        val instant = Clock.System.now()
        val entity = MessageEntity(
            id = messageId ?: MessageId(UUID.randomUUID().toString()),
            type = ActionMessageType.DEVICE,
            root = true,
            subject = subject,
            body = body,
            action = action,
            unread = true,
            sentDate = instant,
            cachedLatestSentDate = instant,
            expirationDate = generateExpirationDate(),
            proxy = false,
        )

        notificationDatabaseWrapper.withDatabase { db ->
            db.messageDao().insert(entity)
        }
    }

    override fun saveSearchHistoryAsync(term: String, now: Instant): Job =
        appScope.launch(ioDispatcher) { saveSearchHistory(term, now) }
    /**
     * Stores the term with the caller's timestamp rather than reading the clock here.
     */
    private suspend fun saveSearchHistory(term: String, now: Instant) {
        notificationDatabaseWrapper.withDatabase { db ->
            db.searchHistoryDao().insert(MessageSearchHistoryEntity(term, now))
        }
    }

    /**
     * Flattens the search filter object into the DAO's query parameters. As in the other read
     * Flows, now is fixed when the Flow is created.
     */
    override fun searchActionsMessagesFlow(
        searchTerms: List<String>,
        filters: ActionsMessagesSearchFilters
    ) = notificationDatabaseWrapper.executeWithDatabase { db ->
        db.messageDao().searchActionsMessagesFlow(
            searchTerms = searchTerms,
            from = filters.senders,
            categories = filters.categories,
            dueDateFilter = filters.dueDateFilter.hasDueDate,
            dueDateRange = filters.dueDateFilter.dateRange,
            receivedDateRange = filters.receivedDate.dateRange,
            receivedDateMax = filters.receivedDate.maxDate,
            isUnReadOnly = filters.unread,
            now = PartialDate.now(),
        )
    }

    /**
     * Lets callers group several repository calls into one Room transaction on the wrapped
     * database.
     */
    override suspend fun withTransaction(block: suspend () -> Unit) {
        notificationDatabaseWrapper.withDatabase { db ->
            db.withTransaction(block)
        }
    }

    /**
     * ACTION rows feed the action queries. MESSAGE, LEGACY and DEVICE rows feed the message
     * queries, so device messages from saveDeviceActionMessage show up among messages.
     */
    companion object {
        private val messageTypes = listOf(ActionMessageType.MESSAGE, ActionMessageType.LEGACY, ActionMessageType.DEVICE)
        private val actionsTypes = listOf(ActionMessageType.ACTION)
    }
}
