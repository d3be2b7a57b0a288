/*
 * Edit block that stores the proxy unit, or clears it when given null.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.data.unit.UnitNumber

internal class SetProxyUnitEdit(private val unitNumber: UnitNumber?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Null removes the key instead of storing a placeholder, so readers see the unit as
        // absent.
        if (unitNumber == null) {
            preferences.remove(DevicePreferenceDataSource.Key.PROXY_UNIT)
        } else {
            // Only the wrapped value of UnitNumber is persisted.
            preferences[DevicePreferenceDataSource.Key.PROXY_UNIT] = unitNumber.value
        }
    }
}
