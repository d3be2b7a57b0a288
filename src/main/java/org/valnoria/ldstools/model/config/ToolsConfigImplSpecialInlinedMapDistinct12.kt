/*
 * Exposes a Boolean flow that collects the upstream Preferences flow through a wrapping collector
 * built from the downstream collector and impl.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToolsConfigImplSpecialInlinedMapDistinct12(
    private val upstream: Flow<Preferences>,
    private val impl: ToolsConfigImpl
) : Flow<Boolean> {
    /**
     * Each collect call starts its own upstream collection with a new wrapper.
     */
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ): Unit = upstream.collect(ToolsConfigImplSpecialInlinedMapDistinct12Collector(collector, impl))
}
