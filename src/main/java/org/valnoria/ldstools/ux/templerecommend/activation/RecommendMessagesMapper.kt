/*
 * Builds the message UI models from a store response and applies any matching message overrides. A
 * null response, or one with no data or no messages, gives an empty list.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.repo.temple.store.TempleRecommendActions
import org.mobilenativefoundation.store.store5.StoreReadResponse

internal class RecommendMessagesMapper(
    val useCase: GetRecommendActivationDetailUiStateUseCase
) : suspend (StoreReadResponse<TempleRecommendActions>?, List<MessageOverride>) -> List<TempleRecommendMessageUiModel> {
    override suspend fun invoke(
        it: StoreReadResponse<TempleRecommendActions>?,
        messageOverrides: List<MessageOverride>
    ): List<TempleRecommendMessageUiModel> {
        val actionsData = it?.dataOrNull()
        // An override matches on both action and recommend number, and only the first match
        // counts. A doNotShow override drops the message; any other match takes its model from the
        // use case instead.
        return actionsData?.messages?.mapNotNull { message ->
            val messageOverride =
                messageOverrides.firstOrNull { it.identifier.action == message.action && it.identifier.recommendNumber == message.recommendNumber }
            when {
                messageOverride == null -> TempleRecommendMessageUiModel.fromMessage(message)
                messageOverride.doNotShow -> null
                else -> useCase.getOverriddenMessage(message)
            }
        }.orEmpty()
    }
}
