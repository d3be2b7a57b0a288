package org.valnoria.ldstools.ux.covenantpath.summary.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathAgeFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGenderFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathSort
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

/**
 * The state flows start at their defaults (no narrowing, no chips until the first emission). Sort
 * and organization updates default to no-ops, so screens without those sheets can omit them.
 */
data class CovenantPathFilterUiState(
    val filterSelectionsFlow: StateFlow<FilterSelectionsData>,
    val filterOptionsFlow: StateFlow<List<FilterChipState>>,
    val organizationFilterOptionsFlow: StateFlow<List<OrganizationFilterUiModel>>,
    val hasRecommendAccessFlow: StateFlow<Boolean>,
    val selectedOrganizationUuidAndUnitFlow: Flow<Pair<String?, Long?>>,
    val dismissBottomSheet: () -> Unit,
    val updateGeneralFilterSelection: (CovenantPathGeneralFilter) -> Unit,
    val updateAgeFilterSelection: (CovenantPathAgeFilter) -> Unit,
    val updateGenderFilterSelection: (CovenantPathGenderFilter) -> Unit,
    val updateSortSelection: (CovenantPathSort) -> Unit = {},
    val updateOrganizationFilterSelection: (OrganizationFilterUiModel) -> Unit = {},
)
