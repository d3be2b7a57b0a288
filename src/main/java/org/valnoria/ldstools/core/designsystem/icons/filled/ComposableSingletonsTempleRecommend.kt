/*
 * Supplies two reusable composable lambdas for AppIcons.Filled.TempleRecommend: icon draws the
 * vector as a decorative Icon with 8dp padding, and iconOnSurface renders icon inside a Material3
 * Surface that keeps every default.
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object `ComposableSingletons$TempleRecommendKt` {
  @JvmField
  var icon: @Composable () -> Unit = composableLambdaInstance(
    key = -744517862,
    tracked = false,
    block = @Composable {
      // Padding of 8dp on each side grows each axis by 16dp, so a vector with a 24dp intrinsic
      // size ends up 40dp square.
      Icon(
        imageVector = AppIcons.Filled.TempleRecommend,
        contentDescription = null,
        modifier = Modifier.padding(all = 8.dp),
      )
    },
  ) as @Composable () -> Unit

  /**
   * Reads `icon` while initializing, so it must stay declared after `icon`. Otherwise the
   * Surface would get an unset content lambda.
   */
  @JvmField
  var iconOnSurface: @Composable () -> Unit = composableLambdaInstance(
    key = -14880171,
    tracked = false,
    block = @Composable {
      Surface(
        content = icon,
      )
    },
  ) as @Composable () -> Unit
}
