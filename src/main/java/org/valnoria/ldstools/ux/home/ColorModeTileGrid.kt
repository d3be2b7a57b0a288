/*
 * Renders the color-mode home grid by passing the home UI state's tile flow, starting-index flow
 * and callbacks to HomeScreenLayout, fixed to Mode.COLOR.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ColorModeTileGrid(
    private val uiState: HomeUiState,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxWithConstraintsScope) {
        // fitToSize takes the maximum width measured by the enclosing BoxWithConstraints, so the
        // grid is sized to whatever width its parent allows.
        HomeScreenLayout(
            tilesFlow = uiState.tilesFlow,
            mode = Mode.COLOR,
            saveTileOrder = uiState.saveTileOrder,
            startingIndexFlow = uiState.startingIndexFlow,
            modifier = Modifier.fillMaxWidth(),
            fitToSize = boxScope.maxWidth,
            setStartingIndex = uiState.setStartingIndex,
        )
    }
}
