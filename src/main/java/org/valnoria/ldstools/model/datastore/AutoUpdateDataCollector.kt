/*
 * Turns each preferences snapshot into an AutoUpdateData that pairs the auto-update and Wi-Fi-only
 * flags, then emits it downstream.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AutoUpdateDataCollector<T>(private val collector: FlowCollector<AutoUpdateData>, private val source: SyncPreferenceDataSource) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // Both flags are read from the same snapshot, so each emitted pair reflects one stored
        // state.
        val data = AutoUpdateData(
            with(source) { preferences.getAutoUpdate() },
            with(source) { preferences.getWifiOnly() }
        )
        collector.emit(data)
    }
}
