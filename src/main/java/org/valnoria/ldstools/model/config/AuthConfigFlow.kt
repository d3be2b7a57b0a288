/*
 * Provides a cold Flow of DtoAuthConfig: each collect call collects upstream again and wraps the
 * caller in an AuthConfigCollector that maps each snapshot.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthConfigFlow(
    internal val upstream: Flow<Preferences>,
    internal val toolsConfig: ToolsConfigImpl,
) : Flow<DtoAuthConfig> {
    override suspend fun collect(collector: FlowCollector<DtoAuthConfig>) {
        // Exceptions and completion from upstream or the collector pass straight out of this call,
        // since nothing here catches them.
        upstream.collect(AuthConfigCollector(collector, toolsConfig))
    }
}
