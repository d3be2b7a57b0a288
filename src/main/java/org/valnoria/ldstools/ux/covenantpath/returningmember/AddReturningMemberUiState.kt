/*
 * Defines the state handed to the add-returning-member screen. It carries streams to read from:
 * the paged member list, the search text, the filter chips, and the member held for the bottom
 * sheet. It also carries one fixed flag and the states of the sort and directory-filter sheets.
 * Lambdas pass user events back to whoever built the state.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ux.covenantpath.returningmember.sort.AddReturningMemberSortBottomSheetUiState
import org.valnoria.ldstools.ux.directory.list.DirectoryFilterBottomSheetUiState

/**
 * Most fields are flows rather than snapshot values, so the screen collects current values while
 * the state object itself stays the same; only the flag is a plain value.
 */
data class AddReturningMemberUiState(
    val membersFlow: Flow<PagingData<UiModel>>,
    val searchTextFlow: StateFlow<String?>,
    val chipsFlow: StateFlow<List<FilterChipState>>,
    val bottomSheetUiState: StateFlow<UiModel.Member?>,
    val shareReturningMembersWithMissionariesEnabled: Boolean,

    val addReturningMemberSortBottomSheetUiState: AddReturningMemberSortBottomSheetUiState,
    val directoryFilterBottomSheetUiState: DirectoryFilterBottomSheetUiState,

    val onIndividualClicked: (IndividualUuid) -> Unit,
    val onSearchTextChanged: (String?) -> Unit,
    val dismissBottomSheet: () -> Unit,
    val navigateToIndividualProfile: (IndividualUuid, UnitNumber) -> Unit,
    val onAddClicked: (individualUuid: IndividualUuid, unitNumber: UnitNumber) -> Unit,
)
