/*
 * Exposes the tools service base as a Flow<String> by collecting the preferences upstream through
 * a ToolsServiceBaseCollector, a new one for every collection.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToolsServiceBaseFlow(
    private val upstream: Flow<Preferences>,
    private val impl: ToolsConfigImpl
) : Flow<String> {
    /**
     * Cold flow: each collect call starts a new upstream collection, so the config is re-read for
     * every subscriber.
     */
    override suspend fun collect(
        collector: FlowCollector<String>
    ): Unit = upstream.collect(ToolsServiceBaseCollector(collector, impl))
}
