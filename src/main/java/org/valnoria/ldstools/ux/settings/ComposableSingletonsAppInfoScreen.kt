package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable

// Shared composable lambdas of the app info screen
internal object ComposableSingletonsAppInfoScreen {
    /**
     * Both fields keep one stored lambda each, so no new lambda is built per composition.
     */
    internal val appInfoPreview: @Composable () -> Unit = AppInfoPreviewContent.content

    internal val appInfoPreviewOnSurface: @Composable () -> Unit = AppInfoPreviewSurface.content
}
