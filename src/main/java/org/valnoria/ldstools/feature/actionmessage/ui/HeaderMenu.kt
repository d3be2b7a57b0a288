/*
 * Builds the app bar's overflow menu slot, which is left out when pull-to-refresh is in use.
 */
package org.valnoria.ldstools.feature.actionmessage.ui

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

fun getHeaderMenu(
    menuItems: List<AppBarMenuItem.OverflowItem>,
    usePullToRefresh: Boolean
): (@Composable () -> Unit)? = if (!usePullToRefresh) {
    {
        AppBarMenu(menuItems)
    }
} else {
    // Null means no menu content is supplied.
    null
}
