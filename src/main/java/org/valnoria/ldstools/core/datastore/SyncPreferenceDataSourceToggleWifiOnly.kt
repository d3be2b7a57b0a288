/*
 * Inverts the Wi-Fi-only sync flag inside an ongoing preferences edit.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Negates what getWifiOnly returns for these same preferences, then stores that value.
 */
internal fun SyncPreferenceDataSource.toggleWifiOnlyPreferences(preferences: MutablePreferences) =
    preferences.set(SyncPreferenceDataSource.Key.WIFI_ONLY, !getWifiOnly(preferences))
