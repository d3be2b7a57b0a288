package org.valnoria.ldstools.core.ui.widget.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * ComposableSingletons class to hold Compose lambdas.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsToolsAppBarKt {
    // Default (empty) navigation icon
    val lambda1: @Composable () -> Unit = {}

    // Default (empty) actions
    val lambda2: @Composable RowScope.() -> Unit = {}
}
