/*
 * Exposes preferences as a flow of AutoUpdateData. Each collect wraps the downstream collector in
 * an AutoUpdateDataCollector, so one value goes out per upstream snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AutoUpdateDataFlow(
    private val upstream: Flow<MutablePreferences>,
    private val source: SyncPreferenceDataSource,
) : Flow<AutoUpdateData> {
    override suspend fun collect(collector: FlowCollector<AutoUpdateData>) {
        upstream.collect(AutoUpdateDataCollector(collector, source))
    }
}
