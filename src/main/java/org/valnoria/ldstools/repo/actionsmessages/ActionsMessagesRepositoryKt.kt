@file:JvmName("ActionsMessagesRepositoryKt")

package org.valnoria.ldstools.repo.actionsmessages

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valroro.membertools.shared.data.actionsmessages.ActionType
import org.valroro.membertools.shared.service.dto.actionsmessages.DtoActionMessage
import org.valroro.membertools.shared.service.dto.actionsmessages.DtoMessageSender
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.core.message.ActionMessageDetail
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.core.message.ThreadId
import org.valnoria.ldstools.database.notification.entities.message.MessageEntity
import org.valnoria.ldstools.database.notification.entities.message.MessageSearchHistoryEntity
import org.valnoria.ldstools.domain.actionsmessages.ActionMessageSearchHistory

/**
 * Returns the date 30 days from now in the device's current time zone as a day-precision
 * PartialDate, dropping the time of day.
 */
internal fun generateExpirationDate(): PartialDate {
    val timeZoneId: TimeZone = TimeZone.currentSystemDefault()
    // A calendar period rather than a fixed duration: adding it in a zone keeps the local time
    // across DST shifts, e.g. 10:00 on 1 March becomes 10:00 on 31 March.
    val expirationPeriod = DateTimePeriod(days = 30)
    val date: LocalDateTime = Clock.System.now()
        .plus(expirationPeriod, timeZoneId)
        .toLocalDateTime(timeZoneId)

    return PartialDate.newInstance(
        year = date.year,
        month = date.monthNumber,
        day = date.dayOfMonth,
    )
}

/**
 * The message as it can be stored, or null when the server left out its id, body, sent date or
 * type, or sent a type this version does not know; a message without a sender is shown as from
 * [fromPlaceholder].
 */
internal fun DtoActionMessage.toDto(fromPlaceholder: String?): DtoActionMessage? {
    if (id.isNullOrBlank() || body == null || sentDate == null) return null
    if (ActionMessageType.entries.none { it.name == type }) return null
    return if (from?.name == null && fromPlaceholder != null) copy(from = DtoMessageSender(from?.uuid, fromPlaceholder)) else this
}

/**
 * A thread is named by its root message: a reply carries its parent's id and the root its own, so
 * the root row can be found for every message of the thread. A message without an expiration date
 * expires as a device message does.
 */
internal fun DtoActionMessage.toEntity(isProxy: Boolean): MessageEntity {
    val messageId = requireNotNull(id)
    val sent = Instant.parse(requireNotNull(sentDate))
    return MessageEntity(
        id = MessageId(messageId),
        type = ActionMessageType.valueOf(requireNotNull(type)),
        threadId = ThreadId(parentId ?: messageId),
        root = parentId == null || parentId == messageId,
        subject = subject,
        body = requireNotNull(body),
        linkTitle = link?.description,
        linkUrl = link?.url,
        senderUuid = from?.uuid?.let { IndividualUuid(it) },
        senderName = from?.name,
        action = action?.let { name -> ActionType.entries.firstOrNull { it.name == name } ?: ActionType.UNKNOWN },
        category = category?.let { ActionCategory(it) },
        completable = completable ?: false,
        actionAboutUuid = about?.personUuid?.let { IndividualUuid(it) },
        actionAboutUnitNumber = about?.unitNumber?.let { UnitNumber(it) },
        unread = unread ?: true,
        cleared = cleared ?: false,
        sentDate = sent,
        dueDate = dueDate,
        expirationDate = expirationDate ?: generateExpirationDate(),
        cachedLatestSentDate = sent,
        proxy = isProxy,
    )
}

/**
 * The stored message as the detail screen shows it; a message without a subject shows an empty one.
 */
internal fun MessageEntity.toStatusDTO(): ActionMessageDetail =
    ActionMessageDetail(
        id = id,
        type = type,
        subject = subject.orEmpty(),
        body = body,
        sentDate = sentDate,
        dueDate = dueDate?.toNullableLocalDate()?.let { kotlinx.datetime.LocalDate(it.year, it.monthValue, it.dayOfMonth) },
        unread = unread,
        completable = completable,
        linkTitle = linkTitle,
        linkUrl = linkUrl,
        senderUuid = senderUuid,
        senderName = senderName,
        action = action,
        category = category,
        actionAboutUuid = actionAboutUuid,
        actionAboutUnitNumber = actionAboutUnitNumber,
    )

internal fun MessageSearchHistoryEntity.toDto(): ActionMessageSearchHistory = ActionMessageSearchHistory(term, timestamp)
