/*
 * Provides one reusable composable that renders nothing, so the dialog's optional content can be
 * filled without drawing anything.
 */
package org.valnoria.ldstools.ui.compose3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
object `ComposableSingletons$OptionalMessageDialogKt` {
    @Suppress("UNCHECKED_CAST")
    internal val emptyContent: (Composer, Int) -> Unit = composableLambdaInstance(
        -505802253,
        false,
        @Composable {}
    ) as (Composer, Int) -> Unit
}
