/*
 * Declares the contract for actions and messages kept on the device. Reads are Flows that callers
 * collect for live results. Quick changes to a single message return a Job that the caller can
 * ignore, join or cancel. Saving, posting and rescheduling are suspend calls that return once they
 * finish. Server DTOs enter through processAndSaveActionMessage and messages made on the device
 * through saveDeviceActionMessage, while withTransaction lets a caller group several suspend
 * calls. The companion holds fixed message ids and the position set named RECOMMENDED_CALLINGS.
 */
package org.valnoria.ldstools.repo.actionsmessages

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.valroro.membertools.shared.data.actionsmessages.ActionType
import org.valroro.membertools.shared.service.dto.actionsmessages.DtoActionMessage
import org.valroro.membertools.shared.sync.data.PositionType
import org.valnoria.ldstools.core.data.worker.BasicWorkerResponse
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.core.message.ActionData
import org.valnoria.ldstools.core.message.ActionMessageDetail
import org.valnoria.ldstools.core.message.ActionMessageSearchData
import org.valnoria.ldstools.core.message.MessageData
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.domain.actionsmessages.ActionMessageSearchHistory
import org.valnoria.ldstools.domain.actionsmessages.ActionsMessagesCounts
import org.valnoria.ldstools.domain.actionsmessages.ActionsMessagesSearchFilters
import kotlin.ranges.ClosedRange

interface ActionsMessagesRepository {
    /**
     * Returning a StateFlow rather than a plain Flow means a collector gets the latest Boolean at
     * once and then each change, and the current value can also be read through value without
     * collecting.
     */
    fun refreshActionsMessages(): StateFlow<Boolean>

    /**
     * Being suspend with no result, it lets the caller wait for rescheduling to return before
     * going on, unlike the Job-returning calls below.
     */
    suspend fun rescheduleUpdateWorkers()

    /**
     * Takes message ids as the server names them; a null or empty list removes them all.
     */
    suspend fun removeActionsMessages(messageIds: List<String>?, isProxy: Boolean)

    /**
     * hasDueDate is nullable, so it can be left unset alongside unreadOnly; dueDateRange is
     * a closed range, so both end dates are included.
     */
    fun getActionsFlow(unreadOnly: Boolean, hasDueDate: Boolean?, dueDateRange: ClosedRange<LocalDate>?, categories: List<ActionCategory>): Flow<List<ActionData>>

    /**
     * The element type is nullable, so collectors have to handle a null detail; a non-null one has
     * the shape that toStatusDTO builds from a stored MessageEntity, where a missing subject
     * becomes an empty string.
     */
    fun getActionMessageFlow(messageId: MessageId): Flow<ActionMessageDetail?>

    /**
     * Takes only the unread switch; unlike getActionsFlow there are no due-date, range or category
     * filters for messages.
     */
    fun getMessagesFlow(unreadOnly: Boolean): Flow<List<MessageData>>

    /**
     * Gives the totals as one ActionsMessagesCounts value, so a screen needing several of them
     * collects one flow instead of counting the lists from getActionsFlow and getMessagesFlow.
     */
    fun getActionsMessagesCountFlow(): Flow<ActionsMessagesCounts>

    /**
     * A single Int, for callers that need only the unread total and not the rest of
     * ActionsMessagesCounts.
     */
    fun getUnreadCountFlow(): Flow<Int>

    /**
     * Supplies the categories a caller can offer as choices, such as those passed as the
     * categories argument of getActionsFlow.
     */
    fun getAvailableActionCategoriesFlow(): Flow<List<ActionCategory>>

    /**
     * Entries are String?, so callers must handle a null name. Stored rows can carry one, since
     * toEntity keeps from?.name as senderName, and toDto fills in a name only when a placeholder
     * is given.
     */
    fun getAvailableMessageSenderNamesFlow(): Flow<List<String?>>

    /**
     * Each entry pairs a term with its timestamp, as MessageSearchHistoryEntity.toDto builds it.
     */
    fun getSearchHistoryFlow(): Flow<List<ActionMessageSearchHistory>>

