/*
 * Exposes the WIFI_ONLY preference as a flow of booleans, one per upstream preferences snapshot.
 * It reads the key directly, without a data source.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.WIFI_ONLY

internal class WifiOnlyFlow(
    private val upstream: Flow<MutablePreferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<MutablePreferences> {
        override suspend fun emit(value: MutablePreferences) {
            // A missing key reads as null and is emitted as true, so the Wi-Fi-only setting counts
            // as on until a value is stored.
            collector.emit(value[WIFI_ONLY] ?: true)
        }
    }
}
