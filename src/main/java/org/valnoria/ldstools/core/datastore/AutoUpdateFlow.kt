/*
 * Adapts preferences into a flow of the data source's auto update flag. Each collect starts one
 * upstream collection, and no state carries over between snapshots.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AutoUpdateFlow(private val upstream: Flow<MutablePreferences>, private val source: SyncPreferenceDataSource) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            AutoUpdateCollector(collector = collector, source = source)
        )
    }
}
