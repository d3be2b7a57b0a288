package org.valnoria.ldstools.database.notification.entities.message

import kotlinx.datetime.Instant
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valroro.membertools.shared.data.actionsmessages.ActionType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.core.message.ThreadId

/**
 * Nullable fields may be absent; sentDate, expirationDate, cachedLatestSentDate and body are
 * always present. dueDate and expirationDate are partial dates, not instants, so they may lack a
 * day or month. Optional fields default to absent and flags to false, as for a message made on the
 * device.
 */
data class MessageEntity(
    val id: MessageId,
    val type: ActionMessageType,
    val threadId: ThreadId? = null,
    val root: Boolean,
    val subject: String? = null,
    val body: String,
    val linkTitle: String? = null,
    val linkUrl: String? = null,
    val senderUuid: IndividualUuid? = null,
    val senderName: String? = null,
    val action: ActionType? = null,
    val category: ActionCategory? = null,
    val completable: Boolean = false,
    val completed: Boolean? = null,
    val actionAboutUuid: IndividualUuid? = null,
    val actionAboutUnitNumber: UnitNumber? = null,
    val unread: Boolean,
    val cleared: Boolean = false,
    val sentDate: Instant,
    val dueDate: PartialDate? = null,
    val expirationDate: PartialDate,
    val cachedLatestSentDate: Instant,
    val deleted: Boolean = false,
    val inappropriate: Boolean = false,
    val proxy: Boolean,
    val dirty: Boolean = false,
    val syncing: Boolean = false,
)
