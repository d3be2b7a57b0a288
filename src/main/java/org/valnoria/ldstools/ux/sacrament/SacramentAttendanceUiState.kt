/*
 * Holds screen state as StateFlows, so readers see the current value and every later update.
 * Function values sit alongside the flows, and readers call them to trigger actions or to format
 * text.
 */
package org.valnoria.ldstools.ux.sacrament

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.graph.GraphDataPoint

/**
 * attendanceDataFlow and showAllChipState can hold null, so anything reading them must handle that
 * case.
 */
data class SacramentAttendanceUiState(
    val changesFlow: StateFlow<List<AttendanceChanges>>,
    val attendanceDataFlow: StateFlow<AttendanceData?>,
    val graphDataFlow: StateFlow<List<GraphDataPoint>>,
    val showAllChipState: StateFlow<FilterChipState?>,
    val showAllFlow: StateFlow<Boolean>,
    val refreshingFlow: StateFlow<Boolean>,
    val onCounterClicked: () -> Unit,
    val getFormattedDayText: (WeekEntry) -> String,
    val updateAttendance: (WeekEntry, String) -> Unit,
    val getPercentageText: (Int, Context) -> String,
    val refresh: () -> Unit,
)
