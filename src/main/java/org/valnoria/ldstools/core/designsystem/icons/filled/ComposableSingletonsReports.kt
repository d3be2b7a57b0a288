/*
 * Holds two reusable composable lambdas for AppIcons.Filled.Reports: lambda_1 draws the vector as
 * a decorative Icon with no padding, and lambda_2 renders lambda_1 inside a Material3 Surface with
 * default shape, color and elevation.
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object `ComposableSingletons$ReportsKt` {
  @JvmField
  var lambda_1: @Composable () -> Unit = composableLambdaInstance(
    key = -1913074150,
    tracked = false,
    block = @Composable {
      Icon(
        imageVector = AppIcons.Filled.Reports,
        contentDescription = null,
      )
    },
  ) as @Composable () -> Unit

  @JvmField
  var lambda_2: @Composable () -> Unit = composableLambdaInstance(
    key = 1105332053,
    tracked = false,
    block = @Composable {
      // The Surface sets the content color that the Icon uses as its tint.
      Surface(
        content = lambda_1,
      )
    },
  ) as @Composable () -> Unit
}
