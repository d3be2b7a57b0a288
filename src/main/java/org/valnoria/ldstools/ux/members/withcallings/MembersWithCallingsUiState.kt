/*
 * Bundles the screen's flows for filter chips, the chosen filter and list rows, plus the
 * member-click callback.
 */
package org.valnoria.ldstools.ux.members.withcallings

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

data class MembersWithCallingsUiState(
    val filterChipsFlow: StateFlow<List<FilterChipState>>,
    val selectedFiltersFlow: StateFlow<MembersWithCallingsUseCase.FilterButton>,
    val individualsFlow: StateFlow<List<UiModel>>,
    val onIndividualClicked: (MemberWithCallingUiModel) -> Unit,
)
