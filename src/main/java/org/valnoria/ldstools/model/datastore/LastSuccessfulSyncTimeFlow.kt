/*
 * Exposes the last successful sync Instant as a cold Flow. Each collect subscribes to upstream
 * again, with a new LastSuccessfulSyncTimeCollector wrapping the caller's collector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

class LastSuccessfulSyncTimeFlow(
    private val upstream: Flow<Preferences>,
    private val source: SyncPreferenceDataSource,
) : Flow<Instant?> {
    override suspend fun collect(collector: FlowCollector<Instant?>) {
        upstream.collect(LastSuccessfulSyncTimeCollector(collector, source))
    }
}
