/*
 * Defines the two kinds of row that the list renders. The fields every row needs are declared on
 * the sealed interface, so the list code can treat any row alike and branch only for the parts
 * specific to actions or messages.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valnoria.ldstools.core.message.MessageId

/**
 * One row of the actions or messages list; the dates are already formatted for display.
 */
sealed interface ActionMessageListItemUiModel {
    /**
     * The list uses id.value as its LazyColumn key, so ids must be unique within one list.
     */
    val id: MessageId
    val type: ActionMessageType
    val label: String
    val message: String
    val sentDate: String
    val unread: Boolean

    /**
     * dueDate is null when the action has none, and only then does the row skip its info chips.
     */
    data class Action(
        override val id: MessageId,
        override val type: ActionMessageType,
        override val label: String,
        override val message: String,
        override val sentDate: String,
        val dueDate: String?,
        val overdue: Boolean,
        override val unread: Boolean,
        val completable: Boolean,
    ) : ActionMessageListItemUiModel

    data class Message(
        override val id: MessageId,
        override val type: ActionMessageType,
        override val label: String,
        override val message: String,
        val from: String,
        override val sentDate: String,
        override val unread: Boolean,
    ) : ActionMessageListItemUiModel
}
