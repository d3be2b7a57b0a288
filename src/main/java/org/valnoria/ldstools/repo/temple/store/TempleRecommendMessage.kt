/*
 * Carries a message with a required level and title, plus optional content, action, recommend
 * number and prior unit leader; only the level and the title cannot be null.
 */
package org.valnoria.ldstools.repo.temple.store

import org.valroro.membertools.shared.data.message.MessageAction
import org.valroro.membertools.shared.data.message.MessageLevel
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber

data class TempleRecommendMessage(
    val level: MessageLevel,
    val title: String,
    val content: String?,
    val action: MessageAction?,
    val recommendNumber: RecommendNumber?,
    val priorUnitLeader: PriorUnitLeader?,
)
