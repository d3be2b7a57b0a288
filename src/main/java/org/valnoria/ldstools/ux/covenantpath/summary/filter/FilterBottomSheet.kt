/*
 * Shows a modal bottom sheet for the covenant path summary whose contents depend on which filter
 * type the flow currently holds, and shows nothing while that flow holds null. The sheet content
 * reads the current selections and recommend access from the ui state. It then routes to one
 * picker composable per type, passing the matching selection and update callback. The gender, age,
 * sort and organization pickers also get the dismiss callback, while the general filter list gets
 * none.
 */
package org.valnoria.ldstools.ux.covenantpath.summary.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.ui.sizeBottomSheetForLarge
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathSection

/**
 * The sheet state passes true as skipPartiallyExpanded, so the sheet opens fully expanded rather
 * than half-height.
 */
@ExperimentalMaterial3Api
@Composable
fun FilterBottomSheet(
    section: CovenantPathSection,
    uiState: CovenantPathFilterUiState,
    showFilterBottomSheetFlow: StateFlow<CovenantPathFilterBottomSheetType?>,
    sheetState: SheetState = rememberModalBottomSheetState(true),
) {
    // When the collected type is null, the function returns early and no ModalBottomSheet is
    // composed at all.
    val bottomSheetType = showFilterBottomSheetFlow.collectAsStateWithLifecycle().value ?: return

    // Dismiss requests from outside the content, such as a swipe down or a scrim tap, go to the
    // same dismissBottomSheet callback that the single-choice pickers call.
    ModalBottomSheet(
        onDismissRequest = uiState.dismissBottomSheet,
        sheetState = sheetState,
        modifier = sizeBottomSheetForLarge(),
    ) {
        FilterBottomSheetContent(uiState, bottomSheetType, section)
    }
}

/**
 * The column scrolls vertically and is padded by the navigation bar insets even while those bars
 * are hidden, keeping the last rows clear of them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterBottomSheetContent(
    uiState: CovenantPathFilterUiState,
    type: CovenantPathFilterBottomSheetType,
    section: CovenantPathSection,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
    ) {
        // The selections are collected inside the column, so a new choice shows in the open sheet
        // without reopening it.
        val filterSelectionsData =
            uiState.filterSelectionsFlow.collectAsStateWithLifecycle().value

        // The recommend-not-issued general filter is offered only when recommend access is granted.
        val hasRecommendAccess = uiState.hasRecommendAccessFlow.collectAsStateWithLifecycle().value

        // The when covers every enum constant, so any new sheet type needs a branch here before
        // the code compiles.
        when (type) {
            CovenantPathFilterBottomSheetType.GENERAL -> GeneralFilters(
                section = section,
                selectedFilters = filterSelectionsData.selectedGeneralFilters,
                showRecommendNotIssued = hasRecommendAccess,
                updateFilterSelection = uiState.updateGeneralFilterSelection,
            )

            CovenantPathFilterBottomSheetType.GENDER -> GenderFilters(
                selectedFilter = filterSelectionsData.selectedGenderFilter,
                updateFilterSelection = uiState.updateGenderFilterSelection,
                dismissBottomSheet = uiState.dismissBottomSheet,
            )

            CovenantPathFilterBottomSheetType.AGE -> AgeFilters(
                section = section,
                selectedFilter = filterSelectionsData.selectedAgeFilter,
                updateFilterSelection = uiState.updateAgeFilterSelection,
                dismissBottomSheet = uiState.dismissBottomSheet,
            )

            CovenantPathFilterBottomSheetType.SORT -> CovenantPathSortBottomSheet(
                selectedFilter = filterSelectionsData.selectedSort,
                updateSortSelection = uiState.updateSortSelection,
                dismissBottomSheet = uiState.dismissBottomSheet,
            )

            // Organization options are handed over as a flow for OrganizationFilters to collect
            // itself, rather than as an already collected value.
            CovenantPathFilterBottomSheetType.ORGANIZATION -> OrganizationFilters(
                section = section,
                selectedFilter = filterSelectionsData.selectedOrganization,
                organizationFilterOptionsFlow = uiState.organizationFilterOptionsFlow,
                updateFilterSelection = uiState.updateOrganizationFilterSelection,
                dismissBottomSheet = uiState.dismissBottomSheet,
            )
        }
    }
}
