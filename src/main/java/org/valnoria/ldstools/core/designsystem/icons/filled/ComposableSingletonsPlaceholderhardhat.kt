/*
 * Supplies two reusable composable lambdas for AppIcons.Filled.PlaceholderHardHat. icon draws it
 * as a decorative Icon with 8dp padding inside a Column, and iconOnSurface shows icon inside a
 * default Material3 Surface. The Surface block reads the icon field when it composes, not when the
 * object is initialized.
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object `ComposableSingletons$PlaceholderhardhatKt` {
  @JvmField
  var icon: @Composable () -> Unit = composableLambdaInstance(
    key = 605504350,
    tracked = false,
    block = @Composable {
      // Every argument here equals a Column default. With one child, the Column places the padded
      // Icon at its top-start and takes the Icon's size.
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Icon(
          imageVector = AppIcons.Filled.PlaceholderHardHat,
          contentDescription = null,
          modifier = Modifier.padding(all = 8.dp),
        )
      }
    },
  ) as @Composable () -> Unit

  /**
   * Reads `icon` while initializing, so it must stay declared after `icon`. Otherwise the
   * Surface content would be unset.
   */
  @JvmField
  var iconOnSurface: @Composable () -> Unit = composableLambdaInstance(
    key = -1614109159,
    tracked = false,
    block = @Composable {
      Surface(
        content = icon,
      )
    },
  ) as @Composable () -> Unit
}
