/*
 * Keeps two composable lambdas as single shared instances for previewing the filled ShieldLock
 * icon; calling `lambda-2` draws a Surface whose content is `lambda-1`, which draws the icon.
 */
@file:Suppress("ktlint:standard:max-line-length", "ktlint:standard:package-name", "ktlint:standard:filename")

package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.valnoria.ldstools.ui.icons.AppIcons

/** Composable lambdas backing the ShieldLock icon preview. */
public object `ComposableSingletons$ShieldLockKt` {
  internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(-1784356167, false) {
    // This Icon comes from Material 3 while the Surface comes from Material, and the null
    // description marks the icon decorative.
    Icon(imageVector = AppIcons.Filled.ShieldLock, contentDescription = null)
  }

  internal val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(243728509, false) {
    Surface(content = `lambda-1`)
  }
}
