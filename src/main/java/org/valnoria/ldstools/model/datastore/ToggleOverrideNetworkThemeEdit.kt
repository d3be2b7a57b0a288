/*
 * Preference edit that flips the override-network-theme flag and reports the new value through a
 * shared reference.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref

internal class ToggleOverrideNetworkThemeEdit(
    private val value: Ref.BooleanRef
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // A missing key counts as false, so the first toggle stores true; the caller reads the
        // result from value after the edit.
        value.element = !(preferences[DevicePreferenceDataSource.Key.OVERRIDE_NETWORK_THEME] ?: false)
        preferences[DevicePreferenceDataSource.Key.OVERRIDE_NETWORK_THEME] = value.element
    }
}
