/*
 * Supplies the app bar actions as a RowScope composable that shows whatever menu items the UI
 * state currently publishes.
 */
package org.valnoria.ldstools.ux.customlist.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu

internal class CustomListAppBarContent(
    private val uiState: CustomListViewUiState,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Collection follows the lifecycle and pauses while the screen is below STARTED, and each
        // new list recomposes the menu.
        val menuItems by uiState.menuItemsFlow.collectAsStateWithLifecycle()
        AppBarMenu(menuItems)
    }
}
