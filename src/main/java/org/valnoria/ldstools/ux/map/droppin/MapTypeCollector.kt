/*
 * Applies map type preferences from the flow to the activity's map as they are emitted.
 */
package org.valnoria.ldstools.ux.map.droppin

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.prefs.MapTypePref

internal class MapTypeCollector(
    private val activity: DropPinOnMapActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each value must be a MapTypePref; the activity receives its googleValue, not the pref
        // itself.
        val pref = value as MapTypePref
        activity.updateMapType(pref.googleValue)
    }
}
