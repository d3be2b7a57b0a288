/*
 * Supplies two composable lambdas that draw the outlined AlphaSCircle icon, either alone or inside
 * a default Surface.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * Both lambdas are built once and shared by every caller.
 */
object ComposableSingletonsAlphaSCircleKt {
    internal val icon: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.Outlined.AlphaSCircle, contentDescription = null)
    }
    /**
     * Reads icon each time it runs, so a change to icon also changes what this draws.
     */
    internal val iconOnSurface: @Composable () -> Unit = { Surface(content = icon) }
}
