/*
 * Collects the flow and hands each emitted value to an AutoCompleteCollector bound to the
 * activity, suspending until collection ends.
 */
package org.valnoria.ldstools.ux.map.droppin

import kotlinx.coroutines.flow.Flow

internal class AutoCompleteCollect(
    private val flow: Flow<Any?>,
    private val activity: DropPinOnMapActivity
) {
    suspend operator fun invoke() {
        flow.collect(AutoCompleteCollector(activity))
    }
}
