/*
 * Forwards each emitted flag to the activity, which shows or hides the saving progress dialog.
 */
package org.valnoria.ldstools.ux.map.droppin

import kotlinx.coroutines.flow.FlowCollector

class SavingProgressCollector(
    private val activity: DropPinOnMapActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.showSavingProgressDialog(value)
    }
}
