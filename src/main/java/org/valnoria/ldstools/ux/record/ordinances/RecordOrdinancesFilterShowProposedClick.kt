/*
 * Adapts a Boolean toggle callback to the no-argument onShowProposedClick handler.
 */
package org.valnoria.ldstools.ux.record.ordinances

/**
 * FilterBottomSheet.onShowProposedClick lambda for RecordOrdinancesScreen
 */
internal class RecordOrdinancesFilterShowProposedClick(
    private val uiState: FilterBottomSheetUiState,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // The checked argument is ignored, so the handler alone sets the new filter value.
        uiState.onShowProposedClick.invoke()
    }
}
