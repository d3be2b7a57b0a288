/*
 * Supplies two reusable composable lambdas for AppIcons.Filled.CloudSync. lambda_1 draws the
 * vector as an Icon with no content description, so accessibility services treat it as decorative.
 * lambda_2 composes lambda_1 inside a Material3 Surface that keeps every default.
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

object `ComposableSingletons$CloudSyncKt` {
  @JvmField
  var lambda_1: @Composable () -> Unit = composableLambdaInstance(
    key = 1369471484,
    tracked = false,
    block = @Composable {
      Icon(
        imageVector = AppIcons.Filled.CloudSync,
        contentDescription = null,
        modifier = Modifier.padding(all = 8.dp),
      )
    },
  ) as @Composable () -> Unit

  @JvmField
  var lambda_2: @Composable () -> Unit = composableLambdaInstance(
    key = 852206967,
    tracked = false,
    block = @Composable {
      // Icon tints with the content color this Surface provides, not with the vector's own fill.
      Surface(
        content = lambda_1,
      )
    },
  ) as @Composable () -> Unit
}
