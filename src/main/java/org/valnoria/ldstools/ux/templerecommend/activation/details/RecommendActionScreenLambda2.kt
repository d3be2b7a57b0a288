/*
 * Routes a message action for one recommend to the UI state. It picks the primary or secondary
 * handler by variant and passes the model's recommend number along.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import kotlin.jvm.functions.Function1
import org.valroro.membertools.shared.data.message.MessageAction
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendActionUiState
import org.valnoria.ldstools.ux.templerecommend.activation.TempleRecommendMessageUiModel

private class RecommendActionScreenLambda2(
  private val state: RecommendActionUiState,
  private val model: TempleRecommendMessageUiModel,
  // 0 runs the primary message action, any other value the secondary one
  private val variant: Int,
) : Function1<MessageAction, Unit> {
  override fun invoke(messageAction: MessageAction) {
    // Example: variant 0 calls onMessagePrimaryAction, while variant 1 or 5 both fall through to
    // onMessageSecondaryAction.
    when (variant) {
      0 -> state.onMessagePrimaryAction(messageAction, model.recommendNumber)
      else -> state.onMessageSecondaryAction(messageAction, model.recommendNumber)
    }
  }
}
