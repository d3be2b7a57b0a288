/*
 * Puts a filter icon in an app bar's action row, marked by whether filters are applied.
 */
package org.valnoria.ldstools.ux.record.ordinances

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * App bar actions element for RecordOrdinancesScreen
 */
internal class RecordOrdinancesToolsAppBarActions(
    private val uiState: RecordOrdinancesUiState,
) {

    @Composable
    operator fun RowScope.invoke() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
        // recomposes on each new value, and clicks go to uiState.onFilterClick.
        FilterMenuIcon(
            filtersApplied = uiState.filterAppliedFlow.collectAsStateWithLifecycle().value,
            onFilterClick = uiState.onFilterClick,
        )
    }
}
