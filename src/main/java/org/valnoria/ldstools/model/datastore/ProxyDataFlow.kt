/*
 * Presents a Preferences flow as a Flow of ProxyData, building a new ProxyDataCollector on every
 * collect so each subscriber maps every upstream emission.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.model.sync.ProxyData

class ProxyDataFlow(
    private val upstream: Flow<Preferences>,
    private val source: SyncPreferenceDataSource
) : Flow<ProxyData> {
    override suspend fun collect(collector: FlowCollector<ProxyData>) {
        upstream.collect(ProxyDataCollector(collector, source))
    }
}
