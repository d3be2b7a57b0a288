package org.valnoria.ldstools.domain.actionsmessages

import org.valnoria.ldstools.core.message.ActionCategory

data class ActionsMessagesSearchFilters(
    val unread: Boolean,
    val dueDateFilter: ActionDueDateFilter,
    val senders: List<String>,
    val categories: List<ActionCategory>,
    val receivedDate: ActionMessageReceiveDateFilter,
)
