/*
 * Converts every preferences snapshot into a NetworkEnvironment through ToolsConfigImpl's
 * getNetworkEnvironment, emitting one value per upstream emission, repeats included.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.common.config.NetworkEnvironment

internal class NetworkEnvironmentFlowCollector(
    private val collector: FlowCollector<NetworkEnvironment>,
    private val impl: ToolsConfigImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(with(impl) { value.getNetworkEnvironment() })
    }
}
