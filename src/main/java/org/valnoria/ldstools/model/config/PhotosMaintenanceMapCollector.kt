/*
 * Maps each Preferences snapshot to the dev photo maintenance flag read through ToolsConfigImpl
 * and emits it downstream, one value per snapshot, without dropping repeats.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PhotosMaintenanceMapCollector(
    private val unsafeFlow: FlowCollector<Boolean>,
    private val toolsConfig: ToolsConfigImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(it: Preferences) {
        unsafeFlow.emit(
            value = with(toolsConfig) { it.getDevPhotoMaintenanceMode() }
        )
    }
}
