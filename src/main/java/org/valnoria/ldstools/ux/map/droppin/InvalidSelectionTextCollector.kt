/*
 * Forwards each emitted text unchanged to the activity's invalid-selection display, so it serves
 * as the collector for that flow.
 */
package org.valnoria.ldstools.ux.map.droppin

import kotlinx.coroutines.flow.FlowCollector

class InvalidSelectionTextCollector(
    private val activity: DropPinOnMapActivity,
) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        activity.updateInvalidSelectionText(value)
    }
}
