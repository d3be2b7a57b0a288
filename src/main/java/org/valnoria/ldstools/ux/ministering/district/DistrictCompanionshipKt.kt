/*
 * Shows one district companionship as a vertically scrolling column, with ministering details
 * above the assignment list. It collects the selected companionship flow with lifecycle awareness
 * and passes its current value down. It also forwards view-report requests to the callback on the
 * ui state.
 */
package org.valnoria.ldstools.ux.ministering.district

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ux.ministering.SelectionUiState

@Composable
fun DistrictCompanionship(
    uiState: SelectionUiState.DistrictCompanionshipUiState,
    quarters: List<*>,
) {
    // Collection pauses while the lifecycle is below STARTED, and the last collected value stays
    // shown.
    val selectedAssignment = uiState.selectedCompanionshipFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        MinisteringDetails(uiState = uiState, quarters = quarters)
        MinisteringAssignments(
            selectedAssignment = selectedAssignment.value,
            onViewReport = { ministeringIdAndName ->
                uiState.onViewReport(ministeringIdAndName)
            }
        )
    }
}
