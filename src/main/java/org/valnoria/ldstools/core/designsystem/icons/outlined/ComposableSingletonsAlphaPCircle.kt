/*
 * Holds two shared composable lambdas for the outlined AlphaPCircle icon as static fields. The
 * second lambda reuses the first.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object ComposableSingletonsAlphaPCircle {
    @JvmField
    val lambda_1: @Composable (() -> Unit) = {
        Icon(imageVector = AppIcons.Outlined.AlphaPCircle, contentDescription = null)
    }


    /**
     * Wraps the plain icon from lambda_1 in a Material3 Surface.
     */
    @JvmField
    val lambda_2: @Composable (() -> Unit) = {
        Surface(content = lambda_1)
    }
}
