package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * Holding each lambda in an object property creates it once, so every caller reuses the same
 * instance.
 */
object ComposableSingletonsAlphaPCircleKt {
    internal val icon: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.Outlined.AlphaPCircle, contentDescription = null)
    }
    /**
     * Reads `icon` only when invoked, so declaration order does not affect it. Shows the icon
     * on a default Surface.
     */
    internal val iconOnSurface: @Composable () -> Unit = { Surface(content = icon) }
}
