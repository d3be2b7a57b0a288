/*
 * Bundles the missionary list screen's observable data, held as read-only StateFlows, with the
 * callbacks the UI invokes on user actions, so a single value carries both state and event
 * handlers.
 */
package org.valnoria.ldstools.ux.missionary.list

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividualPhoto
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

/**
 * Handlers that take a Context need the caller to pass one; the list-taking handlers act on a
 * whole group. As a data class, equality includes the lambda fields, so two instances built with
 * separate lambda objects are not equal.
 */
data class MissionaryUiState(
    val assignedMissionaryListFlow: StateFlow<List<List<Missionary>>>,
    val wardMissionaryListFlow: StateFlow<Map<String, List<DisplayCallingIndividualPhoto>>>,
    val servingMissionaryListFlow: StateFlow<List<Missionary>>,
    val filterChipsFlow: StateFlow<List<FilterChipState>>,
    val selectedFilterFlow: StateFlow<MissionaryFilter>,
    val initialPageFlow: StateFlow<Int>,
    val onFilterClicked: (MissionaryFilter) -> Unit,
    val onMissionaryClicked: (Missionary) -> Unit,
    val onAddressClicked: (Missionary, Context) -> Unit,
    val onMapClicked: (List<Missionary>) -> Unit,
    val onMessageClicked: (List<Missionary>, Context) -> Unit,
    val onPhoneClicked: (List<Missionary>, Context) -> Unit,
    val onEmailClicked: (List<Missionary>, Context) -> Unit,
    val onIndividualClicked: (DisplayCallingIndividualPhoto) -> Unit,
)
