/*
 * Binds a two-argument message action handler to one details' recommend number, so a card only has
 * to supply the MessageAction.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.valroro.membertools.shared.data.message.MessageAction
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendDetails

private class RecommendDetailCardActionLambda(
  private val function: Function2<MessageAction?, RecommendNumber?, Unit>,
  private val details: RecommendDetails,
) : Function1<MessageAction, Unit> {
  override fun invoke(messageAction: MessageAction) {
    // recommendNumber is read from details at each call, not when the lambda is built.
    function(messageAction, details.recommendNumber)
  }
}
