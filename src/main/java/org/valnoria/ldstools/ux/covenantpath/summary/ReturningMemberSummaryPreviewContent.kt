/*
 * Wraps ReturningListScreen in a Material Surface with fixed single-pane arguments for preview
 * rendering.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

@Composable
internal fun ReturningMemberSummaryPreviewContent(
    uiState: CovenantPathSummaryUiState,
    unitSelectionUiState: UnitSelectionUiState,
) {
    Surface {
        // No selection, and scroll reports from the chip row are ignored.
        ReturningListScreen(
            uiState = uiState,
            unitSelectionUiState = unitSelectionUiState,
            filterScrolling = {},
            isListDetail = false,
            selectedId = null,
        )
    }
}
