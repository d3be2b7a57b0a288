/*
 * Maps each preferences snapshot to the Instant the data source reads under the
 * CAN_MANUAL_SYNC_TIME key and emits it downstream. The downstream type allows null.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

internal class ManualSyncTimeCollector(
    private val collector: FlowCollector<Instant?>,
    private val source: SyncPreferenceDataSource,
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        collector.emit(source.getInstant(value, SyncPreferenceDataSource.Key.CAN_MANUAL_SYNC_TIME))
    }
}
