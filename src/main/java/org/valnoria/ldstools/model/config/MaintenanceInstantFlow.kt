/*
 * Exposes preferences as a Flow of maintenance-sync Instants. Each collect wraps the caller's
 * collector in a MaintenanceInstantCollector and subscribes it to the upstream.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MaintenanceInstantFlow internal constructor(
    private val upstream: Flow<Preferences>,
    private val toolsConfig: ToolsConfigImpl,
) : Flow<Instant> {
    override suspend fun collect(collector: FlowCollector<Instant>) {
        // A new adapter is made per collect call, so concurrent collectors share no state.
        val toolsConfigCollector = MaintenanceInstantCollector(collector, toolsConfig)
        upstream.collect(toolsConfigCollector)
    }
}
