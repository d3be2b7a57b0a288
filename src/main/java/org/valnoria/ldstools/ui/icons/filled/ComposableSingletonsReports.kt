/*
 * Keeps two composable lambdas as single shared instances for previewing the filled Reports icon;
 * calling `lambda-2` draws a Surface whose content is `lambda-1`, which draws the icon itself.
 */
@file:Suppress("ktlint:standard:max-line-length", "ktlint:standard:package-name", "ktlint:standard:filename")

package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.valnoria.ldstools.ui.icons.AppIcons

/** Composable lambdas backing the Reports icon preview. */
public object `ComposableSingletons$ReportsKt` {
  internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(1408966163, false) {
    // A null content description marks the icon as decorative for accessibility.
    Icon(imageVector = AppIcons.Filled.Reports, contentDescription = null)
  }

  internal val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(824696535, false) {
    Surface(content = `lambda-1`)
  }
}
