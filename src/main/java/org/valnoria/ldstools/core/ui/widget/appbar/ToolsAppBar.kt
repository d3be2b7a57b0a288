/*
 * Draws a Material 3 top app bar whose title slot stacks a one-line title over an optional
 * one-line subtitle, and passes the caller's navigation icon and actions straight through. When
 * the caller gives neither, the empty lambdas in ComposableSingletonsToolsAppBarKt fill those
 * slots, so nothing is drawn there.
 */
package org.valnoria.ldstools.core.ui.widget.appbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolsAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = ComposableSingletonsToolsAppBarKt.emptyNavigationIcon,
    subtitle: String? = null,
    actions: @Composable RowScope.() -> Unit = ComposableSingletonsToolsAppBarKt.emptyActions,
) {
    // The caller's modifier goes to TopAppBar itself, while the inner Column fills the width with
    // 8 dp end padding to keep text off the actions.
    TopAppBar(
        title = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp),
            ) {
                // Long titles are cut to one line with an ellipsis instead of wrapping and growing
                // the bar.
                Text(
                    text = title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Only null skips the second Text; an empty string still composes it.
                if (subtitle != null) {
                    // The smaller titleSmall style marks the subtitle as secondary to the title.
                    Text(
                        text = subtitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
            }
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
    )
}
