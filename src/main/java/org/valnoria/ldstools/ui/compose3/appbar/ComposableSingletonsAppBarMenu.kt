/*
 * Keeps one shared composable that draws the overflow (three vertical dots) icon, so every caller
 * reuses a single lambda instance.
 */
package org.valnoria.ldstools.ui.compose3.appbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Suppress("ktlint")
object `ComposableSingletons$AppBarMenuKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        1655814515,
        false,
        @Composable {
            // The localized more-options label is the contentDescription, so accessibility
            // services can announce this icon, which has no text.
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = stringResource(R.string.more_options))
        }
    ) as (Composer, Int) -> Unit
}
