/*
 * Exposes the selected NetworkEnvironment as a flow. Each collect wraps the downstream collector
 * in a NetworkEnvironmentFlowCollector and collects the upstream preferences through it.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.common.config.NetworkEnvironment

internal class NetworkEnvironmentFlow(
    private val upstream: Flow<Preferences>,
    private val impl: ToolsConfigImpl
) : Flow<NetworkEnvironment> {
    override suspend fun collect(collector: FlowCollector<NetworkEnvironment>) {
        upstream.collect(NetworkEnvironmentFlowCollector(collector, impl))
    }
}
