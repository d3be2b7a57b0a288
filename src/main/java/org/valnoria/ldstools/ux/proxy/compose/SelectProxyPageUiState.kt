/*
 * Contract every select-proxy page meets: an icon plus a title read during composition.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

interface SelectProxyPageUiState {
    val imageVector: ImageVector

    val title: @Composable () -> String
}
