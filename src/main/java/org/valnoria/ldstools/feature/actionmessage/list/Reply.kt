/*
 * Bundles one reply's display fields with its delete and mark-inappropriate actions.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import org.valnoria.ldstools.core.message.MessageId

/**
 * Both callbacks take an InAppMessageReply, not this Reply.
 */
data class Reply(
    val id: MessageId,
    val senderId: MessageSenderId,
    val sender: String,
    val sentDate: String,
    val body: String,
    val own: Boolean,
    val onDelete: (InAppMessageReply) -> Unit,
    val markInappropriate: (InAppMessageReply) -> Unit,
)
