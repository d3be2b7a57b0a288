/*
 * Maps each Preferences snapshot to a NetworkEnvironment through toolsConfig and emits it
 * downstream, one result per snapshot, in order.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.common.config.NetworkEnvironment

class NetworkEnvironmentCollector(
    internal val downstream: FlowCollector<NetworkEnvironment>,
    internal val toolsConfig: ToolsConfigImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Unlike the other collectors here, the snapshot is passed as an ordinary argument rather
        // than used as an extension receiver.
        val result = toolsConfig.getNetworkEnvironment(value)
        downstream.emit(result)
    }
}
