package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * This file holds two pairs that render the same HomeExport icon. Each pair keeps its own
 * instances.
 */
object ComposableSingletonsHomeExportKt {
    internal val lightIcon: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.Outlined.HomeExport, contentDescription = null)
    }
    internal val lightIconOnSurface: @Composable () -> Unit = { Surface(content = lightIcon) }
    /**
     * Duplicates `lightIcon`. Changing one leaves the other unchanged.
     */
    internal val darkIcon: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.Outlined.HomeExport, contentDescription = null)
    }
    /**
     * Must wrap `darkIcon`, not `lightIcon`, so the two pairs stay independent.
     */
    internal val darkIconOnSurface: @Composable () -> Unit = { Surface(content = darkIcon) }
}
