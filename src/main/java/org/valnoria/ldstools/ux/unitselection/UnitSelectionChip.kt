/*
 * Shows the unit-selection filter chip from a state flow and draws nothing while the flow holds
 * null.
 */
package org.valnoria.ldstools.ux.unitselection

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip

@Composable
fun UnitSelectionChip(
    chipStateFlow: StateFlow<FilterChipState?>,
) {
    // Collects with lifecycle awareness, so updates pause while the screen is below the started
    // state.
    val chipState = chipStateFlow.collectAsStateWithLifecycle().value
    chipState?.let {
        ToolsFilterChip(it)
    }
}
