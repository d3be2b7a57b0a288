/*
 * Forwards each ordinance type picked in the speed dial menu to the screen state's handler.
 */
package org.valnoria.ldstools.ux.record.ordinances

import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType

/**
 * SpeedDialMenu.onItemClick lambda for RecordOrdinancesScreen
 */
internal class RecordOrdinancesSpeedDialItemClick(
    private val uiState: RecordOrdinancesUiState,
) : (RecordOrdinanceType) -> Unit {

    override fun invoke(it: RecordOrdinanceType) {
        // Passes the type through unchanged and keeps no state of its own.
        uiState.onSpeedDialItemClick.invoke(it)
    }
}
