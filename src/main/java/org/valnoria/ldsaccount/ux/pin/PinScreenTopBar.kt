/*
 * Shows a TopAppBar with an empty title that holds the given actions, or shows nothing when no
 * actions are passed.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PinScreenTopBar(
    customTopBarActions: @Composable (RowScope.() -> Unit)?,
) {
    // With a null action slot the bar is skipped, so no empty bar is drawn.
    if (customTopBarActions != null) {
        TopAppBar(
            title = { },
            actions = customTopBarActions
        )
    }
}
