/*
 * Wraps the shared up-navigation icon for the directory list screen.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon

@Composable
internal fun DirectoryListNavIcon(
    navigateUp: () -> Unit
) {
    // Remembering keyed on navigateUp keeps the same wrapper lambda across recompositions until a
    // different navigateUp arrives.
    NavUpIcon(
        navigateUp = remember(navigateUp) { { navigateUp() } }
    )
}
