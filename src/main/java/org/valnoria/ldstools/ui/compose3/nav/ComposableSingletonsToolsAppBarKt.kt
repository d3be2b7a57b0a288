/*
 * Holds two shared composable lambdas that draw nothing, one plain and one with a RowScope
 * receiver, for use as empty slot content.
 */
package org.valnoria.ldstools.ui.compose3.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ClassName")
internal object `ComposableSingletons$ToolsAppBarKt` {
    internal val emptyNavigationIcon: @Composable () -> Unit = {
    }
    internal val emptyActions: @Composable RowScope.() -> Unit = {
    }
}
