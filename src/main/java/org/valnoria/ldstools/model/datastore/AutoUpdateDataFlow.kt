/*
 * Exposes a preferences flow as a flow of AutoUpdateData, mapping each snapshot through
 * AutoUpdateDataCollector as it is collected.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AutoUpdateDataFlow(private val upstream: Flow<Preferences>, private val source: SyncPreferenceDataSource) : Flow<AutoUpdateData> {
    override suspend fun collect(collector: FlowCollector<AutoUpdateData>) {
        // Each collect call starts its own upstream collection and suspends until upstream
        // completes.
        upstream.collect(AutoUpdateDataCollector(collector, source))
    }
}
