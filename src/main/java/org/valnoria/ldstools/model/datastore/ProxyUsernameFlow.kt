/*
 * Exposes the stored proxy username as a Flow<String?>, mapping each upstream Preferences snapshot
 * through ProxyUsernameFlowCollector on every collect.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProxyUsernameFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ProxyUsernameFlowCollector(collector))
    }
}
