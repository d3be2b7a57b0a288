/*
 * Holds an action message's summary fields, and can report whether its due date has passed.
 */
package org.valnoria.ldstools.core.message

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType

data class ActionData(
    val id: MessageId,
    val type: ActionMessageType,
    val subject: String?,
    val body: String,
    val sentDate: Instant,
    val dueDate: LocalDate?,
    val unread: Boolean,
    val completable: Boolean,
) : ActionMessageData {
    /**
     * Turns the instant into a calendar date in the system default time zone and compares dates,
     * so a message due today is not overdue; a null due date gives false.
     */
    fun isOverDue(instant: Instant): Boolean = dueDate?.let { it < instant.toLocalDateTime(TimeZone.currentSystemDefault()).date } ?: false
}
