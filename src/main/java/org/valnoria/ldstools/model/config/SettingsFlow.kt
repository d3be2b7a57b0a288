/*
 * Provides a cold Flow of DtoAppSettings. Each collect call collects upstream again and maps every
 * snapshot through a SettingsCollector.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsFlow(
    internal val upstream: Flow<Preferences>,
    internal val toolsConfig: ToolsConfigImpl,
) : Flow<DtoAppSettings> {
    override suspend fun collect(collector: FlowCollector<DtoAppSettings>) {
        // Exceptions and completion from upstream or the collector propagate out of this call
        // without being handled here.
        upstream.collect(SettingsCollector(collector, toolsConfig))
    }
}
