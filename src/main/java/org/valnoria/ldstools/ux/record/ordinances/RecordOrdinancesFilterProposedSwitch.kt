/*
 * Shows the filter's proposed-ordinations flag as a switch that does not handle input itself.
 */
package org.valnoria.ldstools.ux.record.ordinances

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * FilterBottomSheet.proposedSwitch element for RecordOrdinancesScreen
 */
internal class RecordOrdinancesFilterProposedSwitch(
    private val filterState: State<RecordOrdinancesViewModel.Filter>,
) {

    @Composable
    operator fun invoke() {
        // Reading value during composition recomposes the switch when the filter changes, and a
        // null onCheckedChange leaves the switch display-only.
        Switch(checked = filterState.value.proposedOrdinations, onCheckedChange = null)
    }
}
