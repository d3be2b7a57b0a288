/*
 * Bundles the report screen's observable state (filter chips, selected filters and list rows) with
 * the callback run when a member is tapped.
 */
package org.valnoria.ldstools.ux.members.withoutcallings

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.ui.compose.chip.FilterChipState

data class MembersWithoutCallingsUiState(
    val filterChipsFlow: StateFlow<List<FilterChipState>>,
    val selectedFiltersFlow: StateFlow<List<MembersWithoutCallingsUseCase.FilterButton>>,
    val individualsFlow: StateFlow<List<UiModel>>,
    val onIndividualClicked: (MemberWithoutCallingUiModel) -> Unit,
)
