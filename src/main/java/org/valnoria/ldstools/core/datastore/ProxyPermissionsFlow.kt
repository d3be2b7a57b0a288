/*
 * Presents stored preferences as a flow of ProxyPermissions; every collect call routes upstream
 * snapshots through a new ProxyPermissionsCollector bound to the caller's collector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProxyPermissionsFlow(private val upstream: Flow<MutablePreferences>) : Flow<ProxyPermissions> {
    override suspend fun collect(collector: FlowCollector<ProxyPermissions>) {
        upstream.collect(ProxyPermissionsCollector(collector))
    }
}
