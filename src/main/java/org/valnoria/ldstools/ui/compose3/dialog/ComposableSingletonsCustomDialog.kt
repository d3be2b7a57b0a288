/*
 * Holds a shared composable with an empty body, for dialog slots that need content but have
 * nothing to draw.
 */
package org.valnoria.ldstools.ui.compose3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
object `ComposableSingletons$CustomDialogDialogKt` {
    @Suppress("UNCHECKED_CAST")
    internal val emptyContent: (Composer, Int) -> Unit = composableLambdaInstance(
        1899601084,
        false,
        @Composable {}
    ) as (Composer, Int) -> Unit
}
