/*
 * A cold Flow of ProxyPermissions: each collect subscribes to the upstream preferences through a
 * new ProxyPermissionsCollector, producing one combined value per snapshot.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProxyPermissionsFlow(private val upstream: Flow<Preferences>) : Flow<ProxyPermissions> {
    override suspend fun collect(collector: FlowCollector<ProxyPermissions>) {
        upstream.collect(ProxyPermissionsCollector(collector))
    }
}
