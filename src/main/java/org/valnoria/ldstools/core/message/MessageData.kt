/*
 * Holds a plain message summary with sender and read state.
 */
package org.valnoria.ldstools.core.message

import kotlinx.datetime.Instant
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType

/**
 * Carries no due date or completable flag.
 */
data class MessageData(
    val id: MessageId,
    val type: ActionMessageType,
    val subject: String?,
    val body: String,
    val sentDate: Instant,
    val sender: String?,
    val unread: Boolean
) : ActionMessageData
