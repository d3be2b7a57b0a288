/*
 * Supplies row-scoped button content that shows the change button's name as Text, and skips
 * redrawing when the changed flags and the composer both allow it.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendAction

private class ActionChangeButtonButtonContent(
  private val changeButton: RecommendAction.ChangeButton,
) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(
    scope: RowScope,
    composer: Composer,
    changed: Int,
  ) {
    // Skip when nothing changed since the last composition
    if ((changed and 0x11) == 16 && composer.skipping) {
      // Example: changed = 0x10 masks to 16, so a skipping composer keeps the earlier Text.
      // changed = 0x11 masks to 17, so the name is drawn.
      composer.skipToGroupEnd()
    } else {
      Text(changeButton.name)
    }
  }
}
