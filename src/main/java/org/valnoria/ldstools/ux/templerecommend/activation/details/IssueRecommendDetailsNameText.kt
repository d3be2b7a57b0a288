/*
 * Composable content with no scope that shows the recommend details' name as Text, skipping only
 * when the low two change bits equal 2 and the composer is skipping.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendDetails

internal class IssueRecommendDetailsNameText(
  private val details: RecommendDetails,
) : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Skip when nothing changed since the last composition
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Example: changed = 0 or 3 always draws the name here.
      Text(details.name)
    }
  }
}
