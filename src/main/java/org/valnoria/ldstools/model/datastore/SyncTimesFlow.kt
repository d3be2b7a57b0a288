/*
 * Exposes all per-area sync times as a cold Flow of SyncTimes. Each collect subscribes to upstream
 * again, with a new SyncTimesCollector wrapping the caller's collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.sync.SyncTimes

class SyncTimesFlow(
    private val upstream: Flow<Preferences>,
    private val source: SyncPreferenceDataSource,
) : Flow<SyncTimes> {
    override suspend fun collect(collector: FlowCollector<SyncTimes>) {
        upstream.collect(SyncTimesCollector(collector, source))
    }
}
