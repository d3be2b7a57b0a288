/*
 * Content lambda that shows a segmented button option's text, skipping only when the low two
 * change bits equal 2 and the composer is skipping.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import org.valnoria.ldstools.core.ui.button.SegmentedButtonOption

private class IssueRecommendDetailsOptionText(
  private val option: SegmentedButtonOption,
) : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Skip when nothing changed since the last composition
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // option.text is read at each invocation, so the label follows whatever the option holds
      // when drawn.
      Text(option.text)
    }
  }
}
