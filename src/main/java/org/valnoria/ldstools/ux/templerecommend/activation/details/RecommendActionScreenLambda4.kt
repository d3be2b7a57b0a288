/*
 * One callback type serves three UI state actions with no recommend number. Variants 0 and 1 pass
 * a MessageAction to the primary or secondary handler, and any other variant sets the show issue
 * recommend flag.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import kotlin.jvm.functions.Function1
import org.valroro.membertools.shared.data.message.MessageAction
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendActionUiState

private class RecommendActionScreenLambda4(
  private val state: RecommendActionUiState,
  // 0: primary message action, 1: secondary message action, otherwise: show issue recommend toggle
  private val variant: Int,
) : Function1<Any?, Unit> {
  /**
   * The value is cast according to variant, so a Boolean sent to variant 0 or 1, or a
   * MessageAction sent elsewhere, throws ClassCastException.
   */
  override fun invoke(value: Any?) {
    when (variant) {
      0 -> state.onMessagePrimaryAction(value as MessageAction, null)
      1 -> state.onMessageSecondaryAction(value as MessageAction, null)
      else -> state.setShowIssueRecommend(value as Boolean)
    }
  }
}
