/*
 * Holds the full detail of one action message, including link, sender, action and its subject, and
 * can check whether it is overdue.
 */
package org.valnoria.ldstools.core.message

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valroro.membertools.shared.data.actionsmessages.ActionType
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

/**
 * Subject is non-null here, unlike the summary types, and this class does not implement
 * ActionMessageData.
 */
data class ActionMessageDetail(
    val id: MessageId,
    val type: ActionMessageType,
    val subject: String,
    val body: String,
    val sentDate: Instant,
    val dueDate: LocalDate?,
    val unread: Boolean,
    val completable: Boolean,
    val linkTitle: String?,
    val linkUrl: String?,
    val senderUuid: IndividualUuid?,
    val senderName: String?,
    val action: ActionType?,
    val category: ActionCategory?,
    val actionAboutUuid: IndividualUuid?,
    val actionAboutUnitNumber: UnitNumber?,
) {
    /**
     * Because the date comes from the system default zone, one instant can give different results
     * across zones; a null due date gives false.
     */
    fun isOverDue(instant: Instant): Boolean = dueDate?.let { it < instant.toLocalDateTime(TimeZone.currentSystemDefault()).date } ?: false
}
