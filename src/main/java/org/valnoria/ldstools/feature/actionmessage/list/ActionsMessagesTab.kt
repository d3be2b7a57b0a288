/*
 * Holds one tab's action message type, its count, and whether anything is unread.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType

data class ActionsMessagesTab(
    val type: ActionMessageType,
    val count: Int,
    val hasUnread: Boolean,
)
