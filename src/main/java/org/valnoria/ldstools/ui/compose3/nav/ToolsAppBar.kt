/*
 * Forwards every argument unchanged to the core ToolsAppBar widget and adds no layout or behavior
 * of its own.
 */
package org.valnoria.ldstools.ui.compose3.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's top bar: a one-line title, an optional subtitle under it, the navigation icon and the
 * action icons. Drawn by the design system's bar of the same name.
 */
@Composable
fun ToolsAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = `ComposableSingletons$ToolsAppBarKt`.emptyNavigationIcon,
    subtitle: String? = null,
    actions: @Composable RowScope.() -> Unit = `ComposableSingletons$ToolsAppBarKt`.emptyActions,
) {
    // The fully qualified name is needed because this function has the same name and parameters;
    // an unqualified call would resolve to this function itself.
    org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        subtitle = subtitle,
        actions = actions,
    )
}
