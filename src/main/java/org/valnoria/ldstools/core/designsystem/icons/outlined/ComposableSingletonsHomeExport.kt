package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object ComposableSingletonsHomeExport {
    @JvmField
    val lightIcon: @Composable (() -> Unit) = {
        Icon(imageVector = AppIcons.Outlined.HomeExport, contentDescription = null)
    }


    @JvmField
    val lightIconOnSurface: @Composable (() -> Unit) = {
        Surface(content = lightIcon)
    }


    /**
     * Draws the same icon as `lightIcon`, but as a separate instance. Changing one pair does not
     * affect the other.
     */
    @JvmField
    val darkIcon: @Composable (() -> Unit) = {
        Icon(imageVector = AppIcons.Outlined.HomeExport, contentDescription = null)
    }


    /**
     * Must reference `darkIcon`, not `lightIcon`, so each Surface stays paired with its own icon
     * lambda.
     */
    @JvmField
    val darkIconOnSurface: @Composable (() -> Unit) = {
        Surface(content = darkIcon)
    }
}
