/*
 * Presents the preferences stream as a Flow of NetworkEnvironment values. Each collect subscribes
 * a fresh NetworkEnvironmentCollector to the upstream, so mapping happens lazily during
 * collection.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.core.common.config.NetworkEnvironment

public class NetworkEnvironmentFlow internal constructor(
    private val upstream: Flow<Preferences>,
    private val toolsConfig: ToolsConfigImpl,
) : Flow<NetworkEnvironment> {
    override suspend fun collect(collector: FlowCollector<NetworkEnvironment>) {
        // Cancellation and errors pass straight through, because collection just delegates to the
        // upstream flow.
        val toolsConfigCollector = NetworkEnvironmentCollector(collector, toolsConfig)
        upstream.collect(toolsConfigCollector)
    }
}
