package org.valnoria.ldstools.domain.actionsmessages

data class ActionsMessagesCounts(
    val actionsCount: Int,
    val hasUnreadActions: Boolean,
    val messagesCount: Int,
    val hasUnreadMessages: Boolean
)
