/*
 * Maps every preferences snapshot from the upstream flow to the instant stored under
 * LAST_SUCCESSFUL_SYNC_TIME, emitting one value downstream per snapshot in upstream order. A new
 * Collector wraps each downstream collector, so separate collections do not share state.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_SUCCESSFUL_SYNC_TIME

internal class LastSuccessfulSyncTimeFlow(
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
            // and the result is passed straight to the downstream collector.
            collector.emit(with(dataSource) { value.getInstant(LAST_SUCCESSFUL_SYNC_TIME) })
        }
    }
}
