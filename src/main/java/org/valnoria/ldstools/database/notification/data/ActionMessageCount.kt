package org.valnoria.ldstools.database.notification.data

/**
 * Carries a message count together with whether any of them is unread.
 */
data class ActionMessageCount(
    val count: Int,
    val hasUnread: Boolean,
)
