/*
 * Defines what the birthday list's bottom sheet can hold; the only variant is an organization
 * filter with observable options, the current chip and a selection callback.
 */
package org.valnoria.ldstools.ux.birthday

import kotlinx.coroutines.flow.StateFlow

sealed interface BirthdayListBottomSheetUiState {
    data class OrgFilter(
        val filterOptionsFlow: StateFlow<List<OrganizationFilterUiModel>>,
        val selectedFilterChipFlow: StateFlow<BirthdayListUseCase.FilterChip>,
        val onFilterSelected: (BirthdayListUseCase.FilterChip) -> Unit,
    ) : BirthdayListBottomSheetUiState
}
