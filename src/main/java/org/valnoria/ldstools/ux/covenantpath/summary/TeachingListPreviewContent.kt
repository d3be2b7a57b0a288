/*
 * Renders a design-time preview of TeachingListScreen with fixed sample data grouped into three
 * teams and no selected unit.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

/**
 * The sample groups mix copies of shared fixtures that differ in unit number, child status and
 * isMale, so several card variants show side by side.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
@Preview
@Composable
private fun TeachingListPreview(
    uiState: CovenantPathSummaryUiState = CovenantPathSummaryUiState(
        isFixingIssues = false,
        groupedItems = mapOf(
            "TEAM 1" to listOf(covenantPathSummary.copy(unitNumber = 2)),
            "TEAM 2" to listOf(
                covenantPath.copy(withChildStatus = WithChildStatus.WITH_CHILD_1),
                covenantPathSummary,
                covenantPath.copy(isMale = false)
            ),
            "TEAM 3" to listOf(covenantPathSummary.copy(unitNumber = 2), covenantPathSummary),
        ),
    ),
    unitSelectionUiState: UnitSelectionUiState = UnitSelectionUiState(selectedUnit = null),
) {
    // filterScrolling is a no-op because the preview only renders and never scrolls.
    TeachingListScreen(
        uiState = uiState,
        unitSelectionUiState = unitSelectionUiState,
        filterScrolling = {},
    )
}
