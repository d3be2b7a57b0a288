/*
 * Provides a cold Flow of NetworkEnvironment: every collect call collects upstream again and maps
 * each snapshot through a NetworkEnvironmentCollector.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.common.config.NetworkEnvironment

class NetworkEnvironmentFlow(
    internal val upstream: Flow<Preferences>,
    internal val toolsConfig: ToolsConfigImpl,
) : Flow<NetworkEnvironment> {
    override suspend fun collect(collector: FlowCollector<NetworkEnvironment>) {
        // Suspends until upstream completes; failures from upstream or the collector propagate to
        // the caller unchanged.
        upstream.collect(NetworkEnvironmentCollector(collector, toolsConfig))
    }
}
