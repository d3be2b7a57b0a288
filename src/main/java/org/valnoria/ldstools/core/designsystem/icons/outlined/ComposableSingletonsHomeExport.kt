package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object ComposableSingletonsHomeExport {
    @JvmField
    val lambda_1: @Composable (() -> Unit) = {
        Icon(imageVector = AppIcons.Outlined.HomeExport, contentDescription = null)
    }


    @JvmField
    val lambda_2: @Composable (() -> Unit) = {
        Surface(content = lambda_1)
    }


    /**
     * Draws the same icon as lambda_1, but as a separate instance. Changing one pair does not
     * affect the other.
     */
    @JvmField
    val lambda_3: @Composable (() -> Unit) = {
        Icon(imageVector = AppIcons.Outlined.HomeExport, contentDescription = null)
    }


    /**
     * Must reference lambda_3, not lambda_1, so each Surface stays paired with its own icon
     * lambda.
     */
    @JvmField
    val lambda_4: @Composable (() -> Unit) = {
        Surface(content = lambda_3)
    }
}
