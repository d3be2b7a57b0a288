/*
 * A cold Flow of the proxy-edit flag: every collect wraps the downstream collector in a
 * ProxyEditCollector and subscribes to the upstream preferences.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProxyEditFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProxyEditCollector(collector))
    }
}
