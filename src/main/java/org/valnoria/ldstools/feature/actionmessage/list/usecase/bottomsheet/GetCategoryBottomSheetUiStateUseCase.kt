/*
 * Builds the category filter bottom sheet state by handing the available and selected category
 * flows to stateInDefault in the caller's scope, with an empty list as the starting value. The
 * sheet's callbacks are wrapped around the caller's toggle, clear and dismiss functions.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.feature.actionmessage.list.FilterBottomSheetUiState
import org.valnoria.mobile.ext.stateInDefault

class GetCategoryBottomSheetUiStateUseCase @Inject constructor() {
    operator fun invoke(
        scope: CoroutineScope,
        categoriesFlow: Flow<List<ActionCategory>>,
        selectedCategoriesFlow: Flow<List<ActionCategory>>,
        toggleFilter: (ActionCategory) -> Unit,
        clearFilter: () -> Unit,
        dismissBottomSheet: () -> Unit,
    ): FilterBottomSheetUiState.CategoryFilter =
        FilterBottomSheetUiState.CategoryFilter(
            categoriesFlow = categoriesFlow.stateInDefault(scope, emptyList()),
            selectedFlow = selectedCategoriesFlow.stateInDefault(scope, emptyList()),
            onCategorySelected = { category ->
                if (category != null) {
                    toggleFilter(category)
                } else {
                    // A null category clears every selected filter instead of toggling one, and
                    // the sheet is dismissed in both cases.
                    clearFilter()
                }
                dismissBottomSheet()
            },
            onDismiss = dismissBottomSheet,
        )
}
