/*
 * Exposes a Preferences flow as a Boolean flow of the dev photo maintenance flag. Collection stays
 * cold: every collect call subscribes upstream anew and funnels values through a fresh
 * PhotosMaintenanceMapCollector.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PhotosMaintenanceMapFlow(
    private val unsafeTransform: Flow<Preferences>,
    private val toolsConfig: ToolsConfigImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        unsafeTransform.collect(
            collector = PhotosMaintenanceMapCollector(
                unsafeFlow = collector,
                toolsConfig = toolsConfig
            )
        )
    }
}
