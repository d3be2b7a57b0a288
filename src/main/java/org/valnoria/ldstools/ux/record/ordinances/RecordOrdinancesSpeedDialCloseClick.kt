package org.valnoria.ldstools.ux.record.ordinances

/**
 * SpeedDialMenu.onClose lambda for RecordOrdinancesScreen
 */
internal object RecordOrdinancesSpeedDialCloseClick : () -> Unit {

    /**
     * Closing the speed dial needs no screen-level action.
     */
    override fun invoke() {
        // no-op
    }
}
