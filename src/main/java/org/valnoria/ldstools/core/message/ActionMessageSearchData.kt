/*
 * Holds one action message as returned by a search, with sender text and due date.
 */
package org.valnoria.ldstools.core.message

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType

/**
 * Same shape as ActionData plus a sender string, but with no overdue check.
 */
data class ActionMessageSearchData(
    val id: MessageId,
    val type: ActionMessageType,
    val subject: String?,
    val body: String,
    val sentDate: Instant,
    val sender: String?,
    val dueDate: LocalDate?,
    val unread: Boolean,
    val completable: Boolean,
) : ActionMessageData
