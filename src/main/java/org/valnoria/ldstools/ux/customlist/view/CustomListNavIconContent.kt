/*
 * Builds a composable navigation slot that shows NavUpIcon, wired to the given navigateUp
 * callback.
 */
package org.valnoria.ldstools.ux.customlist.view

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon

internal fun CustomListNavIconContent(
    navigateUp: () -> Unit,
): @Composable () -> Unit = {
        NavUpIcon(navigateUp)
}
