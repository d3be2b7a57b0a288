/*
 * Bundles the district screen's observable state streams with the callbacks it calls to report
 * user input and to request derived values. The StateFlows carry data out to the UI, and the
 * lambdas carry events and lookups back in.
 */
package org.valnoria.ldstools.ux.ministering.district

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.model.data.ministering.district.MinisteringDistrictPageData
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

data class MinisteringDistrictUiState(
    val companionshipsFlow: StateFlow<CompanionshipsState>,
    val pageDataFlow: StateFlow<MinisteringDistrictPageData?>,
    val searchTextFlow: StateFlow<String>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val chipsStateFlow: StateFlow<List<FilterChipState>>,
    val graphDataFlow: StateFlow<GraphData?>,
    val onSearchTextChanged: (String) -> Unit,
    val onCompanionshipClicked: (String) -> Unit,
    val refreshData: () -> Unit,
    val getInterviewStatus: (MinisteringCompanionship) -> Pair<InterviewStatus, Int>,
    val getFormattedDate: (OffsetDateTime?) -> String?,
)
