/*
 * Declares one holder that groups the counter screen's observable state flows with the callbacks
 * the screen calls to change that state.
 */
package org.valnoria.ldstools.ux.sacrament.counter

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Holds only flows and callbacks, so one instance can stay fixed while the values inside the flows
 * change.
 */
data class SacramentAttendanceCounterUiState(
    val sectionsFlow: StateFlow<List<CounterSection>>,
    val dialogStateFlow: StateFlow<DialogUiState<*>?>,
    val currentCountFlow: StateFlow<Int>,
    val totalCountFlow: StateFlow<Int>,
    val updateSectionCount: (String, Int) -> Unit,
    val deleteSection: (Int) -> Unit,
    val copyToClipboard: (Context) -> Unit,
    val increaseCount: () -> Unit,
    val decreaseCount: () -> Unit,
    val onNextSectionClick: () -> Unit,
    val showEditCountDialog: () -> Unit,
    val onSaveClick: (Int) -> Unit,
)
