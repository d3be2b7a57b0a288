/*
 * Maps each emitted Preferences to a NetworkEnvironment using ToolsConfigImpl's
 * getNetworkEnvironment extension, and forwards the result downstream.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.common.config.NetworkEnvironment

class NetworkEnvironmentCollector(
    private val downstream: FlowCollector<NetworkEnvironment>,
    private val toolsConfig: ToolsConfigImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // It emits once per upstream Preferences, even when the resulting environment has not
        // changed.
        with(toolsConfig) { value.getNetworkEnvironment() }.also {
            downstream.emit(it)
        }
    }
}
