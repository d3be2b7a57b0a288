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
 * day or month.
 */
data class MessageEntity(
    val id: MessageId,
    val type: ActionMessageType,
    val threadId: ThreadId?,
    val root: Boolean,
    val subject: String?,
    val body: String,
    val linkTitle: String?,
    val linkUrl: String?,
    val senderUuid: IndividualUuid?,
    val senderName: String?,
    val action: ActionType?,
    val category: ActionCategory?,
    val completable: Boolean,
    val completed: Boolean?,
    val actionAboutUuid: IndividualUuid?,
    val actionAboutUnitNumber: UnitNumber?,
    val unread: Boolean,
    val cleared: Boolean,
    val sentDate: Instant,
    val dueDate: PartialDate?,
    val expirationDate: PartialDate,
    val cachedLatestSentDate: Instant,
    val deleted: Boolean,
    val inappropriate: Boolean,
    val proxy: Boolean,
    val dirty: Boolean,
    val syncing: Boolean,
)