    /**
     * searchTerms is a list, so a query split into words is passed as separate terms, and filters
     * narrows the results alongside them.
     */
    fun searchActionsMessagesFlow(
        searchTerms: List<String>,
        filters: ActionsMessagesSearchFilters,
    ): Flow<List<ActionMessageSearchData>>

    /**
     * The time is a parameter rather than read inside, so the caller decides the timestamp stored
     * with the term and a test can pass a fixed Instant. Like the other Async members, it returns
     * the launched Job, which the caller may ignore, join to wait for the write, or cancel.
     */
    fun saveSearchHistoryAsync(term: String, now: Instant): Job

    /**
     * Removes by the term text, the same string that was passed to saveSearchHistoryAsync.
     */
    fun removeSearchHistoryAsync(term: String): Job

    /**
     * Takes one typed MessageId, whereas removeActionsMessages takes raw server id strings and a
     * proxy flag; this call has no parameter to pick the proxy copy.
     */
    fun removeActionsMessageAsync(messageId: MessageId): Job

    /**
     * Each of these markers takes a single MessageId, so changing many messages means one call and
     * one Job per message.
     */
    fun markCompleteAsync(messageId: MessageId): Job

    /**
     * Works as the opposite of markUnreadAsync. toEntity starts a server message as unread when
     * the DTO leaves unread out, so a newly saved message needs this call to leave the unread
     * state.
     */
    fun markAsReadAsync(messageId: MessageId): Job

    fun markUnreadAsync(messageId: MessageId): Job

    /**
     * Defaults mark a single message deleted; passing isDeleted = false restores it, and isProxy
     * picks the proxy profile's copy.
     */
    fun markDeletedAsync(messageId: MessageId, isDeleted: Boolean = true, isProxy: Boolean = false, isInappropriate: Boolean = false): Job

    /**
     * isProxyProfile is supplied by the caller rather than read from the DTO, so the same DTO can be
     * saved for either profile.
     */
    suspend fun processAndSaveActionMessage(
        message: DtoActionMessage,
        isProxyProfile: Boolean,
    )

    /**
     * Saves a message created on the device rather than received from the server; action and
     * messageId are optional, leaving only a subject and body required.
     */
    suspend fun saveDeviceActionMessage(
        subject: String,
        body: String,
        action: ActionType? = null,
        messageId: MessageId? = null,
    )

    /**
     * Suspends until the flag is cleared for this one message; no member of this interface reads
     * the flag.
     */
    suspend fun clearDirtyFlag(messageId: MessageId)

    /**
     * Suspends while the message is posted and reports the outcome as a BasicWorkerResponse rather
     * than as a Job.
     */
    suspend fun postActionMessage(messageId: MessageId): BasicWorkerResponse

    /**
     * The block is a suspend lambda, so the suspend members above can be called inside it and
     * grouped into one transaction, for example processAndSaveActionMessage over a batch of DTOs.
     */
    suspend fun withTransaction(block: suspend () -> Unit)

