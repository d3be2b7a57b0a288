/*
 * Bundles what the ministering organization screen consumes: state flows the UI collects for
 * districts, reports, progress, bottom-sheet visibility and refresh status, plus callbacks the UI
 * invokes on user actions. graphDataFlow may hold null, so the UI must handle absent ProgressData.
 */
package org.valnoria.ldstools.ux.ministering.organization

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.ministering.MinisteringOrgEntry.MinisteringReportEntry

data class MinisteringOrganizationUiState(
    val ministeringType: MinisteringType,
    val showBottomSheetFlow: StateFlow<Boolean>,
    val districtsFlow: StateFlow<List<District>>,
    val reportsFlow: StateFlow<List<MinisteringReportEntry>>,
    val graphDataFlow: StateFlow<ProgressData?>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val refreshData: () -> Unit,
    val onReportClicked: (MinisteringReportEntry) -> Unit,
    val onDistrictClicked: (District) -> Unit,
    val onSupervisorClicked: (DistrictSupervisor) -> Unit,
)
