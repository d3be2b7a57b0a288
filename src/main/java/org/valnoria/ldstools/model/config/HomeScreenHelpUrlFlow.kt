/*
 * Exposes the home screen help URL as a Flow<String>. It collects the preferences upstream through
 * a HomeScreenHelpUrlCollector, which maps each snapshot to the URL.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeScreenHelpUrlFlow(
    private val upstream: Flow<Preferences>,
    private val impl: ToolsConfigImpl
) : Flow<String> {
    /**
     * Cold flow: every collect call creates a new collector and restarts upstream, so settings are
     * recomputed for each subscriber.
     */
    override suspend fun collect(
        collector: FlowCollector<String>
    ): Unit = upstream.collect(HomeScreenHelpUrlCollector(collector, impl))
}
