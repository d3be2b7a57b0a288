/*
 * Holds two reusable composable lambdas for AppIcons.Filled.LightraysTopCondensed: icon draws the
 * vector as a plain Image, and iconOnSurface shows icon inside a Material3 Surface with default
 * settings.
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.foundation.Image
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object `ComposableSingletons$LightraysTopCondensedKt` {
  @JvmField
  var icon: @Composable () -> Unit = composableLambdaInstance(
    key = -1443000806,
    tracked = false,
    block = @Composable {
      // Image applies no tint, so the vector keeps its own colors even on the Surface, and no
      // padding is added.
      Image(
        imageVector = AppIcons.Filled.LightraysTopCondensed,
        contentDescription = null,
      )
    },
  ) as @Composable () -> Unit

  /**
   * Must stay declared after `icon`, because its initializer reads `icon` as the Surface
   * content.
   */
  @JvmField
  var iconOnSurface: @Composable () -> Unit = composableLambdaInstance(
    key = 632352981,
    tracked = false,
    block = @Composable {
      Surface(
        content = icon,
      )
    },
  ) as @Composable () -> Unit
}