    /**
     * Companion members are reached through the interface name, so callers and implementations
     * share them without an instance.
     */
    companion object {
        // These ids are fixed and known before any such message exists. One can be passed as
        // messageId to saveDeviceActionMessage and later to the mark or remove calls, so that
        // message is addressed without a lookup.
        val OPT_IN_FORMER_MISSION_LEADER_MESSAGE_ID = MessageId("mtm:d:OPT_IN_FORMER_MISSION_LEADER_MESSAGE_ID")
        val MISSION_LEADER_MISSIONS_MESSAGE_ID = MessageId("mtm:d:MISSION_LEADER_MISSIONS_MESSAGE_ID")
        val NEW_RETURNED_MISSIONARY_MESSAGE_ID = MessageId("mtm:d:NEW_RETURNED_MISSIONARY_MESSAGE_ID")
        // This is a read-only Set built by setOf, so checking a held position is a contains call
        // and the set cannot be changed through this reference. setOf drops duplicates, so listing
        // a type twice would not change it.
        val RECOMMENDED_CALLINGS: Set<PositionType> = setOf(
            PositionType.BISHOP,
            PositionType.BISHOPRIC_FIRST_COUNSELOR,
            PositionType.BISHOPRIC_SECOND_COUNSELOR,
            PositionType.WARD_CLERK,
            PositionType.WARD_ASSISTANT_CLERK,
            PositionType.WARD_ASSISTANT_CLERK__MEMBERSHIP,
            PositionType.WARD_ASSISTANT_CLERK__FINANCE,
            PositionType.WARD_EXECUTIVE_SECRETARY,
            PositionType.WARD_ASSISTANT_EXECUTIVE_SECRETARY,
            PositionType.WARD_ASSISTANT_EXECUTIVE_SECRETARY_2,
            PositionType.ELDERS_QUORUM_PRESIDENT,
            PositionType.ELDERS_QUORUM_FIRST_COUNSELOR,
            PositionType.ELDERS_QUORUM_SECOND_COUNSELOR,
            PositionType.ELDERS_QUORUM_SECRETARY,
            PositionType.RELIEF_SOCIETY_PRESIDENT,
            PositionType.RELIEF_SOCIETY_FIRST_COUNSELOR,
            PositionType.RELIEF_SOCIETY_SECOND_COUNSELOR,
            PositionType.RELIEF_SOCIETY_SECRETARY,
            PositionType.YOUNG_WOMEN_PRESIDENT,
            PositionType.YOUNG_WOMEN_FIRST_COUNSELOR,
            PositionType.YOUNG_WOMEN_SECOND_COUNSELOR,
            PositionType.YOUNG_WOMEN_SECRETARY,
            PositionType.SUNDAY_SCHOOL_PRESIDENT,
            PositionType.SUNDAY_SCHOOL_FIRST_COUNSELOR,
            PositionType.SUNDAY_SCHOOL_SECOND_COUNSELOR,
            PositionType.SUNDAY_SCHOOL_SECRETARY,
            PositionType.WARD_MISSION_LEADER,
            PositionType.ASSISTANT_WARD_MISSION_LEADER,
            PositionType.WARD_TEMPLE_AND_FAMILY_HISTORY_LEADER,
            PositionType.STAKE_PRESIDENT,
            PositionType.STAKE_PRESIDENCY_FIRST_COUNSELOR,
            PositionType.STAKE_PRESIDENCY_SECOND_COUNSELOR,
            PositionType.STAKE_CLERK,
            PositionType.STAKE_ASSISTANT_CLERK,
            PositionType.STAKE_ASSISTANT_CLERK__MEMBERSHIP,
            PositionType.STAKE_ASSISTANT_CLERK__FINANCE,
            PositionType.STAKE_EXECUTIVE_SECRETARY,
            PositionType.STAKE_ASSISTANT_EXECUTIVE_SECRETARY,
            PositionType.STAKE_ASSISTANT_EXECUTIVE_SECRETARY_2,
            PositionType.STAKE_HIGH_COUNCILOR,
            PositionType.STAKE_RELIEF_SOCIETY_PRESIDENT,
            PositionType.STAKE_RELIEF_SOCIETY_FIRST_COUNSELOR,
            PositionType.STAKE_RELIEF_SOCIETY_SECOND_COUNSELOR,
            PositionType.STAKE_RELIEF_SOCIETY_SECRETARY,
            PositionType.STAKE_YOUNG_WOMEN_PRESIDENT,
            PositionType.STAKE_YOUNG_WOMEN_FIRST_COUNSELOR,
            PositionType.STAKE_YOUNG_WOMEN_SECOND_COUNSELOR,
            PositionType.STAKE_YOUNG_WOMEN_SECRETARY,
            PositionType.STAKE_YOUNG_MEN_PRESIDENT,
            PositionType.STAKE_YOUNG_MEN_FIRST_COUNSELOR,
            PositionType.STAKE_YOUNG_MEN_SECOND_COUNSELOR,
            PositionType.STAKE_YOUNG_MEN_SECRETARY,
            PositionType.STAKE_SUNDAY_SCHOOL_PRESIDENT,
            PositionType.STAKE_SUNDAY_SCHOOL_FIRST_COUNSELOR,
            PositionType.STAKE_SUNDAY_SCHOOL_SECOND_COUNSELOR,
            PositionType.STAKE_SUNDAY_SCHOOL_SECRETARY,
            PositionType.STAKE_PRIMARY_PRESIDENT,
            PositionType.STAKE_PRIMARY_FIRST_COUNSELOR,
            PositionType.STAKE_PRIMARY_SECOND_COUNSELOR,
            PositionType.STAKE_PRIMARY_SECRETARY,
            PositionType.BRANCH_PRESIDENT,
            PositionType.BRANCH_PRESIDENCY_FIRST_COUNSELOR,
            PositionType.BRANCH_PRESIDENCY_SECOND_COUNSELOR,
            PositionType.BRANCH_CLERK,
            PositionType.BRANCH_ASSISTANT_CLERK,
            PositionType.BRANCH_ASSISTANT_CLERK__MEMBERSHIP,
            PositionType.BRANCH_ASSISTANT_CLERK__FINANCE,
            PositionType.BRANCH_EXECUTIVE_SECRETARY,
            PositionType.BRANCH_ASSISTANT_EXECUTIVE_SECRETARY,
            PositionType.BRANCH_ASSISTANT_EXECUTIVE_SECRETARY_2,
            PositionType.BRANCH_MISSION_LEADER,
            PositionType.ASSISTANT_BRANCH_MISSION_LEADER,
            PositionType.BRANCH_TEMPLE_AND_FAMILY_HISTORY_LEADER,
            PositionType.DISTRICT_PRESIDENT,
            PositionType.DISTRICT_PRESIDENCY_FIRST_COUNSELOR,
            PositionType.DISTRICT_PRESIDENCY_SECOND_COUNSELOR,
            PositionType.DISTRICT_CLERK,
            PositionType.DISTRICT_ASSISTANT_CLERK,
            PositionType.DISTRICT_ASSISTANT_CLERK__MEMBERSHIP,
            PositionType.DISTRICT_ASSISTANT_CLERK__FINANCE,
            PositionType.DISTRICT_EXECUTIVE_SECRETARY,
            PositionType.DISTRICT_ASSISTANT_EXECUTIVE_SECRETARY,
            PositionType.DISTRICT_ASSISTANT_EXECUTIVE_SECRETARY_2,
            PositionType.DISTRICT_COUNCILOR,
            PositionType.DISTRICT_RELIEF_SOCIETY_PRESIDENT,
            PositionType.DISTRICT_RELIEF_SOCIETY_FIRST_COUNSELOR,
            PositionType.DISTRICT_RELIEF_SOCIETY_SECOND_COUNSELOR,
            PositionType.DISTRICT_RELIEF_SOCIETY_SECRETARY,
            PositionType.DISTRICT_YOUNG_WOMEN_PRESIDENT,
            PositionType.DISTRICT_YOUNG_WOMEN_FIRST_COUNSELOR,
            PositionType.DISTRICT_YOUNG_WOMEN_SECOND_COUNSELOR,
            PositionType.DISTRICT_YOUNG_WOMEN_SECRETARY,
            PositionType.DISTRICT_YOUNG_MEN_PRESIDENT,
            PositionType.DISTRICT_YOUNG_MEN_FIRST_COUNSELOR,
            PositionType.DISTRICT_YOUNG_MEN_SECOND_COUNSELOR,
            PositionType.DISTRICT_YOUNG_MEN_SECRETARY,
            PositionType.DISTRICT_SUNDAY_SCHOOL_PRESIDENT,
            PositionType.DISTRICT_SUNDAY_SCHOOL_FIRST_COUNSELOR,
            PositionType.DISTRICT_SUNDAY_SCHOOL_SECOND_COUNSELOR,
            PositionType.DISTRICT_SUNDAY_SCHOOL_SECRETARY,
            PositionType.DISTRICT_PRIMARY_PRESIDENT,
            PositionType.DISTRICT_PRIMARY_FIRST_COUNSELOR,
            PositionType.DISTRICT_PRIMARY_SECOND_COUNSELOR,
            PositionType.DISTRICT_PRIMARY_SECRETARY,
            PositionType.ACTING_STAKE_LEADER,
            PositionType.ACTING_DISTRICT_LEADER,
            PositionType.ACTING_BRANCH_LEADER,
            PositionType.ACTING_WARD_LEADER,
        )
    }
}
