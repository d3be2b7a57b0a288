/*
 * Maps each upstream preferences snapshot to the auto update flag that the data source reads from
 * it, and passes that Boolean on downstream.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

internal class AutoUpdateCollector(
    private val collector: FlowCollector<Boolean>,
    private val source: SyncPreferenceDataSource,
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        collector.emit(source.getAutoUpdate(value))
    }
}
