/*
 * Reads the stored proxy unit identifier from each preferences snapshot and emits it as a
 * UnitNumber.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.data.unit.UnitNumber

class ProxyUnitCollector<T>(private val downstream: FlowCollector<UnitNumber?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as MutablePreferences
        val unitIdPref = prefs[DevicePreferenceDataSource.Key.PROXY_UNIT]
        // A missing key yields null rather than a default unit, so null means no proxy unit is
        // set.
        val unit = unitIdPref?.let { UnitNumber(unitIdPref) }
        downstream.emit(unit)
    }
}
