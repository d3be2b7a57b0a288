/*
 * Reads the Wi-Fi-only flag from each Preferences snapshot and emits it. Unlike the other
 * collectors, it needs no SyncPreferenceDataSource.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.WIFI_ONLY

class WifiOnlyCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // A key that was never written reads as null, so the flag defaults to true.
        val value = preferences[WIFI_ONLY] ?: true
        collector.emit(value)
    }
}
