/*
 * Shows the move-mode top-bar actions by collecting the state's action-item flow and passing the
 * latest list to AppBarMenu.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu

@Composable
internal fun RowScope.MoveModeTopBarActions(uiState: HomeUiState) {
    // Collection is lifecycle-aware, pausing while the lifecycle is below STARTED.
    val topBarActionItems by uiState.topBarActionItemsFlow.collectAsStateWithLifecycle()
    AppBarMenu(topBarActionItems)
}
