/*
 * Adapts a Boolean toggle callback to the no-argument onShowPendingClick handler.
 */
package org.valnoria.ldstools.ux.record.ordinances

/**
 * FilterBottomSheet.onShowPendingClick lambda for RecordOrdinancesScreen
 */
internal class RecordOrdinancesFilterShowPendingClick(
    private val uiState: FilterBottomSheetUiState,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // The checked argument is ignored, so the handler alone sets the new filter value.
        uiState.onShowPendingClick.invoke()
    }
}
