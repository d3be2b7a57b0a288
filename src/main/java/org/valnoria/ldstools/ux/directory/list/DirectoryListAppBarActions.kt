/*
 * Shows the directory list's app bar menu, with its items read from the UI state's menu items
 * flow.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu

@Composable
internal fun RowScope.DirectoryListAppBarActions(
    uiState: DirectoryListUiState
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // menu recomposes when the flow emits while visible.
    val menuItems = uiState.menuItemsFlow.collectAsStateWithLifecycle().value
    AppBarMenu(menuItems = menuItems)
}
