/*
 * Fills the top app bar's action row in color mode with the menu items collected from the home UI
 * state's flow.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu

internal class ColorModeTopBarActions(
    private val uiState: HomeUiState,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Collection is lifecycle-aware, so the menu updates only while the lifecycle is active.
        val actionMenuItems = uiState.topBarActionItemsFlow.collectAsStateWithLifecycle().value
        AppBarMenu(actionMenuItems = actionMenuItems)
    }
}
