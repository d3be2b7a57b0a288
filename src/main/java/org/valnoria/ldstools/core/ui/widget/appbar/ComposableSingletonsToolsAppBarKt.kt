package org.valnoria.ldstools.core.ui.widget.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * ComposableSingletons class to hold Compose lambdas.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsToolsAppBarKt {
    // Default (empty) navigation icon
    val emptyNavigationIcon: @Composable () -> Unit = {}

    // Default (empty) actions
    val emptyActions: @Composable RowScope.() -> Unit = {}
}
