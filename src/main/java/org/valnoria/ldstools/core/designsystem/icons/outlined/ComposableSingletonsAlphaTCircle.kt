/*
 * Exposes the outlined AlphaTCircle icon as two static composable lambdas, one bare and one
 * wrapped in a Surface.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object ComposableSingletonsAlphaTCircle {
    @JvmField
    val lambda_1: @Composable (() -> Unit) = {
        Icon(imageVector = AppIcons.Outlined.AlphaTCircle, contentDescription = null)
    }


    /**
     * Reads lambda_1 each time it runs, so editing lambda_1 changes both outputs.
     */
    @JvmField
    val lambda_2: @Composable (() -> Unit) = {
        Surface(content = lambda_1)
    }
}
