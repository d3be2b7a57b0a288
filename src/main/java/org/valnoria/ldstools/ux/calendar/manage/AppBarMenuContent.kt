/*
 * Renders the app bar menu from the menu items flow held by the given UI state, handing AppBarMenu
 * the current list.
 */
package org.valnoria.ldstools.ux.calendar.manage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

private class AppBarMenuContent(private val uiState: ManageCalendarsUiState) {
    @Composable
    fun RowScope.invoke() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // reading the value recomposes this when the list changes.
        AppBarMenu(menuItemsOf(uiState.menuItemsFlow.collectAsStateWithLifecycle()))
    }
}

// Reads the current menu items from the collected state.
private fun menuItemsOf(state: State<List<AppBarMenuItem>>): List<AppBarMenuItem> = state.value
