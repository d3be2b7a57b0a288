/*
 * Dismisses the visibility bottom sheet by resetting its shared state flow to null.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.flow.MutableStateFlow

internal class ClearBottomSheetAction(
    val bottomSheetUiState: MutableStateFlow<VisibilityBottomSheetUiState?>
) : () -> Unit {
    override fun invoke() {
        bottomSheetUiState.value = null
    }
}
