package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * This file holds two pairs that render the same HomeExport icon. Each pair keeps its own
 * instances.
 */
@Suppress("ObjectPropertyName")
object ComposableSingletonsHomeExportKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.Outlined.HomeExport, contentDescription = null)
    }
    internal val `lambda-2`: @Composable () -> Unit = { Surface(content = `lambda-1`) }
    /**
     * Duplicates `lambda-1`. Changing one leaves the other unchanged.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.Outlined.HomeExport, contentDescription = null)
    }
    /**
     * Must wrap `lambda-3`, not `lambda-1`, so the two pairs stay independent.
     */
    internal val `lambda-4`: @Composable () -> Unit = { Surface(content = `lambda-3`) }
}
