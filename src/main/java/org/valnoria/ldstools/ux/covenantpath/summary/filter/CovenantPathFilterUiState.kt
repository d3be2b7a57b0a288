package org.valnoria.ldstools.ux.covenantpath.summary.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathAgeFilter

/**
 * Null values in the state flows mean the data has not arrived yet. Sort and organization updates
 * default to no-ops, so screens without those sheets can omit them.
 */
data class CovenantPathFilterUiState(
    val filterSelectionsFlow: StateFlow<FilterSelections?>,
    val filterOptionsFlow: StateFlow<FilterOptions?>,
    val organizationFilterOptionsFlow: StateFlow<CovenantPathOrganizationFilterItem?>,
    val hasRecommendAccessFlow: StateFlow<Boolean?>,
    val selectedOrganizationUuidAndUnitFlow: Flow<UuidAndUnit?>,
    val dismissBottomSheet: () -> Unit,
    val updateGeneralFilterSelection: (CovenantPathGeneralFilter) -> Unit,
    val updateAgeFilterSelection: (CovenantPathAgeFilter) -> Unit,
    val updateGenderFilterSelection: (Gender) -> Unit,
    val updateSortSelection: (CovenantPathSort) -> Unit = {},
    val updateOrganizationFilterSelection: (CovenantPathOrganizationFilterItem) -> Unit = {},
)
