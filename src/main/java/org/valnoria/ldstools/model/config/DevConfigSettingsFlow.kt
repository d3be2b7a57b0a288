/*
 * Maps each Preferences snapshot from the upstream flow into a DevConfigSettings value. Every
 * collect starts a fresh upstream collection through a new DevConfigSettingsFlowCollector.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.core.common.config.DevConfigSettings

internal class DevConfigSettingsFlow(
    private val upstream: Flow<Preferences>,
    private val impl: ToolsConfigImpl
) : Flow<DevConfigSettings> {
    override suspend fun collect(collector: FlowCollector<DevConfigSettings>) {
        // Nothing is read until collect is called, and each collector gets its own wrapper.
        upstream.collect(DevConfigSettingsFlowCollector(collector, impl))
    }
}
