/*
 * Takes each flow value as a list of autocomplete predictions and passes it to the activity's
 * autocomplete result update.
 */
package org.valnoria.ldstools.ux.map.droppin

import com.google.android.libraries.places.api.model.AutocompletePrediction

import kotlinx.coroutines.flow.FlowCollector

internal class AutoCompleteCollector(
    private val activity: DropPinOnMapActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only the List type is checked at runtime, not its elements; a null or non-list value
        // makes the cast throw out of collect.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<AutocompletePrediction>
        activity.updateAutoCompleteResults(list)
    }
}
