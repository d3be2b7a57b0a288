/*
 * Keeps two composable lambdas as single shared instances for previewing the filled XAndCheck
 * icon; calling `lambda-2` draws a Surface whose content is `lambda-1`, which draws the icon
 * itself.
 */
@file:Suppress("ktlint:standard:max-line-length", "ktlint:standard:package-name", "ktlint:standard:filename")

package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.valnoria.ldstools.ui.icons.AppIcons

/** Composable lambdas backing the XAndCheck icon preview. */
public object `ComposableSingletons$XAndCheckKt` {
  internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(-1955492033, false) {
    // A null content description marks the icon as decorative for accessibility.
    Icon(imageVector = AppIcons.Filled.XAndCheck, contentDescription = null)
  }

  internal val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(-1895281149, false) {
    Surface(content = `lambda-1`)
  }
}
