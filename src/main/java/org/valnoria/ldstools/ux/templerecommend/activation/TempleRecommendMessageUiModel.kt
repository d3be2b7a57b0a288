/*
 * Turns a repository TempleRecommendMessage into a UI model by copying its fields one for one and
 * adding a flag the message does not carry.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valroro.membertools.shared.data.message.MessageAction
import org.valroro.membertools.shared.data.message.MessageLevel
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.repo.temple.store.PriorUnitLeader
import org.valnoria.ldstools.repo.temple.store.TempleRecommendMessage

data class TempleRecommendMessageUiModel(
    val level: MessageLevel,
    val title: String,
    val content: String?,
    val action: MessageAction?,
    val recommendNumber: RecommendNumber?,
    val priorUnitLeader: PriorUnitLeader?,
    val isOverriddenMessage: Boolean,
) {
    companion object {
        /**
         * Content, action, recommend number and prior unit leader may be null and pass through
         * unchanged, so a message without them gives a model without them.
         */
        fun fromMessage(message: TempleRecommendMessage, isOverriddenMessage: Boolean = false): TempleRecommendMessageUiModel {
            return TempleRecommendMessageUiModel(
                level = message.level,
                title = message.title,
                content = message.content,
                action = message.action,
                recommendNumber = message.recommendNumber,
                priorUnitLeader = message.priorUnitLeader,
                isOverriddenMessage = isOverriddenMessage,
            )
        }
    }
}
