/*
 * Renders the home screen in move mode by passing the UI state's tile flow, save callback and
 * starting-index flow and setter into the shared HomeScreenLayout.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun BoxWithConstraintsScope.MoveModeContent(uiState: HomeUiState) {
    HomeScreenLayout(
        tilesFlow = uiState.tilesFlow,
        currentMode = Mode.MOVE,
        saveTileOrder = uiState.saveTileOrder,
        startingIndexFlow = uiState.startingIndexFlow,
        screenModifier = Modifier.fillMaxWidth(),
        maxWidth = maxWidth,
        setStartingIndex = uiState.setStartingIndex,
    )
}
