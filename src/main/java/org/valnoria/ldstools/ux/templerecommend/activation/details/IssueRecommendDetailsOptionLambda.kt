/*
 * Adapts a segmented button option's no-argument onClick to the (Boolean) -> Unit callback that
 * SegmentedButton takes.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import kotlin.jvm.functions.Function1
import org.valnoria.ldstools.core.ui.button.SegmentedButtonOption

internal class IssueRecommendDetailsOptionLambda(
  private val option: SegmentedButtonOption,
) : Function1<Boolean, Unit> {
  /**
   * The checked value is ignored, so checking and unchecking run the same handler.
   */
  override fun invoke(checked: Boolean) {
    option.onClick()
  }
}
