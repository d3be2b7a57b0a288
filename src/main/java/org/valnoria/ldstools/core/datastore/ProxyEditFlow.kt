/*
 * Wraps the preferences flow as a flow of the proxy edit flag: each collection subscribes upstream
 * and converts snapshots through ProxyEditCollector, one value per snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProxyEditFlow(private val upstream: Flow<MutablePreferences>) : Flow<Boolean> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            ProxyEditCollector(collector)
        )
    }
}
