/*
 * Keeps two static composable lambdas for the outlined Chapel icon. The second lambda passes the
 * first to a Material3 Surface as its content.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object ComposableSingletonsChapel {
    /**
     * Draws the icon with no content description, so accessibility services skip it.
     */
    @JvmField
    val lambda_1: @Composable (() -> Unit) = {
        Icon(imageVector = AppIcons.Outlined.Chapel, contentDescription = null)
    }


    @JvmField
    val lambda_2: @Composable (() -> Unit) = {
        Surface(content = lambda_1)
    }
}
