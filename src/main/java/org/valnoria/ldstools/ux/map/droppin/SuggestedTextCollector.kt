/*
 * Passes each emitted value to the activity as its suggested action text; values must be
 * CharSequence or the cast fails.
 */
package org.valnoria.ldstools.ux.map.droppin

import kotlinx.coroutines.flow.FlowCollector

class SuggestedTextCollector<T>(
    private val activity: DropPinOnMapActivity,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        activity.updateSuggestedActionText(value as CharSequence)
    }
}
