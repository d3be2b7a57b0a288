/*
 * Renders the assigned household list from the two given states, passing a fixed Quarter(0, 0) and
 * a bare Modifier so callers only supply the states.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.util.Quarter

@Composable
private fun MinisteringAssignedPreviewContent(
    uiState: MinisteringAssignedUiState,
    bottomSheetUiState: MinisteringAssignedBottomSheetUiState
) {
    AssignedHouseholdList(
        uiState = uiState,
        bottomSheetUiState = bottomSheetUiState,
        quarter = Quarter(0, 0),
        modifier = Modifier,
    )
}
