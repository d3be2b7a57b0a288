/*
 * Renders the edit screen's app bar actions. The RowScope invoke collects uiState.menuItemsFlow
 * with lifecycle awareness. It redraws AppBarMenu whenever a new list of items is emitted.
 */
package org.valnoria.ldstools.ux.customlist.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu

class CustomListEditScreenAppBarMenu(
    private val uiState: CustomListEditUiState
) {

    @Composable
    operator fun RowScope.invoke() {
        val menuItems by uiState.menuItemsFlow.collectAsStateWithLifecycle()
        AppBarMenu(menuItems)
    }
}
