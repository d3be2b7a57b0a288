/*
 * Provides a cold Flow of DtoConfig. Each collect collects upstream once more, so every collector
 * gets its own mapping pass over the snapshots.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigFlow(
    internal val upstream: Flow<Preferences>,
    internal val toolsConfig: ToolsConfigImpl,
) : Flow<DtoConfig> {
    override suspend fun collect(collector: FlowCollector<DtoConfig>) {
        // Returns only when upstream completes, or throws whatever upstream or the downstream
        // collector throws.
        upstream.collect(ConfigCollector(collector, toolsConfig))
    }
}
