/*
 * Supplies the default swipe colors from the current Material theme: surface when settled,
 * secondary container for start-to-end, and error for end-to-start.
 */
package org.valnoria.ldstools.core.ui.list

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object SwipeToDismissBackgroundDefaults {
    /**
     * Marked composable because it reads MaterialTheme.colorScheme at composition, so the palette
     * follows theme changes.
     */
    @Composable
    fun colors(): SwipeToDismissBackgroundColors =
        SwipeToDismissBackgroundColors(
            settled = MaterialTheme.colorScheme.surface,
            startToEnd = MaterialTheme.colorScheme.secondaryContainer,
            onStartToEnd = MaterialTheme.colorScheme.onSecondaryContainer,
            endToStart = MaterialTheme.colorScheme.error,
            onEndToStart = MaterialTheme.colorScheme.onError,
        )
}
