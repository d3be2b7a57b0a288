/*
 * Adapts preferences into a nullable Instant flow for the CAN_MANUAL_SYNC_TIME key. Collecting it
 * collects the upstream and forwards one value per snapshot through ManualSyncTimeCollector, so
 * completion and errors follow the upstream.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

internal class ManualSyncTimeFlow(private val upstream: Flow<MutablePreferences>, private val source: SyncPreferenceDataSource) :
    Flow<Instant?> {
    override suspend fun collect(collector: FlowCollector<Instant?>) {
        upstream.collect(
            ManualSyncTimeCollector(
                collector = collector,
                source = source,
            )
        )
    }
}
