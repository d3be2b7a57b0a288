/*
 * Gives a Boolean view of a Preferences flow, yielding the dev maintenance flag for each snapshot.
 * It stays cold: each collect starts a new upstream collection through a fresh
 * MaintenanceMapCollector.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MaintenanceMapFlow(
    private val unsafeTransform: Flow<Preferences>,
    private val toolsConfig: ToolsConfigImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        unsafeTransform.collect(
            collector = MaintenanceMapCollector(
                unsafeFlow = collector,
                toolsConfig = toolsConfig
            )
        )
    }
}
