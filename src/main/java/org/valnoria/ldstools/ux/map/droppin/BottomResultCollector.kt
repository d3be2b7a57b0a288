/*
 * Casts each flow value to a bottom-sheet result and asks the activity to show it.
 */
package org.valnoria.ldstools.ux.map.droppin

import kotlinx.coroutines.flow.FlowCollector

internal class BottomResultCollector(
    private val activity: DropPinOnMapActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other type, null included, makes this cast throw out of collect.
        val result = value as DropPinOnMapViewModel.BottomSheetResult
        activity.showBottomResult(result)
    }
}
