/*
 * Lays out the unit statistics list and its detail side by side, using BoxWithConstraints to
 * measure the width available. The list gets a column of fixed width, a divider follows, and the
 * detail pane takes whatever width is left. Each pane reports input to its own callback through
 * notifyInput.
 */
package org.valnoria.ldstools.ux.unitstatistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ui.compose.modifier.notifyInput
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

@Composable
fun UnitStatisticsListDetailScreen(
    listUiState: UnitStatisticsUiState.UnitStatisticsListUiState,
    detailUiState: UnitStatisticsUiState.UnitStatisticsDetailUiState,
    unitSelectionUiState: UnitSelectionUiState,
    onInteractWithList: () -> Unit,
    onInteractWithDetails: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // The list column gets half the available width, capped at AppTheme.listWidth. For
        // example, with a maxWidth of 600.dp the list gets 300.dp, unless listWidth is smaller.
        val columnBaseWidthMax =
            (maxWidth / 2)
                .coerceAtMost(AppTheme.listWidth)
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            UnitStatisticsListScreen(
                modifier = Modifier
                    .width(columnBaseWidthMax)
                    .notifyInput(onInteractWithList),
                listUiState = listUiState,
                unitSelectionUiState = unitSelectionUiState,
                isListDetailMode = true,
            )

            VerticalDivider()

            // weight(1f) gives the detail pane all the width that remains after the fixed list
            // column and the divider.
            UnitStatisticsDetail(
                modifier = Modifier
                    .weight(1f)
                    .notifyInput(onInteractWithDetails),
                uiState = detailUiState,
            )
        }
    }
}
