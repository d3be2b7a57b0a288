/*
 * Supplies two reusable composable lambdas for AppIcons.Filled.ShieldLock: icon draws the vector
 * as a decorative, unpadded Icon, and iconOnSurface renders icon inside a default Material3
 * Surface.
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object `ComposableSingletons$ShieldLockKt` {
  @JvmField
  var icon: @Composable () -> Unit = composableLambdaInstance(
    key = -1996530574,
    tracked = false,
    block = @Composable {
      Icon(
        imageVector = AppIcons.Filled.ShieldLock,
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
    key = 1583971693,
    tracked = false,
    block = @Composable {
      // The block reads the icon field each time it composes, so the Surface shows whatever lambda
      // that public var holds at that moment.
      Surface(
        content = icon,
      )
    },
  ) as @Composable () -> Unit
}
