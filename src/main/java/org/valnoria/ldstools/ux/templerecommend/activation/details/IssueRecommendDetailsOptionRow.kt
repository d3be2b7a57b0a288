/*
 * Builds a multi-choice segmented button row from a list of options, one SegmentedButton per
 * option, with each shape taken from its index and the list size. Each button's check-change
 * handler is an IssueRecommendDetailsOptionLambda kept in the composer's remembered slot and
 * rebuilt only when that option instance changes. The whole row is skipped when the scope is
 * unchanged and the composer is skipping.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import org.valnoria.ldstools.core.ui.button.SegmentedButtonOption

private class IssueRecommendDetailsOptionRow(
  private val recommendTypeOptions: List<SegmentedButtonOption>,
) : Function3<MultiChoiceSegmentedButtonRowScope, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    scope: MultiChoiceSegmentedButtonRowScope,
    composer: Composer,
    changed: Int,
  ) {
    // Record whether the scope changed unless the caller already did
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
    // Example: changed = 16 with an unchanged scope gives dirty = 18, which masks to 18, so the
    // row can skip. changed = 0 gives dirty = 2, so the row is drawn.
    if ((dirty and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      recommendTypeOptions.forEachIndexed { index, option ->
        val shape = SegmentedButtonDefaults.itemShape(index = index, count = recommendTypeOptions.size)
        // Remember the click handler per option
        composer.startReplaceGroup(1393945157)
        val optionChanged = composer.changedInstance(option)
        var onCheckedChange = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing stored yet, so the first composition always
        // creates and stores the handler.
        if (optionChanged || onCheckedChange === Composer.Empty) {
          onCheckedChange = IssueRecommendDetailsOptionLambda(option)
          composer.updateRememberedValue(onCheckedChange)
        }
        // The replace group is opened and closed around each option, so every option's remembered
        // handler sits in its own slot in list order.
        composer.endReplaceGroup()
        // The remembered value comes back untyped, hence the unchecked cast. It is always the
        // IssueRecommendDetailsOptionLambda stored above.
        scope.SegmentedButton(
          checked = option.selected,
          onCheckedChange = onCheckedChange as (Boolean) -> Unit,
          shape = shape,
        ) {
          Text(option.text)
        }
      }
    }
  }
}
