/*
 * Holds two shared composable lambdas for the outlined AlphaSCircle icon as static fields. One
 * draws the bare icon, and the other draws it inside a Surface.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object ComposableSingletonsAlphaSCircle {
    /**
     * A null contentDescription marks the icon as decorative for accessibility.
     */
    @JvmField
    val lambda_1: @Composable (() -> Unit) = {
        Icon(imageVector = AppIcons.Outlined.AlphaSCircle, contentDescription = null)
    }


    @JvmField
    val lambda_2: @Composable (() -> Unit) = {
        Surface(content = lambda_1)
    }
}
