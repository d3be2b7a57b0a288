/*
 * Emits one Boolean per preferences snapshot, read straight from the CAN_AUTO_UPDATE key rather
 * than through the data source. A snapshot lacking the key emits true.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

internal class AutoUpdateDefaultCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        // Auto update is allowed unless explicitly disabled
        collector.emit(value[SyncPreferenceDataSource.Key.CAN_AUTO_UPDATE] ?: true)
    }
}
