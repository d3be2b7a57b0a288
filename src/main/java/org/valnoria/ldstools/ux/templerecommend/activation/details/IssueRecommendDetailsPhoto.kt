/*
 * Content lambda that draws a 40 dp PersonPhoto for the recommend details. It builds the image
 * request from the details' optional builder using the stored context, and skips when the low
 * change bits equal 2 and the composer is skipping.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import kotlin.jvm.functions.Function2
import org.valnoria.ldstools.core.ui.image.PersonPhoto
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendDetails

private class IssueRecommendDetailsPhoto(
  private val details: RecommendDetails,
  private val context: Context,
) : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Skip when nothing changed since the last composition
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // When imageRequestBuilder is null, the safe call hands PersonPhoto a null request instead
      // of failing.
      PersonPhoto(
        details.imageRequestBuilder?.build(context, false),
        Modifier.size(40.dp),
      )
    }
  }
}
