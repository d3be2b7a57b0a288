/*
 * Maps every preferences snapshot from the upstream flow to the instant stored under
 * CAN_AUTO_SYNC_TIME, one emission per snapshot in upstream order. Each collect call subscribes to
 * upstream with its own Collector, so separate collections share no state.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.CAN_AUTO_SYNC_TIME

internal class CanAutoSyncTimeFlow(
    private val upstream: Flow<MutablePreferences>,
    private val dataSource: SyncPreferenceDataSource,
) : Flow<Instant?> {
    override suspend fun collect(collector: FlowCollector<Instant?>) {
        upstream.collect(Collector(collector, dataSource))
    }

    private class Collector(
        private val collector: FlowCollector<Instant?>,
        private val dataSource: SyncPreferenceDataSource,
    ) : FlowCollector<MutablePreferences> {
        override suspend fun emit(value: MutablePreferences) {
            // The with block supplies the data source as receiver for its getInstant extension,
            // which reads the key from this snapshot.
            val instant = with(dataSource) { value.getInstant(CAN_AUTO_SYNC_TIME) }
            collector.emit(instant)
        }
    }
}
