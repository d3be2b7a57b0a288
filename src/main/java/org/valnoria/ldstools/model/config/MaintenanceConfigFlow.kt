/*
 * Provides a cold Flow of MaintenanceConfig. Each collect call collects upstream again and routes
 * every snapshot through a fresh MaintenanceConfigCollector.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valroro.membertools.shared.sync.MaintenanceConfig

class MaintenanceConfigFlow(
    internal val upstream: Flow<Preferences>,
    internal val toolsConfig: ToolsConfigImpl,
) : Flow<MaintenanceConfig> {
    override suspend fun collect(collector: FlowCollector<MaintenanceConfig>) {
        // The collector is created per collect call, so concurrent collectors share only
        // toolsConfig.
        upstream.collect(MaintenanceConfigCollector(collector, toolsConfig))
    }
}
