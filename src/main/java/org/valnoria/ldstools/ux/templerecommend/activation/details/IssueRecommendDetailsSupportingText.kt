/*
 * Content lambda that shows a fixed supporting string as Text, skipping when the low two change
 * bits equal 2 and the composer is skipping.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

private class IssueRecommendDetailsSupportingText(
  private val supportingText: String,
) : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Skip when nothing changed since the last composition
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The string is fixed at construction, so showing new text needs a new instance.
      Text(supportingText)
    }
  }
}
