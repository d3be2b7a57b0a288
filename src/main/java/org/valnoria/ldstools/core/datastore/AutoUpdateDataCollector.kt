/*
 * Turns each upstream preferences snapshot into one AutoUpdateData pairing the auto update flag
 * with the wifi only flag, both read through the data source.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

internal class AutoUpdateDataCollector(
    private val collector: FlowCollector<AutoUpdateData>,
    private val source: SyncPreferenceDataSource,
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        collector.emit(
            AutoUpdateData(
                autoUpdateEnabled = source.getAutoUpdate(value),
                wifiOnly = source.getWifiOnly(value),
            )
        )
    }
}
