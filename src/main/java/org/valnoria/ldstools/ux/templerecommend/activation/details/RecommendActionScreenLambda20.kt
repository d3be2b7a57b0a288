/*
 * Click handler that passes a change button to its own onAction callback.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import kotlin.jvm.functions.Function0
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendAction

private class RecommendActionScreenLambda20(
  private val changeButton: RecommendAction.ChangeButton,
) : Function0<Unit> {
  override fun invoke() {
    // The button passes itself, so the callback receives exactly which change button fired.
    changeButton.onAction(changeButton)
  }
}
