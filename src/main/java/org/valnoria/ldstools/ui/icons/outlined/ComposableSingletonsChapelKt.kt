/*
 * Supplies two composable lambdas that show the outlined Chapel icon, either bare or on a default
 * Surface.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * Both lambdas are built once and shared.
 */
object ComposableSingletonsChapelKt {
    internal val icon: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.Outlined.Chapel, contentDescription = null)
    }
    /**
     * Refers to icon rather than copying its body, so both lambdas always show the same image.
     */
    internal val iconOnSurface: @Composable () -> Unit = { Surface(content = icon) }
}
