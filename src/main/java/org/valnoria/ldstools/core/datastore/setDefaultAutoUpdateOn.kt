package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key

// Turns auto update on when it is off and sync is Wi-Fi only, unless auto update is not allowed.
internal fun SyncPreferenceDataSource.setDefaultAutoUpdateOn(preferences: MutablePreferences) {
    // Only acts when auto update is currently off and sync is limited to Wi-Fi.
    val autoUpdate = getAutoUpdate(preferences)

    if (!autoUpdate && getWifiOnly(preferences)) {
        // A missing CAN_AUTO_UPDATE counts as allowed, so only an explicit false blocks the
        // change.
        val canAutoUpdate = preferences[Key.CAN_AUTO_UPDATE] ?: true
        if (canAutoUpdate) {
            preferences[Key.AUTO_UPDATE] = true
        }
    }
}
