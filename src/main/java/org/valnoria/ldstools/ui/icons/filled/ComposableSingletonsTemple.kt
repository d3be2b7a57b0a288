/*
 * Keeps two composable lambdas as single shared instances for previewing the filled Temple icon;
 * calling `lambda-2` draws a Surface whose content is `lambda-1`, which draws the padded icon.
 */
@file:Suppress("ktlint:standard:max-line-length", "ktlint:standard:package-name", "ktlint:standard:filename")

package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/** Composable lambdas backing the Temple icon preview. */
public object `ComposableSingletons$TempleKt` {
  internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(359145689, false) {
    // The 8 dp padding on every side keeps the icon off the Surface's edges, and the null content
    // description marks it as decorative for accessibility.
    Icon(
      imageVector = AppIcons.Filled.Temple, 
      contentDescription = null, 
      modifier = Modifier.padding(8.dp)
    )
  }

  internal val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(1167475357, false) {
    Surface(content = `lambda-1`)
  }
}
