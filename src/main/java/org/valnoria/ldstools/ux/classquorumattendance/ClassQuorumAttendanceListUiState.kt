/*
 * Bundles what the attendance list UI reads and calls: paged individuals, filter chips, search
 * text and a loading flag as flows, plus callbacks for searching, toggling attendance, clicking a
 * row, clearing search and refreshing.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import androidx.paging.PagingData
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

data class ClassQuorumAttendanceListUiState(
    val individualsFlow: Flow<PagingData<ClassQuorumAttendanceIndividual>>,
    val chipsFlow: StateFlow<List<FilterChipState>>,
    val searchTextFlow: StateFlow<String?>,
    val isLoadingFlow: StateFlow<Boolean>,
    val getFormattedDate: (LocalDate) -> String,
    val onSearchTextChanged: (String?) -> Unit,
    val toggleAttendance: (ClassQuorumAttendanceIndividual, Attendance) -> Unit,
    val onIndividualClicked: (ClassQuorumAttendanceIndividual) -> Unit,
    val clearSearchText: () -> Unit,
    val onRefresh: () -> Unit,
)
