/*
 * Holds one composable lambda, built once when the object is first used and reused by every
 * caller.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object AppInfoPreviewSurface {
    /**
     * Wraps the app info content in a Surface, so it draws on the theme's surface color.
     */
    val content: @Composable () -> Unit = {
        Surface(content = ComposableSingletonsAppInfoScreen.appInfoPreview)
    }
}
